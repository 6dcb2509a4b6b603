/*
 * Turns the AARs and app resources of a Maven project into the outputs an Android build needs. It
 * unpacks library classes, writes the compile class path, copies library resources with fixes,
 * runs aapt2 compile and link, and then writes an R class for each library package. main first
 * sets the static path fields that every other method reads, and then runs the steps in a fixed
 * order. When aapt2 fails or cannot start, the code prints an error and ends the whole process
 * with exit code 1. The stamp is deleted at the start of a rebuild and written last, so an
 * interrupted run is redone the next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Resource step of the Maven build (run from source by exec-maven-plugin in generate-sources).
 *
 * Arguments: basedir, build directory, aapt2 executable, framework-res.apk.
 *
 * 1. Unpacks the AARs that maven-dependency-plugin copied to target/aar/main and target/aar/test:
 *    classes.jar and libs/*.jar go to target/classes (test AARs: target/test-classes); res/, R.txt
 *    and AndroidManifest.xml go to target/android/aar/NAME/.
 * 2. Writes target/cp.txt: the compile class path (target/android/deps-cp.txt from
 *    dependency:build-classpath without the .aar files, plus target/classes).
 * 3. Copies each library's res/ to target/android/res/NAME/ with three fixes for the API 29
 *    aapt2/framework: drops -v30 and higher directories, inlines macros, removes android:lStar.
 * 4. aapt2 compile per library and for src/main/res, one aapt2 link (target/app.ap_, the app's
 *    R.java under target/generated-sources/r, target/android/R.txt).
 * 5. One R.java per library package, from the library's R.txt with the final ids of the app's R.txt.
 *
 * Does nothing when target/android/done.stamp is newer than all its inputs.
 */
public class AndroidRes {

    /**
     * main sets these once, before any other method runs. The compile jobs on the pool threads
     * only read them.
     */
    static Path base, target, android, classesDir, testClassesDir, genDir, resDir, manifest;
    static String aapt2, frameworkRes;

    public static void main(String[] args) throws Exception {
        long start = System.currentTimeMillis();
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        aapt2 = args[2];
        frameworkRes = args[3];
        android = target.resolve("android");
        classesDir = target.resolve("classes");
        testClassesDir = target.resolve("test-classes");
        genDir = target.resolve("generated-sources/r");
        resDir = base.resolve("src/main/res");
        manifest = base.resolve("src/main/AndroidManifest.xml");

        // list gives sorted paths, so the AARs are unpacked in a fixed order and later jars
        // overwrite the same class files each time. A missing directory gives an empty list.
        List<Path> mainAars = list(target.resolve("aar/main"), ".aar");
        List<Path> testAars = list(target.resolve("aar/test"), ".aar");

        Path stamp = android.resolve("done.stamp");
        // cp.txt is refreshed even when the build is up to date, because deps-cp.txt is not one of
        // the inputs that upToDate compares against the stamp.
        if (upToDate(stamp, mainAars, testAars)) {
            writeClassPath();
            System.out.println("[android-res] up to date");
            return;
        }
        Files.createDirectories(android);
        // Without the stamp, a run that fails or is killed from here on is never taken as up to
        // date.
        Files.deleteIfExists(stamp);
        // checkTools exits the process if aapt2 cannot be started or the framework apk is not a
        // regular file.
        checkTools();

        // 1. unpack
        deleteTree(android.resolve("aar"));
        // Each AAR that has class files contributes the path of one extracted class. upToDate
        // later requires all of them to exist, so emptied class directories force a rebuild.
        List<String> markers = new ArrayList<>();
        // Main AARs pass withRes true, so their res/, R.txt and manifest are kept. Test AARs only
        // add classes to test-classes.
        for (Path aar : mainAars) unpack(aar, classesDir, true, markers);
        for (Path aar : testAars) unpack(aar, testClassesDir, false, markers);
        Files.write(android.resolve("extracted.txt"), markers);

        // 2. class path for the other tools
        writeClassPath();

        // 3. filtered library resources
        Path libRes = android.resolve("res");
        deleteTree(libRes);
        // Macros from all main libraries go into one map before anything is copied, so a file can
        // use a macro that another library defines. When two libraries define the same name, the
        // later one in sorted order wins.
        Map<String, String> macros = collectMacros(mainAars);
        List<String> withRes = new ArrayList<>();
        for (Path aar : mainAars) {
            String name = name(aar);
            Path src = android.resolve("aar").resolve(name).resolve("res");
            if (!Files.isDirectory(src)) continue;
            // A library whose res/ holds only v30 and higher directories copies zero files. It is
            // then left out of both aapt2 compile and link.
            if (copyFiltered(src, libRes.resolve(name), macros) > 0) withRes.add(name);
        }

        // 4. aapt2 compile + link
        Path flat = android.resolve("flat");
        deleteTree(flat);
        Files.createDirectories(flat);
        // At least two threads, even on a single core.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        List<Future<?>> jobs = new ArrayList<>();
        for (String name : withRes) {
            // Each library compiles to its own flat/NAME.zip. The link step later passes the same
            // name with -R.
            jobs.add(pool.submit(() -> run(List.of(aapt2, "compile", "--dir", libRes.resolve(name).toString(),
                    "-o", flat.resolve(name + ".zip").toString()))));
        }
        // The app's own compile runs only if src/main/res holds at least one regular file. A tree
        // of empty directories counts as no app resources.
        boolean appRes = hasFiles(resDir);
        if (appRes) {
            jobs.add(pool.submit(() -> run(List.of(aapt2, "compile", "--dir", resDir.toString(),
                    "-o", flat.resolve("app.zip").toString()))));
        }
        try {
            // The jobs are awaited in submission order. If a job throws, the remaining jobs are
            // interrupted and the cause is rethrown unwrapped when it is an Exception.
            for (Future<?> f : jobs) f.get();
        } catch (ExecutionException e) {
            pool.shutdownNow();
            throw (e.getCause() instanceof Exception) ? (Exception) e.getCause() : e;
        }
        pool.shutdown();

        // genDir is emptied so that R.java files of packages that no longer exist do not remain.
        deleteTree(genDir);
        Files.createDirectories(genDir);
        // aapt2 applies the -R sets as overlays in the order given, and auto-add-overlay lets them
        // add new resources. The app's set comes last, so it overrides library resources with the
        // same name.
        List<String> link = new ArrayList<>(List.of(aapt2, "link",
                "-o", target.resolve("app.ap_").toString(),
                "-I", frameworkRes,
                "--manifest", manifest.toString(),
                "--auto-add-overlay",
                "--java", genDir.toString(),
                "--output-text-symbols", android.resolve("R.txt").toString()));
        // resource ids that the code names as numbers keep their values
        Path stableIds = base.resolve("buildtools/stable-ids.txt");
        // This file is optional. When it is absent, aapt2 assigns ids freely.
        if (Files.exists(stableIds)) {
            link.add("--stable-ids");
            link.add(stableIds.toString());
        }
        // The libraries are added in the same order as withRes, so the sorted AAR order decides
        // which one wins on overlaps.
        for (String name : withRes) {
            link.add("-R");
            link.add(flat.resolve(name + ".zip").toString());
        }
        if (appRes) {
            link.add("-R");
            link.add(flat.resolve("app.zip").toString());
        }
        // The command is saved joined with spaces and without quoting. Paths that contain spaces
        // would need quoting to run it by hand.
        Files.writeString(android.resolve("aapt2-link.txt"), String.join(" ", link) + "\n");
        run(link);

        // 5. library R classes
        String appPackage = manifestPackage(manifest);
        // counts[0] is the number of R.java files written, and counts[1] is the number of library
        // symbols that have no id in the app's R.txt.
        int[] counts = writeLibraryR(mainAars, appPackage);

        // The stamp is written last, so its time marks a fully finished run.
        Files.writeString(stamp, "");
        System.out.printf("[android-res] %d AARs (%d with resources), %d library R packages, %d symbols without a resource, app res: %s, %.1f s%n",
                mainAars.size() + testAars.size(), withRes.size(), counts[0], counts[1], appRes ? "yes" : "none",
                (System.currentTimeMillis() - start) / 1000.0);
    }

    // ---------------------------------------------------------------- up-to-date check

    static boolean upToDate(Path stamp, List<Path> mainAars, List<Path> testAars) throws IOException {
        // The build is stale when the stamp is missing, when any input is newer than the stamp, or
        // when an output it relies on is gone.
        if (!Files.exists(stamp)) return false;
        long t = Files.getLastModifiedTime(stamp).toMillis();
        List<Path> inputs = new ArrayList<>(mainAars);
        inputs.addAll(testAars);
        // The manifest must exist. getLastModifiedTime throws for a missing path, and that aborts
        // the run.
        inputs.add(manifest);
        // The tool's own source counts as an input, so editing it forces a rebuild.
        inputs.add(base.resolve("buildtools/AndroidRes.java"));
        Path stableIds = base.resolve("buildtools/stable-ids.txt");
        if (Files.exists(stableIds)) inputs.add(stableIds);
        if (Files.isDirectory(resDir)) {
            inputs.add(resDir);
            try (Stream<Path> s = Files.walk(resDir)) {
                s.forEach(inputs::add); // directories too: a deleted file changes its directory's time
            }
        }
        for (Path p : inputs) {
            if (Files.getLastModifiedTime(p).toMillis() > t) return false;
        }
        Path markers = android.resolve("extracted.txt");
        // The stamp alone is not enough: the marker list and the linked app.ap_ must also still
        // exist.
        if (!Files.exists(markers) || !Files.exists(target.resolve("app.ap_"))) return false;
        for (String m : Files.readAllLines(markers)) {
            // Empty lines in extracted.txt are skipped.
            if (!m.isEmpty() && !Files.exists(Paths.get(m))) return false;
        }
        // Walking a genDir that does not exist throws an IOException, which counts as stale. A
        // genDir without any R.java also counts as stale.
        try (Stream<Path> s = Files.walk(genDir)) {
            if (s.noneMatch(p -> p.getFileName().toString().equals("R.java"))) return false;
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- AARs

    static String name(Path aar) {
        // This assumes the name ends in .aar, which list guarantees. For example, core-1.3.aar
        // gives core-1.3.
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - ".aar".length());
    }

    static void unpack(Path aar, Path classes, boolean withRes, List<String> markers) throws IOException {
        Path dir = android.resolve("aar").resolve(name(aar));
        Files.createDirectories(dir);
        String marker = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        String m = extractJar(in, classes);
                        // The marker is the first class file of the first jar in this AAR that has
                        // one.
                        if (marker == null) marker = m;
                    }
                } else if (withRes && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // An AAR without any class files adds no marker.
        if (marker != null) markers.add(marker);
    }

    /** Extracts a jar (without META-INF/) and returns the path of its first class file. */
    static String extractJar(InputStream jar, Path to) throws IOException {
        // first stays null for a jar that has no class files.
        String first = null;
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/")) continue;
            // Entries whose normalized path lies outside the target directory, such as ones using
            // .., are skipped.
            Path out = to.resolve(n).normalize();
            if (!out.startsWith(to)) continue;
            Files.createDirectories(out.getParent());
            // ZipInputStream ends its stream at the end of the current entry, so each copy writes
            // only one entry.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            if (first == null && n.endsWith(".class")) first = out.toString();
        }
        return first;
    }

    // ---------------------------------------------------------------- class path file

    static void writeClassPath() throws IOException {
        Path deps = android.resolve("deps-cp.txt");
        // Without deps-cp.txt, an existing cp.txt is left untouched.
        if (!Files.exists(deps)) return;
        List<String> entries = new ArrayList<>();
        // trim drops the trailing newline. The entries are separated by the platform path
        // separator, and empty entries and .aar entries are dropped.
        for (String e : Files.readString(deps).trim().split(File.pathSeparator)) {
            if (!e.isEmpty() && !e.endsWith(".aar")) entries.add(e);
        }
        entries.add(classesDir.toString());
        String cp = String.join(File.pathSeparator, entries);
        Path out = target.resolve("cp.txt");
        // The file is rewritten only when its text changes, so an unchanged class path keeps its
        // modification time.
        if (!Files.exists(out) || !Files.readString(out).equals(cp)) Files.writeString(out, cp);
    }

    // ---------------------------------------------------------------- filtered library resources

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * This pattern is matched against a whole qualifier, so v30 matches but sw600dp does not.
     */
    static final Pattern VERSION = Pattern.compile("v(\\d+)");

    /**
     * Only directories whose names start with values are searched, and each macro body is stored
     * trimmed.
     */
    static Map<String, String> collectMacros(List<Path> aars) throws IOException {
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            Path res = android.resolve("aar").resolve(name(aar)).resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
                for (Path d : dirs) {
                    for (Path f : list(d, ".xml")) {
                        Matcher m = MACRO.matcher(Files.readString(f));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
                }
            }
        }
        return macros;
    }

    /**
     * Each pass replaces every reference once, and a body that itself uses a macro is resolved in
     * the next pass. For example, a chain of five macros, from a through e, ends after pass five.
     * An undefined macro, or a chain that is still unresolved after five passes, throws.
     * quoteReplacement keeps $ and backslash in a body literal.
     */
    static String inlineMacros(String text, Map<String, String> macros, Path file) {
        for (int depth = 0; depth < 5 && text.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro @macro/" + m.group(1) + " in " + file);
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        if (text.contains("@macro/")) throw new IllegalStateException("macros nested too deep in " + file);
        return text;
    }

    /**
     * values-night-v31 splits into values, night and v31, and since 31 is at least 30 the result
     * is true. drawable-v24 and values give false.
     */
    static boolean tooNew(String dirName) {
        for (String q : dirName.split("-")) {
            Matcher m = VERSION.matcher(q);
            if (m.matches() && Integer.parseInt(m.group(1)) >= 30) return true;
        }
        return false;
    }

    /**
     * Only one level of subdirectories is read, so plain files directly under src are ignored. The
     * result counts every file written.
     */
    static int copyFiltered(Path src, Path dst, Map<String, String> macros) throws IOException {
        int files = 0;
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(src)) {
            for (Path d : dirs) {
                if (!Files.isDirectory(d) || tooNew(d.getFileName().toString())) continue;
                Path out = dst.resolve(d.getFileName().toString());
                Files.createDirectories(out);
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(d)) {
                    for (Path f : fs) {
                        Path o = out.resolve(f.getFileName().toString());
                        if (f.toString().endsWith(".xml")) {
                            String t = Files.readString(f, StandardCharsets.UTF_8);
                            String fixed = t;
                            // Macro definitions are removed and their uses are inlined, so neither
                            // reaches aapt2.
                            if (fixed.contains("<macro")) fixed = MACRO.matcher(fixed).replaceAll("");
                            if (fixed.contains("@macro/")) fixed = inlineMacros(fixed, macros, f);
                            // The lStar attribute is removed in three forms: an attr declaration,
                            // a style item, and an attribute on an element.
                            if (fixed.contains("android:lStar")) {
                                fixed = fixed.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "")
                                        .replaceAll("<item\\s+name=\"android:lStar\"\\s*>[^<]*</item>", "")
                                        .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                            }
                            Files.writeString(o, fixed, StandardCharsets.UTF_8);
                        } else {
                            // Files that are not XML, such as images, are copied byte for byte.
                            Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
                        }
                        files++;
                    }
                }
            }
        }
        return files;
    }

    // ---------------------------------------------------------------- library R classes

    static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

    /**
     * This returns the package attribute inside the manifest start tag, or null when there is
     * none. Libraries without one are skipped, and a null app package excludes no library.
     */
    static String manifestPackage(Path m) throws IOException {
        Matcher x = PACKAGE.matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    /** type -> name -> value (int value as text, or array body). */
    static Map<String, Map<String, String>> readRTxt(Path f) throws IOException {
        // TreeMaps keep the types and names sorted, so the generated R.java is the same on each
        // run.
        Map<String, Map<String, String>> r = new TreeMap<>();
        for (String line : Files.readAllLines(f)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // "int attr foo 0x7f040001" / "int[] styleable Foo { 0x.., 0x.. }" / "int styleable Foo_bar 0"
            String[] p = line.split("\\s+", 4);
            if (p.length < 4) continue;
            // For example, int[] styleable Foo { 0x7f040001, 0x7f040002 } is stored under
            // styleable with the name Foo and the value []{ 0x7f040001, 0x7f040002 }.
            String v = p[0].equals("int[]") ? "[]" + p[3] : p[3];
            r.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
        }
        return r;
    }

    static int[] writeLibraryR(List<Path> aars, String appPackage) throws IOException {
        // The ids come from the R.txt that the link step wrote, so this must run after the link.
        Map<String, Map<String, String>> app = readRTxt(android.resolve("R.txt"));
        Map<String, Map<String, Map<String, String>>> byPackage = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = android.resolve("aar").resolve(name(aar));
            Path rtxt = dir.resolve("R.txt");
            Path man = dir.resolve("AndroidManifest.xml");
            // A library needs both R.txt and its manifest to get an R class.
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            String pkg = manifestPackage(man);
            // The app's package is skipped because aapt2 link already wrote its R.java into
            // genDir.
            if (pkg == null || pkg.equals(appPackage)) continue;
            Map<String, Map<String, String>> lib = readRTxt(rtxt);
            // AARs that declare the same package share one merged R class. The names come from the
            // libraries, and the values come from the app.
            Map<String, Map<String, String>> merged = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            lib.forEach((type, names) -> merged.computeIfAbsent(type, k -> new TreeMap<>()).putAll(names));
        }
        List<String> missing = new ArrayList<>();
        int packages = 0;
        for (var e : byPackage.entrySet()) {
            String pkg = e.getKey();
            StringBuilder sb = new StringBuilder();
            sb.append("/* Generated by buildtools/AndroidRes.java from the library's R.txt and the app's final ids. */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            boolean any = false;
            for (var t : e.getValue().entrySet()) {
                String type = t.getKey();
                Map<String, String> finals = app.getOrDefault(type, Map.of());
                StringBuilder cls = new StringBuilder();
                for (String n : t.getValue().keySet()) {
                    String v = finals.get(n);
                    // Because the lStar attribute was removed from the library resources, an index
                    // named like ColorStateListItem_android_lStar is looked up again as
                    // ColorStateListItem_lStar.
                    if (v == null && type.equals("styleable") && n.endsWith("_android_lStar")) {
                        v = finals.get(n.substring(0, n.length() - "_android_lStar".length()) + "_lStar");
                    }
                    // Names with no final id are left out of R and listed in the missing file.
                    if (v == null) {
                        missing.add(pkg + " " + type + " " + n);
                        continue;
                    }
                    // An array body such as { 0x7f040001 } is a valid Java array initializer in a
                    // field declaration.
                    if (v.startsWith("[]")) {
                        cls.append("        public static final int[] ").append(n).append(" = ").append(v.substring(2)).append(";\n");
                    } else {
                        cls.append("        public static final int ").append(n).append(" = ").append(v).append(";\n");
                    }
                }
                // A type with no resolved names gets no nested class, and a package with none at
                // all gets no file.
                if (cls.length() == 0) continue;
                any = true;
                sb.append("\n    public static final class ").append(type).append(" {\n        private ").append(type)
                        .append("() {}\n\n").append(cls).append("    }\n");
            }
            sb.append("}\n");
            if (!any) continue;
            Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
            packages++;
        }
        // This file is written on every rebuild, even when empty, so it always reflects the latest
        // run.
        Files.write(android.resolve("library-symbols-without-resource.txt"), missing);
        return new int[]{packages, missing.size()};
    }

    // ---------------------------------------------------------------- helpers

    static void checkTools() {
        String why = null;
        try {
            // Only whether aapt2 starts is checked. Its exit code is not used.
            Process p = new ProcessBuilder(aapt2, "version").redirectErrorStream(true).start();
            // The output is drained before waitFor, so the child cannot block on a full pipe.
            p.getInputStream().readAllBytes();
            p.waitFor();
        } catch (Exception e) {
            why = e.getMessage();
        }
        if (why == null && !Files.isRegularFile(Paths.get(frameworkRes))) why = frameworkRes + " not found";
        if (why != null) {
            fail("cannot run aapt2 (" + why + "): run `apt-get install -y aapt android-framework-res`");
        }
    }

    /**
     * Each command's output is collected and printed as one block after the command exits. A
     * nonzero exit code, or a failure to start, ends the whole process, even when called from a
     * pool thread.
     */
    static void run(List<String> cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (!out.isBlank()) System.out.print(out.endsWith("\n") ? out : out + "\n");
            if (rc != 0) fail("failed (" + rc + "): " + String.join(" ", cmd));
        } catch (IOException | InterruptedException e) {
            fail("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): run `apt-get install -y aapt android-framework-res`");
        }
    }

    /**
     * The output is flushed before System.exit, so the message is not lost.
     */
    static void fail(String msg) {
        System.out.println("[android-res] ERROR: " + msg);
        System.out.flush();
        System.exit(1);
    }

    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Reverse order puts each child before its parent, as in a/b/c, then a/b, then a, so every
     * directory is already empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
