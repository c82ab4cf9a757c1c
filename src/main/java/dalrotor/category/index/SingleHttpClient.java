package dalrotor.category.index;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * One HttpClient for the whole app, on a thread-safe connection manager so that several threads
 * may use it together. The user agent is the one the first caller gives.
 */
public class SingleHttpClient {
	private static HttpClient client;

	/**
	 * Synchronized so that two first callers cannot build two clients. The userAgent of later
	 * callers is ignored.
	 */
	public static synchronized HttpClient get(String userAgent) {
		if (client == null) {
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setUserAgent(params, userAgent);
			SchemeRegistry registry = new SchemeRegistry();
			// The default ports are 80 for plain http and 443 for https.
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
			client = new DefaultHttpClient(manager, params);
		}
		return client;
	}
}
