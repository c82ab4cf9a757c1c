/*
 * Pager adapter whose pages list places stored in the local locate table, one page per typeNo
 * entry, where code 0 selects every row. instantiateItem inflates a page, loads its rows through
 * getData the first time a position is shown for its type, and wires the row-click and scroll
 * listeners. myViews records the type each position was loaded for, so rebuilt pages reuse listAll
 * instead of querying again. The fields tmp, typeSelect, list, layout, listview and nodata are
 * shared by all pages and hold whichever page was touched last.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class phonetmp_ListviewViewPagerAdapter extends PagerAdapter {

	ListView listview;
	/**
	 * Working list that getData appends to. It is reassigned for each page, so it is not tied to
	 * any one page.
	 */
	List<phonetmp_listviewItem> list = new ArrayList<phonetmp_listviewItem>();
	/**
	 * One list per pager position. The constructor seeds every slot with the same initial list
	 * object.
	 */
	List<List<phonetmp_listviewItem>> listAll = new ArrayList<List<phonetmp_listviewItem>>();
	View layout;
	int count;
	int nowcount;
	String search_keyword;

	int size;
	int sort;
	int typeSelect;
	Button click;
	int visibleLastIndex = 0;
	int rl = 0;
	RelativeLayout nodata;
	Activity act;
	int tmp = 0;
	/**
	 * These arrays are sized for 16 pages. starer[num] grows by 20 on each end-of-list stop, and
	 * counter[num] is compared against it.
	 */
	boolean[] addnew = new boolean[16];
	int[] counter = new int[16];
	int[] starer = new int[16];
	/**
	 * Type code each position was last loaded with, or -1 before its first load.
	 */
	int[] myViews;
	int sstar = 0;
	ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	int[] typeNo;

	/**
	 * Opens the detail screen for a row of the page at tmp + rl, with rl at 0 in this class. It
	 * reads the list stored in listAll, not the rows bound to the tapped view.
	 */
	private AdapterView.OnItemClickListener mMessageClickedHandler = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView parent, View v, int position,
				long id) {
			list = listAll.get(tmp + rl);
			Bundle carry = new Bundle();
			carry.putString("Type", list.get(position).Type);
			carry.putString("No", list.get(position).No);
			carry.putString("Name", list.get(position).TitleName);
			carry.putString("category", list.get(position).category);
			carry.putString("Addr", list.get(position).Address);
			carry.putString("Lat", list.get(position).la + "");
			carry.putString("Long", list.get(position).lo + "");
			Log.i("f", "http://" + list.get(position).la);

			tools.progress(act);
			act.startActivity(new Intent(act, detail_info_new.class).putExtras(carry));
		}
	};

	/**
	 * noofsize becomes the page count and must not exceed typeNo.length, because instantiateItem
	 * indexes typeNo and myViews by position.
	 */
	public phonetmp_ListviewViewPagerAdapter(Activity mainActivity,
			int noofsize, int sort1, int[] typeNo1) {

		size = noofsize;
		act = mainActivity;
		sort = sort1;
		typeNo = typeNo1;
		myViews = new int[typeNo.length];
		for (int x = 0; x < typeNo.length; x++) {
			listAll.add(x, list);
			myViews[x] = -1;
		}
	}

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page layout itself as the key object, so an identity check
		// is enough.
		return view == ((View) object);
	}

	@Override
	public Object instantiateItem(View container, final int position) {

		// layout, listview and nodata are fields, so after this call they refer to this page until
		// the next page is instantiated.
		layout = ((LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.pages, null);
		listview = (ListView) layout.findViewById(R.id.listView1);
		final View foot = LayoutInflater.from(act).inflate(
				R.layout.dalrotor_orderroom_foot, null);
		nodata = (RelativeLayout) layout.findViewById(R.id.nodata);

		listview.setDividerHeight(1);
		tmp = position;
		typeSelect = typeNo[position];
		// A new list per page when it is loaded; getData fills this field, so it must be assigned
		// before the load. A page built again for the same type shows its stored list.
		list = myViews[tmp] != typeSelect ? new ArrayList<phonetmp_listviewItem>() : listAll.get(tmp);
		phonetmp_listviewBaseAdapter listAdapter = new phonetmp_listviewBaseAdapter(
				act, list);
		Log.i("xxxx", "new" + tmp + "=" + typeSelect + "__" + myViews[tmp]);
		// Loads only when this position has no rows for this type yet. For example, a rebuild of
		// page 2 with an unchanged typeNo[2] skips the query.
		if (myViews[tmp] != typeSelect) {
			Log.i("xxxx", "newnewnew" + tmp);
			getData(tmp, typeSelect);
		}
		if (list.size() == 0) {
			nodata.setVisibility(View.VISIBLE);
		} else {
			nodata.setVisibility(View.GONE);
		}
		listview.setAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
		// The click handler gets listAll's list for this index, which getData has just filled,
		// rather than the shared list field.
		onViewCreated(listview, listAll.get(tmp), tmp);
		((ViewPager) container).addView(layout, 0);
		// Recorded after the load and the check above, so later instantiations of this position
		// reuse listAll.
		myViews[tmp] = typeSelect;
		onScrollCreted(listview, counter[position], listAdapter, position, foot);
		return layout;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView((View) object);
		// Clears the load-more flag that the scroll listener sets for this position.
		addnew[position] = false;
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, and restoreState ignores whatever it is given.
		Log.i("Parcelable", "Parcelable");
		return null;
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public void startUpdate(View container) {
	}

	public void onViewCreated(final ListView view, final List<phonetmp_listviewItem> items,
			final int index) {
		// The listener captures items, so taps stay on this page's rows even after the shared list
		// field moves on to another page.
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Bundle carry = new Bundle();
				carry.putString("Type", items.get(arg2).Type);
				carry.putString("No", items.get(arg2).No);
				carry.putString("Name", items.get(arg2).TitleName);
				carry.putString("category", items.get(arg2).category);
				carry.putString("Addr", items.get(arg2).Address);
				// getData does not set category, so that extra carries null for rows it loaded.
				carry.putString("Lat", items.get(arg2).la + "");
				carry.putString("Long", items.get(arg2).lo + "");

				tools.progress(act);
				act.startActivity(new Intent(act, detail_info_new.class).putExtras(carry));
			}
		});
	}

	/**
	 * Reads every row of locate and appends to the list field each row whose Category column
	 * equals type, or every row when type is 0, then stores the list at listAll[index]. Columns
	 * are read by their place in the projection: 0 No, 1 Type, 2 Category, 3 Name, 4 Addr, 5 Lat,
	 * 6 Long.
	 */
	private void getData(int index, int type) {
		EtsDbAdapter mDbHelper = new EtsDbAdapter(act);
		SQLiteDatabase db = mDbHelper.open();

		Cursor cc = db.query("locate", new String[] { "No", "Type","Category", "Name",
				"Addr", "Lat", "Long" }, null, null, null, null, null);
		// On an empty table getCount is 0, so the loop does not run and the list is stored
		// unchanged.
		cc.moveToFirst();
		for (int i = 0; i < cc.getCount(); i++) {
			Log.i("cc", type + "__" + cc.getInt(2));
			if (type == 0 || type == cc.getInt(2)) {
				phonetmp_listviewItem item = new phonetmp_listviewItem();
				item.TitleName = cc.getString(3);
				item.Address = cc.getString(4);
				item.Type = cc.getString(1);
				item.No = cc.getString(0);
				item.la = cc.getDouble(5);
				item.lo = cc.getDouble(6);
				// The Category code becomes MainClass, which the row adapter maps to an icon.
				item.MainClass = cc.getInt(2);
				list.add(item);
			}

			cc.moveToNext();
		}
		listAll.set(index, list);
		cc.close();
		db.close();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
		// myViews keeps those rebuilds from querying again.
		return POSITION_NONE;
	}

	/**
	 * num fixes which listAll, starer, counter and addnew entries the listener uses. nodata and
	 * listview are whichever fields instantiateItem set last.
	 */
	public void onScrollCreted(final ListView Myview, final int Total,
			final phonetmp_listviewBaseAdapter adaplist, final int num, final View footer) {
		Myview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				visibleLastIndex = firstVisibleItem + visibleItemCount;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				list = listAll.get(num);
				// For example, with 20 rows, an idle stop with visibleLastIndex at 20 or 21 counts
				// as reaching the end.
				int lastIndex = list.size() ;

				// when scrolling stops at the end of the list, load the next 20 entries
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& (visibleLastIndex - 1 == lastIndex || visibleLastIndex == lastIndex )) {
					starer[num] = starer[num] + 20;
					// More rows are fetched only while counter[num] exceeds the advanced offset.
					// Otherwise the footer is hidden and removed.
					if (counter[num] > starer[num]) {
						typeSelect = typeNo[num];
						addnew[num] = true;
						getData(num, typeSelect);
						int visibleChildCount = (view.getLastVisiblePosition() - view
								.getFirstVisiblePosition());
						// Scrolls back one screen from the old end. For example, lastIndex 20 with
						// 6 visible children scrolls to position 14.
						view.smoothScrollToPosition(lastIndex - visibleChildCount);
						adaplist.notifyDataSetChanged();
						if (list.size() == 0) {

							nodata.setVisibility(View.VISIBLE);
							listview.setVisibility(View.GONE);
							Log.i("size=0", list.size() + "");
						} else {
							nodata.setVisibility(View.GONE);
							listview.setVisibility(View.VISIBLE);
							Log.i("size!=0", list.size() + "");
						}
					} else {
						footer.setVisibility(View.GONE);
						listview.removeFooterView(footer);
					}

				}
			}

		});
	}
}
