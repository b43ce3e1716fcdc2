/*
 * Shows whether this phone's entries have won and what its credit balance is. When the network is
 * connected, onCreate starts two background tasks on one shared HttpClient. Redeem4d_n_ReadBalance
 * calls the redeem URL, then fetches the credit reply and puts its balance into balance_tv.
 * checkWinLoseThread fetches the winning records, then plays a win or lose sound and shows a win
 * image on a win. The progress dialog opened by the first task closes only after both tasks have
 * raised connection_finish_count to 2; the URL and data fields are overwritten by each request in
 * turn.
 */
package veldedor.app.fourd.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import veldedor.app.fourd.R;
import veldedor.app.fourd.TabGroupActivity;
import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DidIWin extends Activity {
	private TextView jackpot_first;
	private TextView jackpot_first_source;
	private TextView jackpot_second;
	private TextView jackpot_second_source;
	private TextView jackpot_third;
	private TextView jackpot_third_source;
	private TextView scratch_first;
	private TextView scratch_first_source;
	private TextView scratch_ticket_number;
	private TextView scratch_second;
	private TextView scratch_second_source;
	private TextView scratch_third;
	private TextView scratch_third_source;

	private TextView balance_tv;
	EditText dream_tv;
	EditText number_tv;
	Bitmap[] remoteImage;

	ProgressDialog common_progressDialog;
	HttpClient client;
	private String data;
	private String md5Checksum;
	private String old_balance;
	private final String[] redeem_items = { "total_won", "new_balance", "old_balance" };
	private String source = "SG";

	private int redeem_total_won;
	private int redeem_new_balance;
	/**
	 * The initial value is replaced in onCreate before any request when the device is connected;
	 * both tasks then rewrite this shared field before each call.
	 */
	String URL = "http://api.lottery-draws.example/json/Mv4dJson.php?m=dream&c=search_dream&number=0001";

	ImageButton share_result;
	ImageButton record;
	ImageButton my4dbankBtn;
	JSONObject json;
	String phoneId;
	String appId;

	private static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
	private static final String FACEBOOK_PERMISSION = "publish_stream";
	private static final String MSG = "LOTTERY-DRAWS.example: Get your 4D scratching tickets today and make your result reading more fun!"
			+ "Search MY$d PRO Play Store & grab it FREE";
	private final Handler mFacebookHandler = new Handler();

	final Runnable mUpdateFacebookNotification = new Runnable() {
		public void run() {
			Toast.makeText(getBaseContext(), "Facebook updated !", Toast.LENGTH_LONG).show();
		}
	};
	TabGroupActivity parentActivity;
	private static final String TAG = "FacebookSample";
	NetworkInfo activeNetworkInfo;
	ConnectivityManager connectivityManager;
	AlertDialog myAlertDialog;
	AlertDialog.Builder builder;

	/**
	 * Each task adds one in its onPostExecute, which runs on the UI thread, so a value of 2 means
	 * both replies, or failures, have been handled.
	 */
	int connection_finish_count = 0;
	String[] listItems;
	MediaPlayer mp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.did_i_win);

		// getParent is used because this activity is hosted inside a TabGroupActivity; the cast
		// below fails with ClassCastException if the parent is any other type.
		phoneId = CONSTANT.getPhoneId(getParent());
		appId = CONSTANT.getAppId();
		Log.d("abc", "abc");
		parentActivity = (TabGroupActivity) this.getParent();

		share_result = (ImageButton) findViewById(R.id.share_result);
		record = (ImageButton) findViewById(R.id.record);
		my4dbankBtn = (ImageButton) findViewById(R.id.my4dbank);
		balance_tv = (TextView) findViewById(R.id.balance);

		allBtnListener();
		client = new DefaultHttpClient();
		connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// The check below queries the manager again instead of using this stored value.
		activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// make sure we have connectivity
		if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected()) {
			// The redeem task is started first because execute runs its onPreExecute at once on
			// the UI thread, so common_progressDialog exists before either task can reach its
			// dismiss code. Without a connection neither task runs, so no dialog, balance or sound
			// appears.
			URL = "http://api.lottery-draws.example/json/Mv4dJson.php?m=virtual&c=redeem&phoneid=" + phoneId;
			new Redeem4d_n_ReadBalance().execute(URL);
			new checkWinLoseThread().execute();
		}
	}

	@Override
	protected void onDestroy() {
		// mp stays null unless checkWinLoseThread finished and created a player.
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}

	/**
	 * share_result gets an empty listener; the other two buttons open a child activity inside the
	 * parent tab group under the given id string.
	 */
	public void allBtnListener() {
		share_result.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DidIWin.this.getParent(), Records.class);
				parentActivity.startChildActivity("Records", i);
			}
		});

		my4dbankBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(DidIWin.this.getParent(), My4DBank.class);
				parentActivity.startChildActivity("My4DBank", i);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The dialog cannot be cancelled, so the user must press ok, which only dismisses it; the
	 * builder field must be set before this is called.
	 */
	public void showAlertBox(String alertMessage) {
		builder.setMessage(alertMessage);
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setCancelable(false);
		myAlertDialog = builder.create();
		myAlertDialog.show();
	}

	/**
	 * Shows the blocking progress dialog, performs the redeem call, then returns the credit reply
	 * for display.
	 */
	public class Redeem4d_n_ReadBalance extends AsyncTask<String, Integer, JSONObject> {
		Bundle bundle = new Bundle();
		int d1_count = 0;
		JSONObject lastlast;
		JSONObject last;
		JSONObject redeem;
		JSONObject getCreditCOnnetion;
		JSONObject winLoseChecking;

		// Runs in UI before background thread is called
		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			// The dialog is attached to the parent, since this activity is embedded in a tab
			// group.
			common_progressDialog = new ProgressDialog(getParent());
			common_progressDialog.setMessage("Loading...");
			common_progressDialog.setCancelable(false);
			common_progressDialog.show();
		}

		// Redeems, then reads the current credit balance
		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject object = null;
			try {
				// The redeem reply is kept only in this field; just the second, credit, reply is
				// passed to onPostExecute.
				redeem = redeemConnection(params[0]);
				URL = "http://api.lottery-draws.example/json/Mv4dJson.php?m=credit&c=get_credit&phoneid=" + phoneId + "&appid=" + appId;
				json = redeemConnection(URL);
				if (json != null) {
					Log.d("got json", "yes");
					object = json;
				} else {
					Log.d("got json", "no");
				}

			} catch (ClientProtocolException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}

			return object;
		}

		protected void onProgressUpdate(Void... progress) {
		}

		// This is called when doInBackground() is finished
		@Override
		protected void onPostExecute(JSONObject result) {
			if (result != null) {
				try {
					// The reply was only checked to contain the text balance somewhere; if there
					// is no such key, the JSONException is caught and the previous balance text
					// stays.
					balance_tv.setText(result.getString("balance"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(getParent(), "No data from server. Please Try again later", Toast.LENGTH_SHORT).show();
			}

			connection_finish_count++;
			if (connection_finish_count >= 2) {
				common_progressDialog.dismiss();
				common_progressDialog.hide();
			}
		}
	}

	/**
	 * Returns null when the status is not 200 or when the body contains no record; otherwise it
	 * parses the body after dropping its first character.
	 */
	public JSONObject winLoseConnection(String url_to) throws ClientProtocolException, IOException, JSONException {
		JSONObject object = null;
		Log.d("url", url_to);

		HttpGet get = new HttpGet(url_to);
		HttpResponse r = client.execute(get);
		if (r.getStatusLine().getStatusCode() == 200) {
			HttpEntity e = r.getEntity();
			data = EntityUtils.toString(e);
			// A body of one character becomes empty here and charAt(0) below throws
			// StringIndexOutOfBoundsException, which the calling tasks catch.
			data = data.substring(1);
			Log.d("data", data.toString());
			Log.d("data1", "" + data.charAt(0));
			Log.d("data1", "" + data.charAt(1));

			if (!data.contains("no record")) {
				Log.d("got pz01", "yyes");
				object = new JSONObject(data);
			} else {
				Log.d("got pz01", "no");
			}
		}

		return object;
	}

	/**
	 * Same request and trimming as winLoseConnection, but a reply is parsed only if it contains
	 * balance; it also stores the body's MD5 as lowercase hex in md5Checksum and data.
	 */
	public JSONObject redeemConnection(String url_to) throws ClientProtocolException, IOException, JSONException {
		JSONObject object = null;
		Log.d("url", url_to);

		HttpGet get = new HttpGet(url_to);
		HttpResponse r = client.execute(get);
		if (r.getStatusLine().getStatusCode() == 200) {
			HttpEntity e = r.getEntity();
			data = EntityUtils.toString(e);
			data = data.substring(1);
			Log.d("data", data.toString());
			Log.d("data1", "" + data.charAt(0));
			Log.d("data1", "" + data.charAt(1));

			if (data.contains("balance")) {
				Log.d("got pz01", "yyes");
				object = new JSONObject(data);

				// MD5 checksum of the response body
				byte[] defaultBytes = data.getBytes();
				try {
					MessageDigest algorithm = MessageDigest.getInstance("MD5");
					algorithm.reset();
					algorithm.update(defaultBytes);
					byte messageDigest[] = algorithm.digest();
					StringBuffer hexString = new StringBuffer();
					// Each byte is masked to 0 to 255 and padded to two hex digits, for example
					// byte 0x0A gives a then 0a, so the 16 digest bytes give 32 characters.
					for (int i = 0; i < messageDigest.length; i++) {
						String h = Integer.toHexString(0xFF & messageDigest[i]);
						while (h.length() < 2)
							h = "0" + h;
						hexString.append(h);
					}
					md5Checksum = hexString.toString();
					Log.d("md5-m4d", "sessionid " + " md5 version is " + hexString.toString() + " --end");
					data = "" + hexString;

				} catch (NoSuchAlgorithmException nsae) {
					nsae.printStackTrace();
				}

			} else {
				Log.d("got pz01", "no");
			}
		}

		return object;
	}

	/**
	 * Checks for wins after the redeem task has been started and reports the outcome by sound and
	 * image.
	 */
	public class checkWinLoseThread extends AsyncTask<String, Integer, JSONObject> {
		Bundle bundle = new Bundle();
		int d1_count = 0;
		JSONObject lastlast;
		JSONObject last;
		JSONObject redeem;
		JSONObject getCreditCOnnetion;
		JSONObject winLoseChecking;
		boolean checked;

		// Runs in UI before background thread is called
		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		// Fetches winning records; the result is kept in winLoseChecking, and checked tells a
		// reply from a failure
		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				URL = "http://api.lottery-draws.example/json/Mv4dJson.php?m=virtual&only_win=Y&c=diwin&phoneid=" + phoneId;
				winLoseChecking = winLoseConnection(URL);
				// Reached only when the request did not throw, so a null winLoseChecking after
				// this means a no record reply or a status other than 200.
				checked = true;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}

			// The outcome travels through the checked and winLoseChecking fields instead of the
			// return value.
			return null;
		}

		protected void onProgressUpdate(Void... progress) {
		}

		// This is called when doInBackground() is finished
		@Override
		protected void onPostExecute(JSONObject result) {
			// Three outcomes: the request failed, a record was returned, which counts as a win, or
			// no record came back, which plays the lose sound.
			if (!checked) {
				Toast.makeText(getParent(), "No data from server. Please Try again later", Toast.LENGTH_SHORT).show();
			} else if (winLoseChecking != null) {
				ImageView winLoseImage = (ImageView) findViewById(R.id.win_or_lose);
				// mp is replaced on each run; onDestroy releases only the player it holds at that
				// time.
				mp = MediaPlayer.create(getApplicationContext(), R.raw.win_sound_effect);
				mp.start();
				winLoseImage.setImageResource(R.drawable.youwon_icon_663x395);
			} else {
				mp = MediaPlayer.create(getApplicationContext(), R.raw.lose_sound_effect);
				mp.start();
			}
			// Whichever of the two tasks finishes second closes the dialog.
			connection_finish_count++;
			if (connection_finish_count >= 2) {
				common_progressDialog.dismiss();
				common_progressDialog.hide();
			}
		}
	}
}
