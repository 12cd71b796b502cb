/*
 * Prepares a Maven build by unpacking Android libraries, compiling resources with aapt, writing a
 * Robolectric config and linking sources into a staging tree. main fills resDirs and libraries
 * while unpacking the main AARs, and hands both to aapt(), which also reads the app's own res and
 * writes R classes. The static fields target, base and stageList are shared by every step, so main
 * sets target and base first and sets stageList before stage() reads it. Stamp files under target
 * let a rerun skip AARs that were already unpacked or rewritten.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's generate-sources step (run by exec-maven-plugin as a single-file program):
 * 1. unpacks every AAR that maven-dependency-plugin copied to target/aars/{main,test}: its
 *    classes.jar and libs/*.jar go into target/classes (test-only AARs into target/test-classes),
 *    its res/ is copied, with the rewrites that Debian's aapt (v1) needs, to target/aar-res;
 * 2. runs aapt over src/main/res and every AAR's res, giving au.com.dortelio.R, the compiled
 *    resource package that Robolectric loads, and the text symbols from which each library's R
 *    is written;
 * 3. writes Robolectric's test_config.properties;
 * 4. stages the sources: every file of src/main/java and stubs/ but those named in
 *    build/excluded.txt (first-commit files) and build/pending/*.txt (new files that wait for
 *    first-commit files still out) ("all" mode: every file) is linked into
 *    target/staged/src/main/java and target/staged/stubs, so that a compile error still names the
 *    file's own path.
 *
 * Arguments: the target directory, "staged" or "all", and the exclusion list to apply.
 */
public class Prepare {

    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "au.com.dortelio";

    /**
     * Taken as target's parent, so the target directory must sit directly in the project root.
     */
    static Path base;
    static Path target;
    static String stageList;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        base = target.getParent();
        String mode = args.length > 1 ? args[1] : "staged";
        List<Path> resDirs = new ArrayList<>();
        Map<Path, String> libraries = new LinkedHashMap<>();
        unpack(target.resolve("aars/main"), target.resolve("classes"), resDirs, libraries);
        // Test AARs pass null lists, so only their classes are unpacked; their res and R.txt are
        // ignored.
        unpack(target.resolve("aars/test"), target.resolve("test-classes"), null, null);
        aapt(resDirs, libraries);
        testConfig();
        // Read here and not earlier, since only stage() uses it.
        stageList = args.length > 2 ? args[2] : null;
        stage(mode);
    }

    // ---- 1. AARs ----

    static void unpack(Path aars, Path classes, List<Path> resDirs, Map<Path, String> libraries)
            throws IOException {
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(classes);
        List<Path> list;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting by file name fixes the order of the -S arguments that aapt gets and which
            // R.txt wins a shared package.
            list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aar").resolve(name);
            // The stamp is written only after every jar is extracted, so an unpack that fails
            // midway is redone from a clean directory on the next run.
            Path stamp = out.resolve(".unpacked-3");
            if (!Files.exists(stamp)) {
                deleteTree(out);
                Files.createDirectories(out);
                unzip(aar, out, e -> true);
                for (Path jar : jarsOf(out)) {
                    // Takes every entry outside META-INF, plus .class and .kotlin_module files
                    // inside it; jars later in jarsOf order overwrite earlier entries of the same
                    // name.
                    unzip(jar, classes, e -> e.endsWith(".class") || e.endsWith(".kotlin_module") || !e.startsWith("META-INF/"));
                    // kotlinc (K1) misreads library classes that lie in its own output directory,
                    // so it gets them from a copy of their own (see pom.xml).
                    if (resDirs != null) unzip(jar, target.resolve("aar-classes"), e -> e.endsWith(".class") || e.endsWith(".kotlin_module"));
                }
                Files.writeString(stamp, "");
            }
            if (resDirs == null) continue;
            Path res = out.resolve("res");
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // Only libraries with both a manifest package and a non-empty R.txt get an R class of
            // their own.
            if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0) {
                libraries.put(out.resolve("R.txt"), pkg);
            }
            if (Files.isDirectory(res)) {
                Path fixed = target.resolve("aar-res").resolve(name);
                // Stamped apart from the unpack stamp, so rewritten resources are redone only when
                // that stamp is removed.
                Path fixedStamp = target.resolve("aar-res").resolve(name + ".fixed");
                if (!Files.exists(fixedStamp)) {
                    deleteTree(fixed);
                    copyRes(res, fixed);
                    Files.writeString(fixedStamp, "");
                }
                resDirs.add(fixed);
            }
        }
    }

    static List<Path> jarsOf(Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
        Path libs = out.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    interface EntryFilter { boolean take(String name); }

    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                // Directory entries are skipped because createDirectories makes each file's parent
                // as it is needed.
                if (e.isDirectory() || !filter.take(n) || n.contains("..")) continue;
                Path p = dest.resolve(n);
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the text; returns null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Copies a library's res/, leaving out what aapt v1 can't read and rewriting the rest. */
    static void copyRes(Path res, Path dest) throws IOException {
        // Built from every values* folder before any file is rewritten, so a macro can be used in
        // a folder other than the one that defines it; with duplicate names, the definition read
        // last in sorted path order wins.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            if (!keepFolder(folder)) continue;
            Path out = dest.resolve(res.relativize(f));
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String x = Files.readString(f);
            // Macro definitions are dropped from the output, and each @macro/name reference is
            // replaced by its trimmed body.
            x = macro.matcher(x).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                x = x.replace("@macro/" + e.getKey(), e.getValue());
            }
            if (folder.startsWith("values")) {
                // Turns <id name="x"/> and <id name="x"></id> into <item type="id" name="x"/>.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Removes format from declarations of android: attributes, whether format comes
                // after the name or before it.
                x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A dimen whose text ends in %, such as <dimen name="w">50%</dimen>, becomes an
                // item of type dimen with format fraction.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                if (x.contains("android:lStar")) {
                    // Quoted references to android:lStar are renamed to android_lStar; in the base
                    // values file that declares ColorStateListItem, an attr of that name with
                    // format float is added.
                    x = x.replace("\"android:lStar\"", "\"android_lStar\"");
                    if (folder.equals("values") && x.contains("<declare-styleable name=\"ColorStateListItem\"")) {
                        x = x.replaceFirst("<resources([^>]*)>", "<resources$1><attr name=\"android_lStar\" format=\"float\"/>");
                        x = x.replace("<attr name=\"android_lStar\"/>", "<attr name=\"android_lStar\"/>");
                    }
                }
            } else {
                // Layouts and other XML get @id/x rewritten as @+id/x, so a missing id is created;
                // existing @+id/ references do not contain @id/ and stay as they are.
                x = x.replace("@id/", "@+id/");
                x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            Files.writeString(out, x);
        }
    }

    /** Folders of the default language, with qualifiers up to API 29. */
    static boolean keepFolder(String folder) {
        // parts[0] is the resource type, so only the qualifiers are checked. For example,
        // drawable-land-v21 is kept, while values-v31 (31 > 29), values-fr (language) and
        // values-b+sr+Latn are dropped.
        String[] parts = folder.split("-");
        for (int i = 1; i < parts.length; i++) {
            String q = parts[i];
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > 29) return false;
            // Any two- or three-letter lowercase qualifier that is not on this list is taken as a
            // language code, so values-en-rUS is dropped at "en".
            if (q.matches("[a-z]{2,3}") && !q.equals("land") && !q.equals("port") && !q.equals("night")
                    && !q.equals("ldrtl") && !q.equals("car") && !q.equals("watch") && !q.equals("notnight")
                    && !q.equals("television") && !q.equals("desk") && !q.equals("appliance")) return false;
            if (q.startsWith("b+")) return false;
        }
        return true;
    }

    // ---- 2. aapt ----

    static void aapt(List<Path> libRes, Map<Path, String> libraries) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        // Cleared on every run, so no R class remains for a library that is no longer present.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m with -J writes the app's R.java into gen, --output-text-symbols writes R.txt into
        // symbols, and -F writes the compiled resource package.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Each library's R, from the names in its R.txt and the ids that aapt gave them.
        Map<String, String> ids = new HashMap<>();
        Map<String, String> arrays = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // Splitting into at most four parts keeps a styleable's array, such as "int[]
            // styleable Foo { 0x7f010000, 0x7f010001 }", whole in t[3]. Keys look like
            // "drawable/icon", so a line like "int drawable icon 0x7f020001" maps to 0x7f020001.
            String[] t = line.split(" ", 4);
            if (t.length < 4) continue;
            (t[0].equals("int[]") ? arrays : ids).put(t[1] + "/" + t[2], t[3]);
        }
        // Starts with the app package so that no library R.txt overwrites the R.java that aapt
        // wrote; among libraries that share a package, only the first R.txt in map order is used.
        Set<String> written = new HashSet<>(Set.of(APP_PACKAGE));
        for (Map.Entry<Path, String> lib : libraries.entrySet()) {
            String pkg = lib.getValue();
            if (!written.add(pkg)) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getKey())) {
                String[] t = line.split(" ", 4);
                if (t.length < 3) continue;
                String key = t[1] + "/" + t[2];
                // A library's own ids are replaced by those aapt assigned in this build, and names
                // that are missing from the app's symbols are dropped.
                String value = t[0].equals("int[]") ? arrays.get(key) : ids.get(key);
                if (value == null) continue;
                StringBuilder sb = classes.computeIfAbsent(t[1], k -> new StringBuilder());
                sb.append("    public static final ").append(t[0]).append(' ').append(t[2]).append(" = ")
                        .append(value.trim()).append(";\n");
            }
            // Nested classes come out in name order because classes is a TreeMap, and the file is
            // written to the package's directory under gen.
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                src.append("  public static final class ").append(c.getKey()).append(" {\n")
                        .append(c.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }

    // ---- 3. Robolectric ----

    static void testConfig() throws IOException {
        // Writes the properties as the resource com/android/tools/test_config.properties on the
        // test classpath.
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- 4. Staging ----

    static void stage(String mode) throws IOException {
        Set<String> excluded = new HashSet<>();
        List<Path> lists = new ArrayList<>();
        // With an explicit list, only that file is used; with none or "default", excluded.txt is
        // read first and then the pending lists in name order.
        if (stageList != null && !stageList.equals("default")) {
            lists.add(Paths.get(stageList));
        } else {
            lists.add(base.resolve("build/excluded.txt"));
            Path pending = base.resolve("build/pending");
            if (Files.isDirectory(pending)) {
                try (Stream<Path> s = Files.list(pending)) {
                    s.filter(p -> p.toString().endsWith(".txt")).sorted().forEach(lists::add);
                }
            }
        }
        for (Path list : lists) {
            // In any mode other than "staged", no list is read, so every source file is linked.
            if (!mode.equals("staged") || !Files.exists(list)) continue;
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                // Lines are trimmed; blank lines and lines starting with # are ignored.
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        Path staged = target.resolve("staged");
        // The tree is rebuilt from scratch because createSymbolicLink fails when the link already
        // exists.
        deleteTree(staged);
        Files.createDirectories(staged.resolve("src/main/java"));
        Files.createDirectories(staged.resolve("stubs"));
        int in = 0;
        for (String root : List.of("src/main/java", "stubs")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(Files::isRegularFile)
                        .filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                        .sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                // Exclusion entries must use this form: root, then the path with forward slashes,
                // such as src/main/java/actions/ActivityActions.java.
                String rel = root + "/" + dir.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path link = staged.resolve(root).resolve(dir.relativize(f));
                Files.createDirectories(link.getParent());
                // Links point to the absolute source path, so compiler errors name the real file.
                Files.createSymbolicLink(link, f.toAbsolutePath());
                in++;
            }
        }
        // The excluded count is the number of list entries read, not the number of files skipped.
        System.out.println("Staged " + in + " source files (" + mode + "; " + excluded.size() + " excluded)");
    }

    static void deleteTree(Path p) throws IOException {
        // Checked without following links, so a dangling symlink in the tree still counts as
        // present and is removed.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their directories; Files.walk does not
            // follow symlinks, so only the staged links are removed, never the files they point
            // to.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(q);
            }
        }
    }
}
