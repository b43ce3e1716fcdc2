/*
 * Builds the launcher's five tabs in order. Each tab uses the same text as its tag and its label,
 * and is filled by starting its screen as a child activity through an Intent.
 */
package veldedor.app.fourd;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import veldedor.app.fourd.viewanimation.DreamAnalysis;
import veldedor.app.fourd.viewanimation.my4dProAnalysisActivity;

/**
 * The launcher: a tab host whose every tab runs its screen as a child activity.
 */
public class MainActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		addTab(tabHost, "Results", ResultActivity.class);
		addTab(tabHost, "Past Results", PassResultActivity.class);
		addTab(tabHost, "Analysis", my4dProAnalysisActivity.class);
		addTab(tabHost, "Dream", DreamAnalysis.class);
		addTab(tabHost, "Games", TabGroupActivity.class);
	}

	private void addTab(TabHost tabHost, String label, Class<?> screen) {
		// The label also serves as the tab's tag, so setCurrentTabByTag and the local activity
		// manager both find a tab by its label.
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label).setContent(new Intent(this, screen)));
	}
}
