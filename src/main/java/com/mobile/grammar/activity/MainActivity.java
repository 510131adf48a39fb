/*
 * Home screen: loads and decodes every topic, lists them, and routes taps to the next screen. Both
 * the topic rows and the more-apps button go through callActivity, which picks the target from the
 * indexSelected field. Zero opens MoreAppActivity, and any other value opens ListSessionActivity
 * for that topic. Because an interstitial may be shown first, the chosen name and index are kept
 * in fields so the closeAds override can finish the navigation after the ad.
 */
package com.mobile.grammar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobile.grammar.R;
import com.mobile.grammar.models.TopicAdapter;
import com.mobile.grammar.models.Topics;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	
	
	private ListView mListview				= null;
	/**
	 * Zero selects the more-apps screen; a topic tap stores its list position plus one.
	 */
	private int indexSelected				= 0;
	private String name		= "";
	private ArrayList<Topics> arrTopics 	= null;	
	private TopicAdapter adapter			= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		arrTopics = new ArrayList<Topics>();		
		arrTopics.addAll(Topics.getAll());	
		
	    for (final Topics obj : arrTopics) {
	        obj.decodeContent();
	    }
        
	    //init admob banner view 
        final AdView mAdView = (AdView)findViewById(R.id.main_adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
		    @Override 
		    public void onAdLoaded() {              
		    	mAdView.setVisibility(View.VISIBLE);	              
		        super.onAdLoaded();
		    }
		});
 	   
		final ImageButton btnMoreApp = (ImageButton)findViewById(R.id.btnMoreApp);
		btnMoreApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// Setting zero here is what routes callActivity to MoreAppActivity; the arguments
				// passed are then not used.
				indexSelected = 0;						
				callActivity("", 0);	
			}
		});
		
		final ImageButton btnHelp = (ImageButton)findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				intent = new Intent(MainActivity.this, HelpActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_show_left, R.anim.slide_hide_left);
			}
		});
		
 		mListview	= (ListView)findViewById(R.id.topic_listview);
 		adapter		= new TopicAdapter(this, R.layout.item_topic, arrTopics, new TopicAdapter.TopicListener() {
			
			@Override
			public void click_play(Topics obj, int index) {
 				indexSelected = index+1;
 				name = obj.name;
				// numOpen is incremented before the test, so every third topic tap (numOpen 3, 6,
				// 9) tries an interstitial; e.g. such a tap on the row at position 2 stores
				// indexSelected 3 and leaves navigation to closeAds.
				numOpen++;
				if(numOpen%3==0&&mInterstitialAd.isLoaded())
					mInterstitialAd.show();					
				else
					callActivity(obj.name, index+1);	
			}
		});
 		
 		mListview.setAdapter(adapter);
 		adapter.notifyDataSetChanged(); 		 
	}
	
	@Override
	protected void closeAds() {		
		super.closeAds();		
		callActivity(name,indexSelected);
	}

	private void callActivity(String topic_name, int topic_id){
		// The branch reads the field, not topic_id; for topic taps both hold the same value.
		if(indexSelected==0){
			intent = new Intent(this, MoreAppActivity.class);  
	        startActivityForResult(intent, 0);        
	        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
		}else{
			intent = new Intent(this, ListSessionActivity.class);  
			intent.putExtra("session", topic_id);
			intent.putExtra("name", topic_name);
	        startActivityForResult(intent, 1);        
	        overridePendingTransition(R.anim.slide_show_left, R.anim.slide_hide_left);
		}
	}

}
