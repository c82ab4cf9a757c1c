/*
 * Builds the selection from ListItem.trash, where a non-null entry at a row index marks that row
 * ticked, and from adapter.AllNo, read with the same index as TypeText.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import dalrotor.category.index.R;

import java.util.ArrayList;

/**
 * 類別選擇: the category checklist (guide_dialog_selected over the shared ListItem maps) for
 * guide_filter; OK returns result 1 with "TypeName" (the chosen names) and "TypeNo" (their codes).
 */
public class guide_radio_dialog extends Activity {
	private String[] TypeText= new String[]{"全選","景點","小吃","飯店","夜市","名產","禮品","餐廳","娛樂","學校","購物","公廁","休息站","醫院","加油站","警局"};
	guide_dialog_selected adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_radio_dialog);
		adapter = new guide_dialog_selected(this, new int[]{});
		((ListView) findViewById(R.id.listView1)).setAdapter(adapter);
		((Button) findViewById(R.id.negativeButton)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		((Button) findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<Integer> no = new ArrayList<Integer>();
				String name = "";
				// Row 0 is 全選 and is skipped here. Ticking rows 1 and 3 gives the codes AllNo[1]
				// and AllNo[3] and the name 景點,飯店.
				for (int i = 1; i < adapter.AllNo.length; i++) {
					if (ListItem.trash.get(i) != null) {
						no.add(adapter.AllNo[i]);
						name += (name.equals("") ? "" : ",") + TypeText[i];
					}
				}
				// 全選 replaces only the display name; TypeNo still holds just the rows ticked one
				// by one.
				if (ListItem.trash.get(0) != null) name = TypeText[0];
				int[] TypeNo = new int[no.size()];
				for (int i = 0; i < TypeNo.length; i++) TypeNo[i] = no.get(i);
				Bundle carry = new Bundle();
				// With nothing ticked, the result is the 請選擇類別 prompt and an empty TypeNo.
				carry.putString("TypeName", name.equals("") ? "請選擇類別" : name);
				carry.putIntArray("TypeNo", TypeNo);
				setResult(1, new Intent().putExtras(carry));
				finish();
			}
		});
	}
}
