/*
 * Draws a row of page-indicator images for a ScrollLayout, with at most six dots per group and
 * left or right arrow images when earlier or later groups exist. bindScrollViewGroup reads the
 * screen count once, draws the row for the current screen, then redraws it and sets the title text
 * on each move callback.
 */
package dalrotor.category.index;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageControlView extends LinearLayout {

    private Context context;
    private int count;

    public PageControlView(Context context) {
        super(context);
        init(context);
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Indexed directly by screen number on each move, so titles exist only for screens 0 to 3.
     */
    public String [] page_title={"玩樂地圖","享樂玩咖","歡樂買家","系統設定"};//4個圖示
    
    /**
     * 7.關聯ScrollLayout和PageControlView
     * @param scrollViewGroup  scrollViewGroup
     * @param nowclassname  顯示標題文字
     */
    public void bindScrollViewGroup(ScrollLayout scrollViewGroup,final TextView nowclassname) {
        // The count is read only here, so screens added after binding are not reflected.
        this.count = scrollViewGroup.getChildCount();
        System.out.println("count="+count);

        generatePageControl(scrollViewGroup.getCurrentScreen());

        scrollViewGroup.setOnMoveListener(new ScrollLayout.OnScrollLayoutMoveListener() {
            public void onScrollLayoutBeginMove(int whichScreen) {
                // Do nothing
            }

            public void onScrollLayoutMoveTo(int whichScreen) {
                generatePageControl(whichScreen);
                nowclassname.setText(page_title[whichScreen]);
                //根據移動的螢幕顯示標題文字
            }
        });
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * 8.根據總頁數和當前頁生成頁面控制器
     * @param whichScreen 當前所在屏
     */
    private void generatePageControl(int whichScreen) {
        // The row is rebuilt from nothing on every call.
        removeAllViews();
        int i = 1, m = 6, k = 0;
        //m為一次顯示的按鈕個數 k是顯示首個按鈕－1 i為遍歷用
        //mCurrentScreen是從0開始數，指繪製螢幕的焦點數字+1就是了
        int mCurrentScreen = whichScreen+1;
        int mCount=count;  
        //mCount是從1開始數
        if (mCount > 1) {//不到2螢幕時就不顯示任何東西
            // Picks the group of six. For example, screen 12 gives 12/6-1 = 1, then k = 6, so the
            // dots shown are for screens 7 to 12.
            if (mCurrentScreen % 6 == 0) {//6的倍數屬於前一組
                k = (mCurrentScreen / 6) - 1;
                //從0開始
            } else
                k = mCurrentScreen / 6;
            k = k * m;
            //指遍歷時需跳過的數
            if (k < 0) k = 0;
            // The left arrow appears only past the first group of six screens.
            if (mCurrentScreen > m) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.zuo);//左指標
                addView(imageView);//添加
            }
            for (i = 0; i < m; i++) {//最多顯示m個 且不超過螢幕數 
                // Stops at the last screen. For example, with 8 screens on screen 7, k = 6 and
                // only dots 7 and 8 are drawn.
                if ((i) + k + 1 <= mCount && mCount >= 2) {
                    ImageView imageView = new ImageView(context);
                    if (((i) + k + 1) == mCurrentScreen) {//焦點所在指標數字
                        imageView.setImageResource(R.drawable.page_indicator_focused);
                    } else {
                        imageView.setImageResource(R.drawable.page_indicator);
                    }
                    addView(imageView);
                }
            }
            // With 8 screens on screen 3, k = 0 and 8 > 6, so the right arrow shows.
            if (mCount > k + m) {//螢幕數大於當此的最後一屏標號 才顯示
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.you);
                addView(imageView);//添加
            }
        }
    }

}
