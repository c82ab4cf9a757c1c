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

	/**
	 * HttpTypeNum needs at least 15 counts, in type_name order. A shorter array throws in getItem
	 * and getView.
	 */
	public guide_nearby_BaseAdapter(Context context, int[] HttpTypeNum) {
		mContext = context;
		TypeNum = HttpTypeNum;
	}

	@Override
	public int getCount() {
		// The count comes from the names, not from TypeNum.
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
		// The icons are location_search_BaseAdapter's, in the same category order.
		image.setImageResource(TypeNum[position] > 0 ? location_search_BaseAdapter.type_img[position]
				: location_search_BaseAdapter.type_un_img[position]);
		// For example, "小吃(3)".
		name.setText(type_name[position] + "(" + TypeNum[position] + ")");
		return view;
	}
}
