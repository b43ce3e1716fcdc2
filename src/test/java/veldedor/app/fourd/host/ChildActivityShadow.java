package veldedor.app.fourd.host;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's stand-in: a child activity sees its real parent, finishing hands it back to that
 * parent, and the focused view is the one in the activity's window.
 */
@Implements(Activity.class)
public class ChildActivityShadow extends ShadowActivity {
	@RealObject
	Activity realActivity;

	private Activity realParent() {
		return ReflectionHelpers.getField(realActivity, "mParent");
	}

	@Implementation
	@Override
	protected Activity getParent() {
		return realParent() != null ? realParent() : super.getParent();
	}

	/** The view that has focus in the activity's own window, as on a phone. */
	@Implementation
	@Override
	protected View getCurrentFocus() {
		return realActivity.getWindow().getCurrentFocus();
	}

	@Implementation
	@Override
	protected void finish() {
		if (realParent() != null) {
			realParent().finishFromChild(realActivity);
		} else {
			super.finish();
		}
	}
}
