/*
 * Builds a sign-up form for a new member and submits it as a form POST to the url_apj resource.
 * The birthday picker keeps birthV as yyyy-MM-dd, defaulting to 1950-01-01. Submit checks, in
 * order, that every field is filled, that the terms box is checked, that the account has at least
 * five characters and that both passwords match. It then posts synchronously and shows a dialog
 * for each State code 1, 2 or 3 in the JSON reply. The rule button shows the agreement page in a
 * WebView inside a dialog.
 */
package dalrotor.category.orderroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import dalrotor.category.index.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class register extends Activity {

	Context mContext = this;
	Button submit, back, birthday, exit, rule;
	EditText account, password, checkPW, email;;
	CheckBox chk, musttoknow;
	/**
	 * Text values are read from the fields on each submit. birthV is set only by the date picker
	 * or its default.
	 */
	String accountV, pwV, cpwV, mailV, birthV;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dalrotor_orderroom_register);

		// -取得元件
		account = (EditText) findViewById(R.id.editText2);
		password = (EditText) findViewById(R.id.editText3);
		checkPW = (EditText) findViewById(R.id.editText4);
		email = (EditText) findViewById(R.id.editText5);
		birthday = (Button) findViewById(R.id.button3);
		submit = (Button) findViewById(R.id.button1);
		exit = (Button) findViewById(R.id.button2);
		back = (Button) findViewById(R.id.back);
		chk = (CheckBox) findViewById(R.id.checkBox1);
		musttoknow = (CheckBox) findViewById(R.id.checkBox2);
		rule = (Button) findViewById(R.id.button4);
		StringBuilder registerURL = new StringBuilder();
		registerURL.append(getString(R.string.url_apj));

		// Shared by every submit click and cleared before each fill.
		final List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// Also the picker's starting date. Because of this default, the birthday can never be the
		// empty field in the submit check.
		birthV = "1950-01-01";
		// -生日
		birthday.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// A new calendar is set to 1950-01-01 on each click (month 0 is January), so the
				// picker always opens there, not at the last chosen date.
				final Calendar c = Calendar.getInstance();
				c.set(1950, 0, 01);
				new DatePickerDialog(mContext,
						new DatePickerDialog.OnDateSetListener() {

							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// monthOfYear is zero-based, so the text adds 1. For example,
								// 1990, month 4, day 7 shows "1990/05/07" and sets birthV to
								// "1990-05-07".
								DecimalFormat df = new DecimalFormat("00");
								c.set(year,
										Integer.parseInt(df.format(monthOfYear)),
										Integer.parseInt(df.format(dayOfMonth)));
								birthday.setText(new StringBuilder().append(year)
										.append("/")
										.append(df.format(monthOfYear + 1))
										.append("/").append(df.format(dayOfMonth)));
								birthV = new StringBuilder().append(year).append("-")
										.append(df.format(monthOfYear + 1))
										.append("-").append(df.format(dayOfMonth))
										.toString();
							}
						}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
								.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		musttoknow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checking the box clears any error left by a failed submit and gives up touch
				// focus. Unchecking changes nothing.
				if (musttoknow.isChecked()) {
					
					musttoknow.setError(null);
					musttoknow.setFocusableInTouchMode(false);
					musttoknow.clearFocus();					
				}
			}
		});

		// -規則
		rule.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(register.this);

			       alert.setTitle("");

			       WebView wv = new WebView(register.this);
			       wv.loadUrl(getString(R.string.url_agm));
			       // Keeps links followed in the agreement page inside this same view instead of
			       // handing them to another app.
			       wv.setWebViewClient(new WebViewClient() {
			           @Override
			           public boolean shouldOverrideUrlLoading(WebView view, String url) {
			               view.loadUrl(url);

			               return true;
			           }
			       });

			       alert.setView(wv);
			       alert.setNegativeButton("關閉視窗", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			           }
			       });
			       alert.show();

			}
		});
		// -確認
		submit.setOnClickListener(new View.OnClickListener() {

			private String urlData;

			public void onClick(View v) {

				accountV = account.getText().toString();
				pwV = password.getText().toString();
				cpwV = checkPW.getText().toString();
				mailV = email.getText().toString();			

				// Example: account "abcd", other fields filled and terms checked, passes this test
				// but fails the length check and shows the five-character error.
				if(!"".equals(accountV) && !"".equals(mailV) && !"".equals(birthV) && !"".equals(pwV) && !"".equals(cpwV)){
					if (!musttoknow.isChecked()) {
						musttoknow.setError("請閱讀並同意範例旅行社帳號條款");
						// Touch focus is enabled so requestFocus can move focus to the checkbox
						// and show its error popup.
						musttoknow.setFocusableInTouchMode(true);
						musttoknow.requestFocus();
					}					
					else if (accountV.length() >= 5) {
						if (pwV.equals(cpwV)) {
							// 重新送出時不帶上一次的參數
							nvps.clear();
							nvps.add(new BasicNameValuePair("A", accountV));
							nvps.add(new BasicNameValuePair("P", pwV));
							nvps.add(new BasicNameValuePair("M", mailV));
							nvps.add(new BasicNameValuePair("B", birthV));
							// The extra checkbox is sent as "y" when checked and as an empty
							// string otherwise.
							if (chk.isChecked()) {
								nvps.add(new BasicNameValuePair("G", "y"));
							} else {
								nvps.add(new BasicNameValuePair("G", ""));
							}
							HttpPost post = new HttpPost(
									getString(R.string.url_apj));

							DefaultHttpClient hc = new DefaultHttpClient();
							try {
								// 帳號密碼等資料放在POST內容，不放在網址
								post.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
								// Blocks until the server replies or the connection fails.
								HttpResponse rp = hc.execute(post);
								// 非200時不沿用上一次的回應
								urlData = null;
								if (rp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
									urlData = EntityUtils.toString(rp.getEntity());
								}
								
								// After a non-200 reply urlData is null, so building the
								// JSONObject throws and the catch shows the failure dialog. A
								// reply without "State" also throws and ends there.
								JSONObject jsonOrder = new JSONObject(urlData);
								// Only States 1 to 3 are handled; any other value shows nothing.
								if(jsonOrder.getString("State").equals("1")){
									AlertDialog.Builder success = new AlertDialog.Builder(
											mContext);
									success.setTitle("註冊成功");
									success.setMessage("恭喜，您已註冊成功!!");
									success.setPositiveButton("確定",
											new DialogInterface.OnClickListener() {

												public void onClick(
														DialogInterface dialog,
														int which) {
													// The screen closes only after a successful sign-up
													// is acknowledged. The other dialogs leave the form
													// open for correction.
													finish();
												}
											}).show();
								}
								else if(jsonOrder.getString("State").equals("2")){
									AlertDialog.Builder repeat = new AlertDialog.Builder(
											mContext);
									repeat.setTitle("帳號重複");
									repeat.setMessage("抱歉，已經有人使用此帳號!!\n"
											+ "請更換要使用的帳號");
									repeat.setPositiveButton(
											"確定",
											new DialogInterface.OnClickListener() {

												public void onClick(
														DialogInterface dialog,
														int which) {

												}
											}).show();
								}
								else if(jsonOrder.getString("State").equals("3")){
									AlertDialog.Builder fail = new AlertDialog.Builder(
											mContext);
									fail.setTitle("註冊失敗");
									fail.setMessage("抱歉，註冊失敗!!");
									fail.setPositiveButton(
											"確定",
											new DialogInterface.OnClickListener() {

												public void onClick(
														DialogInterface dialog,
														int which) {

												}
											}).show();
								}

							} catch (Exception e) {
								e.printStackTrace();
								// 連線失敗或回應有誤時告知使用者
								new AlertDialog.Builder(mContext).setTitle("註冊失敗")
										.setMessage("抱歉，註冊失敗!!").setPositiveButton("確定", null).show();
							}
						} else {
							AlertDialog.Builder wrongPW = new AlertDialog.Builder(
									mContext);
							wrongPW.setTitle("密碼確認錯誤");
							wrongPW.setMessage("密碼確認與原密碼不符!!\n" + "請重新檢查");
							wrongPW.setPositiveButton("確定",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog,
												int which) {

										}
									}).show();
						}
					} else {
						AlertDialog.Builder wrong = new AlertDialog.Builder(
								mContext);
						wrong.setTitle("錯誤");
						wrong.setMessage("帳號長度必須為5碼以上");
						wrong.setPositiveButton("確定",
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog,
											int which) {

									}
								}).show();
					}
				}
				else{
					AlertDialog.Builder wrong = new AlertDialog.Builder(
							mContext);
					wrong.setTitle("欄位未填");
					wrong.setMessage("有欄位未填!!\n請重新檢查");
					wrong.setPositiveButton("確定",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialog,
										int which) {

								}
							}).show();	
				}
				
			}
		});
		// -取消
		exit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
	}
}
