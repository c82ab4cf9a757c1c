/*
 * Shows a Gallery of the photo URLs passed as "photoArray", with the matching "Author" entries,
 * both sent by detail_info_new. Selecting an item updates the photographer label and the counter.
 * It also stores the neighbouring positions in pre and next, which the two buttons jump to.
 */
package dalrotor.category.tourguide;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.takepicture.tomoney.android.notification.MultiPhotoBaseActivity;

import java.util.ArrayList;

public class detail_photos extends MultiPhotoBaseActivity {

	TextView name;
	TextView phototaker;
	TextView nowphoto;
	TextView totallphoto;
	Button prephoto,nextphoto;
	Context mContext=this;
	Gallery gallery;
	
	ArrayList<String> photoArray;
	ArrayList<String> Author;
	int pre=0;
	int next=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_detail_photo);
		gallery=(Gallery)findViewById(R.id.gallery1);
		nextphoto=(Button)findViewById(R.id.button5);
		prephoto=(Button)findViewById(R.id.button4);
		phototaker=(TextView)findViewById(R.id.textView2);
		nowphoto=(TextView)findViewById(R.id.textView3);
		totallphoto=(TextView)findViewById(R.id.textView4);
			
		Bundle bundle=this.getIntent().getExtras();
		photoArray=bundle.getStringArrayList("photoArray");
		Author=bundle.getStringArrayList("Author");
		final detail_info_galleryImageAdapter imgAdapter=new detail_info_galleryImageAdapter(mContext);
		imgAdapter.setmImageIds(photoArray);
		gallery.setAdapter(imgAdapter);
		totallphoto.setText("/"+photoArray.size()+"張");
		// An empty adapter shows 0 as the current photo.
		if(imgAdapter.getCount()==0){
			nowphoto.setText("0");
		}else{
			nowphoto.setText((imgAdapter.getNowItem()+1)+"");
		}
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				Log.e("count", position+"");
				// Guards against an Author list shorter than the gallery.
				if(position<Author.size()){
					phototaker.setText(Author.get(position));
					// An empty author shows position rather than position+1. For the single
					// placeholder entry sent when there are no pictures, that shows 0.
					if(Author.get(position).equals("")){
						nowphoto.setText(position+"");
					}else{
						nowphoto.setText((position+1)+"");
					}
					// Both are clamped to the ends. Position 0 gives pre 0, and with 5 items
					// position 4 gives next 4.
					if(position!=0){
						pre=position-1;
					}else{
						pre=position;
					}
					if(position<imgAdapter.getCount()-1){
						next=position+1;
					}else{
						next=position;
					}
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
				}
		});
		
		prephoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gallery.setSelection(pre);
			}
		});
		nextphoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gallery.setSelection(next);
			}
		});
		
	}
	

}
