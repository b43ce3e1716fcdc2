/*
 * Shows past lottery draw results chosen with four wheels (game, year, month, day), fetching JSON
 * over HTTP and writing the values into fixed grids of TextViews inside a ViewFlipper. A calendar
 * query for the selected year and month (Read) fills dayly with the draw days and then moves the
 * day wheel, whose change listener sends the result query for that day (Reading). Reading parses
 * each game key into cached arrays and calls itemChanger, which copies the cache for the game on
 * the country wheel into the views and picks the flipper page. The year, month and day listeners
 * share the static URL and the category field, and they stay idle until dayly is first filled, so
 * the calendar request started at the end of onCreate must answer before any wheel movement has
 * effect. Scroll flags keep a drag from sending a request for every item it passes; one request is
 * sent when scrolling finishes.
 */
package veldedor.app.fourd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import veldedor.app.fourd.api.CONSTANT;

import my4d.wheel.widget.AbstractWheelTextAdapter;
import my4d.wheel.widget.ArrayWheelAdapter;
import my4d.wheel.widget.ArraylistWheelAdapter;
import my4d.wheel.widget.OnWheelChangedListener;
import my4d.wheel.widget.OnWheelScrollListener;
import my4d.wheel.widget.WheelView;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PassResultActivity extends Activity {
	private boolean scrolling = false;
	/**
	 * True while the month, year or day wheel is being dragged; the change listeners test these so
	 * that only the scroll-finished callback, which clears its flag first, sends the request.
	 */
	private boolean monthScrolling = false;
	private boolean yearScrolling = false;
	private boolean dayScrolling = false;

	// category keys used in the result JSON
	private String[] countries = new String[] { "m", "p", "t", "s", "s4d", "r",
			"n", "5", "6", "tot652", "tot655", "tot658", "p6d" };

	// category keys shown on the country wheel
	private String[] half_countries = new String[] { "m", "p", "t", "s", "s4d",
			"r", "n", "5", "6", "jackpot", "p6d" };

	private int[] countries_num = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	HttpClient client;
	ProgressDialog progressDialog;

	private WheelView year;
	private WheelView month;
	private WheelView day;
	/**
	 * Three-letter labels shown on the month wheel; monthlyNum holds the two-digit form at the
	 * same index, and that form is what goes into query strings.
	 */
	private String[] monthly;
	private String[] monthlyNum;
	private String[] curMonthly;
	private String[] curYearly;
	private int curMonth;
	/**
	 * dayly[0] holds the day-of-month strings returned by the calendar query, in response order;
	 * it stays null until the first Read completes, and every wheel listener checks it before
	 * querying.
	 */
	private String[][] dayly;
	private String[][][] dayChange;
	/**
	 * Years from 1995 through the current year as strings; a year wheel position is an index into
	 * this list.
	 */
	ArrayList<String> yearly;

	String data;
	/**
	 * Every request builder overwrites this with a calendar or result query before starting a
	 * task, so it always holds the last query built; being static, it is shared by all instances
	 * of the activity.
	 */
	private static String URL = "http://results.example/json/Mv4dJson.php?m=search&c=pge_past_draw_results&c=past_draw_results_all&language=1&year=2012&month=02&day=11&phoneid=YOUR_PHONE_ID";

	JSONObject lastQueryJson;
	private int curYear;

	/**
	 * category holds the current half_countries key and decides which game itemChanger draws after
	 * a result load.
	 */
	String something, category;

	ViewFlipper flipper;
	// magnum
	String[] prize;
	/**
	 * Main 4D grid: indices 0-2 are the top three prizes, 3-12 the st entries and 13-22 the co
	 * entries, matching prize[0..22].
	 */
	TextView[] tv;
	// toto
	String[] toto_prize;
	/**
	 * Row 0 holds 5D data (columns 0-14 the digits of three prizes, 15-17 draw id, date, weekday);
	 * row 1 holds 6D data (columns 0-5 digits, 6-8 draw id, date, weekday).
	 */
	String[][] json_toto;

	/**
	 * One row per 4D game (countries indices 0-6), 26 columns in prize-key order: 23 results, then
	 * drawid, drawdate, weekday.
	 */
	String[][] json_temp;

	/**
	 * Rows 0-2 take countries indices 9-11 (tot652, tot655, tot658); columns 0-6 are d1..d7, 7
	 * drawid, 8 drawdate, 9 weekday.
	 */
	String[][] json_toto_jackpot;

	// 5d
	TextView[] toto5d_tv;
	// 6d
	TextView[] toto6d_tv;
	// supreme toto
	TextView[] totojp_652_tv;
	// 655
	TextView[] totojp_655_tv;
	// 652
	TextView[] totojp_658_tv;
	// damacai 6d
	String[] damacai6d_prize;
	TextView[] damacai6d_tv;
	/**
	 * Damacai 6D values in damacai6d_prize key order; a key missing from the response is stored as
	 * a single space.
	 */
	String[] json_damacai6d;

	/**
	 * Draw id, date and weekday of the game being displayed; the marquee prints them in the order
	 * [1], [2], [0].
	 */
	String[] drawInfo;

	String md5Checksum;

	private String android_id;
	String phoneId;
	String appId;
	// 4D
	final int cateCount = 7;
	// toto
	final int toto_4d5dcateCount = 2;
	final int toto_jackpotCount = 3;

	/**
	 * 26 = 3 top prizes + 10 st + 10 co + drawid, drawdate, weekday.
	 */
	final int prizeNum = 26;
	/**
	 * 10 = d1..d7 plus drawid, drawdate, weekday.
	 */
	final int toto_prizeNum = 10;
	final int toto_4d5ditemCount = 27;
	/**
	 * 31 = the 26 prize keys plus jackpot1, jackpot2 and ad01..ad03.
	 */
	final int damacai6d_prizeNum = 31;
	final int drawInfoNum = 3;
	final int getResultSpace = 50;
	/**
	 * Number of result views in a 4D grid; json_temp columns from this index on hold draw
	 * information.
	 */
	final int mainResultTvNum = 23;
	final int tv652Num = 7;
	final int tv655Num = 6;
	final int tv658Num = 6;
	// toto 6d 54
	final int tv6dNum = 54;
	// toto 5d 30
	final int tv5dNum = 30;
	final int tvdamacai6dNum = 30;
	/**
	 * Set by countryUpdate to whether the category object has the first top-prize key.
	 */
	private boolean cateCheckExistBool;
	Calendar calendar;

	AlertDialog.Builder builder;
	AlertDialog myAlertDialog;

	TextView marquee_text_pass, marquee_text_658, marquee_text_655,
			marquee_text_652;

	/**
	 * Builds every lookup table and view binding, wires the wheel listeners, then starts the first
	 * calendar query; nothing is set up unless an active, connected network is found.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.pass_result_layout);
		// Uses the parent activity as context, as onBackPressed also does, so this screen expects
		// to be hosted inside another activity.
		phoneId = CONSTANT.getPhoneId(getParent());
		appId = CONSTANT.getAppId();

		calendar = Calendar.getInstance();
		curYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so curMonth is 0 for January and is used directly as an
		// index into monthlyNum, curMonthly and the month wheel.
		curMonth = calendar.get(Calendar.MONTH);

		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);

		// Every field below is initialised only on this branch; in the other branch the wheels,
		// arrays and views stay null and only a dialog is shown.
		if (connManager.getActiveNetworkInfo() != null
				&& connManager.getActiveNetworkInfo().isAvailable()
				&& connManager.getActiveNetworkInfo().isConnected()) {

			// Starts on the first game key; the wheel listeners overwrite it from the country
			// wheel before each request.
			category = "m";

			// Sizes match the constants: 23 main views, 7/6/6 jackpot views, 6x9=54 6D views,
			// 5x6=30 5D views and 30 Damacai views.
			tv = new TextView[mainResultTvNum];
			totojp_652_tv = new TextView[tv652Num];
			totojp_655_tv = new TextView[tv655Num];
			totojp_658_tv = new TextView[tv658Num];

			toto6d_tv = new TextView[tv6dNum];
			toto5d_tv = new TextView[tv5dNum];

			damacai6d_tv = new TextView[tvdamacai6dNum];

			json_temp = new String[cateCount][prizeNum];
			json_damacai6d = new String[damacai6d_prizeNum];
			json_toto = new String[toto_4d5dcateCount][toto_4d5ditemCount];
			json_toto_jackpot = new String[toto_jackpotCount][toto_prizeNum];

			prize = new String[prizeNum];
			toto_prize = new String[toto_prizeNum];
			damacai6d_prize = new String[damacai6d_prizeNum];

			drawInfo = new String[drawInfoNum];

			// magnum
			tv[0] = (TextView) findViewById(R.id.pass_pz01);
			tv[1] = (TextView) findViewById(R.id.pass_pz02);
			tv[2] = (TextView) findViewById(R.id.pass_pz03);
			tv[3] = (TextView) findViewById(R.id.pass_st01);
			tv[4] = (TextView) findViewById(R.id.pass_st02);
			tv[5] = (TextView) findViewById(R.id.pass_st03);
			tv[6] = (TextView) findViewById(R.id.pass_st04);
			tv[7] = (TextView) findViewById(R.id.pass_st05);
			tv[8] = (TextView) findViewById(R.id.pass_st06);
			tv[9] = (TextView) findViewById(R.id.pass_st07);
			tv[10] = (TextView) findViewById(R.id.pass_st08);
			tv[11] = (TextView) findViewById(R.id.pass_st09);
			tv[12] = (TextView) findViewById(R.id.pass_st10);
			tv[13] = (TextView) findViewById(R.id.pass_co01);
			tv[14] = (TextView) findViewById(R.id.pass_co02);
			tv[15] = (TextView) findViewById(R.id.pass_co03);
			tv[16] = (TextView) findViewById(R.id.pass_co04);
			tv[17] = (TextView) findViewById(R.id.pass_co05);
			tv[18] = (TextView) findViewById(R.id.pass_co06);
			tv[19] = (TextView) findViewById(R.id.pass_co07);
			tv[20] = (TextView) findViewById(R.id.pass_co08);
			tv[21] = (TextView) findViewById(R.id.pass_co09);
			tv[22] = (TextView) findViewById(R.id.pass_co10);

			// 5d
			toto5d_tv[0] = (TextView) findViewById(R.id.toto5d_1_1);
			toto5d_tv[1] = (TextView) findViewById(R.id.toto5d_2_1);
			toto5d_tv[2] = (TextView) findViewById(R.id.toto5d_3_1);
			toto5d_tv[3] = (TextView) findViewById(R.id.toto5d_4_1);
			toto5d_tv[4] = (TextView) findViewById(R.id.toto5d_5_1);
			toto5d_tv[5] = (TextView) findViewById(R.id.toto5d_1_2);
			toto5d_tv[6] = (TextView) findViewById(R.id.toto5d_2_2);
			toto5d_tv[7] = (TextView) findViewById(R.id.toto5d_3_2);
			toto5d_tv[8] = (TextView) findViewById(R.id.toto5d_4_2);
			toto5d_tv[9] = (TextView) findViewById(R.id.toto5d_5_2);
			toto5d_tv[10] = (TextView) findViewById(R.id.toto5d_1_3);
			toto5d_tv[11] = (TextView) findViewById(R.id.toto5d_2_3);
			toto5d_tv[12] = (TextView) findViewById(R.id.toto5d_3_3);
			toto5d_tv[13] = (TextView) findViewById(R.id.toto5d_4_3);
			toto5d_tv[14] = (TextView) findViewById(R.id.toto5d_5_3);
			toto5d_tv[15] = (TextView) findViewById(R.id.toto5d_1_4);
			toto5d_tv[16] = (TextView) findViewById(R.id.toto5d_2_4);
			toto5d_tv[17] = (TextView) findViewById(R.id.toto5d_3_4);
			toto5d_tv[18] = (TextView) findViewById(R.id.toto5d_4_4);
			toto5d_tv[19] = (TextView) findViewById(R.id.toto5d_5_4);
			toto5d_tv[20] = (TextView) findViewById(R.id.toto5d_1_5);
			toto5d_tv[21] = (TextView) findViewById(R.id.toto5d_2_5);
			toto5d_tv[22] = (TextView) findViewById(R.id.toto5d_3_5);
			toto5d_tv[23] = (TextView) findViewById(R.id.toto5d_4_5);
			toto5d_tv[24] = (TextView) findViewById(R.id.toto5d_5_5);
			toto5d_tv[25] = (TextView) findViewById(R.id.toto5d_1_6);
			toto5d_tv[26] = (TextView) findViewById(R.id.toto5d_2_6);
			toto5d_tv[27] = (TextView) findViewById(R.id.toto5d_3_6);
			toto5d_tv[28] = (TextView) findViewById(R.id.toto5d_4_6);
			toto5d_tv[29] = (TextView) findViewById(R.id.toto5d_5_6);

			// 6d
			toto6d_tv[0] = (TextView) findViewById(R.id.toto6d_1_1);
			toto6d_tv[1] = (TextView) findViewById(R.id.toto6d_2_1);
			toto6d_tv[2] = (TextView) findViewById(R.id.toto6d_3_1);
			toto6d_tv[3] = (TextView) findViewById(R.id.toto6d_4_1);
			toto6d_tv[4] = (TextView) findViewById(R.id.toto6d_5_1);
			toto6d_tv[5] = (TextView) findViewById(R.id.toto6d_6_1);

			toto6d_tv[6] = (TextView) findViewById(R.id.toto6d_1_2);
			toto6d_tv[7] = (TextView) findViewById(R.id.toto6d_2_2);
			toto6d_tv[8] = (TextView) findViewById(R.id.toto6d_3_2);
			toto6d_tv[9] = (TextView) findViewById(R.id.toto6d_4_2);
			toto6d_tv[10] = (TextView) findViewById(R.id.toto6d_5_2);
			toto6d_tv[11] = (TextView) findViewById(R.id.toto6d_6_2);
			toto6d_tv[12] = (TextView) findViewById(R.id.toto6d_1_3);
			toto6d_tv[13] = (TextView) findViewById(R.id.toto6d_2_3);
			toto6d_tv[14] = (TextView) findViewById(R.id.toto6d_3_3);
			toto6d_tv[15] = (TextView) findViewById(R.id.toto6d_4_3);
			toto6d_tv[16] = (TextView) findViewById(R.id.toto6d_5_3);
			toto6d_tv[17] = (TextView) findViewById(R.id.toto6d_6_3);
			toto6d_tv[18] = (TextView) findViewById(R.id.toto6d_1_4);
			toto6d_tv[19] = (TextView) findViewById(R.id.toto6d_2_4);
			toto6d_tv[20] = (TextView) findViewById(R.id.toto6d_3_4);
			toto6d_tv[21] = (TextView) findViewById(R.id.toto6d_4_4);
			toto6d_tv[22] = (TextView) findViewById(R.id.toto6d_5_4);
			toto6d_tv[23] = (TextView) findViewById(R.id.toto6d_6_4);
			toto6d_tv[24] = (TextView) findViewById(R.id.toto6d_1_5);
			toto6d_tv[25] = (TextView) findViewById(R.id.toto6d_2_5);
			toto6d_tv[26] = (TextView) findViewById(R.id.toto6d_3_5);
			toto6d_tv[27] = (TextView) findViewById(R.id.toto6d_4_5);
			toto6d_tv[28] = (TextView) findViewById(R.id.toto6d_5_5);
			toto6d_tv[29] = (TextView) findViewById(R.id.toto6d_6_5);
			toto6d_tv[30] = (TextView) findViewById(R.id.toto6d_1_6);
			toto6d_tv[31] = (TextView) findViewById(R.id.toto6d_2_6);
			toto6d_tv[32] = (TextView) findViewById(R.id.toto6d_3_6);
			toto6d_tv[33] = (TextView) findViewById(R.id.toto6d_4_6);
			toto6d_tv[34] = (TextView) findViewById(R.id.toto6d_5_6);
			toto6d_tv[35] = (TextView) findViewById(R.id.toto6d_6_6);
			toto6d_tv[36] = (TextView) findViewById(R.id.toto6d_1_7);
			toto6d_tv[37] = (TextView) findViewById(R.id.toto6d_2_7);
			toto6d_tv[38] = (TextView) findViewById(R.id.toto6d_3_7);
			toto6d_tv[39] = (TextView) findViewById(R.id.toto6d_4_7);
			toto6d_tv[40] = (TextView) findViewById(R.id.toto6d_5_7);
			toto6d_tv[41] = (TextView) findViewById(R.id.toto6d_6_7);
			toto6d_tv[42] = (TextView) findViewById(R.id.toto6d_1_8);
			toto6d_tv[43] = (TextView) findViewById(R.id.toto6d_2_8);
			toto6d_tv[44] = (TextView) findViewById(R.id.toto6d_3_8);
			toto6d_tv[45] = (TextView) findViewById(R.id.toto6d_4_8);
			toto6d_tv[46] = (TextView) findViewById(R.id.toto6d_5_8);
			toto6d_tv[47] = (TextView) findViewById(R.id.toto6d_6_8);
			toto6d_tv[48] = (TextView) findViewById(R.id.toto6d_1_9);
			toto6d_tv[49] = (TextView) findViewById(R.id.toto6d_2_9);
			toto6d_tv[50] = (TextView) findViewById(R.id.toto6d_3_9);
			toto6d_tv[51] = (TextView) findViewById(R.id.toto6d_4_9);
			toto6d_tv[52] = (TextView) findViewById(R.id.toto6d_5_9);
			toto6d_tv[53] = (TextView) findViewById(R.id.toto6d_6_9);

			totojp_652_tv[0] = (TextView) findViewById(R.id.toto658_1);
			totojp_652_tv[1] = (TextView) findViewById(R.id.toto658_2);
			totojp_652_tv[2] = (TextView) findViewById(R.id.toto658_3);
			totojp_652_tv[3] = (TextView) findViewById(R.id.toto658_4);
			totojp_652_tv[4] = (TextView) findViewById(R.id.toto658_5);
			totojp_652_tv[5] = (TextView) findViewById(R.id.toto658_6);
			totojp_652_tv[6] = (TextView) findViewById(R.id.toto658_8);

			totojp_655_tv[0] = (TextView) findViewById(R.id.toto655_1);
			totojp_655_tv[1] = (TextView) findViewById(R.id.toto655_2);
			totojp_655_tv[2] = (TextView) findViewById(R.id.toto655_3);
			totojp_655_tv[3] = (TextView) findViewById(R.id.toto655_4);
			totojp_655_tv[4] = (TextView) findViewById(R.id.toto655_5);
			totojp_655_tv[5] = (TextView) findViewById(R.id.toto655_6);

			totojp_658_tv[0] = (TextView) findViewById(R.id.toto652_1);
			totojp_658_tv[1] = (TextView) findViewById(R.id.toto652_2);
			totojp_658_tv[2] = (TextView) findViewById(R.id.toto652_3);
			totojp_658_tv[3] = (TextView) findViewById(R.id.toto652_4);
			totojp_658_tv[4] = (TextView) findViewById(R.id.toto652_5);
			totojp_658_tv[5] = (TextView) findViewById(R.id.toto652_6);

			// damacai 6d

			damacai6d_tv[0] = (TextView) findViewById(R.id.passdamacai6d_pz01);
			damacai6d_tv[1] = (TextView) findViewById(R.id.passdamacai6d_pz02);
			damacai6d_tv[2] = (TextView) findViewById(R.id.passdamacai6d_pz03);
			damacai6d_tv[3] = (TextView) findViewById(R.id.passdamacai6d_st01);
			damacai6d_tv[4] = (TextView) findViewById(R.id.passdamacai6d_st02);
			damacai6d_tv[5] = (TextView) findViewById(R.id.passdamacai6d_st03);
			damacai6d_tv[6] = (TextView) findViewById(R.id.passdamacai6d_st04);
			damacai6d_tv[7] = (TextView) findViewById(R.id.passdamacai6d_st05);
			damacai6d_tv[8] = (TextView) findViewById(R.id.passdamacai6d_st06);
			damacai6d_tv[9] = (TextView) findViewById(R.id.passdamacai6d_st07);
			damacai6d_tv[10] = (TextView) findViewById(R.id.passdamacai6d_st08);
			damacai6d_tv[11] = (TextView) findViewById(R.id.passdamacai6d_st09);
			damacai6d_tv[12] = (TextView) findViewById(R.id.passdamacai6d_st10);
			damacai6d_tv[13] = (TextView) findViewById(R.id.passdamacai6d_co01);
			damacai6d_tv[14] = (TextView) findViewById(R.id.passdamacai6d_co02);
			damacai6d_tv[15] = (TextView) findViewById(R.id.passdamacai6d_co03);
			damacai6d_tv[16] = (TextView) findViewById(R.id.passdamacai6d_co04);
			damacai6d_tv[17] = (TextView) findViewById(R.id.passdamacai6d_co05);
			damacai6d_tv[18] = (TextView) findViewById(R.id.passdamacai6d_co06);
			damacai6d_tv[19] = (TextView) findViewById(R.id.passdamacai6d_co07);
			damacai6d_tv[20] = (TextView) findViewById(R.id.passdamacai6d_co08);
			damacai6d_tv[21] = (TextView) findViewById(R.id.passdamacai6d_co09);
			damacai6d_tv[22] = (TextView) findViewById(R.id.passdamacai6d_co10);
			damacai6d_tv[23] = (TextView) findViewById(R.id.passdamacai6d_additionalprize_pz01);
			damacai6d_tv[24] = (TextView) findViewById(R.id.passdamacai6d_additionalprize_pz02);
			damacai6d_tv[25] = (TextView) findViewById(R.id.passdamacai6d_additionalprize_pz03);
			damacai6d_tv[26] = (TextView) findViewById(R.id.passdamacai6d_additionalprize_st01);
			damacai6d_tv[27] = (TextView) findViewById(R.id.passdamacai6d_additionalprize_co01);

			// marquee result 4d
			marquee_text_pass = (TextView) findViewById(R.id.marquee_text_pass);
			marquee_text_658 = (TextView) findViewById(R.id.marquee_text_658);
			marquee_text_655 = (TextView) findViewById(R.id.marquee_text_655);
			marquee_text_652 = (TextView) findViewById(R.id.marquee_text_652);
			flipper = (ViewFlipper) findViewById(R.id.passresult_Flipper);
			// Page 0 is the 4D grid; itemChanger shows pages 1-4 for wheel indices 7-10 by
			// subtracting 6.
			flipper.setDisplayedChild(0);

			// Builds pz01..pz03 at indices 0-2; both counters end on the same pass, so the
			// non-short-circuit & test behaves like &&.
			for (int k = 0, j = 1; j < 4 & k < 3; k++, j++) {
				prize[k] = "pz0" + j;
				damacai6d_prize[k] = "pz0" + j;
			}

			// Indices 3-12 get st01..st10: j below 10 is zero-padded, so k=3 gives st01 and k=12
			// (j=10) gives st10.
			for (int k = 3, j = 1; j < 11 & k < 13; k++, j++) {
				if (j < 10) {
					prize[k] = "st0" + j;
					damacai6d_prize[k] = "st0" + j;
				} else {
					prize[k] = "st" + j;
					damacai6d_prize[k] = "st" + j;
				}

			}
			// Same scheme for co01..co10 at indices 13-22.
			for (int k = 13, j = 1; j < 11 & k < 23; k++, j++) {
				if (j < 10) {
					prize[k] = "co0" + j;
					damacai6d_prize[k] = "co0" + j;
				} else {
					prize[k] = "co" + j;
					damacai6d_prize[k] = "co" + j;

				}
			}

			// Indices 23-25 read the draw information, 26-27 the two jackpot amounts shown in the
			// Damacai marquee, and 28-30 ad01..ad03, which itemChanger writes into
			// damacai6d_tv[23..25].
			damacai6d_prize[23] = "drawid";
			damacai6d_prize[24] = "drawdate";
			damacai6d_prize[25] = "weekday";

			damacai6d_prize[26] = "jackpot1";
			damacai6d_prize[27] = "jackpot2";

			damacai6d_prize[28] = "ad01";
			damacai6d_prize[29] = "ad02";
			damacai6d_prize[30] = "ad03";

			// prize ends with the same three draw-information keys, so json_temp columns 23-25
			// always mean drawid, drawdate, weekday.
			prize[23] = "drawid";
			prize[24] = "drawdate";
			prize[25] = "weekday";

			// d1..d7 at indices 0-6 are the number keys inside toto objects; indices 7-9 are the
			// draw-information keys.
			for (int i = 0; i < 7; i++) {
				toto_prize[i] = "d" + (i + 1);
			}

			toto_prize[7] = "drawid";
			toto_prize[8] = "drawdate";
			toto_prize[9] = "weekday";

			// Shared client used by fetchJson from the background tasks.
			client = new DefaultHttpClient();

			WheelView country = (WheelView) findViewById(R.id.country);
			country.setVisibleItems(3);

			// Shows a flag and a label per game; wheel positions index half_countries.
			country.setViewAdapter(new CountryAdapter(this));

			monthly = new String[] { "Jan", "Feb", "Mac", "Apr", "May", "Jun",
					"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

			monthlyNum = new String[] { "01", "02", "03", "04", "05", "06",
					"07", "08", "09", "10", "11", "12" };
			// After the loop curMonthly[curMonth] equals monthlyNum[curMonth], for example "03"
			// when the current month is March; only that element is read, by the first calendar
			// query.
			for (int i = 0; i < curMonth + 1; i++) {
				curMonthly = new String[curMonth + 1];
				curMonthly[i] = monthlyNum[i];

			}

			yearly = new ArrayList<String>();
			// Years 1995..curYear inclusive, so the last element is the current year, which is
			// selected by default below.
			for (int i = 1995; i < curYear + 1; i++) {
				yearly.add(Integer.toString(i));

			}

			dayChange = new String[][][] {
					new String[][] { new String[] { "15", "16", "17" },
							new String[] { "17", "18", "19", "10" },
							new String[] { "10", "19", "18" },
							new String[] { "17", "16", "15", "14" },
							new String[] { "15", "16", "17" },
							new String[] { "17", "18", "19", "10" },
							new String[] { "10", "19", "18" },
							new String[] { "17", "16", "15", "14" },
							new String[] { "15", "16", "17" },
							new String[] { "17", "18", "19", "10" },
							new String[] { "10", "19", "18" },
							new String[] { "17", "16", "15", "14" }

					},
					new String[][] { new String[] { "21", "22", "23" },
							new String[] { "24", "25", "26", "27" },
							new String[] { "27", "26", "25" },
							new String[] { "24", "23", "22", "21" },
							new String[] { "21", "22", "23" },
							new String[] { "24", "25", "26", "27" },
							new String[] { "27", "26", "25" },
							new String[] { "24", "23", "22", "21" },
							new String[] { "21", "22", "23" },
							new String[] { "24", "25", "26", "27" },
							new String[] { "27", "26", "25" },
							new String[] { "24", "23", "22", "21" }

					},
					new String[][] { new String[] { "31", "32", "33" },
							new String[] { "34", "35", "36", "37" },
							new String[] { "37", "36", "35" },
							new String[] { "34", "33", "32", "31" },
							new String[] { "31", "32", "33" },
							new String[] { "34", "35", "36", "37" },
							new String[] { "37", "36", "35" },
							new String[] { "34", "33", "32", "31" },
							new String[] { "31", "32", "33" },
							new String[] { "34", "35", "36", "37" },
							new String[] { "37", "36", "35" },
							new String[] { "34", "33", "32", "31" }

					},
					new String[][] { new String[] { "41", "42", "43" },
							new String[] { "44", "45", "46", "47" } },

					new String[][] { new String[] { "51", "52", "53" },
							new String[] { "54", "55", "56", "57" } },
					new String[][] { new String[] { "61", "62", "63" },
							new String[] { "64", "65", "66", "67" } },
					new String[][] { new String[] { "71", "72", "73" },
							new String[] { "74", "75", "76", "77" } },
					new String[][] { new String[] { "81", "82", "83" },
							new String[] { "84", "85", "86", "87" } },
					new String[][] { new String[] { "91", "92", "93" },
							new String[] { "94", "95", "96", "97" } },
					new String[][] { new String[] { "101", "102", "103" },
							new String[] { "104", "105", "106", "107" } },
					new String[][] { new String[] { "111", "112", "113" },
							new String[] { "114", "115", "116", "117" } },
					new String[][] { new String[] { "121", "122", "123" },
							new String[] { "124", "125", "126", "127" } },

			};

			year = (WheelView) findViewById(R.id.year);

			ArraylistWheelAdapter<String> yearAdapter = new ArraylistWheelAdapter<String>(
					this, yearly);
			// Year and month wheels share the same item layout and text view.
			yearAdapter.setItemResource(R.layout.pass_wheel_text_item);
			yearAdapter.setItemTextResource(R.id.text);
			year.setVisibleItems(3);
			year.setViewAdapter(yearAdapter);

			month = (WheelView) findViewById(R.id.month);

			ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(
					this, monthly);
			monthAdapter.setItemResource(R.layout.pass_wheel_text_item);
			monthAdapter.setItemTextResource(R.id.text);

			month.setVisibleItems(3);
			month.setViewAdapter(monthAdapter);

			day = (WheelView) findViewById(R.id.day);
			day.setVisibleItems(3); // Number of items

			// Reloads the draw days when the year changes by a tap or a programmatic move, but not
			// mid-drag; the dayly test keeps it silent until the first calendar query has
			// answered, including during the setCurrentItem call in setup.
			year.addChangingListener(new OnWheelChangedListener() {

				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {

					if (!yearScrolling && !monthScrolling) {

						if (dayly != null) {
							// Calendar query for the selected year and month; Read turns its
							// response into the day wheel entries.
							URL = "http://results.example/json/Mv4dJson.php?m=search&c=calendar&year="
									+ yearly.get(
											getWheel(R.id.year)
													.getCurrentItem())
											.toString()
									+ "&month="
									+ monthlyNum[getWheel(R.id.month)
											.getCurrentItem()];

							// category is refreshed here so the results that follow from this
							// query are drawn for the game currently on the country wheel.
							category = half_countries[getWheel(R.id.country)
									.getCurrentItem()];

							new Read().execute(URL);

						}

					}
				}
			});

			year.addScrollingListener(new OnWheelScrollListener() {

				public void onScrollingStarted(WheelView wheel) {
					yearScrolling = true;
				}

				// The flag is cleared before the test so the request below fires once at the end
				// of a drag; the month flag still blocks it while both wheels move.
				public void onScrollingFinished(WheelView wheel) {
					yearScrolling = false;

					if (!yearScrolling && !monthScrolling) {

						if (dayly != null) {
							URL = "http://results.example/json/Mv4dJson.php?m=search&c=calendar&year="
									+ yearly.get(
											getWheel(R.id.year)
													.getCurrentItem())
											.toString()
									+ "&month="
									+ monthlyNum[getWheel(R.id.month)
											.getCurrentItem()];

							category = half_countries[getWheel(R.id.country)
									.getCurrentItem()];

							new Read().execute(URL);

						}

					}

				}

				public void onScrollEnds(WheelView wheel) {
				}

				public void onScrollStarts(WheelView wheel) {
				}
			});

			// Selects the current year; dayly is still null here, so the change listener sends
			// nothing.
			year.setCurrentItem(yearly.size() - 1);

			// month
			month.addChangingListener(new OnWheelChangedListener() {
				// Unlike the year listener, this one does not query a month later than the current
				// one in the current year: the views are zeroed by setEmpty and a toast is shown.
				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {
					Log.d("monthWheelChanged", "monthwheelchanged");
					if (monthScrolling == false & yearScrolling == false) {
						if (dayly != null) {

							URL = "http://results.example/json/Mv4dJson.php?m=search&c=calendar&year="
									+ yearly.get(
											getWheel(R.id.year)
													.getCurrentItem())
											.toString()
									+ "&month="
									+ monthlyNum[getWheel(R.id.month)
											.getCurrentItem()];

							category = half_countries[getWheel(R.id.country)
									.getCurrentItem()];

							if (!overMonth()) {

								new Read().execute(URL);

							} else {
								setEmpty();

								Toast.makeText(getBaseContext(),
										"no draw yet", Toast.LENGTH_SHORT)
										.show();
							}

						}

					}
				}
			});

			month.addScrollingListener(new OnWheelScrollListener() {

				public void onScrollingStarted(WheelView wheel) {
					monthScrolling = true;
				}

				// The overMonth test and the request sit outside the dayly check, so a finished
				// month drag always queries or clears, using whatever URL was last built while
				// dayly is still null.
				public void onScrollingFinished(WheelView wheel) {
					monthScrolling = false;

					if (monthScrolling == false & yearScrolling == false) {
						if (dayly != null) {

							URL = "http://results.example/json/Mv4dJson.php?m=search&c=calendar&year="
									+ yearly.get(
											getWheel(R.id.year)
													.getCurrentItem())
											.toString()
									+ "&month="
									+ monthlyNum[getWheel(R.id.month)
											.getCurrentItem()];

							category = half_countries[getWheel(R.id.country)
									.getCurrentItem()];

						}

						if (!overMonth()) {

							new Read().execute(URL);

						} else {
							setEmpty();

							Toast.makeText(getBaseContext(), "no draw yet",
									Toast.LENGTH_SHORT).show();
						}

					}

				}

				public void onScrollEnds(WheelView wheel) {
				}

				public void onScrollStarts(WheelView wheel) {
				}
			});

			// Starts on the current month; as with the year wheel, no request is sent because
			// dayly is null.
			month.setCurrentItem(curMonth);

			country.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {
				}
			});

			country.addScrollingListener(new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					scrolling = true;
				}

				// Redraws from the cached arrays without a network request; only category and the
				// visible page change.
				public void onScrollingFinished(WheelView wheel) {
					scrolling = false;

					if (dayly != null) {
						category = half_countries[getWheel(R.id.country)
								.getCurrentItem()];

						// json_toto columns 15-17 of row 0 and 6-8 of row 1 hold draw id, date and
						// weekday, as filled by Reading.
						if (category.equals("5")) {
							marquee_text_pass.setText("drawId-"+json_toto[0][15]+" drawDate-"+json_toto[0][16]+" weekDay-"+json_toto[0][17]);
						} else if (category.equals("6")) {
							marquee_text_pass.setText("drawId-"+json_toto[1][6]+" drawDate-"+json_toto[1][7]+" weekDay-"+json_toto[1][8]);
						} else if (category.equals("jackpot")) {
							marquee_text_pass.setText("WELCOME TO TOTO JACKPOT "+json_toto[1][6]+" drawDate-"+json_toto[1][7]+" weekDay-"+json_toto[1][8]+"");
						}

						int index = cateFinder(category);

						// For months with results, itemChanger redraws and flips; for a future
						// month only the page is switched, so whatever the views hold, such as the
						// zeros from setEmpty, stays visible.
						if (overMonth() == false) {
							
							itemChanger(index);
							
						} else {
							// Indices 7, 8 and 9 (5D, 6D, jackpot) map to pages 1-3; all others,
							// including 10, show page 0 here. Example: "6" is index 8, giving page
							// 2.
							if(!(index == 7 | index == 8 | index == 9)){
								
								flipper.setDisplayedChild(0);
								
							} else{
								
								flipper.setDisplayedChild(index - 6);
								
							}
							
						}

					}

				}

				public void onScrollEnds(WheelView wheel) {
				}

				public void onScrollStarts(WheelView wheel) {
				}

			});

			// The initial game position is index 1, key "p"; the day listener copies this position
			// into category before the first result request.
			country.setCurrentItem(1);

			Log.d("reach", "reach here");
			
			// First calendar query, for the last year in yearly and the current month; its Read
			// fills dayly, which enables all wheel listeners, and then moves the day wheel to
			// trigger the first result load.
			URL = "http://results.example/json/Mv4dJson.php?m=search&c=calendar&year="
					+ yearly.get(yearly.size() - 1).toString()
					+ "&month="
					+ curMonthly[curMonth];
	
			Log.d("curMonthlySearcg", curMonthly[curMonth]+"");

			new Read().execute(URL);

			// Requires that no wheel is mid-drag; builds the result query for the selected day,
			// looked up in dayly[0] by wheel position, and loads it with Reading.
			day.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {

					if (!monthScrolling & !yearScrolling & !dayScrolling) {
						Log.d("i am in day", "11i am in day");
						if (dayly != null) {
							URL = "http://results.example/json/Mv4dJson.php?m=search&c=pge_past_draw_results&c=past_draw_results_all&language=1&year="
									+ yearly.get(
											getWheel(R.id.year)
													.getCurrentItem())
											.toString()
									+ "&month="
									+ monthlyNum[getWheel(R.id.month)
											.getCurrentItem()]
									+ "&day="
									+ dayly[0][getWheel(R.id.day)
											.getCurrentItem()]
									+ "&phoneid=YOUR_PHONE_ID";

							category = half_countries[getWheel(R.id.country)
									.getCurrentItem()];

							if (!overMonth()) {

								new Reading().execute(URL);

							} else {
								setEmpty();

								Toast.makeText(getBaseContext(),
										"no draw yet", Toast.LENGTH_SHORT)
										.show();
							}

						}
					}

				}

			});

			day.addScrollingListener(new OnWheelScrollListener() {

				public void onScrollingStarted(WheelView wheel) {
					dayScrolling = true;

				}

				// Same query as the change listener, but for a future month it only shows the
				// toast and leaves the views as they were.
				public void onScrollingFinished(WheelView wheel) {
					dayScrolling = false;

					if (!monthScrolling & !yearScrolling & !dayScrolling) {
						Log.d("i am in day", "44i am in day");
						if (dayly != null) {

							URL = "http://results.example/json/Mv4dJson.php?m=search&c=pge_past_draw_results&c=past_draw_results_all&language=1&year="
									+ yearly.get(
											getWheel(R.id.year)
													.getCurrentItem())
											.toString()
									+ "&month="
									+ monthlyNum[getWheel(R.id.month)
											.getCurrentItem()]
									+ "&day="
									+ dayly[0][getWheel(R.id.day)
											.getCurrentItem()]
									+ "&phoneid=YOUR_PHONE_ID";

							category = half_countries[getWheel(R.id.country)
									.getCurrentItem()];

							if (!overMonth()) {

								new Reading().execute(URL);

							} else {
								Toast.makeText(getBaseContext(),
										"no draw yet", Toast.LENGTH_SHORT)
										.show();
							}

						}
					}

				}

				public void onScrollEnds(WheelView wheel) {
				}

				public void onScrollStarts(WheelView wheel) {
				}

			});
			// dayly is null until Read's onPostExecute, which cannot run before onCreate returns,
			// so this call sends no request.
			day.setCurrentItem(0);
		} else {
			// Without a network only this dialog is shown; dismissing it leaves an empty screen.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);

			// set title
			alertDialogBuilder.setTitle("Title");

			// set dialog message
			alertDialogBuilder
					.setMessage("Message")
					.setPositiveButton("ok", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
							
						}
					});

			alertDialogBuilder.setCancelable(false);
			AlertDialog myDialog = alertDialogBuilder.create();

			// show alert
			myDialog.show();

		}

	}

	// Fills the day wheel with the draw days of the chosen month
	private void updateDay(WheelView day, String[][] dayly, int index) {

		// Replaces the day wheel's entries with the draw days, then moves to the middle entry so
		// that the day listener loads that day's results.
		ArrayWheelAdapter<String> dayAdapter = new ArrayWheelAdapter<String>(
				PassResultActivity.this, dayly[index]);
		dayAdapter.setItemResource(R.layout.pass_wheel_text_item);

		day.setViewAdapter(dayAdapter);
		int dayCur = day.getCurrentItem();
		// Middle of the list; for 8 draw days this is 4.
		int setDayCur = dayly[index].length / 2;

		// If the wheel already sits on that item, moving to it would not change the position, so
		// the next item is chosen instead: with 8 days and the wheel on 4, it moves to 5.
		if (setDayCur == dayCur) {
			setDayCur++;
		}

		Log.d("setdaycur", Integer.toString(setDayCur));

		day.setCurrentItem(setDayCur);
		// When the wheel was on item 1 before the move, the result request is also sent directly
		// here, built from the position after the move.
		if (dayCur == 1) {

			URL = "http://results.example/json/Mv4dJson.php?m=search&c=pge_past_draw_results&c=past_draw_results_all&language=1&year="
					+ yearly.get(
							getWheel(R.id.year).getCurrentItem()).toString()
					+ "&month="
					+ monthlyNum[getWheel(R.id.month).getCurrentItem()]
					+ "&day="
					+ dayly[0][getWheel(R.id.day).getCurrentItem()]
					+ "&phoneid=YOUR_PHONE_ID";

			category = half_countries[getWheel(R.id.country).getCurrentItem()];

			if (!overMonth()) {

				new Reading().execute(URL);

			} else {
				setEmpty();
				Toast.makeText(getBaseContext(), "no draw yet",
						Toast.LENGTH_SHORT).show();
			}

		}

		String c = yearly.get(getWheel(R.id.year).getCurrentItem())
				.toString();

		Log.d("curyear", c);
		Log.d("curyear", Integer.toString(curYear));

		Log.d("we are here", "success here");

	}

/**
 * Writes one category's 4D results straight from a response object into tv; when the first
 * top-prize key is absent, the 23 views are blanked.
 */
private void countryUpdate(JSONObject countryJson, String cate) {
	JSONObject cateJson;
	try {
		
			cateJson = countryJson.getJSONObject(cate);

			cateCheckExistBool = cateJson.has(prize[0]);
			// This local array shadows the json_temp field, so nothing read here is cached.
			String json_temp[] = new String[prizeNum];
			if (cateCheckExistBool) {

				for (int i = 0; i < (mainResultTvNum); i++) {
					json_temp[i] = cateJson.getString(prize[i]);
				}

				// Copies indices 23-25, the draw-information keys, which are not written to views.
				for (int i = mainResultTvNum; i < prizeNum; i++) {
					json_temp[i] = cateJson.getString(prize[i]);
				}

			} else {
				for (int i = 0; i < mainResultTvNum; i++) {
					json_temp[i] = "";
				}
				// Without results, index 23 (drawid) is blanked and only drawdate and weekday are
				// read; a missing key throws and is caught below, leaving the views unchanged.
				json_temp[mainResultTvNum] = "";
				for (int i = mainResultTvNum + 1; i < prizeNum; i++) {
					json_temp[i] = cateJson.getString(prize[i]);
				}

			}

			for (int i = 0; i < (mainResultTvNum); i++) {

				tv[i].setText(json_temp[i]);
			}

	} catch (JSONException e) {
		e.printStackTrace();
	} 

}
	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}

	/**
	 * Linear search returning the last matching index; an unknown key yields 0, which itemChanger
	 * draws as the first 4D game. Example: "jackpot" gives 9, "p6d" gives 10.
	 */
	public int cateFinder(String cate) {
		int catenum = 0;
		for (int i = 0; i < half_countries.length; i++) {

			if (half_countries[i].equals(cate)) {
				catenum = i;
			}
		}
		return (catenum);
	}

	/**
	 * True only when the selected year is the current year and the selected month comes after the
	 * current month. Example: in April (curMonth 3) with June selected (index 5) it returns true;
	 * any month of an earlier year returns false.
	 */
	public boolean overMonth() {
		int choosedMonthIndex = 0, curMonthIndex = 0;
		// monthlyNum entries are unique, so the loop leaves choosedMonthIndex equal to the month
		// wheel position and curMonthIndex equal to curMonth.
		for (int i = 0; i < monthlyNum.length; i++) {

			Log.d("monthlyNum", monthlyNum[i]);
			Log.d("chooseitem",
					monthlyNum[getWheel(R.id.month).getCurrentItem()]);

			if (monthlyNum[i].equals(monthlyNum[getWheel(R.id.month)
					.getCurrentItem()])) {
				choosedMonthIndex = i;
			}

			if (monthlyNum[i].equals(monthlyNum[curMonth])) {

				curMonthIndex = i;

			}

		}

		// The year wheel position indexes yearly, whose strings parse back to the year numbers.
		return ((Integer.parseInt(yearly.get(getWheel(R.id.year)
				.getCurrentItem())) == curYear) && choosedMonthIndex > curMonthIndex);
	}

	/**
	 * Puts placeholder zeros into the 4D grid and into every toto and jackpot view; Damacai views
	 * and marquees keep their text.
	 */
	public void setEmpty() {
		// count follows the same cycle as in itemChanger but never affects the text, which is
		// always "0".
		int count = 0;
		for (int i = 0; i < mainResultTvNum; i++) {
			tv[i].setText("0000");
		}

		for (int i = 0; i < tv5dNum; i++) {
			if (i < (tv5dNum / 2)) {
				toto5d_tv[i].setText("0");

				count++;

			} else if (i >= (tv5dNum / 2)) {
				if (i == (tv5dNum / 2)) {
					count = 0;
				}
				toto5d_tv[i].setText("0");

				count = count + 1;
				if (count == 5) {
					count = 0;
				}
			}

		}

		for (int i = 0; i < tv6dNum; i++) {
			toto6d_tv[i].setText("0");
			count = count + 1;
			if (count == 6) {

				count = 0;
			}
		}

		for (int i = 0; i < tv652Num; i++) {
			totojp_652_tv[i].setText("0");

		}

		for (int i = 0; i < tv655Num; i++) {
			totojp_655_tv[i].setText("0");

		}

		for (int i = 0; i < tv658Num; i++) {
			totojp_658_tv[i].setText("0");

		}

	}

	/**
	 * Copies cached results into views: a 4D index draws its own json_temp row, while any toto or
	 * Damacai index redraws all toto, jackpot and Damacai views from their caches and then flips
	 * to page index - 6. The marquee text is chosen last, by index.
	 */
	public void itemChanger(int index) {

		String[] countries_changer = new String[] { "5", "6", "tot652",
				"tot655", "tot658", "p6d" };
		int count = 0;

		// Indices 0-6 are the 4D games, whose json_temp rows share the main grid and page 0.
		if (index < cateCount) {
			
			for (int i = 0; i < tv.length; i++) {

				tv[i].setText(json_temp[index][i]);

			}

			// Columns 23-25 (drawid, drawdate, weekday) become drawInfo for the marquee.
			for (int i = 0, j = mainResultTvNum; i < drawInfoNum
					& j < prize.length; i++, j++) {

				drawInfo[i] = json_temp[index][j];

			}

			flipper.setDisplayedChild(0);

		}

		else {

			// toto
			// tv6dNum 54
			// tv5dNum 30
			// json_toto.length 2
			// json_toto[0] 27
			// json_toto[1] 27

			Log.d("index1", "1");

			// Runs every case in turn; count is shared and is 0 again when the 5D case ends (15
			// steps of a 5-cycle), so the 6D case starts from column 0.
			for (int i = 0; i < countries_changer.length; i++) {
				switch (i) {
				case 0:
					for (int j = 0; j < tv5dNum; j++) {
						// The first 15 5D views take row 0 columns 0-14 in order; at view 15 count
						// restarts, and views 15-29 cycle through columns 0-4. Example: view 20
						// shows column 0, view 24 column 4.
						if (j < (tv5dNum / 2)) {
							toto5d_tv[j].setText(json_toto[0][count]);
							count++;

						} else if (j >= (tv5dNum / 2)) {
							if (j == (tv5dNum / 2)) {
								count = 0;
							}
							toto5d_tv[j].setText(json_toto[0][count]);

							count = count + 1;
							if (count == 5) {
								count = 0;
							}
						}
					}

					break;

				case 1: // toto 6d
					// View j shows column j mod 6 of row 1, so the 54 views repeat the six 6D
					// digits; view 13 shows column 1.
					for (int j = 0; j < tv6dNum; j++) {
						toto6d_tv[j].setText(json_toto[1][count]);
						count = count + 1;
						if (count == 6) {
							count = 0;
						}
					}
					break;

				case 2: // jp

					// Rows of json_toto_jackpot follow countries order: row 0 from tot652, row 1
					// from tot655, row 2 from tot658.
					for (int j = 0; j < tv652Num; j++) {
						totojp_652_tv[j].setText(json_toto_jackpot[0][j]);
					}
					// Marquee order is draw date, weekday, draw id (columns 8, 9, 7).
					marquee_text_652.setText("SUPREME TOTO 6/58 "+ json_toto_jackpot[0][8] + " " +json_toto_jackpot[0][9] + " "+  json_toto_jackpot[0][7]);
					break;

				case 3:

					for (int j = 0; j < tv655Num; j++) {
						totojp_655_tv[j].setText(json_toto_jackpot[1][j]);
					}
					marquee_text_655.setText("TOTO 6/55 "+ json_toto_jackpot[1][8] + " " +json_toto_jackpot[1][9] + " "+  json_toto_jackpot[1][7]);
					break;
				case 4:
					for (int j = 0; j < tv658Num; j++) {
						totojp_658_tv[j].setText(json_toto_jackpot[2][j]);
					}
					marquee_text_658.setText("TOTO JACKPOT "+ json_toto_jackpot[2][8] + " " +json_toto_jackpot[2][9] + " "+  json_toto_jackpot[2][7]);
					break;

				case 5: // damacai6d

					for(int j=0; j < json_damacai6d.length; j++){
						Log.d("damacai6d marquee", json_damacai6d[j] + "nothing");
					}
					
					for (int j = 0; j < mainResultTvNum; j++) {
						damacai6d_tv[j].setText(json_damacai6d[j]);
					}
					
					
					// Damacai columns 23-25 hold drawid, drawdate, weekday, so drawInfo ends up
					// holding Damacai draw information whenever a toto or Damacai index is drawn.
					for (int k =0, j=mainResultTvNum; k < drawInfoNum
							& j < drawInfoNum+mainResultTvNum; k++, j++) {
						drawInfo[k] = json_damacai6d[j];
						Log.d("damacai6d marquee", drawInfo[k]+ "nothing");
						
					}
					
					// Columns 28-30 (ad01..ad03) go to views 23-25: k - 5 maps 28 to 23.
					for(int k = 28; k < damacai6d_prizeNum; k++){
						damacai6d_tv[k-5].setText(json_damacai6d[k]);
						
					}

					// Views 26 and 27 always get fixed captions instead of data.
					damacai6d_tv[26].setText("First 4 digits of Starters");
					damacai6d_tv[27].setText("First 4 digits of Consolation");
					
					break;

				}

			}

			// Example: index 7 shows page 1, index 10 page 4.
			flipper.setDisplayedChild(index - 6);

		}

		// Marquee text comes from drawInfo for the 4D games and Damacai, and from the json_toto
		// draw columns for 5D, 6D and jackpot; index 9 reuses the 6D columns.
		switch (index) {
		case 0:
			marquee_text_pass.setText("MAGNUM 4D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0]);
			break;
		case 1:
			marquee_text_pass.setText("PMP 4D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0]);
			break;
		case 2:
			marquee_text_pass.setText("TOTO 4D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0]);
			break;
		case 3:
			marquee_text_pass.setText("SPORE 4D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0]);

			break;
		case 4:
			marquee_text_pass.setText("SABAH 4D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0]);
			break;
		case 5:
			marquee_text_pass.setText("SARAWAK CASH 1+3D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0]);
			break;
		case 6:
			marquee_text_pass.setText("SANDAKAN 4D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0]);
			break;
		case 7:
			marquee_text_pass.setText("TOTO 5D " + json_toto[0][16] + " "
					+ json_toto[0][17] + " " + json_toto[0][15]);
			break;
		case 8:
			marquee_text_pass.setText("TOTO 6D " + json_toto[1][7] + " "
					+ json_toto[1][8] + " " + json_toto[1][6]);
			break;
		case 9:
			marquee_text_pass.setText("TOTO JACPORT " + json_toto[1][7] + " "
					+ json_toto[1][8] + " " + json_toto[1][6]);
			break;
		case 10:
			// Appends jackpot1 and jackpot2 from columns 26 and 27.
			marquee_text_pass.setText("DAMACAI 6D " + drawInfo[1] + " "
					+ drawInfo[2] + " " + drawInfo[0] + " 1st:RM" + json_damacai6d[26] +
							" 2nd:RM" + json_damacai6d[27]);
			break;

		}

	}

	/**
	 * Adapter for the game wheel: each position shows a flag from flags and a label, and the count
	 * comes from half_countries.
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		// Countries flags
		private int flags[] = {
				R.drawable.aj_magnum_pastresult_160x83,
				R.drawable.aj_kuda_pastresult_160x83,
				R.drawable.aj_toto_pastresult_160x83,
				R.drawable.aj_singapore_pastresult_160x83,
				R.drawable.aj_sabah88_pastresult_160x83,
				R.drawable.aj_sarawakcash_pastresult_160x83,
				R.drawable.aj_stc_pastresult_160x83,
				R.drawable.aj_toto5d_pastresult_160x83,
				R.drawable.aj_toto6d_pastresult_160x83,
				R.drawable.aj_totojackpot_pastresult_160x83,
				R.drawable.aj_kuda6d_pastresult_160x83 };

		/**
		 * Constructor
		 */
		protected CountryAdapter(Context context) {
			// Item layout and its label view; the image view R.id.flag is filled in getItem.
			super(context, R.layout.mig_country_layout, 0);
			setItemTextResource(R.id.my4dtext_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// The superclass inflates or reuses the row and sets the label; only the flag image is
			// added here.
			View view = super.getItem(index, cachedView, parent);
			ImageView img = (ImageView) view.findViewById(R.id.flag);
			img.setImageResource(flags[index]);
			return view;
		}

		@Override
		public int getItemsCount() {
			// 11 positions, matching flags and half_countries.
			return half_countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			// Each position is labelled with its own category key, e.g. jackpot and p6d at 9 and 10.
			return half_countries[index];
		}
	}

	/**
	 * Returns true whenever an active network exists: the test on the mobile network only changes
	 * the log line, and false comes only when no active network info is returned.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);

		// Get details on the currently active default data network
		NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

		if (connManager.getActiveNetworkInfo() != null
				&& connManager.getActiveNetworkInfo().isAvailable()
				&& connManager.getActiveNetworkInfo().isConnected()
				&& connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
						.isConnected()) {
			Log.d("network status", "got network");
			return true;
		} else {
			Log.d("network status", "no network");
			if (activeNetwork != null) {
				return true;
			}
		}
		return false;
	}

	
    
    /**
     * Reuses one builder across calls, replacing its message and button each time, and keeps the
     * newest dialog in myAlertDialog; the dialog can only be closed with its button.
     */
    public void showAlertBox(String alertMessage) {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        builder.setMessage(alertMessage);

        builder.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
 
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing but close the dialog
                        dialog.dismiss();
                    }
                });

        builder.setCancelable(false);
        myAlertDialog = builder.create();
        myAlertDialog.show();
    }

    
	/**
	 * Blocking GET with a new client per call; on HTTP 200 it drops the first character of the
	 * body and parses the rest, and any other status gives a toast and null. The toast is made on
	 * the calling thread, which therefore needs a Looper, as the main thread has.
	 */
	public JSONObject fetchJsonWithOwnClient(String url_to)
			throws ClientProtocolException, IOException, JSONException {
		JSONObject json;
		HttpClient ownClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url_to);

		HttpResponse response = ownClient.execute(get);
		int status = response.getStatusLine().getStatusCode();
		Log.d("url", url_to);

		if (status == 200) {
			HttpEntity entity = response.getEntity();
			data = EntityUtils.toString(entity);
			Log.d("data", data.toString());

			// need this to rid off the php response
			// rid off the first character
			data = data.substring(1);
			// Setup the JSON object
			if (data.contains("1")) {
				// The body is parsed only if it contains the character '1' somewhere; otherwise an
				// empty object is returned, which callers treat as a non-null result with no keys.
				json = new JSONObject(data);
			} else {
				json = new JSONObject();
			}

		} else {
			Toast.makeText(getBaseContext(), "error", Toast.LENGTH_LONG).show();
			json = null;
		}

		return json;
	}

	/**
	 * Same protocol as fetchJsonWithOwnClient, but it uses the shared client and, since it runs
	 * inside doInBackground, posts its error toast to the UI thread. The raw body is also kept in
	 * the data field.
	 */
	public JSONObject fetchJson(String url_to)
			throws ClientProtocolException, IOException, JSONException {
		JSONObject json;
		HttpGet get = new HttpGet(url_to);

		HttpResponse response = client.execute(get);
		int status = response.getStatusLine().getStatusCode();
		Log.d("url-out", url_to);

		if (status == 200) {
			HttpEntity entity = response.getEntity();
			data = EntityUtils.toString(entity);
			Log.d("data", data.toString());

			// need this to rid off the php response
			// rid off the first character
			data = data.substring(1);
			// Setup the JSON object
			if (data.contains("1")) {
				json = new JSONObject(data);
			} else {
				json = new JSONObject();
			}

		} else {
			// called from a background task, so the toast goes to the UI thread
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getBaseContext(), "error", Toast.LENGTH_LONG).show();
				}
			});
			json = null;
		}

		return json;
	}

	/**
	 * Calendar task: fetches the draw days of one month and hands them to updateDay on the UI
	 * thread.
	 */
	public class Read extends AsyncTask<String, Integer, JSONObject> {
		ProgressDialog common_progressDialog;
		JSONObject json;
		JSONObject dayJson;
		String tempDateStr;

		ArrayList<String> daylyQuery = new ArrayList<String>();
		Bundle bd = new Bundle();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			common_progressDialog = new ProgressDialog(
					PassResultActivity.this);
			common_progressDialog.setMessage("Loading..drawdate");
			common_progressDialog.setCancelable(false);
			// Non-cancelable dialog; onPostExecute dismisses it on both outcomes.
			common_progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				// Any network, HTTP or parse failure ends as null, which onPostExecute reports
				// with a toast.
				json = fetchJson(params[0]);

				if (json != null) {
					Log.d("got json", "yes");
					return json;
				} else {
					Log.d("got json", "no");
				}

			} catch (ClientProtocolException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (StringIndexOutOfBoundsException e1) {
				e1.printStackTrace();
			}

			return null;
		}

		protected void onProgressUpdate(Void... values) {
			Log.d("Dev", "Im in onProgressUpdate()");
		}

		@Override
		protected void onPostExecute(JSONObject result) {

			if (result != null) {

				// The response is read as objects keyed "1".."n", each with an mday field, and
				// days are collected in key order. Example: keys "1", "2", "3" give three entries
				// in dayly[0].
				for (int j = 1; j < json.length() + 1; j++) {
					try {
						dayJson = json.getJSONObject(Integer.toString(j));

					} catch (JSONException e) {
						e.printStackTrace();
					}

					Log.d("lastly", dayJson.toString());

					try {
						tempDateStr = dayJson.getString("mday");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					Log.d("mday", tempDateStr.toString());

					daylyQuery.add(tempDateStr);

				}

				bd.putStringArrayList("daylyQuery", daylyQuery);

				Log.d("i reach here again3", "i reach here again");

				ArrayList<String> tempArl = bd.getStringArrayList("daylyQuery");
				// The array has the list's own size, so an empty month gives no days.
				String daylyArr[] = tempArl.toArray(new String[tempArl.size()]);

				// dayly is replaced, not extended, on every calendar load.
				dayly = new String[1][daylyArr.length];

				for (int j = 0; j < daylyArr.length; j++) {
					dayly[0][j] = daylyArr[j];
					Log.d("dayly", dayly[0][j]);

				}

				common_progressDialog.dismiss();

				// Moving the day wheel here is what starts the result query for the new month.
				updateDay(day, dayly, 0);

			} else {

				Toast.makeText(getBaseContext(),"No data from server. Please Try again later",Toast.LENGTH_SHORT).show();
				common_progressDialog.dismiss();

			}
		}
	}

	/**
	 * Result task: fetches one day's results for all games, caches them per game and redraws the
	 * selected game.
	 */
	public class Reading extends AsyncTask<String, Integer, JSONObject> {
		ProgressDialog day_progressDialog;
		JSONObject json;
		JSONObject cateJson;
		JSONObject lastly;
		JSONObject lastlylastly;
		JSONObject prizeJson;
		/**
		 * Next json_toto column for 5D digits; it starts at 0 for each task and advances by five
		 * per top prize.
		 */
		int d1_count = 0;

		String tempParams;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			day_progressDialog = new ProgressDialog(PassResultActivity.this);
			day_progressDialog.setMessage("Loading..result");
			day_progressDialog.setCancelable(false);
			day_progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				json = fetchJson(params[0]);

				if (json != null) {
					Log.d("got json", "yes");
					return json;
				} else {
					Log.d("got json", "no");
				}

			} catch (ClientProtocolException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (StringIndexOutOfBoundsException e1) {
				e1.printStackTrace();
			}

			return null;
		}

		protected void onProgressUpdate(Void... values) {
			Log.d("Dev", "Im in onProgressUpdate()");
		}

		@Override
		protected void onPostExecute(JSONObject result) {

			if (result != null) {

				// Walks all 13 response keys; a key missing from the response leaves that game's
				// cache from earlier loads unchanged.
				for (int i = 0; i < countries.length; i++) {

					if (result.has(countries[i])) {

						Log.d("1", "1");
						Log.d("country", i + "");

						try {
							cateJson = result.getJSONObject(countries[i]);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// damacai 6d
						if (i == 12) {

							Log.d("i am in 13", "i am in 13");

							for (int j = 0; j < damacai6d_prizeNum; j++) {

								if (cateJson.has(damacai6d_prize[j])) {

									try {

										json_damacai6d[j] = cateJson
												.getString(damacai6d_prize[j]);

									} catch (JSONException e) {
										e.printStackTrace();
									}

								} else {

									json_damacai6d[j] = " ";
								}

							}

							// toto
						} else if (i >= 7) {
							// 5d: three prizes of five digits each, then draw info
							if (i == 7) {

								// 5D: three nested prize objects pz01..pz03 with five digits
								// d1..d5 each, stored consecutively: pz01 in columns 0-4, pz02 in
								// 5-9, pz03 in 10-14. A missing prize fills its five columns with
								// spaces.
								for (int j = 0; j < 3; j++) {
									Log.d("22", "22");

									if (cateJson.has(prize[j])) {
										Log.d("33", "33");

										try {
											Log.d("44", "44");
											prizeJson = cateJson
													.getJSONObject(prize[j]);
										} catch (JSONException e) {
											e.printStackTrace();
										}

										// num and d1_count advance together, so the loop runs
										// exactly five times per prize.
										for (int num = d1_count, j_prize = 0; num < d1_count
												+ toto_prizeNum / 2
												&& j_prize < toto_prizeNum / 2; j_prize++) {

											Log.d("55", "55");

											Log.d("lastlast",
													prizeJson.toString());

											if (prizeJson
													.has(toto_prize[j_prize])) {

												try {
													Log.d("66", "66");
													json_toto[i - 7][num] = prizeJson
															.getString(toto_prize[j_prize]);

												} catch (JSONException e) {
													e.printStackTrace();
												}

											} else {
												json_toto[i - 7][num] = " ";

											}

											num++;
											d1_count++;

										}

									} else {
										int start = d1_count;
										for (int num = start; num < start
												+ toto_prizeNum / 2; num++) {
											json_toto[i - 7][num] = " ";
											d1_count++;
										}

									}

								}

								// Columns 15-17 take toto_prize[7..9], the draw id, date and
								// weekday (j - 8 maps 15 to 7).
								for (int j = 15; j < 18; j++) {
									try {
										json_toto[i - 7][j] = cateJson
												.getString(toto_prize[j - 8]);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								for (int u = 0; u < 18; u++) {
									Log.d("testjson_pass",
											json_toto[i - 7][u]);
								}

								// 6d
							} else if (i == 8) {
								Log.d("in 8", "in 8");
								// 6D: digits d1..d6 of the single pz01 object go to columns 0-5.
								if (cateJson.has(prize[0])) {
									try {
										prizeJson = cateJson
												.getJSONObject(prize[0]);
									} catch (JSONException e) {
										e.printStackTrace();
									}

									for (int j = 0; j < 6; j++) {

										Log.d("lastlast",
												prizeJson.toString());
										try {
										
											Log.d("66", "66");
											json_toto[i - 7][j] = prizeJson
													.getString(toto_prize[j]);

										} catch (JSONException e) {
											e.printStackTrace();
										}

									}

								} else {
									for (int j = 0; j < 6; j++) {
										json_toto[i - 7][j] = " ";
									}

								}

								// Columns 6-8 take toto_prize[7..9] (j + 1 maps 6 to 7).
								for (int j = 6; j < 9; j++) {
									try {
										json_toto[i - 7][j] = cateJson
												.getString(toto_prize[j + 1]);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								for (int u = 0; u < 9; u++) {
									Log.d("testjson-8_pass",
											json_toto[i - 7][u]);
								}

							} else if (i > 8) {
								// jackpot: d1..d7, then drawid, drawdate, weekday

								if (cateJson.has(toto_prize[0])) {

									// Jackpot games keep their numbers directly in the game
									// object, not in a nested prize; row i - 9 maps tot652,
									// tot655, tot658 to rows 0-2.
									for (int j = 0; j < toto_prizeNum - 3; j++) {

										if (cateJson.has(toto_prize[j])) {
											try {
												json_toto_jackpot[i - 9][j] = cateJson
														.getString(toto_prize[j]);

											} catch (JSONException e) {
												e.printStackTrace();
											}

										} else {
											json_toto_jackpot[i - 9][j] = " ";

										}

									}

									try {
										// Column 7 takes drawid only when d1 is present; otherwise
										// the else branch blanks columns 0-7.
										json_toto_jackpot[i - 9][(toto_prizeNum - 3)] = cateJson
												.getString(toto_prize[(toto_prizeNum - 3)]);
									} catch (JSONException e) {
										e.printStackTrace();
									}

								} else {
									for (int nodata = 0; nodata < toto_prizeNum - 2; nodata++) {
										json_toto_jackpot[i - 9][nodata] = " ";
									}
								}

								// Columns 8 and 9 (drawdate, weekday) are read in both cases.
								for (int x = (toto_prizeNum - 2); x < toto_prizeNum; x++) {
									try {
										json_toto_jackpot[i - 9][x] = cateJson
												.getString(toto_prize[x]);

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								for (int testcount = 0; testcount < toto_prizeNum; testcount++) {

									Log.d("json_toto_jackpot_pass",
											json_toto_jackpot[i - 9][testcount]);

								}
							} else {
								for (int j = 0; j < mainResultTvNum; j++) {
									json_temp[i][j] = "";
								}
								json_temp[i][mainResultTvNum] = "";
								for (int k = 0, j = mainResultTvNum + 1; k < 2
										& j < prizeNum; k++, j++) {
									drawInfo[k] = json_temp[i][j];
								}
							}

							// 4D
						} else {

							// 4D: all 26 prize keys, draw information included, land in this
							// game's json_temp row.
							for (int j = 0; j < prizeNum; j++) {

								if (cateJson.has(prize[j])) {
									try {
										json_temp[i][j] = cateJson
												.getString(prize[j]);

									} catch (JSONException e) {
										e.printStackTrace();
									}

								} else {
									json_temp[i][j] = " ";
								}

							}

						}

						Log.d("change item now", "yes");

						// Redraws after each game parsed, always for the game currently selected,
						// so the screen is redrawn once per game present and the final redraw uses
						// every cache filled by this response.
						int index = cateFinder(category);
						itemChanger(index);

					}

				}

			} else {
				// null means the request failed; an alert is shown and the cached results stay on
				// screen.
				showAlertBox("No data from server. Please Try again later");
			}

			// Dismissed on every outcome, after all redraws.
			day_progressDialog.dismiss();

		}
	}

	@Override
	public void onBackPressed() {
		// Back navigation is handled by the hosting parent activity.
		this.getParent().onBackPressed();
	}

}
