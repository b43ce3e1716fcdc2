/*
 * Exercises the Analysis tab, comparing each listed win with the draw the results server computes
 * for the same game and latest draw day. The helpers type a number, set the group box, press
 * search and read the adapter's strings once loading ends. Other tests feed the tab's Read task
 * hand-written replies through screen.URL. They check that an empty reply keeps the list, that
 * only the selected game's wins are listed, and that each reply entry is listed once.
 */
package veldedor.app.fourd.viewanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import fourd.stub.ResultsServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import veldedor.app.fourd.AppScreens;
import veldedor.app.fourd.R;

public class AnalysisTabTest extends AppScreens {
	my4dProAnalysisActivity screen;

	/**
	 * The game's draw on the newest draw day at or before today, as the server reports it.
	 */
	static Map<String, Object> latest(String game) {
		return ResultsServer.draw(game, ResultsServer.latestDrawDay(LocalDate.now()));
	}

	/**
	 * Builds a list item as the tab shows it, e.g. "1234 1st Prize 2026-12-16 Wednesday".
	 */
	static String row(String number, String prize, Map<String, Object> draw) {
		return number + " " + prize + " " + draw.get("drawdate") + " " + draw.get("weekday");
	}

	List<String> search(String number, boolean group) {
		EditText field = (EditText) screen.findViewById(R.id.text);
		field.requestFocus();
		field.setText(number);
		screen.chkBox.setChecked(group);
		screen.findViewById(R.id.search).performClick();
		return rows();
	}

	/**
	 * A list with no adapter yet counts as empty instead of failing.
	 */
	List<String> rows() {
		waitForLoad();
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = ((ListView) screen.findViewById(R.id.id_list_view)).getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}

	@Test
	public void searchListsTheWinsOfTheNumberForToto() {
		screen = tab(launch(), "Analysis");
		String number = (String) latest("t").get("pz01");
		assertEquals(row(number, "1st Prize", latest("t")), search(number, false).get(0));
		// Moves the first digit to the end, e.g. "1234" becomes "2341"; the digits are the same,
		// so the grouped search must still list the original first prize.
		String arranged = number.substring(1) + number.charAt(0);
		List<String> grouped = search(arranged, true);
		assertTrue(grouped.toString(), grouped.contains(row(number, "1st Prize", latest("t"))));
	}

	@Test
	public void clickingAGameSlidesItIntoTheMiddleAndSelectsIt() {
		screen = tab(launch(), "Analysis");
		RelativeLayout games = (RelativeLayout) screen.findViewById(R.id.cateLayout);
		// The test treats child 8's left margin as the middle position that a clicked game slides
		// into.
		View magnum = games.getChildAt(3), toto = games.getChildAt(8);
		int middle = ((RelativeLayout.LayoutParams) toto.getLayoutParams()).leftMargin;
		magnum.performClick();
		// Advances the main looper two seconds so the slide animation finishes before the margin
		// is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(middle, ((RelativeLayout.LayoutParams) magnum.getLayoutParams()).leftMargin);
		assertEquals(R.drawable.magnum_large_98x83, shadowOf(((ImageView) magnum).getDrawable()).getCreatedFromResId());
		String number = (String) latest("m").get("pz01");
		assertEquals(row(number, "1st Prize", latest("m")), search(number, false).get(0));
	}

	static long analysisRequests() {
		return ResultsServer.requests().stream().filter(q -> q.startsWith("m=analysis")).count();
	}

	@Test
	public void anEmptyNumberAsksForTextAndSendsNothing() {
		screen = tab(launch(), "Analysis");
		// Holds the dialog shown before the click, so assertSame proves the empty search opened no
		// new one.
		Dialog shown = ShadowDialog.getLatestDialog();
		long analyses = analysisRequests();
		screen.findViewById(R.id.search).performClick();
		assertEquals("Fill Text Properly!", ShadowToast.getTextOfLatestToast());
		assertSame(shown, ShadowDialog.getLatestDialog());
		assertEquals(analyses, analysisRequests());
	}

	@Test
	public void aNumberWithoutWinsListsNothing() {
		screen = tab(launch(), "Analysis");
		search((String) latest("t").get("pz01"), false);
		// A number with no wins empties the list that the previous search filled.
		assertEquals(List.of(), search("12", false));
	}

	static String win(String number, String source) {
		return "{\"number\":\"" + number + "\",\"prize_name\":\"1st Prize\",\"drawdate\":\"2026-12-16\",\"wday\":\"Wednesday\",\"source\":\"" + source + "\"}";
	}

	@Test
	public void aReplyListsEachWinOfTheSelectedGameOnce() throws Exception {
		screen = tab(launch(), "Analysis");
		search((String) latest("t").get("pz01"), false);
		// This reply's only win has source M while the tab is on Toto, so the list is expected to
		// stay empty.
		screen.URL = replying(" {\"1\":" + win("1234", "M") + "}");
		screen.new Read().execute();
		assertEquals(List.of(), rows());
		// The keys skip "2" and include "count"; both wins must be listed once, in key order.
		screen.URL = replying(" {\"1\":" + win("1234", "T") + ",\"3\":" + win("4321", "T") + ",\"count\":\"2\"}");
		screen.new Read().execute();
		assertEquals(List.of("1234 1st Prize 2026-12-16 Wednesday", "4321 1st Prize 2026-12-16 Wednesday"), rows());
	}

	@Test
	public void anEmptyReplyKeepsTheAnalysisAndTheCopyActivityRunning() throws Exception {
		screen = tab(launch(), "Analysis");
		List<String> wins = search((String) latest("t").get("pz01"), false);
		screen.URL = replying("");
		// An empty body leaves the earlier rows in place and only shows a toast.
		screen.new Read().execute();
		assertEquals(wins, rows());
		assertEquals("No data from server. Please Try again later", ShadowToast.getTextOfLatestToast());
		OriginalConnectionCopyActivity copy = Robolectric.buildActivity(OriginalConnectionCopyActivity.class).setup().get();
		copy.URL = screen.URL;
		// The copy activity's task is expected to return null for the same empty reply.
		assertNull(copy.new Read().execute().get());
	}

	@Test
	public void copyActivitySendsItsAnalysisRequest() {
		OriginalConnectionCopyActivity copy = Robolectric.buildActivity(OriginalConnectionCopyActivity.class).setup().get();
		// The copy activity sends its fixed analysis query on setup; the test waits until the
		// server has recorded it.
		waitFor(() -> ResultsServer.requests().contains("m=analysis&c=list_analysis&number=9943&group=N&appid=100&phoneid=123456789"));
		assertNull(copy.json);
	}
}
