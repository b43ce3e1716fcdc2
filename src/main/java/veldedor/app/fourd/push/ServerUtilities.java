package veldedor.app.fourd.push;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Registers the phone's push registration id on the app's server.
 */
public final class ServerUtilities {

	static final String SERVER_URL = "http://api.lottery.example/json/Mv4dJson.php?m=push&c=register";

	/**
	 * Sends name, email and regId to the server; on success marks the id as registered there.
	 * Runs on the calling thread.
	 */
	static void register(Context context, String name, String email, String regId) {
		String url = SERVER_URL + "&name=" + Uri.encode(name) + "&email=" + Uri.encode(email)
				+ "&regid=" + Uri.encode(regId);
		try {
			HttpClient client = new DefaultHttpClient();
			HttpResponse r = client.execute(new HttpGet(url));
			EntityUtils.toString(r.getEntity());
			if (r.getStatusLine().getStatusCode() == 200) {
				GCMRegistrar.setRegisteredOnServer(context, true);
				CommonUtilities.displayMessage(context, "Registered on server");
				return;
			}
		} catch (IOException e) {
			Log.e(CommonUtilities.TAG, "register on server", e);
		}
		CommonUtilities.displayMessage(context, "Could not register on server");
	}
}
