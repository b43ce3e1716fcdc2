/*
 * Broadcasts text to receivers of a fixed action: displayMessage puts the message under the extra
 * key and sends the Intent through the given Context.
 */
package veldedor.app.fourd.push;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

	static final String DISPLAY_MESSAGE_ACTION = "com.mv.pushnotifandroid.DISPLAY_MESSAGE";

	static final String EXTRA_MESSAGE = "message";
	static final String TAG = "AndroidHive GCM";


	static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
