/*
 * Checks three things after launch: there are five tabs, each label opens the expected screen with
 * the launcher as its parent, and the Games tab starts with the game menu as its own child.
 */
package veldedor.app.fourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import veldedor.app.fourd.game.GameMainPage;
import veldedor.app.fourd.viewanimation.DreamAnalysis;
import veldedor.app.fourd.viewanimation.my4dProAnalysisActivity;

public class LaunchTest extends AppScreens {

	@Test
	public void everyTabRunsItsScreenAsAChildOfTheLauncher() {
		MainActivity main = launch();
		assertEquals(5, main.getTabWidget().getTabCount());
		String[] labels = { "Results", "Past Results", "Analysis", "Dream", "Games" };
		Class<?>[] screens = { ResultActivity.class, PassResultActivity.class, my4dProAnalysisActivity.class,
				DreamAnalysis.class, TabGroupActivity.class };
		for (int i = 0; i < labels.length; i++) {
			Activity screen = tab(main, labels[i]);
			assertTrue(labels[i], screens[i].isInstance(screen));
			assertSame(main, screen.getParent());
		}
		// The Games tab's screen is found by its label, which is the id the tab host gives that
		// child activity.
		TabGroupActivity games = (TabGroupActivity) main.getLocalActivityManager().getActivity("Games");
		assertTrue(games.getCurrentActivity() instanceof GameMainPage);
		assertSame(games, games.getCurrentActivity().getParent());
	}
}
