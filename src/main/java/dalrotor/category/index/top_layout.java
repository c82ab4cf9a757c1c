/*
 * Gathers static helpers shared by the app's screens: closing or backing out of the current
 * activity, checking network connectivity with or without a prompt, opening the service form, the
 * help page or logout, showing a bonus-points dialog, and a shared progress dialog. The progress
 * dialog is held in one static field, which progress, calculate and the static handler all
 * dismiss.
 */
package dalrotor.category.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.RelativeLayout;

import dalrotor.category.membercenter.membercenter_web;

public class top_layout extends Activity{

	static SharedPreferences pref;
	static private ProgressDialog progressDialog;
	private static int sleeptime = 0;
	static private boolean m_bShowCheckDateDialog = true;
	
	private static RelativeLayout mRelativeLayout;
	
	// 關閉目前畫面
	public static void GoHome(Context context) {
		((Activity) context).finish();
	}
	// 返回前一層函式
	public static void GoPre(Context context) {
		((Activity) context).finish();
		//返回上一層
		((Activity) context).onBackPressed();
		((Activity) context).finish();
		
	}
	

	/**
	 * Returns true if at least one reported network is CONNECTED; a null manager or network list
	 * yields false, and no UI is shown.
	 */
	public static boolean OnlyCheckConnectionNetwork(Context c) {//檢查網路狀態
		boolean flag = false;
		ConnectivityManager connectivity = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) { 
			NetworkInfo[] info = connectivity.getAllNetworkInfo(); 
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						flag = true;
					}
				}
			}
		}
		 return flag;
	}

	/**
	 * Same test as OnlyCheckConnectionNetwork, plus a dialog when nothing is connected. The dialog
	 * does not block, so the caller gets false at once while the user may still open wireless
	 * settings.
	 */
	public static boolean ConnectionNetwork(final Context c) {//檢查網路狀態
		boolean flag = false;
		ConnectivityManager connectivity = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) { // 取得網路狀態
			NetworkInfo[] info = connectivity.getAllNetworkInfo(); // 確認網路連線成功
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						flag = true;
					}
				}
			}
		}
		if (flag != true) {
			AlertDialog dialog = new AlertDialog.Builder(c)
					.setMessage("此功能需要網路連線,請開啟網路服務以正常使用這些功能。")
					.setTitle("沒有網路連線")
					.setPositiveButton("開啟網路",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									c.startActivity(new Intent(
											Settings.ACTION_WIRELESS_SETTINGS));
								}
							})
					.setNegativeButton("關閉", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}).create();
			dialog.show();
		}
		return flag;
	}
	
	//問題聯絡單
	public static void service(Context c) {
		// CLEAR_TOP clears any activities above an existing service form in the task, and the
		// bundle sets "servicecounter" to true.
		Intent intent = new Intent(c, dalrotor_servicecounter.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("servicecounter", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(intent);
	}
	//公版進度條	
	public static void progress(Context context,String Func,String SetPtitle,String SetPmsg){
		String Ptitle=SetPtitle;
		String Pmeg=SetPmsg;
		// Indeterminate and not cancelable; a second call replaces the static reference.
		progressDialog= ProgressDialog.show(context, Ptitle, Pmeg, true, false);
		// The worker calls calculate(0), which sleeps zero seconds and dismisses the dialog, then
		// posts message 0 so the handler dismisses it once more.
		new Thread() {
			public void run() {
				calculate(0);
				top_layout.handler.sendEmptyMessage(0);
			}
		}.start();
	}
		
	public static void calculate(int sleepSeconds) {
		   try {
		    Thread.sleep(sleepSeconds * 1000);//休眠幾秒
		   } catch (Exception e) {
		   }
		   progressDialog.dismiss();
		  }
	/**
	 * A no-argument Handler binds to the Looper of the thread that initializes this class.
	 */
	private static Handler handler = new Handler() {
		   //當運算結束呼叫後訊後解除 progressDialog
		public void handleMessage(Message msg) {
		   progressDialog.dismiss();
		  }
	};
	
	public static void membercenter_04(final Context mContext, String Dots) {
		// Dots is inserted into the message exactly as given.
		Dialog dialog = new AlertDialog.Builder(mContext)
			.setMessage("您目前有:"+ Dots+ "點紅利")
			.setTitle("我的紅利積點")
			.setNegativeButton("關閉", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}).create();
		dialog.show();
	}
	
	//開啟說明網頁
	public static void membercenter_10(Context mContext) {
		// Opens the url_help resource in whatever app handles VIEW for that URI.
		Intent browserIntent = new Intent("android.intent.action.VIEW",Uri.parse(mContext.getString(R.string.url_help)));
		mContext.startActivity(browserIntent);
	}
	
	//登出
	public static void membercenter_13_(Context mContext) {
		// Starts membercenter_web with exitlogin set to "Y" and clears the activities above it.
		mContext.startActivity(new Intent(mContext, membercenter_web.class).putExtra("exitlogin", "Y").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
