/*
 * Displays a single lesson from the extras of its launching intent: the title goes to a header,
 * the HTML content is wrapped into a page and rendered in a WebView, and the answers are rendered
 * as formatted text. Link taps inside the page never navigate. Instead they reveal the layoutAudio
 * panel over a dimmed background, and the close button hides both again. Two AdMob banners load at
 * start and appear only once an ad arrives.
 */
package com.mobile.grammar.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.mobile.grammar.R;

public class LessonActivity extends BaseActivity {
	
	/**
	 * Dimming overlay shown behind layoutAudio while the panel is open.
	 */
	private View bgDim 				= null;
	private ImageButton btnMenu 	= null;
	private SlidingMenu menu		= null;	
	private WebView webview 		= null;
	private TextView title_list		= null;
	private RelativeLayout layoutAudio = null;
	private TextView answers_list	= null;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson);		
		dialogProgress = msgUtil.initCustomDialogProgress(this, null);
		
		String content 	= "";
		String answer	= "";
		String title	= "";
		Bundle extras = getIntent().getExtras();
        // Without extras every value stays empty, so the page shows only the appended answers
        // link.
        if (extras != null) {      	   
        	content 	= extras.getString("content");
        	answer		= extras.getString("answer");
        	String lesson   = extras.getString("lesson");
            title = title + lesson;
        }
        //init admob banner view 
        final AdView mAdView = (AdView)findViewById(R.id.lesson_adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The banner is made visible only from onAdLoaded, so nothing is shown for it until an ad
		// has actually loaded.
		mAdView.setAdListener(new AdListener() {
		    @Override 
		    public void onAdLoaded() {              
		    	mAdView.setVisibility(View.VISIBLE);	              
		        super.onAdLoaded();
		    }
		});
		
		
		final AdView pAdView = (AdView)findViewById(R.id.pop_adView);		
		AdRequest padRequest = new AdRequest.Builder().build();
		pAdView.loadAd(padRequest);
		pAdView.setAdListener(new AdListener() {
		    @Override 
		    public void onAdLoaded() {              
		    	pAdView.setVisibility(View.VISIBLE);	              
		        super.onAdLoaded();
		    }
		});
        
		title_list	= (TextView)findViewById(R.id.lesson_title);
		title_list.setText(title);
		
		final ImageButton btnBack = (ImageButton)findViewById(R.id.lesson_btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				finish();
				overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
			}
		});
		
		final ImageButton btnClose = (ImageButton)findViewById(R.id.lesson_btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			// bgDim and layoutAudio are assigned further down in onCreate; this listener reads
			// them only on a click, after onCreate has finished.
			@Override
			public void onClick(View v) {
				bgDim.setVisibility(View.GONE);				
				animationManager.runAnimations(getApplicationContext(), layoutAudio, R.anim.slide_down);
				layoutAudio.setVisibility(View.GONE);				
			}
		});
      
		webview 		= (WebView)findViewById(R.id.lesson_txtcontent);
        webview.getSettings().setJavaScriptEnabled(true);
       
        loadContent(content);
        
        webview.setWebViewClient(new WebViewClient() {

			// Every link lands here, including the appended show_answers link; returning true
			// keeps the WebView on the current page while the panel slides up.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				bgDim.setVisibility(View.VISIBLE);	
				layoutAudio.setVisibility(View.VISIBLE);
				animationManager.runAnimations(getApplicationContext(), layoutAudio, R.anim.slide_up);
				return true;
			}        	
        });  
        
        
		bgDim = findViewById(R.id.bg_dim);
		
		btnMenu = (ImageButton)findViewById(R.id.lesson_btnMenu);
		btnMenu.setVisibility(View.INVISIBLE);
		
		ImageButton btnFloating = (ImageButton)findViewById(R.id.lesson_floating_audio);
		btnFloating.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});		
		btnFloating.setVisibility(View.INVISIBLE);
		
		layoutAudio = (RelativeLayout)findViewById(R.id.lesson_layout_audio);
		// The panel starts hidden and is shown only through a link tap in the page.
		layoutAudio.setVisibility(View.GONE);
		
		answers_list = (TextView)findViewById(R.id.answers_list);
		// Html.fromHtml turns the answer markup into styled text that a plain TextView can show.
		answers_list.setText(Html.fromHtml(answer));		
	}	
	
	private void loadContent(String content) {	
		// replaceAll takes a regular expression, but the closing anchor tag holds no special
		// characters, so each one is matched literally; for example "<a href=x>go</a>" becomes the
		// same link followed by two spaces and a symbol.
		content = content.replaceAll("</a>", "</a>  \uD83D\uDD0A");	
		String data = "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"+content+"<br><a href=\"show_answers\">Show answers</a><br><br>"+"</body></HTML>";

		// The asset base URL lets the relative style.css link resolve to the file in the app's
		// assets folder.
		webview.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);		
	}
}
