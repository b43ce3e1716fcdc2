package veldedor.app.fourd.api;

import android.content.Context;
import android.provider.Settings;

/**
 * Values every request to the results server carries: the phone's id and the app's id.
 */
public class CONSTANT {

	static final String APP_ID = "100";

	/**
	 * The phone's id is its ANDROID_ID.
	 */
	public static String getPhoneId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getAppId() {
		return APP_ID;
	}

	public static String getResultAppId() {
		return APP_ID;
	}
}
