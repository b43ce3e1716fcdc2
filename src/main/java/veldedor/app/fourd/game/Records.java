/*
 * Fetches the phone's tickets when the screen opens and fills a list with one line per ticket: its
 * id, type and draw date. Three lists hold the id, the type and the shown line at the same
 * position. A tap at position n therefore opens RecordsDetail for the nth ticket through the Games
 * tab's child stack.
 */
package veldedor.app.fourd.game;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import veldedor.app.fourd.R;
import veldedor.app.fourd.TabGroupActivity;
import veldedor.app.fourd.api.CONSTANT;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Lists the phone's tickets, newest first; choosing one opens it in RecordsDetail.
 */
public class Records extends Activity {
	HttpClient client;
	ListView m_listview;
	/**
	 * The three lists grow together in onPostExecute and must keep the same length and order.
	 */
	ArrayList<String> id_arraylist = new ArrayList<String>();
	ArrayList<String> type_arraylist = new ArrayList<String>();
	ArrayList<String> total_arraylist = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.records);
		m_listview = (ListView) findViewById(R.id.id_list_view);
		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The intent is built on the parent, because the detail screen is started by the
				// TabGroupActivity that hosts this one.
				Intent i = new Intent(getParent(), RecordsDetail.class);
				i.putExtra("id", id_arraylist.get(position));
				i.putExtra("type", type_arraylist.get(position));
				((TabGroupActivity) getParent()).startChildActivity("RecordsDetail", i);
			}
		});
		client = new DefaultHttpClient();
		new ReadRecords().execute("http://api.lottery.example/json/Mv4dJson.php?m=virtual&c=view_ticket&phoneid="
				+ CONSTANT.getPhoneId(getParent()) + "&appid=" + CONSTANT.getAppId());
	}

	public class ReadRecords extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... params) {
			return ServerReply.get(client, params[0], "id");
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (result == null) {
				return;
			}
			// Tickets are keyed "1".."n".
			for (int i = 1; i <= result.length(); i++) {
				// A key that is absent, or whose value is not an object, yields null and is
				// skipped. Only the keys from 1 to length() are read.
				JSONObject ticket = result.optJSONObject(Integer.toString(i));
				if (ticket != null) {
					id_arraylist.add(ticket.optString("id"));
					type_arraylist.add(ticket.optString("type"));
					total_arraylist.add(ticket.optString("id") + " " + ticket.optString("type") + " "
							+ ticket.optString("draw_date"));
				}
			}
			m_listview.setAdapter(new ArrayAdapter<String>(getParent(), R.layout.records_list, R.id.txt,
					total_arraylist));
		}
	}
}
