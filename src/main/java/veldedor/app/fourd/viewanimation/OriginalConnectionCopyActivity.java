/*
 * Fetches one fixed analysis query at startup and keeps the parsed reply in the json field.
 * onCreate starts Read only when the active network exists, is available and is connected; Read
 * calls fetchJson off the UI thread, which accepts a 200 reply only when its body, minus the first
 * character, contains pz01. No layout is set and nothing is displayed, so the outcome shows only
 * in the log.
 */
package veldedor.app.fourd.viewanimation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OriginalConnectionCopyActivity extends Activity {

	HttpClient client;
	JSONObject json;

	ConnectivityManager connectivityManager;
	NetworkInfo activeNetworkInfo;
	Button mix;

	private String md5Checksum, data;
	private String[] countries = { "m", "p", "t", "r", "s", "n", "s4d" };

	/**
	 * Fixed query used by every fetchJson call; nothing in this class changes it.
	 */
	String URL = "http://api.numbers.example/json/Mv4dJson.php?m=analysis&c=list_analysis&number=9943&group=N&appid=100&phoneid=123456789";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The client must exist before Read starts, since fetchJson uses it on the background
		// thread.
		client = new DefaultHttpClient();
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (connectivityManager.getActiveNetworkInfo() != null) {
			if (connectivityManager.getActiveNetworkInfo().isAvailable()) {
				if (connectivityManager.getActiveNetworkInfo().isConnected()) {
					new Read().execute();
				}
			}
		}

	}

	public JSONObject fetchJson() throws ClientProtocolException, IOException,
			JSONException {
		JSONObject object = null;

		Log.d("url", URL);
		HttpGet get = new HttpGet(URL);
		HttpResponse r = client.execute(get);
		int status = r.getStatusLine().getStatusCode();
		if (status == 200) {
			HttpEntity e = r.getEntity();
			data = EntityUtils.toString(e);
			// Skip the first character of the response body
			data = data.substring(1);
			Log.d("data", data.toString());
			Log.d("data1", data.charAt(0) + "");
			// A body shorter than two characters once the first is dropped makes charAt throw
			// StringIndexOutOfBoundsException, which Read catches and turns into a null result.
			Log.d("data1", data.charAt(1) + "");
			// Only bodies containing pz01 are parsed; any other 200 reply, like any other status,
			// returns null.
			if (data.contains("pz01")) {
				Log.d("got pz01", "yyes");
				object = new JSONObject(data);
				// After parsing, data is replaced by the 32-character hex MD5 of the body, also
				// kept in md5Checksum; a byte such as 5 is padded to 05.
				byte[] defaultBytes = data.getBytes();
				try {
					// MD5 hex digest of the response body
					MessageDigest algorithm = MessageDigest.getInstance("MD5");
					algorithm.reset();
					algorithm.update(defaultBytes);
					byte messageDigest[] = algorithm.digest();

					StringBuffer hexString = new StringBuffer();
					for (int i = 0; i < messageDigest.length; i++) {
						String h = Integer.toHexString(0xFF & messageDigest[i]);
						while (h.length() < 2)
							h = "0" + h;
						hexString.append(h);
					}
					md5Checksum = hexString.toString();

					Log.d("md5-m4d", "sessionid  md5 version is "
							+ hexString.toString() + " --end");
					data = "" + hexString;

				} catch (NoSuchAlgorithmException nsae) {
					nsae.printStackTrace();
				}
			} else {
				Log.d("got pz01", "no");
				object = null;
			}
		}
		return object;
	}

	public class Read extends AsyncTask<String, Integer, JSONObject> {

		JSONObject last, lastlast;
		Bundle bundle = new Bundle();
		int d1_count = 0;
		ProgressDialog common_progressDialog;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected JSONObject doInBackground(String... params) {

			JSONObject result = null;
			try {

				// Every exception fetchJson or its string handling can raise is caught here, so
				// the task returns null rather than failing.
				json = fetchJson();
				if (json != null) {
					Log.d("got json", "yes");
					result = json;
				} else {
					Log.d("got json", "no");
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}

			return result;
		}

		protected void onProgressUpdate(Void... v) {

		}

		@Override
		protected void onPostExecute(JSONObject result) {
			Log.d("check ", "4");
			// A null result, from a failed request or a body without pz01, ends the task with only
			// the log line above.
			if (result != null) {

				for (int i = 0; i < result.length(); i++) {
				}
			}

		}
	}
}
