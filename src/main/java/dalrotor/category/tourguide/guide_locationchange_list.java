/*
 * Lets the user pick a location again: a city, then either a district with an optional keyword or
 * a famous landmark. It starts from the selection and the lists handed over in the launching
 * intent's extras. onCreate reads those extras and finds the position of each passed number in its
 * list. It then fills three spinners and wires two radio buttons that act as a pair, showing
 * either the district spinner and keyword box or the landmark spinner. Picking a city can start
 * two background HTTP requests that rebuild the district and landmark lists, and their rows are
 * appended on the UI thread. The change button returns the choice, the keyword and all six lists
 * with RESULT_FIRST_USER.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class guide_locationchange_list extends Activity{
	/**
	 * Both hold this activity so the anonymous listeners and worker threads can reach it, as a
	 * Context for dialogs and adapters and as an Activity for runOnUiThread.
	 */
	Context mContext = this;
	Activity mActivity = this;
	Thread districtThread;
	
	Button back,//返回
		   change;
	ImageView logo;//小圖示
	TextView title,
			 stitle,
			 keyword_title;															
	Spinner city,//縣市/國家
			district,//區/城市
			landmark;//著名地標
	EditText keyword;//關鍵字
	RadioButton district_title,landmark_title;
	/**
	 * Numbers of the current city, district and landmark, taken from the extras and updated by the
	 * spinners; 0 means no choice, and the change button refuses to return while cityNum is 0.
	 */
	int type,
		cityNum = 0,//縣市
		districtNum = 0,//區/城市
		landmarkNum = 0;//著名地標
	
	/**
	 * Display names sent back with the result; Okey is the keyword shown in the box on entry, and
	 * the change button replaces it with the box's text or empties it, depending on the mode.
	 */
	String cityNameS = "",//縣市
   	       districtNameS ="",//區/城市
   	       landmarkNameS = "",//著名地標
   	       search_keyword = "",//搜尋關鍵字
		   Okey="";
	
	/**
	 * Name and number lists are parallel: a spinner position indexes both, so position 2 of
	 * districtName is the district numbered districtNo.get(2). The city listener replaces each
	 * pair together and starts each new list with a placeholder entry numbered 0.
	 */
	ArrayList<String> cityName,//縣市(所有)
				 districtName,//區/城市(所有)
				 landmarkName;//著名地標(所有)
	ArrayList<Integer> cityNo,//縣市(所有)
				  districtNo,//區/城市(所有)
				  landmarkNo;//著名地標(所有)
	
	ArrayAdapter<String> city_adapter,
						 district_adapter,
						 landmark_adapter;
	
	/**
	 * Preferences file "Select_Data": the listeners write "cityno", "districtNo" and "landmarkNo",
	 * and the city listener reads "cityno" back to tell whether the picked city differs from the
	 * stored one.
	 */
	SharedPreferences sp;
	SharedPreferences.Editor sped;
	
	/**
	 * Spinner positions of the passed numbers within their lists. A position above 0 is an earlier
	 * choice to select again, and it also tells the city listener to keep that list rather than
	 * fetch it again.
	 */
	int pointCity = 0,
		pointDistrict = 0,
		pointLandmark = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_locationchange_list);
		
		back = (Button)findViewById(R.id.back);
		logo = (ImageView)findViewById(R.id.logo);
		title = (TextView)findViewById(R.id.title);
		
		
		
		stitle = (TextView)findViewById(R.id.textView1);
		city = (Spinner)findViewById(R.id.spinner1);
		district = (Spinner)findViewById(R.id.spinner2);
		landmark = (Spinner)findViewById(R.id.spinner3);
		change = (Button)findViewById(R.id.button1);
		keyword = (EditText)findViewById(R.id.editText1);
		district_title = (RadioButton)findViewById(R.id.radioButton1);
		landmark_title = (RadioButton)findViewById(R.id.radioButton2);
		keyword_title = (TextView)findViewById(R.id.textView4);
		
		
		// Every key read here is expected in the extras, since the lists are used below without
		// null checks, starting with cityNo.size().
		Bundle bunde = this.getIntent().getExtras();
		cityNum = bunde.getInt("cityno");
		cityNameS = bunde.getString("cityname");
		districtNum = bunde.getInt("districtno");
		landmarkNum = bunde.getInt("landmarkno");
		cityNo = bunde.getIntegerArrayList("citynoList");
		districtNo = bunde.getIntegerArrayList("districtnoList");
		landmarkNo = bunde.getIntegerArrayList("landmarknoList");
		cityName = bunde.getStringArrayList("citynameList");
		districtName = bunde.getStringArrayList("districtnameList");
		landmarkName = bunde.getStringArrayList("landmarknameList");
		search_keyword = bunde.getString("search_keyword");
		Okey = bunde.getString("Okey");
		
		title.setText("重新設定地點");
		
		//logo快速鍵
    	logo.setOnClickListener(new View.OnClickListener(){
    		// The logo and the back button both close the screen without calling setResult, so the
    		// caller gets RESULT_CANCELED and keeps its old location.
    		public void onClick(View v)
    		{
    			finish();
    		}
    	});
	       	
		//返回按鈕
		back.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v)
			{
				finish();
			}
		});
    	
    	
    	Log.i("NON", bunde.getInt("cityno")+"__"+districtNum+"__"+landmarkNum);
    	
    	// Each loop keeps the last index whose number equals the passed one. For example, cityNo
    	// [0, 5, 7] with cityNum 7 gives pointCity 2; with no match the position stays 0, the
    	// first entry.
    	for(int r = 0 ; r < cityNo.size() ; r++)
    	{
    		if(cityNo.get(r) == cityNum)
    		{
    			Log.i("NON1", cityNo.get(r)+"__"+cityNum+"__"+r);
    			pointCity = r;
    		}
    	}
    	for(int r = 0 ; r < districtNo.size() ; r++)
    	{
    		if(districtNo.get(r) == districtNum)
    		{
    			Log.i("NON2", districtNo.get(r)+"__"+districtNum+"__"+r);
    			pointDistrict = r;
    		}
    	}
    	for(int r = 0 ; r < landmarkNo.size() ; r++)
    	{
    		if(landmarkNo.get(r) == landmarkNum)
    		{
    			Log.i("NON3", landmarkNo.get(r)+"__"+landmarkNum+"__"+r);
    			pointLandmark = r;
    		}
    	}
    	Log.i("NON", pointCity+"__"+pointDistrict+"__"+pointLandmark);
    	
    	keyword.setText(Okey);
		
		tools.ConnectionNetwork(mContext);
		
		sp = getSharedPreferences("Select_Data", Context.MODE_PRIVATE);
		sped = sp.edit();
		
		// A nonzero position means the caller had chosen a district or landmark, so that mode is
		// restored, with district winning when both are set. post defers the change until onCreate
		// has returned, when the listeners below are already registered.
		if(pointDistrict == 0 && pointLandmark == 0)
		{
			
		}
		else
		{
			if(pointDistrict != 0)
			{
				district_title.post(new Runnable(){
		            public void run(){
		            	landmark_title.setChecked(false);
						district_title.setChecked(true);
						district.setVisibility(View.VISIBLE);
						landmark.setVisibility(View.GONE);
						keyword.setVisibility(View.VISIBLE);
						keyword_title.setVisibility(View.VISIBLE);
		            }   
		        });
				
			}
			else if(pointLandmark != 0)
			{
				landmark_title.post(new Runnable(){
		            public void run(){
		            	landmark_title.setChecked(true);
						district_title.setChecked(false);
						district.setVisibility(View.GONE);
						landmark.setVisibility(View.VISIBLE);
						keyword.setVisibility(View.GONE);
						keyword_title.setVisibility(View.GONE);
		            }   
		        });
				
			}
			
		}
		
		//切換事件
		change.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
				// A city number of 0 cannot be returned, so a dialog asks for a city and the
				// screen stays open.
				if(cityNum == 0)
				{
					AlertDialog warning = new AlertDialog.Builder(mContext)
					.setMessage("請選擇縣市")
					.setPositiveButton("知道了", null)
					.setCancelable(false)
					.show();
				}
				else
				{
					Intent intent = new Intent();
					Bundle carry = new Bundle();
					
					carry.putInt("cityno", cityNum);
					carry.putString("cityname", cityNameS);
					
					// The radio mode decides what is cleared: district mode drops the landmark and
					// keeps the keyword, landmark mode drops the district and the keyword, and
					// with neither checked both are dropped. The reset names are the labels the
					// city listener gives to entry 0 of each list.
					if(district_title.isChecked() == true)
					{

						landmarkNum = 0;
						landmarkNameS = "請選擇著名地標";
						if(keyword.getText().toString() != null)
						{
							Okey = keyword.getText().toString();
						}
						else
						{
							Okey = "";
						}
								
					}
					else if(landmark_title.isChecked() == true)
					{

						districtNum = 0;
						districtNameS = "不限";

						Okey = "";
					}
					else
					{

						landmarkNum = 0;
						landmarkNameS = "請選擇著名地標";
						districtNum = 0;
						districtNameS = "不限";

						Okey = "";
					}

					// The lists go back as they now stand, so after a city change the caller
					// receives the freshly loaded district and landmark lists.
					carry.putInt("districtno", districtNum);
					carry.putInt("landmarkno", landmarkNum);
					carry.putString("districtname", districtNameS);
					carry.putString("landmarkname", landmarkNameS);
					carry.putString("search_keyword", Okey);
					carry.putIntegerArrayList("citynoList", cityNo);
					carry.putIntegerArrayList("districtnoList", districtNo);
					carry.putIntegerArrayList("landmarknoList", landmarkNo);
					carry.putStringArrayList("citynameList", cityName);
					carry.putStringArrayList("districtnameList", districtName);
					carry.putStringArrayList("landmarknameList", landmarkName);
					
					setResult( RESULT_FIRST_USER, intent.putExtras(carry) );
					finish();
				}
			}
		});
    	
		// The two listeners mirror each other so that only one spinner is visible, and the keyword
		// box follows the district spinner. Each calls setChecked on both buttons, which re-enters
		// the other listener. setChecked notifies only on a real state change, so the calls settle
		// after one round: checking district unchecks landmark, whose listener then finds both
		// buttons already as wanted.
		district_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) 
			{
				if(isChecked == true)
				{
					landmark_title.setChecked(false);
					district_title.setChecked(true);
					
					district.setVisibility(View.VISIBLE);
					landmark.setVisibility(View.GONE);
					keyword.setVisibility(View.VISIBLE);
					keyword_title.setVisibility(View.VISIBLE);
				}
				else
				{
					landmark_title.setChecked(true);
					district_title.setChecked(false);
					
					district.setVisibility(View.GONE);
					landmark.setVisibility(View.VISIBLE);
					keyword.setVisibility(View.GONE);
					keyword_title.setVisibility(View.GONE);
				}
				
			}
		});
		landmark_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) 
			{
				if(isChecked == true)
				{
					landmark_title.setChecked(true);
					district_title.setChecked(false);
					
					district.setVisibility(View.GONE);
					landmark.setVisibility(View.VISIBLE);
					keyword.setVisibility(View.GONE);
					keyword_title.setVisibility(View.GONE);
				}
				else
				{
					landmark_title.setChecked(false);
					district_title.setChecked(true);
					
					district.setVisibility(View.VISIBLE);
					landmark.setVisibility(View.GONE);
					keyword.setVisibility(View.VISIBLE);
					keyword_title.setVisibility(View.VISIBLE);
				}
			}
		});
    	
    	//初始化ArrayAdapter
		city_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, cityName);
		district_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, districtName);
		landmark_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, landmarkName);
		city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		district_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		landmark_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	city.setAdapter(city_adapter);
    	district.setAdapter(district_adapter);
    	landmark.setAdapter(landmark_adapter);
		
    	// The selection is set before the listener below is attached. A Spinner still reports its
    	// selection to onItemSelected after its first layout, so the city listener runs once on
    	// start and decides there whether to reload the lists.
    	for(int r = 0 ; r < cityNo.size() ; r++)
    	{
    		if(cityNo.get(r) == cityNum)
    		{
    			pointCity = r;
    			city.setSelection(pointCity);
    		}
    	}

		// Restores the earlier district. When the user picks from this spinner, its listener also
		// switches the radio pair to district mode.
		district.setSelection(pointDistrict);
    	//區/城市Spinner點撃相關事件
        district.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() 
		{ 
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3)
			{
				tools.ConnectionNetwork(mContext);
				// The position indexes the parallel lists, so position 0 yields number 0, the
				// no-district entry.
				districtNum = districtNo.get(arg2);
				districtNameS = districtName.get(arg2);
				sped.putInt("districtNo", districtNum).commit();
				district_title.setChecked(true);
				landmark_title.setChecked(false);
			} 
			public void onNothingSelected(AdapterView<?> arg0){} 
		}); 
    	
    	landmark.setSelection(pointLandmark);
    	//著名地標Spinner點撃相關事件
        landmark.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() 
		{ 
			public void onItemSelected(AdapterView<?> arg0, View arg1,final int arg2, long arg3)
			{
				tools.ConnectionNetwork(mContext);
				landmarkNum = landmarkNo.get(arg2);
				landmarkNameS = landmarkName.get(arg2);
				sped.putInt("landmarkNo", landmarkNum).commit();
				// Picking a landmark switches the pair to landmark mode, which hides the district
				// spinner and the keyword box.
				district_title.setChecked(false);
				landmark_title.setChecked(true);
			}
			
			public void onNothingSelected(AdapterView<?> arg0){} 
		}); 
    	
		//縣市Spinner點撃相關事件
        city.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() 
		{ 
			public void onItemSelected(AdapterView<?> arg0, View arg1,final int arg2, long arg3)
			{
				tools.ConnectionNetwork(mContext);

				// City number 0 resets both lists to their placeholders without any request; any
				// other number may reload them.
				if(cityNo.get(arg2) != 0)
				{
					// A city that differs from the stored "cityno" is a new choice: it is stored,
					// becomes cityNum, and both positions drop to 0 so both lists are fetched for
					// it. For the stored city the positions from the extras survive, and a list
					// whose position is above 0 is kept as passed. For example, the same city with
					// pointDistrict 3 and pointLandmark 0 keeps the districts and refetches only
					// the landmarks.
					if(sp.getInt("cityno", 0) != cityNo.get(arg2))
					{
						Log.i("HI","HI~"+sp.getInt("cityno", 0)+" } "+arg2+"{ "+cityNo.get(arg2));
						
						sped.putInt("cityno", cityNo.get(arg2)).commit();
						cityNum = cityNo.get(arg2);
						cityNameS = cityName.get(arg2);
						pointDistrict = 0;
						pointLandmark = 0;
					}

					// The request address is the R.string.city text with query parameters
					// appended: Type=1 asks for districts and Type=2 for landmarks of the chosen
					// city number.
					final String cnourl = getString(R.string.city)+"Type=1&No="+cityNo.get(arg2);
					if(cityNo.get(arg2) != 0)
					{
						if(pointDistrict == 0)
						{
							// Fresh lists are created, and entry 0 with number 0 stands for "no
							// district". The background thread gathers the rows, and the UI thread
							// appends them to these same list objects while they are still the
							// current ones. The adapter below is built over them, so appended rows
							// show up once notifyDataSetChanged runs.
							districtName = new ArrayList<String>();
							districtNo = new ArrayList<Integer>();
							districtName.add("不限");
							districtNo.add(0);
							final ArrayList<String> cityDistrictName = districtName;
							// The spinner resets districtNum to 0 before the rows arrive, so the
							// earlier choice is kept here for the match.
							final int chosenDistrict = districtNum;
							new Thread(new Runnable(){
								public void run()
								{
									final ArrayList<String> names = new ArrayList<String>();
									final ArrayList<Integer> nos = new ArrayList<Integer>();
									// point is a one-element array so the worker can record the
									// position and the final UI runnable can read it. Entry 0 is
									// the placeholder, so row r lands at position r+1: rows
									// numbered 12 and 15 with chosenDistrict 15 give position 2.
									final int[] point = new int[]{0};
									try
									{
										HttpClient hc = new DefaultHttpClient();
										HttpPost post = new HttpPost(cnourl);
										StringBuilder builder = new StringBuilder();
										HttpResponse rp = hc.execute(post);
										// On any status other than 200 the builder stays empty,
										// parsing the empty text throws, and the catch leaves
										// names and nos empty, so only the placeholder remains.
										if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
										{
											BufferedReader reader = new BufferedReader(new InputStreamReader(rp.getEntity().getContent(), "UTF8"));
											String line = reader.readLine();
											while (line != null)
											{
												builder.append(line);
												line = reader.readLine();
											}
										}
										hc.getConnectionManager().shutdown();
										JSONObject cityObj = new JSONObject(builder.toString());
										JSONArray districJSON = cityObj.getJSONArray("data");

										// Each row needs "Name" and "No". A missing key throws
										// mid-loop, and the rows read before it are still
										// appended.
										for(int r = 0 ; r < districJSON.length() ; r++)
										{
											JSONObject districObj = districJSON.getJSONObject(r);

											names.add(districObj.getString("Name"));
											nos.add(districObj.getInt("No"));
											
											Log.i("NON2-0", districObj.getInt("No")+"__"+districtNum);
											if(districObj.getInt("No") == chosenDistrict)
											{
												point[0] = r+1;
												Log.i("NON2-1", districtNum+"__"+r);
											}
										}


									}
									catch(Exception e){e.printStackTrace();}
									// Adapter notifications must run on the UI thread. This runs
									// after both success and a caught exception, so the spinner
									// refreshes with whatever rows were gathered. The earlier
									// district is selected before the notification, which then
									// keeps that selection.
									mActivity.runOnUiThread(new Runnable(){
										public void run() 
										{
											// This is a reference comparison: if another city was
											// picked in the meantime, districtName is a newer list
											// and these stale rows are dropped. districtNo is
											// always replaced together with districtName, so
											// checking the name list covers both.
											if(cityDistrictName == districtName)
											{
												districtName.addAll(names);
												districtNo.addAll(nos);
												pointDistrict = point[0];
												district.setSelection(pointDistrict);
												district_adapter.notifyDataSetChanged();
											}
										}
									}); 
								}
							}).start();
							// The adapter is created right after the thread starts and wraps the
							// list object filled once the thread is done. It is not built from a
							// finished copy.
							district_adapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtName);
							district_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							
							Log.i("NON2-2",pointDistrict+"__");

							district.setAdapter(district_adapter);
				        	// In this branch pointDistrict is 0, so the placeholder stays selected
				        	// until the rows arrive.
				        	district.setSelection(pointDistrict);
				    		//區/城市Spinner點撃相關事件
				            district.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() 
				    		{ 
				    			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3)
				    			{
				    				tools.ConnectionNetwork(mContext);
				    				districtNum = districtNo.get(arg2);
				    				districtNameS = districtName.get(arg2);
				    				sped.putInt("districtNo", districtNum).commit();
				    			} 
				    			public void onNothingSelected(AdapterView<?> arg0){} 
				    		}); 
						}
				        if(pointLandmark == 0)
				        {
					        // Same scheme as for districts, with Type=2 and a placeholder whose
					        // label matches the reset name the change button uses.
					        final String landmarkurl = getString(R.string.city)+"Type=2&No="+cityNo.get(arg2);
							landmarkName = new ArrayList<String>();
							landmarkNo = new ArrayList<Integer>();
							landmarkName.add("請選擇著名地標");
							landmarkNo.add(0);
							final ArrayList<String> cityLandmarkName = landmarkName;
							final int chosenLandmark = landmarkNum;
					        new Thread(new Runnable(){
								public void run(){
									final ArrayList<String> names = new ArrayList<String>();
									final ArrayList<Integer> nos = new ArrayList<Integer>();
									final int[] point = new int[]{0};
									try
									{
										// result stays empty unless the status is 200, in which
										// case the parse below throws and no rows are added.
										String result = "";		
										HttpClient hc = new DefaultHttpClient();
										HttpPost post = new HttpPost(landmarkurl); 
										StringBuilder builder = new StringBuilder();
										HttpResponse rp = hc.execute(post);
										if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) 
										{
											BufferedReader reader = new BufferedReader(new InputStreamReader(rp.getEntity().getContent(), "UTF8"));
											String line = reader.readLine();
											while (line != null) 
											{
												builder.append(line);
												line = reader.readLine();
											}
											result = builder.toString();
										}
										hc.getConnectionManager().shutdown();
										JSONObject landmarkObj = new JSONObject(result);
										JSONArray landmarkJSON = landmarkObj.getJSONArray("data");
										
										for(int r = 0 ; r < landmarkJSON.length() ;r++)
										{
											JSONObject districObj = landmarkJSON.getJSONObject(r);
											names.add(districObj.getString("Name"));
											nos.add(districObj.getInt("No"));
											// As for districts, r+1 skips the placeholder, so an
											// earlier landmark found in the third row gives
											// position 3.
											if(districObj.getInt("No") == chosenLandmark)
											{
												point[0] = r+1;
											}
										}
										

									}
									catch(Exception e){e.printStackTrace();}
									// As for districts, the rows go in on the UI thread, only into
									// the current lists, and the earlier landmark is selected again.
									mActivity.runOnUiThread(new Runnable(){
										public void run(){
											if(cityLandmarkName == landmarkName)
											{
												landmarkName.addAll(names);
												landmarkNo.addAll(nos);
												pointLandmark = point[0];
												landmark.setSelection(pointLandmark);
												landmark_adapter.notifyDataSetChanged();
											}
										}
									}); 
									
								}
							}).start();
							landmark_adapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, landmarkName);
							landmark_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							
							Log.i("NON2-2",pointLandmark+"__");

							landmark.setAdapter(landmark_adapter);
							// pointLandmark is 0 here, so the placeholder shows until the worker
							// selects the earlier landmark.
							landmark.setSelection(pointLandmark);
				    		//著名地標Spinner點撃相關事件
				            landmark.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() 
				    		{ 
				    			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3)
				    			{
				    				tools.ConnectionNetwork(mContext);
				    				landmarkNum = landmarkNo.get(arg2);
				    				landmarkNameS = landmarkName.get(arg2);
				    				sped.putInt("landmarkNo", landmarkNum).commit();
				    			} 
				    			public void onNothingSelected(AdapterView<?> arg0){} 
				    		}); 
				    		
				        }
					}
				}
				else
				{
					if(cityNo.get(arg2) == 0)
					{
						// Fresh one-entry lists and adapters replace the old ones. Any worker
						// still running for a previous city then discards its rows, because its
						// saved list no longer matches the field. The listeners already attached
						// read the fields when called, so they index these new lists.
						districtName = new ArrayList<String>();
						districtNo = new ArrayList<Integer>();
						landmarkName = new ArrayList<String>();
						landmarkNo = new ArrayList<Integer>();
						
						districtName.add("不限");
						districtNo.add(0);
						landmarkName.add("請選擇著名地標");
						landmarkNo.add(0);
						
						district_adapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtName);
						landmark_adapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, landmarkName);
						
						district_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						landmark_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						
						district.setAdapter(district_adapter);
						landmark.setAdapter(landmark_adapter);
					}
				}

			}
			
			public void onNothingSelected(AdapterView<?> arg0){} 
		}); 
	}
	
}
