/*
 * Pages its children side by side, one view width each, and moves between them by scrolling its
 * own content. A drag scrolls directly, and a release hands a target page to snapToScreen, which
 * starts a Scroller animation that computeScroll steps on each redraw. mCurScreen is the page
 * chosen last and is set as soon as a snap starts; onMeasure keeps the scroll offset on it.
 */
package dalrotor.category.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal paged ViewGroup: each child fills one screen, a fling or a drag past half a screen
 * moves to the next or previous one, and the listener hears of each move.
 */
public class ScrollLayout extends ViewGroup {

	public interface OnScrollLayoutMoveListener {
		void onScrollLayoutBeginMove(int whichScreen);

		void onScrollLayoutMoveTo(int whichScreen);
	}

	/**
	 * Fling speed in pixels per second; above it a release changes page however short the drag
	 * was.
	 */
	private static final int SNAP_VELOCITY = 600;
	private final Scroller mScroller;
	private final int mTouchSlop;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen;
	private float mLastMotionX;
	private boolean mDragging;
	private OnScrollLayoutMoveListener mListener;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getCurrentScreen() {
		return mCurScreen;
	}

	public void setOnMoveListener(OnScrollLayoutMoveListener listener) {
		mListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Realigns the content to the current page after a size change, e.g. page 2 at width 480
		// scrolls to 960.
		scrollTo(mCurScreen * MeasureSpec.getSize(widthMeasureSpec), 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
				left += child.getMeasuredWidth();
			}
		}
	}

	/** Moves to the given screen, clamped to the children there are. */
	public void snapToScreen(int whichScreen) {
		// With no children the clamp still yields 0, because min gives -1 and max lifts it to 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (mListener != null) {
			mListener.onScrollLayoutBeginMove(whichScreen);
		}
		int delta = whichScreen * getWidth() - getScrollX();
		// The duration is two ms per pixel, so a full page of 480 px takes 960 ms.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		mCurScreen = whichScreen;
		invalidate();
		if (mListener != null) {
			// Both listener calls happen synchronously in this method, before the animation has
			// run.
			mListener.onScrollLayoutMoveTo(whichScreen);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mLastMotionX = ev.getX();
			// A touch that lands during an animation is taken by the layout at once, so the user
			// can catch a moving page.
			mDragging = !mScroller.isFinished();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
			mDragging = true;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta and scrolls the content toward the next
			// page.
			scrollBy((int) (mLastMotionX - x), 0);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			// Positive velocity means the finger moved right, which goes back one page.
			if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				snapToScreen(mCurScreen + 1);
			} else {
				// Otherwise the nearest page wins: at width 480 and scrollX 300, (300 + 240) / 480
				// = 1. max(1, ...) avoids dividing by zero before layout.
				snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mDragging = false;
			break;
		}
		return true;
	}
}
