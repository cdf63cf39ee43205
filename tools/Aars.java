/*
 * Unpacks every AAR in a directory, puts their jar contents into the shared classes directory and
 * gathers their resource folders, then makes one aapt package call over the app's resources and
 * those folders. XML in each library's resources is first rewritten into forms aapt 1 accepts.
 * Each library whose manifest names a package and whose R.txt is non-empty joins the extra
 * packages that aapt writes R sources for. The Robolectric properties file is written only after
 * aapt exits with status zero, so a failed build leaves no config pointing at a missing table.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * What an Android build does with the AARs, for Maven: their classes go into the classes
 * directory, their resources join the app's in one resource table made by Debian's aapt (which
 * also writes R.java for the app and for every library package), and Robolectric is told where
 * that table is.
 *
 * Usage: java tools/Aars.java aarsDir workDir classesDir manifest resDir rSrcDir resourceApk androidJar testConfigDir
 */
public class Aars {
    /**
     * Only the first package attribute in the manifest text is taken, since the callers use find
     * once.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    // aapt 1 knows neither the <id/> shorthand nor attributes newer than its framework (API 29).
    private static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    private static final Pattern NEWER_ATTR = Pattern.compile("<attr name=\"android:lStar\"\\s*/>|\\s+android:lStar=\"[^\"]*\"");

    /**
     * Arguments are positional and all nine are read up front, so a shorter array throws
     * ArrayIndexOutOfBoundsException before any work is done.
     */
    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), work = Paths.get(args[1]), classes = Paths.get(args[2]);
        Path manifest = Paths.get(args[3]), appRes = Paths.get(args[4]), rSrc = Paths.get(args[5]);
        Path resourceApk = Paths.get(args[6]), androidJar = Paths.get(args[7]), testConfig = Paths.get(args[8]);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // The app's own res folder, when present, is listed ahead of every library folder in the
        // -S arguments.
        if (Files.isDirectory(appRes)) {
            resDirs.add(appRes.toString());
        }
        List<Path> files;
        try (Stream<Path> list = Files.list(aars)) {
            // Sorting fixes the unpack order, so when two AARs hold the same class file the later
            // name wins each time, as copies use REPLACE_EXISTING.
            files = list.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : files) {
            // For example libs/foo.aar unpacks into work/foo; replace strips every ".aar" in the
            // name, not just the suffix.
            Path dir = work.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir);
            for (Path jar : jars(dir)) {
                unzip(jar, classes);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                fixForAapt(res);
                resDirs.add(res.toString());
            }
            Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // A library with no R.txt, or an empty one, gets no R class of its own.
            if (m.find() && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                packages.add(m.group(1));
            }
        }
        Files.createDirectories(rSrc);
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", rSrc.toString(),
                "-M", manifest.toString(), "-I", androidJar.toString(), "-F", resourceApk.toString()));
        for (String res : resDirs) {
            aapt.add("-S");
            aapt.add(res);
        }
        if (!packages.isEmpty()) {
            aapt.add("--extra-packages");
            // Packages a.b and c.d become the single argument "a.b:c.d".
            aapt.add(String.join(":", packages));
        }
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Path config = testConfig.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + resourceApk.toAbsolutePath() + "\nandroid_merged_manifest="
                + manifest.toAbsolutePath() + "\nandroid_custom_package=xyz.sanvio.app\n");
    }

    private static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        // A library's code is its classes.jar plus any jars under libs, all merged into the same
        // classes directory.
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> walk = Files.walk(dir)) {
            return walk.anyMatch(Files::isRegularFile);
        }
    }

    private static void fixForAapt(Path res) throws IOException {
        try (Stream<Path> walk = Files.walk(res)) {
            for (Path xml : walk.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(xml, StandardCharsets.UTF_8);
                // For example <id name="x"/> becomes <item type="id" name="x"/>, and lStar
                // declarations and usages are dropped; unchanged files are not rewritten.
                String fixed = NEWER_ATTR.matcher(ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>")).replaceAll("");
                if (!fixed.equals(text)) {
                    Files.writeString(xml, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                Path target = into.resolve(entry.getName()).normalize();
                // Directory entries are skipped because parents are created per file below; jar
                // manifests are skipped because each jar's would overwrite the last; entries whose
                // normalized path leaves the target directory are not written.
                if (entry.isDirectory() || entry.getName().equals("META-INF/MANIFEST.MF") || !target.startsWith(into)) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
