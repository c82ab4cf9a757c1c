package dalrotor.utils.tools;

import org.apache.http.client.HttpClient;

import dalrotor.category.index.SingleHttpClient;

/**
 * The shared, thread-safe HttpClient of the app, for the map screens.
 */
public class HttpClientHelper {
	public static HttpClient getHttpClient() {
		// This user agent only applies if this call creates the shared client.
		return SingleHttpClient.get("HttpClientHelper");
	}
}
