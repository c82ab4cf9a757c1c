/*
 * Shows one checkbox row per category, with row 0 acting as select-all, and keeps the selection in
 * two static maps on ListItem keyed by row: trash marks checked rows and touchtype holds each
 * row's category number. Each getView first re-marks the rows for the numbers in Typedata, then
 * reads its own row's mark. A checkbox change edits both maps, rebuilds Typedata from rows 1 to 15
 * and redraws the list.
 */
package dalrotor.category.tourguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import dalrotor.category.index.R;

import java.util.ArrayList;

public class guide_dialog_selected extends BaseAdapter {
	private String[] TypeText;
	/**
	 * Category number for each row, parallel to TypeText; row 0 holds 0 for select-all, which
	 * makes getCount return 16.
	 */
	public int[] AllNo=new int[]{0,244,5,998,243,239,240,219,200,189,213,232,303,203,199,198};
	private LayoutInflater mInflater;
	private Context mContext;
	private int[] Typedata= new int[] {};
	boolean isAllCHecked=false;

	public guide_dialog_selected(Context mContext,int[] Typedata) {
		TypeText= new String[]{"全選","景點","小吃","飯店","夜市","名產","禮品","餐廳","娛樂","學校","購物","公廁","休息站","醫院","加油","警局"};
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.Typedata=Typedata;
	}

	public int getCount() {
		return AllNo.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final int pos = position;		 
		final ViewHolder holder;
		if (convertView == null) {			
			convertView = mInflater.inflate(R.layout.customdialog_skin_item, null);
			holder = new ViewHolder();
			holder.ImhText = (CheckBox) convertView.findViewById(R.id.typeCheckBox);
			holder.DashedStraight = convertView.findViewById(R.id.line2);			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(position%2!=0)
			holder.DashedStraight.setBackgroundDrawable(null);	
		else
			holder.DashedStraight.setBackgroundColor(0xFFCCCCCC);
		// Seeding only adds marks and runs on every redraw. A single number marks its one row, and
		// 16 numbers mark every row whatever they are. Any other list is matched in AllNo order,
		// with j advancing only on a hit: {5,243} marks rows 2 and 4, but an entry out of AllNo
		// order holds j and blocks the entries after it.
		if (Typedata.length==1) {
			for (int i = 0; i < AllNo.length; i++) {
				if(AllNo[i]==Typedata[0]){
					ListItem.trash.put(i, true);
					ListItem.touchtype.put(i,AllNo[i]);
				}
			}
		}else if (Typedata.length==AllNo.length) {
			for (int i = 0; i < AllNo.length; i++) {
				ListItem.trash.put(i, true);
				ListItem.touchtype.put(i,AllNo[i]);
			}	
		}else {
			int j=0;
			for (int i = 0; i < AllNo.length; i++) {
				if(j<Typedata.length){
					if(AllNo[i]==Typedata[j]){
						ListItem.trash.put(i, true);
						ListItem.touchtype.put(i,AllNo[i]);
						j++;
					}
				}
			}

		}
		boolean check=false;
		try {			
			// A row with no mark reads as unchecked.
			if (ListItem.trash.get(position)==null) check=false;
			else if(ListItem.trash.get(position)){ check=true;}	
		} catch (Exception e) {
			check = false;
			e.printStackTrace();
		}	

		// A reused row still carries the listener of its former position, so it is dropped before
		// the new state is set.
		holder.ImhText.setOnCheckedChangeListener(null);
		holder.ImhText.setChecked(check);
		holder.ImhText.setText(TypeText[position]);  
		// The row index lets the listener tell the select-all row apart through equals(0) on the
		// boxed tag.
		holder.ImhText.setTag(pos);
		holder.ImhText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					ListItem.trash.put(pos, isChecked);
					ListItem.touchtype.put(pos,AllNo[pos]);
					if(buttonView.getTag().equals(0)){//如果點擊到的是全選  
						ListItem.trash.clear();//清空監聽
						ListItem.touchtype.clear();
						for(int i=0;i<AllNo.length;i++){//再將監聽加回去						
							ListItem.trash.put(i, true);
							ListItem.touchtype.put(i,AllNo[i]);
						}
					}
				}else{			
					ListItem.trash.remove(pos);
					ListItem.touchtype.remove(pos);
					// Unchecking select-all clears every row only when Typedata holds 15 or more
					// numbers or exactly one. Otherwise, and for any other row, only row 0's mark
					// is dropped.
					if(buttonView.getTag().equals(0)&&(Typedata.length>=15||Typedata.length==1)){//如果點擊到的是全選  
						ListItem.trash.clear();//清空監聽
						ListItem.touchtype.clear();
					}else{
						ListItem.trash.remove(0);
						ListItem.touchtype.remove(0);
					}

				}	

				// Typedata is rebuilt in AllNo order, which the ordered match in seeding relies
				// on. Without the rebuild, the next redraw would re-check a row that was just
				// unchecked.
				ArrayList<Integer> trueA=new ArrayList<Integer>();
				int countT=0;
				for(int i=1;i<AllNo.length;i++){
					if(ListItem.trash.get(i)!=null){						
						trueA.add(ListItem.touchtype.get(i));
						countT++;
					}
				}		

				Typedata=new int[countT];				
				for(int j=0;j<countT;j++){
					Typedata[j]=trueA.get(j);
				}				
				// With all 15 category rows marked, row 0 follows, so checking the 15th category
				// also marks select-all.
				if(countT==AllNo.length-1){
					ListItem.trash.put(0, isChecked);
					ListItem.touchtype.put(0,AllNo[0]);
				}
				notifyDataSetChanged();		

			}
		});
		return convertView;
	}

	private class ViewHolder {
		ImageView ImgThumb;
		CheckBox ImhText;
		View DashedStraight;
	}

	public void setAllChecked() {
		isAllCHecked = true ;
		notifyDataSetChanged();
	}
	public void setAllUnChecked() {
		isAllCHecked = false ;
		notifyDataSetChanged();
	}

}
