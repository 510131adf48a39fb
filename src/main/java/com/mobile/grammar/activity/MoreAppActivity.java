/*
 * Fetches a list of other apps from the server, shows them in a list, and opens an app's link when
 * its row is tapped. onCreate calls connectServer, whose delegate shows a progress dialog and then
 * hands the response to parserData, which builds arrApps and rebinds the list. Each app icon is
 * read from a locally saved file when one exists. Otherwise a download starts, and
 * downloadBitmapDelegate attaches the bitmap to the matching app, redraws only that row and saves
 * the image for later runs.
 */
package com.mobile.grammar.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobile.grammar.R;
import com.mobile.grammar.models.AppObj;
import com.mobile.grammar.models.MoreAppAdapter;
import com.mobile.grammar.server.ParserJsonData;
import com.mobile.grammar.server.asyntasks.AsyncTaskBitmap;
import com.mobile.grammar.server.asyntasks.AsyncTaskBitmapDelegate;
import com.mobile.grammar.server.asyntasks.AsyncTaskEntry;
import com.mobile.grammar.server.asyntasks.AsyncTaskEntryDelegate;
import com.mobile.grammar.utils.ProcessBitmap;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends BaseActivity {	
	
	ListView listview 					= null;
	List<AppObj> arrApps 				= null;
	MoreAppAdapter adapter 				= null;
	/**
	 * Declared here, this field hides the inherited dialogProgress; the methods of this class use
	 * this one.
	 */
	Dialog dialogProgress				= null;
	AsyncTaskEntry asynEntryTask		= null;
	AsyncTaskBitmap asynBitmapTask		= null;
	AsyncTaskBitmapDelegate downloadBitmapDelegate = new AsyncTaskBitmapDelegate() {
		
		@Override
		public void onStart(int idRequest, int indexBitmap) {		
			
		}
		
		// Looks the app up by ID in arrApps and updates only the first match; position counts the
		// rows passed, so it equals that app's row index. Any exception, including one from an
		// unset arrApps, is printed and the rest of the callback is skipped.
		@Override
		public void onSuccess(int ID, int indexBitmap, Bitmap bm, String name) {
			
	        try {
	        		int position = 0;
	        		for (AppObj obj : arrApps) {
	        			if(obj.appID==ID){
	        				obj.appIcon = bm;
	        				updateOnlyCell(position);
	        				break;
	        			}		        			
	        			position++;
					}		        		
	        		ProcessBitmap processBitmap = new ProcessBitmap();
	        		processBitmap.saveImage(MoreAppActivity.this, name, bm);
	        		
			} catch (Exception e) {
				e.printStackTrace();
			}    
	        
		}
		
		@Override
		public void onFailure(int idRequest, int indexBitmap, String contentErr) {
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moreapp);		
		
		listview = (ListView)findViewById(R.id.more_listView);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	            
	        	AppObj obj = adapter.getItem(position);
	        	// The row's appLink is handed to the inherited openApp.
	        	openApp(obj.appLink);
	        }
	    });	
		
        final AdView mAdView = (AdView)findViewById(R.id.more_adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
		    @Override 
		    public void onAdLoaded() {              
		    	mAdView.setVisibility(View.VISIBLE);	              
		        super.onAdLoaded();
		    }
		});
     
		final ImageButton btnBack = (ImageButton)findViewById(R.id.more_btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				finish();
				overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
			}
		});
		
		connectServer(0); 
	}
	
	private void connectServer(int idReq){		
		
		// The cancel listener stops the pending list request if the dialog is cancelled.
		this.dialogProgress = msgUtil.initCustomDialogProgress(MoreAppActivity.this, new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				if(asynEntryTask!=null)
					asynEntryTask.cancel(true);				
			}
		});
		this.dialogProgress.setCancelable(false);
		
		AsyncTaskEntryDelegate entryDelegate = new AsyncTaskEntryDelegate() {		
			
			@Override
			public void onSuccess(int idRequest, String result){
				Log.d("RESULT", result);
				parserData(idRequest, result);
		    	dialogProgress.dismiss();
			}
			
			@Override
			public void onStart(int idRequest) {
				dialogProgress.show();
			}
			
			@Override
			public void onFailure(int idRequest, String contentErr) {
				dialogProgress.dismiss();
				msgUtil.showToast(MoreAppActivity.this, contentErr);
			}
		};
		asynEntryTask = new AsyncTaskEntry(entryDelegate);

    	
		String url = urlUtil.loadapp();
        asynEntryTask.executeGet(idReq, url, "");
	}
	
	
	private void parserData(int idREQ, String result){
		
		try {
			
			ParserJsonData parserJson = new ParserJsonData();
			// Only request 0, the app list, is handled; any other ID parses nothing.
			switch (idREQ) {			
			case 0:
				
				List<AppObj> arr = parserJson.parserApp(MoreAppActivity.this, result);
				// A null or empty result leaves arrApps and the list as they were.
				if(arr!=null&&arr.size()>0){
					arrApps = new ArrayList<AppObj>();
					ProcessBitmap processBitmap = new ProcessBitmap();
					for (int i = 0; i < arr.size(); i++) {
						AppObj obj = arr.get(i);
						arrApps.add(obj);
						// The ID appears twice, so app 12 gives appthumb12_12.png; the same name
						// is checked here and passed to the download, whose callback saves under
						// the name it reports back.
						String fileName = "appthumb"+obj.appID+"_"+obj.appID+".png";
						File filePath = processBitmap.checkImageOnLocal(MoreAppActivity.this, fileName);
						if(filePath!=null) {							
							Bitmap bm = BitmapFactory.decodeFile(filePath.getPath());
							obj.appIcon = bm;
						} else {
							//download online
							connectGetImage(obj.appID, fileName, 0, obj.appLinkIcon);
						}						
					}
					reloadListview();					
				}
				break;			
			}	
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	public void reloadListview(){
		
		// The adapter gets its own copy of the list but the same AppObj instances, so an icon set
		// later on one of them is seen by the adapter without rebuilding it.
		adapter	= new MoreAppAdapter(MoreAppActivity.this, R.layout.item_app, new ArrayList<AppObj>(arrApps));
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	
	private void connectGetImage(int ID, String name, int indexBitmap, String url){
		
		asynBitmapTask = new AsyncTaskBitmap(downloadBitmapDelegate);
    	asynBitmapTask.excuteBitmap(ID, indexBitmap, url, "", name);
	}
	
	/**
	 * Redraws just one row after its icon arrives. The row index minus the first visible position
	 * gives the child index among on-screen views; for example, row 5 with row 3 at the top is
	 * child 2. When the row is off screen that child index is out of range, getChildAt returns
	 * null, and no on-screen view is updated.
	 */
	private void updateOnlyCell(int index) {
        /**
         * Get the current first visible position on screen.
         */
        int visiblePosition = listview.getFirstVisiblePosition();
 
        View view = listview.getChildAt(index - visiblePosition);  // this will give you the actual view that is residing on screen with this index
 
        /**
         * Now call adapters getView function
         */
        listview.getAdapter().getView(index, view, listview);
    }
	
}
