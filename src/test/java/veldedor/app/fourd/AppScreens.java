package veldedor.app.fourd;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import fourd.stub.ResultsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import my4d.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app as a user does: the launcher under Robolectric against the results server's
 * stand-in, each test on a phone of its own.
 */
@RunWith(AppScreens.Runner.class)
public abstract class AppScreens {
	/** Robolectric with the server's stand-in loaded once for the whole JVM, outside the phone's sandboxes. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("fourd.stub").build();
		}
	}

	protected String phoneId;

	@BeforeClass
	public static void startServer() throws IOException {
		ResultsServer.start(Paths.get("stubs/server"));
	}

	@Before
	public void newPhone() {
		phoneId = "phone-" + UUID.randomUUID();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, phoneId);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	/** A URL on this machine whose every request gets this body, for replies the results server's stand-in never gives. */
	protected static String replying(String body) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length > 0 ? bytes.length : -1);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return "http://localhost:" + server.getAddress().getPort() + "/json/Mv4dJson.php";
	}

	protected MainActivity launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	/** Switches to a tab and returns the screen it runs. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T tab(MainActivity main, String label) {
		main.getTabHost().setCurrentTabByTag(label);
		idle();
		return (T) main.getLocalActivityManager().getActivity(label);
	}

	protected static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Lets the screens' background requests finish until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("the screen did not change in time");
			}
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the loading dialog that a screen's request put up to close. */
	protected static void waitForLoad() {
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
	}

	/** Drags a wheel by the given number of items, as a finger does. */
	protected static void turn(WheelView wheel, int items) {
		int step = wheel.getHeight() / 3 > 0 ? wheel.getHeight() / 3 : 40;
		float end = 200 - items * step - Integer.signum(items) * step / 2f;
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, end, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, end, 0));
	}

	/** The text of the item a wheel stands on (its middle row of three). */
	protected static String current(WheelView wheel) {
		View row = wheel.getChildAt(1);
		return ((TextView) (row instanceof TextView ? row : row.findViewById(R.id.my4dtext_name))).getText().toString();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
