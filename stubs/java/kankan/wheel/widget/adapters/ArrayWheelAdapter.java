/*
 * Stand-in for android-wheel (kankan.wheel), which no registry serves: the items a WheelView shows.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		// An index outside the items throws here; android-wheel's adapter returns null instead.
		return items[index].toString();
	}
}
