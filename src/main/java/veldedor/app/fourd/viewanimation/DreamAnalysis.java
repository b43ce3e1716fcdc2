/*
 * Searches a remote service by dream text or by number and shows the matches as a list of images
 * with text. A button click writes the query into the URL field and starts ReadNumber, whose
 * background step calls fetchJson, clears old results with reset, then fills four parallel lists
 * per numbered entry, downloading each image through getRemoteImage, DownloadImage and
 * OpenHttpConnection. onPostExecute joins the lists into row strings and arrays for
 * BindDataAdapter. The lists are written only in the background step and read after it finishes,
 * and dialogs, toasts and the adapter use the hosting parent activity as context.
 */
package veldedor.app.fourd.viewanimation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import veldedor.app.fourd.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DreamAnalysis extends Activity {
	HttpClient client;
	JSONObject json;
	EditText number_tv, dream_tv;
	Button dreamSearchBtn, numberSearchBtn;
	ConnectivityManager connectivityManager;
	NetworkInfo activeNetworkInfo;

	private String md5Checksum, data;
	private String[] countries = { "m", "p", "t", "r", "s", "n", "s4d" };
	/**
	 * Keys read from each result entry: index 0 is the image URL downloaded over HTTP, and 1 to 3
	 * are the texts joined into each row.
	 */
	private String[] pickItem = { "purl", "number", "meaning_en", "meaning_cn" };

	/**
	 * Query read by fetchJson; each search button replaces it before starting ReadNumber.
	 */
	String URL = "http://api.numbers.example/json/Mv4dJson.php?m=dream&c=search_dream&number=0001&appid=100&phoneid=123456789";

	/**
	 * Parallel per-entry lists: index i of each refers to the same result entry, which
	 * BindDataAdapter relies on when it pairs remoteImage[i] with listItems[i].
	 */
	private ArrayList<String> purl_arraylist, number_arraylist,
			meaningen_arraylist, meaningcn_arraylist, total_arraylist;
	private ArrayList<Bitmap> remoteImage_arraylist;
	private ListView m_listview;
	/**
	 * Arrays handed to the adapter; rebuilt after every fetch that returns JSON and set to null by
	 * reset.
	 */
	String[] listItems;
	Bitmap[] remoteImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dream);

		purl_arraylist = new ArrayList<String>();
		remoteImage_arraylist = new ArrayList<Bitmap>();
		number_arraylist = new ArrayList<String>();
		meaningen_arraylist = new ArrayList<String>();
		meaningcn_arraylist = new ArrayList<String>();
		total_arraylist = new ArrayList<String>();

		dream_tv = (EditText) findViewById(R.id.dreamEditText);
		number_tv = (EditText) findViewById(R.id.numberEditText);
		dreamSearchBtn = (Button) findViewById(R.id.dreamSearch);
		numberSearchBtn = (Button) findViewById(R.id.numberSearch);

		// Listeners are attached only after the buttons and edit texts are looked up, since the
		// handlers read both.
		allBtnListener();

		m_listview = (ListView) findViewById(R.id.id_list_view);
		// One client is reused by every fetchJson call on this screen.
		client = new DefaultHttpClient();

	}

	/**
	 * Both handlers follow the same rule: empty input shows a toast; otherwise the query is sent
	 * only when the active network exists, is available and is connected, and the soft keyboard is
	 * hidden either way.
	 */
	public void allBtnListener() {
		dreamSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				if (!dream_tv.getText().toString().equals("")) {

					if (connectivityManager.getActiveNetworkInfo() != null) {
						if (connectivityManager.getActiveNetworkInfo()
								.isAvailable()) {
							if (connectivityManager.getActiveNetworkInfo()
									.isConnected()) {

								// The trimmed text is percent-encoded, so a search for flying fish
								// is sent as text=flying%20fish.
								URL = "http://api.numbers.example/json/Mv4dJson.php?m=dream&c=search_dream&text="
										+ Uri.encode(dream_tv.getText().toString().trim())
										+ "&appid=100&phoneid=123456789";
								new ReadNumber().execute();
							}
						}
					}
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

				} else {
					Toast.makeText(getParent(), "Fill Text Properly!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		numberSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				if (!number_tv.getText().toString().equals("")) {

					if (connectivityManager.getActiveNetworkInfo() != null) {
						if (connectivityManager.getActiveNetworkInfo()
								.isAvailable()) {
							if (connectivityManager.getActiveNetworkInfo()
									.isConnected()) {

								// Same query form as the dream search but with the number
								// parameter, so 0001 is sent as number=0001.
								URL = "http://api.numbers.example/json/Mv4dJson.php?m=dream&c=search_dream&number="
										+ Uri.encode(number_tv.getText().toString().trim())
										+ "&appid=100&phoneid=123456789";
								new ReadNumber().execute();
							}
						}
					}
					// Unlike the dream handler, this one takes the input service and the focused
					// view from the parent activity.
					InputMethodManager inputManager = (InputMethodManager) getParent()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager
							.hideSoftInputFromWindow(
									getParent().getCurrentFocus()
											.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);

				} else {
					Toast.makeText(getParent(), "Fill Text Properly!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Empties all result lists and arrays; called from the background task only after a fetch
	 * returns JSON, so a failed search leaves the previous results in place.
	 */
	public void reset() {
		purl_arraylist.clear();
		number_arraylist.clear();
		meaningen_arraylist.clear();
		meaningcn_arraylist.clear();
		remoteImage_arraylist.clear();
		total_arraylist.clear();
		listItems = null;
		remoteImage = null;
	}

	/**
	 * Sends a GET to URL and returns the body as JSON only when the status is 200 and the body
	 * contains "number" or is {} (no match); otherwise it returns null.
	 */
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
			// A body of fewer than two characters once the first is dropped makes charAt throw
			// StringIndexOutOfBoundsException, which ReadNumber catches, ending with no result.
			Log.d("data1", data.charAt(0) + "");
			Log.d("data1", data.charAt(1) + "");
			// Any body containing the text "number" passes, even if it is not the expected result
			// object; {} is a search without matches.
			if (data.contains("number") || data.equals("{}")) {
				Log.d("got pz01", "yyes");
				object = new JSONObject(data);
				// The digest is taken after parsing; it overwrites data with the hex string and
				// stores it in md5Checksum, leaving the returned object unchanged.
				byte[] defaultBytes = data.getBytes();
				try {
					// MD5 hex digest of the response body
					MessageDigest algorithm = MessageDigest.getInstance("MD5");
					algorithm.reset();
					algorithm.update(defaultBytes);
					byte messageDigest[] = algorithm.digest();

					StringBuffer hexString = new StringBuffer();
					for (int i = 0; i < messageDigest.length; i++) {
						// Masking with 0xFF keeps each byte non-negative and padding keeps two
						// digits, so -1 becomes ff and 10 becomes 0a, giving 32 characters for the
						// 16-byte digest.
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
		// Null is also returned for any status other than 200.
		return object;
	}

	/**
	 * Runs one search: shows a non-cancelable dialog, fetches and parses off the UI thread, then
	 * binds the list and closes the dialog.
	 */
	public class ReadNumber extends AsyncTask<String, Integer, JSONObject> {

		ProgressDialog common_progressDialog;
		JSONObject dreamJson, lastlast;
		Bundle bundle = new Bundle();
		int d1_count = 0;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			// The dialog is attached to the parent activity and stays up until onPostExecute,
			// which runs whether or not the search succeeded.
			common_progressDialog = new ProgressDialog(getParent());
			common_progressDialog.setMessage("Loading..live result");
			common_progressDialog.setCancelable(false);
			common_progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... params) {

			JSONObject result = null;
			try {

				// fetchJson stores into the shared json field; its exceptions are caught below so
				// the task returns null on any failure instead of ending abnormally.
				json = fetchJson();
				if (json != null) {
					reset();
					Log.d("got json", "yes");
					if (json != null) {
						// Entries are keyed 1, 2 and so on; with length n the loop reads keys 1 to
						// n, so an object with keys 1 and 2 yields two rows, and {} yields none,
						// which later empties the list.
						for (int i = 0; i < json.length(); i++) {
							Log.d("in bd for ", "in bd for");
							try {
								// A missing key is skipped, so no entry is added twice.
								dreamJson = json.getJSONObject(Integer
										.toString(i + 1));
							} catch (JSONException e) {
								e.printStackTrace();
								continue;
							}

							try {
								Log.d("check last ing",
										dreamJson.getString(pickItem[0]));

								// The image URL is read first with getString, so an entry without
								// purl adds nothing to any list; the texts use optString, which
								// gives an empty string instead of throwing, keeping all four
								// lists the same length. Each image download blocks this thread,
								// and a null bitmap is still added.
								remoteImage_arraylist.add(getRemoteImage(dreamJson
										.getString(pickItem[0])));
								Log.d("in here", "in here");
								number_arraylist.add(dreamJson
										.optString(pickItem[1]));
								meaningen_arraylist.add(dreamJson
										.optString(pickItem[2]));
								meaningcn_arraylist.add(dreamJson
										.optString(pickItem[3]));
								Log.d("end of in here", "end of in here");

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}

					// A parsed object is returned even when it has no entries, so the adapter is
					// replaced with an empty one.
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
			// A null result leaves the current adapter and rows untouched.
			if (result != null) {
				for (int i = 0; i < number_arraylist.size(); i++) {
					Log.d("in here11", "in here1");
					// Each row is the number, English meaning and meaning_cn joined by spaces, so
					// number 0001 with meaning_en snake gives 0001 snake followed by meaning_cn.
					total_arraylist.add(number_arraylist.get(i) + " "
							+ meaningen_arraylist.get(i) + " "
							+ meaningcn_arraylist.get(i));
				}
				remoteImage = remoteImage_arraylist
						.toArray(new Bitmap[remoteImage_arraylist.size()]);
				listItems = total_arraylist
						.toArray(new String[total_arraylist.size()]);

				ListView lv = (ListView) findViewById(R.id.id_list_view);
				lv.setAdapter(new BindDataAdapter(getParent(), remoteImage,
						listItems));

			}
			// Runs after both success and failure, so the non-cancelable dialog is closed either
			// way.
			common_progressDialog.dismiss();
			common_progressDialog.hide();
		}
	}

	/**
	 * Adapts the parallel image and text arrays to rows of the dream_list layout; both arrays must
	 * have the same length, since the row count comes from the image array alone.
	 */
	public class BindDataAdapter extends BaseAdapter {

		Bitmap imgArray[];
		String titleA[];

		LayoutInflater mLayoutInflater;
		Activity mLocal;

		public BindDataAdapter(Activity activity, Bitmap image[], String title[]) {
			mLocal = activity;
			imgArray = image;
			titleA = title;

			mLayoutInflater = (LayoutInflater) activity
					.getSystemService(LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			return imgArray.length;
		}

		/**
		 * Rows are looked up by position only, so no item object or distinct id is provided.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			Holder holder;
			// A recycled row keeps its Holder in its tag, so the two findViewById lookups happen
			// only when a row is first inflated.
			if (convertView == null) {

				convertView = mLayoutInflater.inflate(R.layout.dream_list, null);
				holder = new Holder();
				holder.image = (ImageView) convertView.findViewById(R.id.flag);
				holder.textView = (TextView) convertView.findViewById(R.id.txt);
				convertView.setTag(holder);

			} else {
				holder = (Holder) convertView.getTag();
			}

			// A null bitmap from a failed download leaves the image view empty.
			holder.image.setImageBitmap(imgArray[position]);
			holder.textView.setText(titleA[position]);

			return convertView;
		}

		private class Holder {
			ImageView image;
			TextView textView;
		}
	}

	/**
	 * Returns the response stream only for a 200 reply after following redirects; any other code
	 * or an exception while connecting yields null, and a non-HTTP URL throws IOException.
	 */
	private InputStream OpenHttpConnection(String urlString) throws IOException {
		InputStream in = null;
		int response = -1;

		URL url = new URL(urlString);
		URLConnection conn = url.openConnection();

		if (!(conn instanceof HttpURLConnection))
			throw new IOException("Not an HTTP connection");

		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			httpConn.setAllowUserInteraction(false);
			httpConn.setInstanceFollowRedirects(true);
			conn.setDoOutput(false);
			httpConn.setRequestMethod("GET");
			httpConn.connect();
			response = httpConn.getResponseCode();
			Log.d("a choice", response + "");
			if (response == HttpURLConnection.HTTP_OK) {
				in = httpConn.getInputStream();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Log.d("b choice", response + "");
		return in;
	}

	private Bitmap getRemoteImage(final String url) {
		Bitmap temp;

		temp = DownloadImage(url);

		Log.d("i am here", "i am here");

		return temp;
	}

	/**
	 * Downloads and decodes one image synchronously, so it has to run off the UI thread, as it
	 * does from doInBackground; an IOException leaves the result null.
	 */
	private Bitmap DownloadImage(String URL) {
		Log.d("bitmap", URL);
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = OpenHttpConnection(URL);
			bitmap = BitmapFactory.decodeStream(in);
			Log.d("bitmapGet", bitmap + "");
			if (in != null) {
				in.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return bitmap;
	}

}
