/*
 * Shows the photos passed in the "photoarray" extra as a grid and lets the user drop photos before
 * uploading them. onCreate reads the extras, sets the place name and count label, and hands the
 * path list to ImageAdapter, which loads each thumbnail from its file path. The adapter and the
 * activity share one list object, so the count label, getCount and the upload all see a long-press
 * removal. The upload button sends that list with the place number to UploadService and finishes
 * with result code 2.
 */
package dalrotor.takepicture.tomoney.android.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import dalrotor.category.index.R;

import java.util.ArrayList;

public class MultiPhotoSelectActivityPreview extends MultiPhotoBaseActivity {
	Context mContext = this;
	private ArrayList<String> imageUrls;

	private DisplayImageOptions options;
	private ImageAdapter imageAdapter;
	private Button button2;
	private Button button3;
	private Button button4;
	/**
	 * Extras of the launching intent, kept so the picker can be reopened with the same extras
	 * after the last photo is removed.
	 */
	private Bundle bundle = null;
	Uri outputFileUri;
	private TextView textView1;
	private TextView ScenicNoName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_multiphoto);
		button2 = (Button) findViewById(R.id.button2);
		button2.setVisibility(View.VISIBLE);
		button3 = (Button) findViewById(R.id.button3);
		button3.setVisibility(View.GONE);
		button4 = (Button) findViewById(R.id.button4);
		button4.setVisibility(View.GONE);
		textView1 = (TextView) findViewById(R.id.textView1);
		ScenicNoName = (TextView) findViewById(R.id.ScenicNoName);
		bundle = this.getIntent().getExtras();
		try {
			// A missing ScenicName extra makes getString return null, so toString throws and the
			// catch shows the fallback label.
			ScenicNoName.setText(bundle.getString("ScenicName").toString());
		} catch (Exception e) {
			ScenicNoName.setText("來源:拍照換現金:");
		}
		// The label shows the size of the passed list; the long-press handler rewrites it the same
		// way after each removal.
		textView1.setText("目前已選相片:"+ bundle.getStringArrayList("photoarray").size()+"張");
		Log.i("array", "abundle + " + bundle.getStringArrayList("photoarray"));
		imageLoader.init(ImageLoaderConfiguration.createDefault(getBaseContext()));

		String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID };
		managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
				MediaStore.Images.Media.DATE_TAKEN + " DESC");

		imageUrls = new ArrayList<String>();
		// The list from the extras replaces the empty list; this same object goes to the adapter,
		// so removals there shrink imageUrls too.
		imageUrls = bundle.getStringArrayList("photoarray");
		// Each thumbnail gets a stub image while loading, a placeholder for an empty URI, and both
		// memory and disk caching.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.camera_loading)
				.showImageForEmptyUri(R.drawable.camera_image_for_empty_url).cacheInMemory().cacheOnDisc().build();
		imageAdapter = new ImageAdapter(this, imageUrls);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(imageAdapter);
	}

	/**
	 * Grid adapter over the photo paths; mList is the activity's imageUrls object, so getCount
	 * over imageUrls follows mList's removals.
	 */
	public class ImageAdapter extends BaseAdapter {
		Context mContext;
		LayoutInflater mInflater;
		SparseBooleanArray mSparseBooleanArray;
		ArrayList<String> mList;

		public ImageAdapter(Context context, ArrayList<String> imageList) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mSparseBooleanArray = new SparseBooleanArray();
			mList = new ArrayList<String>();
			this.mList = imageList;
		}

		/**
		 * Returns, in list order, the paths whose positions are marked true in
		 * mSparseBooleanArray.
		 */
		public ArrayList<String> getCheckedItems() {
			ArrayList<String> mTempArry = new ArrayList<String>();

			for (int i = 0; i < mList.size(); i++) {
				if (mSparseBooleanArray.get(i)) {
					mTempArry.add(mList.get(i));
				}
			}
			return mTempArry;
		}

		@Override
		public int getCount() {
			return MultiPhotoSelectActivityPreview.this.imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled cell keeps its inflated layout; only a null convertView inflates a new
			// one.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.camera_multiphoto_item, null);

			}

			CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox1);

			final ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView1);
			MultiPhotoSelectActivityPreview.this.imageLoader.displayImage("file://"	+ imageUrls.get(position), imageView, options, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							Animation anim = AnimationUtils.loadAnimation(MultiPhotoSelectActivityPreview.this,R.anim.fade_in);
							imageView.setAnimation(anim);
							anim.start();
						}
					});
			
			// Each bind captures its own position; after a removal, notifyDataSetChanged rebinds
			// the cells so every listener holds its current position. Example: with three photos,
			// a long press on position 1 leaves two, and the label reads 2.
			imageView.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					// 刪除
					mList.remove(position);
					textView1.setText("目前已選相片:"+ mList.size()+"張");
					// When the last photo is removed, the picker opens again for the same place
					// (this screen's extras) instead of showing an empty grid.
					if(mList.size()==0){
						Intent intent = new Intent(MultiPhotoSelectActivityPreview.this, MultiPhotoSelectActivity.class);
						// 傳個資料包
						Bundle bundle = new Bundle(MultiPhotoSelectActivityPreview.this.bundle);
						// 開始傳遞
						intent.putExtras(bundle);
						startActivity(intent);
					}else{
						imageAdapter.notifyDataSetChanged();
					}
					return false;
				}
			});
			
			// The checkbox is hidden and always checked, so every photo in the grid goes into the
			// upload.
			mCheckBox.setVisibility(View.GONE);
			mCheckBox.setTag(position);
			mCheckBox.setChecked(true);
			mCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);

			return convertView;
		}

		// 點清除手動解除
		CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Log.i("click", "clickme : " + buttonView.getTag());
				mList.remove(buttonView.getTag());

				MultiPhotoSelectActivityPreview.this.imageAdapter.notifyDataSetChanged();
			}
		};

	}

	@Override
	protected void onStop() {
		// Stops the loader's pending tasks when the screen leaves view, before the superclass
		// call.
		imageLoader.stop();
		super.onStop();
	}

	/**
	 * Click handler that closes this preview and returns to the previous screen.
	 */
	public void btnReturnChoosePhotos(View v) {
		this.finish();
	}

	public void btnChoosePhotosClick(View v) {
		imageAdapter.getCheckedItems();
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		display.getWidth();
		display.getHeight();
		try { //快速上傳
			Intent intent = new Intent(MultiPhotoSelectActivityPreview.this,UploadService.class);
			try {
				// Missing extras or a missing ScenicNo key throw inside this try, and the catch
				// sends PNo "0" instead.
				fromscenic = MultiPhotoSelectActivityPreview.this.getIntent().getExtras();
				intent.putExtra("PNo", fromscenic.getString("ScenicNo").toString());
			} catch (Exception e) {
				intent.putExtra("PNo", "0");
			}
			
			// Sends the current list, including any long-press removals, as the batch to upload.
			intent.putExtra("photoarray", imageUrls);
			MultiPhotoSelectActivityPreview.this.startService(intent);
			Log.i("send", "guideupload0");
			// Result code 2 goes to whichever activity started this one for a result.
			MultiPhotoSelectActivityPreview.this.setResult(2);// 回到指定的頁面
			
			finish();
			
		} catch (Exception x) {
			// A failure starting the service is only logged, and the screen stays open because
			// finish is skipped.
			Log.i("send", "guideupload2" + x.toString());

		}
	}
	private Bundle fromscenic = null;

}
