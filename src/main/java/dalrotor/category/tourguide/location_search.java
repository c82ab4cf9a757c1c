/*
 * Lets the user pick a city, district or landmark, and optionally a keyword, in search_change. It
 * then shows a grid of fifteen place categories with how many places each has near that choice.
 * Both buttons start search_change for a result. onActivityResult copies the chosen numbers, names
 * and lists into fields, builds the subtitle and calls refreshView. refreshView fetches
 * per-category counts on a background thread into TypeCount and rebuilds the grid adapter on the
 * UI thread. Tapping a category whose count is above zero saves the city number, resets ListItem's
 * shared maps to that one category and opens guide_listview with the whole selection in a Bundle.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class location_search extends Activity {

	Context mContext=this;
    Activity mActivity=this;

    /**
     * type_name, TypeNo, TypeCount and both image arrays are parallel: index i refers to the same
     * category in each. The switch in refreshView writes the Amount for code TypeNo[i] into
     * TypeCount[i].
     */
    String[] type_name={"景點","小吃","飯店","夜市","名產","禮品","餐廳","娛樂","學校","購物","公廁","休息站","醫院","加油","警局"};
    public Integer[] TypeNo = { 244, 5, 998,243, 239, 240, 219, 200, 189, 213, 232, 303, 203, 199, 198};
    /**
     * These are the per-category counts for the current selection. refreshView swaps in a fresh
     * zeroed array before each fetch, so an adapter built on the old array never sees the new
     * counts; that is why the adapter is rebuilt afterwards.
     */
    Integer[] TypeCount = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    int[] type_un_img = { R.drawable.tourguide_guide_nearby_type_nu_attractions,R.drawable.tourguide_guide_nearby_type_nu_snack,R.drawable.tourguide_guide_nearby_type_nu_hotel,R.drawable.tourguide_guide_nearby_type_nu_ya4,
    		R.drawable.tourguide_guide_nearby_type_nu_product,R.drawable.tourguide_guide_nearby_type_nu_gift,R.drawable.tourguide_guide_nearby_type_nu_restaurant,R.drawable.tourguide_guide_nearby_type_nu_amusements,
    		R.drawable.tourguide_guide_nearby_type_nu_school,R.drawable.tourguide_guide_nearby_type_nu_shopping,R.drawable.tourguide_guide_nearby_type_nu_toilet,R.drawable.tourguide_guide_nearby_type_nu_reststop,
    		R.drawable.tourguide_guide_nearby_type_nu_hospital,R.drawable.tourguide_guide_nearby_type_nu_filling,R.drawable.tourguide_guide_nearby_type_nu_police};

    int[] type_img = { R.drawable.tourguide_guide_nearby_type_attractions,R.drawable.tourguide_guide_nearby_type_snack,R.drawable.tourguide_guide_nearby_type_hotel,R.drawable.tourguide_guide_nearby_type_ya4,
    		R.drawable.tourguide_guide_nearby_type_product,R.drawable.tourguide_guide_nearby_type_gift,R.drawable.tourguide_guide_nearby_type_restaurant,R.drawable.tourguide_guide_nearby_type_amusements,
    		R.drawable.tourguide_guide_nearby_type_school,R.drawable.tourguide_guide_nearby_type_shopping,R.drawable.tourguide_guide_nearby_type_toilet,R.drawable.tourguide_guide_nearby_type_reststop,
    		R.drawable.tourguide_guide_nearby_type_hospital,R.drawable.tourguide_guide_nearby_type_filling,R.drawable.tourguide_guide_nearby_type_police};


	/**
	 * Zero means nothing is chosen. While cityNum is 0 the grid stays hidden and disabled, and no
	 * request is made.
	 */
	int cityNum=0;
	int districtNum=0;
	int landmarkNum=0;
	ArrayAdapter<String> city_adapter;
	ArrayAdapter<String> district_adapter;
	ArrayAdapter<String> landmark_adapter;
	ArrayList<String> cityName;
	ArrayList<String> districtName;
	ArrayList<String> landmarkName;
	ArrayList<Integer> cityNo;
	ArrayList<Integer> districtNo;
	ArrayList<Integer> landmarkNo;
	String cityNameS="";
	String districtNameS="";
	String landmarkNameS="";
	/**
	 * Once a keyword is chosen, search_keyword holds the URL-encoded "Query=..." pair. Okey keeps
	 * the raw text, which is used for the subtitle and passed on to the next screen.
	 */
	String search_keyword="";
	String stitleText="";
	String Okey="";

	TextView title;
	ImageView logo;
	Button back;
	Button city_type;
	Button landmark_type;
	TextView stitle;
	GridView type;
	location_search_BaseAdapter adapter;
	LinearLayout contextTitle;
	SharedPreferences sp;
	SharedPreferences.Editor sped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_location_search_new2);

		city_type = (Button) findViewById(R.id.button1); 
		landmark_type = (Button) findViewById(R.id.button2); 
		stitle = (TextView) findViewById(R.id.textView1);
		contextTitle=(LinearLayout) findViewById(R.id.context_title);
		type=(GridView) findViewById(R.id.gridView1);

		back = (Button)findViewById(R.id.back);
		logo = (ImageView)findViewById(R.id.logo);
		title = (TextView)findViewById(R.id.title);
		//=============================切換時顯示為無資料
		contextTitle.setVisibility(View.GONE);
		type.setVisibility(View.GONE);
		title.setText("查詢特定地點附近");

		logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				location_search.this.finish();

			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				location_search.this.finish();
			}
		});



		tools.ConnectionNetwork(mContext);

		// The chosen city is stored here when a category is opened.
		sp = getSharedPreferences("Select_Data", MODE_PRIVATE);
		sped = sp.edit();


		// Both buttons use request code 0, so onActivityResult tells their results apart by
		// resultCode only. This button sends the current city and district, landmark 0 and the
		// keyword.
		city_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle carry=new Bundle();
				carry.putInt("cityno", cityNum);
				carry.putInt("districtno", districtNum);
				carry.putInt("landmarkno", 0);
				carry.putString("search_keyword", search_keyword);
				carry.putString("type", "city");
				tools.progress(mContext);
				startActivityForResult(new Intent(mContext, search_change.class)
				.putExtras(carry),0);
			}


		});
		// The landmark request always sends district 0 and no keyword.
		landmark_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle carry=new Bundle();
				carry.putInt("cityno", cityNum);
				carry.putInt("districtno", 0);
				carry.putInt("landmarkno", landmarkNum);
				carry.putString("type", "landmark");
				tools.progress(mContext);
				startActivityForResult(new Intent(mContext, search_change.class)
				.putExtras(carry),0);

			}
		});



		// cityNum is still 0 at creation, so the grid starts with all-zero counts and stays
		// disabled until a search_change result arrives.
		adapter=new location_search_BaseAdapter(this,cityNum,districtNum,TypeCount);
		type.setAdapter(adapter);
		//===============判斷式 修改顯示為亮燈 或為 暗燈
		if (cityNum==0) {
			type.setEnabled(false);
		} else {
			type.setEnabled(true);
		}
		

		// onActivityResult replaces this listener with one that behaves the same. Either way, a
		// tap goes through only when that category's count is above zero.
		type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView adapterView, View view, int position, long id) {

				// The grid's 16th cell (position 15) is a blank filler with no category, so only
				// positions 0 to 14 go on; TypeCount[position] is the real gate.
				if (position<15) {
					if (TypeCount[position]>0) {

						// commit writes synchronously, so the value is stored before
						// guide_listview starts.
						sped.putInt("cityno", cityNum).commit();
						Log.i("HI2", cityNum+"***");

						// The shared ListItem maps are emptied and then given one entry keyed by
						// the 1-based cell number. For example, tapping cell 2 stores 3 -> 998 in
						// touchtype and 3 -> true in trash.
						ListItem.trash.clear();
						ListItem.touchtype.clear();
						ListItem.touchtype.put(position+1,TypeNo[position]);
						ListItem.trash.put(position+1,true);
						
						Bundle bunde = new Bundle();
						// Only the tapped category code is sent, as a one-element array.
						bunde.putIntArray("TypeNo", new int[]{TypeNo[position]});
						bunde.putInt("cityno", cityNum);
						bunde.putInt("districtno", districtNum);
						bunde.putInt("landmarkno", landmarkNum);
						bunde.putString("cityname", cityNameS);
						bunde.putString("districtname", districtNameS);
						bunde.putString("landmarkname", landmarkNameS);
						bunde.putString("search_keyword", search_keyword);
						bunde.putString("Okey", Okey);
						// The lists from the last search_change result are passed through
						// unchanged.
						bunde.putIntegerArrayList("citynoList", cityNo);
						bunde.putIntegerArrayList("districtnoList", districtNo);
						bunde.putIntegerArrayList("landmarknoList", landmarkNo);
						bunde.putStringArrayList("citynameList", cityName);
						bunde.putStringArrayList("districtnameList", districtName);
						bunde.putStringArrayList("landmarknameList", landmarkName);

						tools.progress(mContext);
						startActivity(new Intent(mContext,guide_listview.class).putExtras(bunde));					
					}
				}		
			}
		});

	}

	/**
	 * Network work happens only when a city is chosen. District, landmark and keyword parts are
	 * appended only when they are set.
	 */
	private void refreshView(final int cityNum,final int districtNum,final int landmarkNum) {
		if (cityNum!=0) {
			// Example: with city 3, district 0, landmark 7 and no keyword, the URL is the guide
			// string resource followed by Type=2&City=3&Location=7. A keyword appends &Query=....
			String url = getString(R.string.guide)+ "Type=2&City="+cityNum+"";
			if (districtNum!=0) {
				url= url + "&Area="+districtNum;  

			} 
			if (landmarkNum!=0) {
				url= url + "&Location="+landmarkNum;

			}
			if (!search_keyword.equals("")) {
				url=url+"&"+search_keyword;
			}
			// The URL is copied to a final local so the Runnable below can use it.
			final String urlf=url;
			Log.i("jsonURL1", url.toString());


			// Zeroing before the fetch makes categories missing from the response show 0 rather
			// than a previous selection's counts.
			TypeCount = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

			// The HTTP call runs off the UI thread, and views are touched only through
			// runOnUiThread.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						HttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(urlf);
						StringBuilder builder = new StringBuilder();
						HttpResponse rp=null;

						rp = hc.execute(hp);
						// On a non-200 status the builder stays empty. The JSONObject constructor
						// then throws, the catch logs it, and every count stays 0.
						if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							BufferedReader bufReader = new BufferedReader(
									new InputStreamReader(rp.getEntity().getContent(),
											"UTF8"));
							String line = bufReader.readLine();
							while (line != null) {
								builder.append(line);
								line = bufReader.readLine();
							}
						}
						hc.getConnectionManager().shutdown();

						// The response must be an object whose "data" array holds entries with
						// integer MainClass and Amount fields.
						JSONArray countType=new JSONObject(builder.toString()).getJSONArray("data");	

						for (int b=0; b<countType.length(); b++) {

							JSONObject countTypeObj=countType.getJSONObject(b);
							// Codes not in TypeNo fall through to default and are ignored. A code
							// that appears twice keeps its last Amount.
							switch (countTypeObj.getInt("MainClass")) {
							case 244://景點
								TypeCount[0]=countTypeObj.getInt("Amount");
								break;
							case 5://小吃
								TypeCount[1]=countTypeObj.getInt("Amount");
								break;
							case 998://飯店
								TypeCount[2]=countTypeObj.getInt("Amount");
								break;
							case 243://夜市
								TypeCount[3]=countTypeObj.getInt("Amount");
								break;
							case 239://名產
								TypeCount[4]=countTypeObj.getInt("Amount");
								break;
							case 240://禮品
								TypeCount[5]=countTypeObj.getInt("Amount");
								break;
							case 219://餐廳
								TypeCount[6]=countTypeObj.getInt("Amount");
								break;
							case 200://娛樂
								TypeCount[7]=countTypeObj.getInt("Amount");
								break;
							case 189://學校
								TypeCount[8]=countTypeObj.getInt("Amount");
								break;
							case 213://購物
								TypeCount[9]=countTypeObj.getInt("Amount");
								break;
							case 232://公廁
								TypeCount[10]=countTypeObj.getInt("Amount");
								break;
							case 303://休息站
								TypeCount[11]=countTypeObj.getInt("Amount");
								break;
							case 203://醫院
								TypeCount[12]=countTypeObj.getInt("Amount");
								break;
							case 199://加油
								TypeCount[13]=countTypeObj.getInt("Amount");
								break;
							case 198://警局
								TypeCount[14]=countTypeObj.getInt("Amount");
								break;
							default:
								break;
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// This is posted after the try/catch, so the grid is rebuilt even when the
					// fetch failed, using whatever counts were set.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							
							// The new adapter is needed because refreshView replaced the TypeCount
							// array the previous adapter was built with.
							adapter=new location_search_BaseAdapter(location_search.this,cityNum,districtNum,TypeCount);
							type.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
					});

				}
			}).start();			

		}
		// With no city chosen, the grid gets the zeroed counts and is disabled without any
		// request.
		if (cityNum==0) {
			location_search_BaseAdapter adapter=new location_search_BaseAdapter(this,cityNum,districtNum,TypeCount);
			type.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			type.setEnabled(false);

		}//===============判斷式 修改顯示為亮燈 或為 暗燈
		else {
			type.setEnabled(true);
		}



	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 1 carries an area choice and 2 a landmark choice. Any other code, such as a
		// cancelled return, skips both cases, keeps the previous fields and subtitle, and still
		// reruns refreshView.
		switch (resultCode) {
		case 1://區域
			// data must be non-null for codes 1 and 2, because getExtras is called on it directly.
			Bundle bundle1 = data.getExtras();


			// Every selection field is reset first, so a new area choice drops any earlier
			// landmark.
			cityNum=0;
			districtNum=0;
			landmarkNum=0;
			search_keyword="";
			Okey="";
			landmarkNameS="";

			cityNo=bundle1.getIntegerArrayList("citynoList");
			districtNo=bundle1.getIntegerArrayList("districtnoList");
			landmarkNo=bundle1.getIntegerArrayList("landmarknoList");
			cityName=bundle1.getStringArrayList("citynameList");
			districtName=bundle1.getStringArrayList("districtnameList");
			landmarkName=bundle1.getStringArrayList("landmarknameList");
			cityNum=bundle1.getInt("cityno"); 
			districtNum=bundle1.getInt("districtno");
			cityNameS=bundle1.getString("cityname"); 
			districtNameS=bundle1.getString("districtname");
			search_keyword=bundle1.getString("search_keyword");
			// Okey takes the raw keyword. search_keyword is re-encoded just below when a keyword
			// is present.
			Okey=bundle1.getString("search_keyword");

			stitleText = cityNameS;
			// When the district name is the literal "不限", only the city name goes into the
			// subtitle.
			if (!districtNameS.equals("不限")) {
				stitleText=stitleText + districtNameS;
			} 
			if (!search_keyword.equals("")) {
				stitleText=stitleText+" 關鍵字:"+Okey;
				List<NameValuePair> keysearch = new ArrayList<NameValuePair>();
				// URLEncodedUtils encodes the value, so the raw keyword goes in.
				keysearch.add(new BasicNameValuePair("Query", Okey));
				// Example: with Okey "night market", search_keyword becomes "Query=night+market",
				// and refreshView appends it as &Query=night+market.
				search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");

			}


			break;
		case 2://地標
			// A landmark result clears the district and keyword, and the bundle's keyword is not
			// read, so both stay empty for this selection.
			Bundle bundle2 = data.getExtras();
			cityNum=0;
			districtNum=0;
			landmarkNum=0;
			search_keyword="";
			Okey="";
			districtNameS="";

			cityNo=bundle2.getIntegerArrayList("citynoList");
			districtNo=bundle2.getIntegerArrayList("districtnoList");
			landmarkNo=bundle2.getIntegerArrayList("landmarknoList");
			cityName=bundle2.getStringArrayList("citynameList");
			districtName=bundle2.getStringArrayList("districtnameList");
			landmarkName=bundle2.getStringArrayList("landmarknameList");
			cityNum=bundle2.getInt("cityno"); 
			landmarkNum=bundle2.getInt("landmarkno");
			cityNameS=bundle2.getString("cityname"); 
			landmarkNameS=bundle2.getString("landmarkname");

			stitleText = cityNameS;
			// The literal placeholder name is kept out of the subtitle, leaving just the city.
			if (!landmarkNameS.equals("請選擇著名地標")) {
				stitleText=stitleText + landmarkNameS;
			}

			break;

		}

		stitle.setText(stitleText);
		// refreshView returns before its fetch finishes. The adapter built next uses the array
		// refreshView just zeroed, so counts show 0 until the thread rebuilds the adapter.
		refreshView(cityNum,districtNum,landmarkNum);


		adapter=new location_search_BaseAdapter(this,cityNum,districtNum,TypeCount);
		type.setAdapter(adapter);
		// The title row and the grid are shown only once a city is chosen.
		if (cityNum==0) {
			contextTitle.setVisibility(View.GONE);
			type.setVisibility(View.GONE);
			type.setEnabled(false);
		} else {
			contextTitle.setVisibility(View.VISIBLE);
			type.setVisibility(View.VISIBLE);
			type.setEnabled(true);
		}

		// This listener reads the fields at tap time, so it always uses the latest selection and
		// counts.
		type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView adapterView, View view, int position, long id) {

				if (position<15) {
					if (TypeCount[position]>0) {
						sped.putInt("cityno", cityNum).commit();
						Log.i("HI2", cityNum+"***");

						ListItem.trash.clear();
						ListItem.touchtype.clear();
						ListItem.touchtype.put(position+1,TypeNo[position]);
						ListItem.trash.put(position+1,true);
						
						
						Bundle bunde = new Bundle();
						bunde.putIntArray("TypeNo", new int[]{TypeNo[position]});
						bunde.putInt("cityno", cityNum);
						bunde.putInt("districtno", districtNum);
						bunde.putInt("landmarkno", landmarkNum);
						bunde.putString("cityname", cityNameS);
						bunde.putString("districtname", districtNameS);
						bunde.putString("landmarkname", landmarkNameS);
						bunde.putString("search_keyword", search_keyword);
						bunde.putString("Okey", Okey);
						bunde.putIntegerArrayList("citynoList", cityNo);
						bunde.putIntegerArrayList("districtnoList", districtNo);
						bunde.putIntegerArrayList("landmarknoList", landmarkNo);
						bunde.putStringArrayList("citynameList", cityName);
						bunde.putStringArrayList("districtnameList", districtName);
						bunde.putStringArrayList("landmarknameList", landmarkName);

						tools.progress(mContext);
						startActivity(new Intent(mContext,guide_listview.class).putExtras(bunde));
					}
				}
			}
		});




	}



}
