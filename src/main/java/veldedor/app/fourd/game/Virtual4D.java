/*
 * Reads up to five rows, each with a number, a box check, a big bet and a small bet. Builds one
 * buy request from the chosen game and every row whose number has exactly four characters. A
 * background task sends the request. The reply either carries a message, shown as a toast, or the
 * new ticket id and balance, which fill their text views.
 */
package veldedor.app.fourd.game;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import veldedor.app.fourd.R;
import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Buys a virtual 4D ticket of up to five rows (number, box, big, small) for one game.
 */
public class Virtual4D extends Activity {
	/**
	 * Codes sent as the source, matched by position to the spinner's names, so both arrays must
	 * keep the same order and length.
	 */
	private final String[] sources = { "M", "P", "T", "S", "B", "R", "N" };
	private final String[] sourceNames = { "Magnum", "Da Ma Cai", "Toto", "Singapore", "Sabah", "Sarawak",
			"Sandakan" };
	private final int[] numberIds = { R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5 };
	private final int[] boxIds = { R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5 };
	private final int[] bigIds = { R.id.big1, R.id.big2, R.id.big3, R.id.big4, R.id.big5 };
	private final int[] smallIds = { R.id.small1, R.id.small2, R.id.small3, R.id.small4, R.id.small5 };
	/**
	 * The reply key that carries a message instead of a ticket. It is also one of the keys
	 * ServerReply accepts.
	 */
	private final String TAG_INSUFFICIENT_STATUS_TEXT = "MSG";

	HttpClient client;
	Spinner ticket_source;
	TextView ticket_id, balance_tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v_four_d);
		client = new DefaultHttpClient();
		ticket_source = (Spinner) findViewById(R.id.ticket_source);
		ticket_source.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sourceNames));
		ticket_id = (TextView) findViewById(R.id.ticket_id);
		balance_tv = (TextView) findViewById(R.id.balance);
		findViewById(R.id.vfourd_buyticket_bottom).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuilder url = new StringBuilder("http://api.lottoapp.example/json/Mv4dJson.php?m=virtual&c=buy_ticket&source=")
						.append(sources[ticket_source.getSelectedItemPosition()])
						.append("&phoneid=").append(CONSTANT.getPhoneId(getParent()))
						.append("&appid=").append(CONSTANT.getAppId());
				// Counts the rows sent, so the parameters are numbered from 1 with no gaps. For
				// example, if only rows 2 and 4 have four characters, they go as number1 and
				// number2.
				int rows = 0;
				for (int i = 0; i < numberIds.length; i++) {
					String number = text(numberIds[i]);
					// Only the length is checked, so any four characters pass. Shorter or longer
					// rows are left out.
					if (number.length() == 4) {
						rows++;
						// Uri.encode keeps typed text from breaking the query. The box value goes
						// as Y or N.
						url.append("&number").append(rows).append('=').append(Uri.encode(number))
								.append("&box").append(rows).append('=')
								.append(((CheckBox) findViewById(boxIds[i])).isChecked() ? "Y" : "N")
								.append("&big").append(rows).append('=').append(Uri.encode(amount(bigIds[i])))
								.append("&small").append(rows).append('=').append(Uri.encode(amount(smallIds[i])));
					}
				}
				if (rows == 0) {
					Toast.makeText(getParent(), "Fill Text Properly!", Toast.LENGTH_SHORT).show();
				} else {
					new BuyTicket().execute(url.toString());
				}
			}
		});
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString().trim();
	}

	/** An empty bet counts as 0. */
	private String amount(int id) {
		String amount = text(id);
		return amount.equals("") ? "0" : amount;
	}

	public class BuyTicket extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... params) {
			return ServerReply.get(client, params[0], "ticket_id", TAG_INSUFFICIENT_STATUS_TEXT);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			// Null means the call failed, the status was not 200, or the body held neither
			// accepted key.
			if (result == null) {
				Toast.makeText(getParent(), "No data from server. Please Try again later", Toast.LENGTH_SHORT).show();
			} else if (result.has(TAG_INSUFFICIENT_STATUS_TEXT)) {
				Toast.makeText(getParent(), result.optString(TAG_INSUFFICIENT_STATUS_TEXT), Toast.LENGTH_SHORT).show();
			} else {
				ticket_id.setText(result.optString("ticket_id"));
				balance_tv.setText(result.optString("balance"));
			}
		}
	}
}
