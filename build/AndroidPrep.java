/*
 * Prepares Android inputs for a Maven and Robolectric build. Each AAR is unpacked once, its jars'
 * classes go into target/classes, and its res folder and manifest package are kept when that
 * folder holds files. These feed one aapt run that writes R sources and target/resources.ap_. That
 * run is skipped while the package is newer than src/main/res and the manifest. The test
 * properties file is rewritten on every run.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin): Maven can't unpack an AAR, so this unzips each one, puts its classes
 * (classes.jar and libs/*.jar) into target/classes, runs Debian's aapt over src/main/res and the AARs' res to make
 * R and target/resources.ap_, and writes the test_config.properties by which Robolectric finds them.
 * Arguments: the AARs (path-separated), the target folder, the folder for the generated R sources.
 */
public class AndroidPrep {
	public static void main(String[] args) throws Exception {
		Path target = Path.of(args[1]).toAbsolutePath();
		Path gen = Path.of(args[2]).toAbsolutePath();
		Path classes = target.resolve("classes");
		List<String> resDirs = new ArrayList<>();
		List<String> packages = new ArrayList<>();
		for (String aar : args[0].split(File.pathSeparator)) {
			if (aar.isBlank())
				continue;
			Path aarFile = Path.of(aar);
			Path out = target.resolve("aars").resolve(aarFile.getFileName().toString());
			// The marker is created only after every jar is extracted, so an interrupted run
			// unpacks that AAR again next time.
			if (!Files.exists(out.resolve(".done"))) {
				unzip(Files.newInputStream(aarFile), out);
				List<Path> jars = new ArrayList<>();
				if (Files.exists(out.resolve("classes.jar")))
					jars.add(out.resolve("classes.jar"));
				if (Files.isDirectory(out.resolve("libs")))
					try (Stream<Path> libs = Files.list(out.resolve("libs"))) {
						libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
					}
				// All jars share target/classes, so a path that an earlier jar wrote is
				// overwritten by a later one.
				for (Path jar : jars)
					unzip(Files.newInputStream(jar), classes);
				Files.createFile(out.resolve(".done"));
			}
			Path res = out.resolve("res");
			if (Files.isDirectory(res) && hasFiles(res))
				resDirs.add(res.toString());
			Path manifest = out.resolve("AndroidManifest.xml");
			if (Files.exists(manifest)) {
				// Only the first package attribute counts, and it is kept only when the AAR has
				// resource files, the same test that adds its -S folder above.
				Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
				if (m.find() && Files.isDirectory(res) && hasFiles(res))
					packages.add(m.group(1));
			}
		}
		Path root = Path.of("").toAbsolutePath();
		Path manifest = root.resolve("src/main/AndroidManifest.xml");
		Path apk = target.resolve("resources.ap_");
		// For example, a layout under src/main/res edited after the package was built, or a newer
		// app manifest, triggers aapt; a missing package always does.
		if (!Files.exists(apk) || newer(root.resolve("src/main/res"), Files.getLastModifiedTime(apk).toMillis())
				|| Files.getLastModifiedTime(manifest).toMillis() > Files.getLastModifiedTime(apk).toMillis()) {
			Files.createDirectories(gen);
			List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
					"-M", manifest.toString(), "-S", root.resolve("src/main/res").toString()));
			for (String r : resDirs) {
				cmd.add("-S");
				cmd.add(r);
			}
			cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
					"-F", apk.toString()));
			if (!packages.isEmpty()) {
				cmd.add("--extra-packages");
				// For example, packages a.b and c.d are passed as a.b:c.d.
				cmd.add(String.join(":", packages));
			}
			Process p = new ProcessBuilder(cmd).inheritIO().start();
			// A non-zero exit stops the step before the properties file is written.
			if (p.waitFor() != 0)
				throw new IllegalStateException("aapt failed");
		}
		Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
				+ "\nandroid_custom_package=com.welvatro.jyfcw\n");
	}

	/**
	 * True when any regular file lies anywhere under dir; a tree of empty folders does not count.
	 */
	static boolean hasFiles(Path dir) throws IOException {
		try (Stream<Path> s = Files.walk(dir)) {
			return s.anyMatch(Files::isRegularFile);
		}
	}

	static boolean newer(Path dir, long than) throws IOException {
		try (Stream<Path> s = Files.walk(dir)) {
			return s.anyMatch(p -> {
				try {
					return Files.getLastModifiedTime(p).toMillis() > than;
				} catch (IOException e) {
					// A time that cannot be read counts as newer, which leans toward rebuilding.
					return true;
				}
			});
		}
	}

	static void unzip(InputStream in, Path to) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(in)) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
				if (e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF"))
					continue;
				// Normalizing, then requiring the result to stay under the target, skips entries
				// such as ../x.
				Path f = to.resolve(e.getName()).normalize();
				if (!f.startsWith(to))
					continue;
				if (e.isDirectory()) {
					Files.createDirectories(f);
				} else {
					// An archive need not list its folders as entries, so parent folders are
					// created here.
					Files.createDirectories(f.getParent());
					Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
