/*
 * Shows one scrolling list of places per ViewPager page, one page per category code in typeNo, and
 * loads each list from a JSON server query built from city, area, location, category, keyword,
 * sort and a start offset. instantiateItem builds a page and fetches its first batch only when
 * myViews shows that position has no stored code yet, and it keeps the rows in listAll by
 * position. Clicking a row opens detail_info_new with the row's fields, and scrolling to the
 * bottom fetches the next 20 while the offset in starer stays below the total saved in counter.
 * The fields list, typeSelect, listview and tmp are shared and overwritten by each page build and
 * each fetch, so getData and addItem act on whichever page set them last.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListviewViewPagerAdapter extends PagerAdapter {

	Activity act;
	View layout;
	int size;
	int cityno,districtno,landmarkno,sort;
	String search_keyword;
	/**
	 * Working list that addItem appends to and getData stores into listAll; it is reassigned by
	 * instantiateItem, getData, the scroll listener and mMessageClickedHandler.
	 */
	List<listviewItem> list=new ArrayList<listviewItem>();
	List<List<listviewItem>> listAll=new ArrayList<List<listviewItem>>();
	ListView listview;
	/**
	 * Set by onScroll to the index just past the last visible row, footer included, and compared
	 * against the list size to detect the bottom.
	 */
	int visibleLastIndex = 0; 
	/**
	 * Holds, for each position, the category code already fetched; a match with typeNo[position]
	 * means the rows in listAll can be reused.
	 */
	int[] myViews;
	int rl=0;
	int tmp=0;
	RelativeLayout nodata;
	int[] typeNo;
	int typeSelect;
	Button click;
	/**
	 * These three arrays are sized 15, the length of the default typeNo, so page positions must
	 * stay below 15.
	 */
	boolean[] addnew =new boolean[15];
	int[] counter =new int[15];
	int[] starer =new int[15];
	int sstar=0;
	int nowcount;
	int count;
	ArrayList<NameValuePair>  nameValuePair = new ArrayList<NameValuePair>();
	
	public ListviewViewPagerAdapter(Activity mainActivity, int count,int ci,int di,int lo,int so, String se, int[] truetype) {
		this.size = count;
		this.act=mainActivity;
		this.cityno=ci;
		this.districtno=di;
		this.landmarkno=lo;
		this.sort=so;
		this.search_keyword=se;		
		
		// A zero first entry selects the built-in list of 15 category codes; otherwise the
		// caller's array is used as given.
		if(truetype[0] == 0){
			typeNo=new int[]{244,5,998,243,239,240,219
							 ,200,189,213,232,303,203
							 ,199,198};
		}
		else{
			typeNo=truetype;
		}
		
		//init  listAll 
		for(int i=0;i<typeNo.length;i++)
		{
			// Every slot starts as the same empty list object, and getData later replaces a slot
			// with listAll.set.
			listAll.add(i,list);
		}

		Log.i("listall", "length=="+listAll.size());
		// Starts zero-filled, so no position counts as loaded until instantiateItem records its
		// code.
		myViews = new int[typeNo.length];
      
	}
	
@Override
	public int getCount() {
		// The page count comes from the constructor argument, not from the length of typeNo.
		return size;
	}

@Override
	public Object instantiateItem(View container, int position) {
	
	    LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    layout = inflater.inflate(R.layout.pages, null);
	    listview= (ListView)layout.findViewById(R.id.listView1);
	    final View foot=  LayoutInflater.from(act).inflate(R.layout.dalrotor_orderroom_foot, null);
	    nodata =(RelativeLayout)layout.findViewById(R.id.nodata);
	    	
	    tmp=position;
	    // typeSelect must be set before getData, because both the URL and each item's MainClass
	    // read it.
	    typeSelect=typeNo[tmp];
	    
	
	    	list =new ArrayList<listviewItem>();
	    	if ( myViews[tmp] == typeSelect ) //searched before: show the rows already loaded
	    		list=listAll.get(tmp);
	
	    	listviewBaseAdapter listAdapter = new listviewBaseAdapter(act, list);
	    	
	    if ( myViews[tmp] != typeSelect ) { //if not search before 
	    	// getData appends to the same list object the adapter was just given, so the fetched
	    	// rows show without building a new adapter.
	    	getData(tmp ,foot);
	    }
		
	    if(list.size()==0)
		{
			nodata.setVisibility(View.VISIBLE);
		}
		else
		{
			nodata.setVisibility(View.GONE);
		}
	    
	    // The footer is added before setAdapter, the order older ListView versions require; with a
	    // null data object and false it is not selectable.
	    listview.addFooterView(foot,null,false);	    
	    listview.setAdapter(listAdapter);	
	    
		listAdapter.notifyDataSetChanged();
		onViewCreated(listview,listAll.get(tmp),tmp);

	    ((ViewPager) container).addView(layout, 0);
	    // The code is recorded only after the fetch, so a later rebuild of this position reuses
	    // listAll instead of fetching again.
	    myViews[tmp] = typeSelect;		//save the type to be searched	
	    
	    
	    onScrollCreted(listview, counter[position], listAdapter, position,foot);
	    
	    
	    
		return layout;
		
		}


@Override
	public void destroyItem(View container, int position, Object object) {
	// Clears the flag so the next getData for this position fills the current list instead of
	// appending to the stored one.
	addnew[position]=false;
	((ViewPager) container).removeView((View) object);
	}



@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

@Override
public void finishUpdate(View container) {}

@Override
public void restoreState(Parcelable state, ClassLoader loader) {}

@Override
public Parcelable saveState() {
	
	Log.i("Parcelable","Parcelable");
	// Returns null and restoreState ignores its input, so no page state survives a restore.
	return null;
	}

@Override
public void startUpdate(View container) {}

@Override
public int getItemPosition (Object object) {
	// POSITION_NONE makes the ViewPager rebuild every page whenever the adapter reports a data
	// change.
	return POSITION_NONE;
}

public void onViewCreated(ListView view , final List<listviewItem> items,final int listsize) {
	view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Copies the clicked row's fields into a Bundle; the footer is not selectable, so
			// position always indexes a row in items.
			Bundle carry = new Bundle();
			carry.putString("Type", items.get(position).Type);
	        carry.putString("No", items.get(position).No);
			carry.putString("Name", items.get(position).TitleName);
			carry.putInt("category", items.get(position).MainClass);
			carry.putString("Addr", items.get(position).Address);
			// The coordinates are turned into strings by concatenating with an empty string.
			carry.putString("Lat", items.get(position).la+"");
			carry.putString("Long", items.get(position).lo+"");
			
			tools.progress(act);//讀取動畫
			act.startActivity(new Intent(act,detail_info_new.class).putExtras(carry));
		}
	});
	

}

private AdapterView.OnItemClickListener mMessageClickedHandler = new AdapterView.OnItemClickListener() {
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {

		// rl stays 0 throughout, so this reads the list of the page built most recently, whose
		// position is in tmp.
		list=listAll.get(tmp+rl);
		Bundle carry = new Bundle();
		
		carry.putString("Type", list.get(position).Type);
        carry.putString("No", list.get(position).No);
		carry.putString("Name", list.get(position).TitleName);
		carry.putInt("category", list.get(position).MainClass);
		carry.putString("Addr", list.get(position).Address);
		carry.putString("Lat", list.get(position).la+"");
		carry.putString("Long", list.get(position).lo+"");
		

        Log.i("f", "http://"+list.get(position).MainClass);
        
		tools.progress(act);//讀取動畫	
		act.startActivity(new Intent(act,detail_info_new.class).putExtras(carry));
	}
};

	

private void getData(int number ,View foot) {

	JSONArray jsonArray;
	JSONObject jsonObject;
	
	// Start offset for this position: 0 for the first batch, then 20, 40 and so on as scroll loads
	// advance starer.
	nowcount=starer[number];
	

	StringBuffer jsonURL =new StringBuffer() ;	
	// The keyword is appended as given after an ampersand, while the other parameters each get
	// their own key.
	jsonURL.append(act.getString(R.string.guide) + "Type=0");
	jsonURL.append("&City=" + cityno );   //城市代號 cityno
	if(districtno!=0)
		jsonURL.append("&Area=" + districtno);  //區域代號  districtno
	if(landmarkno!=0)
		jsonURL.append("&Location=" ).append( landmarkno);  //區域和旅遊景點 + landmarkno
	jsonURL.append("&Class=" + typeSelect);  
	
	//搜索字串列 search_keyword 
	if(!search_keyword.equals("")) 
		jsonURL.append("&" ).append( search_keyword);
	//排序 sort
	if(sort!=-1)
	jsonURL.append("&Sort="+ sort );
	
	//讀取資料起始位置
	jsonURL.append("&Start=").append(nowcount);

	
	try {

		
		// On API levels above 10 this sets StrictMode policies on the calling thread that log disk
		// and network access, and VM policies that log and end the process on leaked SQLite or
		// closeable objects.
		if (Integer.parseInt(android.os.Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
	        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()   // or .detectAll() for all detectable problems
			        .penaltyLog()
            .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
            .penaltyLog()
            .penaltyDeath()
            .build());
        }
		
		// get string from URL
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(jsonURL.toString());
		Log.i("jsonURL_list", jsonURL.toString());
		StringBuilder stringBuilder = new StringBuilder();
		HttpResponse httpResponse = httpClient.execute(post);
		// A non-200 reply leaves the builder empty, so new JSONObject throws JSONException below
		// and the stored list is left as it was.
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "utf8"));
			String line = bufferedReader.readLine();

			while (line != null) {
				stringBuilder.append(line);
				line = bufferedReader.readLine();
			}
		}
		httpClient.getConnectionManager().shutdown();
		
		jsonObject = new JSONObject(stringBuilder.toString());
		
		// The total Count is read only on the first batch and cached in counter, so later pages
		// reuse it.
		if(nowcount==0)
		{
			count=jsonObject.getInt("Count");
			counter[number]=count;
		}
		else
		{
			count = counter[number];
		}
		
		// When the total is under one batch of 20, for example Count 12, no more pages exist and
		// the footer is removed.
		if(count<20)	//total < data read 		
			try {
				foot.setVisibility(View.GONE);
				listview.removeFooterView(foot);
			} catch (Exception e) {
				e.printStackTrace();
			}	
		
		jsonArray = jsonObject.getJSONArray("data");		
		
		
		// During a scroll load, new rows are appended to this position's stored list instead of to
		// the current working list.
		if(addnew[number])
		{	list=listAll.get(number);}
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonobject = jsonArray.getJSONObject(i);

			addItem (jsonobject);
			
			
		}
		listAll.set(number, list);
		
	} catch (JSONException e) {
			e.printStackTrace();
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	} catch (ClientProtocolException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
}
	

/**
 * A missing key makes getString or getDouble throw, which ends the loop in getData; rows added
 * before it stay in list.
 */
private void addItem(JSONObject jsonobject) throws JSONException {
	
	
	
	listviewItem item = new listviewItem();
		item.TitleName = jsonobject.getString("Name");
		item.Address = jsonobject.getString("Addr");
		item.Type = jsonobject.getString("Type");
		item.No = jsonobject.getString("No");
		item.looknum=jsonobject.getString("Hit");
		item.photonum=jsonobject.getString("Pic_amount");
		item.commentnum=jsonobject.getString("Comment_amount");
		item.star=jsonobject.getDouble("Star");
		
		item.la=jsonobject.getDouble("La");
		item.lo=jsonobject.getDouble("Lo");

		// Rows are tagged with the category of the fetch, the MainClass later passed to the detail
		// screen.
		item.MainClass=typeSelect;
	
	list.add(item);
	
}

public void onScrollCreted(final ListView Myview ,final int Total ,final listviewBaseAdapter adaplist, final int num ,final View foot ){
	// The panel is looked up through the list's parent, because the nodata field points at the
	// page built last.
	final RelativeLayout nodata =(RelativeLayout)((View) Myview.getParent()).findViewById(R.id.nodata);	//this page's panel
	Myview.setOnScrollListener(new  AbsListView.OnScrollListener() { 
		  
        @Override 
        public void onScroll(AbsListView view ,  
                int firstVisibleItem, int visibleItemCount, int totalItemCount) { 
            visibleLastIndex = firstVisibleItem + visibleItemCount; 

        } 

        @Override 
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        	list=listAll.get(num);
        	int lastIndex = list.size();
            // With the footer shown, the last visible index is one past the rows: with 20 rows it
            // is 21, so visibleLastIndex-1 equals 20; after the footer is removed the plain match
            // applies.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE  
                    && ((visibleLastIndex-1) == lastIndex ||visibleLastIndex == lastIndex)) {
                
            	// Example with counter 45: offsets 20 and 40 fetch more rows, and at 60 the else
            	// branch removes the footer.
            	starer[num] += 20;
            	if(counter[num]>starer[num]){
            	typeSelect=typeNo[num];           
            	
            	addnew[num]=true;
            	
            	getData(num ,foot); 
            	// If no rows arrived, the offset is rolled back so the next scroll asks for the
            	// same batch.
            	if(list.size()==lastIndex) starer[num]-=20;	//nothing came: ask for the same rows next time
            	


 
                //設置listview滑到底部前一项  
                int visibleChildCount = view.getLastVisiblePosition() - view.getFirstVisiblePosition();  
                // Scrolls back by about one screen from the old end so the newly added rows come
                // into view.
                view.smoothScrollToPosition(lastIndex - visibleChildCount);  
                            
            	adaplist.notifyDataSetChanged();
            	
        		
        		if(list.size()==0)
        		{
        			nodata.setVisibility(View.VISIBLE);
        			Myview.setVisibility(View.GONE);
        			Log.i("size=0",""+list.size());
        		}
        		else
        		{
        			nodata.setVisibility(View.GONE);
        			Myview.setVisibility(View.VISIBLE);
        			Log.i("size!=0",""+list.size());
        		}
        		
            	}
            	else
            	{
            		// starer keeps its advanced value here, so the footer stays removed for later
            		// scrolls on this page.
            		foot.setVisibility(View.GONE);
            		Myview.removeFooterView(foot);
            	}
            	
            }

        }  

      }); 
	
	
}



}
