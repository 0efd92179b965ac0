/*
 * Stand-in for the xtom.frame library (XtomRefreshLoadmoreLayout), which no registry serves: holds one scrolling
 * content child; a downward drag while that child is at its top starts a refresh, scrolling it to its end or an upward
 * drag while it is at its end (or fits the screen) starts loading more. The screen reports back with
 * refreshSuccess()/loadmoreSuccess(), or refreshFailed()/loadmoreFailed(); until then no other pull starts.
 */
package xtom.frame.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class XtomRefreshLoadmoreLayout extends FrameLayout {
	public interface OnStartListener {
		void onStartRefresh(XtomRefreshLoadmoreLayout v);

		void onStartLoadmore(XtomRefreshLoadmoreLayout v);
	}

	private OnStartListener listener;
	private boolean loadmoreable = true;
	private boolean refreshing;
	private boolean loading;
	private float downY;
	private final int touchSlop;
	private final float refreshDistance;

	private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
		@Override
		public void onScrollChanged() {
			View content = getContent();
			if (loadmoreable && !refreshing && !loading && listener != null && content != null
					&& content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
				loading = true;
				listener.onStartLoadmore(XtomRefreshLoadmoreLayout.this);
			}
		}
	};

	public XtomRefreshLoadmoreLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshDistance = 64 * context.getResources().getDisplayMetrics().density;
	}

	private View getContent() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	public void setOnStartListener(OnStartListener listener) {
		this.listener = listener;
	}

	public void setLoadmoreable(boolean loadmoreable) {
		this.loadmoreable = loadmoreable;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public boolean isLoading() {
		return loading;
	}

	public void refreshSuccess() {
		refreshing = false;
	}

	public void loadmoreSuccess() {
		loading = false;
	}

	public void refreshFailed() {
		refreshing = false;
	}

	public void loadmoreFailed() {
		loading = false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnScrollChangedListener(scrollListener);
		// the tree's scroll events come with the next draw; the content's own come at once (API 23+)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getContent() != null)
			getContent().setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					scrollListener.onScrollChanged();
				}
			});
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		View content = getContent();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			return !refreshing && !loading && content != null && (dy > touchSlop && !content.canScrollVertically(-1)
					|| dy < -touchSlop && loadmoreable && !content.canScrollVertically(1));
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View content = getContent();
		if (content == null)
			return false;
		float pull = (ev.getY() - downY) / 2;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			content.setTranslationY(Math.max(Math.min(pull, refreshDistance * 2), loadmoreable ? -refreshDistance * 2 : 0));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			content.setTranslationY(0);
			if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull >= refreshDistance && !refreshing
					&& listener != null) {
				refreshing = true;
				listener.onStartRefresh(this);
			} else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -pull >= refreshDistance && loadmoreable
					&& !loading && listener != null) {
				loading = true;
				listener.onStartLoadmore(this);
			}
			break;
		}
		return true;
	}
}
