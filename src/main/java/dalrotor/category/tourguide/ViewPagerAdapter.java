/*
 * Builds one ViewPager page per category number in TNo, each a ListView of nearby places loaded
 * from a server. The first time a page is instantiated, it gives the shared field item fresh
 * lists, calls getListData to POST the query and append the parsed rows to those lists, then wraps
 * them in a TextAdapter and attaches click and scroll listeners. getListData always writes into
 * whatever ListItem the field item holds. Callers must therefore point item at the right page's
 * lists first; the scroll listener does this by copying the page's list references out of
 * ItemArrayList. Paging moves in steps of 20 rows, tracked per page in SrcollNum, and a footer
 * view stays visible while more rows remain.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

/**
 * Suppresses the warnings raised by the deprecated Apache HttpClient classes used in getListData.
 */
@SuppressWarnings("deprecation")
public class ViewPagerAdapter extends PagerAdapter{
    private RelativeLayout mag_reload;
    private Context mContext;
    TextView pagenumber;
    /**
     * Holds the "Count" from the most recent getListData call and is shared by every page; a
     * failed request leaves the previous value in place.
     */
    private int total;
    private double latitude,longitude;
    
    Button click;
    View layout,myItem;
    public int[] TNo;
    int size;
    JSONArray dataArray = new JSONArray();
    ListItem item = new ListItem();
    
    private boolean fastloading = false;
    /**
     * visibleLastIndex is one field for all pages, written by whichever list scrolled last;
     * startScrollNum is used only as the Start of each page's first request.
     */
    private int startScrollNum = 0,visibleLastIndex = 0,disPos;
    private String search_keyword = "";
    /**
     * Dislunch maps a distance index to the Dis value sent: index 0 sends 5, index 3 sends 4,
     * index 6 sends 1. A larger index throws inside getListData's try, so nothing is fetched.
     * ViewArray records which type number each page was built for, and SrcollNum holds each page's
     * current row offset.
     */
    private int[] Dislunch = new int[]{5,6,7,4,3,2,1},ViewArray,SrcollNum;
 
    /**
     * Per-page ListItem whose lists are the same objects that page's TextAdapter displays.
     */
    private ArrayList<ListItem> ItemArrayList = new ArrayList<ListItem>();
    Activity act;
    /**
     * lat and lng are unboxed into double fields, so passing null throws a NullPointerException
     * here.
     */
    public ViewPagerAdapter(Activity mainActivity, int[] typeNo, Double lat, Double lng, int startNum, int disPositioin, String searchkeyword){
        TNo = typeNo;
        latitude = lat;
        longitude = lng;
        startScrollNum = startNum;
        disPos=disPositioin;
        search_keyword=searchkeyword;
        act = mainActivity;
        SrcollNum = new int[TNo.length];
        ViewArray = new int[TNo.length];
        
        // Every slot starts as the same placeholder ListItem; getListData replaces a slot with
        // that page's own ListItem after the page's first fetch.
        for(int t=0;t<typeNo.length;t++){
            ItemArrayList.add(t, item);
        }
    }
    
    @Override
    public int getCount() {
        return TNo.length;
    }
 
    @Override
    public Object instantiateItem(View container, final int position) {  
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.list_view, null);
        myItem = inflater.inflate(R.layout.guide_listview_item, null);//listview item
        // ViewArray starts all zero and is set to TNo[position] after a build, so a later call for
        // the same position skips the fetch and returns a new layout that is never added to the
        // container.
        if(ViewArray[position]!=TNo[position]){
            final View foot = inflater.inflate(R.layout.dalrotor_orderroom_foot, null);
            final ListView customlistview = (ListView)layout.findViewById(R.id.list_view);
            mag_reload = (RelativeLayout)layout.findViewById(R.id.mag_reload);
            // Fresh lists mean the rows that getListData appends belong to this page only.
            item = new ListItem();
            item.nameArray = new ArrayList<String>();
            item.mType = new ArrayList<Integer>();
            item.NoArray = new ArrayList<Integer>();
            item.nameArray = new ArrayList<String>();
            item.addrArray = new ArrayList<String>();
            item.StartArray = new ArrayList<Float>();
            item.LookArray = new ArrayList<Integer>();
            item.photoArray = new ArrayList<Integer>();
            item.typeArray = new ArrayList<Integer>();
            item.commentArray = new ArrayList<String>();
            item.pos_disArray = new ArrayList<String>();
            item.MapLa = new ArrayList<Double>();
            item.MapLo = new ArrayList<Double>();
            // Scroll offsets count from 0, even though the first request uses startScrollNum as
            // its Start.
            SrcollNum[position]=0;
            
            int tmpTypeNo = TNo[position];
            
            // Blocks the calling thread for the whole HTTP round trip; on return, item holds the
            // appended rows and total holds the server's count.
            getListData(tmpTypeNo,customlistview,foot,position,latitude,longitude,startScrollNum,disPos,search_keyword);
            // The adapter keeps references to item's lists rather than copies, so rows appended
            // later by getListData appear after notifyDataSetChanged.
            TextAdapter adapterlist = new TextAdapter(act, item.mType, item.NoArray, item.nameArray, item.addrArray, item.StartArray, item.LookArray, item.photoArray, item.typeArray, item.commentArray,item.pos_disArray,item.MapLa,item.MapLo);
            if(total==0){mag_reload.setVisibility(View.VISIBLE);}
            // If getListData saw fewer than 20 rows, it already set this footer to GONE, so the
            // footer is added here but stays hidden.
            customlistview.addFooterView(foot);
            customlistview.setAdapter(adapterlist);
            adapterlist.notifyDataSetChanged();
        
            ((ViewPager)container).addView(layout, 0);
        
            onViewCreated(customlistview,item.mType,item.NoArray,item.nameArray,item.addrArray,item.MapLa,item.MapLo,null);
            // Total is passed by value, which fixes the limit this page's scroll listener pages
            // against.
            onScrollCreted(customlistview,total,foot,adapterlist,tmpTypeNo,position);
            ViewArray[position] = TNo[position];
        }
        return layout;
    }
 
    @Override
    public void destroyItem(View container, int position, Object object) {
    }
 
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public void finishUpdate(View container) {
    }
 
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
 
    @Override
    public Parcelable saveState() {
        return null;
    }
 
    @Override
    public void startUpdate(View container) {
    }
    
    @Override  
    public int getItemPosition(Object object) {  
    // POSITION_NONE makes ViewPager treat every page as gone when the data set changes, so it
    // calls instantiateItem again, where the ViewArray guard applies.
    return POSITION_NONE;  
    }
    
    /**
     * Sends one request for the category tmpTypeNo starting at row Start and appends each returned
     * row to the lists in the field item. It then stores item in ItemArrayList at position. Every
     * error is caught and printed, so a failure simply adds no rows.
     */
    public void getListData(int tmpTypeNo,ListView MyView,View myfoot,int position,double latitude,double longitude,int Start,int Dis,String KeyWord){
        try {                        
            HttpClient hc = new DefaultHttpClient();
            // For example, Dis 2 and Class 244 produce
            // "...Dis=7&Class=244&LA=..&LO=..&Start=0&Type=0&", with KeyWord appended unchanged
            // after the final ampersand.
            HttpPost post = new HttpPost(act.getString(R.string.guide) + "Dis=" + Dislunch[Dis] + "&Class=" + tmpTypeNo + "&LA=" + latitude + "&LO=" + longitude + "&Start=" + Start + "&Type=0&"+KeyWord);
            StringBuilder builder = new StringBuilder();
            HttpResponse rp = hc.execute(post);
            // Any other status leaves builder empty; parsing an empty string then throws, the
            // outer catch takes it, and item and total keep their earlier contents.
            if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { 
                BufferedReader reader = new BufferedReader(new InputStreamReader(rp.getEntity().getContent(), "UTF8"));
                // Lines are joined without separators, which is harmless for JSON.
                for (String s = reader.readLine(); s != null; s = reader.readLine()) {
                     builder.append(s);
                }
            }
            hc.getConnectionManager().shutdown();
            final JSONObject jsonObjectBMC = new JSONObject(builder.toString());
            try {
                dataArray = jsonObjectBMC.getJSONArray("data"); 
                total = jsonObjectBMC.getInt("Count");
                // Fewer than 20 matches means the first batch holds every row, so the "load more"
                // footer is hidden and detached.
                if(total<20){
                    try {
                        myfoot.setVisibility(View.GONE);
                        MyView.removeFooterView(myfoot);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If "data" was missing, the catch above keeps dataArray from the previous call, and
            // those rows are appended again. A bad field in any element stops the loop, but rows
            // already added stay.
            for (int i = 0; i < dataArray.length(); i++) {
                final JSONObject myObject = dataArray.getJSONObject(i);
                // Stores the page's category number, not the row's "Type" field; TextAdapter picks
                // the icon from this list.
                item.typeArray.add(tmpTypeNo);
                item.NoArray.add(myObject.getInt("No"));
                item.mType.add(myObject.getInt("Type"));
                item.nameArray.add(myObject.getString("Name"));
                item.StartArray.add((float) myObject.getDouble("Star"));
                item.addrArray.add(myObject.getString("Addr"));
                item.LookArray.add(myObject.getInt("Hit"));
                item.photoArray.add(myObject.getInt("Pic_amount"));
                item.commentArray.add(myObject.getString("Comment_amount"));
                item.pos_disArray.add(myObject.getString("Dis"));
                item.MapLo.add(myObject.getDouble("Lo"));
                item.MapLa.add(myObject.getDouble("La"));
            }
            // Publishes the page's ListItem so the scroll listener can copy its list references;
            // on a scroll fetch these are the same lists again.
            ItemArrayList.set(position, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Holds a row's child views so getView looks them up only once per inflated view.
     */
    private static class ItemViewCache {
        public ImageView list_img;
        public TextView TitleName,Address,looknum,photonum,commentnum,pos_dis;
        public RatingBar Star;
    }
    
    /**
     * Adapts the parallel lists filled by getListData; position n reads element n of each list.
     */
    private class TextAdapter extends BaseAdapter {   
        private ArrayList<Integer> mmType,mNo,mPhoto,mLook,myType;
        private ArrayList<String> mName, mAddr, mComment, mPos_dis;
        private ArrayList<Float> mStar;
        private ArrayList<Double> mmapLa;
        private ArrayList<Double> mmapLo;
        private Context mContext;

        public TextAdapter(Context context, ArrayList<Integer> mType, ArrayList<Integer> No, ArrayList<String> Name, ArrayList<String> Addr, ArrayList<Float> Star, ArrayList<Integer> Look, ArrayList<Integer> Photo, ArrayList<Integer> Type, ArrayList<String> Comment, ArrayList<String> pos_dis, ArrayList<Double> mapLa, ArrayList<Double> mapLo) {
            mmType = mType;
            mNo = No;
            mName = Name;
            mAddr = Addr;
            mStar = Star;
            mLook = Look;
            mPhoto = Photo;
            myType = Type;
            mComment = Comment;
            mPos_dis = pos_dis;
            mmapLa =mapLa; 
            mmapLo =mapLo; 
            mContext = context;
        }
    
        @Override
        public int getCount() {
            // The row count comes from the name list alone.
            return mName.size();
        }
    
        @Override
        public Object getItem(int position) {
            return null;
        }
    
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a newly inflated view gets its child views looked up; a recycled view reuses
            // the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.guide_listview_item, null);
                ItemViewCache viewCache = new ItemViewCache();
                viewCache.list_img = (ImageView) convertView.findViewById(R.id.list_view_img);
                viewCache.TitleName = (TextView) convertView.findViewById(R.id.list_view_name);
                viewCache.Star = (RatingBar) convertView.findViewById(R.id.ratingBar1);
                viewCache.Address = (TextView) convertView.findViewById(R.id.list_view_addr);
                viewCache.looknum = (TextView) convertView.findViewById(R.id.look_num);            
                viewCache.photonum = (TextView) convertView.findViewById(R.id.photo_num); 
                viewCache.commentnum = (TextView) convertView.findViewById(R.id.comment_num);
                viewCache.pos_dis = (TextView) convertView.findViewById(R.id.dis_text);
                
                Button mBookNow = (Button)convertView.findViewById(R.id.button1);
                // The booking button in the shared item layout is hidden in this list.
                mBookNow.setVisibility(View.GONE);
                
                convertView.setTag(viewCache);
            }
            ItemViewCache itemcache = (ItemViewCache) convertView.getTag();
            // Because this list holds the page's category, every row on a page gets the same icon.
            // A number not listed here sets no image, so the view keeps its previous or default
            // icon.
            if(myType.get(position)==244){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_attractions);
            }else if(myType.get(position)==5){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_snack);
            }else if(myType.get(position)==998){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_hotel);
            }else if(myType.get(position)==243){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_ya4);
            }else if(myType.get(position)==239){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_product);
            }else if(myType.get(position)==240){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_gift);
            }else if(myType.get(position)==219){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_restaurant);
            }else if(myType.get(position)==200){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_amusements);
            }else if(myType.get(position)==189){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_school);
            }else if(myType.get(position)==213){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_shopping);
            }else if(myType.get(position)==232){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_toilet);
            }else if(myType.get(position)==303){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_reststop);
            }else if(myType.get(position)==203){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_hospital);
            }else if(myType.get(position)==199){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_filling);
            }else if(myType.get(position)==198){
                itemcache.list_img.setImageResource(R.drawable.tourguide_guide_nearby_type_nb_police);
            }
            itemcache.TitleName.setText(mName.get(position));
            itemcache.Address.setText(mAddr.get(position));
            // Appends unit words to the distance, view count, photo count and comment count.
            itemcache.pos_dis.setText(mPos_dis.get(position) + "公里");
            itemcache.Star.setRating(mStar.get(position));
            itemcache.looknum.setText(tools.thousandK(mLook.get(position)) + "人看過");
            itemcache.photonum.setText(mPhoto.get(position) + "張照片");
            itemcache.commentnum.setText(mComment.get(position) + "則評論");

            return convertView;
        }
    }
     
    /**
     * Opens detail_info_new for a tapped row, passing that row's fields as strings. The lists are
     * the adapter's own, so they already hold rows loaded later.
     */
    public void onViewCreated(final ListView view, final ArrayList<Integer> Type, final ArrayList<Integer> No, final ArrayList<String> Name,final ArrayList<String> addrArray,final ArrayList<Double> mapLa,final ArrayList<Double> mapLo,Bundle savedInstanceState)
    {
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle carry = new Bundle();
                // Numbers are turned into strings by concatenation; for example, a La of 25.03
                // becomes "25.03".
                carry.putString("Type",  ""+Type.get(position));
                carry.putString("No", ""+No.get(position));
                carry.putString("Name", Name.get(position));
                carry.putString("Addr", addrArray.get(position));
                carry.putString("Lat", ""+mapLa.get(position));
                carry.putString("Long", ""+mapLo.get(position));
                tools.progress(act);
                act.startActivity(new Intent(act, detail_info_new.class).putExtras(carry));
            }
        });
    }
    
    /**
     * Loads the next 20 rows into the page's lists when the user reaches the end of the list.
     * While the count allows more, it fetches, rolls back the offset if nothing arrived, and
     * refreshes the adapter; otherwise it drops the footer.
     */
    public void onScrollCreted(final ListView Myview, final int Total, final View myfoot, final TextAdapter adaplist, final int srcollTNo, final int position)
    {
        Myview.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastIndex;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible index, counting the footer while it is attached.
                visibleLastIndex = firstVisibleItem + visibleItemCount;
            }
        
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                lastIndex = adaplist.getCount();
                // && binds tighter than ||. Example: 20 rows plus the footer, with
                // firstVisibleItem 14 and 7 visible, gives visibleLastIndex 21 and lastIndex 20,
                // so the list loads when idle. Without a footer, visibleLastIndex equal to the row
                // count triggers the load in any scroll state.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastIndex == (visibleLastIndex-1) || visibleLastIndex==lastIndex) {
                    SrcollNum[position] = SrcollNum[position] + 20;
                    // Example: with a Total of 45, loads start at 20 and then 40; the next step
                    // reaches 60, which is not below 45, so the footer is removed instead.
                    if (Total > SrcollNum[position]) {
                        fastloading = false;
                        // Points item at this page's stored lists, which the adapter already
                        // holds, so getListData appends to them directly.
                        item = new ListItem();
                        item.nameArray = ItemArrayList.get(position).nameArray;
                        item.mType = ItemArrayList.get(position).mType;
                        item.NoArray = ItemArrayList.get(position).NoArray;
                        item.nameArray = ItemArrayList.get(position).nameArray;
                        item.addrArray = ItemArrayList.get(position).addrArray;
                        item.StartArray = ItemArrayList.get(position).StartArray;
                        item.LookArray = ItemArrayList.get(position).LookArray;
                        item.photoArray = ItemArrayList.get(position).photoArray;
                        item.typeArray = ItemArrayList.get(position).typeArray;
                        item.commentArray = ItemArrayList.get(position).commentArray;
                        item.pos_disArray = ItemArrayList.get(position).pos_disArray;
                        item.MapLa = ItemArrayList.get(position).MapLa;
                        item.MapLo = ItemArrayList.get(position).MapLo;
                        getListData(srcollTNo,Myview,myfoot,position,latitude,longitude,SrcollNum[position],disPos,search_keyword);
                        // Nothing came: the next scroll asks for the same rows again.
                        if (adaplist.getCount() == lastIndex) SrcollNum[position] = SrcollNum[position] - 20;
                        // Scrolls back by one screen's worth of children from the old end; for
                        // example, lastIndex 20 with 6 visible children scrolls to position 14.
                        int visibleChildCount = view.getLastVisiblePosition() - view.getFirstVisiblePosition();
                        view.smoothScrollToPosition(lastIndex - visibleChildCount);
                        adaplist.notifyDataSetChanged();
                    } else {
                        // No rows remain beyond the offset, so the footer is detached; a second
                        // removal is caught and printed.
                        try {
                            myfoot.setVisibility(View.GONE);
                            Myview.removeFooterView(myfoot);
                        } catch (Exception w) {
                            w.printStackTrace();
                        }
                    }
                }
            }
        });
     }
}
