/*
 * Supplies Gallery views for a list of photo URLs, where an empty string marks a placeholder
 * entry. detail_info must call setmImageIds before the adapter is attached. Each view is a new
 * ImageView filled by ImageLoader. nowitem records the last position passed to getView.
 */
package dalrotor.category.tourguide;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.utils.lasyload.ImageLoader;

import dalrotor.category.index.R;

import java.util.ArrayList;

public class detail_info_galleryImageAdapter extends BaseAdapter{

    private Context mContext;
    private ArrayList<String> mImageIds;
    /**
     * Last position given to getView, not necessarily the selected one.
     */
    int nowitem = 0;
    ImageLoader imageLoader;
    
    public detail_info_galleryImageAdapter(Context context) {
    	mContext = context;
    	imageLoader = new ImageLoader(mContext);
    }

    public int getCount() {
    	// Throws if setmImageIds was never called, which is why detail_info passes an empty list
    	// instead of null.
    	return mImageIds.size();
    }

    public Object getItem(int position) {
    	return position;
    }
    
    public int getNowItem() {
    	return nowitem;
    }

    public long getItemId(int position) {
    	return position;
    }

    public void setmImageIds(ArrayList<String> photoArray) {
    	mImageIds = photoArray;
	}

    public View getView(int position, View convertView, ViewGroup parent) {
    	// convertView is ignored, so every call builds a new view.
    	ImageView imageView = new ImageView(mContext);
    	 nowitem =  position;

    	try{
    		// Placeholder entries get an icon but are hidden with GONE.
    		if(mImageIds.get(position).equals(""))
        	{
    			imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.guide_tmpdata_cloud_icon));
    			imageView.setVisibility(View.GONE);
        	}
        	else
        	{
        		Log.i("picURL", mImageIds.get(position)+"");
        		// The URL and the view are handed to ImageLoader, which fills the view with the
        		// image.
        		imageLoader.DisplayImage(mImageIds.get(position), imageView);
        	}
    	}catch(Exception x){x.printStackTrace();}
    	imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
    	
    	return imageView;
    }
}
