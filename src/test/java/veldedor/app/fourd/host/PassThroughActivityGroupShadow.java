package veldedor.app.fourd.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Lets the real ActivityGroup run its children. */
@Implements(ActivityGroup.class)
public class PassThroughActivityGroupShadow extends ChildActivityShadow {
}
