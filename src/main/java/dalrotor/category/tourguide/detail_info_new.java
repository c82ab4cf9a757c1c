/*
 * Shows the detail page for one place, named by the "No" and "Type" extras. onCreate fetches a
 * JSON record for its pictures and coordinates, loads the detail page into a WebView with a
 * JavaScript bridge, and checks a local SQLite table to mark the place as saved. The fields lat,
 * lon and carry_* are taken from intent extras first and from the JSON record otherwise. The save
 * dialog and the bridge's map methods read them later. loadurl asks the handler to show pd, and
 * the WebChromeClient asks it to hide pd at full progress.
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
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalrotor.category.index.R;
import dalrotor.category.membercenter.membercenter_web;
import dalrotor.category.orderroom.checklogin;
import dalrotor.takepicture.tomoney.android.notification.MultiPhotoSelectActivity;
import dalrotor.utils.tools.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class detail_info_new extends Activity {
	
	TextView name;
	TextView phototaker;
	ImageView photo;
	TextView nowphoto;
	TextView totallphoto;
	WebView detailContext;
	Button back;
	ImageView logo;
	TextView title;
	ImageView addfav;
	Context mContext=this;
	Activity mActivity=this;
	RelativeLayout photoa;

	/**
	 * Built with the default constructor in onCreate, so it runs on the main looper. Message 0
	 * shows pd and message 1 hides it.
	 */
	Handler handler;
	ProgressDialog pd;
	ArrayList<String> photoArray;
	ArrayList<String> BphotoArray;
	ArrayList<String> Author;
	
	String carry_category,carry_name,carry_addr,lat,lon;
	int pre=0;
	int next=0;
	/**
	 * Set to 1 when the place is already a row of the locate table. The save dialog inserts only
	 * while it is 0.
	 */
	int favyn=0;
	/** The page shown, kept by the WebViewClient (UI thread) for the bridge, which runs on a background thread. */
	volatile String pageUrl;
	
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_detail_info_new);
		addfav=(ImageView)findViewById(R.id.imageView3);
		name=(TextView)findViewById(R.id.textView1);
		phototaker=(TextView)findViewById(R.id.textView2);
		nowphoto=(TextView)findViewById(R.id.textView3);
		totallphoto=(TextView)findViewById(R.id.textView4);
		detailContext=(WebView)findViewById(R.id.webView1);
		photo=(ImageView)findViewById(R.id.ImageView1);
		photoa=(RelativeLayout)findViewById(R.id.photo_a);
		back=(Button)findViewById(R.id.back);
		logo=(ImageView)findViewById(R.id.logo);
		title=(TextView)findViewById(R.id.title);
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(!Thread.currentThread().isInterrupted()){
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
		
		Bundle bunde=this.getIntent().getExtras();
		// The detail resource string gets No and Type appended, plus Userid when logged in. For
		// example, No "12" and Type "3" give ...12&Type=3&Userid=<stored id>.
		String url=getString(R.string.detail)+bunde.getString("No")+"&Type="+bunde.getString("Type");
		if(checklogin.checkloginyn(mContext)){
			SharedPreferences sp=this.getSharedPreferences("Login_Info", MODE_PRIVATE);
			url=url+"&Userid="+sp.getString("Userid","");
		}
		// The same query against the pic resource string. The first object of its "data" array
		// supplies the name, the picture count and the picture list.
		String topUrl=getString(R.string.pic)+bunde.getString("No")+"&Type="+bunde.getString("Type");
		
		// When there is no network, none of the fetch, WebView setup or thumbnail code runs, and
		// photoArray stays null.
		if(tools.ConnectionNetwork(mContext)){
			try {
				JSONArray jArray;
				JSONObject dataObj=null;
				jArray = tools.getJSON_UTF8(mActivity,topUrl).getJSONArray("data");
				// getJSONObject(0) throws JSONException on an empty array. That is caught below,
				// leaving the lists and carried fields null.
				dataObj=jArray.getJSONObject(0);
				if(bunde.getString("Lat")!=null)
				{
					lat=bunde.getString("Lat");
				}else{
					lat=dataObj.getString("La");
				}
				if(bunde.getString("Long")!=null)
				{
					lon=bunde.getString("Long");
				}else{
					lon=dataObj.getString("Lo");
				}
				
				Log.i("bunde_detail", bunde.getInt("category")+"__http:");
				// getInt returns 0 when "category" is absent, so 0 falls back to the record's
				// MainClass.
				if(bunde.getInt("category")!=0)
				{
					carry_category=bunde.getInt("category")+"";
					Log.i("bunde_detail", carry_category+"__http:");
				}else{
					carry_category=dataObj.getString("MainClass");
					Log.i("obj_detail", carry_category+"__http:");
				}
				if(bunde.getString("Name")!=null)
				{
					carry_name=bunde.getString("Name");
				}else{
					carry_name=dataObj.getString("Name");
				}
				
				if(bunde.getString("Addr")!=null)
				{
					carry_addr=bunde.getString("Addr");
				}else{
					carry_addr=dataObj.getString("Addr");
				}
				
				name.setText(dataObj.getString("Name"));
				title.setText(dataObj.getString("Name"));
				totallphoto.setText(dataObj.getString("Pic_amount")+"張");
				JSONArray photoJArray=dataObj.getJSONArray("Pic_url");
				JSONObject photoJobj;
				photoArray=new ArrayList<String>();
				BphotoArray=new ArrayList<String>(); 
				Author=new ArrayList<String>();
				// With no pictures, each list gets one empty string. This keeps the three lists
				// index-aligned and lets the check below hide the photo block.
				if(photoJArray.length()>0){
					for(int i=0;i<photoJArray.length();i++){
						photoJobj=photoJArray.getJSONObject(i);
						Author.add(photoJobj.getString("Author"));
						photoArray.add(photoJobj.getString("Pic"));
						BphotoArray.add(photoJobj.getString("B_Pic"));
					}
				}else{
					Author.add("");
					photoArray.add("");
					BphotoArray.add("");
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			WebSettings websettings = detailContext.getSettings();
			websettings.setJavaScriptEnabled(true);
			// Page script reaches DemoJavaScriptInterface through the name takepicturetomoney.
			detailContext.addJavascriptInterface(new DemoJavaScriptInterface(), "takepicturetomoney");
			detailContext.setInitialScale(100);     
			websettings.setSupportZoom(true);
			websettings.setSupportMultipleWindows(true);
			websettings.setJavaScriptCanOpenWindowsAutomatically(true);  
			Log.i("detail", url);
			// loadurl only posts the actual loadUrl to the handler. It therefore runs after
			// onCreate returns, when the WebViewClient below is already set.
			loadurl(detailContext,url);
			
			detailContext.setWebViewClient(new WebViewClient(){
		    	@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    		Log.i("vvv", "http:___open");
		    		startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl",url));
					return true;
				}
		    	
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					// Records the page about to show, for ownPage.
					pageUrl=url;
				}
			});
			
			DisplayMetrics dm = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			// The photo block is hidden when the list is null, empty, or holds only the empty
			// placeholder.
			if(photoArray==null||photoArray.isEmpty()||photoArray.get(0).equals("")){
				photoa.setVisibility(View.GONE);
			}else{
			try {
				// Only the first thumbnail is downloaded here, synchronously. Errors are just
				// logged, leaving the ImageView as the layout set it.
				URL picurl=new URL(photoArray.get(0));
				HttpURLConnection urlConnection = (HttpURLConnection) picurl.openConnection();
				InputStream is = urlConnection.getInputStream();
				Bitmap mBitmap = BitmapFactory.decodeStream(is);
				photo.setImageBitmap(mBitmap);
				is.close();		
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			photo.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Bundle carry=new Bundle();
					// Screens wider than 640 px, for example 720, get the B_Pic list, and others
					// get the Pic list. Author goes along in the same index order.
					if(dm.widthPixels>640){
						carry.putStringArrayList("photoArray", BphotoArray);
					}else{
						carry.putStringArrayList("photoArray", photoArray);
					}
					carry.putStringArrayList("Author", Author);
					startActivity(new Intent(mContext, detail_photos.class).putExtras(carry));
				}
			});
		}
			}
		
		// Any exception here calls onCreateRoom, such as a missing locate table or a non-numeric
		// No that Integer.parseInt rejects.
		EtsDbAdapter mDbHelper = new EtsDbAdapter(mContext);
		SQLiteDatabase db    = mDbHelper.open();
		try {
				db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='locate'", null).close();
				// No is parsed to an int and placed straight into the selection. A count above 0
				// means the place is already saved.
				Cursor cc = db.query("locate", new String[] { "No"}, "No"+"="+Integer.parseInt(bunde.getString("No")), null, null, null, null);
				if (cc.getCount()>0) {
					addfav.setImageDrawable(mContext.getResources().getDrawable( R.drawable.tourguide_guide_favorite_on));
					favyn=1;
					// Disabling the button means a saved place can't open the save dialog again.
					addfav.setEnabled(false);
					}
				cc.close();
			} catch (Exception e) {
				e.printStackTrace();
				mDbHelper.onCreateRoom(db);
			}
		db.close();
		
		addfav.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(mContext)
				.setMessage("加入暫存")
				.setNegativeButton("暫存在手機", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EtsDbAdapter mDbHelper = new EtsDbAdapter(mContext);
						SQLiteDatabase db    = mDbHelper.open();
						// The row carries the values resolved in onCreate, so it holds the JSON
						// fallbacks when the extras were missing.
						if(favyn==0){
							ContentValues cv = new ContentValues();
							cv.put("No", bunde.getString("No"));
							cv.put("Type", bunde.getString("Type"));
							cv.put("Category", carry_category);
							cv.put("Name", carry_name);
							cv.put("Addr", carry_addr);
							cv.put("Lat", lat);
							cv.put("Long", lon);

							// db.insert returns -1 when the row can't be written. Only success
							// switches the icon to the saved drawable.
							if (db.insert("locate", null, cv)==-1)
							{
								Toast.makeText(mActivity,"加入暫存失敗",3).show();
							}else{
								addfav.setImageDrawable(mContext.getResources().getDrawable( R.drawable.tourguide_guide_favorite_on));
								Log.i("addfav", carry_category+"__http:");
								Toast.makeText(mActivity,"加入暫存成功",3).show();
							}
						}
						db.close();
					}
				}).show();
				
			}
		});

		detailContext.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Progress 100 sends message 1, which hides the spinner shown by loadurl.
				if (progress==100)
				{
					handler.sendEmptyMessage(1);
				}
				super.onProgressChanged(view, progress);
			}
		});
		// pd is created at the end of onCreate. The handler's show and hide messages are handled
		// on the main thread only after onCreate returns, so pd exists by then.
		pd=new ProgressDialog(mContext);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("數據載入中，請稍候！");				
		
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		logo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	/**
	 * The worker thread only sends the show message and posts the load. view.loadUrl itself runs
	 * on the main thread through handler.post.
	 */
	public void loadurl(final WebView view,final String url){
		new Thread(){
			public void run(){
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
	 * Opens MultiPhotoSelectActivity for the place. The name is read from the name TextView and
	 * jumpto goes in as MoneyClass. tools.progress is sent to the UI thread because bridge calls
	 * arrive on a background thread.
	 */
	private void photojump(String jumpto,String ScenicNo,String Type) {
		Intent intent = new Intent();
		intent.setClass(mContext, MultiPhotoSelectActivity.class);
		try {
			Bundle bundle = new Bundle();
			bundle.putString("ScenicNo", ScenicNo);
			bundle.putString("ScenicName", name.getText().toString());
			bundle.putString("MoneyClass",jumpto);
			bundle.putString("Type",Type);
			intent.putExtras(bundle);
			runOnUiThread(new Runnable(){public void run(){tools.progress(mContext);}});
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Offers a store search through a market: URI. "No" only closes the dialog.
	 */
	private void showGoogleEarthDialog() {
		AlertDialog.Builder downloadDialog = new AlertDialog.Builder(this);
		downloadDialog.setTitle("安裝 Google Earth?");
		downloadDialog.setMessage("Google Earth 應用程式，是否要安裝它?");
		downloadDialog.setPositiveButton("Yes",    
		new DialogInterface.OnClickListener() {
			  @Override  
			  public void onClick(DialogInterface dialogInterface, int i) {
				  Uri uri = 
					Uri.parse("market://search?q=pname:com.google.earth");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					mActivity.startActivity(intent);
				 }  
				});
		downloadDialog.setNegativeButton("No",
			new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface
			    dialogInterface, int i) {
			}
		});
		downloadDialog.show();
	}
	 
	/**
	 * Page script calls these methods on a background thread, so dialogs and progress are pushed
	 * to the UI thread. The int arguments are turned into strings before passing them on.
	 */
	final class DemoJavaScriptInterface {
		/** Whether the page shown is on the app's own server host, the only one checkLogin hands the login to. */
		private boolean ownPage(){
			return pageUrl!=null&&Uri.parse(getString(R.string.detail)).getHost().equalsIgnoreCase(Uri.parse(pageUrl).getHost());
		}
		
		public void errorstop(int ScenicNo,int Type){
			photojump("errorstop", ScenicNo+"", Type+"");
		}
		
		public void streetview(int ScenicNo,int Type){
			// The SDK string is parsed to an int. From KITKAT on, a street view URI built from lat
			// and lon is tried, and the install dialog is shown when no activity handles it. Older
			// versions open an embedded map URL in guide_webview.
			if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT) {
				Intent myIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("google.streetview:cbll="+lat+","+lon+"&mz=8"));
						try {
							startActivity(myIntent);
						} catch (ActivityNotFoundException ex) {
							runOnUiThread(new Runnable(){public void run(){showGoogleEarthDialog();}});
						}
			}else{
				startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl","https://maps.google.com/maps?cbll="+lat+","+lon+"&cbp=13,0,,0,5&output=svembedmfe&layer=c"));
			}
		}
		
		public void mapview(int ScenicNo,int Type){
			// Ignores both arguments and opens a map at the lat and lon resolved in onCreate.
			Log.i("fff", "http://maps.google.com/maps?q=loc:"+lat+","+lon);
			startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl","http://maps.google.com/maps?q=loc:"+lat+","+lon));
		}
		
		public void tomoney(int ScenicNo,int Type){
			photojump("tomoney", ScenicNo+"", Type+"");
		}
		
		public String checkLogin(String userid){
			// The userid argument is not read. The result is username and passwd from Login_Info
			// joined by a comma. It is just "," when the page is not the app's own or when nothing
			// is stored.
			if(!ownPage()) return ",";
			SharedPreferences pref = getSharedPreferences("Login_Info", MODE_PRIVATE);
			return pref.getString("username","")+","+pref.getString("passwd","");
	    }
		
		public void goLogin(){
			// Runs on the UI thread because an AlertDialog can't be built from the bridge's
			// thread. The login choice opens membercenter_web with exitlogin "Y".
			runOnUiThread(new Runnable(){public void run(){
				new AlertDialog.Builder(mContext).setMessage("需登入帳號才可使用，請先登入帳號")
					.setNegativeButton("登入帳號", new DialogInterface.OnClickListener(){
				    	@Override
						public void onClick(DialogInterface dialog, int which) {
				    		tools.progress(mContext);
				    		startActivity(new Intent(mContext,membercenter_web.class).putExtra("exitlogin","Y"));
						}
				    })
				    .setPositiveButton("取消",null).show();
			}});
		}
		
		/**
		 * Opens a new instance of this activity with only No and Type, so its onCreate takes name,
		 * address, category and coordinates from the JSON record. This instance then finishes.
		 */
		public void goDetail(int ScenicNo,int Type){
			Bundle carry=new Bundle();
			carry.putString("Type", Type+"");
			carry.putString("No", ScenicNo+"");
			runOnUiThread(new Runnable(){public void run(){tools.progress(mContext);}});
			startActivity(new Intent(mContext,detail_info_new.class).putExtras(carry));
			finish();
		}
		
		public void loadHttpUrl(String url){
				// Any URL from the page is opened in guide_webview.
				startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl",url));
		}

	}
}
