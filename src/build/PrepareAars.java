/*
 * Turns AAR dependencies into inputs a plain Maven compile can use. Each AAR is unpacked once into
 * a cache folder, and its jars are merged into the class output. Its res is patched, then a single
 * aapt run packages the app and library resources and writes the app's R. main keeps a fixed
 * order: main AARs before test AARs so duplicates are skipped, fixRes before aapt, and the app R
 * rewrite before the library R files that extend it.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin at generate-sources): Maven puts no AAR on a class path, so this
 * unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
 * target/classes (test-only AARs into target/test-classes), rewrites the resource XML that Debian's
 * aapt v1 rejects, and links src/main/res with every AAR's res into target/resources.ap_ and R.
 * Only the app's R is generated; each library's R extends its nested classes.
 *
 * Arguments: the project folder, the build folder, the framework-res.apk to link against.
 */
public class PrepareAars {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]);
        target = Path.of(args[1]);
        String framework = args[2];
        Path unpacked = target.resolve("aars/unpacked");
        Path gen = target.resolve("generated-sources/aapt");
        // File names of the main AARs; a test AAR with the same file name is not unpacked again
        // into test-classes.
        Set<String> mainNames = new LinkedHashSet<>();
        List<Path> resDirs = new ArrayList<>();
        // Insertion-ordered and duplicate-free, so two AARs declaring one package still yield a
        // single library R.
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainNames.add(aar.getFileName().toString());
            Path dir = unpack(aar, unpacked, target.resolve("classes"));
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
            // Takes the first package="..." attribute in the manifest text; with no match the AAR
            // gets no R of its own, and com.tsy.sdk.social is never added.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find() && !m.group(1).equals("com.tsy.sdk.social")) packages.add(m.group(1));
            Path res = dir.resolve("res");
            // Only a res folder with at least one entry is patched and passed to aapt.
            if (Files.isDirectory(res) && list(res).size() > 0) {
                // Patches the cached files in place; on a reused cache the text is already
                // rewritten and nothing is written.
                fixRes(res);
                resDirs.add(res);
            }
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // Test AARs contribute only classes; their manifests and res are not read.
            if (!mainNames.contains(aar.getFileName().toString())) unpack(aar, unpacked, target.resolve("test-classes"));
        }

        Path rDir = gen.resolve("r");
        // Clears all earlier output, so R files for packages no longer in the AAR list do not
        // linger.
        deleteTree(gen);
        Files.createDirectories(rDir);
        // -m writes R.java under package folders below -J, -F writes the packaged resources, and
        // --auto-add-overlay lets later -S folders add resources the app lacks; src/main/res is
        // the first -S, so aapt takes its version on a name clash.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(), "--auto-add-overlay",
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the step before R
        // is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = rDir.resolve("com/jallalin/driver/R.java");
        // Nested classes lose final so each library R can extend them; the int fields stay final
        // because only class declarations match.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        // Collects the nested class names, e.g. attr, id, layout, from the rewritten text, which
        // is why this runs after the replace.
        Matcher nested = Pattern.compile("public static class (\\w+)").matcher(r);
        List<String> kinds = new ArrayList<>();
        while (nested.find()) kinds.add(nested.group(1));
        packages.remove("com.jallalin.driver");
        for (String pkg : packages) {
            // Example: pkg a.b with kinds [id, string] gives a final R whose id extends
            // com.jallalin.driver.R.id and string extends com.jallalin.driver.R.string, so a
            // library's R.string.x resolves to the app's inherited field; every library R gets
            // every kind.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String kind : kinds) {
                sb.append("    public static final class ").append(kind)
                        .append(" extends com.jallalin.driver.R.").append(kind).append(" {}\n");
            }
            sb.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * Immediate children in sorted path order, so AARs come in the same order each run; a missing
     * folder or a plain file gives an empty list.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    /** Unpacks an AAR once and copies the contents of classes.jar and libs/*.jar into classes. */
    static Path unpack(Path aar, Path unpacked, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        if (!Files.isDirectory(dir)) {
            // Extracting into .tmp and moving it afterwards means dir appears only when complete;
            // a .tmp left by an interrupted run is deleted first.
            Path tmp = unpacked.resolve(name + ".tmp");
            deleteTree(tmp);
            try (InputStream in = Files.newInputStream(aar)) {
                extract(in, tmp);
            }
            Files.move(tmp, dir);
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs")).stream().filter(j -> j.toString().endsWith(".jar")).toList());
        for (Path jar : jars) {
            try (InputStream in = Files.newInputStream(jar)) {
                extract(in, classes);
            }
        }
        return dir;
    }

    static void extract(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF is dropped except META-INF/services/, so service-loader registrations
                // survive the merge.
                if (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
                Path out = to.resolve(n).normalize();
                // An entry whose normalized path leaves the target folder, e.g. ../x.class, is
                // skipped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites the XML forms that aapt v1 rejects. */
    static void fixRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
                String x = Files.readString(f, StandardCharsets.UTF_8);
                String y = x;
                String folder = f.getParent().getFileName().toString();
                if (folder.startsWith("values")) {
                    // <id name="foo"/> becomes <item type="id" name="foo"/>; the next line does
                    // the same for <id name="foo"></id>.
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // These two drop format from android: attr declarations whether it stands
                    // before or after name: <attr name="android:textColor" format="color"/>
                    // becomes <attr name="android:textColor"/>.
                    y = y.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                    y = y.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    // <dimen name="w">50%</dimen> becomes <item name="w"
                    // type="fraction">50%</item>; only digits and dots may precede the %.
                    y = y.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                            "<item name=\"$1\" type=\"fraction\">$2</item>");
                } else {
                    // Every ="@id/ becomes ="@+id/, which declares the id where it is referenced.
                    y = y.replace("=\"@id/", "=\"@+id/");
                }
                if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Deepest paths first, so each folder is empty when deleted: a/b/c.txt (3 names)
            // before a/b (2) before a.
            for (Path x : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).toList()) Files.delete(x);
        }
    }
}
