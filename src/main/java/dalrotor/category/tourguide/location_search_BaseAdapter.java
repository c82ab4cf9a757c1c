/*
 * Feeds a list of place categories in which each position shows a fixed category name, an icon
 * and, when a city is chosen, a count in parentheses. The constructor stores the per-category
 * counts and the city and district numbers. getView then picks coloured or grey icons and text
 * based on whether cityNo is zero and whether the count at that position is positive. The position
 * indexes type_name, TypeCount, type_img and type_un_img together, so these arrays must stay in
 * the same order.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalrotor.category.index.R;

public class location_search_BaseAdapter extends BaseAdapter {
	int count;
	private Activity mContext;
	/**
	 * True only when a city was given (cityNo != 0), and it gates the count text in getView.
	 */
	boolean showcount = false;
	/**
	 * getCount returns this array's length, so it fixes the number of rows at 16.
	 */
	String[] type_name = { "景點", "小吃", "飯店", "夜市", "名產", "禮品", "餐廳", "娛樂",
			"學校", "購物", "公廁", "休息站", "醫院", "加油", "警局", "" };

	/**
	 * Category code per row, in the same order as type_name. The codes match the MainClass values
	 * that phonetmp_listviewBaseAdapter maps to icons.
	 */
	Integer[] TypeNo = { 244, 5, 998, 243, 239, 240, 219, 200, 189, 213, 232,
			303, 203, 199, 198, 0 };
	/**
	 * Starts as an array of nulls and is replaced by the constructor's CountNum. getView reads it
	 * by position and shows a null as zero.
	 */
	Integer[] TypeCount = new Integer[TypeNo.length];
	int cityNo;
	int districtNo;
	/**
	 * Grey icons, used when no city is set or a row's count is not positive. It has 15 entries
	 * against 16 names, so position 15 makes the lookup throw inside a try, and that row keeps no
	 * icon.
	 */
	static int[] type_un_img = { R.drawable.tourguide_guide_nearby_type_nu_attractions,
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
	/**
	 * Coloured icons in the same order, used only when a city is set and the row's count is
	 * positive.
	 */
	static int[] type_img = { R.drawable.tourguide_guide_nearby_type_attractions,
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

	public location_search_BaseAdapter(Activity activity, int city, int district,
			Integer[] CountNum) {
		mContext = activity;
		cityNo = city;
		districtNo = district;
		// The caller's array is kept by reference, so changes the caller makes to it show on the
		// next redraw.
		TypeCount = CountNum;
		// cityNo 0 means no city is chosen: counts are hidden and every row is drawn grey.
		if (cityNo != 0) {
			showcount = true;
		} else {
			showcount = false;
		}

	}

	@Override
	public int getCount() {
		count = type_name.length;
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A fresh row is inflated on every call and convertView is ignored, so nothing from a
		// previous row carries over.
		View view = View.inflate(mContext, R.layout.location_search_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.imageView1);
		TextView name = (TextView) view.findViewById(R.id.textView1);
		TextView num = (TextView) view.findViewById(R.id.textView2);
		View line2 = view.findViewById(R.id.view2);
		LinearLayout background = (LinearLayout) view
				.findViewById(R.id.itembackground);
		mContext.getSharedPreferences("Select_Data", Context.MODE_PRIVATE);
		name.setText(type_name[position]);
		// Without a city, num keeps whatever text the inflated layout gives it.
		if (showcount) {
			// An exception, such as TypeCount being null or shorter than the position, blanks the
			// count instead of failing the row. For example, with a CountNum of length 10,
			// positions 10 to 15 show an empty count.
			try {
				if (TypeCount[position] != null) {
					num.setText("(" + TypeCount[position] + ")");
				} else {
					num.setText("(0)");
				}
			} catch (Exception e) {
				num.setText("");
			}

		}

		if (cityNo == 0) {
			try {
				image.setImageDrawable((mContext.getResources()
						.getDrawable(type_un_img[position])));
			} catch (Exception e) {
			}

			name.setTextColor(Color.parseColor("#898989"));
			// Positions 2–3, 6–7, 10–11 and 14–15 get the #F2F2F3 band, while the others keep the
			// layout background. Both branches set the same text colour.
			if (position % 4 == 2 || position % 4 == 3) {
				background.setBackgroundColor(Color.parseColor("#F2F2F3"));
				num.setTextColor(Color.parseColor("#898989"));
			} else {
				num.setTextColor(Color.parseColor("#898989"));
			}

		} else {
			try {
				// A null count is shown like a zero count: greyed icon and text.
				if (TypeCount[position] != null && TypeCount[position] > 0) {
					if (position % 4 == 2 || position % 4 == 3) {
						try {
							image.setImageDrawable((mContext.getResources()
									.getDrawable(type_img[position])));
						} catch (Exception e) {
						}
					} else {
						image.setImageDrawable((mContext.getResources()
								.getDrawable(type_img[position])));
					}

				} else {
					try {
						image.setImageDrawable((mContext.getResources()
								.getDrawable(type_un_img[position])));
					} catch (Exception e) {
					}

				}
			} catch (Exception e) {
			}

			try {
				// Uses the same rule as the icon: a positive count gives dark text and, on banded
				// positions, the #FbFbF3 tint. A zero or null count gives grey.
				if (TypeCount[position] != null && TypeCount[position] > 0) {
					name.setTextColor(Color.parseColor("#3c393a"));
					if (position % 4 == 2 || position % 4 == 3) {
						background.setBackgroundColor(Color
								.parseColor("#FbFbF3"));
						num.setTextColor(Color.parseColor("#3c393a"));
					} else {
						num.setTextColor(Color.parseColor("#3c393a"));
					}
				} else {
					name.setTextColor(Color.parseColor("#898989"));
					if (position % 4 == 2 || position % 4 == 3) {
						background.setBackgroundColor(Color
								.parseColor("#F2F2F3"));
						num.setTextColor(Color.parseColor("#898989"));
					} else {
						num.setTextColor(Color.parseColor("#898989"));
					}

				}
			} catch (Exception e) {
			}

		}
		// Odd positions hide the view2 divider, so only even positions draw it.
		if (position % 2 == 1) {
			line2.setVisibility(View.GONE);
		}
		return view;
	}
}
