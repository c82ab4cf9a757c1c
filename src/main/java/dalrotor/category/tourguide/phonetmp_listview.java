/*
 * Shows a horizontal strip of sixteen category tabs above a ViewPager, with one pager page for
 * each entry of tuchTypeNo, in the same order. onCreate counts the rows of the local locate table
 * for each category and shows those counts as badges on the tabs. It then opens the page given by
 * the intent extra "page" and links the pager and the tabs in both directions. Tapping a tab
 * highlights it through type_ischecked and moves the pager by way of returnPosition. Swiping the
 * pager saves the page in the "nowPage" preferences, highlights the matching tab and scrolls the
 * strip so the tab can be seen. typeSelect, trim and the wrapper views are the state these paths
 * share, and after type_ischecked at most one tab is highlighted.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

public class phonetmp_listview extends Activity{
	
	Button back;
	ImageView logo;
	TextView title;
	private static ProgressDialog loadingDialog;
	/**
	 * Each category has a RelativeLayout wrapper and a Button inside it. The wrapper carries the
	 * highlight background and the count badge; the button takes the tap.
	 */
	private RelativeLayout all_relative;
	private Button all_btn;
	private RelativeLayout attractions_relative;
	private Button attractions_btn;
	private RelativeLayout snack_relative;
	private Button snack_btn;
	private RelativeLayout hotel_relative;
	private Button hotel_btn;
	private RelativeLayout ya4_relative;
	private Button ya4_btn;
	private RelativeLayout product_relative;
	private Button product_btn;
	private RelativeLayout gift_relative;
	private Button gift_btn;
	private RelativeLayout restaurant_relative;
	private Button restaurant_btn;
	private RelativeLayout amusements_relative;
	private Button amusements_btn;
	private RelativeLayout school_relative;
	private Button school_btn;
	private RelativeLayout shopping_relative;
	private Button shopping_btn;
	private RelativeLayout toilet_relative;
	private Button toilet_btn;
	private RelativeLayout reststop_relative;
	private Button reststop_btn;
	private RelativeLayout hospital_relative;
	private Button hospital_btn;
	private RelativeLayout filling_relative;
	private Button filling_btn;
	private RelativeLayout police_relative;
	private Button police_btn;
	
	RelativeLayout  nodata;
	public ViewPager myPager;
	public phonetmp_ListviewViewPagerAdapter adapter;
	/**
	 * A HorizontalScrollView holds a single child containing all wrappers side by side.
	 * onPageSelected compares that child's measured width against the screen width.
	 */
	HorizontalScrollView myscroll;
	
	Context mContext = this;

	int photoYN;
	int commYN;
	int type_count;
	
	int count=0;
	int visibleLastIndex = 0;
	double latitude;
	double longitude;
	int nowcount = 0;
	/**
	 * Holds the category code of the selected tab as a string, for example "244". The tab
	 * listeners parse it back with Integer.parseInt to look up the page.
	 */
	String typeSelect ="";
	String tmpTypeNo;
	int nowtypeselected;
	int pages;
	int cityselected;
	int pre=0;
	public int [] tuchTypeNo= {0,244,5,998,243,239,240,219,200,189,213,232,303,203,199,198};//類型編號
	/**
	 * Holds the row count for each entry of tuchTypeNo, at the same index. It is filled once in
	 * onCreate and is used only to set the badge text.
	 */
	public int [] countType = new int[tuchTypeNo.length];
	
	/**
	 * Holds the last position reported by onPageSelected.
	 */
	int seepage=0;
	/**
	 * Offset between a pager position and an index into tuchTypeNo: position = index + trim.
	 * onCreate sets it to 0, so the two are equal. returnPosition adds it and onPageSelected
	 * subtracts it, so both must change together.
	 */
	int trim=0;
	
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_listview_phonetmp);
		// If the window was set to show the soft keyboard on entry, this switches it to hidden so
		// the keyboard does not open when the screen appears.
		if(getWindow().getAttributes().softInputMode==LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        	getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// All views must be bound here, before type_checked, the badge code and the listeners,
		// because these dereference the fields directly.
		all_relative = (RelativeLayout)findViewById(R.id.all_relative);
		all_btn = (Button)findViewById(R.id.all_btn);
		
		attractions_relative = (RelativeLayout)findViewById(R.id.attractions_relative);
		attractions_btn = (Button)findViewById(R.id.attractions_btn);
		
		snack_relative = (RelativeLayout)findViewById(R.id.snack_relative);
		snack_btn = (Button)findViewById(R.id.snack_btn);
		
		hotel_relative = (RelativeLayout)findViewById(R.id.hotel_relative);
		hotel_btn = (Button)findViewById(R.id.hotel_btn);
		
		ya4_relative = (RelativeLayout)findViewById(R.id.ya4_relative);
		ya4_btn = (Button)findViewById(R.id.ya4_btn);
		
		product_relative = (RelativeLayout)findViewById(R.id.product_relative);
		product_btn = (Button)findViewById(R.id.product_btn);
		
		gift_relative = (RelativeLayout)findViewById(R.id.gift_relative);
		gift_btn = (Button)findViewById(R.id.gift_btn);
		
		restaurant_relative = (RelativeLayout)findViewById(R.id.restaurant_relative);
		restaurant_btn = (Button)findViewById(R.id.restaurant_btn);
		
		amusements_relative = (RelativeLayout)findViewById(R.id.amusements_relative);
		amusements_btn = (Button)findViewById(R.id.amusements_btn);
		
		school_relative = (RelativeLayout)findViewById(R.id.school_relative);
		school_btn = (Button)findViewById(R.id.school_btn);
		
		shopping_relative = (RelativeLayout)findViewById(R.id.shopping_relative);
		shopping_btn = (Button)findViewById(R.id.shopping_btn);
		
		toilet_relative = (RelativeLayout)findViewById(R.id.toilet_relative);
		toilet_btn = (Button)findViewById(R.id.toilet_btn);
		
		reststop_relative = (RelativeLayout)findViewById(R.id.reststop_relative);
		reststop_btn = (Button)findViewById(R.id.reststop_btn);
		
		hospital_relative = (RelativeLayout)findViewById(R.id.hospital_relative);
		hospital_btn = (Button)findViewById(R.id.hospital_btn);
		
		filling_relative = (RelativeLayout)findViewById(R.id.filling_relative);
		filling_btn = (Button)findViewById(R.id.filling_btn);
		
		police_relative = (RelativeLayout)findViewById(R.id.police_relative);
		police_btn = (Button)findViewById(R.id.police_btn);
		

		nodata = (RelativeLayout)findViewById(R.id.nodata);
		myPager = (ViewPager) findViewById(R.id.reviewpager);
	    myscroll = (HorizontalScrollView)findViewById(R.id.HTypeScrollView);

		
	    back = (Button)findViewById(R.id.back);
	    logo = (ImageView)findViewById(R.id.logo);
	    title = (TextView)findViewById(R.id.title);
	    
	    tools.ConnectionNetwork(mContext);
		
		// Clears every wrapper background and highlights only the wrapper for tuchTypeNo[0] (code
		// 0), the default before any intent page is applied.
		type_checked(tuchTypeNo);
		// The default selection is code 0. It keeps this value if reading the intent page fails
		// before typeSelect is reassigned below.
		typeSelect = tuchTypeNo[0]+"";
		// There is one page per code, so the pager has sixteen pages.
		pages = tuchTypeNo.length;
	
				trim = 0;

		
		// Counting runs once, inside onCreate on the main thread, before the adapter is created.
		// The badges therefore show the table as it was when the screen opened.
		EtsDbAdapter mDbHelper_total = new EtsDbAdapter(mContext);
		SQLiteDatabase  db_total = mDbHelper_total.open();
		
		for( int c = 0;c<tuchTypeNo.length;c++){

			Cursor cc = null;
			// Index 0 counts every row with no Category filter; every other index counts the rows
			// whose Category equals its code. Example: with 10 rows, 3 of them with Category 244,
			// countType[0] becomes 10 and countType[1] becomes 3.
			if(c == 0){
				Log.i("c="+c, "select Category from locate");
				cc = db_total.rawQuery("select Category from locate", null);	
				
			}else{
				Log.i("c="+c, "select Category from locate where Category="+tuchTypeNo[c]);
				cc = db_total.rawQuery("select Category from locate where Category="+tuchTypeNo[c], null);
			}
			// Only the row count is kept, and each cursor is closed right after, so no cursor
			// stays open into the next iteration.
			countType[c] = cc.getCount();
			cc.close();

	    }
		// The database is closed only after the loop, once all sixteen counts are taken.
		db_total.close();
				
		//plus badge view
		if(countType[0]!=0){
			// Badges follow the order of tuchTypeNo: countType[k] goes on the k-th wrapper. A zero
			// count adds no badge, so an empty category shows no number.
			BadgeView badge1 = new BadgeView(this, all_relative);
			badge1.setText(countType[0]+"");
			badge1.show();	
		}
		if(countType[1]!=0){
			BadgeView badge2 = new BadgeView(this, attractions_relative);
			badge2.setText(countType[1]+"");
			badge2.show();	
		}
		if(countType[2]!=0){
			BadgeView badge3 = new BadgeView(this, snack_relative);
			badge3.setText(countType[2]+"");
			badge3.show();	
		}
		if(countType[3]!=0){
			BadgeView badge4 = new BadgeView(this, hotel_relative);
			badge4.setText(countType[3]+"");
			badge4.show();	
		}
		if(countType[4]!=0){
			BadgeView badge5 = new BadgeView(this, ya4_relative);
			badge5.setText(countType[4]+"");
			badge5.show();	
		}
		if(countType[5]!=0){
			BadgeView badge6 = new BadgeView(this, product_relative);
			badge6.setText(countType[5]+"");
			badge6.show();	
		}
		if(countType[6]!=0){
			BadgeView badge7 = new BadgeView(this, gift_relative);
			badge7.setText(countType[6]+"");
			badge7.show();	
		}
		if(countType[7]!=0){
			BadgeView badge8 = new BadgeView(this, restaurant_relative);
			badge8.setText(countType[7]+"");
			badge8.show();	
		}
		if(countType[8]!=0){
			BadgeView badge9 = new BadgeView(this, amusements_relative);
			badge9.setText(countType[8]+"");
			badge9.show();	
		}
		if(countType[9]!=0){
			BadgeView badge10 = new BadgeView(this, school_relative);
			badge10.setText(countType[9]+"");
			badge10.show();	
		}
		if(countType[10]!=0){
			BadgeView badge11 = new BadgeView(this, shopping_relative);
			badge11.setText(countType[10]+"");
			badge11.show();	
		}
		if(countType[11]!=0){
			BadgeView badge12 = new BadgeView(this, toilet_relative);
			badge12.setText(countType[11]+"");
			badge12.show();	
		}
		if(countType[12]!=0){
			BadgeView badge13 = new BadgeView(this, reststop_relative);
			badge13.setText(countType[12]+"");
			badge13.show();	
		}
		if(countType[13]!=0){
			BadgeView badge14 = new BadgeView(this, hospital_relative);
			badge14.setText(countType[13]+"");
			badge14.show();	
		}
		if(countType[14]!=0){
			BadgeView badge15 = new BadgeView(this, filling_relative);
			badge15.setText(countType[14]+"");
			badge15.show();	
		}
		if(countType[15]!=0){
			BadgeView badge16 = new BadgeView(this, police_relative);
			badge16.setText(countType[15]+"");
			badge16.show();	
		}
		
		//Horizontal滾動條自動計算
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen width in pixels and the tab width (the minimum width of the attractions
		// button background) drive the strip scrolling below. The scroll arithmetic treats every
		// tab as this wide.
		final int Width = dm.widthPixels;
		final int typeWidth = attractions_btn.getBackground().getMinimumWidth() ; 
		// The adapter receives the page count and the code array, so its pages line up with the
		// indexes of tuchTypeNo.
		adapter = new phonetmp_ListviewViewPagerAdapter(this,pages,-1,tuchTypeNo);
		myPager.setAdapter(adapter);
		
        try
        {
        	// The "page" extra selects the starting page, and a missing key makes getInt return 0.
        	// With no extras at all, bunde is null and the NullPointerException lands in the
        	// catch. An index outside tuchTypeNo also throws and falls back to page 0.
        	Bundle bunde=this.getIntent().getExtras();
        	// The page listener is registered only after this block, so setCurrentItem here raises
        	// no onPageSelected. The highlight and typeSelect are therefore set by hand.
        	type_ischecked(tuchTypeNo[bunde.getInt("page")]);
        	myPager.setCurrentItem(bunde.getInt("page")); 
        	typeSelect = tuchTypeNo[bunde.getInt("page")]+"";
        	// Scrolls only when the selected tab's right edge lies beyond the screen. Example:
        	// Width 720, typeWidth 160, page 6 gives 160*7 = 1120 > 720. 720/160 is integer
        	// division giving 4, so Math.floor changes nothing, and x = 160*(7-4) = 480, which
        	// puts tabs 3 to 6 in view with tab 6 fully shown.
        	if(typeWidth*(bunde.getInt("page")+1) > Width){
        		double intFrame_num=Math.floor(Width/typeWidth);
        		int x =  typeWidth*(bunde.getInt("page")+1-(int)intFrame_num);
        		Log.d("ALLWidth", "ALLWidth"+intFrame_num+"="+Width+"_X_"+x);
        		final int xx=x; 
        		// The scroll is posted so that it runs after layout. Before layout the strip's
        		// child has no width, and HorizontalScrollView would clamp the offset to 0.
        		myscroll.post(new Runnable(){

					@Override
					public void run() {
						myscroll.scrollTo(xx, 0);
					}
        			
        			
    			});		    		  
        	}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	// Falls back to the first page. When the failure came from the extras or the index,
        	// the type_checked highlight and typeSelect "0" still match this page.
        	myPager.setCurrentItem(0);
        }
	    

        // Stores the last selected page under the key "page" in the private "nowPage" preferences.
        final SharedPreferences pref = getSharedPreferences("nowPage",Context.MODE_PRIVATE);
        myPager.setOnPageChangeListener(new OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {		
			}

			@Override
			public void onPageSelected(int arg0) {
			// commit writes synchronously, on the UI thread, every time a new page is selected.
			pref.edit().putInt("page", arg0).commit();
			seepage=arg0;
			// arg0 - trim turns the pager position back into an index of tuchTypeNo, so the
			// highlight and typeSelect follow swipes as well as taps.
			typeSelect = tuchTypeNo[arg0-trim]+"";
			type_ischecked(tuchTypeNo[arg0-trim]);
			// Measures the whole width of the strip's content; scrolling happens only when that is
			// wider than the screen. With the numbers above, page 1 gives x = 160*(2-4) = -320,
			// which HorizontalScrollView clamps to 0, leaving the strip at its start.
			int Scroll_W = myscroll.getChildAt(0).getMeasuredWidth();
			
			if(Scroll_W> Width){
				double intFrame_num=Math.floor(Width/typeWidth);
        		int x =  typeWidth*(arg0+1-(int)intFrame_num);
        		Log.d("ALLWidth", "ALLWidth"+intFrame_num+"="+Width+"_X_"+x);
        		myscroll.scrollTo(x, 0);				
			}   
				nowcount = 0;
			}        	
        });
		
        // Both back and logo end the activity with finish(). This path does not go through
        // onKeyDown, so ListItem.trash and ListItem.touchtype are not cleared here.
        back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				finish();						
			} 	
        });
        
        logo.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {				
				finish();						
			} 	
        });
        
        title.setText("");

        
		//此瀏覽分頁類型設定
		all_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
				// Every tab listener takes the same steps. It highlights its own wrapper, stores
				// its code in typeSelect, lets type_ischecked clear the other wrappers (which also
				// re-applies this one's highlight), then moves the pager to returnPosition of that
				// code. When the page actually changes, onPageSelected also runs: it saves the
				// page and scrolls the strip.
				all_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				typeSelect = 0+"";
				
				type_ischecked(0);

				// returnPosition(0) gives 0, the first page.
				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));			
			}	        	
		});

		attractions_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 244 +"";				
					type_ischecked(244);
	

				// returnPosition(244) finds index 1, so the pager moves to page 1.
				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	

		snack_btn .setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					snack_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 5+"";				
					type_ischecked(5);
				

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});
		
		hotel_btn .setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					hotel_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 998+"";				
					type_ischecked(998);

				// The code here must equal an entry of tuchTypeNo. Otherwise returnPosition gives
				// 0 and onPageSelected highlights the first wrapper instead of this one.
				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		ya4_btn .setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					ya4_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 243+"";				
					type_ischecked(243);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		product_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					product_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 239+"";				
					type_ischecked(239);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		gift_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					gift_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 240+"";				
					type_ischecked(240);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		restaurant_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					restaurant_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 219+"";				
					type_ischecked(219);

				// returnPosition(219) is index 7 plus a trim of 0, which is page 7.
				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		amusements_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					amusements_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 200+"";				
					type_ischecked(200);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		school_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					school_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 189+"";				
					type_ischecked(189);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		shopping_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					shopping_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 213+"";				
					type_ischecked(213);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		toilet_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					toilet_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 232+"";				
					type_ischecked(232);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		reststop_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					reststop_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 303+"";				
					type_ischecked(303);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		hospital_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					hospital_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 203+"";				
					type_ischecked(203);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		filling_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					filling_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 199+"";				
					type_ischecked(199);

				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
		police_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
					police_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
					typeSelect = 198+"";				
					type_ischecked(198);

				// 198 is the last code in tuchTypeNo, so this moves to page 15, the last page.
				myPager.setCurrentItem(returnPosition(Integer.parseInt(typeSelect)));
			}	        	
		});	
		
	}
	
	/**
	 * Clears all sixteen wrapper backgrounds, then highlights the wrapper whose code sits at index
	 * first of typeNo. Every check also requires i == first, and first is 0, so only typeNo[0] can
	 * set a highlight; with tuchTypeNo that is code 0.
	 */
	private void type_checked(int[] typeNo) {
		
			all_relative.setBackgroundDrawable(null);
			attractions_relative.setBackgroundDrawable(null);
			snack_relative.setBackgroundDrawable(null);
			hotel_relative.setBackgroundDrawable(null);
			ya4_relative.setBackgroundDrawable(null);
			product_relative.setBackgroundDrawable(null);
			gift_relative.setBackgroundDrawable(null);
			restaurant_relative.setBackgroundDrawable(null);
			amusements_relative.setBackgroundDrawable(null);
			school_relative.setBackgroundDrawable(null);
			shopping_relative.setBackgroundDrawable(null);
			toilet_relative.setBackgroundDrawable(null);
			reststop_relative.setBackgroundDrawable(null);
			hospital_relative.setBackgroundDrawable(null);
			filling_relative.setBackgroundDrawable(null);
			police_relative.setBackgroundDrawable(null);
			


			int first = 0;

			for(int i=0;i< typeNo.length;i++)
			{
				
				if( typeNo[i] == 0 && i == first ){
					all_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				}
				if( typeNo[i] == 244 &&   i == first ){
					attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);
				}
				if( typeNo[i] == 5 &&  i == first ){
					snack_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}				
				if( typeNo[i] == 998 &&   i == first ){
						hotel_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
				}
				if( typeNo[i] == 243 &&  i == first ){
					ya4_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 239 &&   i == first ){
					product_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 240 &&  i == first ){
					gift_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 219 && i == first ){
					restaurant_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 200 &&   i == first ){
					amusements_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 189 &&   i == first ){
					school_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 213 &&   i == first ){
					shopping_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 232 &&   i == first ){
					toilet_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 303 &&   i == first ){
					reststop_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 203 &&  i == first ){
					hospital_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 199 &&   i == first ){
					filling_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
				if( typeNo[i] == 198 &&   i == first ){
					police_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
				}
			}				
	}
	
	/**
	 * Logs the kind of each touch event, then passes it on unchanged and returns
	 * super.dispatchTouchEvent's result. Touch handling in the pager and the strip therefore stays
	 * the default.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
	    boolean ret = false;
	    int action = event.getAction();
	    
	    switch (action) {
	        case MotionEvent.ACTION_DOWN:
	            Log.i("", "-ACTION_DOWN-" + event.getX());
	            break;
	        case MotionEvent.ACTION_MOVE:
	            Log.i("", "-ACTION_MOVE-");
	            break;
	            
	        case MotionEvent.ACTION_POINTER_UP:
	        // Lifting the last finger and lifting another finger share one log line.
	        case MotionEvent.ACTION_UP:
	            Log.i("", "-ACTION_POINTER_UP-");
	            break;
	            
	        case MotionEvent.ACTION_POINTER_DOWN:
	            Log.i("", "-ACTION_POINTER_DOWN-");
	            break;
	    	
	       default:
	    	   
	    }
	    
	    
	    getCurrentFocus();
	    ret = super.dispatchTouchEvent(event);

	    return ret;
	}
	
	/**
	 * Highlights the wrapper whose code equals checktype and clears the background of every other
	 * wrapper, so at most one tab is highlighted afterwards. A code that is none of the sixteen
	 * clears them all. Example: type_ischecked(219) leaves only restaurant_relative highlighted.
	 */
	public void type_ischecked(int checktype)
	{
	
	
			if(checktype != 0 ){
				all_relative.setBackgroundDrawable(null);
			}else  if( checktype == 0 ){
				all_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);	
			}	
			if(checktype != 244 ){
				attractions_relative.setBackgroundDrawable(null);
			}else  if( checktype == 244 ){
				attractions_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}	
			if(checktype != 5 ){
				snack_relative.setBackgroundDrawable(null);
			}else  if( checktype == 5 ){
				snack_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);			
			}
			if(checktype != 998 ){
				hotel_relative.setBackgroundDrawable(null);
			}else  if( checktype == 998 ){
				hotel_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 243 ){
				ya4_relative.setBackgroundDrawable(null);
			}else  if( checktype == 243 ){
				ya4_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 239 ){
				product_relative.setBackgroundDrawable(null);
			}else  if( checktype == 239 ){
				product_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 240 ){
				gift_relative.setBackgroundDrawable(null);
			}else  if( checktype == 240 ){
				gift_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 219 ){
				restaurant_relative.setBackgroundDrawable(null);
			}else  if( checktype == 219 ){
				restaurant_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 200 ){
				amusements_relative.setBackgroundDrawable(null);
			}else  if( checktype == 200 ){
				amusements_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 189 ){
				school_relative.setBackgroundDrawable(null);
			}else  if( checktype == 189 ){
				school_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 213 ){
				shopping_relative.setBackgroundDrawable(null);
			}else  if( checktype == 213 ){
				shopping_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 232 ){
				toilet_relative.setBackgroundDrawable(null);
			}else  if( checktype == 232 ){
				toilet_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 303 ){
				reststop_relative.setBackgroundDrawable(null);
			}else  if( checktype == 303 ){
				reststop_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 203 ){
				hospital_relative.setBackgroundDrawable(null);
			}else  if( checktype == 203 ){
				hospital_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 199 ){
				filling_relative.setBackgroundDrawable(null);
			}else  if( checktype == 199 ){
				filling_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}
			if(checktype != 198 ){
				police_relative.setBackgroundDrawable(null);
			}else  if( checktype == 198 ){
				police_relative.setBackgroundResource(R.drawable.tourguide_guide_listview_scroll_on);		
			}


	}
	
	/**
	 * On the back key, empties ListItem.trash and ListItem.touchtype with clear() before passing
	 * the key to the default handling. Every other key goes straight to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK){
			ListItem.trash.clear();
			ListItem.touchtype.clear();
			return super.onKeyDown(keyCode, event); 		
		}else{
			return super.onKeyDown(keyCode, event);  	
		}	
	}
	
	/**
	 * Maps a category code to a pager position: its index in tuchTypeNo plus trim. The loop does
	 * not stop at a match, so the last match would win, but the codes are distinct. A code not in
	 * the array returns 0. Example: returnPosition(243) gives 4 + 0 = 4.
	 */
	public int returnPosition(int TNo){	
		
		int position=0;
		
			for(int i =0;i<tuchTypeNo.length;i++){
				if( tuchTypeNo[i] == TNo){
					position = i+trim;
				}			
			}

		return position;
	}
	
	/**
	 * Only forwards to the superclass. Nothing is reloaded, so the badge counts keep the values
	 * computed in onCreate.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
	}
	
	
}
