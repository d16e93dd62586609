// Runs in Maven (gmavenplus, phase generate-sources) after dependency resolution.
// 1. Puts each .aar's classes.jar (+ libs/*.jar) on the classpath in place of the .aar.
// 2. Compiles app res + all aar res with aapt v1 into target/resources.ap_ and generates R.java.
// 3. Writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import static groovy.io.FileType.FILES

def FW = '/usr/share/android-framework-res/framework-res.apk'   // Debian package android-framework-res (API 29)
def out = new File(project.build.directory)
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')
def pkgOf = { File m -> (m.getText('UTF-8') =~ /package="([^"]+)"/)[0][1] }
def appPkg = pkgOf(manifest)
def run = { List cmd ->
    def p = cmd*.toString().execute(); def o = new StringBuffer()
    p.consumeProcessOutput(o, o)
    if (p.waitFor() != 0) throw new RuntimeException("${cmd.take(2).join(' ')} failed:\n$o")
}

// ---- resource sanitizer: aapt2-era AAR resources -> something aapt v1 + API 29 framework accepts
Set fwAttrs = null
def fw = { String n ->
    if (fwAttrs == null) {
        def f = new File(out, 'aar/framework-attrs.txt')
        if (!f.exists()) {
            def p = ['aapt', 'dump', 'resources', FW].execute(); def o = new StringBuffer(); p.consumeProcessErrorStream(o)
            f.parentFile.mkdirs(); f.text = (p.text =~ /android:attr\/(\w+)/).collect { it[1] }.unique().join('\n')
        }
        fwAttrs = f.readLines() as Set
    }
    fwAttrs.contains(n)
}
def ANY = 'reference|string|integer|boolean|color|float|dimension|fraction'
def fix = { String s, boolean values, Map macros ->
    for (int i = 0; i < 5 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] }
    if (values) {
        s = s.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')                             // <macro> unknown to aapt v1
        s = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')               // <id/> shorthand
        s = s.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>') // fraction dimen
        s = s.replaceAll(/<attr\b([^>]*?)(\/?)>/) { all, attrs, close ->
            def m = attrs =~ /name="android:(\w+)"/
            if (!m) return all
            String n = m[0][1]
            fw(n) ? "<attr name=\"android:$n\"$close>"                   // android attrs: reference only, no format
                  : "<attr name=\"android_$n\" format=\"$ANY\"$close>"   // newer than API 29: local stand-in, keeps R.styleable.X_android_n
        }
        s = s.replaceAll(/\s*<item name="android:(\w+)">[^<]*<\/item>/) { all, n -> fw(n) ? all : '' }
    } else {
        s = s.replace('"@id/', '"@+id/')                                                        // forward id references
    }
    s.replace('@navigation/', '@xml/')
}
def stage = { File src, File dst ->   // copy a res dir, fixing it up on the way
    def macros = [:]
    src.eachFileRecurse(FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
            (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    dst.deleteDir()
    src.eachDir { d ->
        if (d.name ==~ /.*-v([3-9]\d|\d{3,})/) return                  // API 30+ qualified dirs need a newer framework-res
        def to = new File(dst, d.name.replaceFirst(/^navigation/, 'xml'))   // aapt v1 has no 'navigation' type
        to.mkdirs()
        d.eachFile(FILES) { f ->
            def t = new File(to, f.name)
            if (f.name.endsWith('.xml'))
                t.setText(fix(f.getText('UTF-8'), d.name.startsWith('values'), macros), 'UTF-8')
            else Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
}

// ---- 0. sources: src/main/java less the files the pom keeps out of the build (property
//         build.excluded), linked into target/main-java; stubs/app is a second source root
def javaSrc = new File(project.basedir, 'src/main/java'), linked = new File(out, 'main-java')
def excluded = (project.properties['build.excluded'] ?: '').split(/\s+/).findAll { it } as Set
def wanted = [] as Set
javaSrc.eachFileRecurse(FILES) { f ->
    def rel = javaSrc.toPath().relativize(f.toPath()).toString()
    if (!excluded.contains(rel)) wanted << rel
}
if (linked.isDirectory()) linked.eachFileRecurse(FILES) { f ->
    if (!wanted.contains(linked.toPath().relativize(f.toPath()).toString())) f.delete()
}
wanted.each { rel ->
    def l = new File(linked, rel)
    if (!Files.isSymbolicLink(l.toPath())) { l.parentFile.mkdirs(); Files.createSymbolicLink(l.toPath(), new File(javaSrc, rel).toPath()) }
}
// kapt (Room) sees only the database package; the pom's 'sources' execution then puts back
// the roots listed in android.roots
def kaptRoot = new File(linked, 'azul/azul/storage')
def roots = [linked.path]
def stubs = new File(project.basedir, 'stubs/app')
if (stubs.isDirectory()) roots << stubs.path
project.compileSourceRoots.clear()
project.addCompileSourceRoot(kaptRoot.path)

// ---- 1. aar -> classes.jar on the classpath
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true
def libPkgs = [], libRes = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aar/${a.groupId}/${a.artifactId}-${a.version}")
    def done = new File(dir, '.unpacked')
    if (!done.exists()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { z ->
            z.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name); f.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { Files.copy(it, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        if (new File(dir, 'res').isDirectory()) stage(new File(dir, 'res'), new File(dir, 'res-aapt'))
        def libJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }
        if (libJars) {   // fold libs/*.jar (e.g. emoji2's repackaged.jar) into classes.jar
            def merged = new File(dir, 'merged.jar'), seen = [] as Set
            new ZipOutputStream(new FileOutputStream(merged)).withCloseable { zo ->
                ([new File(dir, 'classes.jar')] + libJars).each { j -> new ZipFile(j).withCloseable { z -> z.entries().each { e ->
                    if (!e.directory && seen.add(e.name)) { zo.putNextEntry(new ZipEntry(e.name)); zo << z.getInputStream(e); zo.closeEntry() }
                } } }
            }
            Files.move(merged.toPath(), new File(dir, 'classes.jar').toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
        done.text = ''
    }
    a.file = new File(dir, 'classes.jar'); a.artifactHandler = jarHandler
    libPkgs << pkgOf(new File(dir, 'AndroidManifest.xml'))
    if (new File(dir, 'res-aapt').isDirectory()) libRes << new File(dir, 'res-aapt')
}

// ---- 2. aapt: resources.ap_ + R.java (app R, library R classes as subclasses of it)
def apk = new File(out, 'resources.ap_'), gen = new File(out, 'generated-sources/r')
roots << gen.path
project.properties['android.roots'] = roots.join(File.pathSeparator)
def inputs = [manifest, project.file, new File(project.basedir, 'android.groovy')]
if (appRes.isDirectory()) appRes.eachFileRecurse(FILES) { inputs << it }
if (!apk.exists() || inputs*.lastModified().max() > apk.lastModified()) {
    def stagedApp = new File(out, 'res-app')
    if (appRes.isDirectory()) stage(appRes, stagedApp)
    gen.deleteDir(); gen.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', manifest, '-I', FW, '-F', apk, '-J', gen]
    ([stagedApp] + libRes).findAll { it.isDirectory() }.each { cmd += ['-S', it] }
    run(cmd)
    def rFile = new File(gen, appPkg.replace('.', '/') + '/R.java')
    def r = rFile.getText('UTF-8').replaceAll(/(?s)\/\*.*?\*\//, '').replace('public static final class', 'public static class')
    def nav = new File(appRes, 'navigation').list()?.findAll { it.endsWith('.xml') }*.replace('.xml', '')
    if (nav) {   // res/navigation was compiled as res/xml: keep R.navigation.* working
        def xml = (r =~ /(?s)class xml \{(.*?)\}/)[0][1]
        r = r.replaceFirst(/\}\s*$/, '  public static class navigation {\n' + nav.collect { n ->
            "    public static final int $n=" + (xml =~ /int ${n}=(\w+);/)[0][1] + ';\n' }.join() + '  }\n}\n')
    }
    rFile.setText(r, 'UTF-8')
    def types = (r =~ /public static class (\w+)/).collect { it[1] }
    (libPkgs as Set).findAll { it != appPkg }.each { p ->
        def f = new File(gen, p.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
        f.text = "package $p;\npublic final class R {\n" + types.collect { "  public static class $it extends ${appPkg}.R.$it {}\n" }.join() + "}\n"
    }
}

// ---- 3. Robolectric build-system API
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\nandroid_custom_package=${appPkg}\n"
