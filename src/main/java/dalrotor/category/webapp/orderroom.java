/*
 * Shows the room-booking page in a WebView with a non-cancelable progress dialog during each load.
 * Pressing back asks for confirmation before finishing. Page script gets a "JScript" object whose
 * getLaLo returns the newest last-known GPS or network position as "latitude,longitude". Asking
 * for a position also registers JScript for continuous location updates, and onDestroy removes
 * them.
 */
package dalrotor.category.webapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dalrotor.category.index.R;

/*
* 訂房專車 - page
* 狀況 : webview所載入url內JAVASCRIPT 呼叫接口函式 取得經緯度
* 狀況2：返回鍵觸發  確認退出
* */
public class orderroom extends Activity {
	
	WebView mWebView;
	Context mContext = this;
	/**
	 * Stays null until page script first asks for a position. onDestroy checks for this before
	 * removing updates.
	 */
	LocationManager  locationManager;
	public ProgressDialog 	LoadDialog;
	/**
	 * One instance serves as both the page's JavaScript object and the location listener.
	 * removeUpdates must receive this same instance to stop the updates that myLocate registered.
	 */
	JScript jscript = new JScript();
	
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.webviews);
         
         mWebView = (WebView) findViewById(R.id.webview);    
         
         float scale=getResources().getDisplayMetrics().density;//螢幕像素密度
         
        
         WebSettings websettings = mWebView.getSettings();

         websettings.setDomStorageEnabled(true);
         websettings.setJavaScriptEnabled(true);
         websettings.setBuiltInZoomControls(false);
         websettings.setSupportZoom(false);               
 		 websettings.setUseWideViewPort(true);

         mWebView.setVerticalScrollBarEnabled(false); // 隱藏捲軸
         mWebView.setHorizontalScrollBarEnabled(false);
         mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				// A dialog still showing from an earlier load is cancelled before laoding(0)
				// stores a new one in LoadDialog.
				if(LoadDialog != null && LoadDialog.isShowing())
					LoadDialog.cancel();
				laoding(0);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {					
				// The dialog is not cancelable by the user, so this callback is what normally
				// closes it.
				laoding(1);
			}
		});	
        
         mWebView.setWebChromeClient(new WebChromeClient() {
        	 
	     });
         mWebView.addJavascriptInterface(jscript, "JScript");// 讓網頁的JavaScript以 JScript 名稱呼叫此物件的方法
         mWebView.loadUrl(getString(R.string.url_orderroom_web));
    }
    
    // 離開時停止位置更新
    @Override
    protected void onDestroy() {
         if (locationManager != null)
              locationManager.removeUpdates(jscript);
         super.onDestroy();
    }
    
    //按鍵處理宣告
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed (true) and replaced by the confirmation dialog. Other keys get
		// the default handling.
		boolean ret = true;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			ConfirmExit();
			break;
			default:
			ret = super.onKeyDown(keyCode,event);
			break;
		}
		return ret;
	}
	
    public void ConfirmExit()
	{
		AlertDialog.Builder ad=new AlertDialog.Builder(mContext);
		ad.setTitle("離開");
		ad.setMessage("確定要離開?");
		// Only the negative button finishes the activity. The positive button's empty handler just
		// lets the dialog close.
		ad.setNegativeButton("是", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int i) {
				 finish();
			}
		});	
		ad.setPositiveButton("否",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int i ) {							
			}			
		});
		ad.show();	
	}
	
	public void laoding(int status)
	{
		// Status 0 creates and shows a new dialog. Any other value cancels the one stored in
		// LoadDialog.
		if(status == 0)
		{
			 LoadDialog = new ProgressDialog(this);
			 LoadDialog.setMessage("載入中...請稍候~");
			 LoadDialog.setCancelable(false);
			 LoadDialog.show();
		}else{
			LoadDialog.cancel();
		}
	}
   
  final class JScript implements LocationListener
   {
		public JScript() 
		{
			
		}
		/*
		 * 位置：經緯度
		 * */
		public String getLaLo()
		{
			 Location location  = myLocate();
			 String send;
 
			 try{
				// For a fix at 25.03, 121.56 this builds "25.03,121.56". When no fix exists,
				// location is null and the exception is caught, so the page gets "".
				send = new StringBuilder().append(location.getLatitude()).append(",").append(location.getLongitude()).toString();
			}catch(Exception ex)
			{
				ex.printStackTrace();
				send = "";
			}
			 return send;
		}

		public Location myLocate()
		{
			 /** 获取LocationManager */
			 locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			 // GPS is the default provider. When both providers have a last fix, the newer one by
			 // getTime wins and ties go to network. For example, a GPS time of 1000 against a
			 // network time of 2000 selects network.
			 String bestProvider = LocationManager.GPS_PROVIDER;
			 /** 取得GPS與網路的最後位置 */
			 Location  location = locationManager.getLastKnownLocation(bestProvider);
			 Location  locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			
			 if(location != null && locationNetwork != null)
			 {
				/** Return the time of this fix, in milliseconds since January 1, 1970. */
				long locationTime = location.getTime();
				long locationNetworkTime = locationNetwork.getTime();
				if(locationTime > locationNetworkTime)
				{
					bestProvider = LocationManager.GPS_PROVIDER;
					location = locationManager.getLastKnownLocation(bestProvider);
				}else{
					bestProvider = LocationManager.NETWORK_PROVIDER;
					location = locationManager.getLastKnownLocation(bestProvider);
				}
			 }
			 
			 /**　If location is null, use Network GPS -----------------------------------*/
			 if (location == null)
			 {				
				bestProvider = LocationManager.NETWORK_PROVIDER;
				location = locationManager.getLastKnownLocation(bestProvider);	
			 }
			 
			 /**　持續接收位置更新 ---------------------------------------------------------*/
			 locationManager.requestLocationUpdates(bestProvider, 0, 0, this);
			 
			 return location;
		}

		
		/*============================需改寫的 method=============================*/
		@Override
		public void onLocationChanged(Location location) {
			 /** 获取LocationManager */
			 locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			 String bestProvider = LocationManager.GPS_PROVIDER;
			 /** 取得GPS與網路的最後位置 */
			 Location  locationGps = locationManager.getLastKnownLocation(bestProvider);
			 Location  locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			
			 if(locationGps != null && locationNetwork != null)
			 {
				/** Return the time of this fix, in milliseconds since January 1, 1970. */
				long locationTime = locationGps.getTime();
				long locationNetworkTime = locationNetwork.getTime();
				if(locationTime > locationNetworkTime)
				{
					bestProvider = LocationManager.GPS_PROVIDER;
					location = locationManager.getLastKnownLocation(bestProvider);
				}else{
					bestProvider = LocationManager.NETWORK_PROVIDER;
					location = locationManager.getLastKnownLocation(bestProvider);
				}
			 }
			 
			 /**　If location is null, use Network GPS -----------------------------------*/
			 if (location == null)
			 {				
				bestProvider = LocationManager.NETWORK_PROVIDER;
				locationManager.getLastKnownLocation(bestProvider);		
			 }

		}


		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}
  
}
