/*
 * Shows nearby places of one category around the device's last known position, either as numbered
 * markers on a map or as a paged list, within a radius picked from a spinner. Category tabs, the
 * spinner, the mode button, the filter screen's result and large moves of the device all reset the
 * shared paging state (mm, the item1 Map lists, nameValuePair, startScrollNum, TmpTotal). They
 * then post Maprunnable or ViewRunnable to handler after a 500 ms sleep. Maprunnable fetches JSON
 * through getMapData and doGetWithRetry, and the reply comes back to handleMessage, which fills
 * the item1 lists and markerList in the same order. Lifting a finger can fetch more results around
 * the camera target, posting the numbers already shown.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import dalrotor.category.index.R;
import dalrotor.utils.tools.HttpClientHelper;
import dalrotor.utils.tools.tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the LocationListener in getLocation. nowtype 1 means the map is showing and
 * 0 means the list pager is showing; every reload path branches on it.
 */
public class guide_map extends FragmentActivity implements LocationListener{
	/**
	 * Replaced by handleMessage on each reply with the reply's data array, which is then walked
	 * once to add markers and fill the item1 lists.
	 */
	JSONArray dataArray = new JSONArray();
    
	Context mContext = guide_map.this;
	Activity mActivity = guide_map.this;
	
	/**
	 * Index shared by lunch, Dislunch and the radius tables in cameraFocus and Dis_select. It is
	 * meaningful only from 0 to 6, and it is set from the intent extra and from the spinner.
	 */
	private int disPositioin;//距離編號
	private int startScrollNum;//開始筆數
	private int total;//總筆數
	private int map_total;//回傳紀錄的筆數
	private View foot;//進度圖示
	/**
	 * Category codes in pager order. onPageSelected and returnPosition index it, and ViewRunnable
	 * passes it to the pager adapter, so page i shows ListTypeNo[i].
	 */
	public int[] ListTypeNo;//特種類別
	public int[] tuchTypeNo = {0,244,5,998,243,239,240,219,200,189,213,232,303,203,199,198};//所有的特種類別 景點，小吃，住宿，巫畏，商品，紀念品，餐飲，遊樂，學校，購物，廁所，休息，醫療，加油站，警察局
	private int[] Typedata;//傳承資料
	/**
	 * Sent as the Class parameter of every map request and passed to AddMarker to pick the marker
	 * icon. oldTypeNo keeps the previous value so type_ischecked knows which tab to unhighlight.
	 */
	private int tmpTypeNo;//目前頁面的特種地圖編號
	private int oldTypeNo;//切換前頁面的特種地圖編號
	/**
	 * Spinner labels. lunch[i] and Dislunch[i] share an index: position 3 shows the fourth label
	 * and sends Dislunch[3], which is 4, as the Dis parameter. Both arrays must stay at seven
	 * entries in the same order as the radius tables below.
	 */
	private String[] lunch = {"200公尺", "500公尺", "800公尺", "1公里","2公里","5公里","10公里"};
	private int[] Dislunch = {5,6,7,4,3,2,1};
	private ArrayList<Integer> SelectData;
	
	TextView title;
	private HorizontalScrollView hscrollView;
	private Spinner distanceSelect;
	private LocationManager locationManager;
	
	private UiSettings uiSettings;
	/**
	 * Static, so one dialog reference is shared by all instances. Several handlers call
	 * isShowing() on it before showing a new one, so it must already hold a dialog when they run.
	 */
	private static ProgressDialog loadingDialog;
	private GoogleMap map;
	
	private ViewPager myPager;
	private ArrayList<View> mListViews;
	/**
	 * The page ViewRunnable selects after rebuilding the adapter. The tab buttons and
	 * onPageSelected keep it in step with tmpTypeNo.
	 */
	private int myPagerPosition = 0;

	private DisplayMetrics dmWH;//螢幕高度/寬度
	
	ImageView logo;
	View View1;
	/**
	 * Latitude of the drag-search centre from the last getMapData call. A value of 0 marks a plain
	 * search: doGet then sends a GET and handleMessage refreshes MapTotalCount. A positive value
	 * makes doGet send a POST carrying the excluded numbers.
	 */
	double LAC;//大中心點緯度
	public String mapcount;
	/**
	 * URL-encoded query fragment appended after "Type=1&" in every request. It is empty when no
	 * keyword is set.
	 */
	private String TypeParames = "";
	private String search_keyword = "";
	/**
	 * Holds parallel lists for the shown results. The Map lists and addrArray gain one entry per
	 * marker, in the same order as markerList. The info-window handler relies on that order to
	 * find an item by its marker index.
	 */
	ListItem item1 = new ListItem();
	/**
	 * Written by type_checked and type_ischecked with the icon drawable of the highlighted
	 * category.
	 */
	private int showlogo;
	
	LatLng locate;

	// 類別 按鈕及文字
	private RelativeLayout attractions_relative;
	private Button attractions_btn;
	private ImageView scroll_line1;
	
	private RelativeLayout snack_relative;
	private Button snack_btn;
	private ImageView scroll_line2;
	
	private RelativeLayout hotel_relative;
	private Button hotel_btn;
	private ImageView scroll_line3;
	
	private RelativeLayout ya4_relative;
	private Button ya4_btn;
	private ImageView scroll_line4;
	
	private RelativeLayout product_relative;
	private Button product_btn;
	private ImageView scroll_line5;

	private RelativeLayout gift_relative;
	private Button gift_btn;
	private ImageView scroll_line6;
	
	private RelativeLayout restaurant_relative;
	private Button restaurant_btn;
	private ImageView scroll_line7;
	
	private RelativeLayout amusements_relative;
	private Button amusements_btn;
	private ImageView scroll_line8;
	
	private RelativeLayout school_relative;
	private Button school_btn;
	private ImageView scroll_line9;
	
	private RelativeLayout shopping_relative;
	private Button shopping_btn;
	private ImageView scroll_line10;
	
	private RelativeLayout toilet_relative;
	private Button toilet_btn;
	private ImageView scroll_line11;
	
	private RelativeLayout reststop_relative;
	private Button reststop_btn;
	private ImageView scroll_line12;
	
	private RelativeLayout hospital_relative;
	private Button hospital_btn;
	private ImageView scroll_line13;
	
	private RelativeLayout filling_relative;
	private Button filling_btn;
	private ImageView scroll_line14;
	
	private RelativeLayout police_relative;
	private Button police_btn;
	// 類別 按鈕及文字
	private Button list_btn; // 列表模式
	
	private FrameLayout mapView;
	private RelativeLayout relative_list_view;

	private RelativeLayout mag_reload;//重新嘗試

	private int visibleLastIndex = 0;  
	private boolean listloading = false;
	private boolean fastloading = false;
	/**
	 * Running marker number across all replies of one search. It is reset to 0 before each new
	 * search so the labels start again at 01.
	 */
	public int mm = 0;
	/**
	 * Numbers of results already on the map. A drag search sends them as form fields so they are
	 * left out of the reply. Every new search replaces the list.
	 */
	ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	/**
	 * Holds the Query pair when the filter screen returned a keyword. The spinner and
	 * onLocationChanged replace it with an empty list, which drops the keyword.
	 */
	List<NameValuePair> keysearch = new ArrayList<NameValuePair>();
	
	/**
	 * 1 while the map is showing and 0 while the list is showing. list_btn flips it, and the
	 * reload paths choose Maprunnable or ViewRunnable by it.
	 */
	int nowtype = 1;
	
	/**
	 * MapTotalCount is the total from the last plain search, and TmpTotal is the count received
	 * since the last reset. Drag searches run only while TmpTotal is below MapTotalCount. Example:
	 * total 45 and a first reply of 20 allow drag searches until 45 have arrived.
	 */
	private int MapTotalCount = 0;
	private int TmpTotal = 0;
    /**
     * Centre of every search and the point from which gps2m measures moves. Both stay 0 when no
     * fix was available at start.
     */
    private double latitude;
    private double longitude;
    
    /**
     * Markers in the order they were added. onClearMap and Maprunnable clear it together with the
     * map so its indices keep matching the item1 Map lists.
     */
    ArrayList<Marker> markerList = new ArrayList<Marker>();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_map_new);
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//鍵盤出現時平移畫面
	    
		Bundle bundle = this.getIntent().getExtras();
		// disSelect indexes lunch directly below, so it must be 0 to 6.
		disPositioin = bundle.getInt("disSelect");//距離選項
		Typedata = bundle.getIntArray("TypeNo");//列表跳出類別 or 過濾條件

		// A leading 0 in TypeNo shifts the remaining codes down one slot, and the last slot keeps
		// the default 0. For {0,244,5}, ListTypeNo becomes {244,5,0} and the current category is
		// 244. Otherwise the array is used as it is and shared, and its first code is current.
		ListTypeNo = new int[Typedata.length];
		if(Typedata[0] == 0){ 
			tmpTypeNo = Typedata[1]; //目前頁面的特種地圖編號
			for (int i = 1; i < Typedata.length; i++) {
				ListTypeNo[i-1] = Typedata[i];
			}
		}else{
			tmpTypeNo = Typedata[0]; //目前頁面的特種地圖編號
			ListTypeNo = Typedata;
		}

		// Screen width in pixels, read later by onPageSelected to centre the tab strip.
		dmWH = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dmWH);
		
		// Every list must exist before handleMessage or the info-window handler touches them.
		// Reloads later replace only the Map lists, while addrArray is cleared in Maprunnable.
		item1.mType = new ArrayList<Integer>();
		item1.NoArray = new ArrayList<Integer>();
		item1.nameArray = new ArrayList<String>();
		item1.addrArray = new ArrayList<String>();
		item1.StartArray = new ArrayList<Float>();
		item1.LookArray = new ArrayList<Integer>();
		item1.photoArray = new ArrayList<Integer>();
		item1.typeArray = new ArrayList<Integer>();
		item1.commentArray = new ArrayList<String>();
		item1.pos_disArray = new ArrayList<String>();
		item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
		item1.MapLo = new ArrayList<Double>();//地圖經度Array
		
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
		
	    list_btn = (Button)findViewById(R.id.list_btn);
	    distanceSelect = (Spinner)findViewById(R.id.distanceSelect);
	    mapView = (FrameLayout)findViewById(R.id.my_map);
	    relative_list_view = (RelativeLayout)findViewById(R.id.relative_list_view);
	    
	    foot = LayoutInflater.from(this).inflate(R.layout.dalrotor_orderroom_foot, null);  
	    mag_reload = (RelativeLayout)findViewById(R.id.mag_reload);
	    myPager = (ViewPager) findViewById(R.id.reviewpager);
	    hscrollView = (HorizontalScrollView) findViewById(R.id.HTypeScrollView);
	    
		filter = (Button) findViewById(R.id.button1);
		back = (Button) findViewById(R.id.back);
		logo = (ImageView) findViewById(R.id.logo);
		title = (TextView) findViewById(R.id.title);
	    
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		logo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		// The title names the chosen radius label followed by a fixed suffix, taken from lunch by
		// the same index the spinner uses.
		title.setText(lunch[disPositioin]+"的資料");
		
		// The filter screen's answer arrives in onActivityResult. Only result code 2 there changes
		// the categories and the keyword.
		filter.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				tools.progress(mContext);
				startActivityForResult(new Intent(mContext, guide_filter.class), 0);
				
			}
		});

		///   初始設定
		locate = getLocation();
		if (locate != null) {
			latitude = locate.latitude;
			longitude = locate.longitude;
		} 

		// Must run after the tab views are bound above, because it shows, hides and highlights
		// them.
		type_checked(Typedata);
		
		// If initMap leaves map null, setMapType throws and the empty catch skips the info-window
		// listener. The spinner, pager and buttons are still wired.
		try{
	    initMap();
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		
			// 監聽 info視窗,轉換相對應的頁面介面
		map.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {
	
			@Override
			public void onInfoWindowClick(final Marker marker) {
				// Offers four choices by index: 0 details, 1 street view, 2 route and 3 close. The
				// close choice has no branch of its own and only dismisses the list.
				new AlertDialog.Builder(mContext)
				.setTitle("選擇要觀看的資訊")
				.setItems(new String[] { "詳細資訊","看街景", "路線規畫","關閉" },
						new DialogInterface.OnClickListener() {
	
							public void onClick(
									DialogInterface dialog,
									int which) {// which 是被選項目的索引
								// Finds the tapped marker's index in markerList by id and stops at
								// the first match. Markers are added in the same order as the
								// item1 Map lists, so this index also addresses the item's number,
								// type, name, address and position.
								int chkPostion = -1;
								for(int i = 0 ; i < markerList.size() ; i++){
                                    chkPostion = i;
                                    Marker m=markerList.get(i);
                                    if(m.getId().equals(marker.getId())) {
                                    	break;
                                    }
								}  
								// Opens the detail screen with the item's fields as strings plus
								// the current category. It is skipped when markerList is empty and
								// the index stays -1.
								if(which == 0){ //詳細資訊
									if(chkPostion > -1){
										Bundle carry = new Bundle();
										carry.putString("Type", item1.MapmType.get(chkPostion)+"");
										carry.putString("No", item1.MapNoArray.get(chkPostion)+"");
										carry.putInt("category", tmpTypeNo);
										carry.putString("Name", item1.MapNameArray.get(chkPostion));
										carry.putString("Addr", item1.addrArray.get(chkPostion));
										carry.putString("Lat", item1.MapLa.get(chkPostion)+"");
										carry.putString("Long", item1.MapLo.get(chkPostion)+"");
										
										tools.progress(mContext);
										startActivity(new Intent(mContext, detail_info_new.class).putExtras(carry));
									}
								}else if(which == 1){//看街景
	                            	
	                                // Asks for a street view of the item's coordinates. When no
	                                // installed app handles that intent, ActivityNotFoundException
	                                // leads to the install prompt instead.
	                                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll="+ item1.MapLa.get(chkPostion) +"," + item1.MapLo.get(chkPostion) + "&mz=8"));
	                                try {
		                                startActivityForResult(myIntent, 0);
	                                } catch(ActivityNotFoundException e) {
	                                	showGoogleEarthDialog();
	                                }
	                                
	                            }else if(which == 2){//路線規劃
	                            	// Opens the in-app web view on a directions page whose
	                            	// destination is the item's coordinates and whose start is
	                            	// left empty.
	                            	startActivity(new Intent(mContext, guide_webview.class).putExtra("myUrl","http://maps.google.com/maps?f=d&saddr=&daddr=" + item1.MapLa.get(chkPostion) + "," + item1.MapLo.get(chkPostion) + ""));
	                            }
							}
						})
	
				.show();
			}
				
		});
		
		
		}catch(Exception e){
			
		}
		/// 下拉距離
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_layout, lunch); 
	    // The spinner rows use the plain labels from lunch, so the selected position maps directly
	    // onto disPositioin and the radius tables.
	    adapter.setDropDownViewResource(android.R.layout.select_dialog_item);
	    distanceSelect.setAdapter(adapter);
	    distanceSelect.setSelection(disPositioin);
	    distanceSelect.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView adapterView, View view,int position, long id) {
				// Picking a distance drops any keyword: keysearch becomes empty, so search_keyword
				// encodes to an empty string. It also resets the paging state, stores the new
				// index and reloads whichever mode is showing.
				loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);

				keysearch = new ArrayList<NameValuePair>();
				
				search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");
				
				mm = 0;
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
	    		startScrollNum = 0;  
				TmpTotal = 0;
				disPositioin = position;
	    		if(nowtype == 1){							
					// The worker thread only waits 500 ms and posts. The load itself runs on
					// handler's thread, the UI thread that created the handler while the activity
					// was being constructed.
					new Thread(){//地圖
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();								
	    		}else{//<!----- 列表 ------>
	    			tools.ConnectionNetwork(mContext);
	    			new Thread(){
	    				public void run(){
	    					try{
	    						sleep(500);
	    						handler.post(ViewRunnable);
	    					}catch(Exception e){
	    						e.printStackTrace();
	    					}
	    				}
	    			}.start();
	    		}
			}
			public void onNothingSelected(AdapterView arg0) {}
	    });
	    
	    
	    
		// The pager drives the category in list mode. Swiping or setCurrentItem lands here and
		// updates tmpTypeNo, the tab highlight and the tab strip's scroll.
		myPager.setOnPageChangeListener(new OnPageChangeListener() {//切換頁面觸發的事件

			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
			}

			public void onPageSelected(int position) {

				tools.ConnectionNetwork(mContext);
				
				// oldTypeNo must be saved before TypeThread is built, because its constructor
				// calls type_ischecked. That call clears the highlight of oldTypeNo and sets the
				// highlight of the new code.
				oldTypeNo = tmpTypeNo;
				myPagerPosition = position;
				Runnable r = new TypeThread(ListTypeNo[position]);
				new Thread(r).start();
				tmpTypeNo = ListTypeNo[position];//特種地圖類別
				new Thread(r).start();
				
				// Scrolls so the selected tab is the last fully visible one. Example: strip 1600
				// px with 8 tabs gives 200 px per tab, and a 720 px screen fits 720/200 = 3 tabs.
				// Position 5 then gives x = 200 × (6 − 3) = 600. HorizontalScrollView clamps
				// negative x to 0 for the first tabs.
				int Scroll_W = hscrollView.getChildAt(0).getMeasuredWidth();//螢幕寬
				if(Scroll_W > dmWH.widthPixels ){
					int intItem_w = Scroll_W/ListTypeNo.length;
					double intFrame_num = Math.floor(dmWH.widthPixels/intItem_w);
					int x = intItem_w * (position+1 - (int)intFrame_num);
					hscrollView.scrollTo(x, 0);
				}
				
			}

			public void onPageScrollStateChanged(int position) {
			}
	    });
	    
	    relative_list_view.setVisibility(View.GONE);
	    // Toggles between map and list. Both branches reset the paging state first so the new mode
	    // starts from the first page.
	    list_btn.setOnClickListener(new OnClickListener() { //切換列表頁面,   0 = 看列表,   1 = 看地圖
        	public void onClick(View v) {
        		// loadingDialog must already hold a dialog here, since isShowing() is called on it
        		// before a new one is created.
        		if (!loadingDialog.isShowing()) {
					loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
				}
        		
	    		search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");

        		mm = 0;
        		item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
        		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
        		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
        		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
        		item1.MapLo = new ArrayList<Double>();//地圖經度Array
        		nameValuePair = new ArrayList<NameValuePair>();
        		startScrollNum = 0;
        		TmpTotal = 0;
        		// nowtype 0 means the list is showing, so this branch switches to the map and
        		// reloads markers.
        		if(nowtype == 0){//<----------- 地圖 ---------->
        			mapView.setVisibility(View.VISIBLE);
        			relative_list_view.setVisibility(View.GONE);
        			mag_reload.setVisibility(View.GONE);
        			list_btn.setText("列表模式");
        			nowtype = 1;	
						new Thread(){//地圖
							public void run(){
								try{
									sleep(500);
									handler.post(Maprunnable);
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						}.start();								
        		}else{//<!----- 列表 ------>
        			// INVISIBLE rather than GONE keeps the map's layout space while the list pager
        			// covers that area.
        			mapView.setVisibility(View.INVISIBLE);
        			relative_list_view.setVisibility(View.VISIBLE);
        			mag_reload.setVisibility(View.GONE);
        			list_btn.setText("地圖模式");
        			nowtype = 0;

        			new Thread(){
        				public void run(){
        					try{
        						sleep(500);
        						handler.post(ViewRunnable);
        					}catch(Exception e){
        						e.printStackTrace();
        					}
        				}
        			}.start();
        		}
        	}
	    	
	    });
		

		// Every category button repeats these steps with its own code. It saves the old code,
		// moves the highlight, points myPagerPosition at the code's page and resets paging state.
		// Then it either reloads the map or, in list mode, moves the pager so onPageSelected does
		// the rest.
		attractions_btn.setOnClickListener(new OnClickListener() { // 景點
        	public void onClick(View v) {			 
				
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 244;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				// Resolves to 0 when the code is not in ListTypeNo, so the list then opens on the
				// first page.
				myPagerPosition = returnPosition(tmpTypeNo);
				// Restarts marker numbering and empties the shown-result lists, the exclusion list
				// and the running count. A new search must not inherit the previous category's
				// paging.
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->							
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){//地圖
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					// In list mode no load is posted here. setCurrentItem reaches onPageSelected,
					// which updates tmpTypeNo and the tabs.
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
        
	    
	    // Same steps as the attractions button, with category code 5.
	    snack_btn.setOnClickListener(new OnClickListener() { // 小吃
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 5;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->									
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 998. This is also the code
	    // whose results handleMessage excludes through NotNo_H.
	    hotel_btn.setOnClickListener(new OnClickListener() { // 住宿
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 998;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->									
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 243.
	    ya4_btn.setOnClickListener(new OnClickListener() { // 巫畏
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 243;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 239.
	    product_btn.setOnClickListener(new OnClickListener() { // 商品
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 239;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->									
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 240.
	    gift_btn.setOnClickListener(new OnClickListener() { // 紀念品
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 240;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 219.
	    restaurant_btn.setOnClickListener(new OnClickListener() { // 餐飲
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 219;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 200.
	    amusements_btn.setOnClickListener(new OnClickListener() { // 遊樂
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 200;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 189.
	    school_btn.setOnClickListener(new OnClickListener() { // 學校
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 189;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 213.
	    shopping_btn.setOnClickListener(new OnClickListener() { // 購物
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 213;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 232.
	    toilet_btn.setOnClickListener(new OnClickListener() { // 廁所
	
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 232;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 303.
	    reststop_btn.setOnClickListener(new OnClickListener() { // 休息站
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 303;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 203.
	    hospital_btn.setOnClickListener(new OnClickListener() { // 醫療
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 203;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 199.
	    filling_btn.setOnClickListener(new OnClickListener() { // 加油站
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 199;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	    // Same steps as the attractions button, with category code 198.
	    police_btn.setOnClickListener(new OnClickListener() { // 警察局
        	public void onClick(View v) {			 
				
				oldTypeNo = tmpTypeNo;
				tmpTypeNo = 198;//特種地圖類別
				
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();
	
				myPagerPosition = returnPosition(tmpTypeNo);
				mm = 0;//接收
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum = 0;
				TmpTotal = 0;
	    		if(nowtype == 1){//<----------- 地圖 ---------->				
					if (!loadingDialog.isShowing()) {
						loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
					}
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					myPager.setCurrentItem(returnPosition(tmpTypeNo));
	    		}
        	}
	    });
	    
	}

	
	private Button filter;
	Button back;

	
	/**
	 * Hides every category tab and divider, then shows one tab per code found in Typedata. Codes
	 * without a tab are ignored. The tab at index MinPLid gets the highlight background and sets
	 * showlogo. The police tab has no divider image, so only its layout is toggled.
	 */
	private void type_checked(int Typedata[]){
		attractions_relative.setVisibility(View.GONE);attractions_relative.setBackgroundDrawable(null);scroll_line1.setVisibility(View.GONE);
		snack_relative.setVisibility(View.GONE);snack_relative.setBackgroundDrawable(null);scroll_line2.setVisibility(View.GONE);
		hotel_relative.setVisibility(View.GONE);hotel_relative.setBackgroundDrawable(null);scroll_line3.setVisibility(View.GONE);
		ya4_relative.setVisibility(View.GONE);ya4_relative.setBackgroundDrawable(null);scroll_line4.setVisibility(View.GONE);
		product_relative.setVisibility(View.GONE);product_relative.setBackgroundDrawable(null);scroll_line5.setVisibility(View.GONE);
		gift_relative.setVisibility(View.GONE);gift_relative.setBackgroundDrawable(null);scroll_line6.setVisibility(View.GONE);
		restaurant_relative.setVisibility(View.GONE);restaurant_relative.setBackgroundDrawable(null);scroll_line7.setVisibility(View.GONE);
		amusements_relative.setVisibility(View.GONE);amusements_relative.setBackgroundDrawable(null);scroll_line8.setVisibility(View.GONE);
		school_relative.setVisibility(View.GONE);school_relative.setBackgroundDrawable(null);scroll_line9.setVisibility(View.GONE);
		shopping_relative.setVisibility(View.GONE);shopping_relative.setBackgroundDrawable(null);scroll_line10.setVisibility(View.GONE);
		toilet_relative.setVisibility(View.GONE);toilet_relative.setBackgroundDrawable(null);scroll_line11.setVisibility(View.GONE);
		reststop_relative.setVisibility(View.GONE);reststop_relative.setBackgroundDrawable(null);scroll_line12.setVisibility(View.GONE);
		hospital_relative.setVisibility(View.GONE);hospital_relative.setBackgroundDrawable(null);scroll_line13.setVisibility(View.GONE);
		filling_relative.setVisibility(View.GONE);filling_relative.setBackgroundDrawable(null);scroll_line14.setVisibility(View.GONE);
		police_relative.setBackgroundDrawable(null);police_relative.setVisibility(View.GONE);
		int MinPLid=0;
		// Skips a leading 0 entry so the highlight lands on the first real code. For {0,5,244} the
		// snack tab is highlighted, not the attractions tab.
		if(Typedata[0] == 0){MinPLid = 1;}
		
		for (int i = 0; i < Typedata.length; i++) {
		if(Typedata[i] == 244){attractions_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){ attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_attractions;}scroll_line1.setVisibility(View.VISIBLE);}
		if(Typedata[i] == 5){snack_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){snack_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_snack;}scroll_line2.setVisibility(View.VISIBLE);}
		if(Typedata[i] == 998){hotel_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){hotel_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_hotel;}scroll_line3.setVisibility(View.VISIBLE);}
		if(Typedata[i] == 243){ya4_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){ya4_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_ya4;}scroll_line4.setVisibility(View.VISIBLE);}//巫畏
		if(Typedata[i] == 239){product_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){product_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_product;}scroll_line5.setVisibility(View.VISIBLE);}//商品
		if(Typedata[i] == 240){gift_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){gift_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_gift;}scroll_line6.setVisibility(View.VISIBLE);}//紀念品
		if(Typedata[i] == 219){restaurant_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){restaurant_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_restaurant;}scroll_line7.setVisibility(View.VISIBLE);}//餐飲
		if(Typedata[i] == 200){amusements_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){amusements_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_amusements;}scroll_line8.setVisibility(View.VISIBLE);}//遊樂
		if(Typedata[i] == 189){school_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){school_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_school;}scroll_line9.setVisibility(View.VISIBLE);}//學校
		if(Typedata[i] == 213){shopping_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){shopping_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_shopping;}scroll_line10.setVisibility(View.VISIBLE);}//購物
		if(Typedata[i] == 232){toilet_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){toilet_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_toilet;}scroll_line11.setVisibility(View.VISIBLE);}//廁所
		if(Typedata[i] == 303){reststop_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){reststop_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_reststop;}scroll_line12.setVisibility(View.VISIBLE);}//休息站
		if(Typedata[i] == 203){hospital_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){hospital_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_hospital;}scroll_line13.setVisibility(View.VISIBLE);}//醫療
		if(Typedata[i] == 199){filling_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){filling_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_filling;}scroll_line14.setVisibility(View.VISIBLE);}//加油站
		if(Typedata[i] == 198){police_relative.setVisibility(View.VISIBLE);if(i == MinPLid ){police_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);showlogo = R.drawable.tourguide_guide_nearby_type_police;}}//警察局
		}			
	}

    
    /**
     * Fetches the map from the fragment in my_map only once. getMap() returns null when the map is
     * not available, and map then stays null, so later calls on map fail.
     */
    private void initMap() {
		if (map == null) {
			map = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.my_map)).getMap();
			if (map != null) {
				map.setMyLocationEnabled(true);
				
					// Enable / Disable Traffic
				map.setTrafficEnabled(false);
			

				uiSettings = map.getUiSettings();
			}
		}
		
	}
    /**
     * Animates to the point at a fixed zoom of 13 whatever the radius. It then outlines the search
     * radius: Dis 0 to 6 maps to 200, 500, 800, 1000, 2000, 5000 and 10000 m. Dis 99999 draws no
     * circle, and any other value keeps 200 m.
     */
    private void cameraFocus(double lat, double lng, int Dis) {

            CameraPosition camPosition = new CameraPosition.Builder()
                            .target(new LatLng(lat, lng)).zoom(13).build();

            map.animateCamera(CameraUpdateFactory.newCameraPosition(camPosition));

            int  Radius_c = 200;
    		if(Dis == 0){Radius_c = 200;}
    		else if(Dis == 1){Radius_c = 500;}
    		else if(Dis == 2){Radius_c = 800;}
    		else if(Dis == 3){Radius_c = 1000;}
    		else if(Dis == 4){Radius_c = 2000;}
    		else if(Dis == 5){Radius_c = 5000;}
    		else if(Dis == 6){Radius_c = 10000;}
    		
    		// The circle is added after Maprunnable's map.clear(), so it stays until the next
    		// reload clears the map again.
    		if(Dis != 99999){
            map.addCircle(new CircleOptions()  
                .center(new LatLng(lat, lng))  
                .radius(Radius_c)  
                .strokeWidth(2)  
                .strokeColor(Color.BLACK) 
                .fillColor(Color.TRANSPARENT));  
    		}
    		
    }
    
    /**
     * Clears markers and markerList together so the list never refers to removed markers.
     */
    public void onClearMap(View view) {
		if (!isMapReady()) {
			return;
		}

		map.clear();
		markerList.clear();
	}
    
    /**
     * Shows a short toast and returns false while map is null.
     */
    private boolean isMapReady() {
		if (map == null) {
			Toast.makeText(this, "地圖尚未就緒", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}
    
    /**
     * Builds the request from the base string resource with radius code Dislunch[Dis], category
     * tmpTypeNo, the user's position, Start and the encoded keyword. Example: Dis 1 sends Dis=6. A
     * positive LA_c adds the drag centre and Dislunch[Dis_c]. The reply goes to handleMessage
     * through sendMessage, which queues it, so it is parsed after the caller returns.
     */
    public void getMapData(double latitude,double longitude,int Start,int Dis,String KeyWord,int Dis_c,double LA_c,double LO_c){
		tools.ConnectionNetwork(mContext);
		// Must be set before doGetWithRetry, because doGet reads LAC to choose between POST and
		// GET.
		LAC = LA_c;
        String JSONURL = getString(R.string.guide)+"Dis="+Dislunch[Dis]+"&Class="+tmpTypeNo+"&LA="+latitude+"&LO="+longitude+"&Start="+Start+"&Type=1&"+KeyWord;
        if(LA_c > 0){//有圓心時
        	JSONURL = getString(R.string.guide)+"Dis="+Dislunch[Dis]+"&Class="+tmpTypeNo+"&LA="+latitude+"&LO="+longitude+"&Start="+Start+"&Type=1&"+KeyWord+"&Dis_c="+Dislunch[Dis_c]+"&LA_c="+LA_c+"&LO_c="+LO_c;
        }
        String response = "";
        // A failure on all three tries leaves response as an empty string, and that string is
        // still sent to the handler.
        try {
            response = doGetWithRetry(JSONURL);
        } catch (Exception e) {
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("value", response);
        msg.setData(data);
        handler.sendMessage(msg);
        loadingDialog.dismiss();
	}
    
    /** 
    * 可以重試的網路連線 
    *  
    * @param url 
    * @return 
    * @throws Exception  
    */
   private String doGetWithRetry(String url) throws Exception {
       // Calls doGet up to three times. It catches any exception from the first two tries and
       // rethrows the one from the third, and both catch blocks act the same way. Example: fail,
       // fail, succeed returns the third reply.
       int maxRetry = 3;
       int count = 0;
       while (count < maxRetry) {
           count++;
           try {
               return doGet(url);
           } catch (IOException e) {
               if (count >= maxRetry) {
                   throw e;
               }
           }catch (Exception e) {
               if (count >= maxRetry) {
                   throw e;
               }
           }
       }
       return null;
   }
   
   /** 
    * 網路擷取 
    *  
    * @param url 
    * @return 
    * @throws IOException  
    */
   private String doGet(String url)
           throws IOException {
       // Builds both requests: the POST carries nameValuePair as a UTF-8 form body, and LAC picks
       // which request is sent. The timeouts are 1 s to get a pooled connection, 5 s to connect
       // and 10 s between reads. BasicResponseHandler returns the body for 2xx status codes. For
       // status 300 or above it throws HttpResponseException, an IOException that the retry loop
       // catches.
       HttpClient httpClient = HttpClientHelper.getHttpClient();
       // A drag search posts the numbers already shown (NotNo / NotNo_H) so that they are left out.
       HttpPost post = new HttpPost(url);
       post.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
       HttpRequestBase request = LAC > 0 ? post : new HttpGet(url);
       HttpParams params = request.getParams();
       ConnManagerParams.setTimeout(params, 1000);
       HttpConnectionParams.setConnectionTimeout(params, 5000);
       HttpConnectionParams.setSoTimeout(params, 10000);
       String responseJson = httpClient.execute(request,
               new BasicResponseHandler());
       // Frees pooled connections whose keep-alive has run out after each request on the shared
       // client.
       httpClient.getConnectionManager().closeExpiredConnections();
       return responseJson;
   }
    
	// 傳送資訊給google地圖
	private void AddMarker(LatLng Position, String Title, String Snippet,
			Boolean Draggable, Boolean Visible, String Anchor,
			String MarkerIcon, int MainClass) {

		// Picks the marker drawable by MainClass. handleMessage passes tmpTypeNo, so all markers
		// of one search share one icon. Draggable, Visible and Anchor are not applied to the
		// options. Any other code adds neither a marker nor a markerList entry.
		if(MainClass == 244){
			MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
	                .icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_attractions, MarkerIcon)));
	        // The marker is appended to markerList right after map.addMarker, which keeps its
	        // index equal to the matching entry in the item1 Map lists.
	        Marker marker = map.addMarker(userIndicator);
	        markerList.add(marker);
		}else if(MainClass == 5){
			MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
	                .icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_snack, MarkerIcon)));
	        Marker marker = map.addMarker(userIndicator);
	        markerList.add(marker);
		}else if(MainClass == 998){
				MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_hotel, MarkerIcon)));
	            Marker marker = map.addMarker(userIndicator);
	            markerList.add(marker);
		}else if(MainClass == 243){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_ya4, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 239){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_product, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 240){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_gift, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 219){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_restaurant, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 200){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_amusements, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 189){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_school, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 213){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_shopping, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 232){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_toilet, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 303){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_reststop, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 203){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_hospital, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 199){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_filling, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}else if(MainClass == 198){
            MarkerOptions userIndicator = new MarkerOptions().position(Position).title(Title).snippet(Snippet)
    	                	.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_police, MarkerIcon)));
            Marker marker = map.addMarker(userIndicator);
            markerList.add(marker);
		}
		
	}
	
    /**
     * Decodes the drawable resource as it is, and mText does not enter the result. It returns null
     * if decoding throws.
     */
    public Bitmap drawTextToBitmap(Context mContext,int resourceId,String mText) {
   	
       Bitmap bitmap = null;
	try{
	   Resources resources = mContext.getResources();
	   bitmap = BitmapFactory.decodeResource(resources, resourceId);
	}catch(Exception e){
	
	}
	  return bitmap;
	}

	
		private BitmapDescriptor BitmapDescriptor(int icLauncher) {
		return null;
	}


	// 提示安裝 Google Earth
		private void showGoogleEarthDialog(){
		    // Asks whether to open a store search for the viewer app. Yes starts an ACTION_VIEW
		    // intent on a store URI, and No only closes the dialog.
		    AlertDialog.Builder downloadDialog=new AlertDialog.Builder(this); 
		    downloadDialog.setTitle("安裝 Google Earth?"); 
		    downloadDialog.setMessage("Google Earth 應用程式，是否要安裝它?"); 
		    downloadDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() { 
		        @Override 
		        public void onClick(DialogInterface dialogInterface, int i) 
		        { 
		            Uri uri = Uri.parse("market://search?q=pname:com.google.earth"); 
		            Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
		            startActivity(intent); 
		        } 
		    }); 
		    downloadDialog.setNegativeButton("No", new DialogInterface.OnClickListener() { 
		        @Override 
		        public void onClick(DialogInterface dialogInterface, int i) 
		        { 
		        } 
		    }); 
		    downloadDialog.show(); 
		}
    

	/* --------------------- 監聽地圖上下左右 事件 ---------------------- */
	  @Override
	    public boolean dispatchTouchEvent ( MotionEvent event ) {
	    	// Receives every touch in the activity before any view does. On ACTION_UP in map mode
	    	// it starts a drag search when more results remain and the camera target lies within
	    	// the chosen radius of the user. Example: radius index 1 gives 500 m, so a target 480
	    	// m away qualifies and one 520 m away does not. Any finger lift counts, and the event
	    	// always reaches super.
	    	switch ( event.getAction() ) {
	    	case MotionEvent.ACTION_DOWN:
	    		Log.i("", "-ACTION_DOWN-" ); 
	    	  	break;  
	    	 case MotionEvent.ACTION_UP:
	    		 if(nowtype == 1){
	    			 // The camera target is read on every lift, so map must be non-null whenever
	    			 // nowtype is 1.
	    			 if(TmpTotal < MapTotalCount && gps2m(latitude, longitude, map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude) <= Dis_select(disPositioin)){
	    				 if (!loadingDialog.isShowing()) {
	    					 loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
	    				 }
	    				 // Like the other loads, the thread only waits and posts. MapDisrun itself
	    				 // runs on handler's UI thread.
	    				 new Thread() {
	    					 public void run() {
	    						 try {
					   		             sleep(500);
					   		            handler.post(MapDisrun);
	    						 } catch (Exception e) {
	    							 e.printStackTrace();
	    						 }								
	    					 }
	    				 }.start();
	    			 }
	  		}
	    	  	break;  
	    	 case MotionEvent.ACTION_MOVE:
	    		 Log.i("", "-ACTION_MOVE-" );
	    		 break;
	    	 case MotionEvent. ACTION_POINTER_DOWN:
	    		 Log.i("", "-ACTION_POINTER_DOWN-" );
	    		 break;
	    	 case MotionEvent. ACTION_POINTER_UP:
	    		 Log.i("", "-ACTION_POINTER_UP-" );
	    		 break;
	    	 default :
	    		 break;
	    	 }
	    	
	    	getCurrentFocus();
	    	return super.dispatchTouchEvent(event);
	     }
	  
	  /**
	   * For each tab, it removes the highlight when the tab was oldTypeNo and is not checktype. It
	   * adds the highlight and sets showlogo when the tab is checktype. Tabs that are neither keep
	   * their state. Example: old 244 and new 5 clear the attractions tab and highlight the snack
	   * tab.
	   */
	  public void type_ischecked(int checktype) {//type checked ,  type = one next view
			if(checktype  != 244 && oldTypeNo == 244){
				attractions_relative.setBackgroundDrawable(null);
			}else if(checktype  == 244){
				attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_attractions;
			}
			if(checktype  != 5 && oldTypeNo == 5){
				snack_relative.setBackgroundDrawable(null);	
			}else if(checktype  == 5){
				snack_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_snack;
			}
			if(checktype  != 998 && oldTypeNo == 998){
				hotel_relative.setBackgroundDrawable(null);
			}else if(checktype  == 998){
				hotel_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_hotel;
			}
			if(checktype  != 243 && oldTypeNo == 243){
				ya4_relative.setBackgroundDrawable(null);
			}else if(checktype  == 243){
				ya4_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_ya4;
			}
			if(checktype  != 239 && oldTypeNo == 239){
				product_relative.setBackgroundDrawable(null);
			}else if(checktype  == 239){
				product_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_product;
			}
			if(checktype  != 240 && oldTypeNo == 240){
				gift_relative.setBackgroundDrawable(null);
			}else if(checktype  == 240){
				gift_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_gift;
			}
			if(checktype  != 219 && oldTypeNo == 219){
				restaurant_relative.setBackgroundDrawable(null);
			}else if(checktype  == 219){
				restaurant_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_restaurant;
			}
			if(checktype  != 200 && oldTypeNo == 200){
				amusements_relative.setBackgroundDrawable(null);
			}else if(checktype  == 200){
				amusements_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_amusements;
			}
			if(checktype  != 189 && oldTypeNo == 189){
				school_relative.setBackgroundDrawable(null);
			}else if(checktype  == 189){
				school_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_school;
			}
			if(checktype  != 213 && oldTypeNo == 213){
				shopping_relative.setBackgroundDrawable(null);
			}else if(checktype  == 213){
				shopping_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_shopping;
			}
			if(checktype  != 232 && oldTypeNo == 232){
				toilet_relative.setBackgroundDrawable(null);
			}else if(checktype  == 232){
				toilet_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_toilet;
			}
			if(checktype  != 303 && oldTypeNo == 303){
				reststop_relative.setBackgroundDrawable(null);
			}else if(checktype  == 303){
				reststop_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo =R.drawable.tourguide_guide_nearby_type_reststop;
			}
			if(checktype  != 203 && oldTypeNo == 203){
				hospital_relative.setBackgroundDrawable(null);
			}else if(checktype  == 203){
				hospital_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo = R.drawable.tourguide_guide_nearby_type_hospital;
			}
			if(checktype  != 199 && oldTypeNo == 199){
				filling_relative.setBackgroundDrawable(null);
			}else if(checktype  == 199){
				filling_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo =R.drawable.tourguide_guide_nearby_type_filling;
			}
			if(checktype  != 198 && oldTypeNo == 198){
				police_relative.setBackgroundDrawable(null);
			}else if(checktype  == 198){
				police_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				showlogo =R.drawable.tourguide_guide_nearby_type_police;
			}

	  }

	    

	/**
	 * Reads the last fix from both the GPS and network providers. It registers this activity for
	 * updates and returns the fix as a LatLng, or null when there is none.
	 */
	public LatLng getLocation() {
		String location_context = Context.LOCATION_SERVICE;
		locationManager = (LocationManager) this
				.getSystemService(location_context);
		String provider = LocationManager.GPS_PROVIDER;
		Location location = locationManager.getLastKnownLocation(provider);
		Location network_loc = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

		// 比較最後一次更新的時間,以取得比較準確的座標
		if ((location != null) && (network_loc != null)) {
			// When both providers have a fix, the one with the later timestamp wins and is read
			// again from that provider.
			if (location.getTime() > network_loc.getTime()) {
				provider = LocationManager.GPS_PROVIDER;
				location = locationManager.getLastKnownLocation(provider);
			} else {
				provider = LocationManager.NETWORK_PROVIDER;
				location = locationManager.getLastKnownLocation(provider);
			}

		}

		// With no GPS fix, it falls back to the network provider, which may also be null.
		if (location == null) {
			provider = LocationManager.NETWORK_PROVIDER;
			location = locationManager.getLastKnownLocation(provider);
		}

		LatLng latLng = null;
		// Registers for updates from the chosen provider every 86.4 seconds or 500 m. The same
		// registration happens again on every onResume.
		locationManager.requestLocationUpdates(provider, 86400L, 500.0f, this); // 間隔86400毫秒或500公尺更新
			// With no fix from either provider, location is null: the NullPointerException is
			// caught and null is returned, while the registration above still stands.
			try {
				Double lat = location.getLatitude();
				Double lon = location.getLongitude();
				latLng = new LatLng(lat, lon);	
			} catch (NullPointerException e) {
				e.printStackTrace();
			}	
		return latLng;
	}


	@Override
	public void onLocationChanged(Location location) {//500公尺自動更新位置
		// Reloads only after a move of more than 500 m from the stored position. With no fix at
		// start, latitude and longitude are 0, so the first real fix is far more than 500 m away
		// and always triggers a reload.
		if(gps2m(latitude, longitude, location.getLatitude(), location.getLongitude()) > 500){
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			
			// Clears the keyword and the paging state the same way the spinner does, so the reload
			// is a fresh plain search around the new position.
			keysearch = new ArrayList<NameValuePair>();		
			search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");
			mm = 0;
			item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
    		nameValuePair = new ArrayList<NameValuePair>();
    		startScrollNum = 0;  
			TmpTotal = 0;
    		if(nowtype == 1){							
    			new Thread(){//地圖
    				public void run(){
    					try{
    						sleep(500);
    						handler.post(Maprunnable);
    					}catch(Exception e){
    						e.printStackTrace();
    					}
    				}
    			}.start();								
    		}else{//<!----- 列表 ------>
    			tools.ConnectionNetwork(mContext);
    			new Thread(){
    				public void run(){
    					try{
    						sleep(500);
    						handler.post(ViewRunnable);
    					}catch(Exception e){
    						e.printStackTrace();
    					}
    				}
    			}.start();
    		}
			
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Location updates are removed when the activity pauses. They are registered again through
		// getLocation when it resumes.
		locationManager.removeUpdates(this);
	}
	
	@Override
	protected void onResume() {
		// The position returned here is discarded. Only the update registration matters, and
		// latitude and longitude change later through onLocationChanged.
		super.onResume();
		getLocation();
	}
	
	/**
	 * All of its effect happens in the constructor, on the caller's thread, through
	 * type_ischecked. Starting a thread with it runs an empty run().
	 */
	public class TypeThread implements Runnable {

		private int ThreadTNo = 0;
		
		public TypeThread(int myTNo) {
			this.ThreadTNo = myTNo;	
			type_ischecked(ThreadTNo);
		}
		public void run() {
		}

	}
	
	public void onViewCreated(ListView view, ArrayList<String> Name, Bundle bundle) {
		view.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			}
		});
	}
	
	/**
	 * Returns the index of the last entry equal to TNo, or 0 when none matches. For {244,5,998},
	 * code 998 gives 2 and code 303 gives 0.
	 */
	public int returnPosition(int TNo){
		int position = 0;
		for (int i = 0; i < ListTypeNo.length; i++) {
			if(ListTypeNo[i] == TNo){
				position = i;
			}
		}
		return position;
	}
	/**
	 * Equatorial radius of the WGS-84 ellipsoid in meters, used by gps2m.
	 */
	private final double EARTH_RADIUS = 6378137.0;
	/**
	 * Haversine great-circle distance in meters between two latitude/longitude pairs in degrees.
	 */
	private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
	    double radLat1 = (lat_a * Math.PI / 180.0);
	    double radLat2 = (lat_b * Math.PI / 180.0);
	    double a = radLat1 - radLat2;
	    double b = (lng_a - lng_b) * Math.PI / 180.0;
	    double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
	            + Math.cos(radLat1) * Math.cos(radLat2)
	            * Math.pow(Math.sin(b / 2), 2)));
	    s = s * EARTH_RADIUS;
	    // Math.round returns a long, so dividing by 10000 truncates to whole meters. Example: a
	    // latitude step of 0.01° gives about 1113.19 m and returns 1113.0.
	    s = Math.round(s * 10000) / 10000;
	    return s;
	}
	
	/**
	 * Fetches more results around the camera target, passing Start 1 and the target as the drag
	 * centre. The centre radius index Dis_C is 0 for indices 0 and 1, index minus 1 for 2 and 3,
	 * and 2 for anything larger. Example: index 4 sends Dis=Dislunch[4]=3 and Dis_c=Dislunch[2]=7.
	 */
	private Runnable MapDisrun = new Runnable() {// 拖拉 搜尋距離 
		public void run() {	  
			    try {
			    	int Dis_C = 0;
			    	if(disPositioin > 0 && disPositioin <= 3){
			    		Dis_C = disPositioin-1;
			    	}else if(disPositioin > 3){
			    		Dis_C = 2;
			    	}
		    		getMapData(latitude,longitude,1,disPositioin,search_keyword,Dis_C,map.getCameraPosition().target.latitude,map.getCameraPosition().target.longitude);
			    } catch(Exception e) {
			        e.printStackTrace();
			    }finally {
			        loadingDialog.dismiss(); //關閉ProgressDialog
			    }
		}
	};//拖拉 搜尋距離 
	
	
	/**
	 * Uses the same index-to-meters table as cameraFocus. An index outside 0 to 6 returns 0, so
	 * the ACTION_UP check then accepts only a zero distance.
	 */
	private int Dis_select(int Dis_Num) {// 搜尋距離轉換 
			int radius = 0;
	
    		if(Dis_Num == 0){radius = 200;}
    		else if(Dis_Num == 1){radius = 500;}
    		else if(Dis_Num == 2){radius = 800;}
    		else if(Dis_Num == 3){radius = 1000;}
    		else if(Dis_Num == 4){radius = 2000;}
    		else if(Dis_Num == 5){radius = 5000;}
    		else if(Dis_Num == 6){radius = 10000;}
    		
    	return radius;
	}
	
	/**
	 * Only result code 2 from the filter screen is acted on. It may replace the categories and the
	 * keyword, then resets paging and reloads the current mode.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		switch(resultCode){
			case 2://result success
				Bundle bundle1 = data.getExtras();
				// An empty TypeNo array keeps the earlier categories and current code. Only the
				// keyword and the reload then change.
				if(bundle1.getIntArray("TypeNo").length > 0){
					Typedata = bundle1.getIntArray("TypeNo");
					ListTypeNo = new int[Typedata.length];	
					if(Typedata[0] == 0){ 
						tmpTypeNo = Typedata[1]; //目前頁面的特種地圖編號
						for (int i = 1; i < Typedata.length; i++) {
							ListTypeNo[i-1] = Typedata[i];
						}
					}else{
						tmpTypeNo = Typedata[0]; //目前頁面的特種地圖編號
						ListTypeNo = Typedata;
					}
				}

				search_keyword = bundle1.getString("search_keyword");
				
				// A non-empty keyword is encoded once, by URLEncodedUtils, as Query=…. An empty keyword
				// is sent as an empty string and clears the earlier one, so a later mode switch does
				// not bring it back.
				keysearch = new ArrayList<NameValuePair>();		
				if(!search_keyword.equals("")) {
			        keysearch.add(new BasicNameValuePair("Query", search_keyword));
			        
					search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");
				}
				
				// Re-runs the tab visibility and highlight pass because the category set may have
				// changed.
				type_checked(Typedata);
				
				mm = 0;
				item1.MapNameArray = new ArrayList<String>();//地圖名稱Array
	    		item1.MapNoArray = new ArrayList<Integer>();//地圖編號Array
	    		item1.MapmType = new ArrayList<Integer>();//地圖型態Array
	    		item1.MapLa = new ArrayList<Double>();//地圖緯度Array
	    		item1.MapLo = new ArrayList<Double>();//地圖經度Array
	    		nameValuePair = new ArrayList<NameValuePair>();
	    		startScrollNum = 0;  
				TmpTotal = 0;
	    		if(nowtype == 1){							
	    			if (!loadingDialog.isShowing()) {
	    				loadingDialog = ProgressDialog.show(mContext, "","載入中..請稍候~", true, false);
	    			}
					new Thread(){//地圖
						public void run(){
							try{
								sleep(500);
								handler.post(Maprunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();								
	    		}else{
	    			tools.ConnectionNetwork(mContext);
					new Thread(){
						public void run(){
							try{
								sleep(500);
								handler.post(ViewRunnable);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
	    		}
				break;
				
			default:
				break;
		}	
	}
	
	//Handler 地圖
	private Runnable Maprunnable = new Runnable() {
		public void run() {	  
			    try {
			    	// Order matters here. Clearing first removes old markers and the circle.
			    	// getMapData queues the reply, then cameraFocus draws the new circle.
			    	// handleMessage adds the markers afterwards, once this runnable has returned.
			    	map.clear();
			    	markerList.clear();
			    	item1.addrArray.clear();
		    		// Start 0 with a centre latitude of 0 makes this a plain search: LAC becomes
		    		// 0, so the request is a GET and the reply refreshes MapTotalCount.
		    		getMapData(latitude,longitude,0,disPositioin,search_keyword,0,0,0);
		    		cameraFocus(latitude,longitude,disPositioin);
			    } catch(Exception e) {
			        e.printStackTrace();
			    }finally {
			        loadingDialog.dismiss(); //關閉ProgressDialog
			    }
		}
	};
	
	//Handler 列表
	private Runnable ViewRunnable = new Runnable() {
	    public void run() {
		    try {
				// Rebuilds the list pager from scratch with the current categories, position,
				// radius and keyword, then reopens the page saved in myPagerPosition.
				ViewPagerAdapter Pagedapter = new ViewPagerAdapter(mActivity, ListTypeNo, latitude, longitude, startScrollNum, disPositioin, search_keyword);
				myPager.setAdapter(Pagedapter);
				myPager.setCurrentItem(myPagerPosition);
		    } catch(Exception e) {
		        e.printStackTrace();
		    } finally {
		        loadingDialog.dismiss(); //關閉ProgressDialog
		    }
	    }
	};
	
	//地圖資料 Handler
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String val = msg.getData().getString("value");//當服務器回傳內容指定回handler
			try {
				JSONObject jsonObjectBMC = new JSONObject(val);
				try {
				dataArray = new JSONArray();
				dataArray = jsonObjectBMC.getJSONArray("data");
				// TmpTotal adds up Count over every reply since the last reset. MapTotalCount is
				// taken only from plain searches, so drag replies cannot change the overall total.
				// Example: a plain reply with Count 20 and MapTotalCount 45, then a drag reply
				// with Count 15, give TmpTotal 35.
				map_total = jsonObjectBMC.getInt("Count");
				TmpTotal +=	map_total;
				if(LAC == 0){
				MapTotalCount =	jsonObjectBMC.getInt("MapTotalCount");
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
					// An empty or unreadable response leaves map_total at its last value. Only a
					// count of 0 or less hides the map and list and shows the retry panel; a later
					// count above 0 shows the map again.
					if (map_total > 0) {
						mapView.setVisibility(View.VISIBLE);
						mag_reload.setVisibility(View.GONE);
		               for (int i = 0; i < dataArray.length(); i++) {  
		            	// Labels markers with a two-digit running number. mm 7 gives "07" and mm
		            	// 12 gives "12", continuing across drag replies until the next reset.
		            	mm += 1;
		            	
    					if (mm < 10) {
    						mapcount = "0" + mm;
    					} else {
    						mapcount = "" + mm;
    					}
    					
		            	JSONObject myObject = dataArray.getJSONObject(i);  
    					// Records each shown number for exclusion in the next drag search: results
    					// with MainClass 998 go under NotNo_H and all others under NotNo.
    					if(myObject.getInt("MainClass") == 998){//住宿         					 
    						nameValuePair.add(new BasicNameValuePair("NotNo_H", myObject.getString("No")));
    					}else{
    						nameValuePair.add(new BasicNameValuePair("NotNo", myObject.getString("No")));
    					}
    					// These appends must stay in step with the AddMarker call below, because
    					// the info-window lookup uses the marker's index into these lists.
    					item1.MapNoArray.add(myObject.getInt("No"));//地圖編號Array
    					item1.MapmType.add(myObject.getInt("Type"));//地圖型態Array
		            	item1.MapNameArray.add(myObject.getString("Name"));//地圖名稱Array
		            	item1.MapLa.add(myObject.getDouble("La"));//地圖緯度Array
		            	item1.MapLo.add(myObject.getDouble("Lo"));//地圖經度Array
		            	item1.addrArray.add(myObject.getString("Addr"));//地址Array

		            	AddMarker(new LatLng(myObject.getDouble("La"), myObject.getDouble("Lo")), myObject.getString("Name"), myObject.getString("Addr"),false,true, "", mapcount,tmpTypeNo);
						
		              }
						
	       			}else{//<-------- 重新嘗試圖示 ------->
	       				// Hides both result views and shows the retry panel in their place.
	       				relative_list_view.setVisibility(View.GONE);
	       				mapView.setVisibility(View.INVISIBLE);
	       				mag_reload.setVisibility(View.VISIBLE);

	       			}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

}
