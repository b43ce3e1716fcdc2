/*
 * Robolectric tests for the Results tab. Each test launches the app through the AppScreens
 * helpers, switches to the Results tab and waits until the first prize leaves its "----"
 * placeholder. It then checks the views against ResultsServer.draw for the latest draw day.
 * Expected values are taken from the same server data at run time, so the tests follow whatever
 * today's latest draw is. Some tests push a built reply or a failing URL through the activity's
 * Read task; others drive clicks, touches, broadcasts and preferences.
 */
package veldedor.app.fourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import fourd.stub.ResultsServer;

import java.time.LocalDate;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

public class ResultsTabTest extends AppScreens {
	/**
	 * CATEGORY_BUTTONS, CATEGORY_GAMES and BACKGROUNDS are parallel by index: button i shows game
	 * key i on background i. The width check wraps with (i + 1) % 7, so all three arrays must keep
	 * seven entries in the same order.
	 */
	static final int[] CATEGORY_BUTTONS = { R.id.magbtn, R.id.kudabtn, R.id.totobtn, R.id.s4dbtn, R.id.sabahbtn, R.id.srwbtn, R.id.sdkbtn };
	static final String[] CATEGORY_GAMES = { "m", "p", "t", "s", "s4d", "r", "n" };
	static final int[] BACKGROUNDS = { R.drawable.aj_magnum_background_720x1280, R.drawable.aj_kuda_background_720x1280,
			R.drawable.aj_toto_background_720x1280, R.drawable.aj_singapore_background_720x1280,
			R.drawable.aj_sabah88_background_720x1280, R.drawable.aj_sarawakcash_background_720x1280,
			R.drawable.aj_stc_background_720x1280 };

	/**
	 * Uses the draw day derived from today's date, so each expectation matches what the server
	 * reports during this run.
	 */
	static Map<String, Object> latest(String game) {
		return ResultsServer.draw(game, ResultsServer.latestDrawDay(LocalDate.now()));
	}

	/**
	 * Looks up the prize map inside the draw, then one digit key in it. For example, digit("5",
	 * "pz01", "d1") is the first digit of the first prize for game "5". If the prize entry is not
	 * a map, the cast throws ClassCastException.
	 */
	static String digit(String game, String prize, String digit) {
		return (String) ((Map<?, ?>) latest(game).get(prize)).get(digit);
	}

	/**
	 * The pz01 view holds "----" until the first reply has been shown, so waiting for it to change
	 * means the initial load has finished.
	 */
	ResultActivity openResults() {
		ResultActivity screen = tab(launch(), "Results");
		waitFor(() -> !text(screen, R.id.pz01).equals("----"));
		return screen;
	}

	@Test
	public void liveResultsShowMagnumsLatestDraw() {
		ResultActivity screen = openResults();
		Map<String, Object> magnum = latest("m");
		// Each key doubles as the view id name and the assertion message, so a failure names the
		// field that differed.
		for (String key : new String[] { "pz01", "pz02", "pz03", "st01", "st10", "co01", "co10" }) {
			assertEquals(key, magnum.get(key), text(screen, getId(key)));
		}
		// The marquee joins draw date, weekday and draw id with single spaces.
		assertEquals(magnum.get("drawdate") + " " + magnum.get("weekday") + " " + magnum.get("drawid"), text(screen, R.id.marquee_text));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.scratch).getVisibility());
	}

	/**
	 * Resolves a view id from its name in the app package at run time, which lets the prize keys
	 * above double as id names.
	 */
	static int getId(String name) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "veldedor.app.fourd");
	}

	@Test
	public void eachCategoryButtonShowsItsGameEnlargedOnItsBackground() {
		ResultActivity screen = openResults();
		for (int i = 0; i < CATEGORY_BUTTONS.length; i++) {
			screen.findViewById(CATEGORY_BUTTONS[i]).performClick();
			assertEquals(CATEGORY_GAMES[i], latest(CATEGORY_GAMES[i]).get("pz01"), text(screen, R.id.pz01));
			assertEquals(CATEGORY_GAMES[i], latest(CATEGORY_GAMES[i]).get("co10"), text(screen, R.id.co10));
			// Only the clicked button takes catebtn_newwidth. The next one, wrapping from the last
			// button to the first, must still have catebtn_oldwidth, which shows that the previous
			// selection shrank back.
			assertEquals(screen.catebtn_newwidth, screen.findViewById(CATEGORY_BUTTONS[i]).getLayoutParams().width);
			assertEquals(screen.catebtn_oldwidth, screen.findViewById(CATEGORY_BUTTONS[(i + 1) % 7]).getLayoutParams().width);
			// The background is identified by the drawable resource it was created from, not by
			// its pixels.
			assertEquals(BACKGROUNDS[i], shadowOf(screen.ll.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void totoSubResultsFlipToTheirGrids() {
		ResultActivity screen = openResults();
		// The sub-result buttons for this game stay hidden until its category is chosen.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.toto5dresult).getVisibility());
		screen.findViewById(R.id.totobtn).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.toto5dresult).getVisibility());

		screen.findViewById(R.id.toto5dresult).performClick();
		// Flipper children as asserted in these tests: 0 is the 4D grid, 1 is the 6D grid of the
		// kudabtn game, 2 is the jackpot grid, 3 is 6D and 4 is 5D.
		assertEquals(4, screen.flipper.getDisplayedChild());
		assertEquals(digit("5", "pz01", "d1"), text(screen, R.id.toto5d_1_1));
		assertEquals(digit("5", "pz03", "d5"), text(screen, R.id.toto5d_5_3));
		assertTrue(text(screen, R.id.marquee_text).startsWith("TOTO 5D RESULT " + latest("5").get("drawdate")));

		screen.findViewById(R.id.toto6dresult).performClick();
		assertEquals(3, screen.flipper.getDisplayedChild());
		assertEquals(digit("6", "pz01", "d6"), text(screen, R.id.toto6d_6_1));

		screen.findViewById(R.id.totojackpotresult).performClick();
		assertEquals(2, screen.flipper.getDisplayedChild());
		// Grid ids and game keys are paired differently from their names: toto658_8 holds tot652's
		// d7, toto655_1 holds tot655's d1, and toto652_6 holds tot658's d6.
		assertEquals(latest("tot652").get("d7"), text(screen, R.id.toto658_8));
		assertEquals(latest("tot655").get("d1"), text(screen, R.id.toto655_1));
		assertEquals(latest("tot658").get("d6"), text(screen, R.id.toto652_6));
		assertTrue(text(screen, R.id.marquee_text_652).startsWith("SUPREME TOTO 6/58 " + latest("tot652").get("drawdate")));

		screen.findViewById(R.id.toto4dresult).performClick();
		assertEquals(0, screen.flipper.getDisplayedChild());
		assertEquals(latest("t").get("pz01"), text(screen, R.id.pz01));
	}

	@Test
	public void daMaCai6dShowsItsNumbersAndJackpots() {
		ResultActivity screen = openResults();
		screen.findViewById(R.id.kudabtn).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.damacai6dresult).getVisibility());
		screen.findViewById(R.id.damacai6dresult).performClick();
		Map<String, Object> sixD = latest("p6d");
		assertEquals(1, screen.flipper.getDisplayedChild());
		assertEquals(sixD.get("pz01"), text(screen, R.id.damacai6d_pz01));
		assertEquals(sixD.get("ad03"), text(screen, R.id.damacaiadditionalprize_pz03));
		assertTrue(text(screen, R.id.marquee_text).endsWith(" 1st:RM" + sixD.get("jackpot1") + " 2nd:RM" + sixD.get("jackpot2")));
		screen.findViewById(R.id.damacai4dresult).performClick();
		assertEquals(0, screen.flipper.getDisplayedChild());
		assertEquals(latest("p").get("pz02"), text(screen, R.id.pz02));
	}

	@Test
	public void refreshSaysNoUpdatesForTheSameDrawAndShowsANewerOne() {
		// A refresh that returns the draw already on screen only raises the "No updates" alert.
		// The refresh button is disabled while the request runs, so re-enabling marks completion.
		ResultActivity screen = openResults();
		screen.findViewById(R.id.refresh).performClick();
		waitFor(() -> screen.refresh.isEnabled());
		assertEquals("No updates. Kindly wait for next draw.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// A checksum unlike the stored one makes the next reply count as new. After that reload,
		// pz01 shows game "m" again even though sdkbtn was selected just before.
		screen.md5Checksum = "0123456789abcdef0123456789abcdef";
		screen.findViewById(R.id.sdkbtn).performClick();
		screen.findViewById(R.id.refresh).performClick();
		waitFor(() -> screen.refresh.isEnabled());
		assertEquals(latest("m").get("pz01"), text(screen, R.id.pz01));
	}

	@Test
	public void aReplyWithoutResultsOrNoReplyGivesNoData() {
		ResultActivity screen = openResults();
		// The first URL asks for a calendar year with no results, and the second uses a host under
		// the reserved .invalid domain, which cannot resolve. Both must end in the same alert.
		for (String url : new String[] { "http://data.lottery.example/json/Mv4dJson.php?m=search&c=calendar&year=1990&month=01",
				"http://unknown.host.invalid/json/Mv4dJsonlite.php?m=resultnew" }) {
			// Clears earlier dialogs so getLatestAlertDialog reflects only this round.
			ShadowAlertDialog.reset();
			screen.new Read().execute(url);
			// The progress dialog is the latest while the request runs; once another dialog
			// replaces it, the outcome is known.
			waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			assertEquals("No data from server. Please Try again later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			// A failed reply leaves the results already on screen untouched.
			assertEquals(latest("m").get("pz01"), text(screen, R.id.pz01));
		}
	}

	@Test
	public void aGameWithoutStartersOrAJackpotWithoutItsFirstDigitKeepsTheOthersInPlace() throws Exception {
		ResultActivity screen = openResults();
		// Builds a full reply from the server data for all thirteen game keys, then removes pieces
		// from it.
		JSONObject reply = new JSONObject();
		for (String game : new String[] { "m", "p", "t", "r", "s", "n", "s4d", "5", "6", "tot652", "tot655", "tot658", "p6d" }) {
			reply.put(game, new JSONObject(latest(game)));
		}
		// String.format with %02d gives st01 through st10, which strips every starter from game
		// "r".
		for (int i = 1; i <= 10; i++) {
			reply.getJSONObject("r").remove(String.format("st%02d", i));
		}
		reply.getJSONObject("tot652").remove("d1");
		// The body starts with one character before the JSON, like the other replies these tests
		// hand over.
		screen.new Read().execute(replying(" " + reply));
		waitForLoad();
		screen.findViewById(R.id.srwbtn).performClick();
		// Game "r" without starters leaves pz01 empty. The s4dbtn button (game "s") still shows
		// its own first prize, so the gap does not spread to other games.
		assertEquals("", text(screen, R.id.pz01));
		screen.findViewById(R.id.s4dbtn).performClick();
		assertEquals(latest("s").get("pz01"), text(screen, R.id.pz01));
		screen.findViewById(R.id.totobtn).performClick();
		screen.findViewById(R.id.totojackpotresult).performClick();
		// With tot652's d1 removed, its first slot is empty and d2 stays in the second slot rather
		// than shifting left.
		assertEquals("", text(screen, R.id.toto658_1));
		assertEquals(latest("tot652").get("d2"), text(screen, R.id.toto658_2));
	}

	@Test
	public void closingTheAppUnregistersTheResultsReceiver() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		// Counts receivers whose filter has SMS_RECEIVED_ACTION: exactly one while the main
		// activity runs, none after destroy.
		assertEquals(1, app.getRegisteredReceivers().stream().filter(r -> r.intentFilter.hasAction("SMS_RECEIVED_ACTION")).count());
		main.pause().stop().destroy();
		assertEquals(0, app.getRegisteredReceivers().stream().filter(r -> r.intentFilter.hasAction("SMS_RECEIVED_ACTION")).count());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void touchingTheOverlayScratchesItClear() {
		ResultActivity screen = openResults();
		ImageView overlay = (ImageView) screen.findViewById(R.id.scratch);
		// Before any touch, the overlay is fully opaque at the point where the stroke will start.
		assertEquals(255, Color.alpha(((BitmapDrawable) overlay.getDrawable()).getBitmap().getPixel(60, 60)));
		long now = SystemClock.uptimeMillis();
		// A press at (60,60) and a move to (120,60) clear both points to alpha below 32. The far
		// point (300,250) must stay at 255, which shows only the stroked area is erased.
		overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 60, 0));
		overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 60, 0));
		Bitmap scratched = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
		assertTrue(Color.alpha(scratched.getPixel(60, 60)) < 32);
		assertTrue(Color.alpha(scratched.getPixel(120, 60)) < 32);
		assertEquals(255, Color.alpha(scratched.getPixel(300, 250)));
	}

	@Test
	public void smsButtonOpensMessagingWithTheShortCode() {
		ResultActivity screen = openResults();
		screen.findViewById(R.id.sms).performClick();
		Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The messaging intent carries the short code as "address" and the preset text as
		// "sms_body".
		assertEquals("12345", sms.getStringExtra("address"));
		assertEquals("ON MTK", sms.getStringExtra("sms_body"));
	}

	@Test
	public void withoutNetworkItAlertsAndTheSubscriptionDecidesTheOverlay() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network makes the tab raise its no-connection alert as it opens.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ResultActivity screen = tab(launch(), "Results");
		assertEquals("No data connection. Kindly turn on Wifi or Data Plan", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The broadcast makes the screen re-read "scratchable" from ScratchPref. Before anything
		// is stored the overlay is VISIBLE. commit() writes synchronously, so the second broadcast
		// already sees INVISIBLE.
		app.sendBroadcast(new Intent("SMS_RECEIVED_ACTION"));
		idle();
		assertEquals(View.VISIBLE, screen.scratch.getVisibility());
		app.getSharedPreferences("ScratchPref", Context.MODE_PRIVATE).edit().putInt("scratchable", View.INVISIBLE).commit();
		app.sendBroadcast(new Intent("SMS_RECEIVED_ACTION"));
		idle();
		assertEquals(View.INVISIBLE, screen.scratch.getVisibility());
	}
}
