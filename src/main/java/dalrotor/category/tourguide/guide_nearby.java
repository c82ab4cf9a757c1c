/*
 * Shows how many places of each of 15 categories lie within a distance picked from a spinner
 * around the device's position, and opens a map for a tapped category. The position comes from the
 * last known GPS or network fix and then from live updates. Each spinner pick or new fix starts a
 * background thread that posts the distance code and coordinates to the server, counts the reply's
 * entries into HttpTypeNum and swaps in a new grid adapter on the UI thread. HttpTypeNum, TypeNo
 * and the grid share one index, so cell i shows the count for category TypeNo[i].
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class guide_nearby extends Activity implements LocationListener{
	ImageView logo;
	TextView title;
	Button back; 
	GridView GridTypeView;
	Spinner distanceSelect;
	JSONArray typeData =new JSONArray();
	Context mContext=this;
	private LocationManager locationManager;
	/**
	 * Both coordinates stay 0 until a fix is read, and a load before then queries at 0,0.
	 */
	private double latitude=0, longitude;
	guide_nearby_BaseAdapter adapterlist;
	LatLng locate;
	private LocationListener locationListener;
	private int disPositioin;
	/**
	 * Spinner labels, parallel to the server distance codes in Dislunch: position 0 sends Dis=5,
	 * and position 3 sends Dis=4.
	 */
	private String[] lunch = { "200公尺", "500公尺", "800公尺","1公里", "2公里", "5公里", "10公里" };
	private int[] Dislunch = { 5,6,7,4,3,2,1 };
	ListItem selectedItem = new ListItem();
	/**
	 * Same numbers as the dialog adapter's AllNo without its leading select-all 0, so grid
	 * position p is dialog row p+1.
	 */
	public int[] TypeNo=new int[]{244,5,998,243,239,240,219,200,189,213,232,303,203,199,198};
	private HttpClient hc;
	private int[] HttpTypeNum =new int[15];
	ListItem item1 = new ListItem();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.guide_nearby);
		GridTypeView = (GridView)findViewById(R.id.GridTypeView);
		distanceSelect = (Spinner)findViewById(R.id.distanceSelect);  
		back = (Button) findViewById(R.id.back);
		logo = (ImageView) findViewById(R.id.logo);
		title = (TextView) findViewById(R.id.title); 
		title.setText("我要查詢附近的資料");


		logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		back.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				finish();
			}
		});
		tools.ConnectionNetwork(mContext);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_layout, lunch);
		adapter.setDropDownViewResource(android.R.layout.select_dialog_item);
		distanceSelect.setAdapter(adapter);		
		// With no fix yet this is null, and the coordinates keep their defaults.
		locate = getLocation(); 
		if (locate != null) {
			latitude = locate.latitude;
			longitude = locate.longitude;
		}
		// The first adapter shows all-zero counts until a load finishes.
		adapterlist = new guide_nearby_BaseAdapter(this,HttpTypeNum);
		GridTypeView.setAdapter(adapterlist);
		GridTypeView.setClickable(true);
		GridTypeView.setOnItemClickListener(mMessageClickedHandler);
		// Android also reports the spinner's initial selection, which starts the first load.
		distanceSelect.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView adapterView, View view,int position, long id) {
						tools.ConnectionNetwork(mContext);
						disPositioin=position;
						new Thread(TypeloadRun).start();
					}
					public void onNothingSelected(AdapterView arg0) {}
				}); 
	}

	/**
	 * Network work runs off the UI thread, one load at a time; the adapter is rebuilt on the UI
	 * thread from the fresh array.
	 */
	Runnable TypeloadRun = new Runnable() {
		@Override
		public synchronized void run() {
			// A fresh zeroed array on each run means categories missing from the reply show 0
			// rather than an older count.
			HttpTypeNum = new int[15];
			getTypeData(latitude,longitude,disPositioin);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapterlist = new guide_nearby_BaseAdapter(mContext,HttpTypeNum);
					GridTypeView.setAdapter(adapterlist);
					adapterlist.notifyDataSetChanged();	
				}
			});	
		}
	};

	public void getTypeData(double latitude,double longitude,int disPosition){
		try {
			hc = new DefaultHttpClient();
			// The query is carried in the URL, appended to the guide string resource; with spinner
			// position 4 it ends in Dis=3&LA=<lat>&LO=<lon>&Type=2.
			HttpPost post = new HttpPost(getString(R.string.guide) + "Dis="+Dislunch[disPosition]+"&LA="+latitude+"&LO="+longitude+"&Type=2");			
			HttpResponse rp = null;
			StringBuilder sb = new StringBuilder();			
			rp = hc.execute(post);
			// A non-200 reply leaves the buffer empty, so parsing it throws. The catch below logs
			// the error and every count stays 0.
			if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(rp.getEntity().getContent(),"UTF8"));
				String s = reader.readLine();
				while (s != null) {
					sb.append(s);
					s = reader.readLine();
				}
				reader.close();
			}
			JSONObject json = new JSONObject(sb.toString());	

			// A reply without a data array also yields all zeros.
			try {typeData = json.getJSONArray("data");}
			catch (Exception e) {typeData = new JSONArray(); e.printStackTrace();}
			for(int i=0;i<typeData.length();i++){					
				JSONObject myObject = typeData.getJSONObject(i);
				int mytpye=myObject.getInt("MainClass");
				// Maps each MainClass to its TypeNo index. Unknown classes are skipped, and a
				// repeated class keeps its last Amount.
				switch (mytpye) {
				case 244:
					HttpTypeNum[0]=myObject.getInt("Amount");
					break;
				case 5:
					HttpTypeNum[1]=myObject.getInt("Amount");
					break;
				case 998:
					HttpTypeNum[2]=myObject.getInt("Amount");
					break;
				case 243:
					HttpTypeNum[3]=myObject.getInt("Amount");
					break;
				case 239:
					HttpTypeNum[4]=myObject.getInt("Amount");
					break;
				case 240:
					HttpTypeNum[5]=myObject.getInt("Amount");
					break;
				case 219:
					HttpTypeNum[6]=myObject.getInt("Amount");
					break;
				case 200:
					HttpTypeNum[7]=myObject.getInt("Amount");
					break;
				case 189:
					HttpTypeNum[8]=myObject.getInt("Amount");
					break;
				case 213:
					HttpTypeNum[9]=myObject.getInt("Amount");
					break;
				case 232:
					HttpTypeNum[10]=myObject.getInt("Amount");
					break;
				case 303:
					HttpTypeNum[11]=myObject.getInt("Amount");
					break;
				case 203:
					HttpTypeNum[12]=myObject.getInt("Amount");
					break;
				case 199:
					HttpTypeNum[13]=myObject.getInt("Amount");
					break;
				case 198:
					HttpTypeNum[14]=myObject.getInt("Amount");
					break;
				default:
					break;
				}

			}					
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whether or not the request or the parsing failed, releasing the client's
			// connections.
			hc.getConnectionManager().shutdown();
		}	
	}

	private AdapterView.OnItemClickListener mMessageClickedHandler = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView parent, View v, int position, long id) {

			// Replaces any earlier selection with just this category, stored at position+1 because
			// the dialog adapter's row 0 is select-all.
			ListItem.trash.clear();
			ListItem.touchtype.clear();
			ListItem.touchtype.put(position+1, TypeNo[position]);
			ListItem.trash.put(position+1, true);

			// A category with a zero count opens nothing, though the selection above is still
			// reset.
			if (HttpTypeNum[position] != 0) {
				Bundle bunde = new Bundle();
				// The spinner index is passed here, not the Dis code.
				bunde.putInt("disSelect", disPositioin);
				bunde.putIntArray("TypeNo", new int[]{TypeNo[position]});
				tools.progress(mContext);
				startActivity(new Intent(mContext, guide_map.class).putExtras(bunde));
			}
		}
	};

	// Uses the newer of the last GPS and network fixes, falling back to network.
	public LatLng getLocation() {		
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		String provider = "gps";
		// Either fix may be null, for example when that provider has never produced one.
		Location loc=locationManager.getLastKnownLocation(provider);
		Location loc2=locationManager.getLastKnownLocation("network");
		if (loc != null && loc2 != null) {
			// Of two fixes, the one with the larger timestamp wins, and a tie goes to network.
			if (loc.getTime() > loc2.getTime()) {
				provider = "gps";
				loc = locationManager.getLastKnownLocation(provider);
			} else {
				provider = "network";
				loc = locationManager.getLastKnownLocation(provider);
			}
		}if (loc == null) {
			provider = "network";
			loc = locationManager.getLastKnownLocation(provider);
		}
		LatLng latlng = null;
		// Registers this activity for updates on the chosen provider when that provider is on (a
		// provider that is off answers at once with onProviderDisabled, which calls this again);
		// onPause unregisters it and onResume registers it again.
		if (locationManager.isProviderEnabled(provider)) {
			locationManager.requestLocationUpdates(provider, 0, 0, this);
		}
		// A null fix throws here; the exception is caught and null is returned.
		try {
			Double latitude = loc.getLatitude();
			Double longitude = loc.getLongitude();
			latlng = new LatLng(latitude, longitude);
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
			return latlng;
		}

	@Override
	public void onLocationChanged(Location arg0) {
		String provider = "gps";
		// Uses the delivered fix; the last network fix is only a fallback should none come.
		Location loc=arg0;
		if (loc != null) {
			loc.getTime();
		} if (loc == null) {
			provider = "network";
			loc=locationManager.getLastKnownLocation(provider);
		}
		
		// Each fix overwrites the coordinates and starts a reload. With 0 ms and 0 m thresholds,
		// every fix the provider delivers does so.
		latitude =loc.getLatitude();
		longitude = loc.getLongitude();
		new Thread(TypeloadRun).start();		
	}

	@Override
	public void onProviderDisabled(String provider) {
		// The position returned is discarded; the coordinates change only when onLocationChanged
		// runs.
		getLocation();
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		getLocation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		locationManager.removeUpdates(this);
	}

}
