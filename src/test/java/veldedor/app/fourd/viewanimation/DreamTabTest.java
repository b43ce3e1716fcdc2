/*
 * Exercises the Dream tab's text and number searches. Each search fills a field, presses its
 * button and renders every list row. A row is read as its text, and the helper asserts that the
 * row's flag image holds a loaded bitmap. Other tests check what empty fields do, and how the tab
 * handles an empty reply or a hand-written one that has gaps in its keys.
 */
package veldedor.app.fourd.viewanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import veldedor.app.fourd.AppScreens;
import veldedor.app.fourd.R;

public class DreamTabTest extends AppScreens {
	DreamAnalysis screen;

	List<String> search(int field, int button, String text) {
		EditText input = (EditText) screen.findViewById(field);
		input.requestFocus();
		input.setText(text);
		screen.findViewById(button).performClick();
		return rows();
	}

	/**
	 * Each row is built through getView, so a row without a bitmap in its flag image fails the
	 * test here.
	 */
	List<String> rows() {
		waitForLoad();
		List<String> rows = new ArrayList<String>();
		ListView list = (ListView) screen.findViewById(R.id.id_list_view);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.flag)).getDrawable()).getBitmap());
			rows.add(((TextView) row.findViewById(R.id.txt)).getText().toString());
		}
		return rows;
	}

	@Test
	public void textSearchListsMatchingDreamsWithImages() {
		screen = tab(launch(), "Dream");
		List<String> rows = search(R.id.dreamEditText, R.id.dreamSearch, "dragon");
		// The text search is expected to match either language: "dragon" finds English meanings in
		// both cases, and "猫" finds a Chinese one.
		assertEquals(List.of("0012 Dragon flying 飞龙", "8888 Golden dragon 金龙"), rows);
		assertEquals(List.of("0729 Black cat 黑猫"), search(R.id.dreamEditText, R.id.dreamSearch, "猫"));
	}

	@Test
	public void numberSearchListsThatNumbersDream() {
		screen = tab(launch(), "Dream");
		assertEquals(List.of("0001 God of wealth 财神"), search(R.id.numberEditText, R.id.numberSearch, "0001"));
		// A number with no dream entry gives an empty list.
		assertEquals(List.of(), search(R.id.numberEditText, R.id.numberSearch, "4321"));
	}

	@Test
	public void anEmptyReplyKeepsTheListAndAnOddOneListsEachEntryOnce() throws Exception {
		screen = tab(launch(), "Dream");
		List<String> dragons = search(R.id.dreamEditText, R.id.dreamSearch, "dragon");
		screen.URL = replying("");
		// An empty reply must keep the dragon rows from the previous search.
		screen.new ReadNumber().execute();
		assertEquals(dragons, rows());
		String image = "\"purl\":\"http://api.numbers.example/json/dream.png\"";
		// The first entry has no meaning_cn, so its row text ends with a bare space after the
		// English meaning.
		screen.URL = replying(" {\"1\":{" + image + ",\"number\":\"0012\",\"meaning_en\":\"Dragon flying\"},"
				+ "\"3\":{" + image + ",\"number\":\"0729\",\"meaning_en\":\"Black cat\",\"meaning_cn\":\"黑猫\"},\"count\":\"2\"}");
		screen.new ReadNumber().execute();
		assertEquals(List.of("0012 Dragon flying ", "0729 Black cat 黑猫"), rows());
	}

	@Test
	public void emptyFieldsAskForText() {
		screen = tab(launch(), "Dream");
		for (int button : new int[] { R.id.dreamSearch, R.id.numberSearch }) {
			// Clears earlier toasts so that each button's own toast is checked.
			ShadowToast.reset();
			screen.findViewById(button).performClick();
			assertEquals("Fill Text Properly!", ShadowToast.getTextOfLatestToast());
		}
		// Neither empty search may set an adapter on the list.
		assertNull(((ListView) screen.findViewById(R.id.id_list_view)).getAdapter());
	}
}
