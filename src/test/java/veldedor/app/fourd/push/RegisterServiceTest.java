/*
 * Runs the registration service under Robolectric and checks its effect through two kinds of
 * record: the registrar's stored push id and on-server mark, and the queries the results server
 * recorded. The tests expect that a first start only obtains an id, and that a later start sends
 * one register request and sets the mark. They also expect that a set mark skips the request, and
 * that with no connection no id is obtained.
 */
package veldedor.app.fourd.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.google.android.gcm.GCMRegistrar;

import fourd.stub.ResultsServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import veldedor.app.fourd.AppScreens;

public class RegisterServiceTest extends AppScreens {
	final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Starts the service once with the name and email extras, then waits until it stops itself, so
	 * the assertions see finished work.
	 */
	void start() {
		Intent intent = new Intent(app, RegisterService.class).putExtra("name", "Ali " + phoneId).putExtra("email", "ali@example.com");
		RegisterService service = Robolectric.buildIntentService(RegisterService.class, intent).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(service).isStoppedBySelf());
	}

	/**
	 * Counts only queries equal to this exact string, so the parameter order and Uri.encode's
	 * escaping (the space in "Ali " becomes %20) must match what the service sends.
	 */
	long registrations(String regId) {
		return ResultsServer.requests().stream().filter(q -> q.equals("m=push&c=register&name=" + Uri.encode("Ali " + phoneId)
				+ "&email=" + Uri.encode("ali@example.com") + "&regid=" + Uri.encode(regId))).count();
	}

	@Test
	public void firstStartAsksThePushServiceForAnId() {
		start();
		// The id is stored after the start returns, so the test waits for it before checking that
		// nothing was registered on the server.
		waitFor(() -> !GCMRegistrar.getRegistrationId(app).isEmpty());
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertEquals(0, registrations(GCMRegistrar.getRegistrationId(app)));
	}

	@Test
	public void nextStartRegistersTheIdOnTheServerAndMarksIt() {
		start();
		waitFor(() -> !GCMRegistrar.getRegistrationId(app).isEmpty());
		// The second start finds the stored id and is expected to send it to the server.
		start();
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(app));
		assertEquals(1, registrations(GCMRegistrar.getRegistrationId(app)));
	}

	@Test
	public void theServerRegistrationOutlivesTheServiceStoppingAfterTheIntent() {
		GCMRegistrar.register(app, "sender");
		Intent intent = new Intent(app, RegisterService.class).putExtra("name", "Ali " + phoneId).putExtra("email", "ali@example.com");
		// Calls onHandleIntent and onDestroy directly, with no startCommand, to check that the
		// mark and the single request remain after the service is destroyed.
		RegisterService service = Robolectric.buildIntentService(RegisterService.class, intent).create().get();
		service.onHandleIntent(intent);
		service.onDestroy();
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		assertEquals(1, registrations(GCMRegistrar.getRegistrationId(app)));
	}

	@Test
	public void onceMarkedItSkips() {
		GCMRegistrar.register(app, "sender");
		// With the mark already set, the service must not send a register request.
		GCMRegistrar.setRegisteredOnServer(app, true);
		start();
		assertEquals(0, registrations(GCMRegistrar.getRegistrationId(app)));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void withoutConnectionNothingHappens() {
		// A null active network stands for no connection, so no push id is expected.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start();
		assertEquals("", GCMRegistrar.getRegistrationId(app));
	}
}
