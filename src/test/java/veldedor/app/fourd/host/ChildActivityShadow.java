package veldedor.app.fourd.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The phone's stand-in: a child activity sees its real parent, and finishing hands it back to that parent. */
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
