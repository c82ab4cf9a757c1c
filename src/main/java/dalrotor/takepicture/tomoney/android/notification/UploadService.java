/*
 * Uploads a batch of photos in the background and reports progress and results in one status-bar
 * notification. onHandleIntent resets the batch counters, reads the "photoarray" paths and the PNo
 * extra, and runs BackgroundThread on the service's worker thread. For each path, run shrinks the
 * image, saves the shrunken copy into the media store, resolves that copy to a file, posts it as a
 * multipart request, then deletes it. Progress goes through onChange, which only moves the bar
 * forward, and at the end a summary with success and failure counts replaces the progress
 * notification under the same id.
 */
package dalrotor.takepicture.tomoney.android.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RemoteViews;

import dalrotor.category.index.R;
import dalrotor.takepicture.tomoney.hardill.upload.CountingInputStreamEntity;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UploadService extends IntentService
{
	Context mcontext = this;
	/**
	 * Shared by run and onChange: run creates the progress notification, and onChange updates it
	 * in place.
	 */
	private NotificationManager notificationManager;
	private Notification notification;
	private String uploadstate = "";
	
	/**
	 * The no-argument constructor lets the platform create the service; the name labels its worker
	 * thread.
	 */
	public UploadService()
	{
		super("UploadService");
	}
	public UploadService(String name) 
	{
		super(name);
	}
	/**
	 * Place number sent in the upload URL, set from each intent's PNo extra.
	 */
	private String PNo="";
	/**
	 * Photo type sent as the Ptype query parameter.
	 */
	private String Ptype="1";
	/**
	 * The batch's counts; each intent starts them again at 0, so a summary counts its own batch.
	 */
	private int upload_s=0,upload_b=0;
	@Override
	protected void onHandleIntent(Intent intent) 
	{
		upload_s=0;upload_b=0;
		notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
		
		final Uri uri = intent.getData();
		// Precondition: each intent carries extras holding a photoarray list of file paths.
		final ArrayList<String> touploadfiles = intent.getExtras().getStringArrayList("photoarray");
		PNo= intent.getExtras().getString("PNo");
		// The work runs on the IntentService's own worker thread, so the service stops only after
		// the upload finishes, and batches sent close together run one after the other.
		new BackgroundThread(this,uri,touploadfiles).run();
	}
	
	/**
	 * Does the upload work and also acts as the listener that moves the notification's progress
	 * bar.
	 */
	private class BackgroundThread implements Runnable, CountingInputStreamEntity.UploadListener
	{
		Context context;
		Uri uri;
		ArrayList<String> touploadfiles=new ArrayList<String>();
		public BackgroundThread(Context context,Uri uri,ArrayList<String> touploadfiles)
		{
			this.context = context;
			this.uri = uri;
			this.touploadfiles = touploadfiles;
		}
		/**
		 * Highest percent shown so far; each intent gets a fresh instance, so it starts again at
		 * 0.
		 */
		int lastPercent = 0;	
		
		@SuppressWarnings("deprecation")
		@Override
		public void run()
		{
			Intent notificationIntent = new Intent();
		    notificationIntent.setClass(context,dalrotor.takepicture.tomoney.android.notification.NotificationProgressTestActivity.class);
		    PendingIntent contentIntent = PendingIntent.getActivity(context,0, notificationIntent,0);
		     
		    
		    notification = new Notification(R.drawable.icon, "檔案上傳中", System.currentTimeMillis());
		    // The ongoing flag keeps the progress notification from being swiped away during the
		    // upload.
		    notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
		    notification.contentView = new RemoteViews(getApplicationContext().getPackageName(),R.layout.upload_progress_bar);
		    notification.contentIntent = contentIntent;
		     
		    // The bar is determinate, runs from 0 to 100 and starts empty.
		    notification.contentView.setProgressBar(R.id.progressBar1, 100, 0, false);
		    notificationManager.notify(1, notification);
		    
			HttpURLConnection conn=null;
			String strLineEnd = "\r\n";
			String strTwoHyphens = "--";			
			DataOutputStream mOutputStream = null;
			InputStream is;
			FileInputStream fileInputStream = null;
			File sourceFile ;
			String upguideidString ="";
			int serverResponseCode = 0;
			// Login details saved under Login_Info supply the user id and name; a missing key
			// becomes an empty string.
			SharedPreferences sp =getSharedPreferences("Login_Info", Context.MODE_PRIVATE);
			
			 // The target is a string resource plus query parameters carrying the user id, place
			 // number and photo type; the other parameters are fixed.
			 String strUpLoadServerUri =	getString(R.string.go1)+"Type=guideA&userid="+sp.getString("Userid","")+"&PNo="+PNo+"&Angle=0&Lat=&Long=&ANo=3&GState=2&fromplace=guide&paramsContent=&WA=App&Ptype="+Ptype;
			 
			 List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			 try {
				nvps.add(new BasicNameValuePair("ga_username",URLEncoder.encode(sp.getString("NAME",""),"UTF-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			 String paramString = URLEncodedUtils.format(nvps, "UTF-8");
			   
			   // The form-encoded user name pair is appended as one more query parameter.
			   strUpLoadServerUri = strUpLoadServerUri+"&"+paramString;
			   
			 String strBoundary =  "*****";
			 
			 String strUploadFile ="";
			 
			   // Each read and write moves at most 1 MB (1 * 1024 * 1024 bytes).
			   int  maxBufferSize =  1 *  1024 *  1024;
			   
			   //縮小比例
			   
			   int screen_w=0,screen_h=0;
			   
			   // Screen size is the target returnbmp shrinks large photos toward.
			   WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			   
			   Display display = wm.getDefaultDisplay();
			   screen_w = display.getWidth();
			   screen_h = display.getHeight();
			   
			   for(int us=0;us<touploadfiles.size();us++)
			   {
				   Bitmap mBitmap=returnbmp(Uri.parse(touploadfiles.get(us)).getPath(),1,screen_w,screen_h);
			try
			{
					   // The shrunken bitmap is saved as a new media store image, and its content
					   // URI is resolved to a real file path to upload; any exception here counts
					   // as one failure.
					   Uri 	fileUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),mBitmap,null,null));
					   strUploadFile = getRealPathFromURI(fileUri,mcontext);
					   sourceFile = new File(strUploadFile);
					   
					   sourceFile.length();
				
				// If the saved copy is not a regular file, the photo counts as a failure and no
				// request is sent.
				if(sourceFile.isFile())
				{
				   try 
				   { 
				         // open a URL connection to the Servlet 
              fileInputStream = new FileInputStream(sourceFile); 
					        conn = (HttpURLConnection) new URL(strUpLoadServerUri).openConnection(); 
					          
					         // Allow Inputs 
					          conn.setDoInput(true); 
					  
					          // Allow Outputs 
					          conn.setDoOutput(true); 
					  
					          // Don't use a cached copy. 
					          conn.setUseCaches(false); 
					  
					          // Use a post method. 
					          conn.setRequestMethod("POST"); 
					          conn.setRequestProperty("Connection", "Keep-Alive");     
					          // The body is multipart with the fixed boundary *****, holding one
					          // part named image whose filename is the copy's full path.
					          conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+ strBoundary); 
					  
					          mOutputStream = new DataOutputStream(conn.getOutputStream()); 
					          mOutputStream.writeBytes(strTwoHyphens + strBoundary + strLineEnd); 
					          mOutputStream.writeBytes("Content-Disposition: form-data; name=\"image\";filename=\"" + strUploadFile + "\"" + strLineEnd); 
					          mOutputStream.writeBytes(strLineEnd); 
					  
					          // Chunk size is the smaller of the bytes available and 1 MB; the
					          // loop ends when a read returns 0 or -1.
					          int bytesAvailable = fileInputStream.available(); 
					          int bufferSize =  Math.min(bytesAvailable, maxBufferSize); 
					          byte[] buffer =  new byte[bufferSize]; 
					  
					          // read file and write it into form... 
					          int bytesRead  = fileInputStream.read(buffer,  0,  bufferSize);     
					          while  (bytesRead >  0) 
					          { 
					             mOutputStream.write(buffer,  0, bufferSize);      
					             bytesAvailable = fileInputStream.available(); 
					             bufferSize =  Math.min(bytesAvailable, maxBufferSize); 
					             
					             bytesRead   = fileInputStream.read(buffer,  0, bufferSize);          
					          }      
					  
					          // send multipart form data necesssary after file data... 
					          mOutputStream.writeBytes(strLineEnd); 
					          // A closing boundary ending in two hyphens marks the last part.
					          mOutputStream.writeBytes(strTwoHyphens + strBoundary + strTwoHyphens + strLineEnd); 
					  
					          serverResponseCode = conn.getResponseCode(); 	    	  
					             
					      is = conn.getInputStream();   //取得伺服器回應的資訊
  		            // Reads the reply byte by byte until end of stream, taking each byte as one
  		            // char.
  		            StringBuffer b = new StringBuffer();
  		            for(;;)
  		            {
  		              int ch = is.read();
  		              if(ch==-1) break;//接收資料直到結束
  		              b.append((char)ch);
  		            }
  		          upguideidString = b.toString();
  		          
  		           is.close();
					          fileInputStream.close(); 
					          mOutputStream.flush(); 
					          mOutputStream.close(); 
					          // Only HTTP 200 counts as a success; an error reply or an I/O error
					          // counts as a failure.
					          if(serverResponseCode == 200)
		    	              { upload_s+=1;
		    	              }
		    	              else
		    	              {
		    	            	  upload_b+=1;
		    	              }
					          
				   }   
				   catch(MalformedURLException ex) 
				   { 
				          ex.printStackTrace(); 
				          upload_b+=1;
				   }   
				   catch (Exception e)  
				   {
				       e.printStackTrace(); 
				       upload_b+=1;
				   }
				   // The temporary copy is deleted after each request attempt, whether or not it
				   // succeeded.
				   sourceFile.delete();
				}else{
					upload_b+=1;
				}
				}
		     
			 catch (Exception e)  
			 {
				 upload_b+=1;
			 }
				
			 // Progress is the share of files done, with integer division: three files give 33,
			 // 66, then 100.
			 onChange((us+1)*100/touploadfiles.size());
			}
			   
		    //cancel notification
		    notificationManager.cancelAll();
		    
		    // cancelAll has removed this app's notifications, so the summary replaces the progress
		    // bar under the same id 1.
		    notification = new Notification(R.drawable.icon, "檔案上傳中", System.currentTimeMillis());
		    notification.setLatestEventInfo(context,"拍照換現金","檔案上傳結果:"+upload_s+"完成"+upload_b+"失敗",contentIntent);
		    // Auto-cancel lets a tap on the summary dismiss it.
		    notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
		    notification.contentIntent = contentIntent;

		    // The number badge shows the batch size, the count of files attempted.
		    notification.number = touploadfiles.size();
		     
		    notificationManager.notify(1, notification);
		}
		
		@Override
		public void onChange(int percent)
		{
			// Only forward moves repost, so an equal or lower percent skips a redundant notify.
			if(percent > lastPercent)
			{
				notification.contentView.setProgressBar(R.id.progressBar1, 100, percent, false);
				notificationManager.notify(1, notification);
				
				lastPercent = percent;
			}
		}
		/**
		 * The first pass decodes only the bounds to read width and height; the second decodes with
		 * a sample size. The size argument is used unless either side is at least 2048, and then
		 * the longer side divided by the matching screen side is used. Example: 4000x3000 on a
		 * 1080x1920 screen gives 4000/1080 = 3. A failed decode returns null.
		 */
		public Bitmap returnbmp(String imgPath,int size,int screen_w,int screen_h){
			BitmapFactory.Options opt = new BitmapFactory.Options();  
		    opt.inJustDecodeBounds = true;  
		      
		    BitmapFactory.decodeFile(imgPath, opt);  
		      
		    int w = opt.outWidth;  
		    int h = opt.outHeight;
		      
		    opt.inSampleSize = size;  
		    if (w >= 2048 || h >= 2048)  
		    {  
		        if (w > h)  
		        {  
		            if (w > screen_w)  
		            {  
		                opt.inSampleSize = w / screen_w;    
		            }                       
		        }  
		        else   
		        {  
		            if (h > screen_h)  
		            {  
		                opt.inSampleSize = h / screen_h;  
		            }  
		        }                       
		    }  
		    opt.inJustDecodeBounds = false; 
			Bitmap bitmap =null;
			try 
			{
				bitmap = BitmapFactory.decodeFile(imgPath, opt);	
			} catch (Exception e) {
				// a failed decode leaves the bitmap null
			}
			return bitmap;
		}
		
		 
		 /**
		  * Queries the content URI and returns the DATA column, the file path, of its first row.
		  */
		 public String getRealPathFromURI (Uri contentUri,Context mContext) 
		   { 
		              Cursor cursor =mContext.getContentResolver(). query(contentUri, null, null, null, null);    
		              cursor.moveToFirst(); 
		              int  column_index =cursor.getColumnIndex(MediaStore.Images.Media. DATA ); 
		              String result=cursor.getString(column_index); 
		              cursor.close(); 
		              return result; 
		   }	
		 
	}
	
}
