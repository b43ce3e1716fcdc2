/*
 * Stand-in for Google's old GCM helper library, which no package registry serves. It keeps the
 * registration id and the on-server mark in the app's SharedPreferences; register() stands in
 * for the push service itself and hands the app a new registration id at once.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFERENCES = "gcm_stand_in";
	private static final String REGISTRATION_ID = "registration_id";
	private static final String ON_SERVER = "on_server";

	private GCMRegistrar() {
	}

	/** Every device can take push messages here. */
	public static void checkDevice(Context context) {
	}

	/** The manifest needs no push entries for the stand-in. */
	public static void checkManifest(Context context) {
	}

	/** The stored registration id, or "" before register(). */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(REGISTRATION_ID, "");
	}

	/** Registers with the push service stand-in: a new id, not yet on the app's server. */
	public static void register(Context context, String... senderIds) {
		preferences(context).edit().putString(REGISTRATION_ID, "stand-in-" + UUID.randomUUID())
				.putBoolean(ON_SERVER, false).commit();
	}

	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean(ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean(ON_SERVER, flag).commit();
	}

	/** Nothing to release. */
	public static void onDestroy(Context context) {
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
