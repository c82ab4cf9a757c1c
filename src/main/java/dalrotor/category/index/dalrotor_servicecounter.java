/*
 * Builds the customer-service contact form: it pre-fills contact fields from saved login data and
 * loads the contact-time and question-topic choices from a JSON lookup request. It then posts the
 * validated form to a processing URL when the submit button is pressed. Both requests run
 * synchronously inside onCreate and the click handler, and network checks, closing and the
 * progress dialog come from top_layout's static helpers. The spinner listeners write the chosen
 * texts into shared string fields, and the submit handler reads them from there.
 */
package dalrotor.category.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class dalrotor_servicecounter extends Activity {

	/**
	 * The activity itself, kept as a Context so the anonymous listeners can show toasts and
	 * dialogs and pass it to top_layout.
	 */
	private Context mContext = this;

	/**
	 * Sent as the "Member" form value; it becomes "1" only when the saved login flag is 1 and
	 * otherwise stays "0".
	 */
	String Member = "0";
	
	private Button submit, callservice, IncludeTopReturnButton;
	private TextView uname, utel, email, content;
	/**
	 * utimestring and qsubjectstring start empty and change only when a spinner reports a
	 * selection, so they are submitted as "" if the choice lists never loaded.
	 */
	String str_uname, str_utel, str_email, str_content, str_utime, str_qsubject, utimestring = "", qsubjectstring = "";
	private Spinner utime, qsubject;
	
	/**
	 * Charset for every URLEncoder call on the form fields.
	 */
	private String m_sDefaultEncoder = "UTF-8";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		@SuppressWarnings("unused")
		top_layout TopMenuAction = new top_layout();
		// 主要功能
		setContentView(R.layout.dalrotor_servicecounter);

		// Login_Info supplies the LOGIN flag and contact fields here, and Account and Password
		// again on each submit.
		SharedPreferences pref = getSharedPreferences("Login_Info", MODE_PRIVATE);
		submit = (Button) findViewById(R.id.submit);
		callservice = (Button) findViewById(R.id.callservice);
		IncludeTopReturnButton = (Button) findViewById(R.id.IncludeTopReturnButton);
		uname = (TextView) findViewById(R.id.uname);
		utel = (TextView) findViewById(R.id.utel);
		email = (TextView) findViewById(R.id.email);
		content = (TextView) findViewById(R.id.content);
		utime = (Spinner) findViewById(R.id.utime);
		qsubject = (Spinner) findViewById(R.id.qsubject);
		IncludeTopReturnButton.setOnClickListener(new View.OnClickListener() {// 上方返回按紐
			public void onClick(View v) {
				top_layout.GoHome(mContext);
			}
		});
		// Only a flag of exactly 1 pre-fills the fields; the default 0 leaves them blank and
		// Member at "0".
		if (pref.getInt("LOGIN", 0) == 1) 
		{//登入時從 SharedPreferences 帶入聯絡人資料
			Member="1";
			uname.setText(pref.getString("NAME",""));
			utel.setText(pref.getString("TEL",""));
			email.setText(pref.getString("MAIL",""));
		}
		
		//======================================================
		//可聯絡時間及問題分類
		//======================================================
		if (top_layout.ConnectionNetwork(mContext)) {// 檢查網路連線狀態
			List<String> ServiceTime = new ArrayList<String>();
			List<String> ServiceQsubject = new ArrayList<String>();

			// The lookup is a POST with no body; the reply must be a JSON object holding the
			// arrays ServiceTime and ServiceQsubject.
			String uriAPI = getString(R.string.url_apsts);// 取得可詢問的時間

			HttpPost httpRequest = new HttpPost(uriAPI);
			StringBuilder builder = new StringBuilder();
			
			// Build.VERSION.SDK is a string, so it is parsed first; a value above 10 means API 11
			// or later. The thread policy only logs violations, while the VM policy ends the
			// process on a leaked SQLite object or Closeable.
			if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectAll()
				.penaltyLog()
				.build());
				StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects()
				.penaltyLog()
				.penaltyDeath()
				.build());
			}
			try {
				HttpResponse httpResponse = new DefaultHttpClient()
						.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {// 連線成功
					// The body is decoded as BIG5 and the lines are joined with no separator,
					// which JSON tolerates because line breaks are only whitespace between tokens.
					BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "BIG5")); 
					String line = null;
					line = reader.readLine();
					while (line != null) {
						builder.append(line);
						line = reader.readLine();
					}
					JSONObject jsonObjectContent = new JSONObject(builder.toString());
					JSONArray TimeArray = jsonObjectContent.getJSONArray("ServiceTime");
					JSONArray SubjectArray = jsonObjectContent.getJSONArray("ServiceQsubject");
					JSONObject jsonObject;

                    // Each array element must be an object; a missing "TimeString" or "subject"
                    // key throws a JSONException, which lands in the catch below and leaves both
                    // spinners without adapters.
                    int TimeLen = TimeArray.length();
                    int SubjectLen = SubjectArray.length();
                    
                    for (int i = 0; i < TimeLen; i++) {
                    	jsonObject = TimeArray.getJSONObject(i);
                    	ServiceTime.add(jsonObject.getString("TimeString"));
                    }

                    for (int i = 0; i < SubjectLen; i++) {
                    	jsonObject = SubjectArray.getJSONObject(i);
                    	ServiceQsubject.add(jsonObject.getString("subject"));
                    }
                    //=====================
                    //可聯絡時間
                    //=====================
		            ArrayAdapter<String> adapter_utime = new ArrayAdapter<String>(
		            		mContext, android.R.layout.simple_spinner_item, ServiceTime);
		    		adapter_utime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 設定下拉式選單樣式
		    		utime.setAdapter(adapter_utime);
		    		
		    		// A Spinner selects position 0 on its own once it has an adapter and is laid
		    		// out, so utimestring holds the first entry even if the user never touches it;
		    		// with an empty list it stays "".
		    		utime.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			            
	            		public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
			            	utimestring = adapterView.getSelectedItem().toString();
	            		}

		                public void onNothingSelected(AdapterView arg0) {
		                	Toast.makeText(mContext, "您沒有選擇可聯絡時間", Toast.LENGTH_LONG).show();
		            	}
					});
		    		
		            ArrayAdapter<String> adapter_subject = new ArrayAdapter<String>(
	                		mContext, android.R.layout.simple_spinner_item, ServiceQsubject);
	                adapter_subject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 設定下拉式選單樣式
	       		    qsubject.setAdapter(adapter_subject);

	       		    qsubject.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
		                public void onItemSelected(AdapterView adapterView, View view, int position,long id) {
		                    qsubjectstring = adapterView.getSelectedItem().toString();
		                }

		                public void onNothingSelected(AdapterView arg0) {
		                	Toast.makeText(mContext, "您沒有選擇問題", Toast.LENGTH_LONG).show();
		            	}
		            });

				}

			} catch (Exception e) {
				// Any parse or I/O exception is shown as its text, but a non-200 status skips the
				// block above and leaves the spinners empty with no message.
				Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
			}
		}
		callservice.setOnClickListener(new View.OnClickListener() { //撥打電話
			@Override
			public void onClick(View v) {
				Intent calltel = new Intent();
				calltel.setAction(Intent.ACTION_VIEW);
				// ACTION_VIEW with a tel: URI opens the dialer pre-filled with the number instead
				// of placing the call.
				calltel.setData(Uri.parse("tel:0200000000"));
				startActivity(calltel);
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each click rebuilds the parameter list from scratch; when the check fails,
				// ConnectionNetwork has already shown its dialog and nothing is sent.
				if (top_layout.ConnectionNetwork(mContext)) {// 檢查網路連線狀態

					String ProcessUrl = getString(R.string.url_apas);// 取得客服聯絡單處理頁面
					// 連接Http
					HttpPost request = new HttpPost(ProcessUrl);
					// 帶到網頁要查詢/處理的資料
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// POST傳值
					params.add(new BasicNameValuePair("Member",Member));
					// Without a saved login, Account and Password are sent as empty strings.
					params.add(new BasicNameValuePair("Account", pref.getString("Account", "")));
					params.add(new BasicNameValuePair("Password", pref.getString("Password", "")));
					
					//======================================
					//查核聯絡人姓名
					//======================================
					str_uname=uname.getText().toString();
					// Every later step sits in the else branch, so an empty name stops this click
					// after marking the field.
					if(str_uname.equals(""))
					{
						uname.setError("請輸入聯絡人");
					}
					else
					{	
						try {
							// Values are percent-encoded here and then again by
							// UrlEncodedFormEntity. For example, "a b" becomes "a+b" and goes on
							// the wire as "CName=a%2Bb", so one form decode on the server yields
							// "a+b".
							str_uname=URLEncoder.encode(str_uname, m_sDefaultEncoder);
						}catch (IOException e) {
							// UnsupportedEncodingException is an IOException; UTF-8 is always
							// available in Java, and the fallback would only send "".
							str_uname="";
						}
						params.add(new BasicNameValuePair("CName", str_uname));
						//=================================
						//查核聯絡人電話
						//=================================
						str_utel=utel.getText().toString();
						try {
							// The phone number is not checked and may be empty; it only takes part
							// in the phone-or-email check below.
							str_utel=URLEncoder.encode(str_utel, m_sDefaultEncoder);	
						} catch (IOException e) {
							str_utel="";
						}
						params.add(new BasicNameValuePair("CTel", str_utel));
						//=======================================
						//聯絡人可聯絡時間
						//=======================================
						
						try {
							str_utime=URLEncoder.encode(utimestring, m_sDefaultEncoder);	
						} catch (IOException e) {
							str_utime="";
						}
						params.add(new BasicNameValuePair("CTime",str_utime));
						//=================================
						//查核聯絡人E-Mail
						//=================================
						str_email=email.getText().toString();
						
						if(!str_email.equals("")){
							if(!str_email.matches("^[_a-z0-9-]+([.][_a-z0-9-]+)*@[a-z0-9-]+([.][a-z0-9-]+)*$")){
								email.setError("電子郵件格式有誤");
								return;
							}
							else
							{
								try {
									str_email=URLEncoder.encode(str_email, m_sDefaultEncoder);	
								} catch (IOException e) {
									str_email="";
								}
								params.add(new BasicNameValuePair("CMail", str_email));
							}
						}
						else
						{
							// Encoding "" gives "", so an empty address is posted as an empty
							// CMail and str_email stays "" for the check below.
							try {
								str_email=URLEncoder.encode(str_email, m_sDefaultEncoder);	
							} catch (IOException e) {
								str_email="";
							}
							params.add(new BasicNameValuePair("CMail", str_email));
						}
						//=================================
						//查核聯絡人電話 or E-Mail 必擇一填寫
						//=================================
						if(str_email.equals("") && str_utel.equals(""))
						{
							utel.setError("聯絡電話或電子郵件請擇一填寫");
							email.setError("聯絡電話或電子郵件請擇一填寫");
						}
						else
						{
							//===========================
							//問題分類
							//===========================
							try {
								// The topic comes from the spinner selection stored by the
								// qsubject listener.
								str_qsubject=URLEncoder.encode(qsubjectstring, m_sDefaultEncoder);//問題分類
							} catch (IOException e) {
								str_qsubject="";
							}
							params.add(new BasicNameValuePair("QC", str_qsubject));
							//===========================
							//問題描述
							//===========================
							str_content=content.getText().toString();
							// An empty description marks the field, and the request built so far
							// is dropped without being sent.
							if(str_content.equals(""))//問題描述
							{
								content.setError("請輸入問題描述");
							}
							else
							{
								try {
									str_content=URLEncoder.encode(str_content, m_sDefaultEncoder);
								} catch (IOException e) {
									str_content="";
								}
								params.add(new BasicNameValuePair("Q", str_content));
								//=============================================
								//進度條
								//=============================================
								
								top_layout.progress(mContext, "service", "", "");
								try {
									HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
									request.setEntity(entity);
									// 呼叫伺服器取得資料
									HttpResponse response = new DefaultHttpClient().execute(request);
									if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {// 連線成功
										String strResult = EntityUtils.toString(response.getEntity());
										// Success requires the body to be exactly "{State:1}"; any
										// other text, including added whitespace or quoted keys,
										// takes the failure toast.
										if (strResult.equals("{State:1}")) {// 寫入客服聯絡單成功
											AlertDialog dialog = new AlertDialog.Builder(mContext)
											.setMessage("我們已經收到您的客服聯絡單，我們將有客服中心人員儘速與您聯絡。")
											.setTitle("客服聯絡單")
											.setPositiveButton("確定",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface arg0,
																int arg1) {
															// Pressing OK finishes this activity and returns to
															// whatever is beneath it.
															top_layout.GoHome(mContext);

														}
													}).create();
											dialog.show();
										} else { // 寫入客服聯絡單失敗
											Toast.makeText(mContext, "Error 客服聯絡單  傳送失敗",
													Toast.LENGTH_LONG).show();
										}
									} else { // 連線失敗
										// Code 004 marks a reply whose HTTP status is not 200.
										Toast.makeText(mContext, "Error 客服聯絡單 MSG 004",
												Toast.LENGTH_LONG).show();
									}

								} catch (UnsupportedEncodingException e) {
									// Codes 001, 002 and 003 tell apart failures in building the
									// form entity, HTTP protocol errors and other I/O errors.
									Toast.makeText(mContext, "Error 客服聯絡單 MSG 001",
											Toast.LENGTH_LONG).show();
									e.printStackTrace();
								} catch (ClientProtocolException e) {
									Toast.makeText(mContext, "Error 客服聯絡單 MSG 002",
											Toast.LENGTH_LONG).show();
									e.printStackTrace();
								} catch (IOException e) {
									Toast.makeText(mContext, "Error 客服聯絡單 MSG 003",
											Toast.LENGTH_LONG).show();
									e.printStackTrace();
								}
							}//End of 問題描述
						}//End of 聯絡電話或電子郵件 填一
					}//End of 姓名
				}//End of ConnectionNetwork
			}//End of onClick-2
			private String StateArray(int i) {
				return null;
			}
		});//End of onClick 全站 
	}// End of onCreate
}// End of All
