/*
 * Shows the detail screen for one tourist spot identified by the launching intent's "No" and
 * "Type" extras. onCreate fetches the spot's JSON and uses it to fill the title, the photo
 * counters and a Gallery of photos with their authors. It then loads the interactive detail page
 * into a WebView and checks the local SQLite table "locate" to show whether the spot is already
 * saved. A UI-thread Handler shows or hides a progress dialog: loadurl sends 0 before loading, and
 * the WebChromeClient sends 1 at full progress. The page calls back through a JavaScript interface
 * to open maps, street view, photo upload, login or another spot.
 */
package dalrotor.category.tourguide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dalrotor.category.index.R;
import dalrotor.category.membercenter.membercenter_web;
import dalrotor.category.orderroom.checklogin;
import dalrotor.takepicture.tomoney.android.notification.MultiPhotoSelectActivity;
import dalrotor.utils.tools.tools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class detail_info extends Activity{

    Context mContext  = this ; 
    Activity mActivity = this ;
    //宣告控制項
    TextView name,title,phototaker,nowphoto,totallphoto;
    WebView detailContext;
    Gallery allphoto;
    Handler handler;
    ProgressDialog pd;
    Button prephoto,nextphoto,takephoto;
    ImageView addfav;
    /**
     * Gallery positions that the previous and next buttons jump to; onItemSelected recomputes them
     * and clamps them at both ends of the list.
     */
    int pre = 0 ;
    int next = 0;
    Button back;
    ImageView logo;
    //宣告變數
    String lat,lon;
    String carry_category,carry_name,carry_addr;
    /**
     * Set to 1 when the spot is already in the "locate" table; the save dialog inserts only while
     * this is 0.
     */
    int favyn=0;
    //目前頁面的網址: WebViewClient在UI執行緒記下, JS介面在背景執行緒讀取
    volatile String pageUrl;
	/**
	 * Parallel lists with one entry per photo at the same index; with no photos each holds a
	 * single "" so the gallery shows one hidden placeholder.
	 */
	ArrayList<String> photoArray;
	ArrayList<String> Author;
	
	
	@SuppressLint("JavascriptInterface")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guide_detail_info);
        
        nextphoto = (Button)findViewById(R.id.button5);
        prephoto = (Button)findViewById(R.id.button4);
        takephoto = (Button)findViewById(R.id.button3);
        addfav = (ImageView)findViewById(R.id.imageView3);
        name=(TextView)findViewById(R.id.textView1);
        phototaker=(TextView)findViewById(R.id.textView2);
        nowphoto=(TextView)findViewById(R.id.textView3);
        totallphoto=(TextView)findViewById(R.id.textView4);
        detailContext=(WebView)findViewById(R.id.webView1);
        allphoto=(Gallery)findViewById(R.id.gallery1);
        back = (Button)findViewById(R.id.back);
        logo = (ImageView)findViewById(R.id.logo);
        title = (TextView)findViewById(R.id.title);
        // Runs on the main looper; message 0 shows the progress dialog and 1 hides it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!Thread.currentThread().isInterrupted()) {
                    switch (msg.what) {
                        case 0:
                            pd.show();
                            break;
                        case 1:
                            pd.hide();
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };
        //取得上一頁的給的資料
        final Bundle bunde = getIntent().getExtras();
        //作為進入到互動頁面的連結用
        String url = getString(R.string.detail)+bunde.getString("No")+"&Type="+bunde.getString("Type");
        
        // A logged-in user's id is appended so the detail page can be built for that user.
        if(checklogin.checkloginyn(mContext))
        {
        	SharedPreferences sp = getSharedPreferences("Login_Info", MODE_PRIVATE);
        	url = url+"&Userid="+sp.getString("Userid", "");
        }
        
        //取的圖片
        String topUrl = getString(R.string.pic)+bunde.getString("No")+"&Type="+bunde.getString("Type");
        
        
        // When offline, the JSON fetch, WebView load and gallery setup are all skipped, so the
        // WebView stays empty.
        if (tools.ConnectionNetwork(mContext)) 
        {

        	try {
        		// Only the first element of "data" is used; a JSONException at any step skips the
        		// remaining assignments, leaving later fields null.
        		JSONObject dataObj = tools.getJSON_UTF8(mActivity,topUrl).getJSONArray("data").getJSONObject(0);
        		// Values passed in the extras take priority; the server's La, Lo, MainClass, Name
        		// and Addr are only fallbacks.
        		if(bunde.getString("Lat")!=null){lat = bunde.getString("Lat");} else{lat = dataObj.getString("La");}
        		if(bunde.getString("Long")!=null){lon = bunde.getString("Long");}else{lon = dataObj.getString("Lo");}
        		Log.i("bunde_detail",bunde.getInt("category")+"__http:");
        		// getInt returns 0 when "category" is absent, so 0 selects the server's MainClass.
        		if(bunde.getInt("category")!=0){carry_category = bunde.getInt("category")+"";Log.i("bunde_detail",carry_category +"__http:");}else{carry_category = dataObj.getString("MainClass");Log.i("obj_detail",carry_category +"__http:");}
        		if(bunde.getString("Name")!=null){carry_name = bunde.getString("Name");}else{carry_name = dataObj.getString("Name");}
        		if(bunde.getString("Addr")!=null){carry_addr = bunde.getString("Addr");}else{carry_addr = dataObj.getString("Addr");}
        		name.setText(dataObj.getString("Name"));
        		title.setText(dataObj.getString("Name"));
        		totallphoto.setText("/"+dataObj.getString("Pic_amount")+"張");
        		JSONArray photoJArray = dataObj.getJSONArray("Pic_url");
        		
        		//初始化空陣列
        		photoArray = new ArrayList<String>();
        		Author = new ArrayList<String>();
        		
        		if(photoJArray.length()>0){
        			for (int i = 0; i < photoJArray.length(); i++) 
        			{
        				JSONObject photoJobj = photoJArray.getJSONObject(i);
        				Author.add(photoJobj.getString("Author"));
						photoArray.add(photoJobj.getString("Pic"));
        			}
        		}
        		else{Author.add("");photoArray.add("");}
        	}
        	catch (JSONException e){e.printStackTrace();}
        	
        	//設定webview
        	WebSettings websettings = detailContext.getSettings();
        	websettings.setJavaScriptEnabled(true);
        	// Public methods of the interface become callable from the page's script under the
        	// name "takepicturetomoney".
        	detailContext.addJavascriptInterface(new DemoJavaScriptInterface(), "takepicturetomoney");
            detailContext.setInitialScale(100);
            websettings.setSupportZoom(true);
            websettings.setSupportMultipleWindows(true);
            // The load is posted to the handler, so it runs after onCreate returns and after the
            // WebViewClient below is set.
            loadurl(detailContext,url);
            detailContext.setWebViewClient(new WebViewClient(){
                // Every link followed inside the page opens in guide_webview instead; returning
                // true keeps this page loaded here.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                	 startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl",url));
                    return true;
                }
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                	// Recorded for ownPage, which decides whether checkLogin may answer.
                	pageUrl = url;
                }
            });
            
         	//設定imagegallery
        	final detail_info_galleryImageAdapter imgAdapter = new detail_info_galleryImageAdapter(mContext);
             // photoArray is still null if the JSON failed before the lists were built.
             imgAdapter.setmImageIds(photoArray==null?new ArrayList<String>():photoArray);
        	allphoto.setAdapter(imgAdapter);
        	// getNowItem is 0 until getView runs, so a non-empty gallery starts at "1".
        	if(imgAdapter.getCount()==0){nowphoto.setText("0");}else{nowphoto.setText((imgAdapter.getNowItem()+1)+"");}
	       	    
	       	allphoto.setOnItemSelectedListener(new OnItemSelectedListener() {


				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					Log.e("count",position+"");
					// Example with 3 photos: position 0 gives pre 0, next 1; position 2 gives pre
					// 1, next 2. The placeholder entry "" shows its raw position, so the counter
					// reads 0.
					if(position<Author.size()){phototaker.setText(Author.get(position));if(Author.get(position).equals("")){nowphoto.setText(position+"");}else{nowphoto.setText((position+1)+"");}if(position!=0){pre = position-1;	}else{pre = position;}if(position<imgAdapter.getCount()-1){next = position+1;	}else{next = position;}	}
					
					
				}

				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
        }	
    
        // Setting the selection fires onItemSelected, which updates the counter and both jump
        // targets.
        prephoto.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				allphoto.setSelection(pre);
			}
        	
        	
        });
        nextphoto.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				allphoto.setSelection(next);
			}
        	
        	
        });
        
        takephoto.setOnClickListener(new OnClickListener(){


			public void onClick(View v) {
				SharedPreferences sp =getSharedPreferences("Login_Info", MODE_PRIVATE);
				// A stored LOGIN value of 1 marks a logged-in user.
				if(sp.getInt("LOGIN",0)==1)
				{
					// The button passes an empty Type, unlike the script's tomoney call.
					photojump("tomoney",bunde.getString("No"),"");
				}
				else
				{
					new AlertDialog.Builder(mContext)
					.setMessage("需登入帳號才可使用，請先登入帳號")
					.setNegativeButton("登入帳號" ,new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							tools.progress(mContext);
							startActivity(new Intent(mContext, membercenter_web.class)
							.putExtra("exitlogin", "Y"));
							
						}

					})
					.setPositiveButton("取消" ,null)
					.show();
					
				}
			}
        	
        	
        });
		EtsDbAdapter mDbHelper = new EtsDbAdapter(mContext);
		SQLiteDatabase db = mDbHelper.open();
        try
        {
			// If the "locate" table does not exist, the query below throws, and the catch creates
			// the table through onCreateRoom.
			db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='locate'", null).close();
	            	
	        Cursor cc =db.query("locate", new String[] { "No" },"No="+Integer.parseInt(bunde.getString("No")), null, null, null, null);
	        if(cc.getCount()>0) {		   
	        	addfav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tourguide_guide_favorite_on));
	        	favyn=1;
	        	// An already-saved spot cannot be added again from this screen.
	        	addfav.setEnabled(false);
	        }   
	        cc.close();
        }
        catch(Exception e)
        {
			e.printStackTrace();
			mDbHelper.onCreateRoom(db);
        }
		db.close();
        addfav.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {

				new AlertDialog.Builder(mContext)
				.setMessage("加入暫存")
				.setNegativeButton("暫存在手機" ,new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which) 
					{
						
						EtsDbAdapter mDbHelper = new EtsDbAdapter(mContext);
						SQLiteDatabase db = mDbHelper.open();
						
						//增加
						if(favyn==0)
						{
							ContentValues values = new ContentValues();
							values.put("No", bunde.getString("No"));
							values.put("Type", bunde.getString("Type"));
		            		values.put("Category", carry_category);
		            		values.put("Name", carry_name);
		            		values.put("Addr", carry_addr);
		            		values.put("Lat", lat);
		            		values.put("Long", lon);
		            		// insert returns -1 when the row could not be written.
		            		if(db.insert("locate", null, values)==-1){Toast.makeText(mActivity, "加入暫存失敗", 3).show();}
		            		else{addfav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tourguide_guide_favorite_on));Log.i("addfav",carry_category+"__http:");Toast.makeText(mActivity, "加入暫存成功", 3).show();}
						}
						db.close();
					}

				})
				.show();
				
			}
        	
        });
		
		detailContext.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// Only full progress hides the dialog, by sending message 1 to the handler.
				if(progress == 100)
				{
					handler.sendEmptyMessage(1);

				}
				super.onProgressChanged(view, progress);
			}
		});
		// Created after loadurl is called, yet before message 0 is handled, because that message
		// waits until onCreate returns on the main looper.
		pd = new ProgressDialog(mContext);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("數據載入中，請稍候！");
		back.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				finish();
			}
        	
        	
        });
		logo.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
		        finish();
			}
        	
        });
    }
	
	
	/**
	 * The worker thread only queues work on the handler: message 0, which shows the dialog, is
	 * queued before the runnable, so the dialog appears before loadUrl runs on the UI thread.
	 */
	public void loadurl(final WebView view, final String url) {
		new Thread() {
			public void run() {
				try {
					handler.sendEmptyMessage(0);
					handler.post(new Runnable() {
						public void run() {
							view.loadUrl(url);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					view.loadUrl(url);
				}
			}
		}.start();
	}
	


    /**
     * Bridge methods called from the page's script; they do not run on the UI thread, so dialogs
     * and progress views go through runOnUiThread.
     */
    final class DemoJavaScriptInterface { 

    	//checkLogin只把登入資料交給本站(伺服器主機)的頁面
    	private boolean ownPage()
    	{
    		// True only when the current page's host equals the host of the detail URL resource; a
    		// null pageUrl gives false.
    		return pageUrl!=null && Uri.parse(getString(R.string.detail)).getHost().equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    	}

    	public void errorstop(int ScenicNo,int Type)
    	{
    		photojump("errorstop",ScenicNo+"",Type+"");
    		
    	}
    	public void streetview(int ScenicNo,int Type)
    	{

    		// From KITKAT on, the street-view intent at lat/lon is used; older releases get an
    		// embedded maps street-view page in guide_webview.
    		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT){
            	Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll="+lat+","+lon+"&mz=8")); 

            	try
            	{ 
            		startActivity(myIntent);
            	} 
            	catch(ActivityNotFoundException ex)
            	{ 
            		// No app handled the street-view intent, so the install prompt is shown,
            		// posted to the UI thread because dialogs need it.
            		runOnUiThread(new Runnable(){public void run(){showGoogleEarthDialog();}});
            	} 
    		}
    		else
    		{
    			startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl","https://maps.google.com/maps?cbll="+lat+","+lon+"&cbp=13,0,,0,5&output=svembedmfe&layer=c"));
    		}
    		
    	}
    	
	    public void mapview(int ScenicNo,int Type) { 
	    	Log.i("fff", "http://maps.google.com/maps?q=loc:"+lat+","+lon);
	    	// Opens a maps query pinned at the stored lat/lon inside guide_webview.
	    	startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl","http://maps.google.com/maps?q=loc:"+lat+","+lon));
	    } 

	    public void tomoney(int ScenicNo,int Type) { 
	    	
	    	photojump("tomoney",ScenicNo+"",Type+"");
	    } 
	    
	    public String checkLogin(String userid) { 
	    	// Pages from any other host get "," so both fields are empty; otherwise it returns the
	    	// stored username and password joined by a comma.
	    	if(!ownPage()) return ",";
	    	SharedPreferences pref=getSharedPreferences("Login_Info", MODE_PRIVATE);
	    	return pref.getString("username", "")+","+pref.getString("passwd", "");
	    } 
	    
	    public void goLogin() { 
	    	runOnUiThread(new Runnable(){public void run(){
					new AlertDialog.Builder(mContext)
					.setMessage("需登入帳號才可使用，請先登入帳號")
					.setNegativeButton("登入帳號" ,new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							tools.progress(mContext);
							startActivity(new Intent(mContext, membercenter_web.class)
							.putExtra("exitlogin", "Y"));
						
						}

					})
					.setPositiveButton("取消" ,null)
					.show();
	    	}});
	    } 
	    /**
	     * Replaces this screen with a fresh detail_info for another spot; only No and Type are
	     * passed, so the other values come from the server JSON.
	     */
	    public void goDetail(int ScenicNo,int Type) {

        	Bundle carry = new Bundle();
	    	carry.putString("Type",Type+"");
	    	carry.putString("No", ScenicNo+"");
        	runOnUiThread(new Runnable(){public void run(){tools.progress(mContext);}});
        	startActivity(new Intent(mContext, detail_info.class).putExtras(carry));
            finish();
	    	
	    } 
    }
    
    /**
     * Opens MultiPhotoSelectActivity with the spot number, the displayed name, the mode in
     * MoneyClass ("tomoney" or "errorstop") and Type; the take-photo button and the script both
     * call it.
     */
    private void photojump(String jumpto,String ScenicNo,String Type)
    {
      	Intent intent = new Intent();
		intent.setClass(mContext,MultiPhotoSelectActivity.class);
		try
		{
			Bundle bundle = new Bundle(); 
			
			bundle.putString("ScenicNo", ScenicNo);
			bundle.putString("ScenicName", name.getText().toString());
			bundle.putString("MoneyClass", jumpto);
			bundle.putString("Type", Type);
			intent.putExtras(bundle); 
			runOnUiThread(new Runnable(){public void run(){tools.progress(mContext);}});
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
		}
    }
    
    /**
     * "Yes" opens a market search for the Google Earth package; "No" only closes the dialog.
     */
    private void showGoogleEarthDialog() {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(this);
        downloadDialog.setTitle("安裝 Google Earth?");
        downloadDialog.setMessage("Google Earth 應用程式，是否要安裝它?");
        
        downloadDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            	Uri uri = Uri.parse("market://search?q=pname:com.google.earth");
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	            mActivity.startActivity(intent);
            } 
            });
        downloadDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            } 
            });
        downloadDialog.show();
    } 
}
