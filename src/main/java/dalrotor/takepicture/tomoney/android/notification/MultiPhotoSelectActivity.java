/*
 * Reads every image path from the media store into imageUrls and shows them in a grid; the
 * inherited imageLoader draws each cell, and each cell carries a checkbox. Tick state lives in
 * mSparseBooleanArray keyed by grid position, which is also the index into imageUrls, so the
 * next-step button can rebuild the chosen paths in gallery order. The loader is initialised in
 * onCreate and stopped in onStop.
 */
package dalrotor.takepicture.tomoney.android.notification;

import java.util.ArrayList;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dalrotor.category.index.R;

/**
 * Lists the gallery's photos, newest first, lets the user tick several and hands the ticked paths
 * to MultiPhotoSelectActivityPreview together with the place it came from.
 */
public class MultiPhotoSelectActivity extends MultiPhotoBaseActivity {

	private ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * Positions never ticked read as false, so a fresh grid starts with nothing chosen.
	 */
	private SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();
	private DisplayImageOptions options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_multiphoto);
		findViewById(R.id.button2).setVisibility(View.GONE);
		findViewById(R.id.button3).setVisibility(View.VISIBLE);
		findViewById(R.id.button4).setVisibility(View.VISIBLE);
		Bundle bundle = getIntent().getExtras();
		// Without extras or a ScenicName, the source label falls back to the fixed take-photo
		// text.
		String scenicName = bundle == null ? null : bundle.getString("ScenicName");
		((TextView) findViewById(R.id.ScenicNoName)).setText(scenicName == null ? "來源:拍照換現金:" : scenicName);
		imageLoader.init(ImageLoaderConfiguration.createDefault(getBaseContext()));

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
		// A null cursor leaves the list empty, and the count then shows 0.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				imageUrls.add(cursor.getString(0));
			}
			cursor.close();
		}
		((TextView) findViewById(R.id.textView1)).setText("相簿共有:" + imageUrls.size() + "張");
		// The stub shows while a cell loads, and the empty-URL image shows when none can be had;
		// images are kept in memory and on disc.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.camera_loading)
				.showImageForEmptyUri(R.drawable.camera_image_for_empty_url).cacheInMemory().cacheOnDisc().build();
		((GridView) findViewById(R.id.gridview)).setAdapter(new ImageAdapter(this));
	}

	@Override
	protected void onStop() {
		imageLoader.stop();
		super.onStop();
	}

	public void btnReturnChoosePhotos(View v) {
		finish();
	}

	/** 下一步: the ticked photos go to the preview, which sends them. */
	public void btnChoosePhotosClick(View v) {
		ArrayList<String> checked = new ArrayList<String>();
		for (int i = 0; i < imageUrls.size(); i++) {
			// The loop runs in list order, so the preview gets the paths newest first.
			if (mSparseBooleanArray.get(i)) {
				checked.add(imageUrls.get(i));
			}
		}
		if (checked.isEmpty()) {
			Toast.makeText(this, "請選擇相片", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, MultiPhotoSelectActivityPreview.class);
		if (getIntent().getExtras() != null) {
			// Extras such as ScenicName travel on, so the preview knows the source as well.
			intent.putExtras(getIntent().getExtras());
		}
		intent.putStringArrayListExtra("photoarray", checked);
		startActivity(intent);
		// Because this activity finishes, Back from the preview skips this grid.
		finish();
	}

	private class ImageAdapter extends BaseAdapter {
		private final LayoutInflater mInflater;

		ImageAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return imageUrls.size();
		}

		public Object getItem(int position) {
			return imageUrls.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.camera_multiphoto_item, null);
			}
			CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			// The old listener of a recycled cell is removed first. Otherwise setChecked would
			// write this position's state into the row the cell showed before.
			mCheckBox.setOnCheckedChangeListener(null);
			mCheckBox.setChecked(mSparseBooleanArray.get(position));
			mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					mSparseBooleanArray.put(position, isChecked);
				}
			});
			ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView1);
			imageLoader.displayImage("file://" + imageUrls.get(position), imageView, options);
			return convertView;
		}
	}
}
