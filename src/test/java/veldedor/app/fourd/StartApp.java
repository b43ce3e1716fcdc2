package veldedor.app.fourd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as the README says: the launcher under Robolectric against the results server's
 * stand-in, then prints the tabs and what the first screen shows. Not part of the test run.
 */
public class StartApp extends AppScreens {

	@Test
	public void start() {
		MainActivity main = launch();
		StringBuilder tabs = new StringBuilder("Tabs:");
		for (int i = 0; i < main.getTabWidget().getTabCount(); i++) {
			tabs.append(" [").append(words(main.getTabWidget().getChildTabViewAt(i)).trim()).append(']');
		}
		System.out.println(tabs);
		ResultActivity results = tab(main, "Results");
		waitFor(() -> !text(results, R.id.pz01).equals("----"));
		System.out.println("Results tab: " + text(results, R.id.marquee_text));
		System.out.println(words(results.findViewById(R.id.scrollView_result)).trim());
	}

	static String words(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				all.append(words(group.getChildAt(i)));
			}
			if (group.getChildCount() > 0 && group.getChildAt(0) instanceof TextView) {
				all.append('\n');
			}
		}
		return all.toString();
	}
}
