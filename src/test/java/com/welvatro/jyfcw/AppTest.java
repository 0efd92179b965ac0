package com.welvatro.jyfcw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.welvatro.stub.PortalServer;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import xtom.frame.XtomActivityManager;

/**
 * Base of the app's tests: the stand-in server on a loopback port, reached as the JVM's HTTP proxy, and helpers that
 * let the background requests and the main looper run until what the user sees is there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected PortalServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port.
		server = PortalServer.start(0);
		// The app's HTTP requests go through this proxy, so its configured host names reach the
		// server on loopback.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// ButterKnife ignores taps until the main looper re-enables them: an earlier test's last tap must not linger
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		// A static field: one test's last tap would otherwise swallow the next test's first.
		enabled.set(null, true);
		// screens earlier tests left open still hear the app's events (and would ask the server with stale logins)
		Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
		subscribers.setAccessible(true);
		// Keys are copied first, because unregistering changes the map being read.
		for (Object o : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet()))
			EventBus.getDefault().unregister(o);
	}

	@After
	public void stopServer() {
		// the screens this test opened get no late answers in the next test
		XtomActivityManager.finishAll();
		server.stop();
		// ARouter only destroys itself in debug mode. Destroying it lets the next test initialise
		// it again.
		ARouter.openDebug();
		ARouter.getInstance().destroy();
	}

	/** Runs the main looper until the condition holds (background requests answer meanwhile), at most 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		// A wall-clock limit, 10 s, because background threads answer in real time.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Advancing the looper clock 20 ms also runs delayed messages. The sleep below gives
			// background requests real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A tap, then the main looper runs (as time passes between a user's taps: ButterKnife takes one tap a frame). */
	public static void tap(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The user goes to the end of the paged list in the given RefreshLoadmoreLayout: scrolls its content there, or,
	 * when it is already there (a page that fits the screen), drags it up and lets go. The layout asks for the next page.
	 */
	public static void pullUp(View layout) {
		View content = ((ViewGroup) layout).getChildAt(0);
		// A page longer than the screen is scrolled to its end, with 100000 px as far enough.
		if (content.canScrollVertically(1))
			content.scrollBy(0, 100000);
		else
			for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
					{MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}})
				layout.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), e[0], 100, e[1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The user drags the layout's content down from its top and lets go: the layout refreshes. */
	public static void pullDown(View layout) {
		// A drag down from y 0 to 400 at x 100, starting at the top.
		for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100},
				{MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}})
			layout.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), e[0], 100, e[1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * What the user does (a pull, a tap) fails as with no network (the proxy setting points at a closed port); waits
	 * until the screen says so, then the network is back.
	 */
	protected void offline(Runnable action) {
		ShadowToast.reset();
		offline(action, () -> ShadowToast.shownToastCount() > 0);
	}

	/** The same, waiting until the condition holds (on a screen that says nothing of it). */
	protected void offline(Runnable action, BooleanSupplier failed) {
		// Nothing listens on port 1, so every request fails to connect.
		System.setProperty("http.proxyPort", "1");
		action.run();
		waitFor(failed);
		// Restored only once the failure shows. A timeout throws and leaves port 1 for the rest of
		// the test.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	/** n more rows like row index of the server's table. */
	protected void copies(String table, int index, int n) {
		for (int i = 0; i < n; i++) {
			JsonObject r = server.table(table).get(index).getAsJsonObject().deepCopy();
			// Ids are 100 plus the table size, unique as the table grows. A 12-row table gives
			// "112".
			r.addProperty("id", String.valueOf(100 + server.table(table).size()));
			server.table(table).add(r);
		}
	}

	/** Starts an activity as Android does, with the intent given, and lets its first requests answer. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup runs create, start, resume and makes the activity visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next activity the given one started, or null. */
	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Every text on the screen, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A hidden view's texts, its children's included, are not collected.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}

	/** Whether the screen shows a text containing s. */
	public static boolean shows(Activity activity, String s) {
		for (String t : texts(activity.getWindow().getDecorView()))
			if (t.contains(s))
				return true;
		return false;
	}
}
