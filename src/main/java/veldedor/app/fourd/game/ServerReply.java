package veldedor.app.fourd.game;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the results server for the game screens: the JSON reply, or null when the status is
 * not 200, the body holds none of the expected keys, or the call fails.
 */
final class ServerReply {

	private ServerReply() {
	}

	static JSONObject get(HttpClient client, String url, String... expectedKeys) {
		try {
			HttpResponse r = client.execute(new HttpGet(url));
			String data = EntityUtils.toString(r.getEntity());
			// the response carries one leading character before the JSON body
			data = data.substring(1);
			for (String key : expectedKeys) {
				if (r.getStatusLine().getStatusCode() == 200 && data.contains(key)) {
					return new JSONObject(data);
				}
			}
		} catch (IOException e) {
			Log.e("ServerReply", url, e);
		} catch (JSONException e) {
			Log.e("ServerReply", url, e);
		} catch (StringIndexOutOfBoundsException e) {
			Log.e("ServerReply", url, e);
		}
		return null;
	}
}
