package dalrotor.category.tourguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dalrotor.category.index.R;

/**
 * Grid of the 15 place categories, in guide_nearby's TypeNo order, each with its icon and the
 * count of places nearby; a category with none shows the dimmed icon.
 */
public class guide_nearby_BaseAdapter extends BaseAdapter {
	private Context mContext;
	private int[] TypeNum;
	String[] type_name = { "景點", "小吃", "飯店", "夜市", "名產", "禮品", "餐廳", "娛樂",
			"學校", "購物", "公廁", "休息站", "醫院", "加油站", "警局" };
	int[] type_img = { R.drawable.tourguide_guide_nearby_type_attractions,
			R.drawable.tourguide_guide_nearby_type_snack,
			R.drawable.tourguide_guide_nearby_type_hotel,
			R.drawable.tourguide_guide_nearby_type_ya4,
			R.drawable.tourguide_guide_nearby_type_product,
			R.drawable.tourguide_guide_nearby_type_gift,
			R.drawable.tourguide_guide_nearby_type_restaurant,
			R.drawable.tourguide_guide_nearby_type_amusements,
			R.drawable.tourguide_guide_nearby_type_school,
			R.drawable.tourguide_guide_nearby_type_shopping,
			R.drawable.tourguide_guide_nearby_type_toilet,
			R.drawable.tourguide_guide_nearby_type_reststop,
			R.drawable.tourguide_guide_nearby_type_hospital,
			R.drawable.tourguide_guide_nearby_type_filling,
			R.drawable.tourguide_guide_nearby_type_police };
	int[] type_un_img = { R.drawable.tourguide_guide_nearby_type_nu_attractions,
			R.drawable.tourguide_guide_nearby_type_nu_snack,
			R.drawable.tourguide_guide_nearby_type_nu_hotel,
			R.drawable.tourguide_guide_nearby_type_nu_ya4,
			R.drawable.tourguide_guide_nearby_type_nu_product,
			R.drawable.tourguide_guide_nearby_type_nu_gift,
			R.drawable.tourguide_guide_nearby_type_nu_restaurant,
			R.drawable.tourguide_guide_nearby_type_nu_amusements,
			R.drawable.tourguide_guide_nearby_type_nu_school,
			R.drawable.tourguide_guide_nearby_type_nu_shopping,
			R.drawable.tourguide_guide_nearby_type_nu_toilet,
			R.drawable.tourguide_guide_nearby_type_nu_reststop,
			R.drawable.tourguide_guide_nearby_type_nu_hospital,
			R.drawable.tourguide_guide_nearby_type_nu_filling,
			R.drawable.tourguide_guide_nearby_type_nu_police };

	public guide_nearby_BaseAdapter(Context context, int[] HttpTypeNum) {
		mContext = context;
		TypeNum = HttpTypeNum;
	}

	@Override
	public int getCount() {
		return type_name.length;
	}

	@Override
	public Object getItem(int position) {
		return TypeNum[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.guide_gridview_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.TypeImg);
		TextView name = (TextView) view.findViewById(R.id.TypeText);
		image.setImageResource(TypeNum[position] > 0 ? type_img[position] : type_un_img[position]);
		name.setText(type_name[position] + "(" + TypeNum[position] + ")");
		return view;
	}
}
