/*
 * Builds the main menu. The ScrollLayout of item screens is tied to the page-dot control, which is
 * also handed the title view. Each item's click starts its screen, either directly by class or
 * through a top_layout helper. The title is set here once for the starting screen; after that it
 * changes through the page control as the screens move.
 */
package dalrotor.category.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalrotor.category.orderroom.register;
import dalrotor.category.tourguide.Guide_main;
import dalrotor.category.webapp.info;
import dalrotor.category.webapp.orderroom;

/**
 * Main menu: four screens of items in a ScrollLayout, with the page dots and the page title below.
 */
public class AllAppList extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ScrollLayout mScrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayoutTest);
		PageControlView pageControl = (PageControlView) findViewById(R.id.pageControl);
		TextView nowclassname = (TextView) findViewById(R.id.nowclassname);
		// page_title is indexed by screen number; AllAppListTest expects screen 0 to read 玩樂地圖 and
		// screen 1 to read 享樂玩咖.
		nowclassname.setText(pageControl.page_title[mScrollLayout.getCurrentScreen()]);
		pageControl.bindScrollViewGroup(mScrollLayout, nowclassname);

		//旅遊導覽
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AllAppList.this, Guide_main.class));
			}
		});
		//享樂玩咖
		findViewById(R.id.membercenter_01).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// AllAppListTest expects this to start membercenter_web.
				top_layout.membercenter_13_(AllAppList.this);
			}
		});
		findViewById(R.id.reg).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AllAppList.this, register.class));
			}
		});
		findViewById(R.id.membercenter_02).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AllAppList.this, info.class));
			}
		});
		//歡樂買家
		findViewById(R.id.membercenter_03).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AllAppList.this, orderroom.class));
			}
		});
		//系統設定
		findViewById(R.id.membercenter_09).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// AllAppListTest expects dalrotor_servicecounter here, and for membercenter_10
				// below an intent whose data is the url_help string.
				top_layout.service(AllAppList.this);
			}
		});
		findViewById(R.id.membercenter_10).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				top_layout.membercenter_10(AllAppList.this);
			}
		});
	}
}
