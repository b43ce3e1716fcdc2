/*
 * Drives the Past Results tab through its year, month, day and game wheels. It compares what the
 * screen shows with ResultsServer's draw for the same game and day. month() and open() bring the
 * tab to a month that has a loaded day. waitForDay waits until the day wheel stands on a draw day
 * whose first prize matches the screen. Other tests hand the screen's tasks URLs that fail or
 * return nothing, and check that the shown results stay.
 */
package veldedor.app.fourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.Space;

import fourd.stub.ResultsServer;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Map;

import my4d.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PastResultsTabTest extends AppScreens {
	
	/**
	 * Month labels as the month wheel shows them, in order, so index + 1 is the month number.
	 */
	static final String[] MONTHS = { "Jan", "Feb", "Mac", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

	PassResultActivity screen;

	WheelView wheel(int id) {
		return (WheelView) screen.findViewById(id);
	}

	/** The day the wheels stand on. */
	LocalDate chosenDay() {
		int month = java.util.Arrays.asList(MONTHS).indexOf(current(wheel(R.id.month))) + 1;
		return LocalDate.of(Integer.parseInt(current(wheel(R.id.year))), month, Integer.parseInt(current(wheel(R.id.day))));
	}

	Map<String, Object> shown(String game) {
		return ResultsServer.draw(game, chosenDay());
	}

	/**
	 * The month the tests read: this one, or while this month has fewer than two draws so far (the
	 * screen then loads no day) the month before, or in January the year before.
	 */
	static LocalDate month() {
		LocalDate today = LocalDate.now();
		// Counts draw days from the 1st through today; datesUntil excludes its end, hence
		// plusDays(1).
		long draws = today.withDayOfMonth(1).datesUntil(today.plusDays(1)).filter(ResultsServer::isDrawDay).count();
		// Only the year and month of the result are used. In January with at most one draw so far,
		// it gives January of the year before, which open() reaches by turning the year wheel
		// back.
		return draws > 1 ? today : today.getMonthValue() == 1 ? today.minusYears(1) : today.minusMonths(1);
	}

	/** Opens the tab on this month and waits for its calendar and the day it loads, if any. */
	void openOnThisMonth() {
		screen = tab(launch(), "Past Results");
		waitForLoad();
		// A result equal to today means this month has a day to load. Otherwise the screen loads
		// no day, and waiting for one would time out.
		if (month().equals(LocalDate.now())) {
			waitForDay();
		}
	}

	/** Opens the tab and, when this month shows no day, turns to month() and waits for its day. */
	void open() {
		openOnThisMonth();
		if (!month().equals(LocalDate.now())) {
			// In January, month() lies in the year before, so the year wheel turns back one row.
			// In other months the month wheel does.
			turn(wheel(LocalDate.now().getMonthValue() == 1 ? R.id.year : R.id.month), -1);
			waitForDay();
		}
	}

	static long dayRequests() {
		return ResultsServer.requests().stream().filter(q -> q.contains("past_draw_results")).count();
	}

	void waitForDay() {
		// Waits until three things hold: a real day row stands on the wheel rather than a Space,
		// the chosen day is a draw day, and game p's first prize on screen matches the server's
		// draw.
		waitFor(() -> !(wheel(R.id.day).getChildAt(1) instanceof Space) && ResultsServer.isDrawDay(chosenDay())
				&& shown("p").get("pz01").equals(text(screen, R.id.pass_pz01)));
	}

	@Test
	public void opensOnADrawDayWithTheGameOnTheWheel() {
		open();
		assertEquals(String.valueOf(month().getYear()), current(wheel(R.id.year)));
		assertEquals(MONTHS[month().getMonthValue() - 1], current(wheel(R.id.month)));
		assertEquals("p", current(wheel(R.id.country)));
		assertTrue(ResultsServer.isDrawDay(chosenDay()));
		Map<String, Object> p = shown("p");
		assertEquals(p.get("pz01"), text(screen, R.id.pass_pz01));
		assertEquals(p.get("co10"), text(screen, R.id.pass_co10));
		assertEquals("PMP 4D " + p.get("drawdate") + " " + p.get("weekday") + " " + p.get("drawid"), text(screen, R.id.marquee_text_pass));
	}

	@Test
	public void countryWheelShowsEveryGameOfTheDay() {
		open();
		String[] fourD = { "m", "p", "t", "s", "s4d", "r", "n" };
		String[] labels = { "m", "p", "t", "s", "s4d", "r", "n", "5", "6", "jackpot", "p6d" };
		for (int k = 0; k < labels.length; k++) {
			// Turns by the difference from the current item, so each pass lands on index k
			// wherever the wheel stood.
			turn(wheel(R.id.country), k - wheel(R.id.country).getCurrentItem());
			assertEquals(labels[k], current(wheel(R.id.country)));
			// The first seven games share flipper page 0. From index 7 on, each game has its own
			// page, 1 to 4.
			assertEquals(k < 7 ? 0 : k - 6, screen.flipper.getDisplayedChild());
			if (k < 7) {
				assertEquals(fourD[k], shown(fourD[k]).get("pz01"), text(screen, R.id.pass_pz01));
				assertTrue(text(screen, R.id.marquee_text_pass).endsWith((String) shown(fourD[k]).get("drawid")));
			}
		}
		turn(wheel(R.id.country), 7 - 10);
		assertEquals(((Map<?, ?>) shown("5").get("pz02")).get("d1"), text(screen, R.id.toto5d_1_2));
		assertTrue(text(screen, R.id.marquee_text_pass).startsWith("TOTO 5D " + chosenDay()));
		turn(wheel(R.id.country), 1);
		assertEquals(((Map<?, ?>) shown("6").get("pz01")).get("d6"), text(screen, R.id.toto6d_6_1));
		turn(wheel(R.id.country), 1);
		assertEquals(shown("tot652").get("d1"), text(screen, R.id.toto658_1));
		assertEquals(shown("tot658").get("d6"), text(screen, R.id.toto652_6));
		turn(wheel(R.id.country), 1);
		assertEquals(shown("p6d").get("st10"), text(screen, R.id.passdamacai6d_st10));
		assertTrue(text(screen, R.id.marquee_text_pass).endsWith(" 1st:RM" + shown("p6d").get("jackpot1") + " 2nd:RM" + shown("p6d").get("jackpot2")));
	}

	@Test
	public void yearAndMonthWheelsReloadTheCalendarAndResults() {
		open();
		turn(wheel(R.id.year), -1);
		waitForDay();
		assertEquals(String.valueOf(month().getYear() - 1), current(wheel(R.id.year)));
		int month = wheel(R.id.month).getCurrentItem();
		// Goes back one month, or from January forward to February, because index 0 cannot go
		// back. The expected label follows the same choice.
		turn(wheel(R.id.month), month > 0 ? -1 : 1);
		waitForDay();
		assertEquals(MONTHS[month > 0 ? month - 1 : 1], current(wheel(R.id.month)));
	}

	@Test
	public void aMonthAfterThisOneHasNoDrawYet() {
		// Needs a later month in the same year, so the test is skipped in December, which is MONTH
		// 11.
		assumeTrue("this year has a later month", Calendar.getInstance().get(Calendar.MONTH) < 11);
		openOnThisMonth();
		turn(wheel(R.id.month), 1);
		assertEquals("no draw yet", ShadowToast.getTextOfLatestToast());
		assertEquals("0000", text(screen, R.id.pass_pz01));
		assertEquals("0", text(screen, R.id.toto5d_1_1));
	}

	@Test
	public void dayWheelLoadsThatDaysResults() {
		open();
		LocalDate first = chosenDay();
		turn(wheel(R.id.day), -1);
		waitForDay();
		assertTrue(chosenDay().isBefore(first));
	}

	@Test
	public void anEmptyCalendarLeavesTheScreenWithNoDay() {
		open();
		turn(wheel(R.id.day), -wheel(R.id.day).getCurrentItem());
		waitForDay();
		String shownNumber = text(screen, R.id.pass_pz01);
		long asked = dayRequests();
		// Asks for the calendar of January next year, which has no draw days. The day wheel must
		// end with a Space in the middle, and no day request may be sent.
		screen.new Read().execute("http://results.example/json/Mv4dJson.php?m=search&c=calendar&year=" + (LocalDate.now().getYear() + 1) + "&month=01");
		waitForLoad();
		assertTrue(wheel(R.id.day).getChildAt(1) instanceof Space);
		assertEquals(asked, dayRequests());
		assertEquals(shownNumber, text(screen, R.id.pass_pz01));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void failedOrEmptyRepliesKeepTheShownResults() {
		open();
		String shownNumber = text(screen, R.id.pass_pz01);
		// Two failing reads: one whose reply holds no results, and one to a host that cannot be
		// resolved. The dialog left showing must be the error, not the loading dialog.
		screen.new Reading().execute("http://results.example/json/Mv4dJson.php?m=search&c=past_draw_results_all&year=2026&month=12&day=01");
		screen.new Reading().execute("http://unknown.host.invalid/json/Mv4dJson.php");
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("No data from server. Please Try again later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(shownNumber, text(screen, R.id.pass_pz01));
		// Read, the calendar task, reports its failure by a toast rather than a dialog.
		screen.new Read().execute("http://unknown.host.invalid/json/Mv4dJson.php");
		waitFor(() -> "No data from server. Please Try again later".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(shownNumber, text(screen, R.id.pass_pz01));
	}
}
