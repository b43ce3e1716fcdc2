/*
 * Lets the user enter a number, fetch results as JSON over HTTP and list the entries whose source
 * matches the category button now in the middle slot. Children 2 to 8 of the category layout each
 * get a MyClickListener. Clicking one slides it and the middle button toward each other, then
 * swaps their layout params, images and the selected category. The search button builds URL from
 * the text box and checkbox and starts a Read task, which calls fetchJson on a worker thread and
 * fills the list in onPostExecute. URL, the result lists, curMidCate and catePick are shared, so
 * the category selected when a task finishes decides which rows appear.
 */
package veldedor.app.fourd.viewanimation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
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

public class my4dProAnalysisActivity extends Activity {

	JSONObject json; 
	private String[] categories = { "M", "P", "T", "R", "S", "N", "B"};
	/**
	 * Keys read from each result entry, in the order number, prize name, draw date and weekday;
	 * onPostExecute indexes them 0 to 3.
	 */
	private String[] pickItem = { "number", "prize_name", "drawdate", "wday" };
	/**
	 * Key of the entry field compared with catePick to decide whether that entry is listed.
	 */
	private String json_source_data = "source";
	/**
	 * Category letter of the selected button; it starts as "T", which is cateType[8], matching the
	 * starting value of curMidCate.
	 */
	private String catePick ="T";
	private String data;
	HttpClient client;
	/**
	 * Index in rl of the button now in the middle slot; it carries the scale animation and is the
	 * spot each slide moves toward.
	 */
	private int curMidCate = 8;
	private ArrayList<String> prize_name_arraylist, number_arraylist,
			drawdate_arraylist, wday_arraylist, total_arraylist;
	private ListView m_listview;
	String[] listItems;
	/**
	 * Left and top of the clicked button (x1, y1) and of the middle button (x2, y2), set on each
	 * click and used for the two slide offsets.
	 */
	int x1, y1, x2, y2;

	CheckBox chkBox;
	Button searchBtn;
	EditText tv;
	/**
	 * The search button rebuilds this before starting Read, and fetchJson reads it on the worker
	 * thread.
	 */
	String URL = "http://results.example/json/Mv4dJson.php?m=analysis&c=list_analysis&number=9943&group=N&appid=YOUR_APP_ID&phoneid=123456789";

	ConnectivityManager connectivityManager;
	NetworkInfo activeNetworkInfo;

	RelativeLayout rl;
	TranslateAnimation slide;
	TranslateAnimation slide1;
	
	/**
	 * Each MyClickListener constructor writes its index here, so after cateBtnAnimListener runs it
	 * holds 8.
	 */
	private int clickPosGlobal = 0;
	/**
	 * With animCheckToOne, this lets the two slide listeners do the swap once per click: the first
	 * animation to end sets it to 1, and the second sees 1, swaps, and returns both flags to 0.
	 */
	private int animCheck = 0;
	private int animCheckToOne = 0;
	private String md5Checksum;
	/**
	 * Category letter per child index of rl; indexes 0 and 1 are empty because only children 2 to
	 * 8 get click listeners. For example, clicking child 2 sets catePick to "P".
	 */
	private String[] cateType = { "", "", "P", "M", "B", "R", "N", "S", "T" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analysis);

		// holder array list
		prize_name_arraylist = new ArrayList<String>();
		number_arraylist = new ArrayList<String>();
		drawdate_arraylist = new ArrayList<String>();
		wday_arraylist = new ArrayList<String>();
		total_arraylist = new ArrayList<String>();

		client = new DefaultHttpClient();

		tv = (EditText) findViewById(R.id.text);
		chkBox = (CheckBox) findViewById(R.id.chkBox);
		searchBtn = (Button) findViewById(R.id.search);

		rl = (RelativeLayout) findViewById(R.id.cateLayout);
		Animation scaler_cateBtn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale);

		// Only the starting middle button, child 8, is scaled here; cateBtnAnimListener then wires
		// children 2 to 8.
		rl.getChildAt(curMidCate).startAnimation(scaler_cateBtn);

		// Locate the ListView
		m_listview = (ListView) findViewById(R.id.id_list_view);

		cateBtnAnimListener();

		//go button click listener
		searchBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Checked sends group=Y and unchecked sends group=N; the typed text is escaped
				// with Uri.encode before it goes into the query.
				if (chkBox.isChecked()) {

					URL = "http://results.example/json/Mv4dJson.php?m=analysis&c=list_analysis&number="
							+ Uri.encode(tv.getText().toString()) + "&group=Y&appid=YOUR_APP_ID&phoneid=123456789";

				} else {

					URL = "http://results.example/json/Mv4dJson.php?m=analysis&c=list_analysis&number="
							+ Uri.encode(tv.getText().toString()) + "&group=N&appid=YOUR_APP_ID&phoneid=123456789";

				}
                
				
				// URL is rebuilt even for empty text, but a request is sent only for non-empty
				// input.
				if (!tv.getText().toString().equals(""))
				{
					connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

					activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

					// Read starts only when there is an active network that is both available and
					// connected; otherwise nothing is fetched and no message is shown, though the
					// keyboard is still hidden.
					if ((connectivityManager.getActiveNetworkInfo() != null
							&& connectivityManager.getActiveNetworkInfo()
									.isAvailable() && connectivityManager
							.getActiveNetworkInfo().isConnected())) {
						// thread starts//
						new Read().execute();
	
					}
					
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

					inputManager.hideSoftInputFromWindow(
								getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				}
				
				else{
					Toast.makeText(getParent(), "Fill Text Properly!", Toast.LENGTH_SHORT).show();
				}

			}// onclick
		});

	}// oncreate

	// Custom OnClick Listener
	private class MyClickListener implements OnClickListener {

		private int clickPost;

		/**
		 * The stored index, not the view passed to onClick, picks which child of rl moves.
		 */
		public MyClickListener(int clickPost1) {
			clickPost = clickPost1;
			clickPosGlobal = clickPost1;
		}

		@Override
		public void onClick(View v) {

			Log.d("clickPost,curMid",
					clickPost + " " + curMidCate);

			// Clearing every button first also stops the middle button's scale animation, so
			// clicking the middle button itself only stops that animation.
			clearAllAnimation();

			if (clickPost != curMidCate) {

				x1 = rl.getChildAt(clickPost).getLeft();

				y1 = rl.getChildAt(clickPost).getTop();

				x2 = rl.getChildAt(curMidCate).getLeft();

				y2 = rl.getChildAt(curMidCate).getTop();

				// Each button slides by the gap to the other's corner. Example: if the clicked
				// button is at left 40, top 200 and the middle one is at left 160, top 100, slide
				// moves by (120, -100) and slide1 by (-120, 100).
				slide = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, x2 - x1,
						Animation.ABSOLUTE, 0, Animation.ABSOLUTE, y2 - y1);

				slide1 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, x1 - x2,
						Animation.ABSOLUTE, 0, Animation.ABSOLUTE, y1 - y2);

				slide.setDuration(1000);
				slide.setFillEnabled(true);

				slide1.setDuration(1000);
				slide1.setFillEnabled(true);
				

				rl.getChildAt(clickPost).startAnimation(slide);
				rl.getChildAt(curMidCate).startAnimation(slide1);

				// Both listeners run the same end logic, and only whichever animation ends second
				// performs the swap.
				slide.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
						Log.d("slide start", "slide start");

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						Log.d("curPost", String.valueOf(clickPost));

						Log.d("animCheckb4 slide",
								String.valueOf(animCheck));

						if (animCheck == 1) {

							// Swapping through tempLp puts the clicked button in the middle slot
							// and the old middle button where the clicked one was, the positions
							// the slides were aimed at.
							RelativeLayout.LayoutParams tempLp = (RelativeLayout.LayoutParams) rl
									.getChildAt(curMidCate).getLayoutParams();

							rl.getChildAt(curMidCate).setLayoutParams(
									rl.getChildAt(clickPost)
											.getLayoutParams());
							rl.getChildAt(clickPost).setLayoutParams(tempLp);
							rl.getChildAt(curMidCate).forceLayout();
							rl.getChildAt(clickPost).forceLayout();

							Log.d("slide anim", "slide anim");

							Animation scaler_cateBtn = AnimationUtils.loadAnimation(getBaseContext(),
											R.anim.scale);

							((ImageView) rl.getChildAt(clickPost))
									.setImageResource(cateBtnImageChanger(
											"big", clickPost));
							((ImageView) rl.getChildAt(curMidCate))
									.setImageResource(cateBtnImageChanger(
											"small", curMidCate));

							rl.getChildAt(clickPost).startAnimation(
									scaler_cateBtn);

							// OnClick-Listener again;
							curMidCate = clickPost;

							cateBtnAnimListener();
							Log.d("7top 8top",
									rl.getChildAt(7).getTop() + " " + rl.getChildAt(8).getTop());
							Toast.makeText(my4dProAnalysisActivity.this,
									"in child " + clickPost, Toast.LENGTH_SHORT)
									.show();
							// Setting animCheckToOne to 1 keeps the check below from putting
							// animCheck back to 1 within this same call.
							animCheck = 0;
							animCheckToOne = 1;
							// catePick follows the new middle button; a Read already running
							// filters with whatever value holds when its onPostExecute runs.
							catePick = cateType[clickPost];
							Log.d("animCheck slide",
									String.valueOf(animCheck));
						}

						// Trace for one click: the first end finds animCheck 0 and sets it to 1;
						// the second end swaps and leaves both flags at 0 for the next click.
						if (animCheckToOne == 0)
							animCheck = 1;

						animCheckToOne = 0;
					}
				});

				slide1.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
						Log.d("slide1 start", "slide1 start");
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {

						Log.d("curMid",
								String.valueOf(curMidCate));

						Log.d("animCheckb4 slide1",
								String.valueOf(animCheck));

						// Same swap as in the listener on slide; only the animation that ends
						// second reaches this block.
						if (animCheck == 1) {

							RelativeLayout.LayoutParams tempLp = (RelativeLayout.LayoutParams) rl
									.getChildAt(curMidCate).getLayoutParams();

							rl.getChildAt(curMidCate).setLayoutParams(
									rl.getChildAt(clickPost)
											.getLayoutParams());
							rl.getChildAt(clickPost).setLayoutParams(tempLp);
							rl.getChildAt(curMidCate).forceLayout();
							rl.getChildAt(clickPost).forceLayout();

							Log.d("slide1 anim", "slide1 anim");

							Animation scaler_cateBtn = AnimationUtils.loadAnimation(getBaseContext(),
											R.anim.scale);

							((ImageView) rl.getChildAt(clickPost))
									.setImageResource(cateBtnImageChanger(
											"big", clickPost));
							((ImageView) rl.getChildAt(curMidCate))
									.setImageResource(cateBtnImageChanger(
											"small", curMidCate));

							rl.getChildAt(clickPost).startAnimation(
									scaler_cateBtn);

							// OnClick-Listener again;
							curMidCate = clickPost;

							cateBtnAnimListener();

							Log.d("--7top 8top--",
									rl.getChildAt(7).getTop() + " " + rl.getChildAt(8).getTop());

							Toast.makeText(my4dProAnalysisActivity.this,
									"in child " + clickPost, Toast.LENGTH_SHORT)
									.show();

							animCheck = 0;
							animCheckToOne = 1;
							catePick = cateType[clickPost];

							Log.d("animCheck slide1",
									String.valueOf(animCheck));
						}

						if (animCheckToOne == 0)
							animCheck = 1;

						animCheckToOne = 0;
					}
				});

			}// if condition for the same number

		}

	}// MyClickListener

	// returns the big or small category button image for the given position
	public int cateBtnImageChanger(String bigSmall, int pos) {

		// Stays 0 when pos is outside 2 to 8 or when bigSmall is neither "big" nor "small".
		int image = 0;

		if (bigSmall.equals("big")) {
			switch (pos) {
			case 2:
				image = R.drawable.kuda_large_98x83;
				break;

			case 3:
				image = R.drawable.magnum_large_98x83;
				break;

			case 4:
				image = R.drawable.sabah_large_98x83;
				break;

			case 5:
				image = R.drawable.sarawak_large_98x83;
				break;

			case 6:
				image = R.drawable.sandakan_large_98x83;
				break;

			case 7:
				image = R.drawable.singapore_large_98x83;
				break;

			case 8:
				image = R.drawable.toto_large_98x83;
				break;
			}

		} else if (bigSmall.equals("small")) {
			switch (pos) {
			case 2:
				image = R.drawable.kuda_small_83x60;
				break;

			case 3:
				image = R.drawable.magnum_small_83x60;
				break;

			case 4:
				image = R.drawable.sabah_small_83x60;
				break;

			case 5:
				image = R.drawable.sarawak_small_83x60;
				break;

			case 6:
				image = R.drawable.sandakan_small_83x60;
				break;

			case 7:
				image = R.drawable.singapore_small_83x60;
				break;

			case 8:
				image = R.drawable.toto_small_83x60;
				break;
			}
		}
		return image;
	}

	/**
	 * Gives children 2 to 8 of rl a new MyClickListener for their own index; it runs from onCreate
	 * and again after each swap.
	 */
	public void cateBtnAnimListener() {
		rl.getChildAt(2).setOnClickListener(new MyClickListener(2));
		rl.getChildAt(3).setOnClickListener(new MyClickListener(3));
		rl.getChildAt(4).setOnClickListener(new MyClickListener(4));
		rl.getChildAt(5).setOnClickListener(new MyClickListener(5));
		rl.getChildAt(6).setOnClickListener(new MyClickListener(6));
		rl.getChildAt(7).setOnClickListener(new MyClickListener(7));
		rl.getChildAt(8).setOnClickListener(new MyClickListener(8));
	}// End catebtnanimlistener

	/**
	 * Stops any running animation on children 2 to 8, including the scale on the middle button.
	 */
	public void clearAllAnimation() {

		rl.getChildAt(2).clearAnimation();
		rl.getChildAt(3).clearAnimation();
		rl.getChildAt(4).clearAnimation();
		rl.getChildAt(5).clearAnimation();
		rl.getChildAt(6).clearAnimation();
		rl.getChildAt(7).clearAnimation();
		rl.getChildAt(8).clearAnimation();

	}

	/**
	 * Sets the large image on the button at pos; positions outside 2 to 8 leave it unchanged.
	 */
	public void drawableChanger(int pos) {
		Log.d("clicked pos", String.valueOf(pos));
		switch (pos) {

		case 2:
			((ImageView) rl.getChildAt(pos))
					.setImageResource(R.drawable.kuda_large_85x63);
			break;

		case 3:
			((ImageView) rl.getChildAt(pos))
					.setImageResource(R.drawable.magnum_large_85x63);
			break;

		case 4:
			((ImageView) rl.getChildAt(pos))
					.setImageResource(R.drawable.sabah_large_85x63);
			break;

		case 5:
			((ImageView) rl.getChildAt(pos))
					.setImageResource(R.drawable.sarawak_large_98x83);
			break;

		case 6:
			((ImageView) rl.getChildAt(pos))
					.setImageResource(R.drawable.sandakan_large_85x63);
			break;

		case 7:
			((ImageView) rl.getChildAt(pos))
					.setImageResource(R.drawable.singapore_large_85x63);
			break;

		case 8:
			((ImageView) rl.getChildAt(pos))
					.setImageResource(R.drawable.toto_large_85x63);
			break;

		}
	}

	/**
	 * Read calls this on the worker thread only when a new object arrived, so a failed fetch keeps
	 * the earlier rows.
	 */
	public void reset() {
		number_arraylist.clear();
		prize_name_arraylist.clear();
		drawdate_arraylist.clear();
		wday_arraylist.clear();
		total_arraylist.clear();

		listItems = null;

	}

	/**
	 * Runs on the worker thread. It returns the parsed object, or null when the status is not 200
	 * or the body has no prize_name and is not {} (no wins). Network and parse errors are passed
	 * to the caller.
	 */
	public JSONObject fetchJson() throws ClientProtocolException, IOException,
			JSONException {
		Log.d("url", URL);

		HttpGet get = new HttpGet(URL);
		// Uses the single client created in onCreate.
		HttpResponse r = client.execute(get);
		JSONObject obj = null;

		int status = r.getStatusLine().getStatusCode();

		if (status == 200) {
			// get response content and convert it to json string
			HttpEntity e = r.getEntity();

			data = EntityUtils.toString(e);

			// Drops the first character of the body before parsing; an empty body makes substring
			// throw StringIndexOutOfBoundsException, which doInBackground catches.
			data = data.substring(1);

			Log.d("data", data.toString());

			// charAt(1) needs at least two characters left, so a two-character body throws here
			// and is caught the same way.
			Log.d("data1", data.charAt(0) + "");
			Log.d("data1", data.charAt(1) + "");

			// The body is parsed only if it mentions prize_name or is {}. Otherwise, and for any
			// status other than 200, null is returned and the list is left as it was.
			if (data.contains("prize_name") || data.equals("{}")) {

				Log.d("got pz01", "yyes");
				// Parsing comes before hashing, so replacing data with the hash below does not
				// change obj.
				obj = new JSONObject(data);

				byte[] defaultBytes = data.getBytes();

				try {
					MessageDigest algorithm = MessageDigest.getInstance("MD5");
					algorithm.reset();
					algorithm.update(defaultBytes);
					byte messageDigest[] = algorithm.digest();

					StringBuffer hexString = new StringBuffer();
					for (int i = 0; i < messageDigest.length; i++) {
						// Masking with 0xFF makes negative bytes positive, and the loop pads to
						// two digits: -1 becomes "ff" and 10 becomes "0a". The 16 digest bytes
						// give 32 hex characters.
						String h = Integer.toHexString(0xFF & messageDigest[i]);
						while (h.length() < 2)
							h = "0" + h;
						hexString.append(h);
					}
					md5Checksum = hexString.toString();

					Log.d("md5-m4d", "sessionid" + " " + " md5 version is "
							+ hexString.toString() + " --end");
					// From here data holds the hex digest, not the body; md5Checksum keeps the
					// same value.
					data = hexString + "";

				} catch (NoSuchAlgorithmException nsae) {
					nsae.printStackTrace();

				}

			}

			else {
				Log.d("got pz01", "no");
			}
		}

		return obj;
	}

	// read prize data from server
	public class Read extends AsyncTask<String, Integer, JSONObject> {

		Bundle bundle = new Bundle();
		int d1_count = 0;
		/**
		 * Non-cancelable dialog shown in onPreExecute and dismissed at the end of onPostExecute on
		 * both the data and the no-data paths.
		 */
		ProgressDialog common_progressDialog;
		JSONObject winJson, lastlast;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			common_progressDialog = new ProgressDialog(getParent());
			common_progressDialog.setMessage("Loading..live result");
			common_progressDialog.setCancelable(false);
			common_progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... arg0) {
			JSONObject json_last = null;
			try {
				json_last = fetchJson();
				// The result is also kept in the activity's json field. reset runs only for a
				// non-null result, so the lists are empty before onPostExecute adds to them.
				json = json_last;

				if (json != null) {
					Log.d("got json", "yes");

					reset();

				} else {
					Log.d("got json", "no");
				}

			} catch (ClientProtocolException e) {
				// see log;

				e.printStackTrace();
			} catch (IOException e) {
				// see log;

				e.printStackTrace();

			} catch (JSONException e) {
				// see log;

				e.printStackTrace();
			} catch (StringIndexOutOfBoundsException e) {
				// This also covers the short-body cases in fetchJson. After any caught error
				// json_last is still null, because it is set only when fetchJson returns.
				e.printStackTrace();
			}

			return json_last;
		}

		protected void onProgressUpdate(Void... values) {

		}

		@Override
		protected void onPostExecute(JSONObject result) {

			Log.d("check ", "4");
			if (result != null) {
				Log.d("in bd ", "in bd");

				// A body of {} parses to zero keys, so no entry is read and the list below ends up
				// empty.
				int result_length = result.length();
				for (int i = 0; i < result_length; i++) {

					Log.d("in bd for ", "in bd for");

					// Entries are read by the keys "1" through "n", where n is the number of keys
					// in the object. A missing key is skipped, so no entry is checked twice.
					int msg_index = i + 1;
					try {
						winJson = result.getJSONObject(Integer.toString(msg_index));

					} catch (JSONException e1) {
						// see log;

						e1.printStackTrace();
						continue;
					}

					try {
						// An entry with no source key throws on this log line and is skipped by
						// the outer catch; only entries whose source equals catePick reach the
						// lists.
						Log.d("json catepick", "" + winJson.getString(json_source_data));
						Log.d("catepick", "" + catePick);
						Log.d("size", String.valueOf(number_arraylist.size()));

						try {

							if (winJson.getString(json_source_data).equals(catePick)) {

								try {

									// number uses getString, so an entry without it throws before
									// any list grows, while the other three use optString and
									// default to empty text. This keeps the four lists the same
									// length, which the display loop needs.
									number_arraylist.add(winJson.getString(pickItem[0]));
									prize_name_arraylist.add(winJson.optString(pickItem[1]));
									drawdate_arraylist.add(winJson.optString(pickItem[2]));
									wday_arraylist.add(winJson.optString(pickItem[3]));

								} catch (JSONException e) {
									e.printStackTrace();
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();

						}

					} catch (JSONException e1) {
						// see log;

						e1.printStackTrace();
					}
				}

				// A search without rows for the selected game leaves no earlier rows on screen.
				m_listview.setAdapter(null);
				// Each pass appends one row as number, prize_name, drawdate and wday joined by
				// spaces, such as "1234 P1 D W", and sets a new adapter over all rows so far; the
				// adapter from the last pass shows every row.
				for (int k = 0; k < number_arraylist.size(); k++) {

					total_arraylist.add(number_arraylist.get(k) + " "
							+ prize_name_arraylist.get(k) + " "
							+ drawdate_arraylist.get(k) + " "
							+ wday_arraylist.get(k));

					listItems = total_arraylist.toArray(new String[total_arraylist
							.size()]);

					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							getParent(), R.layout.analysis_list, R.id.txt,
							listItems);
					//Set the ArrayAdapter to the ListView
					m_listview.setAdapter(adapter);

					Log.d("number", number_arraylist.get(k));
					Log.d("prize_name", prize_name_arraylist.get(k));
					Log.d("drawdate", drawdate_arraylist.get(k));
					Log.d("wday", wday_arraylist.get(k));
					Log.d("number", total_arraylist.get(k));

				}

			}

			else {
				Log.d("bd null", "bd null");
				Toast.makeText(getParent(), "No data from server. Please Try again later", Toast.LENGTH_SHORT).show();
			}

			// Runs after both branches, so the dialog from onPreExecute is closed whether or not
			// data arrived.
			common_progressDialog.dismiss();
			common_progressDialog.hide();

		}

	} // aSYNCtASK

}// class
