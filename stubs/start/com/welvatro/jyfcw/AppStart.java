/*
 * The start command (README): Robolectric stands in for the device. It starts the stand-in server, launches the
 * launcher activity the manifest declares, as Android does, waits until the home page has its data, prints the texts
 * on the screen and writes a screenshot to target/start-screen.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.welvatro.jyfcw;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart extends AppTest {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = start(type, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
		View screen = activity.getWindow().getDecorView();
		int[] last = { -1 };
		long[] stableSince = { System.currentTimeMillis() };
		waitFor(() -> {
			int n = texts(screen).size();
			if (n != last[0]) {
				last[0] = n;
				stableSince[0] = System.currentTimeMillis();
			}
			return n > 0 && System.currentTimeMillis() - stableSince[0] > 1500;
		});
		List<String> texts = texts(screen);
		System.out.println("== " + type.getName() + " shows:");
		for (String t : texts)
			System.out.println(t);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: target/start-screen.png");
	}
}
