/*
 * Shows visibleItems rows centred on currentItem and rebuilds them whenever the adapter, the row
 * count or the current item changes. A vertical drag moves the current item by whole rows. Drags
 * go through setCurrentItem, so they fire the changed listeners just as calls from code do. Touch
 * down and touch up fire the scroll listeners before and after each drag.
 */
package my4d.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;

/**
 * A vertical wheel of items: it shows the visible items around the current one, and a vertical
 * drag turns it one item for every item height dragged.
 */
public class WheelView extends LinearLayout {

	private static final int DEFAULT_ITEM_HEIGHT = 40;

	private AbstractWheelTextAdapter adapter;
	private int visibleItems = 5;
	private int currentItem = 0;
	private float dragStartY;
	private int dragStartItem;
	private ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private ArrayList<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		showItems();
	}

	public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
		adapter = viewAdapter;
		showItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves to index when it is an item of the adapter and not the current one, then tells the
	 * changing listeners the old and the new index.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showItems();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	private void showItems() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		// Takes visibleItems/2 rows on either side of the current one, so a count of 4 also gives
		// five rows. Indexes outside the adapter become blank 40-pixel spacers, which keep the
		// current item in the middle.
		for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
			if (i >= 0 && i < adapter.getItemsCount()) {
				addView(adapter.getItem(i, null, this));
			} else {
				addView(new Space(getContext()), new LayoutParams(1, DEFAULT_ITEM_HEIGHT));
			}
		}
	}

	private int itemHeight() {
		// Before layout the height is 0, so the default height is used. Math.max keeps a count of
		// 0 from dividing by zero.
		int height = getHeight() / Math.max(1, visibleItems);
		return height > 0 ? height : DEFAULT_ITEM_HEIGHT;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			dragStartY = event.getY();
			dragStartItem = currentItem;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from where the drag started, not from the last move. For example, from
			// y=200 up to y=110 with 40-pixel rows gives 90/40 = 2 steps forward. Truncation drops
			// a partial row.
			int steps = (int) ((dragStartY - event.getY()) / itemHeight());
			// Clamped so that a long drag stops on the first or last item.
			int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, dragStartItem + steps));
			setCurrentItem(target);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		}
		return true;
	}
}
