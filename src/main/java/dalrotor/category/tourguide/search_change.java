/*
 * Lets the user pick a new city plus either a district or a landmark for a search, then hands the
 * choice back to the calling activity. onCreate reads the current numbers and a "type" from the
 * intent extras. It hides the widgets that type does not use and starts a background request that
 * fills the city spinner from a JSON list. Picking a city records it in shared preferences. When
 * the city's number is nonzero, its districts or landmarks are fetched on another thread into
 * fresh lists behind a new adapter. The change button returns the chosen numbers, names, lists and
 * keyword as the result, with type as the result code.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

//////更換
public class search_change extends Activity {
	Button back,change;
	Context mContext = this;
	/**
	 * mContext and mActivity both refer to this activity, for use inside the anonymous listeners
	 * and threads.
	 */
	Activity mActivity =this;

	TextView title,stitle,district_title,landmark_title,keyword_title;
	ImageView logo;

	/******空間**********/
	Spinner city,district,landmark;
	ArrayAdapter<String> city_adapter,district_adapter,landmark_adapter;
	/**
	 * Each name list runs parallel to its number list: the name at index i belongs to the entry
	 * whose number sits at index i, and index 0 is a placeholder with number 0.
	 */
	ArrayList<String> cityName,districtName,landmarkName;
	ArrayList<Integer> cityNo,districtNo,landmarkNo;
	EditText keyword;
	/******空間**********/

	/********傳遞*********/
	int cityNum=0,districtNum=0,landmarkNum=0;
	String cityNameS="",districtNameS="",landmarkNameS="";
	/**
	 * Set to 1 for the city layout and 2 for the landmark layout, left 0 for any other type
	 * string, and returned as the result code.
	 */
	int type;
	/********傳遞*********/

	/***********SharedPreferences*********/
	SharedPreferences sp;
	SharedPreferences.Editor sped;
	/**
	 * Spinner positions for the incoming numbers, set by the fetch threads. Each is the JSON index
	 * plus one because position 0 holds the placeholder, and each stays 0 when no fetched number
	 * matches.
	 */
	int pointCity=0,pointDistrict=0,pointLandmark=0;
	/***********SharedPreferences*********/	

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_search_change);
		back = (Button)this.findViewById(R.id.back);
		logo = (ImageView)this.findViewById(R.id.logo);
		title = (TextView)this.findViewById(R.id.title);
		stitle = (TextView)this.findViewById(R.id.textView1);
		city = (Spinner)this.findViewById(R.id.spinner1);
		district = (Spinner)this.findViewById(R.id.spinner2);
		landmark = (Spinner)this.findViewById(R.id.spinner3);
		change = (Button)this.findViewById(R.id.button1);
		keyword = (EditText)this.findViewById(R.id.editText1);

		/********TextView*******/
		district_title = (TextView)this.findViewById(R.id.textView3);
		landmark_title = (TextView)this.findViewById(R.id.TextView01);
		keyword_title = (TextView)this.findViewById(R.id.textView4);
		/********TextView*******/

		/**********傳遞參數*********/
		Bundle bunde= this.getIntent().getExtras();
		// getExtras and the "type" lookup are dereferenced directly, so the caller must supply
		// extras with a "type" string; a missing int key reads as 0.
		cityNum = bunde.getInt("cityno");
		districtNum = bunde.getInt("districtno");
		landmarkNum = bunde.getInt("landmarkno");
		/**********傳遞參數*********/
		if(bunde.getString("type").equals("city")){
			// City mode shows the city, district and keyword rows; the landmark row is hidden.
			landmark_title.setVisibility(View.GONE);
			landmark.setVisibility(View.GONE);
			type=1;
		}else if(bunde.getString("type").equals("landmark")){
			// Landmark mode shows only the city and landmark spinners.
			district_title.setVisibility(View.GONE);
			district.setVisibility(View.GONE);
			keyword_title.setVisibility(View.GONE);
			keyword.setVisibility(View.GONE);
			type=2;
		}
		title.setText("更換地點");

		/*************BUT************/
		logo.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v){
				finish();
			}
		});
		back.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v){
				finish();
			}
		});
		/*************BUT************/

		/*************網路***********/
		tools.ConnectionNetwork(mContext);
		/*************網路***********/

		/***********SharedPreferences*********/
		sp = getSharedPreferences("Select_Data", MODE_PRIVATE); 
		// The city listener writes the last chosen numbers here under
		// "cityno", "districtNo" and "landmarkNo".
		sped=sp.edit();
		/***********SharedPreferences*********/

		/***********更換結束*********/
		change.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v){
				// Number 0 is the placeholder, so no city has been chosen yet; the dialog keeps
				// this screen open.
				if(cityNum == 0){
					new AlertDialog.Builder(mContext)
					.setMessage("請選擇縣市")
					.setPositiveButton("知道了", null)
					.setCancelable(false)
					.show();
				} else {
					Intent intent = new Intent();
					Bundle carry = new Bundle();
					carry.putInt("cityno", cityNum);
					carry.putInt("districtno", districtNum);
					carry.putInt("landmarkno", landmarkNum);

					carry.putString("cityname", cityNameS);
					carry.putString("districtname", districtNameS);
					carry.putString("landmarkname", landmarkNameS);

					// The whole lists go back too, so the caller receives the same entries the
					// spinners showed, placeholders included.
					carry.putIntegerArrayList("citynoList", cityNo);
					carry.putIntegerArrayList("districtnoList", districtNo);
					carry.putIntegerArrayList("landmarknoList", landmarkNo);

					carry.putStringArrayList("citynameList", cityName);
					carry.putStringArrayList("districtnameList", districtName);
					carry.putStringArrayList("landmarknameList", landmarkName);


					if(keyword.getText().toString()!=null){
						carry.putString("search_keyword", keyword.getText().toString());
					}else{
						carry.putString("search_keyword", "");
					}

					// The result code is type, so the caller can tell which mode produced the
					// result.
					search_change.this.setResult(type,intent.putExtras(carry));	
					finish();
				}
			}
		});
		/***********更換結束*********/

		cityName = new ArrayList<String>();
		cityNo = new ArrayList<Integer>();
		districtName = new ArrayList<String>();
		districtNo = new ArrayList<Integer>();
		landmarkName = new ArrayList<String>();
		landmarkNo = new ArrayList<Integer>();
		
	
		// Each list starts with its placeholder at number 0, which keeps every fetched row one
		// position higher than its JSON index.
		cityName.add("請選擇縣市");
		cityNo.add(0);
		districtName.add("不限");
		districtNo.add(0);
		landmarkName.add("請選擇著名地標");
		landmarkNo.add(0);
		
		// The adapters wrap the lists themselves, so rows appended later appear once
		// notifyDataSetChanged runs.
		city_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,cityName);
		district_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,districtName);
		landmark_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,landmarkName);
		
		city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		district_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		landmark_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		city.setAdapter(city_adapter);
		district.setAdapter(district_adapter);
		landmark.setAdapter(landmark_adapter);
		
		// Fetches the city list off the UI thread, then returns to the UI thread to select the
		// incoming city and refresh the spinner.
		Thread cityThread= new Thread(new Runnable(){

			@Override
			public void run() {

				try{
					// The URL is the city string resource with Type=0 appended; the city listener
					// uses Type=1 for districts and Type=2 for landmarks, each followed by the
					// city number.
					String setting = getString(R.string.city)+"Type=0";

					HttpClient hc = new DefaultHttpClient();
					HttpPost hp = new HttpPost(setting);
					StringBuilder outputText = new StringBuilder();
					HttpResponse rp = hc.execute(hp);

					// On any other status, outputText stays empty, the JSON parse below throws,
					// and the catch leaves the list holding only its placeholder.
					if( rp.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
						BufferedReader br= new BufferedReader(new InputStreamReader(rp.getEntity().getContent(),"UTF8"));

						String ss= br.readLine();
						while( ss != null){
							outputText.append(ss);
							ss=br.readLine();
						}
					}

					// Expects an object whose "data" array holds objects with "Name" and "No".
					JSONObject jobj= new JSONObject(outputText.toString());

					JSONArray jarry= jobj.getJSONArray("data");

					for(int i=0; i< jarry.length(); i++ ){

						JSONObject sjobj= jarry.getJSONObject(i);
						cityName.add(sjobj.getString("Name"));
						cityNo.add(sjobj.getInt("No"));
						// Example: if the server returns numbers 5 and 7 and cityNum is 7, the
						// match is at i=1, so pointCity becomes 2, the row after the placeholder
						// and city 5.
						if(sjobj.getInt("No")==cityNum){
							pointCity=i+1;
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				// This runs even after a failed fetch, selecting position 0 in that case. A
				// changed selection lets the city listener load the matching districts or
				// landmarks.
				mActivity.runOnUiThread(new Runnable(){

					@Override
					public void run() {
						city.setSelection(pointCity);
						city_adapter.notifyDataSetChanged();	
					}

				});

			}

		});

		cityThread.start();
		
		/*********************地區*****************/

		city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				tools.ConnectionNetwork(mContext);
				// The chosen number is stored under "cityno" only when it differs from the one
				// stored there; cityNum and cityNameS follow every selection.
				if(sp.getInt("cityno", 0) != cityNo.get(arg2)){
					sped.putInt("cityno",  cityNo.get(arg2)).commit();
				}
				cityNum = cityNo.get(arg2);
				cityNameS = cityName.get(arg2);
				//更換
				final String cnourl=getString(R.string.city)+"Type=1&No="+cityNo.get(arg2);//地區

				// Picking the placeholder (number 0) fetches nothing, so the district or landmark
				// spinner keeps its previous lists.
				if(cityNo.get(arg2)!=0){
					// The mode is re-read from the extras on every pick; a type other than city or
					// landmark loads nothing here.
					if(bunde.getString("type").equals("city")){
						districtName = new ArrayList<String>();
						districtNo = new ArrayList<Integer>();
						districtName.add("不限");
						districtNo.add(0);
						// This runs off the UI thread because a network call on the main thread is
						// not allowed on Android. It appends into this selection's districtName,
						// which the new adapter is already holding; a later selection's lists
						// get no rows from it.
						final ArrayList<String> cityDistrictName = districtName;
						final ArrayList<Integer> cityDistrictNo = districtNo;
						Thread districtThread= new Thread(new Runnable(){
							public void run() {
								try{
									HttpClient hc = new DefaultHttpClient();
									HttpPost hp = new HttpPost(cnourl);
									StringBuilder outputText = new StringBuilder();
									HttpResponse rp = hc.execute(hp);

									if( rp.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
										BufferedReader br= new BufferedReader(new InputStreamReader(rp.getEntity().getContent(),"UTF8"));

										String ss= br.readLine();
										while( ss != null){
											outputText.append(ss);
											ss=br.readLine();
										}
									}

									// Same response format as the city list.
									JSONObject jobj2= new JSONObject(outputText.toString());

									JSONArray jarry2= jobj2.getJSONArray("data");

									for(int i=0; i< jarry2.length(); i++ ){

										JSONObject sjobj2= jarry2.getJSONObject(i);
										cityDistrictName.add(sjobj2.getString("Name"));
										cityDistrictNo.add(sjobj2.getInt("No"));
										// Same offset as for cities: a match at JSON index i sets
										// pointDistrict to i+1.
										if(sjobj2.getInt("No")==districtNum){
											pointDistrict=i+1;
										}

									}

								}catch(Exception e){
									e.printStackTrace();
								}
										
								// district_adapter is read when this runs, so it refreshes
								// whichever adapter the latest city pick installed.
								mActivity.runOnUiThread(new Runnable(){

									@Override
									public void run() {
										district_adapter.notifyDataSetChanged();										
									}
									
								});
								
							}
							
						});
						districtThread.start();
						// The new adapter wraps this pick's list, replacing the one built in
						// onCreate or by an earlier pick.
						district_adapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item,districtName);
						district_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						district.setSelection(pointDistrict);
						district.setAdapter(district_adapter);
						// A fresh listener is attached with each new adapter; it reads the
						// district fields, which now point at the lists this adapter shows.
						district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								tools.ConnectionNetwork(mContext);
								// arg2 indexes the fields districtNo and districtName, which the
								// latest city pick replaced, so the position matches the rows on
								// screen.
								districtNum = districtNo.get(arg2);
								districtNameS = districtName.get(arg2);
								// Unlike cityno, the district number is written on every
								// selection, including the placeholder 0.
								sped.putInt("districtNo",  districtNum).commit();
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}

						});
					}else if(bunde.getString("type").equals("landmark")){
						// Same flow as the district branch, using Type=2 and the landmark lists.
						final String landmarkurl=getString(R.string.city)+"Type=2&No="+cityNo.get(arg2);//地標
						landmarkName = new ArrayList<String>();
						landmarkNo = new ArrayList<Integer>();
						landmarkName.add("請選擇著名地標");
						landmarkNo.add(0);
						// As for districts, the thread fills only this selection's lists.
						final ArrayList<String> cityLandmarkName = landmarkName;
						final ArrayList<Integer> cityLandmarkNo = landmarkNo;
						Thread landmarkThread= new Thread(new Runnable(){
							public void run() {
								try{
									HttpClient hc = new DefaultHttpClient();
									HttpPost hp = new HttpPost(landmarkurl);
									StringBuilder outputText = new StringBuilder();
									HttpResponse rp = hc.execute(hp);

									if( rp.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
										BufferedReader br= new BufferedReader(new InputStreamReader(rp.getEntity().getContent(),"UTF8"));

										String ss= br.readLine();
										while( ss != null){
											outputText.append(ss);
											ss=br.readLine();
										}
									}

									JSONObject jobj2= new JSONObject(outputText.toString());

									JSONArray jarry2= jobj2.getJSONArray("data");

									for(int i=0; i< jarry2.length(); i++ ){

										JSONObject sjobj2= jarry2.getJSONObject(i);
										cityLandmarkName.add(sjobj2.getString("Name"));
										cityLandmarkNo.add(sjobj2.getInt("No"));
										if(sjobj2.getInt("No")==landmarkNum){
											// A match at JSON index i gives pointLandmark the
											// value i+1.
											pointLandmark=i+1;
										}

									}

								}catch(Exception e){
									e.printStackTrace();
								}
										
								mActivity.runOnUiThread(new Runnable(){

									@Override
									public void run() {
										// Like the district refresh, this reads the
										// landmark_adapter field at run time.
										landmark_adapter.notifyDataSetChanged();										
									}
									
								});
								
							}
							
						});
						landmarkThread.start();
						landmark_adapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item,landmarkName);
						landmark_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						landmark.setSelection(pointLandmark);
						landmark.setAdapter(landmark_adapter);
						landmark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								tools.ConnectionNetwork(mContext);
								// landmarkNo and landmarkName here are the lists the latest city
								// pick installed, so arg2 lines up with the visible rows.
								landmarkNum = landmarkNo.get(arg2);
								landmarkNameS = landmarkName.get(arg2);
								// Written on every selection, even when the number is the
								// placeholder 0.
								sped.putInt("landmarkNo",  landmarkNum).commit();
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}

						});
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
			
		});
	}

}
