/*
 * Lists the lessons of one session, chosen by the session number and name in the launching intent,
 * and opens a lesson in LessonActivity. The inherited arrLesson list is refilled and each lesson
 * decoded before the adapter shows it. When the session has any lessons, onCreate at once opens
 * the first and finishes itself, because callActivity always calls finish. A tapped row may first
 * show an interstitial ad, in which case closeAds opens the lesson after the ad closes.
 */
package com.mobile.grammar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobile.grammar.R;
import com.mobile.grammar.models.Lesson;
import com.mobile.grammar.models.LessonAdapter;

import java.util.ArrayList;

public class ListSessionActivity extends BaseActivity {	
	
	LessonAdapter adapter 	= null;	
	/**
	 * One-based position of the chosen lesson; objSelect holds the lesson that callActivity hands
	 * on.
	 */
	int indexSelect = 0;
	Lesson objSelect = null;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listsession);
		String title = "";
		Bundle extras = getIntent().getExtras();
        if (extras != null) {      	   
        	int session = extras.getInt("session");
        	String name = extras.getString("name");
            title = name.toUpperCase();
           
			if (arrLesson == null)
				arrLesson = new ArrayList<Lesson>();			
			// Clearing first means lessons from an earlier session never stay in the shared list.
			arrLesson.clear();		
			arrLesson.addAll(Lesson.getAll(session));	
			
		    for (final Lesson obj : arrLesson) {
		        obj.decodeContent();
		    }			
        }
 	   
	    //init admob banner view 
        final AdView mAdView = (AdView)findViewById(R.id.list_adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
		    @Override 
		    public void onAdLoaded() {              
		    	mAdView.setVisibility(View.VISIBLE);	              
		        super.onAdLoaded();
		    }
		});
 		 
		TextView title_list	= (TextView)findViewById(R.id.list_title);
		title_list.setText(title);
		
		final ImageButton btnBack = (ImageButton)findViewById(R.id.list_btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				finish();
				overridePendingTransition(R.anim.slide_show_right, R.anim.slide_hide_right);
			}
		});
		
        adapter = new LessonAdapter(getApplicationContext(), R.layout.item_lesson, arrLesson, new LessonAdapter.LessonListener() {
			
			@Override
			public void click_play(Lesson obj, int index) {
				indexSelect = index+1;
				objSelect = obj;
				// numOpen is tested before it is incremented, so an ad is tried when it reads 1,
				// 6, 11 and so on; if no ad is loaded the lesson opens directly.
				if(numOpen%5==1&&mInterstitialAd.isLoaded())
					mInterstitialAd.show();
				else
					callActivity();	
				numOpen++;
			}
		}); 
        
		ListView listview = (ListView)findViewById(R.id.listView);
		listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if(arrLesson.size()>0){
        	indexSelect = 1;
			objSelect = arrLesson.get(0);        	
        	callActivity();
        }
	}
	
	@Override
	protected void closeAds() {		
		super.closeAds();		
		callActivity();
	}

	/**
	 * objSelect must be set before this is called; its name, content and answers become the
	 * lesson, content and answer extras that LessonActivity reads.
	 */
	private void callActivity(){		
		intent = new Intent(this, LessonActivity.class);  
		intent.putExtra("lesson", objSelect.name);
		intent.putExtra("content", objSelect.content);
		intent.putExtra("answer", objSelect.answers);
		startActivityForResult(intent, 5);
		overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
		finish();
	}	
	
}
