/*
 * Home screen of the guide. Three buttons show a progress indicator from tools and then open the
 * nearby, search and phone-list screens. The header image is chosen by the current month.
 * weatherInfo fetches a JSON list of weather locations and starts a Timer that shows the next
 * entry every 3 seconds, posting each update through mHandler. Without a network the timer is
 * stopped, and the panel shows a message with a tap-to-retry line. onPause stops the timer and
 * onResume fetches again. mTimer, mTimerTask and the index c carry over from one fetch to the
 * next.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Guide_main extends Activity {

	Button back;
	Button nearme, search;
	Button tmpdata;
	ImageView photo, weather;
	Timer mTimer;
	TimerTask mTimerTask;

	Context mContext = this;
	
	TextView temperature,temperature_range,temperature_locate,temperature_update;
	TextView	title;
	ImageView	logo;
	
	/**
	 * Indexed by Date.getMonth, which gives 0 for January through 11 for December, so the order
	 * must follow the months.
	 */
	int[] indexPhoto={
			R.drawable.index_january,
			R.drawable.index_february,
			R.drawable.index_march,
			R.drawable.index_april,
			R.drawable.index_may,
			R.drawable.index_june,
			R.drawable.index_july,
			R.drawable.index_august,
			R.drawable.index_september,
			R.drawable.index_october,
			R.drawable.index_november,
			R.drawable.index_december
		};
	
	/**
	 * Paired by index with weatherPic: the icon name at weatherPic[i] is shown as indexWeather[i].
	 * Both arrays have 13 entries and must stay in the same order.
	 */
	int[] indexWeather={
			R.drawable.weather01,
			R.drawable.weather02,
			R.drawable.weather03,
			R.drawable.weather04,
			R.drawable.weather05,
			R.drawable.weather06,
			R.drawable.weather07,
			R.drawable.weather08,
			R.drawable.weather09,
			R.drawable.weather11,
			R.drawable.weather17,
			R.drawable.weather18,
			R.drawable.weather19
	};
	
	/**
	 * Compared with each entry's "Icon" string. For example, "11.png" matches index 9 and shows
	 * weather11.
	 */
	String[] weatherPic={
			"01.png",
			"02.png",
			"03.png",
			"04.png",
			"05.png",
			"06.png",
			"07.png",
			"08.png",
			"09.png",
			"11.png",
			"17.png",
			"18.png",
			"19.png"
			
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_main_new);

		nearme = (Button) findViewById(R.id.button1);
		search = (Button) findViewById(R.id.button2);
		tmpdata = (Button) findViewById(R.id.button3);
		photo = (ImageView) findViewById(R.id.imageView1);
		weather = (ImageView) findViewById(R.id.imageView2);
		temperature=(TextView)findViewById(R.id.textView3);
		temperature_range=(TextView)findViewById(R.id.textView4);
		temperature_locate=(TextView)findViewById(R.id.textView5);
		temperature_update=(TextView)findViewById(R.id.textView6);
		back = (Button) findViewById(R.id.back);
		logo = (ImageView)findViewById(R.id.logo);
		title = (TextView)findViewById(R.id.title);
		 
		back.setVisibility(Button.GONE);
		
		nearme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tools.progress(mContext);
				startActivity(new Intent(mContext, guide_nearby.class));
			}
		});

		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tools.progress(mContext);
				startActivity(new Intent(mContext, location_search.class));
			}
		});

		Calendar cal=Calendar.getInstance();
		// Example: any day in March gives month 2, which shows index_march.
		photo.setImageDrawable(getResources().getDrawable(indexPhoto[cal.getTime().getMonth()]));
		// Tapping the update line fetches again with no delay. This is also how the user retries
		// after the no-connection message.
		temperature_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				weatherInfo(0);
			}
		});
		
		tmpdata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tools.progress(mContext);
				startActivity(new Intent(mContext, phonetmp_listview.class));
			}
		});
		
		weatherInfo(0);
	}
	
	/**
	 * time1 is the delay in milliseconds before the first display tick. The HTTP request itself
	 * runs in the calling thread inside this method; only the display is deferred.
	 */
	private void weatherInfo(int time1){
		if (tools.ConnectionNetwork_nodialog(mContext)){
			weather.setVisibility(View.VISIBLE);
			temperature_range.setVisibility(View.VISIBLE);
			temperature_locate.setVisibility(View.VISIBLE);
			StringBuilder builder = new StringBuilder();
			HttpClient hc = new DefaultHttpClient();
			HttpPost post = new HttpPost(getString(R.string.guide_weather));
			try {
				HttpResponse rp = hc.execute(post);
	
				// On a non-200 status nothing is parsed, and a timer from an earlier call keeps
				// cycling through the old list.
				if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					BufferedReader reader = new BufferedReader(new InputStreamReader(rp.getEntity().getContent(), "UTF8"));
					String next = reader.readLine();
					while (next != null) {
						builder.append(next);
						next = reader.readLine();
					}
					reader.close();
					
					// Expects {"data":[{Icon,Temperature,Temperature2,Name,Update},...]}. final
					// lets the timer task read this list.
					final JSONArray	weatherArray=new JSONObject(builder.toString()).getJSONArray("data");
					
	
					// A timer from an earlier call is cancelled first, so only one timer runs.
					if (mTimer != null) {
						mTimer.cancel();
					}
					mTimer = new Timer();
					mTimerTask = new TimerTask() {
						@Override
						public void run() {
							// TimerTask runs on the Timer's own thread, so view changes are posted
							// to mHandler, which was created with the activity.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									try {
										// c wraps to 0 after the last entry (or past it, when a
										// refreshed list is shorter), so the locations repeat in a
										// loop. If the array is empty, getJSONObject throws and is
										// caught.
										if(c>=weatherArray.length())
											c=0;
										// If no name in weatherPic matches, the previous icon
										// stays on screen.
										for(int i=0;i<weatherPic.length;i++){
											
											if(weatherArray.getJSONObject(c).getString("Icon").equals(weatherPic[i])){
												weather.setImageDrawable(mContext.getResources().getDrawable(indexWeather[i]));
												
											}
										}
										temperature.setText(weatherArray.getJSONObject(c).getString("Temperature"));
										temperature.setTextSize(50);
										temperature_range.setText(weatherArray.getJSONObject(c).getString("Temperature2"));
										temperature_locate.setText(weatherArray.getJSONObject(c).getString("Name"));
										temperature_update.setText(weatherArray.getJSONObject(c).getString("Update"));
										// Example: with 4 entries, ticks show 0, 1, 2 and 3; c
										// then becomes 4 and wraps to 0 on the next tick. c is
										// never reset, so a new list starts from the old position.
										c++;
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});
						}
					};
					// The first tick comes after time1 ms, then one tick every 3000 ms.
					mTimer.schedule(mTimerTask, time1, 3000);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on success and on failure, shutting down this call's connection manager.
				ClientConnectionManager mManager = hc.getConnectionManager();
				mManager.closeExpiredConnections();
				mManager.shutdown();
			}
		}else{
			//有預約的ShedulingTask取消
			if (mTimer != null) {
				mTimer.cancel();
				mTimer=null;
			}
			if (mTimerTask != null) {
				mTimerTask.cancel();
				mTimerTask=null;
			}
			
			// Offline layout: the temperature line shows a no-connection message and the update
			// line becomes a refresh prompt, which its click listener turns into a retry.
			weather.setVisibility(View.GONE);
			temperature.setTextSize(20);
			temperature.setText("偵測不到網路連線");
			temperature_range.setVisibility(View.GONE);
			temperature_locate.setVisibility(View.GONE);
			temperature_update.setText("重新整理");
		}
	}

	/**
	 * Created during field initialization with the activity, so posted runnables run on that
	 * thread. c is the index of the next weather entry to show.
	 */
	Handler mHandler = new Handler(); 
	int c=0;
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops ticks while the screen is not shown, so no updates are posted to a paused
		// activity.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer=null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask=null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Cancelled here as well because weatherInfo replaces the timer only on a 200 response.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer=null;
		}
		// On first launch, onCreate and onResume both fetch; this call's timer, whose first tick
		// comes after 5000 ms, replaces the one onCreate started.
		weatherInfo(5000);
	}

}
