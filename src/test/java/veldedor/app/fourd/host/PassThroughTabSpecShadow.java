package veldedor.app.fourd.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets the real TabSpec carry its indicator and content. */
@Implements(TabHost.TabSpec.class)
public class PassThroughTabSpecShadow {
}
