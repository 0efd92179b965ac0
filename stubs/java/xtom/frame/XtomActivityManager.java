/*
 * Stand-in for the xtom.frame library (XtomActivityManager), which no registry serves: the open activities,
 * which register themselves, so that all can be finished at once (log-out).
 */
package xtom.frame;

import java.util.ArrayList;

import android.app.Activity;

public class XtomActivityManager {
	private static final ArrayList<Activity> activities = new ArrayList<Activity>();

	public static void add(Activity activity) {
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
	}

	public static void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities))
			activity.finish();
		activities.clear();
	}
}
