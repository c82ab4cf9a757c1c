/*
 * Row adapter for the stored-place pages: each row shows an item's name, address and category
 * icon, plus a label restyled as a MAP button and a delete button. MAP opens a maps view at the
 * row's coordinates. Delete asks for confirmation, removes the row from the locate table by its
 * No, then finishes the host activity and starts phonetmp_listview again at the page stored in the
 * nowPage preferences. The list passed in is held by reference, so rows appended to it elsewhere
 * appear after notifyDataSetChanged.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import dalrotor.category.index.R;

import java.util.List;

public class phonetmp_listviewBaseAdapter extends BaseAdapter {
	private Activity mContext;
	/**
	 * Shared by all rows and overwritten by each getView call, so the click handlers look their
	 * row up again by position.
	 */
	phonetmp_listviewItem item;
	List<phonetmp_listviewItem> mylist;

	public phonetmp_listviewBaseAdapter(Activity context,
			List<phonetmp_listviewItem> list) {
		mContext = context;
		mylist = list;

	}

	@Override
	public int getCount() {
		return mylist.size();
	}

	@Override
	public Object getItem(int position) {
		return mylist.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on every call, and convertView is not reused.
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.guide_listview_item, null);

		ImageView list_img = (ImageView) view.findViewById(R.id.list_view_img);
		TextView TitleName = (TextView) view.findViewById(R.id.list_view_name);
		TextView Address = (TextView) view.findViewById(R.id.list_view_addr);
		LinearLayout info = (LinearLayout) view
				.findViewById(R.id.linearLayout1);
		TextView view_num = (TextView) view.findViewById(R.id.look_num);
		TextView photo_num = (TextView) view.findViewById(R.id.photo_num);
		TextView comment_num = (TextView) view.findViewById(R.id.comment_num);
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar1);
		TextView pos_dis = (TextView) view.findViewById(R.id.dis_text);
		final Button delete = (Button) view.findViewById(R.id.button1);
		// dis_text is reused as a MAP button with fixed text, colours, margins of 5,5,5,8 and no
		// compound drawables.
		pos_dis.setText("MAP");
		pos_dis.setTextColor(Color.WHITE);
		pos_dis.setBackgroundColor(Color.parseColor("#fac63b"));
		pos_dis.setCompoundDrawables(null, null, null, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0);
		lp.setMargins(5, 5, 5, 8);
		pos_dis.setLayoutParams(lp);
		pos_dis.setPadding(5, 3, 5, 3);
		pos_dis.setMinEms(3);
		pos_dis.setGravity(Gravity.CENTER_HORIZONTAL);
		// The info block is hidden in every row.
		info.setVisibility(View.GONE);
		int showtype = 0;
		item = (phonetmp_listviewItem) getItem(position);
		// Codes match TypeNo in location_search_BaseAdapter; any other code leaves showtype 0, and
		// the row keeps no icon, since getDrawable fails for resource id 0.
		if (item.MainClass == 244) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_attractions;
		} else if (item.MainClass == 5) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_snack;
		} else if (item.MainClass == 998) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_hotel;
		} else if (item.MainClass == 243) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_ya4;
		} else if (item.MainClass == 239) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_product;
		} else if (item.MainClass == 240) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_gift;
		} else if (item.MainClass == 219) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_restaurant;
		} else if (item.MainClass == 200) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_amusements;
		} else if (item.MainClass == 189) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_school;
		} else if (item.MainClass == 213) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_shopping;
		} else if (item.MainClass == 232) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_toilet;
		} else if (item.MainClass == 303) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_reststop;
		} else if (item.MainClass == 203) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_hospital;
		} else if (item.MainClass == 199) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_filling;
		} else if (item.MainClass == 198) {
			showtype = R.drawable.tourguide_guide_nearby_type_nb_police;
		}
		Log.i("dd", item.MainClass + "____http:");
		if (showtype != 0)
			list_img.setImageDrawable((mContext.getResources()
					.getDrawable(showtype)));
		TitleName.setText(item.TitleName);
		Address.setText(item.Address);
		// The position is kept on the button's tag, and the dialog reads it back as a string and
		// parses it.
		delete.setTag(position);
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final SharedPreferences pref = mContext
						.getSharedPreferences("nowPage", Context.MODE_PRIVATE);
				// The negative button performs the delete, and the positive one only closes the
				// dialog.
				new AlertDialog.Builder(mContext).setMessage("刪除這一筆暫存?")
						.setNegativeButton("刪除", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								int b = Integer.parseInt(delete.getTag()
										.toString());
								item = (phonetmp_listviewItem) getItem(b);
								EtsDbAdapter mDbHelper = new EtsDbAdapter(
										mContext);
								SQLiteDatabase db = mDbHelper.open();
								// notifyDataSetChanged runs only when exactly one row matched the
								// No. The in-memory list is not changed here.
								if (db.delete("locate", "No=?", new String[] { item.No }) == 1) {
									notifyDataSetChanged();
								}
								db.close();
								// The activity is finished and restarted so the page reloads from
								// the database, opening at the stored "page" value, or 0 if it is
								// absent.
								mContext.finish();
								mContext.startActivity(new Intent(mContext,
										phonetmp_listview.class).putExtra(
										"page", pref.getInt("page", 0)));
								pref.edit().clear();
							}

						}).setPositiveButton("不要", null).show();
			}

		});
		pos_dis.setTag(position);
		pos_dis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Reads the item afresh from the captured position rather than using the shared
				// item field.
				phonetmp_listviewItem clicked = (phonetmp_listviewItem) getItem(position);
				// Builds a maps query from the row's latitude and longitude, and ACTION_VIEW lets
				// the system choose the app that shows it.
				Uri uri = Uri.parse("http://maps.google.com/maps?q=loc:"+clicked.la+","+clicked.lo);  
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				mContext.startActivity(it);
				
			}

		});
		return view;
	}

}
