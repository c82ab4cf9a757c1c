/*
 * Lets the user pick categories and a keyword and hands both back to the calling activity. The
 * category button opens guide_radio_dialog for a result, and a reply with result code 1 sets the
 * button label and TypeNo. Send refuses an empty choice; otherwise it returns TypeNo and
 * search_keyword with result code 2 and closes.
 */
package dalrotor.category.tourguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.utils.tools.tools;

public class guide_filter extends Activity{
	ImageView logo;
	TextView title;
	Button back, findclass,send;
	EditText keyword;
	Context mContext=this;
	/**
	 * Stays empty until the dialog replies, and becomes null if that reply carries no TypeNo
	 * array.
	 */
	int[] TypeNo=new int[]{};
	public int[] tuchTypeNo=new int[]{0,244,5,998,243,239,240,219,200,189,213,232,303,203,199,198};
	private String[] TypeText= new String[]{"全選","景點","小吃","飯店","夜市","名產","禮品","餐廳","娛樂","學校","購物","公廁","休息站","醫院","加油站","警局"};
	String typeSelect="",search_keyword="",classtext="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_filter);
		back = (Button) findViewById(R.id.back);
		logo = (ImageView) findViewById(R.id.logo);
		title = (TextView) findViewById(R.id.title); 
		keyword = (EditText)findViewById(R.id.editText1); 
		findclass = (Button)findViewById(R.id.spinner1); 
		send = (Button)findViewById(R.id.button1); 
		title.setText("篩選");


		logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		back.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				finish();
			}
		});

		findclass.setText("請選擇類別");
		findclass.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				tools.progress(mContext);
				Intent i = new Intent(mContext, guide_radio_dialog.class);
				startActivityForResult(i, 0);
			}
		});
		send.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Either criterion suffices, so only both empty brings up the alert. The alert
				// cannot be dismissed except by its button.
				if ((TypeNo == null || TypeNo.length == 0)&&keyword.getText().toString().equals("")){

					new AlertDialog.Builder(mContext).setMessage("請選擇類別或關鍵字").setPositiveButton("知道了", null).setCancelable(false).show();

				}
				else{
					Intent intent = new Intent();
					Bundle carry = new Bundle();			
					if(TypeNo != null) carry.putIntArray("TypeNo", TypeNo);
					if(keyword.getText().toString() != null) carry.putString("search_keyword", keyword.getText().toString());
					else carry.putString("search_keyword", "");
					tools.progress(mContext);
					// Result code 2 is what the caller receives; the extras hold TypeNo only when
					// it is non-null.
					setResult(2, intent.putExtras(carry));
					finish();
				}

			}
		});		


	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle bundle;	
		// Only the result code is checked, not the request code. Any other code, such as a cancel,
		// leaves the label and TypeNo as they were, and data is read only for code 1.
		switch (resultCode) {
		case 1:
			bundle=data.getExtras();
			findclass.setText(bundle.getString("TypeName"));
			TypeNo=bundle.getIntArray("TypeNo");
			break;
		}
	}
}
