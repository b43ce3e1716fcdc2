package veldedor.app.fourd.game;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

import veldedor.app.fourd.R;
import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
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
		new ReadBalance().execute("http://api.lottery.example/json/Mv4dJson.php?m=credit&c=get_credit&phoneid="
				+ CONSTANT.getPhoneId(getParent()) + "&appid=" + CONSTANT.getAppId());
	}

	public class ReadBalance extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				HttpResponse r = client.execute(new HttpGet(params[0]));
				String data = EntityUtils.toString(r.getEntity());
				// the response carries one leading character before the JSON body
				data = data.substring(1);
				if (r.getStatusLine().getStatusCode() == 200 && data.contains("balance")) {
					return new JSONObject(data);
				}
			} catch (IOException e) {
				Log.e("My4DBank", "balance", e);
			} catch (JSONException e) {
				Log.e("My4DBank", "balance", e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (result != null) {
				balance_tv.setText(result.optString("balance"));
			}
		}
	}
}
