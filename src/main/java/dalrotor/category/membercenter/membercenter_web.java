/*
 * Shows the member login and account-management web pages in a WebView and links them to native
 * Android features. onCreate loads the login URL with an ExitLogin value taken from the launching
 * intent. The WebViewClient records each page's URL and shows a progress dialog while it loads.
 * Page JavaScript calls the "demo" interface to save or read login data in the "Login_Info"
 * preferences, get the location and OS version, and ask for native alert or confirm dialogs whose
 * buttons call back into page JavaScript. The back key asks before clearing two other preference
 * files and finishing.
 */
package dalrotor.category.membercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import dalrotor.category.index.R;

/**
 * 以WebView顯示會員登入與帳號管理頁面的Activity。
 */
public class membercenter_web extends Activity {

	private static final String LOG_TAG = "WebViewDemo";
	private WebView mWebView;
	Context mContext = this;
	/**
	 * Created on the activity's main thread. WebView calls JavaScript interface methods on a
	 * background thread, so those methods post dialog and loadUrl work through this handler.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Stays null until the first page starts, then is replaced by a new ProgressDialog on every
	 * page start.
	 */
	public ProgressDialog LoadDialog;
	public EditText input;
	public Dialog loadmessage;
	String usertext = "";
	boolean usertext_state = false;
	public boolean IsCloseApp = false;
	/**
	 * Index 0 is the progress dialog title, which is empty, and index 1 is its message.
	 */
	String[] LoadMessage = { "", "載入中..請稍後~" };
	String default_url = "";
	String from = "";
	String returnurl = "";
	String exitlogin = "";
	// 目前網頁的網址，供JavaScript介面確認網頁來自本站
	volatile String pageurl = "";
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 設定登入網址
		default_url = getString(R.string.url_weblogin);

		// 初次開始主程式
		setContentView(R.layout.membercenter_web);
		// 取得元件
		mWebView = (WebView) findViewById(R.id.webview);
		// 設定webView元件之屬性為:不儲存密碼
		WebSettings webSettings = mWebView.getSettings();
		// Turns off stored passwords and form data so credentials typed into the page are not kept
		// by WebView itself.
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// A page that finishes while its dialog is still showing closes it; otherwise
				// nothing happens.
				if (LoadDialog != null && LoadDialog.isShowing())
					laoding(1);
				super.onPageFinished(view, url);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Records the URL before any interface call can run for this page, so ownpage()
				// checks the host of the page being loaded. The field is volatile because it is
				// read from the JavaScript bridge thread.
				pageurl = url;
				// Closes the previous load's dialog first, so a redirect chain does not stack one
				// dialog per hop, then opens a fresh one.
				if (LoadDialog != null && LoadDialog.isShowing())
					laoding(1);
				laoding(0);
				super.onPageStarted(view, url, favicon);
			}
		});

		WebSettings websettings = mWebView.getSettings();
		websettings.setSupportZoom(false);
		websettings.setBuiltInZoomControls(true);
		websettings.setJavaScriptEnabled(true);

		// WebView 加入支援的javascript alert confirm 支援
		mWebView.setWebChromeClient(new MyWebChromeClient());
		// JavaScript的interface名稱，在js要使用window.demo來呼叫
		mWebView.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");

		// getString returns null for a missing key, so from and returnurl can end up null.
		Bundle bunde = this.getIntent().getExtras();

		try {
			from = bunde.getString("from");
			returnurl = bunde.getString("returnurl");
		} catch (Exception e) {

		}
		exitlogin = bunde.getString("exitlogin");
		Log.i("xx", default_url + "ExitLogin=" + exitlogin);
		// "ExitLogin=" is appended straight after the login URL resource, so that resource must
		// already end where a query parameter can follow, such as with "?". A missing extra is
		// appended as the text "null".
		mWebView.loadUrl(default_url + "ExitLogin=" + exitlogin);// 先登出再登入
	}

	/**
	 * Type 0 creates and shows a new dialog; any other value cancels the current one. An
	 * exception, such as cancelling before any dialog exists, is printed and ignored.
	 */
	public void laoding(int type) {

		try {
			switch (type) {
			case 0:

				LoadDialog = new ProgressDialog(this);
				LoadDialog.setTitle(LoadMessage[0]);
				LoadDialog.setMessage(LoadMessage[1]);
				LoadDialog.show();

				break;
			case 1:
			default:
				// 關閉
				LoadDialog.cancel();
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	// 網頁是否來自本站(登入網址的主機)
	boolean ownpage() {
		return Uri.parse(default_url).getHost().equals(Uri.parse(pageurl).getHost());
	}

	public void showAlertDialog(final String title, final String callback,
			final String message, final String button) {

		DialogInterface.OnClickListener tmp = null;

		// The literal text "null" means no callback: the listener stays null and the button only
		// dismisses the dialog. onJsAlert uses this form.
		if (!"null".equals(callback))
			tmp = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Calls the named page function with no arguments, for example
					// "javascript:done();".
					mWebView.loadUrl("javascript:" + callback.toString() + "();");

				} // callback.toString() + "()"; webkit的function
			};
		new AlertDialog.Builder(mContext).setTitle(title).setMessage(message)
				.setPositiveButton(button, tmp).setCancelable(false).show();
	}

	public void showConfirmDialog(final String title, final String callback,
			final String message, final String button) {
		// The button text is comma-separated. Lengths 1 to 3 become negative, neutral and positive
		// buttons, and each calls the callback with its index 0, 1 or 2. For example, "取消,確定"
		// gives a negative "取消" that calls cb(0) and a positive "確定" that calls cb(1).
		final AlertDialog.Builder Dialog_tmp = new AlertDialog.Builder(mContext);
		Dialog_tmp.setTitle(title).setMessage(message);

		String[] tmp_Button;

		// String.split drops trailing empty strings, so "OK," yields one label. A lone "," yields
		// an empty array.
		if (button.contains(","))
			tmp_Button = button.split(",");
		else
			tmp_Button = new String[] { button };

		// Guards the empty array from a button text of ",", which adds no buttons.
		if (tmp_Button.length > 0)
			switch (tmp_Button.length) {
			case 1:
				Dialog_tmp.setNegativeButton(tmp_Button[0], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mWebView.loadUrl("javascript:" + callback.toString() + "(0);");
					}
				});
				break;
			case 2:
				Dialog_tmp.setNegativeButton(tmp_Button[0], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mWebView.loadUrl("javascript:" + callback.toString() + "(0);");
					}
				});
				Dialog_tmp.setPositiveButton(tmp_Button[1], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mWebView.loadUrl("javascript:" + callback.toString() + "(1);");
					}
				});
				break;
			case 3:
				Dialog_tmp.setNegativeButton(tmp_Button[0], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mWebView.loadUrl("javascript:" + callback.toString() + "(0);");
					}
				});
				Dialog_tmp.setNeutralButton(tmp_Button[1], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mWebView.loadUrl("javascript:" + callback.toString() + "(1);");
					}
				});
				Dialog_tmp.setPositiveButton(tmp_Button[2], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mWebView.loadUrl("javascript:" + callback.toString() + "(2);");
					}
				});
				break;

			}

		Dialog_tmp.setCancelable(false);
		Dialog_tmp.show();

	}

	/**
	 * onJsAlert replaces the browser alert with a native dialog. It confirms the JsResult at once,
	 * so page script continues without waiting for the user, and returns true to suppress
	 * WebView's own alert.
	 */
	final class MyWebChromeClient extends WebChromeClient {
		// alert
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			showAlertDialog("說明", "null", message, "確定");
			result.confirm();
			return true;
		}

	};

	/**
	 * 提供給網頁javascript呼叫的介面。
	 */
	final class DemoJavaScriptInterface {

		// 呼叫外部瀏覽器
		public void goexternal(String url) {
			// Opens the external browser only while the current page is on the login host.
			if (!ownpage())
				return;
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(browserIntent);

		}

		// 登入
		public void login(String uk1, String uk2, String us, String ps,
				String name, String uid, String bd, String mail, String GetPaper) {
			// Writes the username and password under two key pairs each. It sets LOGIN to 1, which
			// getlogindata, getlogin and checklogin.checkloginyn all test.
			SharedPreferences sp = getSharedPreferences("Login_Info", MODE_PRIVATE);
			SharedPreferences.Editor preEdt = sp.edit();
			// 儲存使用者資料
			preEdt.putString("userkey1", uk1);
			preEdt.putString("userkey2", uk2);
			preEdt.putString("username", us);
			preEdt.putString("passwd", ps);
			preEdt.putString("Account", us);
			preEdt.putString("Password", ps);
			preEdt.putString("NAME", name);
			preEdt.putString("Userid", uid);
			preEdt.putString("BIRTHDAY", bd);
			preEdt.putString("MAIL", mail);
			preEdt.putString("GetPaper", GetPaper);
			preEdt.putInt("LOGIN", 1);
			// commit writes synchronously, so the stored values can be read as soon as this call
			// returns to the page.
			preEdt.commit();
		}

		// 取得登入資料
		public String getlogindata(String name) {
			SharedPreferences sp = getSharedPreferences("Login_Info", MODE_PRIVATE);

			// Returns "" for a missing key, for a user who is not logged in, and for a page off
			// the login host alike.
			if (ownpage() && sp.getInt("LOGIN", 0) == 1) {
				return sp.getString(name, "");
			} else
				return "";
		}

		// 清除登入資料
		public void clearlogindata() {
			SharedPreferences sp = getSharedPreferences("Login_Info", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// Clearing also removes LOGIN, so every later login check reports logged out.
			editor.clear();
			editor.commit();
		}

		// 取得已登入的使用者id
		public String getlogin() {
			SharedPreferences sp = getSharedPreferences("Login_Info", MODE_PRIVATE);
			if (ownpage() && sp.getInt("LOGIN", 0) == 1)
				return sp.getString("Userid", "");
			else
				return "";
		}

		// 切換至登入頁面
		public void CallbackAndroid(String returnv, String returnv2) {
			// Both arguments are ignored. loadUrl is posted because it must run on the main
			// thread.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl("javascript:jQM_Trans('Member_Login.aspx');");
				}
			});
		}

		// 執行js指令
		public void gogo() {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl("javascript:handleBackButton();");
				}
			});
		}

		// 取得android版號
		public int getAndroidVerI() {
			// Returns the integer API level, while getAndroidVer returns the release string.
			return Build.VERSION.SDK_INT;
		}

		// 取得android版號
		public String getAndroidVer() {
			return Build.VERSION.RELEASE;
		}

		// 定位，回傳「緯度,經度」，沒有已知位置時回傳空字串
		public String getLaLo() {
			Location location = myLocate();
			if (location == null)
				return "";
			// Joins the two doubles with a comma, for example "25.03,121.56".
			return location.getLatitude() + "," + location.getLongitude();// 經緯度的double型態
		}

		/**
		 * First reads the last known fix from the best enabled low-power, coarse provider. Only
		 * when that exists does it ask for the best fine-accuracy provider and prefer that
		 * provider's fix. It returns null when no fix is known.
		 */
		public Location myLocate() {
			// 取得系統定位服務
			LocationManager mgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Location location = null;
			// 使用Criteria物件決定提供者
			Criteria criteria = new Criteria();
			// 設定較低的電力需求
			criteria.setPowerRequirement(Criteria.POWER_LOW);
			// 設定較低的精確度
			criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			// 自動選擇的最適合提供者
			String best = mgr.getBestProvider(criteria, true);
			Log.i("Provider", String.valueOf(best));
			// An exception here, such as a null provider name when none is enabled or missing
			// location permission, leaves location null.
			try {
				// 取得上一次的已知位置
				location = mgr.getLastKnownLocation(best);

			} catch (Exception e) {
				e.printStackTrace();
			}
			if (location != null) {
				// 第二次則是採用較高精確度的提供者
				Criteria criteria2 = new Criteria();
				criteria2.setAccuracy(Criteria.ACCURACY_FINE);
				best = mgr.getBestProvider(criteria2, true);
				// 取得上一次的已知位置，沒有時保留第一次的位置
				Location fine = best == null ? null : mgr.getLastKnownLocation(best);
				if (fine != null)
					location = fine;
			}
			return location;

		}

		public void alert(final String title, final String callback,
				final String message, final String button) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					showAlertDialog(title, callback, message, button);
				}
			});
		}

		public void confirm(final String title, final String callback,
				final String message, final String button) {
			Log.i("YT", "call confirm");
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					showConfirmDialog(title, callback, message, button);
				}
			});
		}

		public void colosethisapp() {
			IsCloseApp = true;
			// Ends the whole process. IsCloseApp is set just before, and nothing in the shown code
			// reads it.
			System.exit(0);
		}

		public void exitApp() {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		public void backHistory() {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	// 按下按鍵
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean tmp = true;

		// 若是點選返回鍵(keyCode==4)則詢問是否離開
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the Exit confirmation instead of calling super, so the key does not close
			// the activity directly.
			Exit(mContext);
			tmp = false;
		} else
			tmp = super.onKeyDown(keyCode, event);
		return tmp;
	}

	/**
	 * context must be an Activity because "是" casts it to finish it. That button clears "SaveData"
	 * and "Select_Data" but leaves "Login_Info" untouched; "否" only dismisses.
	 */
	public static void Exit(final Context context) {
		new AlertDialog.Builder(context).setTitle("離開").setMessage("你要退出帳號管理了嗎?")
				.setNegativeButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences sp = context.getSharedPreferences(
								"SaveData", 0);
						SharedPreferences.Editor editor = sp.edit();
						editor.clear();
						editor.commit();

						SharedPreferences sp2 = context.getSharedPreferences(
								"Select_Data", 0);
						SharedPreferences.Editor editor2 = sp2.edit();
						editor2.clear();
						editor2.commit();
						((Activity) context).finish();
					}
				}).setPositiveButton("否", null).setCancelable(false).show();
		;
	}

}
