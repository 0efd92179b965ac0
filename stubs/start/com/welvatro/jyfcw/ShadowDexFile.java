/*
 * Robolectric shadow of dalvik.system.DexFile, standing in for the device's dex files: ARouter
 * (ClassUtils.getFileNameByPackageName, run by ARouter.init) opens the app's source dir with new DexFile(path) or
 * DexFile.loadDex(path, path + ".tmp", 0) and reads entries(); here entries() lists the classes of
 * com.alibaba.android.arouter.routes found on the classpath (directories and jars), so ARouter finds its routes.
 * Registered for every run in robolectric.properties (shadows=com.welvatro.jyfcw.ShadowDexFile).
 */
package com.welvatro.jyfcw;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;

import dalvik.system.DexFile;

@Implements(DexFile.class)
public class ShadowDexFile {
	private static final String ROUTES = "com/alibaba/android/arouter/routes/";

	@Implementation
	protected void __constructor__(String fileName) {
	}

	@Implementation
	protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
		return new DexFile(sourcePathName);
	}

	/**
	 * Android lists the opened dex file's classes; this stub ignores the path and lists only route
	 * classes on the classpath.
	 */
	@Implementation
	protected Enumeration<String> entries() throws IOException, URISyntaxException {
		Set<String> classes = new LinkedHashSet<>();
		for (URL root : Collections.list(ShadowDexFile.class.getClassLoader().getResources(ROUTES))) {
			if (root.getProtocol().equals("jar")) {
				for (JarEntry entry : Collections.list(((JarURLConnection) root.openConnection()).getJarFile().entries()))
					addClass(classes, entry.getName());
			} else {
				for (String file : new File(root.toURI()).list())
					addClass(classes, ROUTES + file);
			}
		}
		return Collections.enumeration(classes);
	}

	private static void addClass(Set<String> classes, String path) {
		if (path.startsWith(ROUTES) && path.endsWith(".class"))
			classes.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
	}

	@Implementation
	protected void close() {
	}
}
