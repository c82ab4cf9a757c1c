/*
 * Shows points of interest around the device's last known position as numbered markers on a Google
 * map or as pages in a ViewPager list, for the category numbers passed in the starting intent. The
 * category tiles, distance spinner, map/list button, filter screen result and a move of more than
 * 500 m each reset the shared paging state (mm, TmpTotal, nameValuePair, item1's Map lists). Each
 * then sleeps 500 ms on a background thread and posts Maprunnable or ViewRunnable to handler,
 * which runs them on the main thread. Maprunnable clears the map and calls getMapData, which
 * fetches JSON with up to three tries and sends the text back to handler. handleMessage appends
 * each row to item1 and adds a marker, and lifting a finger in map mode fetches more rows through
 * MapDisrun while the camera centre stays inside the chosen radius.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class guide_map2 extends FragmentActivity  implements LocationListener{
	/**
	 * Static, so it is shared by every instance of this activity. list_btn, the category buttons,
	 * dispatchTouchEvent and onActivityResult call isShowing on it, so they depend on it having
	 * been created first, as the distance spinner's onItemSelected does.
	 */
	private static ProgressDialog loadingDialog;//載入中對話框
	ImageView logo;//首頁
	Button back;//回上頁
	TextView title; 		
	Button filter,list_btn;
	View View1;
	private ArrayList<View> mListViews;
	private GoogleMap map;//地圖類別
	private UiSettings uiSettings;
	/**
	 * Centre latitude passed to the latest getMapData call; 0 marks a first-page request, the only
	 * kind that reads MapTotalCount.
	 */
	double LAC;
	private double latitude,longitude;//目前所在經緯度
	private LocationManager locationManager;//目前所在經緯度
	LatLng locate;//目前所在經緯度
	private FrameLayout mapView;
	private RelativeLayout relative_list_view,mag_reload;//列表模式的區塊
	private View foot;//列表模式-讀取更多的按鈕
	/**
	 * Index 0..6 into lunch, Dislunch, Dis_select and the cameraFocus radii, so every one of those
	 * lookups depends on it staying in that range.
	 */
	private int disPositioin;//距離選單代號
	/**
	 * Passed to ViewPagerAdapter as its start offset; every reload sets it back to 0.
	 */
	private int startScrollNum;//顯示資料第幾筆
	private int visibleLastIndex = 0;   //最后的可視项索引 ,//列表模式資料 
	private int total=0;//一共幾筆資料
	/**
	 * "Count" of the latest response page; handleMessage uses it to choose between drawing rows
	 * and showing the reload panel.
	 */
	private int map_total=0;//地圖模式的幾筆資料
	/**
	 * Total row count for the current query, read only from a first page; dispatchTouchEvent
	 * compares TmpTotal against it to decide whether more pages remain.
	 */
	private int MapTotalCount=0;//地圖模式的幾筆資料
	private DisplayMetrics dmWH;
	/*------viewPage-------*/
	private ViewPager myPager;
	/*------tuchTape-------*/	
	private HorizontalScrollView hscrollView;
	/**
	 * showlogo holds the drawable id of the highlighted category icon; tmpTypeNo is the category
	 * sent as Class and used to pick marker icons; oldTypeNo is the category chosen before it,
	 * which type_ischecked un-highlights.
	 */
	private int showlogo,tmpTypeNo,oldTypeNo;
	private RelativeLayout attractions_relative,	snack_relative,  hotel_relative,  ya4_relative,  product_relative,  gift_relative,  restaurant_relative,
	amusements_relative,  school_relative,  shopping_relative,  toilet_relative,  reststop_relative,  hospital_relative,
	filling_relative,  police_relative;//點選圖片的區塊
	private Button attractions_btn,	snack_btn,  hotel_btn,  ya4_btn,  product_btn,  gift_btn,  restaurant_btn,
	amusements_btn,  school_btn,  shopping_btn,  toilet_btn,  reststop_btn,  hospital_btn,
	filling_btn,  police_btn;//點選圖片的按鈕
	private ImageView 	scroll_line1,scroll_line2,scroll_line3,scroll_line4,scroll_line5,scroll_line6,
	scroll_line7,scroll_line8,scroll_line9,scroll_line10,scroll_line11,scroll_line12,scroll_line13,scroll_line14
	;//點選圖片下面的綠色長條
	/**
	 * Replaced by each response's "data" array in handleMessage; it holds only the latest page.
	 */
	JSONArray dataArray = new JSONArray() ;

	/**
	 * Both refer to this activity, so the anonymous listeners and runnables can pass it as a
	 * Context or Activity.
	 */
	Context mContext=this;
	Activity mActivity=this;
	/**
	 * Categories in pager page order; returnPosition and onPageSelected index into it, so page i
	 * shows ListTypeNo[i].
	 */
	public int ListTypeNo[];

	
	/**
	 * Category array exactly as received from the intent or the filter screen; type_checked reads
	 * it, including a leading 0 when present.
	 */
	private int[] Typedata;
	/**
	 * Running marker number; it keeps counting across pages and goes back to 0 on every reload, so
	 * a second page after 20 rows starts at 21.
	 */
	public int mm;
	private boolean listloading = false;					//是否正在加載資料
	private boolean fastloading = false;
	private ArrayList<Integer> SelectData;
	//路程距離
	private String[] lunch=new String[]{"200公尺","500公尺","800公尺","1公里","2公里","5公里","10公里"};		
	/**
	 * Server distance codes, matched by index to the labels in lunch: index 3 ("1公里") sends Dis=4
	 * and index 6 ("10公里") sends Dis=1.
	 */
	private int[] Dislunch=new int[]{5,6,7,4,3,2,1};		
	/**
	 * Page that ViewRunnable restores after it installs a new adapter; category taps and
	 * onPageSelected keep it current.
	 */
	private int myPagerPosition=0;
	/**
	 * search_keyword holds the URL-encoded query fragment appended to the request URL, for example
	 * a "Query=..." pair, and is empty when no keyword is set.
	 */
	private String TypeParames="",search_keyword="";
	/**
	 * Holds parallel lists; the Map lists and addrArray are appended together with markerList, so
	 * index i in each refers to the same place.
	 */
	ListItem item1 = new ListItem();//list取得json的暫存器
	private Spinner distanceSelect;//路程距離

	/**
	 * Sixteen entries: 0 followed by the fifteen category numbers in the order of the tiles.
	 */
	public int[] tuchTypeNo={0,244,5,998,243,239,240,219,
			200,189,213,232,303,203,199,198,};//點選的typeno

	/**
	 * Two-digit marker label built from mm in handleMessage, for example "07" or "12".
	 */
	public String mapcount;
	/**
	 * Reads the distance index and category list from the intent, wires every view and listener,
	 * takes the last known position and prepares the map; the first data load comes from the
	 * spinner's selection listener.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_map_new);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		

		Bundle bundle=this.getIntent().getExtras();//从前页面
		// The extras must carry "disSelect" and "TypeNo"; the array needs at least one entry, and
		// two when the first is 0.
		disPositioin=bundle.getInt("disSelect");
		Typedata=bundle.getIntArray("TypeNo");
		
		ListTypeNo = new int[Typedata.length];//所有選擇的type存放
		// A leading 0 is dropped from the pager order: {0,244,5} gives tmpTypeNo 244 and
		// ListTypeNo {244,5,0}, keeping the original length with 0 in the last slot. Otherwise
		// ListTypeNo is the same array object as Typedata.
		if(Typedata[0]==0)
		{
			tmpTypeNo=Typedata[1];
			for(int i=1;i<Typedata.length;i++)
			{
				ListTypeNo[i-1]=Typedata[i];
			}
		}else
		{
			tmpTypeNo=Typedata[0];
			ListTypeNo=Typedata;
		}	
		//----------------------取得螢幕尺寸---------------------------------
		dmWH = new DisplayMetrics();
		// Screen width from these metrics drives the pager's tab strip scrolling in
		// onPageSelected.
		getWindowManager().getDefaultDisplay().getMetrics(dmWH);
		//-------------------------------------------------------------------
		item1.mType = new ArrayList<Integer>();
		//自由 list  Json Data
		item1.NoArray = new ArrayList<Integer>();
		// These lists must exist before the first handler message arrives, because handleMessage
		// appends to them without checking for null.
		item1.nameArray = new ArrayList<String>();
		item1.addrArray = new ArrayList<String>();
		item1.StartArray = new ArrayList<Float>();
		item1.LookArray = new ArrayList<Integer>();
		item1.photoArray = new ArrayList<Integer>();
		item1.typeArray = new ArrayList<Integer>();
		item1.commentArray = new ArrayList<String>();
		item1.pos_disArray = new ArrayList<String>();
		//自由 map Json Data
		item1.MapNameArray = new ArrayList<String>();
		item1.MapNoArray = new ArrayList<Integer>();
		item1.MapmType = new ArrayList<Integer>();
		item1.MapLa = new ArrayList<Double>();
		item1.MapLo = new ArrayList<Double>();

		attractions_relative = (RelativeLayout) this.findViewById(R.id.attractions_relative);
		attractions_btn = (Button) this.findViewById(R.id.attractions_btn);
		scroll_line1 = (ImageView) this.findViewById(R.id.scroll_line1);

		snack_relative = (RelativeLayout) this.findViewById(R.id.snack_relative);
		snack_btn = (Button) this.findViewById(R.id.snack_btn);
		scroll_line2 = (ImageView) this.findViewById(R.id.scroll_line2);

		hotel_relative = (RelativeLayout) this.findViewById(R.id.hotel_relative);
		hotel_btn = (Button) this.findViewById(R.id.hotel_btn);
		scroll_line3 = (ImageView) this.findViewById(R.id.scroll_line3);	

		ya4_relative = (RelativeLayout) this.findViewById(R.id.ya4_relative);
		ya4_btn = (Button) this.findViewById(R.id.ya4_btn);
		scroll_line4 = (ImageView) this.findViewById(R.id.scroll_line4);

		product_relative = (RelativeLayout) this.findViewById(R.id.product_relative);
		product_btn = (Button) this.findViewById(R.id.product_btn);
		scroll_line5 = (ImageView) this.findViewById(R.id.scroll_line5);

		gift_relative = (RelativeLayout) this.findViewById(R.id.gift_relative);
		gift_btn = (Button) this.findViewById(R.id.gift_btn);
		scroll_line6 = (ImageView) this.findViewById(R.id.scroll_line6);	

		restaurant_relative = (RelativeLayout) this.findViewById(R.id.restaurant_relative);
		restaurant_btn = (Button) this.findViewById(R.id.restaurant_btn);
		scroll_line7 = (ImageView) this.findViewById(R.id.scroll_line7);

		amusements_relative = (RelativeLayout) this.findViewById(R.id.amusements_relative);
		amusements_btn = (Button) this.findViewById(R.id.amusements_btn);
		scroll_line8 = (ImageView) this.findViewById(R.id.scroll_line8);

		school_relative = (RelativeLayout) this.findViewById(R.id.school_relative);
		school_btn = (Button) this.findViewById(R.id.school_btn);
		scroll_line9 = (ImageView) this.findViewById(R.id.scroll_line9);

		shopping_relative = (RelativeLayout) this.findViewById(R.id.shopping_relative);
		shopping_btn = (Button) this.findViewById(R.id.shopping_btn);
		scroll_line10 = (ImageView) this.findViewById(R.id.scroll_line10);

		toilet_relative = (RelativeLayout) this.findViewById(R.id.toilet_relative);
		toilet_btn = (Button) this.findViewById(R.id.toilet_btn);
		scroll_line11 = (ImageView) this.findViewById(R.id.scroll_line11);	

		reststop_relative = (RelativeLayout) this.findViewById(R.id.reststop_relative);
		reststop_btn = (Button) this.findViewById(R.id.reststop_btn);
		scroll_line12 = (ImageView) this.findViewById(R.id.scroll_line12);	

		hospital_relative = (RelativeLayout) this.findViewById(R.id.hospital_relative);
		hospital_btn = (Button) this.findViewById(R.id.hospital_btn);
		scroll_line13 = (ImageView) this.findViewById(R.id.scroll_line13);

		filling_relative = (RelativeLayout) this.findViewById(R.id.filling_relative);
		filling_btn = (Button) this.findViewById(R.id.filling_btn);
		scroll_line14 = (ImageView) this.findViewById(R.id.scroll_line14);

		police_relative = (RelativeLayout) this.findViewById(R.id.police_relative);
		police_btn = (Button) this.findViewById(R.id.police_btn);

		list_btn = (Button)findViewById(R.id.list_btn);
		distanceSelect = (Spinner)findViewById(R.id.distanceSelect);
		mapView = (FrameLayout)findViewById(R.id.my_map);
		relative_list_view = (RelativeLayout)findViewById(R.id.relative_list_view);
		// Inflated without a parent, so it is not attached to any layout here.
		foot =LayoutInflater.from(this).inflate(R.layout.dalrotor_orderroom_foot,null);
		mag_reload = (RelativeLayout)findViewById(R.id.mag_reload);


		//Viewpager
		myPager = (ViewPager) findViewById(R.id.reviewpager);
		
		hscrollView=(HorizontalScrollView)findViewById(R.id.HTypeScrollView);
		filter = (Button)findViewById(R.id.button1);
		back = (Button)findViewById(R.id.back);
		logo = (ImageView)findViewById(R.id.logo);
		title = (TextView)findViewById(R.id.title);
		
		back.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		logo.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Titles the screen with the chosen radius label, for example "1公里的資料" for index 3.
		title.setText(lunch[disPositioin]+"的資料");
		filter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tools.progress(mContext);

				// The filter screen answers through onActivityResult; only resultCode 2 changes
				// the categories or the keyword.
				startActivityForResult(new Intent(mContext,guide_filter.class),0);
			}
		});
		//GPS定位
		locate=getLocation();
		// Without any fix latitude and longitude stay 0.0, and every request and distance check
		// then uses that point.
		if(locate != null){
			latitude =locate.latitude;
			longitude=locate.longitude;
		}
		//所有分類的背景和代號
		type_checked(Typedata);

		//地圖載入
		try {
			// If getMap returns null, map.setMapType throws, the empty catch swallows it, and the
			// info window listener is never registered.
			initMap();
			//地圖模式
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				@Override
				public void onInfoWindowClick(
						final com.google.android.gms.maps.model.Marker markern) {		
							new AlertDialog.Builder(mContext)
							.setTitle("選擇要觀看的資訊")
							.setItems(new String[] { "詳細資訊", "看街景","路線規畫","關閉" }, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									int chkPostion=-1;
									// chkPostion is set before each comparison, so it ends as the
									// matching index, as the last index when no marker matches,
									// and stays -1 only when markerList is empty.
									for(int i=0;i<markerList.size();i++)
									{
										chkPostion=i;
										Marker m=markerList.get(i);
										if (m.getId().equals(markern.getId())) {
										
											break;
										}
									}									
									//詳細細資訊
									if(which==0)
									{
										if(chkPostion>-1)
										{
											// The detail screen receives the type, number, name,
											// address and coordinates of the tapped row, read from
											// the item1 lists at the marker's index, plus the
											// selected category.
											Bundle carry = new Bundle();
											carry.putString ("Type", ""+String.valueOf(item1.MapmType.get(chkPostion)));
											carry.putString ("No", ""+String.valueOf(item1.MapNoArray.get(chkPostion)));
											carry.putInt ("category", tmpTypeNo);
											carry.putString ("Name", item1.MapNameArray.get(chkPostion));
											carry.putString ("Addr", item1.addrArray.get(chkPostion));
											carry.putString ("Lat", ""+String.valueOf(item1.MapLa.get(chkPostion)));
											carry.putString ("Long", ""+String.valueOf(item1.MapLo.get(chkPostion)));		

											tools.progress(mContext);
											startActivity(new Intent(mContext,detail_info_new.class).putExtras(carry));

										}
										//google 看街景
									}else if(which==1)
									{
										// Opens a street-view intent at the row's coordinates; if
										// no installed app handles it, the
										// ActivityNotFoundException leads to the install dialog.
										Intent myIntent=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("google.streetview:cbll="+String.valueOf(item1.MapLa.get(chkPostion))+","+String.valueOf(item1.MapLo.get(chkPostion))+"&mz=8"));
										try
										{
											startActivityForResult(myIntent,0);
										}catch(ActivityNotFoundException e) {
											showGoogleEarthDialog();
										}
										//google 路線規畫
									}else if(which==2)
									{
										// Empty saddr with the row's coordinates as daddr; the URL
										// goes to guide_webview in the "myUrl" extra.
										startActivity(new Intent(mContext,guide_webview.class).putExtra("myUrl", "http://maps.google.com/maps?f=d&saddr=&daddr="+String.valueOf(item1.MapLa.get(chkPostion))+","+String.valueOf(item1.MapLo.get(chkPostion))));
									}
								}
							}).show();
						
					}
				});
		} catch (Exception e) { 
		}
		
		ArrayAdapter<String> lunchList = new ArrayAdapter<String>(guide_map2.this,R.layout.spinner_layout,lunch);
		lunchList.setDropDownViewResource(android.R.layout.select_dialog_item);
		// Items use spinner_layout for the closed view and the platform select_dialog_item layout
		// for the drop-down.
		distanceSelect.setAdapter(lunchList);
		// Preselects the index received from the intent so the spinner starts on that radius.
		distanceSelect.setSelection(disPositioin);//預設選擇列表代號
		//-----------距離選擇-------------------------
		distanceSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			// A new radius starts a fresh query: it drops any keyword (search_keyword becomes the
			// encoding of an empty list), clears the paging state and reloads the current mode
			// with the new disPositioin.
			public void onItemSelected(AdapterView adapterView, View view, int position,long id) {
				loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
				
				keysearch = new ArrayList<NameValuePair>();
				search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");	
				
				mm=0;
				//信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				disPositioin=position;
				if(nowtype==1)
				{
					// The 500 ms sleep runs off the main thread; the posted runnable itself,
					// including its network fetch, runs on the main thread that owns handler.
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
					
			
				}else{
					tools.ConnectionNetwork(mContext);	
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(ViewRunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
					
				}	
				
			}
			public void onNothingSelected(AdapterView arg0) {
			}
		});
		

		myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tools.ConnectionNetwork(mContext);
				oldTypeNo=tmpTypeNo;//最後點選類別
				myPagerPosition=position;
				Runnable r = new TypeThread(ListTypeNo[position]);
				new Thread(r).start();

				tmpTypeNo=ListTypeNo[position];
				//改變typeno背景
				new Thread(r).start();
				//跑馬效果
				int Scroll_W=hscrollView.getChildAt(0).getMeasuredWidth();//總長度
				// Scrolls the tab strip only when it is wider than the screen. Example: strip 1500
				// px over 10 categories gives 150 px per tile; a 480 px screen holds 480/150 = 3
				// tiles in integer division; page 5 scrolls to 150*(6-3) = 450. Early pages give a
				// negative x, which HorizontalScrollView clamps to 0.
				if(Scroll_W>dmWH.widthPixels)
				{

					int intItem_w = Scroll_W/ListTypeNo.length;//個別長度
					double intFrame_num = (Math.floor(dmWH.widthPixels/intItem_w));//可容許幾格
					int x=intItem_w*((position+1)-((int)intFrame_num));
					hscrollView.scrollTo(x,0);
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		//預設隱藏列表
		relative_list_view.setVisibility(View.GONE);
		//-----------地圖/列表模式切換-------------------------
		list_btn.setOnClickListener(new View.OnClickListener() {
			// Toggles between map mode (nowtype 1) and list mode (nowtype 0) after clearing the
			// paging state, then loads data for the mode just entered.
			public void onClick(View v) {

				if(!loadingDialog.isShowing()){
					loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
				}

				// Rebuilt from keysearch, so a keyword set through the filter screen survives the
				// mode switch.
				search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");		
				
				//地圖資料初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				// Leaving list mode: show the map, hide the list and reload panel, and relabel the
				// button for the way back.
				if(nowtype==0){//列表模式切回地圖
					mapView.setVisibility(View.VISIBLE);
					relative_list_view .setVisibility(View.GONE);
					mag_reload.setVisibility(View.GONE);
					list_btn.setText("列表模式");
					nowtype=1;	

					
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
				}
				else{
					// Entering list mode: the map is made INVISIBLE rather than GONE, and the
					// pager gets a new adapter through ViewRunnable.
					mapView.setVisibility(View.INVISIBLE);
					relative_list_view .setVisibility(View.VISIBLE);
					mag_reload.setVisibility(View.GONE);
					list_btn .setText("地圖模式");
					nowtype=0;	
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(ViewRunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
				}
			}
		});


		//-----------分類選擇-------------------------
		//景點
		attractions_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The previous category is saved first so type_ischecked, called from the
				// TypeThread constructor, can clear its tile.
				oldTypeNo=tmpTypeNo;

				tmpTypeNo=244;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				// returnPosition gives 0 when 244 is not among the selected categories, so the
				// pager falls back to its first page.
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;

				// Map mode reloads markers here; list mode only moves the pager, and its
				// onPageSelected repeats the highlight and scrolls the tab strip when the page
				// actually changes.
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
					

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					// Uses the page index for 244 in ListTypeNo, the same value already stored in
					// myPagerPosition.
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//小吃
		snack_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Category 5 follows the same steps as the attractions tile; the request's Class
				// parameter becomes 5.
				tmpTypeNo=5;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();
					

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//住宿
		hotel_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Category 998 is the number handleMessage files under "NotNo_H" when a row's
				// MainClass matches it.
				tmpTypeNo=998;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//初始化
				mm=0;
				//地圖資料初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//亞4
		ya4_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 243; both the marker icon and the tile highlight are
				// looked up from this number.
				tmpTypeNo=243;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//初始化
				mm=0;
				//地圖資料初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//特產
		product_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 239.
				tmpTypeNo=239;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//禮品店
		gift_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 240.
				tmpTypeNo=240;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//餐飲
		restaurant_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 219.
				tmpTypeNo=219;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//娛樂
		amusements_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 200.
				tmpTypeNo=200;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//學校
		school_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 189.
				tmpTypeNo=189;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//購物
		shopping_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 213.
				tmpTypeNo=213;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//廁所
		toilet_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 232.
				tmpTypeNo=232;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//休息站
		reststop_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 303.
				tmpTypeNo=303;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//醫院
		hospital_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 203.
				tmpTypeNo=203;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//加油站
		filling_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 199.
				tmpTypeNo=199;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});
		//警察
		police_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oldTypeNo=tmpTypeNo;//動態更新最後點選類別

				// Same flow with category 198, the last entry of tuchTypeNo; its tile has no
				// scroll line.
				tmpTypeNo=198;
				//改變分類背景
				Runnable r = new TypeThread(tmpTypeNo);
				new Thread(r).start();			
				myPagerPosition=returnPosition(tmpTypeNo);//回傳那筆資料

				//地圖初始化
				mm=0;
				//地圖信息初始化
				item1.MapNameArray = new ArrayList<String>();
				item1.MapNoArray = new ArrayList<Integer>();
				item1.MapmType = new ArrayList<Integer>();
				item1.MapLa = new ArrayList<Double>();
				item1.MapLo = new ArrayList<Double>();

				nameValuePair = new ArrayList<NameValuePair>();
				startScrollNum=0;
				TmpTotal=0;
				if(nowtype==1){//判斷現在是地圖mod
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(Maprunnable);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

				}
				else{
					//判斷網路
					tools.ConnectionNetwork(mContext);	
					myPager.setCurrentItem(returnPosition(tmpTypeNo));//列表滾到那一筆
				}
			}
		});		
	}

	//隱藏全部分類
	private void type_checked(int GetTypeNo[]){
		// First hides all fifteen tiles, clears their backgrounds and hides the fourteen scroll
		// lines (the police tile has none), so categories dropped from a new filter result
		// disappear.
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
		int a = 0;
		// a is the index of the first real category; only that tile is highlighted and sets
		// showlogo. Example {0,5,244}: a = 1, so the snack tile is highlighted and both tiles are
		// shown.
		if(GetTypeNo[0]==0)
		{
			a=1;
		}

		//額外顯示那些
		for(int i=0;i<GetTypeNo.length;i++)
		{
			// Each block shows its tile when its number appears anywhere in the array; numbers
			// outside the fifteen known ones match no block and are ignored.
			if(GetTypeNo[i]==244)//景點
			{
				attractions_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_attractions;
				}
				scroll_line1.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==5)//小吃
			{
				snack_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					snack_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_snack;
				}
				scroll_line2.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==998)//住宿
			{
				hotel_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					hotel_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_hotel;
				}
				scroll_line3.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==243)//亞4
			{
				ya4_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					ya4_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_ya4;
				}
				scroll_line4.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==239)//特產
			{
				product_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					product_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_product;
				}
				scroll_line5.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==240)//禮品店
			{
				gift_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					gift_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_gift;
				}
				scroll_line6.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==219)//餐飲
			{
				restaurant_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					restaurant_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_restaurant;
				}
				scroll_line7.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==200)//娛樂
			{
				amusements_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					amusements_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_amusements;
				}
				scroll_line8.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==189)//學校
			{
				school_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					school_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_school;
				}
				scroll_line9.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==213)//購物
			{
				shopping_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					shopping_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_shopping;
				}
				scroll_line10.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==232)//廁所
			{
				toilet_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					toilet_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_toilet;
				}
				scroll_line11.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==303)//休息站
			{
				reststop_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					reststop_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_reststop;
				}
				scroll_line12.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==203)//醫院
			{
				hospital_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					hospital_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_hospital;
				}
				scroll_line13.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==199)//加油站
			{
				filling_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					filling_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_filling;
				}
				scroll_line14.setVisibility(View.VISIBLE);
			}
			if(GetTypeNo[i]==198)//警察
			{
				police_relative.setVisibility(View.VISIBLE);
				if(i==a)
				{
					police_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					showlogo=R.drawable.tourguide_guide_nearby_type_police;
				}
			}
		}
	}

	/**___________________Map設定___________________**/
	//　地圖初始化
	private void initMap() {
		// Looks up the map only once; getMap can return null, and map then stays null, so later
		// calls on map throw.
		if (map == null) {
			map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.my_map)).getMap();

			if (map != null) { 
				// Turns on the device location layer and turns off traffic; uiSettings is stored
				// but not changed here.
				map.setMyLocationEnabled(true);
				map.setTrafficEnabled(false);
				uiSettings = map.getUiSettings();
			}
		}
	}

	/**
	 * Centres the camera on the point at a fixed zoom of 13 and draws a black outline circle for
	 * the selected radius. Indexes outside 0..6 fall back to 200 m, and 99999 skips the circle;
	 * each call adds another circle, so Maprunnable clears the map first.
	 */
	private void cameraFocus(double lat, double lng,int Dis) {
		//自由  對焦
		CameraPosition camPosition = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(13).build();
		map.animateCamera(CameraUpdateFactory.newCameraPosition(camPosition));

		int Radius_c = 200;
		//圈範圍
		if(Dis==0)Radius_c = 200;
		else if(Dis==1) Radius_c = 500;
		else if(Dis==2) Radius_c = 800;
		else if(Dis==3) Radius_c = 1000;
		else if(Dis==4) Radius_c = 2000;
		else if(Dis==5) Radius_c = 5000;
		else if(Dis==6) Radius_c = 10000;
		if(Dis!=99999)
			map.addCircle(new CircleOptions()
			.center(new LatLng(lat,lng))
			.radius(Radius_c)
			.strokeWidth(2)
			.strokeColor(Color.BLACK)
			.fillColor(Color.TRANSPARENT));

	}	

	/**
	 * Clears map and markerList together so marker indexes keep matching the item1 lists; does
	 * nothing except show a toast when the map is not ready.
	 */
	public void onClearMap(View view) {
		if (!isMapReady())	return;
		map.clear();
		markerList.clear();

	}

	private boolean isMapReady() {
		if (map == null) {
			Toast.makeText(this, "地圖尚未就緒", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	/**
	 * Markers in the order they were added; the info window listener finds a tapped marker's index
	 * here and reads the same index from item1.
	 */
	ArrayList<Marker> markerList = new ArrayList<Marker>();

	/**
	 * Builds the request from the R.string.guide base, fetches it and hands the raw text to
	 * handler. Example: Dis 3, tmpTypeNo 244, Start 0 gives
	 * "...Dis=4&Class=244&LA=..&LO=..&Start=0&Type=1&" plus the keyword fragment, which leaves a
	 * trailing "&" when it is empty.
	 */
	public void getMapData(double latitude, double longitude,int Start,int Dis,String KeyWord,int Dis_c,double LA_c,double LO_c) {
		tools.ConnectionNetwork(mContext);
		LAC=LA_c;
		//地圖資料
		String JSONURL=getString(R.string.guide)+"Dis="+Dislunch[Dis]+"&Class="+tmpTypeNo+"&LA="+latitude+"&LO="+longitude+"&Start="+Start+"&Type=1&"+KeyWord;
		// Only a positive centre latitude adds the Dis_c, LA_c and LO_c parameters; a centre at or
		// below 0 uses the plain URL.
		if(LA_c>0)
			JSONURL=getString(R.string.guide)+"Dis="+Dislunch[Dis]+"&Class="+tmpTypeNo+"&LA="+latitude+"&LO="+longitude+"&Start="+Start+"&Type=1&"+KeyWord+"&Dis_c="+Dislunch[Dis_c]+"&LA_c="+LA_c+"&LO_c="+LO_c;

				String response="";
				try{
					// After three failed tries the exception is swallowed and response stays "",
					// which handleMessage then fails to parse and only logs.
					response= doGetWithRetry(JSONURL);
				}catch(Exception e){

				}
				Message msg=new Message();
				Bundle data = new Bundle();
				data.putString("value", response); 
				msg.setData(data);	    		
				// The message is processed after the current main-thread task returns, so the
				// caller's code after getMapData, such as cameraFocus, runs before any marker is
				// added.
				handler.sendMessage(msg);//发送消息
				// Dismissed here, and again in the calling runnable's finally block.
				loadingDialog.dismiss();
	}
	/**
	 * Decides which runnable every reload posts and whether finger lifts fetch more map rows.
	 */
	int nowtype=1;//1:地圖模式 0:列表模式
	/**
	 * Sum of Count over every page loaded since the last reset; dispatchTouchEvent stops fetching
	 * more pages once it reaches MapTotalCount.
	 */
	private int TmpTotal;//前次全部打過的資料數
	/**
	 * Collects an exclusion pair for each row drawn, "NotNo_H" for MainClass 998 and "NotNo"
	 * otherwise; each reload replaces it with an empty list.
	 */
	ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

	/**
	 * Holds the "Query" pair from the filter screen; the spinner and location changes reset it,
	 * which drops the keyword.
	 */
	List<NameValuePair> keysearch = new ArrayList<NameValuePair>(); 
	/**
	 * Created while the activity is built on the main thread, so both the posted runnables and
	 * handleMessage run there, one after another.
	 */
	Handler handler = new Handler(){//网络访问反馈信息
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			//Json开始
			String val = msg.getData().getString("value"); 
			try {
				JSONObject jsonObjectBMC = new JSONObject(val);
				try{
					// dataArray is a field, not a local variable. Assignments here go to
					// the field, so the loop below reads the "data" array of the latest response.
					dataArray =new JSONArray();
					dataArray = jsonObjectBMC.getJSONArray("data");
					map_total = jsonObjectBMC.getInt("Count"); 
					// Example: MapTotalCount 45 with pages of 20 gives TmpTotal 20, then 40, then
					// 60, and after the third page a finger lift no longer loads more.
					TmpTotal=TmpTotal+map_total;
					// MapDisrun always passes a camera latitude, so later pages keep the total
					// read from the first page.
					if(LAC==0)
						MapTotalCount = jsonObjectBMC.getInt("MapTotalCount"); 

				}catch (Exception e) {
					e.printStackTrace();
				}
				// A page with Count 0 switches to the reload panel and hides both the map and the
				// list. The same happens when "Count" is missing, because map_total keeps its last
				// value only if parsing failed after it was set. A page with rows shows the map again.
				if(map_total>0)
				{
					mapView.setVisibility(View.VISIBLE);
					mag_reload.setVisibility(View.GONE);
					for(int i=0;i<dataArray.length();i++){
						mm++;
						// Pads single-digit numbers: 9 becomes "09", 10 stays "10".
						if(mm<10) mapcount="0"+mm;
						else mapcount=""+mm;

						JSONObject myObject = dataArray .getJSONObject(i);
						if(myObject.getInt("MainClass")==998)
						{
							nameValuePair.add(new BasicNameValuePair("NotNo_H", String.valueOf(myObject.getString("No"))));
						}else
						{
							nameValuePair.add(new BasicNameValuePair("NotNo", String.valueOf(myObject.getString("No"))));							
						}
						//地圖資料建置
						item1.MapNoArray.add(myObject.getInt("No"));
						item1.MapmType.add(myObject.getInt("Type"));
						item1.MapNameArray.add(myObject.getString("Name"));
						item1.MapLa.add(myObject.getDouble("La"));
						item1.MapLo.add(myObject.getDouble("Lo"));
						item1.addrArray.add(myObject.getString("Addr"));

						
						//地圖AddMarker
						AddMarker(new LatLng(myObject.getDouble("La"), myObject.getDouble("Lo")),
								myObject.getString("Name"), myObject.getString("Addr"), false, true, "",mapcount,tmpTypeNo);

					}
				}
				else{//沒資料
					relative_list_view .setVisibility(View.GONE);
					mapView.setVisibility(View.INVISIBLE);
					mag_reload.setVisibility(View.VISIBLE);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
//地圖大頭針
	private void AddMarker(LatLng Position,String Title, String Snippet, Boolean Draggable,
			Boolean Visible,String Anchor,String MarkerIcon,int MainClass) {

		// Each branch builds the same options and differs only in the drawable; a MainClass
		// outside the fifteen known numbers adds no marker and no markerList entry.
		MarkerOptions userIndicator;
		//景點
		if(MainClass==244)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_attractions, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==5)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_snack, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==998)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_hotel, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==243)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_ya4, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);	
		}else if(MainClass==239)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_product, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==240)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_gift, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==219)//餐飲
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_restaurant, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);	

		}else if(MainClass==200)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_amusements, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==189)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_school, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==213)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_shopping, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==232)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_toilet, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==303)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_reststop, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==203)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_hospital, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==199)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_filling, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}else if(MainClass==198)
		{
			userIndicator = new MarkerOptions()
			.position(Position)
			.title(Title)
			.snippet(Snippet)
			.icon(BitmapDescriptorFactory.fromBitmap(drawTextToBitmap(this, R.drawable.marker_icon_police, MarkerIcon)));
			Marker marker = map.addMarker(userIndicator);
			markerList.add(marker);
		}
	}
	//取得大頭針圖片(文字參數目前未使用)
	public Bitmap drawTextToBitmap(Context mContext, int resourceId, String mText) {
		// Returns the decoded resource image unchanged, or null when decoding throws.
		Bitmap bitmap = null;
		try {
			Resources resources = mContext.getResources();
			bitmap = BitmapFactory.decodeResource(resources, resourceId);
		} catch (Exception e) {
		}

		return bitmap;
	}
	private BitmapDescriptor BitmapDescriptor(int icLauncher) {
		return null;
	}
	//ERROR解決辦法
	private void showGoogleEarthDialog() {
		// Offers to open a store search for the app; choosing "No" only closes the dialog.
		AlertDialog.Builder downloadDialog = new AlertDialog.Builder(this);

		downloadDialog.setTitle("安裝 Google Earth?");

		downloadDialog.setMessage("Google Earth 應用程式，是否要安裝它?");

		downloadDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialogInterface, int i) {
				Uri uri = Uri
				.parse("market://search?q=pname:com.google.earth");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

		});

		downloadDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialogInterface, int i) {

			}

		});

		downloadDialog.show();
	}


	/**___________________Map設定___________________**/
	//多點觸控事件
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Sees every touch on the activity before any view; apart from logging, only ACTION_UP
		// does work, and super is always called, so the map and buttons still get the event.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			Log.i("", "-ACTION_DOWN-");
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			Log.i("", "-ACTION_POINTER_DOWN-");
			break;

		case MotionEvent.ACTION_UP:

			//地圖中心仍在距離範圍內且還有資料時，讀取更多
			if(nowtype==1 && (TmpTotal <MapTotalCount))
			{
				// Compares the camera centre's distance from the user with the chosen radius: with
				// disPositioin 3 (1000 m), a centre 800 m away loads more, and one 1200 m away
				// does not.
				if((gps2m(latitude,longitude,map.getCameraPosition().target.latitude,map.getCameraPosition().target.longitude)<=Dis_select(disPositioin)))
				{		
					if(!loadingDialog.isShowing()){
						loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);         
					}
					new Thread() {
						public void run() {
							try{
								sleep(500);
								handler.post(MapDisrun);
							} 
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}.start();

					
				}
			}


			break;
		case MotionEvent.ACTION_POINTER_UP:
			Log.i("", "-ACTION_POINTER_UP-");
			break;

		case MotionEvent.ACTION_MOVE:
			Log.i("", "-ACTION_MOVE-");
			break;

		}


		getCurrentFocus();
		return super.dispatchTouchEvent(event);
	}


	//地圖反應後再作
	private Runnable MapDisrun=new Runnable(){
		public void run() {
			try{
				// Maps the outer radius index to a narrower centre radius: 1..3 drop one step (2
				// gives 1, sending Dislunch[1] = 6), 4..6 all give 2 (sending 7), and 0 stays 0.
				int Dis_C=0;
				if(disPositioin>0&&(disPositioin<=3))
				{
					Dis_C=disPositioin-1;
				}else if(disPositioin>3)
				{
					Dis_C=2;
				}
				// Start is always 1 and the map is not cleared, so new markers are added to those
				// already shown, centred on the current camera target.
				getMapData(latitude,longitude,1,disPositioin,search_keyword,Dis_C,map.getCameraPosition().target.latitude,map.getCameraPosition().target.longitude);    			
			}
			catch(Exception e){
				e.printStackTrace();
			}
			finally{
				loadingDialog.dismiss();
			}
		}
	};
	//地圖反應後再作
	private Runnable Maprunnable=new Runnable(){
		// Clears the map, markers and addresses before the first page (Start 0, centre 0, so LAC 0
		// and MapTotalCount is read), then centres and circles the user position; the markers are
		// added only after this returns.
		public void run() {
			try{
				map.clear();
				markerList.clear();
				item1.addrArray.clear();
				getMapData(latitude,longitude,0,disPositioin,search_keyword,0,0,0);    			
				cameraFocus(latitude,longitude,disPositioin);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			finally{
				loadingDialog.dismiss();
			}
		}
	};
	//列表模式載入
	private Runnable ViewRunnable=new Runnable(){
		public void run() {
			try{
				// Builds a new adapter from the current categories, position, offset, radius and
				// keyword on every list reload, then returns to the page in myPagerPosition.
				ViewPagerAdapter Pagedapter = new ViewPagerAdapter(mActivity,ListTypeNo,latitude,longitude,startScrollNum,disPositioin,search_keyword);
				myPager.setAdapter(Pagedapter);
				myPager.setCurrentItem(myPagerPosition);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			finally{
				loadingDialog.dismiss();
			}
		}
	};

	//目前按下分類的背景
	public void type_ischecked(int checktype)
	{
		//景點
		if(checktype!=244&&oldTypeNo==244)
		{
			// Each block clears its tile when it held oldTypeNo and another category is now
			// chosen, or highlights it and sets showlogo when it is chosen. Example: old 244, new
			// 5 clears the attractions tile and highlights snack; choosing the same category again
			// keeps its highlight.
			attractions_relative.setBackgroundDrawable(null);
		}else if(checktype==244)
		{
			attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_attractions;
		}
		//小吃
		if(checktype!=5&&oldTypeNo==5)
		{
			snack_relative.setBackgroundDrawable(null);
		}else if(checktype==5)
		{
			snack_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_snack;
		}
		//住宿
		if(checktype!=998&&oldTypeNo==998)
		{
			hotel_relative.setBackgroundDrawable(null);
		}else if(checktype==998)
		{
			hotel_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_hotel;
		}
		//亞4
		if(checktype!=243&&oldTypeNo==243)
		{
			ya4_relative.setBackgroundDrawable(null);
		}else if(checktype==243)
		{
			ya4_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_ya4;
		}
		//特產
		if(checktype!=239&&oldTypeNo==239)
		{
			product_relative.setBackgroundDrawable(null);
		}else if(checktype==239)
		{
			product_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_product;
		}
		//禮品店
		if(checktype!=240&&oldTypeNo==240)
		{
			gift_relative.setBackgroundDrawable(null);
		}else if(checktype==240)
		{
			gift_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_gift;
		}
		//餐飲
		if(checktype!=219&&oldTypeNo==219)
		{
			restaurant_relative.setBackgroundDrawable(null);
		}else if(checktype==219)
		{
			restaurant_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_restaurant;
		}
		//娛樂
		if(checktype!=200&&oldTypeNo==200)
		{
			amusements_relative.setBackgroundDrawable(null);
		}else if(checktype==200)
		{
			amusements_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_amusements;
		}
		//學校
		if(checktype!=189&&oldTypeNo==189)
		{
			school_relative.setBackgroundDrawable(null);
		}else if(checktype==189)
		{
			school_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_school;
		}
		//購物
		if(checktype!=213&&oldTypeNo==213)
		{
			shopping_relative.setBackgroundDrawable(null);
		}else if(checktype==213)
		{
			shopping_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_shopping;
		}
		//廁所
		if(checktype!=232&&oldTypeNo==232)
		{
			toilet_relative.setBackgroundDrawable(null);
		}else if(checktype==232)
		{
			toilet_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_toilet;
		}
		//休息站
		if(checktype!=303&&oldTypeNo==303)
		{
			reststop_relative.setBackgroundDrawable(null);
		}else if(checktype==303)
		{
			reststop_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_reststop;
		}
		//醫院
		if(checktype!=203&&oldTypeNo==203)
		{
			hospital_relative.setBackgroundDrawable(null);
		}else if(checktype==203)
		{
			hospital_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_hospital;
		}
		//加油站
		if(checktype!=199&&oldTypeNo==199)
		{
			filling_relative.setBackgroundDrawable(null);
		}else if(checktype==199)
		{
			filling_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_filling;
		}
		//警察
		if(checktype!=198&&oldTypeNo==198)
		{
			police_relative.setBackgroundDrawable(null);
		}else if(checktype==198)
		{
			police_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
			showlogo=R.drawable.tourguide_guide_nearby_type_police;
		}
	}

	/**
	 * Wraps type_ischecked: the work happens in the constructor on the creating thread, and run
	 * has no body.
	 */
	public class TypeThread implements Runnable
	{
		private int ThreadTNo;

		public TypeThread(int myTNo)
		{
			ThreadTNo = myTNo;
			type_ischecked(ThreadTNo);
		}

		@Override
		public void run() {


		}

	}
	//取得目前GPS位置
	public LatLng getLocation(){
		// Picks the newer of the last GPS and network fixes, falls back to network when there is
		// no GPS fix, registers this activity for updates on that provider (at least 86400 ms and
		// 500 m apart), and returns null when neither provider has a fix.
		String use_provider;
		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

		use_provider=locationManager.GPS_PROVIDER;
		//用最後一次GPS定位
		Location location = locationManager.getLastKnownLocation(use_provider);

		Location location_network = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
		if(location != null && location_network != null){
			//哪個定位比較新用哪個
			if(location.getTime() > location_network.getTime())	{
				use_provider=locationManager.GPS_PROVIDER;
				location = locationManager.getLastKnownLocation(use_provider);
			}else{
				use_provider=locationManager.NETWORK_PROVIDER;
				location = locationManager.getLastKnownLocation(use_provider);
			}
		}
		//空資料
		if(location == null){
			use_provider=locationManager.NETWORK_PROVIDER;
			location = locationManager.getLastKnownLocation(use_provider);
		}

		//目前的GPS
		locationManager.requestLocationUpdates(use_provider, 86400, 500,this);

		LatLng latLng =null;
		try{
			// A null location throws here; the catch turns that into a null result.
			final Double lat = location.getLatitude();
			final Double lon = location.getLongitude();			  		  
			latLng = new LatLng(lat,lon);
		}catch(NullPointerException e)
		{
			e.printStackTrace();
		}
		return latLng;
	}
	@Override
	public void onLocationChanged(Location location) {
		//記錄新的座標
		if(gps2m(latitude,longitude,location.getLatitude(),location.getLongitude())>500)
		{
			latitude =location.getLatitude();
			longitude =location.getLongitude();	
			keysearch = new ArrayList<NameValuePair>();
			search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");	
			mm=0;
			//自由 initialize map
			item1.MapNameArray = new ArrayList<String>();
			item1.MapNoArray = new ArrayList<Integer>();
			item1.MapmType = new ArrayList<Integer>();
			item1.MapLa = new ArrayList<Double>();
			item1.MapLo = new ArrayList<Double>();

			nameValuePair = new ArrayList<NameValuePair>();
			startScrollNum=0;
			TmpTotal=0;
			// Unlike the button handlers, this path posts the reload without showing loadingDialog
			// first.
			if(nowtype==1){//地圖模式重新讀取
				new Thread() {
					public void run() {
						try{
							sleep(500);
							handler.post(Maprunnable);
						} 
						catch(Exception e){
							e.printStackTrace();
						}
					}
				}.start();

			}
			else{
				//判斷網路
				tools.ConnectionNetwork(mContext);	
				new Thread() {
					public void run() {
						try{
							sleep(500);
							handler.post(ViewRunnable);
						} 
						catch(Exception e){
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
		// The super call comes first, as the Activity lifecycle requires.
		super.onPause();
		// Stops the updates registered in getLocation. onResume registers them again.
		locationManager.removeUpdates(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Only re-registers for updates; the returned position is discarded, so latitude and
		// longitude change only through onLocationChanged.
		getLocation();
	}
	public int returnPosition(int TNo){
		// Returns the last index holding TNo, or 0 when none does: with ListTypeNo {244,5,0},
		// returnPosition(5) is 1 and returnPosition(998) is 0.
		int position = 0;
		for (int i = 0; i < ListTypeNo.length; i++) {
			if(ListTypeNo[i] == TNo){
				position = i;
			}
		}
		return position;
	}
	private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b)
	{
		// Haversine great-circle distance in metres on a sphere of EARTH_RADIUS.
		double radLat1 = (lat_a * Math.PI / 180.0);
		double radLat2 = (lat_b * Math.PI / 180.0);
		double a = radLat1 - radLat2;
		double b = (lng_a - lng_b) * Math.PI / 180.0;
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
				Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
		s = s *EARTH_RADIUS;
		// Math.round gives a long and the division is integer division, so the result is cut to
		// whole metres: 123.456 m becomes 1234560 and then 123.
		s = Math.round(s * 10000) / 10000;
		return s;
	}
	/**
	 * WGS84 equatorial radius in metres.
	 */
	private final double EARTH_RADIUS = 6378137.0; //地球半徑(公尺)
	//距離選單對應公尺數
	private int  Dis_select(int Dis)
	{
		// Same table as cameraFocus, but any index outside 0..6 gives 0 m, so no camera centre can
		// be close enough to load more rows.
		int s = 0;
		if(Dis==0)s=200;
		else if(Dis==1) s = 500;
		else if(Dis==2) s = 800;
		else if(Dis==3) s = 1000;
		else if(Dis==4) s = 2000;
		else if(Dis==5) s = 5000;
		else if(Dis==6) s = 10000;
		return s;
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {//回傳
		// Only resultCode 2 acts, and it needs data with a "TypeNo" array and a "search_keyword"
		// string; an empty array keeps the previous categories while the keyword and reload still
		// apply.
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 2:
			//分类标签
			Bundle bundle=data.getExtras();
			 if(bundle.getIntArray("TypeNo").length>0)
	    		{
				 Typedata = bundle.getIntArray("TypeNo");
					ListTypeNo = new int[Typedata.length];//所有選擇的type存放
					// Same leading-0 handling as onCreate, so the filter's array shapes the pager
					// order in the same way.
					if(Typedata[0]==0)
					{
						tmpTypeNo=Typedata[1];
						for(int i=1;i<Typedata.length;i++)
						{
							ListTypeNo[i-1]=Typedata[i];
						}
					}else
					{
						tmpTypeNo=Typedata[0];
						ListTypeNo=Typedata;
					}
	    		}

			//關鍵字回傳資訊
			search_keyword = bundle.getString("search_keyword");
			// An empty keyword clears the earlier one too, so a mode switch does not bring it back.
			keysearch = new ArrayList<NameValuePair>();
			if(!search_keyword.equals(""))
			{
				// URLEncodedUtils encodes the keyword, once.
				keysearch.add(new BasicNameValuePair("Query", search_keyword));
				search_keyword = URLEncodedUtils.format(keysearch, "UTF-8");	
			}
			// Rebuilds the tiles from the new Typedata before the reload so the highlight matches
			// tmpTypeNo.
			type_checked(Typedata);//更換分類
			mm=0;
			//自由 初始化圖
			item1.MapNameArray = new ArrayList<String>();
			item1.MapNoArray = new ArrayList<Integer>();
			item1.MapmType = new ArrayList<Integer>();
			item1.MapLa = new ArrayList<Double>();
			item1.MapLo = new ArrayList<Double>();

			nameValuePair = new ArrayList<NameValuePair>();
			startScrollNum=0;
			TmpTotal=0;
			if(nowtype==1)//啟動地圖模式重新讀取
			{
				if(!loadingDialog.isShowing()){
					loadingDialog = ProgressDialog.show(mContext, "", "載入中..請稍候~", true, false);         
				}
				new Thread() {
					public void run() {
						try{
							sleep(500);
							handler.post(Maprunnable);
						} 
						catch(Exception e){
							e.printStackTrace();
						}
					}
				}.start();

				
			}
			else{
				tools.ConnectionNetwork(mContext);					
				new Thread() {
					public void run() {
						try{
							sleep(500);
							handler.post(ViewRunnable);
						} 
						catch(Exception e){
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

	private String doGetWithRetry(String url) throws Exception {
		// Tries up to three times and returns the first successful body. Example: two failures
		// then success returns the third result; three failures rethrow the last exception, and
		// both catch branches behave the same.
		final int MAX_RETRY = 3;
		String result = null;
		for (int i = 0; i < MAX_RETRY; i++) {
			try {
				result = doGet(url);
				break;
			} catch (IOException e) {
				if (i >= (MAX_RETRY - 1))
					throw e;
			} catch (Exception e) {
				if (i >= (MAX_RETRY - 1))
					throw e;
			}
		}
		return result;
	}
	private String doGet(String url) throws IOException {
		// Waits 1000 ms for a pooled connection, 5000 ms to connect and 10000 ms between reads;
		// BasicResponseHandler returns the body as a string and throws for a status of 300 or
		// more, and expired connections are closed only after a successful call.
		HttpClient client = HttpClientHelper.getHttpClient();
		HttpGet request = new HttpGet(url);
		HttpParams params = request.getParams();
		ConnManagerParams.setTimeout(params, 1000); 
		HttpConnectionParams.setConnectionTimeout(params, 5000); 
		HttpConnectionParams.setSoTimeout(params, 10000); 
		String responseText = client.execute(request, new BasicResponseHandler());
		client.getConnectionManager().closeExpiredConnections();
		return responseText;
	}
	public void onViewCreated(ListView view, ArrayList<String> Name,Bundle savedInstanceState) {//配置view
		// Replaces any earlier item click listener on the list with one whose body is empty.
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			}
		});
	}
}
