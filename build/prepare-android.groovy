// Runs in generate-sources (gmavenplus). For every resolved dependency of type "aar":
//  1. unpack it to target/aars/<groupId>_<artifactId>/
//  2. point the Maven artifact at its classes.jar and give it a "jar" handler (addedToClasspath=true),
//     so javac, kotlinc and surefire put it on compile/test classpaths; libs/*.jar are added as extra artifacts
//  3. run aapt (v1) once over src/main/res + every AAR's res/ -> R.java for the app, the module package and
//     every library package (--extra-packages), plus target/robolectric/resources.ap_ for Robolectric's binary mode
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper

def t0 = System.currentTimeMillis()
def target = new File(project.build.directory)

// ---- sources: src/main/java less the pom's pending list, mirrored as links into target/src-main ----
def srcRoot = new File(project.basedir, 'src/main/java')
def mirror = new File(target, 'src-main')
// -Dpending.file=F (a list in a file) stands in for the pom's list, for trying a set before it lands
def pendingFile = session.userProperties['pending.file']
def pending = (pendingFile ? new File(pendingFile).text : (project.properties['pending'] ?: '')).split(/\s+/).findAll { it }.collect { it.replaceAll(/\/+$/, '') }
mirror.deleteDir(); mirror.mkdirs()
int linked = 0, held = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (pending.any { rel == it || rel.startsWith(it + '/') }) { held++; return }
    def dest = new File(mirror, rel); dest.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(dest.toPath(), f.toPath()); linked++
}
project.compileSourceRoots.remove(srcRoot.path)
project.addCompileSourceRoot(mirror.path)
def stubs = new File(project.basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("[android] sources: ${linked} files compiled, ${held} pending")
def aarRoot = new File(target, 'aars')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.setAddedToClasspath(true); jarHandler.setExtension('jar'); jarHandler.setLanguage('java')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.withOutputStream { os -> zf.getInputStream(e).withCloseable { os << it } } }
        }
    }
}

def aars = project.artifacts.findAll { it.type == 'aar' }
def libs = []   // [pkg, resDir]
def extra = []
aars.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.from')
    if (!stamp.exists() || stamp.text != a.file.absolutePath) {
        dir.deleteDir(); dir.mkdirs(); unzip(a.file, dir); stamp.text = a.file.absolutePath
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { classes = new File(dir, 'empty.jar'); if (!classes.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close() }
    a.setFile(classes)
    a.setArtifactHandler(jarHandler)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def la = new DefaultArtifact(a.groupId, a.artifactId + '__' + j.name.replace('.jar', ''), a.version, a.scope, 'jar', null, jarHandler)
        la.setFile(j); extra << la
    }
    def res = new File(dir, 'res')
    def man = new File(dir, 'AndroidManifest.xml')
    if (a.scope != 'test' && man.exists()) {
        def pkg = new XmlSlurper().parse(man).@package.text()
        if (pkg) libs << [pkg, res, a]
    }
}
project.artifacts.addAll(extra)
log.info("[android] ${aars.size()} AARs put on the classpath as classes.jar (+${extra.size()} libs/*.jar)")

// ---- resources -------------------------------------------------------------------------------
def props = project.properties
def aapt = props['aapt.exe'] ?: 'aapt'
def frameworkRes = props['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def rDir = new File(target, 'generated-sources/r'); rDir.deleteDir(); rDir.mkdirs()
def apkOut = new File(target, 'robolectric/resources.ap_'); apkOut.parentFile.mkdirs()
def appPkg = props['android.package']
def extraPkgs = ((props['android.extra.packages'] ?: '').split(',').findAll { it } + libs.collect { it[0] }).unique() - [appPkg]

// aapt 10 (API 29) cannot compile some res of newer libraries; copy each AAR's res/ and drop what it cannot read.
def fixed = new File(target, 'aapt-res'); fixed.deleteDir()
def resDirs = []
def dropped = 0
// aapt2 <macro> resources: collect name -> value over all libraries, expand @macro/ refs, drop the tags
def macros = [:]
libs.each { pkg, res, a ->
    if (!res.isDirectory()) return
    res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
    } }
}
def expandMacros = { String t ->
    for (int i = 0; i < 10 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
    t
}
libs.each { pkg, res, a ->
    if (!res.isDirectory() || !res.list()) return
    def out = new File(fixed, "${a.groupId}_${a.artifactId}")
    res.eachFileRecurse { f ->
        if (f.directory) return
        def rel = res.toPath().relativize(f.toPath()).toString()
        // qualifiers -v30+ may reference framework resources that API-29 framework-res lacks: drop those dirs
        def vq = (rel.split('/')[0] =~ /-v(\d+)(-|$)/)
        if (vq.find() && (vq.group(1) as int) > 29) { dropped++; return }
        def dest = new File(out, rel); dest.parentFile.mkdirs()
        if (f.name.endsWith('.xml') && (rel.startsWith('values') || rel.startsWith('color') || rel.startsWith('drawable') || rel.startsWith('layout') || rel.startsWith('anim'))) {
            def txt = f.getText('UTF-8')
            def orig = txt
            // API 31+ framework attrs unknown to API-29 framework-res: drop their uses
            props['aapt.drop.attrs'].split(',').each { attr ->
                txt = txt.replaceAll(/\s*<attr name="android:${attr}"\s*\/>/, '')
                txt = txt.replaceAll(/\s*<item name="android:${attr}">[^<]*<\/item>/, '')
                txt = txt.replaceAll(/\s+android:${attr}="[^"]*"/, '')
            }
            // <id name=".."/> (aapt2 syntax) -> <item type="id" name=".."/>
            txt = txt.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            txt = txt.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            // duplicate <attr> inside one declare-styleable (aapt2 tolerates them)
            txt = txt.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
                def seen = [] as Set
                block.replaceAll(/\s*<attr name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, name, rest ->
                    seen.add(name) ? all : ''
                }
            }
            // <attr format=".." name="android:x"/>: aapt v1 treats it as a redefinition of the framework attr
            txt = txt.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            txt = txt.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            // aapt2 resolves @id/x defined in any file; aapt v1 only already-defined ids
            if (!rel.startsWith('values')) txt = txt.replace('"@id/', '"@+id/')
            txt = expandMacros(txt)
            // <dimen>30%</dimen>: aapt v1 wants an explicit fraction format
            txt = txt.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            // <macro> resources (aapt2 only)
            txt = txt.replaceAll(/(?s)<macro\b[^>]*>.*?<\/macro>/, '').replaceAll(/<macro\b[^>]*\/>/, '')
            dest.setText(txt, 'UTF-8')
        } else {
            java.nio.file.Files.copy(f.toPath(), dest.toPath())
        }
    }
    resDirs << out
}
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(project.basedir, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes, '-J', rDir.path, '-F', apkOut.path,
           '-S', new File(project.basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
// the AARs' assets (ThreeTenABP's time-zone data ...) and the app's own (src/main/assets) merged into one -A dir
def assetsOut = new File(target, 'aapt-assets'); assetsOut.deleteDir()
(aars.collect { a -> new File(aarRoot, "${a.groupId}_${a.artifactId}/assets") } + [new File(project.basedir, 'src/main/assets')]).each { src ->
    if (src.isDirectory()) src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def dest = new File(assetsOut, src.toPath().relativize(f.toPath()).toString())
        dest.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
}
if (assetsOut.isDirectory()) cmd += ['-A', assetsOut.path]
def symDir = new File(target, 'r-txt'); symDir.deleteDir(); symDir.mkdirs()
cmd += ['--output-text-symbols', symDir.path]
// module packages of the app itself get the full R (like aapt --extra-packages)
def modulePkgs = (props['android.extra.packages'] ?: '').split(',').findAll { it } - [appPkg]
if (modulePkgs) cmd += ['--extra-packages', modulePkgs.join(':')]
def logFile = new File(target, 'aapt.log')
def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).redirectOutput(logFile).start()
def rc = p.waitFor()
new File(target, 'aapt.cmd').text = cmd.join(' \\\n  ')
if (rc != 0) {
    log.error(logFile.text.readLines().take(60).join('\n'))
    throw new IllegalStateException("aapt failed (rc=${rc}), see ${logFile}")
}
// Library R classes: only the symbols listed in each AAR's R.txt, with the ids of the app's final table
// (aapt --extra-packages would write the full table for each of ~100 packages: ~290 MB of source)
def full = [:]   // "type name" -> R.txt line
new File(symDir, 'R.txt').eachLine { l -> def q = l.split(' ', 4); if (q.length == 4) full[q[1] + " " + q[2]] = q }
def libPkgDone = [] as Set
int libFields = 0
def missing = []
def skippedR = []
libs.each { pkg, res, a ->
    if (pkg == appPkg || modulePkgs.contains(pkg) || !libPkgDone.add(pkg)) return
    // a package whose R class is already in the sources (decompiled trees ship some): do not generate a duplicate
    def rel = pkg.replace('.', '/') + '/R.'
    if (project.compileSourceRoots.any { new File(it, rel + 'java').exists() || new File(it, rel + 'kt').exists() }) { skippedR << pkg; return }
    def rtxt = new File(aarRoot, "${a.groupId}_${a.artifactId}/R.txt")
    def keys = [] as LinkedHashSet
    if (rtxt.exists()) rtxt.eachLine { l -> def q = l.split(' ', 4); if (q.length == 4) keys << (q[1] + " " + q[2]) }
    def byType = [:].withDefault { [] }
    keys.each { k ->
        def q = full[k]
        if (!q && k.startsWith('styleable ') && k.contains('_android_')) {
            // styleable index of a dropped API-30+ framework attr (android:lStar): alias the app attr of the same name
            def alias = full[k.replace('_android_', '_')]
            if (alias) q = [alias[0], alias[1], k.split(' ')[1], alias[3]] as String[]
        }
        if (!q && !k.startsWith('styleable ')) {
            // symbol from a stale R.txt or a dropped -v30+ dir: id 0 keeps bytecode linking (NotFoundException if used)
            def kk = k.split(' '); q = ['int', kk[0], kk[1], '0'] as String[]
        }
        if (q) byType[q[1]] << q
        if (!full[k]) missing << "${pkg}:${k}"
    }
    def sb = new StringBuilder("/* generated from ${a.groupId}:${a.artifactId} R.txt */\npackage ${pkg};\n\npublic final class R {\n")
    byType.each { type, rows ->
        sb << "  public static final class ${type} {\n"
        rows.each { r ->
            def v = r[0] == 'int[]' ? 'new int[]' + r[3] : r[3]
            sb << "    public static ${r[0]} ${r[2]} = ${v};\n"; libFields++
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}
log.info("[android] library R classes: ${libPkgDone.size()} packages, ${libFields} fields, ${missing.size()} R.txt symbols not in the linked table, R already in sources: ${skippedR}")
new File(target, 'r-missing.txt').text = missing.join('\n')
project.addCompileSourceRoot(rDir.path)
log.info("[android] aapt: ${resDirs.size()} library res dirs (${dropped} files in -v30+ dirs dropped, ${macros.size()} macros expanded), R for ${1 + extraPkgs.size()} packages, ${apkOut.length()} bytes apk, ${System.currentTimeMillis() - t0} ms total")
