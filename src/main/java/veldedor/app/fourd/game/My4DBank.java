/*
 * When the screen opens, requests the phone's credit on a background task and puts the reply's
 * balance into the balance text. A failed or unexpected reply leaves the text as it was.
 */
package veldedor.app.fourd.game;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import veldedor.app.fourd.R;
import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Shows the phone's credit balance.
 */
public class My4DBank extends Activity {
	HttpClient client;
	TextView balance_tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my4d_bank);
		balance_tv = (TextView) findViewById(R.id.balance);
		client = new DefaultHttpClient();
		// The phone id is read through getParent(), so this screen expects to run as a child
		// activity.
		new ReadBalance().execute("http://api.lottery.example/json/Mv4dJson.php?m=credit&c=get_credit&phoneid="
				+ CONSTANT.getPhoneId(getParent()) + "&appid=" + CONSTANT.getAppId());
	}

	public class ReadBalance extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... params) {
			return ServerReply.get(client, params[0], "balance");
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (result != null) {
				balance_tv.setText(result.optString("balance"));
			}
		}
	}
}
