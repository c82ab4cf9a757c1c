/*
 * Turns a list of listviewItem records into rows for a list view. getCount and getItem read
 * straight from the list handed to the constructor. getView inflates a fresh row for each
 * position, picks an icon from the record's MainClass code, and fills in the text, the counts and
 * the rating. The item field is overwritten on every getView call, so it only ever holds the last
 * row drawn.
 */
package dalrotor.category.tourguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

import java.util.List;

public class listviewBaseAdapter extends BaseAdapter {
	private Context mContext;

	List<listviewItem> mylist;
	listviewItem item;

	public listviewBaseAdapter(Context context, List<listviewItem> list) {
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
		// The id is simply the position, so ids shift whenever the list's order changes.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.guide_listview_item, null);
		ImageView list_img = (ImageView) v.findViewById(R.id.list_view_img);
		TextView TitleName = (TextView) v.findViewById(R.id.list_view_name);
		TextView Address = (TextView) v.findViewById(R.id.list_view_addr);
		TextView looknum = (TextView) v.findViewById(R.id.look_num);
		TextView photonum = (TextView) v.findViewById(R.id.photo_num);
		TextView commentnum = (TextView) v.findViewById(R.id.comment_num);
		RatingBar star = (RatingBar) v.findViewById(R.id.ratingBar1);
		TextView pos_dis = (TextView) v.findViewById(R.id.dis_text);
		Button btn=(Button) v.findViewById(R.id.button1);
		
		
		// The button and the distance text are hidden on every row this adapter builds.
		btn.setVisibility(View.GONE);
		pos_dis.setVisibility(View.GONE);
		// 1.景點 2.小吃 3.飯店 4.夜市 5.名產 6.禮品 7.餐廳 8.娛樂 9.學校 10.購物
		// 11.公廁 12.休息站 13.醫院 14.加油 15.警局
		int showtype;
		showtype = 0;
		item = (listviewItem) getItem(position);
		// These MainClass codes and their icons follow the same order as TypeNo in location_search
		// (244 is first in both). A code outside these fifteen leaves showtype at 0.
		if (item.MainClass==244) {//景點
			showtype=R.drawable.tourguide_guide_nearby_type_nb_attractions;
		} else if (item.MainClass==5) {//小吃
			showtype=R.drawable.tourguide_guide_nearby_type_nb_snack;
		} else if (item.MainClass==998) {//飯店
			showtype=R.drawable.tourguide_guide_nearby_type_nb_hotel;
		} else if (item.MainClass==243) {//夜市
			showtype=R.drawable.tourguide_guide_nearby_type_nb_ya4;
		} else if (item.MainClass==239) {//名產
			showtype=R.drawable.tourguide_guide_nearby_type_nb_product;
		} else if (item.MainClass==240) {//禮品
			showtype=R.drawable.tourguide_guide_nearby_type_nb_gift;
		} else if (item.MainClass==219) {//餐廳
			showtype=R.drawable.tourguide_guide_nearby_type_nb_restaurant;
		} else if (item.MainClass==200) {//娛樂
			showtype=R.drawable.tourguide_guide_nearby_type_nb_amusements;
		} else if (item.MainClass==189) {//學校
			showtype=R.drawable.tourguide_guide_nearby_type_nb_school;
		} else if (item.MainClass==213) {//購物
			showtype=R.drawable.tourguide_guide_nearby_type_nb_shopping;			
		} else if (item.MainClass==232) {//公廁   
			showtype=R.drawable.tourguide_guide_nearby_type_nb_toilet;
		} else if (item.MainClass==303) {//休息站
			showtype=R.drawable.tourguide_guide_nearby_type_nb_reststop;
		} else if (item.MainClass==203) {//醫院
			showtype=R.drawable.tourguide_guide_nearby_type_nb_hospital;
		} else if (item.MainClass==199) {//加油
			showtype=R.drawable.tourguide_guide_nearby_type_nb_filling;
		} else if (item.MainClass==198) {//警局
			showtype=R.drawable.tourguide_guide_nearby_type_nb_police;
		}


		list_img.setImageDrawable(mContext.getResources().getDrawable(showtype));
		TitleName.setText(item.TitleName);
		Address.setText(item.Address);
		// looknum and photonum must hold integer text here. Otherwise parseInt throws
		// NumberFormatException, and this method does not catch it.
		looknum.setText(tools.thousandK(Integer.parseInt(item.looknum))+"人看過");
		photonum.setText(tools.thousandK(Integer.parseInt(item.photonum))+"張照片");
		// If commentnum is not an integer (for example "" or "12a"), the catch shows the raw
		// string with the same suffix instead of failing the row.
		try {
			commentnum.setText(tools.thousandK(Integer.parseInt(item.commentnum))+"則評論");	
		} catch (Exception e){
			commentnum.setText(item.commentnum+"則評論");
			e.printStackTrace();
		}
		// The stored double is narrowed to float because RatingBar takes a float.
		star.setRating((float) (item.star));
		
		return v;
	}

}
