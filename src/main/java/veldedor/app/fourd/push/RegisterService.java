package veldedor.app.fourd.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.util.concurrent.ExecutionException;

import veldedor.app.fourd.util.ConnectionDetector;

/**
 * IntentService that registers the device with GCM, or with the server when GCM already holds a
 * registration id.
 */
public class RegisterService extends IntentService {

	// Connection detector
	ConnectionDetector cd;

	/**
	 * Static so the background task below reads the values set by the latest intent.
	 */
	public static String name = "";
	public static String email = "";

	AsyncTask<Void, Void, Void> mRegisterTask;

	TextView lblMessage;

	public RegisterService() {			
		super("DownloadService");			
		Log.d("DownloadService started", "service DownloadService");	
	}		

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{			
		Log.d("DownloadService started", "service DownloadService");

		return super.onStartCommand(intent,flags,startId); 	
	}
	/**
	 * Runs on the IntentService worker thread; with no connection the intent is dropped and
	 * nothing is retried.
	 */
	@Override		
	protected void onHandleIntent(Intent intent) { 
		Log.d("service started", "service started");		
		cd = new ConnectionDetector(getApplicationContext());

		// Check for internet connection
		if (!cd.isConnectingToInternet()) {
			// Internet Connection is not present
			Log.d("not internet connection","not internet connection");	
		}else{
			// Expects "name" and "email" extras; an intent with no extras makes extras null and
			// the next line throws.
			Bundle extras = intent.getExtras(); 
			name=(String) extras.get("name");
			email=(String) extras.get("email");
			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(getBaseContext());

			// Make sure the manifest was properly set
			GCMRegistrar.checkManifest(getBaseContext());

			// Get GCM registration id
			final String regId = GCMRegistrar.getRegistrationId(getBaseContext());

			// Check if regid already presents
			if (regId.equals("")) {

				// Registration is not present, register now with GCM 
				Log.d("regid-now-reg...",regId+"-now-reg...");
				Log.d("email,name,senderid",name+email+"YOUR_GCM_SENDER_ID");
				// Registration finishes asynchronously; this call does not return the id.
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			} 
			else {
				// Device is already registered on GCM
				if (GCMRegistrar.isRegisteredOnServer(this)) {
					// Skips registration.				 
					Log.d("regid-ing...",regId+"-ing...");
				} else {
					Log.d("regid-else...",regId+"-else...");
					// Try to register again, but not in the UI thread.
					final Context context = this;
					// Runs the server registration only when GCM has an id but the server step has
					// not been marked done.
					mRegisterTask = new AsyncTask<Void, Void, Void>() {

						@Override

						protected Void doInBackground(Void... params) {
							// Register on our server
							ServerUtilities.register(context, name, email, regId);								 
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							// Clearing the field lets onDestroy skip cancelling a task that
							// already finished.
							mRegisterTask = null;	
						}	
					};
					// The service waits for the registration, so stopping itself cannot cancel it.
					try {
						mRegisterTask.execute(null, null, null).get();
					} catch (InterruptedException e) {
						Log.e("register on server", "interrupted", e);
					} catch (ExecutionException e) {
						Log.e("register on server", "failed", e);
					}
				}
			}
		}
	}
	@Override
	public void onDestroy() {
		// Cancels a server registration still in flight when the service is torn down.
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		} 
		// Errors from GCMRegistrar teardown are logged so super.onDestroy always runs.
		try {
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		super.onDestroy();
	}

}
