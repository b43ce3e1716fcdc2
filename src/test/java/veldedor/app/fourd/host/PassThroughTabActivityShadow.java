package veldedor.app.fourd.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Lets the real TabActivity build its tab host. */
@Implements(TabActivity.class)
public class PassThroughTabActivityShadow extends PassThroughActivityGroupShadow {
}
