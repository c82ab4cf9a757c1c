package dalrotor.category.index;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Entry screen that sets up push registration, then moves on to AllAppList and finishes itself on
 * every path except a first-time server registration.
 */
public class DemoActivity extends Activity {
	private Handler mHandler02 = new Handler();
	Context mContext = this;

	/**
	 * 互動區域Title
	 */
	private TextView IncludeTopTitle;

	/**
	 * 互動區域回上頁箭頭
	 */
	private Button IncludeTopReturnButton;
	
	/**
	 * 楚看了
	 */
	private Button iknow;
	
	private static final String TAG = "HttpGetActivity";
    /**
     * Substitute you own sender ID here. This is the project number you got
     * from the API Console, as described in "Getting Started."
     */
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Base URL of the Demo Server.
     */
    static final String SERVER_URL = "http://discount.tour-portal.example/gcm.php";

    /**
     * Receiver registered with this activity to get the response from backend.
     */
    private final BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This reads the same "message" extra twice and joins the two values; the result is
            // not used.
            String newMessage = intent.getExtras().getString("message") + intent.getStringExtra("message"); 
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gcm_main);
        
        /**
		 * 互動標題
		 */
		IncludeTopTitle = (TextView) findViewById(R.id.IncludeTopTitle);
		IncludeTopTitle.setText("");
		/**
		 * 回上頁按鈕
		 */
		IncludeTopReturnButton = (Button) findViewById(R.id.IncludeTopReturnButton);
		iknow = (Button) findViewById(R.id.iknow);
		// The return button is hidden and takes no layout space.
		IncludeTopReturnButton.setVisibility(View.GONE);
        
        // These checks throw only on null; the placeholder sender ID passes them unchanged.
        checkNotNull(SERVER_URL, "SERVER_URL");
        checkNotNull(SENDER_ID, "SENDER_ID");
        // Make sure the device has the proper dependencies.
        GCMRegistrar.checkDevice(this);
        // Make sure the manifest was properly set - comment out this line
        // while developing the app, then uncomment it when it's ready.
        GCMRegistrar.checkManifest(this);
        
        // This receiver must be unregistered in onDestroy, which is why both calls come in a pair.
        registerReceiver(mHandleMessageReceiver,
                new IntentFilter("com.google.android.gcm.demo.app.DISPLAY_MESSAGE"));
        
        final String regId = GCMRegistrar.getRegistrationId(this);
        // Key "GCM_RegOK" is 1 once regidtomysql has succeeded and 0 or
        // absent otherwise.
        SharedPreferences gcm_pref = getSharedPreferences("GCM_RegToServer", MODE_PRIVATE);
        
        iknow.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(DemoActivity.this, AllAppList.class);
					DemoActivity.this.startActivity(intent);
					DemoActivity.this.finish();
				}
			});
        
        
        // With no network the activity skips all registration and goes straight on to the app
        // list.
        if (top_layout.OnlyCheckConnectionNetwork(mContext)) {
        	// An empty registration ID means this device has not registered with GCM yet. The
        	// GCMRegistrar.register call only starts that process, and this screen stays open
        	// afterwards.
        	if ((regId.equals(""))) { 
        		//if application is in telephone has not used GCM
                GCMRegistrar.register(this, SENDER_ID); 
            } else {
            	//if application has regid in gcmR server
                if (GCMRegistrar.isRegisteredOnServer(this)) {
                	// The ID is sent to the backend only once. The flag written by regidtomysql
                	// stops it being sent again on later launches.
                	if(gcm_pref.getInt("GCM_RegOK", 0) == 0){
                		regidtomysql(regId);
                	}
                	Intent intent = new Intent();
					intent.setClass(DemoActivity.this, AllAppList.class);
					DemoActivity.this.startActivity(intent);
					DemoActivity.this.finish();
                } else {
                	//if first time, should registerR to server
                    final Context context = this;
                    // The task is kept in a field so onDestroy can cancel it. onPostExecute clears
                    // the field so it is not cancelled twice.
                    mRegisterTask = new AsyncTask<Void, Void, Void>() {
                    	@Override
                        protected Void doInBackground(Void... params) {
                            boolean registered = ServerUtilities.register(context, regId);
                    		//	if registration failed
                    		if (!registered) {
                                // Unregistering after a failed server registration leaves no GCM
                                // ID stored, so the next launch takes the empty-ID branch and
                                // registers again.
                                GCMRegistrar.unregister(context);
                            }
                            return null;
                        }
                    	@Override
                        protected void onPostExecute(Void result) {
                            mRegisterTask = null;
                        }
                    };
                  mRegisterTask.execute(null, null, null);
                }
            }  
        
        } else{
        	Intent intent = new Intent();
			intent.setClass(DemoActivity.this, AllAppList.class);
			DemoActivity.this.startActivity(intent);
			DemoActivity.this.finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        // Cancelling is needed because the task holds this activity's context.
        if (mRegisterTask != null) {
            mRegisterTask.cancel(true);
        }
        unregisterReceiver(mHandleMessageReceiver);
        GCMRegistrar.onDestroy(this);
        super.onDestroy();
    }
    
  //點選選單後系統將呼叫onCreateOptionsMenu方法
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
          //透過MenuInflater物件，可以透過res/menu目錄下的資源檔，來產生選單（正常情況下需要選單時只要覆寫onCreateOptionsMenu方法並回傳true即可）
          MenuInflater menuIn = getMenuInflater();
          menuIn.inflate(R.menu.options_menu, menu);
          return true;
 }

  //當選單被選取時，系統會將使用者按下的選單項目（MenuItem）傳入，開發人員應該要覆寫onOptionsItemSelected方法
  //並辨識出所按下的選單ID（或透過item物件的getTitle()方法來取得當初設定選單項目時，所指定給的文字了解使用者按下的是哪個選單）
  //最後再來進行對應的動作
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
          boolean returnValue = true;
          switch (item.getItemId())
          {
               //選單的id好像是看XML裡給的id
               case R.id.options_clear:
                  // Selecting the clear item is consumed and does nothing.
                  break;
               case R.id.options_exit:
                   finish();
                  break;
               default:
                  // Unknown items are passed to the framework so it can run its default handling.
                  returnValue = super.onOptionsItemSelected(item);
                  break;
          }

          return returnValue;
  }
  
  AsyncTask<Void, Void, Void> mRegisterTask;

  /**
   * Throws if a required configuration value is missing.
   */
  private void checkNotNull(Object reference, String name) {
      if (reference == null) {
          throw new NullPointerException(
					getString(R.string.error_config, name));
      }
  }

  /**
   * Runs on a separate thread because network calls are not allowed on the main thread.
   */
  private void regidtomysql(final String regId) {
  	Thread t = new Thread(new Runnable() {
          public void run() {
          	try {
          		// The regId is added to the URL as it is, with no encoding.
          		HttpClient httpClient = SingleHttpClient.get("HttpGetActivity");

          		//get regid url  
              	HttpGet getr = new HttpGet(getString(R.string.url_gcmr)+"PhoneID="+regId);
               
              	HttpParams httpParameters = getr.getParams();
          		// Each timeout is 2000 ms, covering the wait for a pooled connection, the connect,
          		// and each socket read. The worst case is therefore about 6 seconds before the
          		// catch runs.
          		ConnManagerParams.setTimeout(httpParameters, 2*1000);
          		HttpConnectionParams.setConnectionTimeout(httpParameters, 2*1000);
          		HttpConnectionParams.setSoTimeout(httpParameters, 2*1000);   
          		 
              	ResponseHandler<String> responseHandler = new BasicResponseHandler(); 
              	String response = "";
              	// BasicResponseHandler throws on a status of 300 or above, so the flag below is
              	// set only after a 2xx reply.
              	response = httpClient.execute(getr, responseHandler);
              	response.equals("0");
              	
              	SharedPreferences GCM_reg = getSharedPreferences("GCM_RegToServer", MODE_PRIVATE);
         	    SharedPreferences.Editor preGcmEdt = GCM_reg.edit();
         	    preGcmEdt.putInt("GCM_RegOK", 1);
         	    preGcmEdt.commit();
             } 
          	catch (Exception e) { 
          		// On any failure the flag stays 0, so the send is retried next launch; onCreate has
          		// already gone on to the list.
             }
          	
          	Message tmMsg = new Message();  
          	tmMsg.what = 1;  
          	// The handler was created on the main thread, so this message is delivered there. It
          	// is sent after both success and failure.
          	mHandler02.sendMessage(tmMsg);
          	
          }  
      });  
      t.start();
  }
}
