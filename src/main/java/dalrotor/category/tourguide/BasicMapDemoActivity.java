/*
 * Shows a Google map and fills it with places fetched over HTTP. Once setUpMapIfNeeded obtains
 * mMap, setUpMap shows a progress dialog and starts a background thread that runs Maprunnable.
 * That thread calls doGetWithRetry and sends the response text to handler inside a Message. The
 * handler parses the response, adds one marker per entry and moves the camera to the first entry.
 * mMap is the state they all share, and the fetch starts only once mMap is first obtained.
 */
package dalrotor.category.tourguide;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dalrotor.category.index.R;
import dalrotor.utils.tools.HttpClientHelper;

import java.io.IOException;

import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicMapDemoActivity extends FragmentActivity {
	private GoogleMap mMap;
	private ProgressDialog progress;
	private final static String TAG = "MAP";
	
	/**
	 * Built when the activity is constructed, so handleMessage runs on that thread's looper. It
	 * expects "value" to hold {"data":[{La,Lo,Name,Addr},...]}. A failed fetch sends an empty
	 * string, so the JSONObject constructor throws JSONException, which is printed and leaves no
	 * markers.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String val=msg.getData().getString("value");
			try{
				JSONArray jsonArray=new JSONObject(val).getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject dataObject=jsonArray.getJSONObject(i);
					AddMarker(new LatLng(dataObject.getDouble("La"),dataObject.getDouble("Lo")), dataObject.getString("Name"), dataObject.getString("Addr"), false, true, "");
					// Only entry 0 moves the camera, so the view centres on the first place while
					// later entries only add markers.
					if(i==0)
						cameraFocus(dataObject.getDouble("La"), dataObject.getDouble("Lo"));
				}
			}catch(JSONException e){e.printStackTrace();}
		}
	};
	/**
	 * Runs on its own thread. If the fetch throws, the error is logged and response stays empty,
	 * so a message is still sent and the dialog is still dismissed.
	 */
	private Runnable Maprunnable=new Runnable(){
		@Override
		public void run() {
			try{
				String response = "";
				try{
					response = doGetWithRetry("http://webapp.tourinfo.example/guide_v2/Ajax_Json_Guide.aspx?Type=0&City=18&Star=&Hits=&Class=244&Start=0");
				}catch(Exception e){
					Log.e("Map", "不幸的事發生了"+e.toString());
				}		
				// The response reaches the handler only through this bundle, under the same
				// "value" key the handler reads.
				Message msg=new Message();
				Bundle data=new Bundle();
				data.putString("value", response);
				msg.setData(data);
				handler.sendMessage(msg);
				progress.dismiss();
			}catch (Exception e){
	            e.printStackTrace();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basic_demo);
		setUpMapIfNeeded();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setUpMapIfNeeded();
	}
	
	/**
	 * The null check lets onCreate and onResume both call this with no repeated work. If getMap
	 * yields null, mMap stays null and the next onResume tries again.
	 */
	private void setUpMapIfNeeded() {
		if (mMap == null) {
			mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
			if (mMap != null) {
				setUpMap();
			}
		}
	}
	
	private void setUpMap() {
		mMap.addMarker(new MarkerOptions().position(new LatLng(0, 0)).title("Marker"));
		
		// progress must be set before the thread starts, because Maprunnable dismisses it.
		progress=ProgressDialog.show(this, "說明", "資料載入中", true);
		new Thread(Maprunnable).start();
	}
	
	/**
	 * Builds a marker from Position, Title and Snippet and adds it to mMap, so it may be called
	 * only after mMap is set.
	 */
	private void AddMarker(LatLng Position,String Title,String Snippet,Boolean Draggable,Boolean Visible,String Anchor){
		MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet);
		mMap.addMarker(userIndicator);
	}
	
	private void cameraFocus(double lat,double lng){
			CameraPosition camPosition = new CameraPosition.Builder()
				.target(new LatLng(lat, lng))	//設置中心點經緯度
				.zoom(13)
				.build();	//移動地圖鏡頭
			// Animates to the given point at zoom 13 instead of jumping there.
			mMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPosition));
	}
	/**
	 * Trace: attempt 1 fails and current becomes 1, which is below 3, so the loop continues.
	 * Attempt 2 does the same. When attempt 3 fails, current is 3, so the error is logged and
	 * rethrown. doGet is therefore called at most three times. The final return null is reached
	 * only if retry is 0 or less.
	 */
	private String doGetWithRetry(String url) throws Exception {
		// 設置重試次數
		int retry = 3, current = 0;
		while (current < retry) {
			try {
				current++;
				return doGet(url);
			} catch (IOException e) {
				Log.e(TAG, current + ".網路發生錯誤 - " + e.getMessage());
				if (current < retry) {
					continue;
				}
				Log.e(TAG, "重試失敗");
				throw e;
			} catch (Exception e) {
				Log.e(TAG, current + ".發生未知的錯誤 - " + e.getMessage());
				if (current < retry) {
					continue;
				}
				Log.e(TAG, "重試失敗");
				throw e;
			}
		}
		return null;

	}
	private String doGet(String url) throws IOException {
		org.apache.http.client.HttpClient client = HttpClientHelper.getHttpClient();
		org.apache.http.client.methods.HttpGet request = new org.apache.http.client.methods.HttpGet(url);
		HttpParams params = request.getParams();
		// Limits in milliseconds: 1000 to get a connection from the manager, 5000 to connect, and
		// 10000 to wait for socket data.
		ConnManagerParams.setTimeout(params, 1000);
		org.apache.http.params.HttpConnectionParams.setConnectionTimeout(params, 5000);
		org.apache.http.params.HttpConnectionParams.setSoTimeout(params, 10000);

		// BasicResponseHandler returns the body as a String. For a status of 300 or above it
		// throws HttpResponseException, an IOException, which doGetWithRetry counts as a failed
		// attempt.
		org.apache.http.client.ResponseHandler<String> mResponseHandler = new org.apache.http.impl.client.BasicResponseHandler();
		return client.execute(request, mResponseHandler);

	}
}
