/*
 * Robolectric tests for the Games tab. The tab is a TabGroupActivity that hosts each game screen
 * as its current child activity: openMenu stores that group in the games field, open clicks a
 * button and returns the group's new current child, and back returns to the previous one, so
 * openMenu must run first. Credit and tickets are kept per phone on the results server. server()
 * calls it with the same phoneId so a test can pre-buy tickets or read the balance, which starts
 * at 100 as asserted. Expected prices and winnings are worked out from the stakes each test
 * places.
 */
package veldedor.app.fourd.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import fourd.stub.ResultsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;

import my4d.wheel.widget.WheelView;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import veldedor.app.fourd.AppScreens;
import veldedor.app.fourd.GameSpinActivity;
import veldedor.app.fourd.R;
import veldedor.app.fourd.TabGroupActivity;

public class GamesTabTest extends AppScreens {
	TabGroupActivity games;

	static Map<String, Object> latest(String game) {
		return ResultsServer.draw(game, ResultsServer.latestDrawDay(LocalDate.now()));
	}

	/** Calls the results server as this phone, the way the app does; returns the body after its first character. */
	JSONObject server(String query) throws Exception {
		// Appending phoneId ties the call to this phone's credit and tickets. On an empty body,
		// substring(1) throws StringIndexOutOfBoundsException.
		try (InputStream in = new URL("http://api.lottery.example/json/Mv4dJson.php?" + query + "&phoneid=" + phoneId).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).substring(1));
		}
	}

	GameMainPage openMenu() {
		games = tab(launch(), "Games");
		GameMainPage menu = (GameMainPage) games.getCurrentActivity();
		// The menu shows its progress dialog until the balance is loaded, so waiting for it to
		// close makes later balance checks meaningful.
		waitFor(() -> !menu.common_progressDialog.isShowing());
		return menu;
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> T open(int button) {
		games.getCurrentActivity().findViewById(button).performClick();
		idle();
		return (T) games.getCurrentActivity();
	}

	void back() {
		games.getCurrentActivity().onBackPressed();
		idle();
	}

	void waitForText(Activity screen, int id, String expected) {
		waitFor(() -> expected.equals(text(screen, id)));
	}

	@Test
	public void menuShowsTheBalanceAndOpensEachGameInTheTab() {
		GameMainPage menu = openMenu();
		assertEquals("100", text(menu, R.id.balance));
		int[] buttons = { R.id.gameSpin, R.id.gameVirtual, R.id.gameScratch, R.id.gameDidWin, R.id.my4dbank };
		Class<?>[] screens = { GameSpinActivity.class, Virtual4D.class, Scratch.class, DidIWin.class, My4DBank.class };
		for (int i = 0; i < buttons.length; i++) {
			Activity screen = open(buttons[i]);
			assertTrue(screens[i].isInstance(screen));
			// Each game screen is a child of the tab group rather than a separate top-level
			// activity, and back always returns to GameMainPage.
			assertEquals(games, screen.getParent());
			back();
			assertTrue(games.getCurrentActivity() instanceof GameMainPage);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scratchBuysATicketOfTheRegionAndRevealsIt() throws Exception {
		openMenu();
		Scratch scratch = open(R.id.gameScratch);
		// The chosen region button turns btn_blue while the other keeps normal_btn.
		scratch.findViewById(R.id.scratchSbh).performClick();
		assertEquals(R.drawable.btn_blue, shadowOf(scratch.findViewById(R.id.scratchSbh).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.normal_btn, shadowOf(scratch.findViewById(R.id.scratchSg).getBackground()).getCreatedFromResId());
		scratch.findViewById(R.id.buyTicket).performClick();
		// The ticket layout becomes visible only once the purchase reply has been shown.
		waitFor(() -> scratch.findViewById(R.id.virtual4d_club_layout).getVisibility() == View.VISIBLE);
		// One scratch ticket costs one credit: 100 becomes 99.
		assertEquals("99", server("m=credit&c=get_credit").getString("balance"));
		// The ticket's region is decided by the first jackpot: if it matches s4d's first prize the
		// game is "s4d", otherwise "n". The second prize and source icon are then checked for that
		// game.
		String game = text(scratch, R.id.jackpot_first).equals(latest("s4d").get("pz01")) ? "s4d" : "n";
		assertEquals(latest(game).get("pz02"), text(scratch, R.id.jackpot_second));
		assertEquals(game.equals("n") ? R.drawable.sandakan_62x46 : R.drawable.sabah_62x46,
				shadowOf(((ImageView) scratch.findViewById(R.id.jackpot_third_source)).getDrawable()).getCreatedFromResId());
		assertEquals(text(scratch, R.id.scratch_first), text(scratch, R.id.scratch_first_large));

		scratch.findViewById(R.id.scratchHere).performClick();
		assertEquals(View.VISIBLE, scratch.findViewById(R.id.scratch_large).getVisibility());
		ImageView card = (ImageView) scratch.findViewById(R.id.largescratch);
		long now = SystemClock.uptimeMillis();
		// A drag ending at (150,100) on the large card must clear that pixel to alpha below 32.
		card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 100, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 100, 0));
		assertTrue(Color.alpha(((BitmapDrawable) card.getDrawable()).getBitmap().getPixel(150, 100)) < 32);

		scratch.findViewById(R.id.redeem).performClick();
		// Waits for the redeem alert, then compares its new balance with the server's and its old
		// balance with 99.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Total won:"));
		JSONObject credit = server("m=credit&c=get_credit");
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(" new balance:" + credit.getString("balance") + " old balance:99"));

		// The first sms click shows both prize and tutorial; the second hides the tutorial.
		scratch.findViewById(R.id.sms).performClick();
		assertEquals(View.VISIBLE, scratch.findViewById(R.id.prize).getVisibility());
		assertEquals(View.VISIBLE, scratch.findViewById(R.id.tutorial).getVisibility());
		scratch.findViewById(R.id.sms).performClick();
		assertEquals(View.INVISIBLE, scratch.findViewById(R.id.tutorial).getVisibility());
		assertTrue(open(R.id.my4dbank) instanceof My4DBank);
	}

	@Test
	public void anEmptyReplyToTheMenusBalanceSaysSo() throws Exception {
		GameMainPage menu = openMenu();
		// An empty reply leads to the no-data toast and keeps the balance at 100.
		menu.new ReadBalance().execute(replying(""));
		waitFor(() -> "No data from server. Please Try again later".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("100", text(menu, R.id.balance));
	}

	@Test
	public void aScratchReplyWithOnlyAMessageShowsItAndNoTicket() throws Exception {
		openMenu();
		Scratch scratch = open(R.id.gameScratch);
		// A reply holding only MSG shows that text as an alert, and no ticket appears.
		scratch.new ReadBuyScratch().execute(replying(" {\"MSG\":\"Scratch tickets are sold out\"}"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Scratch tickets are sold out".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertEquals(View.INVISIBLE, scratch.findViewById(R.id.virtual4d_club_layout).getVisibility());
	}

	@Test
	public void shortCreditGivesTheServersMessage() throws Exception {
		// Staking 100 on one big bet uses up the starting 100 credits, so both the scratch and the
		// Virtual 4D purchases are refused.
		server("m=virtual&c=buy_ticket&source=M&number1=1234&box1=N&big1=100&small1=0");
		openMenu();
		Scratch scratch = open(R.id.gameScratch);
		scratch.findViewById(R.id.buyTicket).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Not enough credit: your balance is 0", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, scratch.findViewById(R.id.virtual4d_club_layout).getVisibility());
		back();
		// Clears the first toast so the wait below sees the second refusal.
		ShadowToast.reset();
		Virtual4D virtual = open(R.id.gameVirtual);
		((EditText) virtual.findViewById(R.id.number1)).setText("5678");
		((EditText) virtual.findViewById(R.id.big1)).setText("1");
		virtual.findViewById(R.id.vfourd_buyticket_bottom).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Not enough credit: your balance is 0", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(virtual, R.id.ticket_id));
	}

	@Test
	public void didIWinWithAWinningTicketShowsYouWonWithTheWinSound() throws Exception {
		// One big bet on game "m"'s first prize: 100 - 1 + 2500 = 2599, so this win pays 2500.
		server("m=virtual&c=buy_ticket&source=M&number1=" + latest("m").get("pz01") + "&box1=N&big1=1&small1=0");
		openMenu();
		DidIWin didIWin = open(R.id.gameDidWin);
		waitFor(() -> ((ImageView) didIWin.findViewById(R.id.win_or_lose)).getDrawable() != null);
		assertEquals(R.drawable.youwon_icon_663x395,
				shadowOf(((ImageView) didIWin.findViewById(R.id.win_or_lose)).getDrawable()).getCreatedFromResId());
		// The player's data source is the raw win sound resource.
		assertEquals(DataSource.toDataSource("android.resource://veldedor.app.fourd/" + R.raw.win_sound_effect), shadowOf(didIWin.mp).getDataSource());
		waitForText(didIWin, R.id.balance, String.valueOf(100 - 1 + 2500));
	}

	@Test
	public void didIWinWithoutAWinPlaysTheLoseSound() {
		openMenu();
		DidIWin didIWin = open(R.id.gameDidWin);
		// mp is set once the win check has finished, which also shows the loss path set a sound.
		waitFor(() -> didIWin.mp != null);
		assertEquals(DataSource.toDataSource("android.resource://veldedor.app.fourd/" + R.raw.lose_sound_effect), shadowOf(didIWin.mp).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(didIWin.mp).getState());
		assertNull(((ImageView) didIWin.findViewById(R.id.win_or_lose)).getDrawable());
		waitForText(didIWin, R.id.balance, "100");
		assertTrue(open(R.id.record) instanceof Records);
		back();
		assertTrue(open(R.id.my4dbank) instanceof My4DBank);
	}

	@Test
	public void aFailedWinCheckSaysSoAndPlaysNoSound() {
		openMenu();
		DidIWin didIWin = open(R.id.gameDidWin);
		waitFor(() -> didIWin.mp != null);
		// Clearing mp and routing the client through an unresolvable proxy makes the check fail.
		// mp staying null shows no sound was started.
		didIWin.mp = null;
		didIWin.client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("unknown.host.invalid"));
		didIWin.new checkWinLoseThread().execute();
		waitFor(() -> "No data from server. Please Try again later".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(didIWin.mp);
	}

	@Test
	public void recordsListsTheTicketsAndOpensEachInDetail() throws Exception {
		// The price is 50. 1234 boxed covers 24 orders (four distinct digits, 4!), and each
		// carries big 1 plus small 1, giving 48; 5678 with big 2 adds 2.
		String fourD = server("m=virtual&c=buy_ticket&source=T&number1=1234&box1=Y&big1=1&small1=1&number2=5678&box2=N&big2=2&small2=0").getString("ticket_id");
		JSONObject scratchTicket = server("m=j4dscratch&c=get_ticket&source=SG");
		openMenu();
		open(R.id.gameDidWin);
		Records records = open(R.id.record);
		ListView list = (ListView) records.findViewById(R.id.id_list_view);
		waitFor(() -> list.getAdapter() != null);
		String drawDate = ResultsServer.latestDrawDay(LocalDate.now()).toString();
		// The scratch ticket, bought after the 4D one, is listed first. Each row is "id type
		// drawdate".
		assertEquals(scratchTicket.getString("ticket_id") + " 4DS " + drawDate, list.getAdapter().getItem(0));
		assertEquals(fourD + " 4D " + drawDate, list.getAdapter().getItem(1));

		list.performItemClick(null, 1, 1);
		idle();
		RecordsDetail detail = (RecordsDetail) games.getCurrentActivity();
		assertEquals(fourD, detail.getIntent().getStringExtra("id"));
		waitForText(detail, R.id.a_1, "1234");
		// The detail flipper shows child 0 for a 4D ticket and 1 for a scratch (4DS) ticket.
		assertEquals(0, detail.flipper.getDisplayedChild());
		assertEquals("24", text(detail, R.id.a_boxrate));
		assertEquals("5678", text(detail, R.id.b_1));
		assertEquals("2", text(detail, R.id.b_2));
		assertEquals(String.valueOf(24 * 2 + 2), text(detail, R.id.price));
		assertEquals(drawDate, text(detail, R.id.virtual4d_record_create_date));
		// Compares the first three letters of the draw weekday, case-insensitively by uppercasing
		// the view text.
		assertEquals(ResultsServer.latestDrawDay(LocalDate.now()).getDayOfWeek().toString().substring(0, 3),
				text(detail, R.id.virtual4d_record_wday).toUpperCase());
		// Source T gives the ticket_toto image; the scratch ticket's source SG gives
		// singapore_large below.
		assertEquals(R.drawable.ticket_toto_170x76, shadowOf(detail.findViewById(R.id.virtual4d_record_source).getBackground()).getCreatedFromResId());

		back();
		list.performItemClick(null, 0, 0);
		idle();
		RecordsDetail scratchDetail = (RecordsDetail) games.getCurrentActivity();
		JSONObject first = scratchTicket.getJSONArray("number_4d").getJSONObject(0);
		waitForText(scratchDetail, R.id.ticket_4ds_first, first.getString("number"));
		assertEquals(1, scratchDetail.flipper.getDisplayedChild());
		assertEquals(scratchTicket.getJSONArray("number_4d").getJSONObject(2).getString("number"), text(scratchDetail, R.id.ticket_4ds_third));
		assertEquals(drawDate, text(scratchDetail, R.id.ticket_4ds_draw_date));
		assertEquals(scratchTicket.getString("ticket_id"), text(scratchDetail, R.id.ticket_4ds_ticket_id));
		assertEquals(R.drawable.singapore_large_85x63, shadowOf(scratchDetail.findViewById(R.id.source_first).getBackground()).getCreatedFromResId());
	}

	@Test
	public void virtual4dBuysATicketAndTakesItsPrice() throws Exception {
		openMenu();
		Virtual4D virtual = open(R.id.gameVirtual);
		((EditText) virtual.findViewById(R.id.number1)).setText("1123");
		((CheckBox) virtual.findViewById(R.id.box1)).setChecked(true);
		((EditText) virtual.findViewById(R.id.big1)).setText("1");
		((EditText) virtual.findViewById(R.id.number3)).setText("9876");
		((EditText) virtual.findViewById(R.id.small3)).setText("2");
		virtual.findViewById(R.id.vfourd_buyticket_bottom).performClick();
		waitFor(() -> !text(virtual, R.id.ticket_id).isEmpty());
		// 1123 boxed has 4!/2! = 12 orders at big 1, giving 12; 9876 with small 2 adds 2. Total
		// 14, leaving 86.
		int price = 12 + 2;
		assertEquals(String.valueOf(100 - price), text(virtual, R.id.balance));
		JSONObject ticket = server("m=virtual&c=view_ticket_d&type=4D&ticket_id=" + text(virtual, R.id.ticket_id));
		// No source was chosen on screen, so the ticket is stored with source "M". Key "2" holds
		// 9876, which was typed in row 3.
		assertEquals("M", ticket.getString("source"));
		assertEquals("9876", ticket.getJSONObject("ticket").getJSONObject("2").getString("number4d"));
	}

	@Test
	public void spinTurnsFourWheelsToARandomNumber() {
		openMenu();
		GameSpinActivity spin = open(R.id.gameSpin);
		spin.findViewById(R.id.spin).performClick();
		String number = text(spin, R.id.spin_number);
		assertTrue(number, number.matches("[0-9]{4}"));
		int[] wheels = { R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4 };
		for (int i = 0; i < 4; i++) {
			// Each wheel's current item must equal the matching digit of the shown number;
			// charAt(i) - '0' turns the character into 0–9.
			assertEquals(number.charAt(i) - '0', ((WheelView) spin.findViewById(wheels[i])).getCurrentItem());
		}
	}

	@Test
	public void bankShowsTheBalance() throws Exception {
		// Buying one scratch ticket first lowers the balance to 99, which the bank screen must
		// show.
		server("m=j4dscratch&c=get_ticket&source=WM");
		openMenu();
		My4DBank bank = open(R.id.my4dbank);
		waitForText(bank, R.id.balance, "99");
	}
}
