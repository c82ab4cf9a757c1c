package dalrotor.utils.tools;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import dalrotor.category.index.SingleHttpClient;
import dalrotor.category.index.top_layout;

/**
 * Helpers shared by the tour-guide screens.
 */
public class tools {

	/**
	 * 公版進度條: shows a spinner that closes itself a second later.
	 */
	public static void progress(Context context) {
		final ProgressDialog dialog = ProgressDialog.show(context, "", "讀取中...", true, false);
		// new Handler() binds to the calling thread's Looper, so call this from the main thread.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// The dialog may already have been dismissed elsewhere.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}, 1000);
	}

	/** 檢查網路狀態, with the no-network dialog when offline. */
	public static boolean ConnectionNetwork(Context c) {
		return top_layout.ConnectionNetwork(c);
	}

	/** 檢查網路狀態, without a dialog. */
	public static boolean ConnectionNetwork_nodialog(Context c) {
		return top_layout.OnlyCheckConnectionNetwork(c);
	}

	/**
	 * Fetches url and parses its reply as UTF-8 JSON; a failed fetch throws JSONException too.
	 */
	public static JSONObject getJSON_UTF8(Activity act, String url) throws JSONException {
		try {
			// This blocks on the network, which Android refuses on the main thread.
			HttpResponse response = SingleHttpClient.get("tools").execute(new HttpGet(url));
			return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		} catch (java.io.IOException e) {
			// Wrapped so that callers handle a single exception type.
			throw new JSONException(e.toString());
		}
	}

	/** A count shortened by thousands: 950 stays "950", 1234 gives "1.2K", 12000 gives "12K". */
	public static String thousandK(int count) {
		// Negative counts are returned unchanged.
		if (count < 1000) {
			return String.valueOf(count);
		}
		// Locale.US keeps '.' so the ".0" test works. For example, 2000 gives "2.0" then "2K", and
		// 999999 gives "1000.0" then "1000K".
		String k = String.format(java.util.Locale.US, "%.1f", count / 1000.0);
		return (k.endsWith(".0") ? k.substring(0, k.length() - 2) : k) + "K";
	}
}
