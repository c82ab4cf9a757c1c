/*
 * Shows a member web page in a WebView whose start URL is built from the login state saved in the
 * "Login_Info" preferences. A progress dialog is shown during each page load. JavaScript alerts
 * from the page become native dialogs. Page script gets a "WebApp" object that can check back
 * history, close the activity or start other activities. The back key walks the WebView history
 * before it finishes the activity.
 */
package dalrotor.category.webapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import dalrotor.category.index.R;
import dalrotor.category.membercenter.membercenter_web;
import dalrotor.category.tourguide.guide_webview;

public  class info extends Activity {
	/** Called when the activity is first created. */
	private WebView mWebView;
	/**
	 * Dialog builders and Intents below use this activity as their context, including code inside
	 * the inner classes.
	 */
	Context mContext = this;
	/**
	 * Created with the activity on the main thread, so runnables posted from JavaScript interface
	 * calls run on the UI thread.
	 */
	private Handler mHandler = new Handler();
	private static final String LOG_TAG = "WebViewDemo";
	String usertext = "";
	boolean usertext_state = false;//-中文字用參數
	public EditText input;
	public Dialog loadmessage;
	public boolean IsCloseApp = false;//是否結束APP 
	public ProgressDialog 	LoadDialog;
	String [] LoadMessage = {"","載入中..請稍後~"};
	String default_url = "";
	String from = "";
	String returnurl= "";
	String exitlogin = "";
	String Userid="";
	String action ="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.membercenter_web);
		mWebView = (WebView) findViewById(R.id.webview);
		
		/* Get Sharepreference Info: Userid  */
    	SharedPreferences sp = getSharedPreferences("Login_Info",MODE_PRIVATE);
    	// A LOGIN value of 1 means the stored Userid is sent. Any other value sends an empty
    	// Userid with action=Logout, giving for example "<url_Tact>?Userid=&action=Logout&api=<SDK
    	// level>".
    	if(sp.getInt("LOGIN",0)==1)
    	{
    		Userid = new StringBuilder().append(sp.getString("Userid","")).toString();
    	}else{
    		//執行登出動作
    		Userid = "";
    		action ="Logout";
    	}
		/* Set Default URL */
		default_url = getString(R.string.url_Tact)+"?Userid="+Userid+"&action="+action+"&api="+Integer.parseInt(Build.VERSION.SDK);
		
		/*========= webview set ===========*/
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		
		// This client and laoding share LoadDialog, and between them keep one progress dialog tied
		// to the current page load.
		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				if(LoadDialog != null && LoadDialog.isShowing())
				laoding(1);
				super.onPageFinished(view, url);
			}
			
			 // The showing dialog is cancelled before laoding(0) replaces the LoadDialog
			 // reference. Without that, the old dialog would no longer be reachable and could not
			 // be dismissed.
			 public void onPageStarted(WebView view, String url, Bitmap favicon){

				// 網頁開始解析
				if(LoadDialog != null && LoadDialog.isShowing())
				{
					laoding(1);
				}
				laoding(0);
				super.onPageStarted(view, url, favicon);
			}
		});

		// to support zoom buttons set bSupportZoom to "true"
		WebSettings websettings = mWebView.getSettings();
		websettings.setSupportZoom(false);
		// this enables/disables default built-in zooms
		websettings.setBuiltInZoomControls(true); 
		websettings.setJavaScriptEnabled(true);		
		// set custom chrome client to display JavaScript alert() dialogs (text only) in an alert box
		mWebView.setWebChromeClient(new MyWebChromeClient());
		// Page script calls DemoJavaScriptInterface methods as WebApp.name(...). The WebView runs
		// these calls off the UI thread.
		mWebView.addJavascriptInterface(new DemoJavaScriptInterface(), "WebApp");
		
		mWebView.loadUrl(default_url);
		/*========= end webview setting ===========*/ 
	}	
	
	
	/**
	 * Status 0 creates, shows and stores a new ProgressDialog. Any other value cancels the stored
	 * one. Failures are printed and swallowed, for example cancelling before any dialog exists.
	 */
	public void laoding(int status)
	{
		try{
				if(status == 0)
				{
					 LoadDialog = new ProgressDialog(this);
					 LoadDialog.setTitle(LoadMessage[0]);
					 LoadDialog.setMessage(LoadMessage[1]);
					 LoadDialog.show();
				}else{
					LoadDialog.cancel();
				}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	// handle javascript alert()
	public void showAlertDialog(String title, final String callback,String message, String button) {
		// The alert cannot be dismissed without pressing its single button. When a callback name
		// is given, pressing the button runs javascript:<callback>(); in the page. onJsAlert
		// passes the text "null" to get a plain button.
		DialogInterface.OnClickListener tmp;
		if(callback != "null") {
			tmp = new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
					mWebView.loadUrl("javascript:" + callback.toString() + "();");
			    }
			    
			};
		}
		else tmp = null;
		new AlertDialog.Builder(mContext)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button, tmp)
        .setCancelable(false)
        .show();
	};

	// handle javascript confirm()
	public void showConfirmDialog(String title, final String callback, String message, String button) {
		AlertDialog.Builder Dialog_tmp = new AlertDialog.Builder(mContext);
		  Dialog_tmp.setTitle(title).setMessage(message);
		 String[] tmp_button;
		 // Labels are comma-separated. "No,Yes" splits into two buttons: the negative one calls
		 // callback(0) and the positive one calls callback(1).
		 if(button.contains(",")){
			 tmp_button = button.split(",");
		 }else{
			 tmp_button = new String[]{button};
		 }
		 
		 if(tmp_button.length > 0)
		 {
			 // One to three labels map to the negative, neutral and positive buttons, which pass
			 // 0, 1 and 2. More labels match no case, and the dialog is shown without buttons.
			 switch(tmp_button.length)
			 {
			 	case 1:
			 		Dialog_tmp.setNegativeButton(tmp_button[0], new android.content.DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mWebView.loadUrl("javascript:" + callback.toString() + "(0);");									
							}
			 		});
			 	
			 		break;
			 	case 2:
			 		Dialog_tmp.setNegativeButton(tmp_button[0], new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mWebView.loadUrl("javascript:" + callback.toString() + "(0);");									
						}
			 		});
			 		
			 		Dialog_tmp.setPositiveButton(tmp_button[1], new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mWebView.loadUrl("javascript:" + callback.toString() + "(1);");									
						}
			 		});
			 		break;
			 	case 3:
			 		Dialog_tmp.setNegativeButton(tmp_button[0], new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mWebView.loadUrl("javascript:" + callback.toString() + "(0);");									
						}
			 		});
			 		
			 		Dialog_tmp.setNeutralButton(tmp_button[1], new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mWebView.loadUrl("javascript:" + callback.toString() + "(1);");									
						}
			 		});
			 		
			 		Dialog_tmp.setPositiveButton(tmp_button[2], new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mWebView.loadUrl("javascript:" + callback.toString() + "(2);");									
						}
			 		});				 	
			 		break;
			 }
		 }
		Dialog_tmp.setCancelable(false);
		Dialog_tmp.show();
	}

		
	// back key handle
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
        	// The WebView's own history is walked first. When it is empty, the activity finishes.
        	// Either way the back press returns false.
        	if (mWebView.canGoBack()) 
        		mWebView.goBack();
	        else
	        	((Activity) mContext).finish();
            
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

	/**
	 * Methods here are reached from page script on a non-UI thread. The ones that touch the
	 * activity's windows post their work through mHandler.
	 */
	final class DemoJavaScriptInterface {
		DemoJavaScriptInterface()
		{
			
		}

		/**
		 * Lets the page ask whether pressing back would go to an earlier page rather than close
		 * the activity.
		 */
		public boolean mydata()
		{
			return info.this.mWebView.canGoBack(); 
		}
		public void gogo()
		{
			mHandler.post(new Runnable() {
				public void run() {
					if (!info.this.mWebView.canGoBack())
					{
						// The flag is set only when there is no history, just before the activity
						// finishes. While history remains, the call does nothing.
						IsCloseApp = true;
						info.this.finish();
					}
				}
			});
		}
		public void loadHttpUrl(String url)
		{
			// Opens guide_webview with the URL passed in the "myUrl" extra.
			startActivity(new Intent(mContext,guide_webview.class).putExtra("myUrl",url));
		}
		
		public void CallbackAndroid(final String returnv,final String returnv2)
		{
			
			mHandler.post(new Runnable() {
	            public void run() {
	            	// Starts membercenter_web with exitlogin "Y", plus the two page values as
	            	// "from" and "returnurl".
	            	startActivity(new Intent(mContext,membercenter_web.class).putExtra("exitlogin","Y").putExtra("from",returnv).putExtra("returnurl",returnv2));	            	
	            }
	          });
			
		}
	}

	final class MyWebChromeClient extends WebChromeClient {
	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
	     {
		        // The alert always gets a fixed title and no callback.
		        showAlertDialog("說明", "null", message, "確定");
		
		        // Confirming right away lets the page script carry on without waiting for the
		        // user. Returning true tells the WebView not to show its own alert.
		        result.confirm();
		        return true;
	     }
	}
}
