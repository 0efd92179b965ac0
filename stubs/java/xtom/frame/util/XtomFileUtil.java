/*
 * Stand-in for the xtom.frame library (XtomFileUtil), which no registry serves: the app's cache folders.
 */
package xtom.frame.util;

import java.io.File;
import java.io.IOException;

import android.content.Context;

public class XtomFileUtil {
	/** @return the cache folder, ending in "/" */
	public static String getCacheDir(Context context) {
		return context.getCacheDir().getAbsolutePath() + "/";
	}

	/** @return the folder for temporary files (made if missing), ending in "/" */
	public static String getTempFileDir(Context context) throws IOException {
		File dir = new File(getCacheDir(context) + "temp/");
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new IOException("cannot make " + dir);
		return dir.getAbsolutePath() + "/";
	}
}
