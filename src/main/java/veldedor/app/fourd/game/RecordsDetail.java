/*
 * Loads one bought ticket from the results server and shows it on one of two flipper pages.
 * onCreate reads the ticket id and type from the launching intent and builds a request URL. It
 * starts ReadDetailsRecords only when a connected network exists. The task fetches and parses the
 * JSON off the UI thread through detailsRecordsConnection. Then onPostExecute copies the fields
 * into the array lists and calls assignItem, which writes them into the views and picks logos
 * through the two source chooser methods.
 */
package veldedor.app.fourd.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import veldedor.app.fourd.R;
import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordsDetail extends Activity {
	HttpClient client;
	EditText number_tv, dream_tv;
	AlertDialog.Builder builder;
	String phoneId, appId;
	/**
	 * Default query; onCreate replaces it with the view-ticket request before any task is started.
	 */
	String URL = "http://results.example/json/Mv4dJson.php?m=dream&c=search_dream&number=0001";
	AlertDialog myAlertDialog;
	/**
	 * json holds the last parsed response. ticketRows holds the nested ticket object, which
	 * assignItem(0) iterates again, so its length must match the sizes of the fourds_ lists.
	 */
	JSONObject json,ticketRows;
	NetworkInfo activeNetworkInfo;
	ConnectivityManager connectivityManager;
	private String data, old_balance;
	private int redeem_new_balance, redeem_total_won;

	/**
	 * Lowercase hex MD5 of the response text, set by detailsRecordsConnection after a successful
	 * parse.
	 */
	private String md5Checksum;
	String received_ticket_id, received_ticket_type;

	// variables for 4D
	private ArrayList<String> number4d_arraylist;
	private ArrayList<String> draw_date_arraylist;
	private ArrayList<String> source_arraylist;
	String[] createDateArray;

	// Store 4d details
	private ArrayList<String> fourds_number4d_arraylist;
	private ArrayList<String> fourds_box_rate_arraylist;
	private ArrayList<String> fourds_big_arraylist;
	private ArrayList<String> fourds_small_arraylist;

	private String[] pickItem_4d = { "number4d", "draw_date", "source" };
	private String[] pickItem_4ds = { "source", "draw_date", "wday_name",
			"price", "ticket" };
	private String[] pickItem_4ds_ticket = { "number4d", "box_rate", "big",
			"small" };
	/**
	 * The first four keys of pickItem_4ds are read as strings into pickItem_4ds_item. The key at
	 * this index, "ticket", is read as the nested object of rows, so this count must stay one less
	 * than that array's length.
	 */
	private int pickItem_4ds_count = 4;
	private String[] pickItem_4ds_item = new String[pickItem_4ds_count];
	String[] ticketTypeArray;
	Integer[] ticketTypeShowArray_integer;
	int[] ticketTypeShowArray;
	String[] sourceArray;
	int[] sourceImageShowArray;
	Integer[] sourceImageShowArray_integer;

	// Animation
	ViewFlipper flipper;

	// Declare Ticket Information for TextView
	private TextView ticket_id;
	TextView ticket_4ds_draw_date, ticket_4ds_ticket_id;
	TextView virtual4d_record_create_date, virtual4d_record_wday,
			virtual4d_record_price;
	ImageView virtual4d_record_source;
	/**
	 * Three slots each, so assignItem(1) and fourd_source_chooser need at least three numbered
	 * entries to fill them.
	 */
	ImageView[] ticket_source = new ImageView[3];
	TextView[] ticket_4ds = new TextView[3];
	// Combine all 20 textViews in an array
	TextView[] ticket_abcde_array = new TextView[20];

	// For Redeem
	private final String[] redeem_items = { "total_won", "new_balance",
			"old_balance" };

	// Result Information
	private String source = "SG";
	private TextView jackpot_first, jackpot_second, jackpot_third,
			jackpot_first_source, jackpot_second_source, jackpot_third_source,
			scratch_first, scratch_second, scratch_third,
			scratch_first_source, scratch_second_source, scratch_third_source,
			scratch_ticket_number;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.records_details);

		// Initialize phoneId and appId
		phoneId = CONSTANT.getPhoneId(getParent());
		appId = CONSTANT.getAppId();

		draw_date_arraylist = new ArrayList<String>();
		number4d_arraylist = new ArrayList<String>();
		source_arraylist = new ArrayList<String>();

		// Initiate 4d details in ArrayList
		fourds_number4d_arraylist = new ArrayList<String>();
		fourds_box_rate_arraylist = new ArrayList<String>();
		fourds_big_arraylist = new ArrayList<String>();
		fourds_small_arraylist = new ArrayList<String>();

		ticket_id = (TextView) findViewById(R.id.ticket_id);

		flipper = (ViewFlipper) findViewById(R.id.records_detail_flipper);

		ticket_source[0] = (ImageView) findViewById(R.id.source_first);
		ticket_source[1] = (ImageView) findViewById(R.id.source_second);
		ticket_source[2] = (ImageView) findViewById(R.id.source_third);

		// Set TextViews of Ticket
		ticket_4ds[0] = (TextView) findViewById(R.id.ticket_4ds_first);
		ticket_4ds[1] = (TextView) findViewById(R.id.ticket_4ds_second);
		ticket_4ds[2] = (TextView) findViewById(R.id.ticket_4ds_third);

		ticket_4ds_draw_date = (TextView) findViewById(R.id.ticket_4ds_draw_date);
		ticket_4ds_ticket_id = (TextView) findViewById(R.id.ticket_4ds_ticket_id);

		virtual4d_record_source = (ImageView) findViewById(R.id.virtual4d_record_source);
		virtual4d_record_create_date = (TextView) findViewById(R.id.virtual4d_record_create_date);
		virtual4d_record_wday = (TextView) findViewById(R.id.virtual4d_record_wday);
		virtual4d_record_price = (TextView) findViewById(R.id.price);

		// All TextViews of a, b, c ,d ,e
		ticket_abcde_array[0] = (TextView) findViewById(R.id.a_1);
		// Slots come in groups of four per row a to e, in the number, box rate, big, small order
		// that assignItem(0) writes, so row b starts at index 4.
		ticket_abcde_array[1] = (TextView) findViewById(R.id.a_boxrate);
		ticket_abcde_array[2] = (TextView) findViewById(R.id.a_2);
		ticket_abcde_array[3] = (TextView) findViewById(R.id.a_3);

		ticket_abcde_array[4] = (TextView) findViewById(R.id.b_1);
		ticket_abcde_array[5] = (TextView) findViewById(R.id.b_boxrate);
		ticket_abcde_array[6] = (TextView) findViewById(R.id.b_2);
		ticket_abcde_array[7] = (TextView) findViewById(R.id.b_3);

		ticket_abcde_array[8] = (TextView) findViewById(R.id.c_1);
		ticket_abcde_array[9] = (TextView) findViewById(R.id.c_boxrate);
		ticket_abcde_array[10] = (TextView) findViewById(R.id.c_2);
		ticket_abcde_array[11] = (TextView) findViewById(R.id.c_3);

		ticket_abcde_array[12] = (TextView) findViewById(R.id.d_1);
		ticket_abcde_array[13] = (TextView) findViewById(R.id.d_boxrate);
		ticket_abcde_array[14] = (TextView) findViewById(R.id.d_2);
		ticket_abcde_array[15] = (TextView) findViewById(R.id.d_3);

		ticket_abcde_array[16] = (TextView) findViewById(R.id.e_1);
		ticket_abcde_array[17] = (TextView) findViewById(R.id.e_boxrate);
		ticket_abcde_array[18] = (TextView) findViewById(R.id.e_2);
		ticket_abcde_array[19] = (TextView) findViewById(R.id.e_3);

		client = new DefaultHttpClient();

		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		// With no active network, or one that is not connected, no request is made and every view
		// stays empty.
		if (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected()) {
			Intent intent = this.getIntent();
			received_ticket_id = intent.getStringExtra("id");
			// The "type" extra must be present, since a null value throws on equals below.
			received_ticket_type = intent.getStringExtra("type");

			// Only the type parameter and the flipper page differ between branches; onPostExecute
			// checks received_ticket_type again to choose how to parse the response.
			if (received_ticket_type.equals("4D")) {
				// Show ticket 4D and 4DS in different View
				URL = "http://results.example/json/Mv4dJson.php?m=virtual&c=view_ticket_d&phoneid="
						+ phoneId + "&ticket_id=" + received_ticket_id
						+ "&type=4D&appid=" + appId;
				flipper.setDisplayedChild(0);

				new ReadDetailsRecords().execute(URL);
			} else {
				URL = "http://results.example/json/Mv4dJson.php?m=virtual&c=view_ticket_d&phoneid="
						+ phoneId + "&ticket_id=" + received_ticket_id
						+ "&type=4DS&appid=" + appId;
				flipper.setDisplayedChild(1);

				new ReadDetailsRecords().execute(URL);
			}

		}
	}

	/**
	 * isGetTicket 0 fills the single-ticket page from pickItem_4ds_item and the fourds_ lists; any
	 * other value fills the three-number page from the other lists. It touches views, so it runs
	 * on the UI thread from onPostExecute.
	 */
	public void assignItem(int isGetTicket) {
		int temp = 0;
		if (isGetTicket == 0) {

			fourds_source_chooser(pickItem_4ds_item[0]);
			virtual4d_record_create_date.setText(pickItem_4ds_item[1]);
			// Keeps the first three characters of the weekday name; a value shorter than three
			// characters throws StringIndexOutOfBoundsException.
			pickItem_4ds_item[2] = pickItem_4ds_item[2].substring(0, 3);
			virtual4d_record_wday.setText(pickItem_4ds_item[2]);
			virtual4d_record_price.setText(pickItem_4ds_item[3]);

			// Row j writes slots 4j to 4j+3; for j = 2, temp is 8 and fills c_1, c_boxrate, c_2
			// and c_3. The 20 slots hold at most five rows before the index leaves the array.
			for (int j = 0; j < ticketRows.length(); j++) {
				ticket_abcde_array[temp].setText(fourds_number4d_arraylist
						.get(j));
				ticket_abcde_array[temp + 1]
						.setText(fourds_box_rate_arraylist.get(j));
				ticket_abcde_array[temp + 2]
						.setText(fourds_big_arraylist.get(j));
				ticket_abcde_array[temp + 3].setText(fourds_small_arraylist
						.get(j));

				temp += 4;

			}

		} else {
			int counter = 0;
			// Needs at least three entries in number4d_arraylist and source_arraylist; only the
			// first entry's draw date is shown.
			for (; counter < 3; counter++) {
				ticket_4ds[counter].setText(number4d_arraylist.get(counter));
				fourd_source_chooser(counter);
			}
			ticket_4ds_draw_date.setText(draw_date_arraylist.get(0));
			ticket_4ds_ticket_id.setText(received_ticket_id);

		}
	}

	// 4D Source Chooser
	public String fourd_source_chooser(int source) {

		// The parameter is an index into source_arraylist and ticket_source, not the source field.
		// An unmatched letter leaves the current background, and null is returned in every case.
		if (source_arraylist.get(source).equals("M")) {
			ticket_source[source]
					.setBackgroundResource(R.drawable.magnum_large_85x63);
		} else if (source_arraylist.get(source).equals("P")) {
			ticket_source[source]
					.setBackgroundResource(R.drawable.kuda_large_85x63);
		} else if (source_arraylist.get(source).equals("T")) {
			ticket_source[source]
					.setBackgroundResource(R.drawable.toto_large_85x63);
		} else if (source_arraylist.get(source).equals("B")) {
			ticket_source[source]
					.setBackgroundResource(R.drawable.sabah_large_85x63);
		} else if (source_arraylist.get(source).equals("S")) {
			ticket_source[source]
					.setBackgroundResource(R.drawable.singapore_large_85x63);
		} else if (source_arraylist.get(source).equals("R")) {
			ticket_source[source]
					.setBackgroundResource(R.drawable.sarawak_large_98x83);
		} else if (source_arraylist.get(source).equals("N")) {
			ticket_source[source]
					.setBackgroundResource(R.drawable.sandakan_large_85x63);
		}

		return null;
	}

	// 4DS Source Chooser
	public String fourds_source_chooser(String source) {
		// Same letter mapping as fourd_source_chooser, but with the wide ticket images for the
		// single logo view. Unmatched letters change nothing, and null is returned in every case.
		if (source.equals("M")) {
			virtual4d_record_source
					.setBackgroundResource(R.drawable.ticket_magnum_170x76);
		} else if (source.equals("P")) {
			virtual4d_record_source
					.setBackgroundResource(R.drawable.ticket_kuda_170x76);
		} else if (source.equals("T")) {
			virtual4d_record_source
					.setBackgroundResource(R.drawable.ticket_toto_170x76);
		} else if (source.equals("B")) {
			virtual4d_record_source
					.setBackgroundResource(R.drawable.ticket_sabah_170x76);
		} else if (source.equals("S")) {
			virtual4d_record_source
					.setBackgroundResource(R.drawable.ticket_singapore_170x76);
		} else if (source.equals("R")) {
			virtual4d_record_source
					.setBackgroundResource(R.drawable.ticket_sarawak_170x76);
		} else if (source.equals("N")) {
			virtual4d_record_source
					.setBackgroundResource(R.drawable.ticket_sandakan_170x76);
		}

		return null;
	}

	/**
	 * Runs on the background thread. Returns the parsed object only for an HTTP 200 response whose
	 * text, after its first character, contains "id". Any other status or body gives null.
	 * Network, parse and short-body errors propagate to the caller.
	 */
	public JSONObject detailsRecordsConnection(String url_to)
			throws ClientProtocolException, IOException, JSONException {
		Log.d("url", url_to);
		HttpGet get = new HttpGet(url_to);
		HttpResponse r = client.execute(get);
		int status = r.getStatusLine().getStatusCode();

		if (status == HttpStatus.SC_OK) {
			HttpEntity e = r.getEntity();
			data = EntityUtils.toString(e);
			// Skip the first character of the response before parsing
			data = data.substring(1);
			Log.d("data", data.toString());
			// These reads throw StringIndexOutOfBoundsException when fewer than two characters
			// remain; doInBackground catches it and returns null.
			Log.d("data1", data.charAt(0) + "");
			Log.d("data1", data.charAt(1) + "");
			// A plain substring test: "id" anywhere in the text, even inside a value, lets parsing
			// proceed.
			if (data.contains("id")) {
				Log.d("got pz01", "yyes");
				// create a json from the string
				JSONObject result = new JSONObject(data);

				// The digest covers the same text that was parsed, encoded with the platform
				// default charset.
				byte[] defaultBytes = data.getBytes();
				try {
					MessageDigest algorithm = MessageDigest.getInstance("MD5");
					algorithm.reset();
					algorithm.update(defaultBytes);
					byte messageDigest[] = algorithm.digest();
					StringBuffer hexString = new StringBuffer();
					for (int i = 0; i < messageDigest.length; i++) {
						// Masking with 0xFF maps the signed byte to 0..255, so -1 gives "ff"
						// rather than a sign-extended string. A byte of 10 gives "a", padded to
						// "0a", keeping two characters per byte and 32 for the whole hash.
						String h = Integer.toHexString(0xFF & messageDigest[i]);
						while (h.length() < 2)
							h = "0" + h;
						hexString.append(h);

					}

					md5Checksum = hexString.toString();


					Log.d("md5-m4d", "sessionid  md5 version is "
							+ hexString.toString() + " --end");

					// data now holds the hex digest, so the raw response text is no longer kept
					// after this point.
					data = "" + hexString;

				} catch (NoSuchAlgorithmException nsae) {
					nsae.printStackTrace();
				}

				// Returned even when MD5 is unavailable; in that case md5Checksum keeps its
				// previous value.
				return result;

			} else {

				Log.d("got pz01", "no");

			}

		}
		return null;
	}

	/**
	 * Fetches one URL in the background and parses it into the activity's lists on the UI thread.
	 * Those lists are appended to, not cleared, on each execution.
	 */
	public class ReadDetailsRecords extends
			AsyncTask<String, Integer, JSONObject> {
		ProgressDialog common_progressDialog;
		JSONObject numberJson;
		Bundle bundle = new Bundle();
		int d1_count = 0;
		JSONObject boughtTicket;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Built on the parent activity's context, the same parent used to obtain phoneId.
			common_progressDialog = new ProgressDialog(RecordsDetail.this
					.getParent());
			common_progressDialog.setMessage("Loading..live result");
			common_progressDialog.setCancelable(false);
			common_progressDialog.show();

		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject json_data = null;
			try {
				// The result is also kept in the activity's json field.
				json = detailsRecordsConnection(params[0]);
				if (json != null) {
					Log.d("got json", "yes");
					json_data = json;

				} else {

					Log.d("got json", "no");

				}

			} catch (ClientProtocolException e) {
				// Every failure is only printed; null is returned, and onPostExecute then skips
				// parsing and just closes the dialog.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}

			return json_data;

		}

		protected void onProgressUpdate(Void... values) {

		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (result != null) {
				// Entries are keyed "1" to "n". result.length() counts every key, so any extra
				// top-level key produces a lookup for a missing number.
				if (!received_ticket_type.equals("4D")) {
					// Each entry is parsed on its own: a malformed one is printed and skipped, and
					// assignItem(1) still runs with whatever was added.
					for (int i = 0; i < result.length(); i++) {
						try {
							numberJson = result.getJSONObject(Integer.toString(i + 1));
							number4d_arraylist.add(numberJson
									.getString(pickItem_4d[0]));
							draw_date_arraylist.add(numberJson
									.getString(pickItem_4d[1]));
							source_arraylist.add(numberJson
									.getString(pickItem_4d[2]));
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					assignItem(1);
				} else {
					try {

						// Reads source, draw_date, wday_name and price. A missing key throws and
						// jumps to the catch, so assignItem(0) is not called and the page stays
						// empty.
						for (int i = 0; i < pickItem_4ds_count; i++) {
							pickItem_4ds_item[i] = result
									.getString(pickItem_4ds[i]);
						}

						ticketRows = result
								.getJSONObject(pickItem_4ds[pickItem_4ds_count]);

						// Rows are keyed "1" to "n" like the list entries, and each row adds one
						// value to each of the four lists at the same index.
						for (int j = 0; j < ticketRows.length(); j++) {
							boughtTicket = ticketRows.getJSONObject(Integer
									.toString(j + 1));
							fourds_number4d_arraylist.add(boughtTicket
									.getString(pickItem_4ds_ticket[0]));
							fourds_box_rate_arraylist.add(boughtTicket
									.getString(pickItem_4ds_ticket[1]));
							fourds_big_arraylist.add(boughtTicket
									.getString(pickItem_4ds_ticket[2]));
							fourds_small_arraylist.add(boughtTicket
									.getString(pickItem_4ds_ticket[3]));
						}

						assignItem(0);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			// Always close the non-cancelable dialog, also when loading failed
			common_progressDialog.dismiss();
			common_progressDialog.hide();
		}
	}
}
