/*
 * Opens the given page in an in-app WebView with JavaScript on.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dalrotor.category.index.R;

/**
 * Shows the page of the String extra "myUrl".
 */
public class guide_webview extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_webview);
		WebView mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links the page follows load in this WebView instead of an
		// outside browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getIntent().getStringExtra("myUrl"));
	}
}
