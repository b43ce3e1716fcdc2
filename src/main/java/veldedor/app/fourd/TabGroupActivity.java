package veldedor.app.fourd;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

import veldedor.app.fourd.game.GameMainPage;

/**
 * The Games tab: keeps a stack of child screens, the game menu at its bottom. A child started
 * through startChildActivity is shown in the tab; Back, or a child's finish(), shows the one
 * before it again.
 */
public class TabGroupActivity extends ActivityGroup {

	private ArrayList<String> idList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("GameMainPage", new Intent(this, GameMainPage.class));
	}

	public void startChildActivity(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		if (window != null) {
			idList.remove(id);
			idList.add(id);
			setContentView(window.getDecorView());
		}
	}

	@Override
	public void finishFromChild(Activity child) {
		int last = idList.size() - 1;
		if (last < 1) {
			finish();
			return;
		}
		LocalActivityManager manager = getLocalActivityManager();
		manager.destroyActivity(idList.remove(last), true);
		String previousId = idList.get(last - 1);
		Window window = manager.startActivity(previousId, manager.getActivity(previousId).getIntent());
		setContentView(window.getDecorView());
	}

	@Override
	public void onBackPressed() {
		getLocalActivityManager().getActivity(idList.get(idList.size() - 1)).finish();
	}
}
