package veldedor.app.fourd.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets the real TabHost start each tab's activity. */
@Implements(TabHost.class)
public class PassThroughTabHostShadow extends ShadowViewGroup {
}
