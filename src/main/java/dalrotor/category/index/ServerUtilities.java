package dalrotor.category.index;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

/**
 * Sends the push registration id to the backend.
 */
public final class ServerUtilities {

	/**
	 * Posts regId to DemoActivity.SERVER_URL; on a 2xx reply marks the id as on the server.
	 * @return whether the server took the id
	 */
	static boolean register(Context context, String regId) {
		try {
			HttpPost post = new HttpPost(DemoActivity.SERVER_URL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("regId", regId));
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = SingleHttpClient.get("HttpGetActivity").execute(post);
			// Reads the whole body so the connection goes back to the shared client's pool.
			EntityUtils.toString(response.getEntity());
			// Only 2xx counts. A 301 or 500 returns false and leaves the on-server flag as it was.
			if (response.getStatusLine().getStatusCode() / 100 != 2) {
				return false;
			}
			GCMRegistrar.setRegisteredOnServer(context, true);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
