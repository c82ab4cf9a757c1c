/*
 * Checks the main menu under Robolectric. Swiping the ScrollLayout must move the page and the
 * title together, and each tested item must start the expected screen. Touches are sent straight
 * to the layout, and started activities are read back from the activity's shadow.
 */
package dalrotor.category.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import dalrotor.category.membercenter.membercenter_web;
import dalrotor.category.orderroom.register;
import dalrotor.category.webapp.orderroom;

@RunWith(RobolectricTestRunner.class)
public class AllAppListTest {

    /**
     * Sends DOWN, one MOVE at the midpoint and UP within 20 ms; a 280-pixel swipe that fast is
     * well over the 600 px/s fling speed.
     */
    private static void fling(ScrollLayout layout, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void swipingPagesMovesDotsAndTitle() {
        AllAppList activity = Robolectric.setupActivity(AllAppList.class);
        ScrollLayout layout = (ScrollLayout) activity.findViewById(R.id.ScrollLayoutTest);
        TextView title = (TextView) activity.findViewById(R.id.nowclassname);
        PageControlView dots = (PageControlView) activity.findViewById(R.id.pageControl);
        // There are four dots, one for each menu screen.
        assertEquals(4, dots.getChildCount());
        assertEquals("玩樂地圖", title.getText().toString());
        // The finger moves left, so the layout goes on to screen 1.
        fling(layout, 300, 20);
        assertEquals(1, layout.getCurrentScreen());
        assertEquals("享樂玩咖", title.getText().toString());
        fling(layout, 20, 300);
        // The second back swipe starts on screen 0, so the nearest-page branch runs and its result
        // clamps to 0, leaving the page where it is.
        fling(layout, 20, 300);
        assertEquals(0, layout.getCurrentScreen());
        assertEquals("玩樂地圖", title.getText().toString());
    }

    private static String opens(AllAppList activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents that open a web address carry no component, so their data string is compared
        // instead.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void itemsOpenTheirScreens() {
        AllAppList activity = Robolectric.setupActivity(AllAppList.class);
        assertEquals(membercenter_web.class.getName(), opens(activity, R.id.membercenter_01));
        assertEquals(register.class.getName(), opens(activity, R.id.reg));
        assertEquals(orderroom.class.getName(), opens(activity, R.id.membercenter_03));
        assertEquals(dalrotor_servicecounter.class.getName(), opens(activity, R.id.membercenter_09));
        assertEquals(activity.getString(R.string.url_help), opens(activity, R.id.membercenter_10));
    }
}
