/*
 * Shows the places of one or more categories for a chosen area, either as a paged list (a
 * ViewPager whose adapter owns per-page item lists) or as markers on a Google map. onCreate reads
 * the area, keyword and category array from the intent, sets up the category strip, pager and map,
 * and makes the first getData call. getData builds a query URL from the activity's fields, posts
 * it, parses the JSON "data" array into listviewItem objects in list_map and adds a marker for
 * each one. Category buttons, page swipes, touch releases on the map and the picker results all
 * reset or extend list_map, markerList and the paging counters, then load again. list_map and
 * markerList grow in the same order, and the marker dialog relies on that to find a marker's item.
 */
package dalrotor.category.tourguide;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class guide_listview extends FragmentActivity {
	private static ProgressDialog loadingDialog;
	JSONArray dataArray = new JSONArray();
	Context mContext = this;

	/**
	 * Per-page item lists, one list per pager position. onPageSelected replaces this with the
	 * adapter's listAll and copies the current page's list out of it.
	 */
	List<List<listviewItem>> All = new ArrayList<List<listviewItem>>();
	private Button attractions_btn;
	private RelativeLayout attractions_relative;
	private Button gift_btn;
	private RelativeLayout gift_relative;
	private Button snack_btn;
	private RelativeLayout snack_relative;
	private Button hotel_btn;
	private RelativeLayout hotel_relative;
	private Button ya4_btn;
	private RelativeLayout ya4_relative;
	private Button product_btn;
	private RelativeLayout product_relative;
	private Button restaurant_btn;
	private RelativeLayout restaurant_relative;
	private Button amusements_btn;
	private RelativeLayout amusements_relative;
	private Button school_btn;
	private RelativeLayout school_relative;
	private Button shopping_btn;
	private RelativeLayout shopping_relative;
	private Button toilet_btn;
	private RelativeLayout toilet_relative;
	private Button reststop_btn;
	private RelativeLayout reststop_relative;
	private Button hospital_btn;
	private RelativeLayout hospital_relative;
	private Button filling_btn;
	private RelativeLayout filling_relative;
	private Button police_btn;
	private RelativeLayout police_relative;
	/**
	 * filter opens the area picker and mode switches between list and map display. Both are bound
	 * in onCreate.
	 */
	private Button change, filter, mode;
	private FrameLayout mapView;
	private UiSettings uiSettings;
	private View foot;
	/**
	 * Items currently shown as markers, kept in the same order as markerList so that index i in
	 * one list matches index i in the other. Category buttons, picker results and page changes
	 * replace it; getData appends to it.
	 */
	private List<listviewItem> list_map = new ArrayList<listviewItem>();
	/**
	 * Display mode, 0 for the list and 1 for the map. The mode button toggles it, and getData
	 * sends it as the Type parameter, so it also decides which request shape the server gets.
	 */
	int nowtype = 0;
	/**
	 * Total result count reported by the server. getData sets it only for list-mode responses, and
	 * the touch handler compares it with list_map's size to decide whether more map results can be
	 * loaded.
	 */
	int count = 0;
	RelativeLayout nodata;
	private ImageView scroll_line1;
	private ImageView scroll_line2;
	private ImageView scroll_line3;
	private ImageView scroll_line4;
	private ImageView scroll_line5;
	private ImageView scroll_line6;
	private ImageView scroll_line7;
	private ImageView scroll_line8;
	private ImageView scroll_line9;
	private ImageView scroll_line10;
	private ImageView scroll_line11;
	private ImageView scroll_line12;
	private ImageView scroll_line13;
	private ImageView scroll_line14;
	int visibleLastIndex = 0;
	/**
	 * Offset for the next load: sent as Start, or replaced by the map centre when mapcount is also
	 * non-zero in map mode. Every reset sets it back to 0, and the touch handler sets it to
	 * list_map's current size.
	 */
	int nowcount = 0;
	/**
	 * Map camera centre captured on a touch release. getData sends it as La_c and Lo_c for loads
	 * that extend the map.
	 */
	double latitude, longitude;
	/**
	 * mapcount becomes 1 only in the touch handler, and is cleared again by the button and
	 * page-change resets. While it is non-zero in map mode, getData posts the exclusion list and
	 * may use the centre coordinates.
	 */
	int cityno = 0, districtno = 0, mapcount = 0;
	int cityselected;
	ArrayList<Integer> cityNo, districtNo, landmarkNo;
	ArrayList<String> cityName, districtName, landmarkName;
	int landmarkno = 0, photoYN = 0, commYN = 0;
	String cityname = "", districtname = "", landmarkname = "";
	ViewPager myPager;
	HorizontalScrollView myscroll;
	ListviewViewPagerAdapter adapter;
	/**
	 * Category numbers received from the intent or the category picker. A leading 0 marks an extra
	 * first entry that has no page of its own, which is why pages and trim are derived from it.
	 */
	private int[] TypeNo;
	String tmpTypeNo;
	/**
	 * Currently selected category number as a string. getData sends it as Class and parses it into
	 * each item's MainClass, and the detail screen receives it as "category".
	 */
	String typeSelect = "";

	/**
	 * getData appends this after "&" with no further encoding, so it must already be a complete
	 * query fragment. After a picker result it has the form "Query=..." built by URLEncodedUtils.
	 */
	String search_keyword = "";
	String Okey = "";
	Button back;
	TextView title;
	ImageView logo;
	int showlogo;
	/**
	 * Sort order sent as Sort. The value -1 leaves the parameter out of the URL.
	 */
	int sort = -1;
	int pre = 0;

	public int[] tuchTypeNo = { 0, 244, 5, 998, 243, 239, 240, 219, 200, 189,
			213, 232, 303, 203, 199, 198 };
	int type_count;
	GoogleMap map;
	/**
	 * Markers in the order they were added. The info-window dialog searches this list by marker id
	 * and uses the matching position to index list_map.
	 */
	ArrayList<Marker> markerList = new ArrayList<Marker>();
	int nowtypeselected; // 0=不是全部 >=1 則是多個種類搜尋
	private Handler handler = new Handler();

	/**
	 * Builds the screen from the intent extras. TypeNo, cityname, districtname, landmarkname and
	 * search_keyword are dereferenced without null checks, so the starting intent must supply all
	 * of them, and TypeNo must have at least one element because type_checked reads typeNo[0].
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_listview_new);

		// 隱藏鍵盤
		if (this.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
			this.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}

		// 控制選取
		attractions_relative = (RelativeLayout) findViewById(R.id.attractions_relative);
		attractions_btn = (Button) findViewById(R.id.attractions_btn);
		scroll_line1 = (ImageView) findViewById(R.id.scroll_line1);

		snack_relative = (RelativeLayout) findViewById(R.id.snack_relative);
		snack_btn = (Button) findViewById(R.id.snack_btn);
		scroll_line2 = (ImageView) findViewById(R.id.scroll_line2);

		hotel_relative = (RelativeLayout) findViewById(R.id.hotel_relative);
		hotel_btn = (Button) findViewById(R.id.hotel_btn);
		scroll_line3 = (ImageView) findViewById(R.id.scroll_line3);

		ya4_relative = (RelativeLayout) findViewById(R.id.ya4_relative);
		ya4_btn = (Button) findViewById(R.id.ya4_btn);
		scroll_line4 = (ImageView) findViewById(R.id.scroll_line4);

		product_relative = (RelativeLayout) findViewById(R.id.product_relative);
		product_btn = (Button) findViewById(R.id.product_btn);
		scroll_line5 = (ImageView) findViewById(R.id.scroll_line5);

		gift_relative = (RelativeLayout) findViewById(R.id.gift_relative);
		gift_btn = (Button) findViewById(R.id.gift_btn);
		scroll_line6 = (ImageView) findViewById(R.id.scroll_line6);

		restaurant_relative = (RelativeLayout) findViewById(R.id.restaurant_relative);
		restaurant_btn = (Button) findViewById(R.id.restaurant_btn);
		scroll_line7 = (ImageView) findViewById(R.id.scroll_line7);

		amusements_relative = (RelativeLayout) findViewById(R.id.amusements_relative);
		amusements_btn = (Button) findViewById(R.id.amusements_btn);
		scroll_line8 = (ImageView) findViewById(R.id.scroll_line8);

		school_relative = (RelativeLayout) findViewById(R.id.school_relative);
		school_btn = (Button) findViewById(R.id.school_btn);
		scroll_line9 = (ImageView) findViewById(R.id.scroll_line9);

		shopping_relative = (RelativeLayout) findViewById(R.id.shopping_relative);
		shopping_btn = (Button) findViewById(R.id.shopping_btn);
		scroll_line10 = (ImageView) findViewById(R.id.scroll_line10);

		toilet_relative = (RelativeLayout) findViewById(R.id.toilet_relative);
		toilet_btn = (Button) findViewById(R.id.toilet_btn);
		scroll_line11 = (ImageView) findViewById(R.id.scroll_line11);

		reststop_relative = (RelativeLayout) findViewById(R.id.reststop_relative);
		reststop_btn = (Button) findViewById(R.id.reststop_btn);
		scroll_line12 = (ImageView) findViewById(R.id.scroll_line12);

		hospital_relative = (RelativeLayout) findViewById(R.id.hospital_relative);
		hospital_btn = (Button) findViewById(R.id.hospital_btn);
		scroll_line13 = (ImageView) findViewById(R.id.scroll_line13);

		filling_relative = (RelativeLayout) findViewById(R.id.filling_relative);
		filling_btn = (Button) findViewById(R.id.filling_btn);
		scroll_line14 = (ImageView) findViewById(R.id.scroll_line14);

		police_relative = (RelativeLayout) findViewById(R.id.police_relative);
		police_btn = (Button) findViewById(R.id.police_btn);

		change = (Button) findViewById(R.id.button2);
		filter = (Button) findViewById(R.id.button1);
		mode = (Button) findViewById(R.id.button3);
		mapView = (FrameLayout) findViewById(R.id.map);
		foot = LayoutInflater.from(this).inflate(
				R.layout.dalrotor_orderroom_foot, null);
		nodata = (RelativeLayout) findViewById(R.id.nodata);
		myPager = (ViewPager) findViewById(R.id.reviewpager);
		myscroll = (HorizontalScrollView) findViewById(R.id.HTypeScrollView);
		back = (Button) findViewById(R.id.back);
		logo = (ImageView) findViewById(R.id.logo);
		title = (TextView) findViewById(R.id.title);
		tools.ConnectionNetwork(mContext);

		// Declared final so the filter click handler can still read the intent's cityname from it
		// later.
		final Bundle bundle = this.getIntent().getExtras();
		TypeNo = bundle.getIntArray("TypeNo");
		// Resets the strip to show only the categories in TypeNo and highlights the first real
		// one. This happens before typeSelect is derived below.
		type_checked(TypeNo);
		cityno = bundle.getInt("cityno");
		districtno = bundle.getInt("districtno");
		landmarkno = bundle.getInt("landmarkno");
		cityname = bundle.getString("cityname");
		districtname = bundle.getString("districtname");
		landmarkname = bundle.getString("landmarkname");
		search_keyword = bundle.getString("search_keyword");
		Okey = bundle.getString("Okey");
		cityNo = bundle.getIntegerArrayList("citynoList");
		districtNo = bundle.getIntegerArrayList("districtnoList");
		landmarkNo = bundle.getIntegerArrayList("landmarknoList");
		cityName = bundle.getStringArrayList("citynameList");
		districtName = bundle.getStringArrayList("districtnameList");
		landmarkName = bundle.getStringArrayList("landmarknameList");

		// Maps pager positions onto TypeNo indices. Example: TypeNo {0, 244, 5} gives typeSelect
		// "244", pages 2 and trim -1, so page p shows TypeNo[p + 1]. TypeNo {244, 5} gives pages 2
		// and trim 0. The catch covers a one-element array that starts with 0: TypeNo[1] throws,
		// so typeSelect becomes "0" with one page.
		try {
			if (TypeNo[0] == 0) {
				typeSelect = TypeNo[1] + "";
				nowtypeselected = 1;
				pages = TypeNo.length - 1;
				trim = -1;
			} else {
				typeSelect = TypeNo[0] + "";
				nowtypeselected = 0;
				pages = TypeNo.length;
				trim = 0;
			}
		} catch (Exception e) {
			typeSelect = TypeNo[0] + "";
			nowtypeselected = 0;
			pages = TypeNo.length;
			trim = 0;
		}

		// The screen width and the attractions button's background width drive the strip
		// auto-scroll in onPageSelected. Every slot in the strip is treated as typeWidth pixels
		// wide.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int Width = dm.widthPixels;
		final int typeWidth = attractions_btn.getBackground().getMinimumWidth();

		// The adapter receives the page count, the area numbers and the keyword, and it fills
		// listAll, which onPageSelected later reads page by page.
		adapter = new ListviewViewPagerAdapter(this, pages, cityno, districtno,
				landmarkno, -1, search_keyword, TypeNo);
		myPager.setAdapter(adapter);
		myPager.setCurrentItem(0);
		myPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float percent, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				// Remembered so that a picker result can reopen the same page after the adapter is
				// rebuilt.
				seepage = position;
				Log.i("Page", "" + seepage + "==" + TypeNo[position - trim]);
				// position - trim turns the pager position into a TypeNo index. With trim -1,
				// position 0 reads TypeNo[1].
				typeSelect = TypeNo[position - trim] + "";
				type_ischecked(TypeNo[position - trim]);

				// 橫向類型列跟著捲動
				int Scroll_W = myscroll.getChildAt(0).getMeasuredWidth();
				// The strip only needs to move when its content is wider than the screen.
				if (Scroll_W > Width) {
					int i = Scroll_W / TypeNo.length;
					// Width / typeWidth is integer division, so floor changes nothing. Example:
					// Width 1080 and typeWidth 200 give 5 visible slots. Position 6 gives x = 200
					// * (7 - 5) = 400. Early positions give a negative x, and HorizontalScrollView
					// clamps scrollTo to the start of the strip.
					double intFrame_num = Math.floor(Width / typeWidth);
					int x = typeWidth * (position + 1 - (int) intFrame_num);
					Log.d("ALLWidth", "ALLWidth" + intFrame_num + "=" + Width
							+ "_X_" + x);

					myscroll.scrollTo(x, 0);
				}

				// The adapter owns the per-page lists. list_map takes a copy of this page's list so
				// markers and the info-window lookup use the same items, and map loads add no rows
				// to the page.
				All = adapter.listAll;
				list_map = new ArrayList<listviewItem>(All.get(position));
				Log.i("fff", list_map.size() + "jojo" + trim);

				// 重置地圖
				if (map != null) map.clear();
				// Counters go back to 0 so that a later touch-triggered load restarts from this
				// page's items rather than continuing the previous page's offsets.
				markerList.clear();
				nowcount = 0;
				mapcount = 0;
				reAddMark(list_map);

				// The no-data panel is only updated here while in map mode. In list mode the pager
				// page itself is what the user sees.
				if (nowtype == 1) {
					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
				}
			}
		});
		// 初始化地圖用
		SharedPreferences sp = getSharedPreferences("Select_Data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The screen starts in list mode, so the map stays hidden until the mode button is
		// pressed.
		mapView.setVisibility(View.GONE);
		// When initMap leaves map null, setMapType throws, the catch swallows the exception and no
		// info-window listener is set. The list and the rest of onCreate still run.
		try {
			initMap();
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

			map.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {

				@Override
				public void onInfoWindowClick(final Marker marker) {
					// Offers four actions for the tapped marker: detail screen, street view, route
					// page and close. The close entry, which = 3, matches no branch and only
					// dismisses the dialog.
					new AlertDialog.Builder(mContext)
							.setTitle("選擇要觀看的資訊")
							.setItems(
									new String[] { "詳細資訊", "看街景",
											"路線規畫", "關閉" },
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										// Scans markerList for the tapped marker's id and stops at
										// the first match. Because markers are added in list
										// order, the same index then addresses the marker's item
										// in list_map.
										int index = -1;
										for (int i = 0; i < markerList.size(); i++) {
											index = i;
											Marker m = markerList.get(i);
											if (m.getId().equals(marker.getId())) {
												break;
											}
										}

										// Details: passes the item's type, number, name, address
										// and coordinates, plus the current category, to
										// detail_info_new. Coordinates travel as strings.
										if (which == 0) {
											if (index > -1) {
												Bundle bundle = new Bundle();
												bundle.putString("Type",list_map.get(index).Type);
												bundle.putString("No",list_map.get(index).No);
												bundle.putString("Name",list_map.get(index).TitleName);
												bundle.putInt("category", Integer.parseInt(typeSelect));
												bundle.putString("Addr",list_map.get(index).Address);
												bundle.putString("Lat", list_map.get(index).la+ "");
												bundle.putString("Long",list_map.get(index).lo+ "");
												tools.progress(mContext);
												startActivity(new Intent(mContext,
														detail_info_new.class)
														.putExtras(bundle));
													}
												} else if (which == 1) {
													// Street view opens through an implicit ACTION_VIEW
													// intent for the item's coordinates. When no
													// installed app handles it, the install dialog is
													// offered instead.
													Intent myIntent = new Intent(
															Intent.ACTION_VIEW,
															Uri.parse("google.streetview:cbll="
																	+ list_map.get(index).la+ ","
																			+ list_map.get(index).lo+ "&mz=8"));
													try {
														startActivityForResult(
																myIntent, 0);
													} catch (ActivityNotFoundException e) {
														showGoogleEarthDialog();
													}
												} else if (which == 2) {
													// The route page loads in guide_webview with the
													// item's coordinates as the destination and an empty
													// start address.
													startActivity(new Intent(
															mContext,
															guide_webview.class)
															.putExtra(
																	"myUrl",
																	"http://maps.google.com/maps?f=d&saddr=&daddr="
																			+ list_map.get(index).la+ ","
																			+ list_map.get(index).lo));
												}
											}
										}).show();
							}
				});

			} catch (Exception e) {

			}
			// First load, in list mode with offset 0, so Start=0 is sent and list_map holds the
			// first page's items.
			getData();
			if (list_map.size() == 0) {
				nodata.setVisibility(View.VISIBLE);
			} else {
				nodata.setVisibility(View.GONE);
			}

			back.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			logo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
			// The title joins the city, district and landmark names. Each picker placeholder value
			// is left out, so city "A" with the district placeholder and landmark "B" gives "AB".
			titleText=cityname;
			if(!districtname.equals("不限"))
				titleText+=districtname;
			if(!landmarkname.equals("請選擇著名地標"))
				titleText+=landmarkname;
			title.setText(titleText);
			
			// Forwards the current area state and the picker's option lists to
			// guide_locationchange_list. onActivityResult handles the result under resultCode 1.
			filter.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Log.i("list", cityno + "__");
					Bundle carry = new Bundle();
					carry.putInt("cityno", cityno);
					carry.putString("cityname", bundle.getString("cityname"));
					carry.putInt("districtno", districtno);
					carry.putInt("landmarkno", landmarkno);
					carry.putString("search_keyword", search_keyword);
					carry.putString("Okey", Okey);
					carry.putIntegerArrayList("citynoList", cityNo);
					carry.putIntegerArrayList("districtnoList", districtNo);
					carry.putIntegerArrayList("landmarknoList", landmarkNo);
					carry.putStringArrayList("citynameList", cityName);
					carry.putStringArrayList("districtnameList", districtName);
					carry.putStringArrayList("landmarknameList", landmarkName);

					// 換選地區
					startActivityForResult(new Intent(mContext,
							guide_locationchange_list.class)
							.putExtras(carry), 0);
				}
			});
			// Only swaps which view is visible and relabels the button with the other mode's name.
			// No data is reloaded here, and list_map keeps whatever the last load or page change
			// put in it.
			mode.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (nowtype == 0) {
						mapView.setVisibility(View.VISIBLE);
						myPager.setVisibility(View.GONE);
						mode.setText("列表模式");
						nowtype = 1;
					} else {
						mapView.setVisibility(View.GONE);
						myPager.setVisibility(View.VISIBLE);
						mode.setText("地圖模式");
						nowtype = 0;
					}
				}
			});

			// Unlike the other category buttons, this one reloads only in map mode. In list mode
			// it just moves the pager to the attractions page, whose content the adapter supplies.
			attractions_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_attractions;
					typeSelect = "244";
					type_ischecked(244);
					
					if (nowtype == 1) {
						list_map = new ArrayList<listviewItem>();
						if (map != null) map.clear();
						markerList.clear();
						nowcount = 0;
						mapcount = 0;
						nameValuePair = new ArrayList<NameValuePair>();
						getData();
						if (list_map.size() == 0) {
							nodata.setVisibility(View.VISIBLE);
						} else {
							nodata.setVisibility(View.GONE);
						}
					} else {
						myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
					}
				}
			});

			// Highlights the category, clears the map and counters, reloads list_map for category
			// 5 with getData in the current mode, then moves the pager to that category's page.
			// The buttons below repeat this flow with their own number and icon.
			snack_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					snack_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_snack;
					typeSelect = "5";
					type_ischecked(5);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					// A fresh exclusion list, so numbers collected for the previous category do
					// not hide places of the new one.
					nameValuePair = new ArrayList<NameValuePair>();
					getData();
					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					// returnPosition turns the category number into a pager position. For TypeNo
					// {0, 244, 5}, category 5 maps to page 1.
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 998. For this number getData records
			// exclusions under NotNo_H instead of NotNo.
			hotel_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					hotel_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_hotel;
					typeSelect = "998";
					type_ischecked(998);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 243.
			ya4_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ya4_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_ya4;
					typeSelect = "243";
					type_ischecked(243);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 239.
			product_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					product_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_product;
					typeSelect = "239";
					type_ischecked(239);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 240.
			gift_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					gift_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_gift;
					typeSelect = "240";
					type_ischecked(240);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 219.
			restaurant_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					restaurant_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_restaurant;
					typeSelect = "219";
					type_ischecked(219);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 200.
			amusements_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					amusements_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_amusements;
					typeSelect = "200";
					type_ischecked(200);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 189.
			school_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					school_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_school;
					typeSelect = "189";
					type_ischecked(189);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 213.
			shopping_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					shopping_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_shopping;
					typeSelect = "213";
					type_ischecked(213);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 232.
			toilet_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					toilet_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_toilet;
					typeSelect = "232";
					type_ischecked(232);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 303.
			reststop_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					reststop_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_reststop;
					typeSelect = "303";
					type_ischecked(303);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 203.
			hospital_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					hospital_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_hospital;
					typeSelect = "203";
					type_ischecked(203);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 199.
			filling_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					filling_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_filling;
					typeSelect = "199";
					type_ischecked(199);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

			// Same flow as the snack button, with category 198, the last entry in the strip.
			police_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					police_relative
							.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo = R.drawable.tourguide_guide_nearby_type_police;
					typeSelect = "198";
					type_ischecked(198);
					list_map = new ArrayList<listviewItem>();
					if (map != null) map.clear();
					markerList.clear();
					nowcount = 0;
					mapcount = 0;
					nameValuePair = new ArrayList<NameValuePair>();
					getData();

					if (list_map.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
					} else {
						nodata.setVisibility(View.GONE);
					}
					myPager.setCurrentItem(returnPosition(Integer
							.parseInt(typeSelect)));
				}
			});

		}

		/**
		 * Builds the query from the current fields, runs it synchronously so callers continue only
		 * after parsing, and appends results to list_map and the map. Example: mode 0, city 3, no
		 * district or landmark, Class 244, empty keyword, sort -1, offset 0 gives base +
		 * "Type=0&City=3&Star=&Hits=&Class=244&Start=0". Callers reset list_map, markerList,
		 * counters and nameValuePair first when they want a fresh result set.
		 */
		private void getData() {
			tools.ConnectionNetwork(mContext);
			StringBuffer url = new StringBuffer();
			url.append(getString(R.string.guide) + "Type=").append(nowtype); // Type=0 列表模式, Type=1 地圖模式
			url.append("&City=" + cityno);
			// District and landmark are only sent when non-zero, so 0 means no restriction on
			// either.
			if (districtno != 0) // 0=不限
				url.append("&Area=" + districtno);

			if (landmarkno != 0)
				url.append("&Location=").append(landmarkno);
			url.append("&Star=");
			url.append("&Hits=");
			url.append("&Class=" + typeSelect);

			if (!search_keyword.equals(""))
				url.append("&").append(search_keyword);
			if (sort != -1) {
				url.append("&Sort=" + sort);
			}

			// A map load that extends the results asks for places around the camera centre, with
			// Dis_c=3, instead of an offset. This needs map mode, a non-zero centre, mapcount set
			// and a non-zero offset, which only the touch handler sets up.
			if (nowtype == 1 && latitude != 0 && longitude != 0
					&& mapcount != 0 && nowcount != 0) {
				url.append("&Dis_c=3&La_c=" + latitude);
				url.append("&Lo_c=" + longitude);
			} else {
				url.append("&Start=").append(nowcount);
			}
			// Filter strings are added only when non-empty. Star and Hits already appear empty
			// earlier in the URL.
			if (!star_string.equals(""))
				url.append("&Star=" + star_string);
			if (!hits_string.equals(""))
				url.append("&Hit=" + hits_string);
			if (!photo_string.equals(""))
				url.append("&Pic=" + photo_string);

			try {
				// On API levels above 10, StrictMode logs disk and network access on this thread.
				// Leaked SQLite or closeable objects kill the process, because the VM policy uses
				// penaltyDeath.
				if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
					StrictMode
							.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
									.detectDiskReads().detectDiskWrites()
									.detectNetwork().penaltyLog().build());
					StrictMode
							.setVmPolicy(new StrictMode.VmPolicy.Builder()
									.detectLeakedSqlLiteObjects()
									.detectLeakedClosableObjects()
									.penaltyLog().penaltyDeath().build());
				}
				HttpClient hc = new DefaultHttpClient();
				HttpPost post;

				post = new HttpPost(url.toString());

				StringBuilder builder = new StringBuilder();

				// The POST body carries the exclusion numbers only for map-centre loads.
				// tmpnameValue keeps a reference to the last list sent.
				if (nameValuePair != null && nowtype == 1 && mapcount != 0) {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair,
							"UTF-8"));
					tmpnameValue = nameValuePair;
				}
				HttpResponse rp = hc.execute(post);

				// A non-200 status leaves builder empty. Parsing "" then throws JSONException,
				// which the catch below absorbs, so nothing is added.
				if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(
									rp.getEntity().getContent(), "utf8"));

					for (String s = reader.readLine(); s != null; s = reader
							.readLine()) {
						builder.append(s);
					}
				}
				hc.getConnectionManager().shutdown();

				JSONObject jsonObject = new JSONObject(builder.toString());
				// Count is read only in list mode, so map-mode loads keep the total from the last
				// list-mode response.
				if (nowtype == 0)
					count = jsonObject.getInt("Count");
				// 分頁控制
				JSONArray jsonArray = jsonObject.getJSONArray("data");

				// Every field is read with a strict getter, so one missing key throws
				// JSONException. Items already added before it stay in list_map and on the map.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject dataObject = jsonArray.getJSONObject(i);

					listviewItem item = new listviewItem();
					item.TitleName = dataObject.getString("Name");
					item.Address = dataObject.getString("Addr");
					item.Type = dataObject.getString("Type");
					item.No = dataObject.getString("No");
					// 星級圖片點擊次數
					item.looknum = dataObject.getString("Hit");
					item.photonum = dataObject.getString("Pic_amount");
					item.commentnum = dataObject.getString("Comment_amount");
					item.star = dataObject.getDouble("Star");
					item.la = dataObject.getDouble("La");
					item.lo = dataObject.getDouble("Lo");
					// MainClass comes from the selected category, not from the item's own Type.
					// Marker icons and the detail screen's category therefore follow the current
					// selection.
					item.MainClass = Integer.parseInt(typeSelect);
					AddMarker(
							new LatLng(dataObject.getDouble("La"),
									dataObject.getDouble("Lo")),
							dataObject.getString("Name"),
							dataObject.getString("Addr"), false, true, "",
							(i + 1) + "", Integer.parseInt(typeSelect));
					// Zoom鏡頭到第一個點
					if (i == 0)
						cameraFocus(dataObject.getDouble("La"),
								dataObject.getDouble("Lo"));
					// The first page, at offset 0, always fills list_map. Later offsets add items
					// only in map mode, which keeps list_map in step with the markers added above.
					if (nowcount == 0)
						list_map.add(item);
					else {
						if (nowtype == 1)
							list_map.add(item);
					}
					// 建立點選不顯示相同景點value
					if (Integer.parseInt(typeSelect) == 998) {
						nameValuePair.add(new BasicNameValuePair("NotNo_H",
								dataObject.getString("No")));
					} else {
						nameValuePair.add(new BasicNameValuePair("NotNo",
								dataObject.getString("No")));
					}

				}

			} catch (JSONException e) {
				// Failures are only printed. list_map and the markers keep whatever was added
				// before the exception.
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		/*
		 * 地圖相關操作
		 */
		private void initMap() {
			// The map is fetched from the fragment only once. It stays null if the services return
			// none, and the map calls are then skipped.
			if (map == null) {
				// Takes the map from the SupportMapFragment in R.id.map, turns on the my-location
				// layer, turns off traffic and keeps the UiSettings for later use.
				map = ((SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map)).getMap();
				if (map != null) {
					map.setMyLocationEnabled(true);
					map.setTrafficEnabled(false);
					uiSettings = map.getUiSettings();
				}
			}
		}

		/**
		 * Animates the camera to the given point at zoom 13. getData and reAddMark call it for the
		 * first item of each batch.
		 */
		private void cameraFocus(double lat, double lng) {
			if (map == null) return; // no map services: the list works without the map
			CameraPosition camPosition = new CameraPosition.Builder()
					.target(new LatLng(lat, lng)).zoom(13).build();
			map.animateCamera(CameraUpdateFactory
					.newCameraPosition(camPosition));
		}

		/*
		 * 依TypeNo顯示項目
		 */
		private void type_checked(int[] typeNo) {
			// Hides every category, divider and highlight first, so that categories absent from
			// the new array do not stay visible after a picker result.
			attractions_relative.setVisibility(View.GONE);
			attractions_relative.setBackgroundDrawable(null);
			scroll_line1.setVisibility(View.GONE);
			snack_relative.setVisibility(View.GONE);
			snack_relative.setBackgroundDrawable(null);
			scroll_line2.setVisibility(View.GONE);
			hotel_relative.setVisibility(View.GONE);
			hotel_relative.setBackgroundDrawable(null);
			scroll_line3.setVisibility(View.GONE);
			ya4_relative.setVisibility(View.GONE);
			ya4_relative.setBackgroundDrawable(null);
			scroll_line4.setVisibility(View.GONE);
			product_relative.setVisibility(View.GONE);
			product_relative.setBackgroundDrawable(null);
			scroll_line5.setVisibility(View.GONE);
			gift_relative.setVisibility(View.GONE);
			gift_relative.setBackgroundDrawable(null);
			scroll_line6.setVisibility(View.GONE);
			restaurant_relative.setVisibility(View.GONE);
			restaurant_relative.setBackgroundDrawable(null);
			scroll_line7.setVisibility(View.GONE);
			amusements_relative.setVisibility(View.GONE);
			amusements_relative.setBackgroundDrawable(null);
			scroll_line8.setVisibility(View.GONE);
			school_relative.setVisibility(View.GONE);
			school_relative.setBackgroundDrawable(null);
			scroll_line9.setVisibility(View.GONE);
			shopping_relative.setVisibility(View.GONE);
			shopping_relative.setBackgroundDrawable(null);
			scroll_line10.setVisibility(View.GONE);
			toilet_relative.setVisibility(View.GONE);
			toilet_relative.setBackgroundDrawable(null);
			scroll_line11.setVisibility(View.GONE);
			reststop_relative.setVisibility(View.GONE);
			reststop_relative.setBackgroundDrawable(null);
			scroll_line12.setVisibility(View.GONE);
			hospital_relative.setVisibility(View.GONE);
			hospital_relative.setBackgroundDrawable(null);
			scroll_line13.setVisibility(View.GONE);
			filling_relative.setVisibility(View.GONE);
			filling_relative.setBackgroundDrawable(null);
			scroll_line14.setVisibility(View.GONE);
			police_relative.setBackgroundDrawable(null);
			police_relative.setVisibility(View.GONE);

			// a is the index of the first real category: 1 when the array starts with the 0 entry,
			// otherwise 0. Example: {0, 5, 244} shows both snack and attractions, but highlights
			// only snack and sets showlogo to the snack icon.
			int a = 0;
			if (typeNo[0] == 0)
				a++;
			for (int i = 0; i < typeNo.length; i++) {
				if (typeNo[i] == 244) {
					attractions_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						attractions_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_attractions;
					}
					scroll_line1.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 5) {
					snack_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						snack_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_snack;
					}
					scroll_line2.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 998) {
					hotel_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						hotel_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_hotel;
					}
					scroll_line3.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 243) {
					ya4_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						ya4_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_ya4;
					}
					scroll_line4.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 239) {
					product_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						product_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_product;
					}
					scroll_line5.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 240) {
					gift_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						gift_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_gift;
					}
					scroll_line6.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 219) {
					restaurant_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						restaurant_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_restaurant;
					}
					scroll_line7.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 200) {
					amusements_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						amusements_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_amusements;
					}
					scroll_line8.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 189) {
					school_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						school_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_school;
					}
					scroll_line9.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 213) {
					shopping_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						shopping_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_shopping;
					}
					scroll_line10.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 232) {
					toilet_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						toilet_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_toilet;
					}
					scroll_line11.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 303) {
					reststop_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						reststop_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_reststop;
					}
					scroll_line12.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 203) {
					hospital_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						hospital_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_hospital;
					}
					scroll_line13.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 199) {
					filling_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						filling_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_filling;
					}
					scroll_line14.setVisibility(View.VISIBLE);
				}
				if (typeNo[i] == 198) {
					police_relative.setVisibility(View.VISIBLE);
					if (i == a) {
						police_relative
								.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
						showlogo = R.drawable.tourguide_guide_nearby_type_police;
					}
				}
			}
		}

		/**
		 * Every touch passes through here before reaching the views, and super is always called,
		 * so the map and pager still receive the event.
		 */
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			switch (ev.getAction()) {

			case MotionEvent.ACTION_DOWN:
				Log.i("", "-ACTION_DOWN-" + ev.getX());
				break;

			case MotionEvent.ACTION_MOVE:
				Log.i("", "-ACTION_MOVE-");
				break;

			// ACTION_UP has no break, so it runs the same load check as ACTION_POINTER_UP.
			case MotionEvent.ACTION_UP:

			case MotionEvent.ACTION_POINTER_UP:
				Log.i("", "-ACTION_POINTER_UP" + nowcount + "-total=" + count
						+ "__nowcount=" + list_map.size());
				// After a touch in map mode, if the last list-mode total is larger than what is
				// loaded, the camera centre is recorded and getData extends the map. Example:
				// count 120 and 30 loaded gives nowcount 30, mapcount 1 and a centre request that
				// posts the 30 excluded numbers.
				if (count > list_map.size() && nowtype == 1 && map != null) {
					nowcount = list_map.size();
					mapcount = 1;
					setvalue("getCurrentFocus-" + map.getCameraPosition().target);
					latitude = map.getCameraPosition().target.latitude;
					longitude = map.getCameraPosition().target.longitude;
					getData();
				}

				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				Log.i("", "-ACTION_POINTER_DOWN-");
				break;

			}
			getCurrentFocus();
			return super.dispatchTouchEvent(ev);
		}

		/**
		 * Only writes the given text to the log under the "newcenter" tag.
		 */
		private void setvalue(String string) {
			Log.i("newcenter", string);
		}

		/*
		 * 依選取的類型標示項目
		 */

		public void type_ischecked(int checktype) {
			// Highlights the entry whose number matches checktype and clears every other
			// highlight. A number outside the fourteen listed ones clears them all.
			if (checktype != 244)
				attractions_relative.setBackgroundDrawable(null);
			else if (checktype == 244)
				attractions_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 5)
				snack_relative.setBackgroundDrawable(null);
			else if (checktype == 5)
				snack_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 998)
				hotel_relative.setBackgroundDrawable(null);
			else if (checktype == 998)
				hotel_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 243)
				ya4_relative.setBackgroundDrawable(null);
			else if (checktype == 243)
				ya4_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 239)
				product_relative.setBackgroundDrawable(null);
			else if (checktype == 239)
				product_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 240)
				gift_relative.setBackgroundDrawable(null);
			else if (checktype == 240)
				gift_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 219)
				restaurant_relative.setBackgroundDrawable(null);
			else if (checktype == 219)
				restaurant_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 200)
				amusements_relative.setBackgroundDrawable(null);
			else if (checktype == 200)
				amusements_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 189)
				school_relative.setBackgroundDrawable(null);
			else if (checktype == 189)
				school_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 213)
				shopping_relative.setBackgroundDrawable(null);
			else if (checktype == 213)
				shopping_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 232)
				toilet_relative.setBackgroundDrawable(null);
			else if (checktype == 232)
				toilet_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 303)
				reststop_relative.setBackgroundDrawable(null);
			else if (checktype == 303)
				reststop_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 203)
				hospital_relative.setBackgroundDrawable(null);
			else if (checktype == 203)
				hospital_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 199)
				filling_relative.setBackgroundDrawable(null);
			else if (checktype == 199)
				filling_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			if (checktype != 198)
				police_relative.setBackgroundDrawable(null);
			else if (checktype == 198)
				police_relative
						.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
		}

		/**
		 * Picks the marker icon by category number and sets only the position, title, snippet and
		 * icon. A MainClass outside the fourteen listed numbers adds no marker. Each added marker
		 * is appended to markerList in call order.
		 */
		private void AddMarker(LatLng Position, String Title,
				String Snippet, Boolean Draggable, Boolean Visible,
				String Anchor, String MarkerIcon, int MainClass) {
			if (map == null) return;
			if (MainClass == 244) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_attractions,
								MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 5) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_snack, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 998) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_hotel, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 243) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_ya4, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 239) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_product,
								MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 240) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_gift, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 219) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_restaurant,
								MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 200) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_amusements,
								MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 189) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_school, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 213) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_shopping, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 232) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_toilet, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 303) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_reststop, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 203) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_hospital, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 199) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_filling, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			} else if (MainClass == 198) {
				MarkerOptions userIndicator = new MarkerOptions()
						.position(Position)
						.title(Title)
						.snippet(Snippet)
						.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(
								this, R.drawable.marker_icon_police, MarkerIcon)));
				Marker marker = map.addMarker(userIndicator);
				markerList.add(marker);
			}
		}

		/**
		 * Returns the decoded drawable for resourceId. Any exception during decoding is swallowed
		 * and null is returned, and the text argument does not affect the result.
		 */
		public Bitmap drawTextToBitmap(Context mContext, int resourceId,
				String mText) {
			Bitmap bitmap = null;
			try {
				Resources resources = mContext.getResources();

				bitmap = BitmapFactory.decodeResource(resources, resourceId);

			} catch (Exception e) {

			}

			return bitmap;
		}

		/**
		 * Offered when no app can open the street-view intent. Yes opens a market search for the
		 * Google Earth package and No just closes the dialog.
		 */
		private void showGoogleEarthDialog() {
			AlertDialog.Builder downloadDialog = new AlertDialog.Builder(this);
			downloadDialog.setTitle("安裝 Google Earth?");
			downloadDialog.setMessage("Google Earth 應用程式，是否要安裝它?");
			downloadDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							Uri uri = Uri
									.parse("market://search?q=pname:com.google.earth");
							Intent intent = new Intent(
									Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					});
			downloadDialog.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
						}
					});
			downloadDialog.show();
		}

		/**
		 * Rebuilds markers for a list in its own order, so markerList positions match the list's
		 * positions. The camera centres on the first item when the list is not empty.
		 */
		private void reAddMark(List<listviewItem> list_map2) {
			for (int i = 0; i < list_map2.size(); i++) {
				listviewItem item = list_map2.get(i);
				AddMarker(new LatLng(item.la, item.lo),
						item.TitleName, item.Address, false, true, "",
						(i + 1) + "", item.MainClass);
				Log.i("ss", "jojo" + item.TitleName);
				if (i == 0)
					cameraFocus(item.la, item.lo);
			}
		}

		/**
		 * nameValuePair collects the numbers of places already loaded, for the POST body of
		 * map-centre requests. Every path that restarts the result set replaces it with an empty
		 * list.
		 */
		ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(), tmpnameValue = new ArrayList<NameValuePair>();
		boolean[] stars = new boolean[] { true, true, true, true, true, true,
				true }, tmp_stars = new boolean[] { true, true, true, true,
				true, true, true }, hits = new boolean[] { true, true, true,
				true, true }, tmp_hits = new boolean[] { true, true, true,
				true, true };
		/**
		 * Extra filters appended by getData as Star, Hit and Pic. An empty string leaves the
		 * parameter out of the URL.
		 */
		String star_string = "", hits_string = "", photo_string = "";

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back clears the shared ListItem.trash and ListItem.touchtype collections before the
			// default handling finishes the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				ListItem.trash.clear();
				ListItem.touchtype.clear();
				return super.onKeyDown(keyCode, event);
			} else
				return super.onKeyDown(keyCode, event);
		}

		/**
		 * Returns the last index i where TypeNo[i] equals TNo, shifted by trim. Example: TypeNo
		 * {0, 244, 5} with trim -1 maps 5 to position 1. A number not found returns 0.
		 */
		public int returnPosition(int TNo) {

			int position = 0;
			for (int i = 0; i < TypeNo.length; i++) {
				if (TypeNo[i] == TNo) {
					position = i + trim;
				}
			}
			return position;
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {

			super.onActivityResult(requestCode, resultCode, data);
			// The switch is on resultCode: 1 comes back from the area picker and 2 from a category
			// change. Any other result, including a cancel, changes nothing.
			switch (resultCode) {
			case 1: // 換地區
				// Replaces the whole area state with the picker's values. These are also the lists
				// sent back to the picker on the next filter click.
				Bundle bundle = data.getExtras();
				cityno = bundle.getInt("cityno");
				districtno = bundle.getInt("districtno");
				landmarkno = bundle.getInt("landmarkno");
				cityname = bundle.getString("cityname");
				districtname = bundle.getString("districtname");
				landmarkname = bundle.getString("landmarkname");
				search_keyword = bundle.getString("search_keyword");
				Okey = bundle.getString("search_keyword");
				cityNo = bundle.getIntegerArrayList("citynoList");
				districtNo = bundle.getIntegerArrayList("districtnoList");
				landmarkNo = bundle.getIntegerArrayList("landmarknoList");
				cityName = bundle.getStringArrayList("citynameList");
				districtName = bundle.getStringArrayList("districtnameList");
				landmarkName = bundle.getStringArrayList("landmarknameList");
				
				titleText=cityname;
				if(!districtname.equals("不限"))
					titleText+=districtname;
				if(!landmarkname.equals("請選擇著名地標"))
					titleText+=landmarkname;
				title.setText(titleText);

				// URLEncodedUtils encodes the keyword as UTF-8 so Chinese text can go in the query string.
				if (!search_keyword.equals("")) { // Encode中文
					List<NameValuePair> keysearch = new ArrayList<NameValuePair>();
					keysearch.add(new BasicNameValuePair("Query", search_keyword));
					search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");
				}
				// Restarts the result set from offset 0 in the current mode, then rebuilds the
				// adapter so the list pages use the new area and keyword.
				list_map = new ArrayList<listviewItem>();
				if (map != null) map.clear();
				markerList.clear();
				nowcount = 0;
				nameValuePair = new ArrayList<NameValuePair>();
				getData();

				adapter = new ListviewViewPagerAdapter(this, pages, cityno,
						districtno, landmarkno, -1, search_keyword, TypeNo);
				myPager.setAdapter(adapter);
				// Reopens the page that was showing before the picker opened, as recorded by
				// onPageSelected.
				myPager.setCurrentItem(seepage);
				break;
			case 2: // 換選類項
				Bundle bundle2 = data.getExtras();
				// The category array is only replaced when the returned array is non-empty, so an
				// empty array keeps the current categories.
				if (bundle2.getIntArray("TypeNo").length > 0) {
					TypeNo = bundle2.getIntArray("TypeNo");
				}
				search_keyword = bundle2.getString("search_keyword");
				Okey = bundle2.getString("search_keyword");
				if (!search_keyword.equals("")) { // Encode中文
					List<NameValuePair> keysearch = new ArrayList<NameValuePair>();
					keysearch.add(new BasicNameValuePair("Query", search_keyword));
					search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");
				}
				list_map = new ArrayList<listviewItem>();
				if (map != null) map.clear();
				markerList.clear();
				nowcount = 0;
				nameValuePair = new ArrayList<NameValuePair>();

				// Redraws the strip for the new categories before typeSelect, pages and trim are
				// derived again, with the same rules as in onCreate.
				type_checked(TypeNo);

				try {
					if (TypeNo[0] == 0) { // 首位是全部
						typeSelect = TypeNo[1] + "";
						nowtypeselected = 1;
						pages = TypeNo.length - 1;
						trim = -1;
					} else {
						typeSelect = TypeNo[0] + "";
						nowtypeselected = 0;
						pages = TypeNo.length;
						trim = 0;
					}
				} catch (Exception e) {
					typeSelect = TypeNo[0] + "";
					nowtypeselected = 0;
					pages = TypeNo.length;
					trim = 0;
				}
				// This reload uses the newly derived typeSelect. The adapter below is then rebuilt
				// with the new page count.
				getData();

				adapter = new ListviewViewPagerAdapter(this, pages, cityno,
						districtno, landmarkno, -1, search_keyword, TypeNo);
				myPager.setAdapter(adapter);
				myPager.setCurrentItem(seepage);
				if (list_map.size() == 0) {
					nodata.setVisibility(View.VISIBLE);
				} else {
					nodata.setVisibility(View.GONE);
				}
				break;
			}
		}

		@Override
		public void onRestart() {
			super.onRestart();

		}

		/**
		 * pages is the number of pager pages. trim is 0 or -1, and adding it to a TypeNo index
		 * gives the pager position, so subtracting it reverses the mapping.
		 */
		int pages;
		int trim;
		/**
		 * Last page selected in the pager. It starts at 0 and is only updated by onPageSelected.
		 */
		int seepage = 0;
		/**
		 * City, district and landmark names joined for the title bar, with the picker placeholder
		 * values left out.
		 */
		String titleText = "";
}
