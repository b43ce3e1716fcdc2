/*
 * Feeds a wheel from an ArrayList, read on each call: the list's size is the item count, and each
 * element's toString() is that item's text.
 */
package my4d.wheel.widget;

import android.content.Context;

import java.util.ArrayList;

/**
 * Wheel items from a list.
 */
public class ArraylistWheelAdapter<T> extends AbstractWheelTextAdapter {

	private ArrayList<T> items;

	public ArraylistWheelAdapter(Context context, ArrayList<T> items) {
		super(context, 0, 0);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items.get(index).toString();
	}
}
