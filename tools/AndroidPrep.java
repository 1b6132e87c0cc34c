// Build step run by pom.xml (exec-maven-plugin): does what the Android Gradle plugin would do for this Maven build.
// 1. jetifies the AARs that still name android.support classes (jetifier-processor, on this program's class path);
// 2. unpacks each AAR's classes.jar and libs/*.jar into target/classes, so they are on the compile and test class paths;
// 3. rewrites each AAR's res for Debian's aapt v1 and links them with the app's res into target/resources.ap_;
// 4. writes the R classes: the app's own R packages get the symbols that the sources name, each AAR's package its R.txt;
// 5. writes Robolectric's test_config.properties.
// Usage: java -cp target/jetifier/* tools/AndroidPrep.java <basedir> <appPackage> <ownPackages,...>

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Holds one build run: main resolves the directories, and the static helpers do the file, zip,
 * regex and process work it calls in order.
 */
public class AndroidPrep {
    /**
     * main sets both before any other step. namedInSources resolves its source roots against base,
     * so it must not run before main has set it.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath().normalize();
        target = base.resolve("target");
        String appPackage = args[1];
        // Copied into a mutable list because Arrays.asList is fixed-size. The app package goes
        // first, so arguments "com.x" and "a.b,c.d" give [com.x, a.b, c.d], and each of them later
        // gets the same R.
        List<String> ownPackages = new ArrayList<>(Arrays.asList(args[2].split(",")));
        ownPackages.add(0, appPackage);

        Path aars = target.resolve("aars");
        Path work = target.resolve("aar-work");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Path stamp = target.resolve("android-prep.stamp");
        Path gen = target.resolve("generated-sources/r");
        Path resDir = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");

        List<Path> aarFiles;
        // Files.list throws if target/aars is missing. Sorting fixes the AAR order, which also
        // fixes the order of the library -S directories given to aapt.
        try (Stream<Path> s = Files.list(aars)) {
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // newest is the latest modification time over the app's res, manifest, main and test
        // sources, stubs, assets and every AAR. newestIn gives 0 for a root that does not exist,
        // so absent roots don't count.
        long newest = Math.max(newestIn(resDir), Math.max(Files.getLastModifiedTime(manifest).toMillis(),
                Math.max(newestIn(base.resolve("src/main/java")), newestIn(base.resolve("stubs")))));
        newest = Math.max(newest, Math.max(newestIn(base.resolve("src/test/java")), newestIn(base.resolve("src/main/assets"))));
        for (Path a : aarFiles) newest = Math.max(newest, Files.getLastModifiedTime(a).toMillis());
        // Skips only when the stamp is strictly newer than every input and the unpacked classes
        // are present. The stamp is written only at the end of a full run, so an emptied
        // target/classes still forces a rerun.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() > newest
                && Files.exists(classes.resolve("androidx/core/app/ActivityCompat.class"))) {
            System.out.println("AndroidPrep: up to date");
            return;
        }

        // 1 + 2: jetify where needed, unpack classes, collect res, packages and R.txt
        deleteTree(work);
        Files.createDirectories(work);
        List<Path> libRes = new ArrayList<>();
        // Keyed by each AAR's manifest package in sorted order. AARs that share a package add to
        // one list, and the duplicates are removed when its R is written.
        Map<String, List<String[]>> libSymbols = new TreeMap<>();
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path aarToUse = aar;
            if (needsJetifier(aar)) {
                // The jetified copy goes under work, so the AAR in target/aars is left as it was.
                aarToUse = work.resolve(name + "-jetified.aar");
                jetify(aar, aarToUse);
            }
            Path dir = work.resolve(name);
            unzip(aarToUse, dir);
            Path cj = dir.resolve("classes.jar");
            if (Files.exists(cj)) unzipClasses(cj, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(j, classes);
                }
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            if (pkg != null && Files.exists(rtxt)) {
                List<String[]> syms = libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>());
                for (String line : Files.readAllLines(rtxt)) {
                    // An R.txt line reads "int string app_name 0x7f...", so a limit of 4 keeps a
                    // spaced int[] value "{ 0x..., 0x... }" whole. Only type and name are kept,
                    // because the values come from aapt's own link below.
                    String[] f = line.split(" ", 4);
                    if (f.length >= 3) syms.add(new String[]{f[1], f[2]});
                }
            }
            Path res = dir.resolve("res");
            // A res tree that holds only empty directories is neither rewritten nor passed to
            // aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                rewriteRes(res);
                libRes.add(res);
            }
        }

        // 3: aapt
        Path rtxtDir = target.resolve("r-txt");
        Path aaptGen = target.resolve("aapt-gen");
        deleteTree(rtxtDir);
        deleteTree(aaptGen);
        Files.createDirectories(rtxtDir);
        Files.createDirectories(aaptGen);
        // -m makes package directories under -J, and --auto-add-overlay lets library res add
        // resources the app's res lacks. -F writes the resources.ap_ that step 5 points
        // Robolectric at, and --output-text-symbols writes R.txt into rtxtDir. aapt lets the first
        // -S directory take precedence, so the app's res wins.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", aaptGen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--custom-package", appPackage, "--output-text-symbols", rtxtDir.toString(),
                "-S", resDir.toString()));
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // aapt prints to this build's console. A nonzero exit stops the run before any R class or
        // the stamp is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // 4: R classes
        Map<String, Map<String, String>> table = new LinkedHashMap<>(); // "type name" -> value line parts
        // This R.txt holds the ids of the one link over app and library res, and steps 4's classes
        // take all values from it.
        List<String> finalLines = Files.readAllLines(rtxtDir.resolve("R.txt"));
        Map<String, String[]> byKey = new LinkedHashMap<>();
        for (String line : finalLines) {
            String[] f = line.split(" ", 4);
            // Key is "type name", for example "layout main". LinkedHashMap keeps aapt's order, and
            // a repeated key keeps its first position but the last line.
            if (f.length == 4) byKey.put(f[1] + " " + f[2], f);
        }
        deleteTree(gen);
        // The own packages' R holds only resources that some source names, plus styleables matched
        // below.
        Set<String> named = namedInSources();
        List<String[]> own = new ArrayList<>();
        for (String[] f : byKey.values()) {
            if (named.contains(f[1] + " " + f[2])) own.add(f);
            else if (f[1].equals("styleable") && named.stream().anyMatch(n -> n.startsWith("styleable " + f[2] + "_") || n.equals("styleable " + f[2]))) own.add(f);
        }
        for (String pkg : ownPackages) writeR(gen, pkg, own);
        for (Map.Entry<String, List<String[]>> e : libSymbols.entrySet()) {
            // An own package already has its R from the loop above; writing the library rows would
            // replace it.
            if (ownPackages.contains(e.getKey())) continue;
            List<String[]> rows = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (String[] s : e.getValue()) {
                // Values come from the final R.txt, not the AAR's own R.txt. A symbol missing from
                // the final link is dropped, and seen keeps only the first of each type and name.
                String[] f = byKey.get(s[0] + " " + s[1]);
                if (f != null && seen.add(s[0] + " " + s[1])) rows.add(f);
            }
            writeR(gen, e.getKey(), rows);
        }

        // 5: Robolectric's config
        Path tc = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        Files.writeString(tc, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // Written last, so the up-to-date check passes only after every step has finished.
        Files.writeString(stamp, "ok\n");
        System.out.println("AndroidPrep: " + aarFiles.size() + " AARs, " + byKey.size() + " resources");
    }

    /**
     * Files.walk includes the directories themselves, so deleting a file inside also moves the
     * newest time forward. File.lastModified gives 0 for an error.
     */
    static long newestIn(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** The resource names that the sources name as R.type.name. */
    static Set<String> namedInSources() throws IOException {
        // Whitespace may sit around the dots, so "R . layout . main" yields "layout main".
        // Qualified names such as android.R.id.x and text in comments or strings match too.
        Pattern ref = Pattern.compile("\\bR\\s*\\.\\s*([a-z]+)\\s*\\.\\s*([A-Za-z0-9_]+)");
        Set<String> out = new HashSet<>();
        for (String root : List.of("src/main/java", "src/test/java", "stubs")) {
            Path r = base.resolve(root);
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).collect(Collectors.toList())) {
                    Matcher m = ref.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) out.add(m.group(1) + " " + m.group(2));
                }
            }
        }
        return out;
    }

    /**
     * Rows are grouped by type in a TreeMap, so the nested classes come out alphabetically, with
     * fields in row order. An int[] value is copied as aapt wrote it, for example "{ 0x..., 0x...
     * }", which is already a Java array initializer.
     */
    static void writeR(Path gen, String pkg, List<String[]> rows) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String[] f : rows) {
            StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
            if (f[0].equals("int[]")) {
                sb.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            } else {
                sb.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("/* Generated by tools/AndroidPrep.java from aapt's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            out.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        out.append("}\n");
        // gen was deleted before the first writeR, so R files of packages no longer listed
        // disappear.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    /**
     * Takes the first package="..." anywhere in the text. It returns null when there is no match
     * or no file, and then the AAR's R.txt is ignored.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Classes are searched for the slash form used in bytecode names, and layouts for the dotted
     * form used in XML. The first hit returns true.
     */
    static boolean needsJetifier(Path aar) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry cj = z.getEntry("classes.jar");
            if (cj != null) {
                try (ZipInputStream in = new ZipInputStream(z.getInputStream(cj))) {
                    ZipEntry e;
                    while ((e = in.getNextEntry()) != null) {
                        if (!e.getName().endsWith(".class")) continue;
                        if (contains(in.readAllBytes(), "android/support/")) return true;
                    }
                }
            }
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                if (e.getName().startsWith("res/layout") && contains(z.getInputStream(e).readAllBytes(), "android.support.")) return true;
            }
        }
        return false;
    }

    /**
     * A plain byte-by-byte search. ISO-8859-1 turns each character of these ASCII needles into
     * exactly one byte.
     */
    static boolean contains(byte[] data, String s) {
        byte[] n = s.getBytes(StandardCharsets.ISO_8859_1);
        outer:
        for (int i = 0; i + n.length <= data.length; i++) {
            for (int j = 0; j < n.length; j++) if (data[i + j] != n[j]) continue outer;
            return true;
        }
        return false;
    }

    /**
     * Jetifier is reached by reflection, with its default config, through the processor's
     * transform of one file mapping. If transform wrote nothing to the target, the original is
     * copied there so unzip always finds a file.
     */
    static void jetify(Path from, Path to) throws Exception {
        Class<?> parser = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
        Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
        Class<?> procClass = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        Object companion = procClass.getField("Companion").get(null);
        Class<?> configClass = Class.forName("com.android.tools.build.jetifier.core.config.Config");
        Object processor = companion.getClass().getMethod("createProcessor3", configClass, boolean.class, boolean.class,
                boolean.class, boolean.class, boolean.class, String.class)
                .invoke(companion, config, false, false, true, false, true, null);
        Class<?> fm = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
        Object mapping = fm.getConstructor(File.class, File.class).newInstance(from.toFile(), to.toFile());
        procClass.getMethod("transform", Set.class, boolean.class).invoke(processor, Set.of(mapping), true);
        if (!Files.exists(to)) Files.copy(from, to);
    }

    /**
     * Entries whose normalized path leaves dir are skipped, and existing files are replaced.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Unlike unzip, this drops directory entries, module-info.class and META-INF except
     * .kotlin_module files before writing into the shared class tree.
     */
    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) || n.equals("module-info.class")) continue;
                Path out = dir.resolve(n).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Makes an AAR's res readable by aapt v1 against API 29. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
        }
        // Matches a -vN qualifier, anywhere after other qualifiers. values-v31 and
        // values-night-v30 are deleted, while values-v29 is kept.
        Pattern highApi = Pattern.compile(".*-v(\\d+)(-.*)?$");
        for (Path d : dirs) {
            Matcher m = highApi.matcher(d.getFileName().toString());
            if (m.matches() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(d);
                continue;
            }
            boolean layout = d.getFileName().toString().startsWith("layout");
            boolean values = d.getFileName().toString().startsWith("values");
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = Files.readString(f, StandardCharsets.UTF_8);
                    String orig = text;
                    // <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>, and
                    // a percentage dimen such as 50% becomes an item of type dimen.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                    text = stripAndroidAttrFormats(text);
                    // In layouts, "@id/x" becomes "@+id/x", so the id is created even when no
                    // values file declares it.
                    if (layout) text = text.replace("\"@id/", "\"@+id/");
                    if (values) {
                        // Macros are inlined before duplicate styleable attrs are removed, so
                        // values files get both rewrites.
                        text = inlineMacros(text);
                        text = dropDuplicateStyleableAttrs(text);
                    }
                    if (!text.equals(orig)) Files.writeString(f, text);
                }
            }
        }
    }

    /**
     * Removes format from attr tags that name an android: attribute: <attr name="android:text"
     * format="string"> becomes <attr name="android:text">. quoteReplacement keeps any $ or \ in
     * the tag literal.
     */
    static String stripAndroidAttrFormats(String text) {
        Matcher m = Pattern.compile("<attr\\b[^>]*>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String inlineMacros(String text) {
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*").matcher(text);
        Map<String, String> macros = new HashMap<>();
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        if (macros.isEmpty()) return text;
        text = m.replaceAll("");
        for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey(), e.getValue());
        return text;
    }

    /**
     * Inside each declare-styleable block, only the first attr of each name is kept; later ones
     * are removed with their leading whitespace. Both self-closing attrs and attrs with children
     * such as enum or flag are handled.
     */
    static String dropDuplicateStyleableAttrs(String text) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr\\b[^>]*?name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(block);
            StringBuilder nb = new StringBuilder();
            while (a.find()) a.appendReplacement(nb, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(nb);
            m.appendReplacement(sb, Matcher.quoteReplacement(nb.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Reverse order puts children before their parents, so every directory is empty when deleted.
     * A missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
