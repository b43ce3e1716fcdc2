/*
 * Feeds a wheel from an array: the array's length is the item count, and each element's toString()
 * is that item's text.
 */
package my4d.wheel.widget;

import android.content.Context;

/**
 * Wheel items from an array.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, 0, 0);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
