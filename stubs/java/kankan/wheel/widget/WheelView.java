/*
 * Stand-in for android-wheel (kankan.wheel), which no registry serves: a small picker drawing its adapter's items
 * around the current one; a drag moves the current item, a tap on a row selects it.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	private float offset, lastY, downY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	/**
	 * Any index is stored as given and no listener is told; android-wheel's own setCurrentItem
	 * ignores an index outside the adapter's range when the wheel isn't cyclic.
	 */
	public void setCurrentItem(int index) {
		currentItem = index;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private float itemHeight() {
		return paint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (itemHeight() * visibleItems), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = itemHeight(), center = getHeight() / 2f;
		for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
			paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItemText(i).toString(), getWidth() / 2f,
					center + (i - currentItem) * h + offset - (paint.ascent() + paint.descent()) / 2, paint);
		}
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
		canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float h = itemHeight();
		int last = adapter.getItemsCount() - 1;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(true);
				lastY = downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				offset += event.getY() - lastY;
				lastY = event.getY();
				for (; offset > h / 2 && currentItem > 0; offset -= h)
					currentItem--;
				for (; offset < -h / 2 && currentItem < last; offset += h)
					currentItem++;
				break;
			// A released drag stops on the current item at once, with no fling, unlike
			// android-wheel, whose scroller keeps the wheel turning after a quick drag.
			case MotionEvent.ACTION_UP:
				if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop())
					currentItem = Math.max(0, Math.min(last, currentItem + Math.round((event.getY() - getHeight() / 2f) / h)));
				// falls through
			case MotionEvent.ACTION_CANCEL:
				offset = 0;
				break;
		}
		invalidate();
		return true;
	}
}
