// Android glue for a plain Maven build, run by gmavenplus in generate-sources.
// 1. every AAR on the resolved class path: unpack it, put its classes.jar in its place (so kotlinc,
//    javac and surefire see it), collect its res/ folder and package name;
// 2. write res/values/public.xml so aapt gives the app's resources the ids of the hand-kept R.java;
// 3. run aapt (v1) once: resources apk for Robolectric + R classes of the libraries only;
// 4. write com/android/tools/test_config.properties for Robolectric.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import groovy.xml.XmlSlurper


// aapt v1 (Android 10) does not know some values syntax that aapt2-built AARs use, nor framework
// attributes newer than API 29 (framework-res.apk of Debian): rewrite a copy of each res folder.
@groovy.transform.Field Set frameworkAttrs = null
def sanitizeRes(File res, File out) {
  def stamp = new File(out, '.sanitized')
  if (stamp.exists()) return new File(out, 'res')
  ant.delete(dir: out, quiet: true)
  ant.copy(todir: new File(out, 'res')) { fileset(dir: res) }
  new File(out, 'res').eachDirMatch(~/values.*/) { d ->
    d.eachFileMatch(~/.*\.xml/) { f ->
      def t = f.getText('UTF-8')
      def t2 = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
      t2 = t2.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n -> frameworkHas(n) ? all : '' }
      t2 = t2.replaceAll(/<item name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, n -> frameworkHas(n) ? all : '' }
      if (t2 != t) f.setText(t2, 'UTF-8')
    }
  }
  stamp.text = ''
  return new File(out, 'res')
}
def frameworkHas(String attr) {
  if (frameworkAttrs == null) {
    frameworkAttrs = new HashSet()
    def dump = ['aapt', 'dump', 'resources', project.properties['android.framework.res']].execute().text
    (dump =~ /android:attr\/(\w+)/).each { frameworkAttrs << it[1] }
  }
  return frameworkAttrs.contains(attr)
}

def target = new File(project.build.directory)
def base = project.basedir
def appPkg = project.properties['android.package']
def frameworkRes = project.properties['android.framework.res']
def aarRoot = new File(target, 'aar')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'; jarHandler.language = 'java'; jarHandler.addedToClasspath = true

def resDirs = []; def pkgs = new LinkedHashSet(); int maxMinCompileSdk = 0
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
  def dir = new File(aarRoot, "${a.groupId}__${a.artifactId}__${a.version}")
  def stamp = new File(dir, '.unpacked')
  if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
    ant.delete(dir: dir, quiet: true); ant.unzip(src: a.file, dest: dir); stamp.text = a.file.path
  }
  def classes = new File(dir, 'classes.jar')
  if (!classes.exists()) { ant.jar(destfile: classes, whenmanifestonly: 'create') }
  def libs = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }
  if (libs) {   // e.g. emoji2's libs/repackaged.jar: merge into one jar so one artifact file holds all
    def merged = new File(dir, 'classes-and-libs.jar')
    if (!merged.exists()) {
      ant.jar(destfile: merged, duplicate: 'preserve') {
        zipfileset(src: classes)
        libs.each { l -> zipfileset(src: l, excludes: 'META-INF/MANIFEST.MF') }
      }
    }
    classes = merged
  }
  a.file = classes
  a.artifactHandler = jarHandler
  def res = new File(dir, 'res')
  def rtxt = new File(dir, 'R.txt')
  def hasRes = (res.isDirectory() && res.list().length > 0) || (rtxt.exists() && rtxt.length() > 0)
  if (res.isDirectory() && res.list().length > 0) resDirs << sanitizeRes(res, new File(target, "aar-res/${dir.name}"))
  def mf = new File(dir, 'AndroidManifest.xml')
  def pm = mf.exists() ? (mf.text =~ /package="([^"]+)"/) : null
  String pkg = (pm != null && pm.find()) ? pm.group(1) : null
  if (hasRes && pkg && pkg != appPkg) pkgs << pkg
  def meta = new File(dir, 'META-INF/com/android/build/gradle/aar-metadata.properties')
  if (meta.exists()) {
    def p = new Properties(); meta.withInputStream { p.load(it) }
    int mcs = (p.getProperty('minCompileSdk') ?: '0') as int
    if (mcs > maxMinCompileSdk) { maxMinCompileSdk = mcs }
    if (mcs > 35) log.warn("${a.id} wants compileSdk ${mcs}")
  }
}
log.info("AAR glue: ${project.artifacts.count { it.type == 'aar' }} AARs, ${resDirs.size()} res folders, ${pkgs.size()} R packages, max minCompileSdk ${maxMinCompileSdk}")

// --- sources: src/main/java and stubs/lib, less the pom's build.excluded list, linked into target/main-src
def srcOut = new File(target, 'main-src')
ant.delete(dir: srcOut, quiet: true)
def excluded = (project.properties['build.excluded'] ?: '').split(/\s+/).findAll { it }
[new File(base, 'src/main/java'), new File(base, 'stubs/lib')].findAll { it.isDirectory() }.each { root ->
  root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = root.toPath().relativize(f.toPath()).toString()
    if (root.name == 'java' && excluded.any { rel == it || (it.endsWith('/') && rel.startsWith(it)) }) return
    def link = new File(srcOut, rel); link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
  }
}

// --- app resources + public.xml from the hand-kept R.java --------------------------------------
def appRes = new File(target, 'app-res')
ant.delete(dir: appRes, quiet: true)
ant.copy(todir: appRes) { fileset(dir: new File(base, 'src/main/res')) }
def rJava = new File(base, "src/main/java/${appPkg.replace('.', '/')}/R.java")
def fixed = [:]   // type -> name -> id
def cur = null
rJava.eachLine { line ->
  def c = (line =~ /static final class (\w+)/); if (c.find()) cur = c.group(1)
  def f = (line =~ /public static int (\w+) = (\d+);/); if (f.find()) fixed.get(cur, [:])[f.group(1)] = f.group(2) as long
}
// names defined in src/main/res
def defined = [:].withDefault { new HashSet() }
appRes.eachDir { d ->
  def type = d.name.split('-')[0]
  d.eachFile { f ->
    if (type == 'values') {
      def x = new XmlSlurper().parse(f)
      x.children().each { n ->
        def t = n.name() == 'item' ? n.@type.text() : n.name()
        if (t == 'declare-styleable') t = 'styleable'
        if (t == 'string-array' || t == 'integer-array') t = 'array'
        defined[t] << n.@name.text().replace('.', '_')
      }
    } else {
      defined[type] << f.name.replaceFirst(/\..*$/, '')
      if (f.name.endsWith('.xml')) (f.text =~ /@\+id\/(\w+)/).each { defined['id'] << it[1] }
    }
  }
}
def pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
def origName = [:] // R field name -> resource name (styles use dots)
appRes.eachFileMatch(~/values.*/) { d -> d.eachFile { f -> (f.text =~ /<style\s+name="([^"]+)"/).each { origName[it[1].replace('.', '_')] = it[1] } } }
// aapt v1 wants an <item type="id"> for a public id, even when a layout declares it with @+id
(fixed['id'] ?: [:]).keySet().findAll { defined['id'].contains(it) }.each { pub << "  <item type=\"id\" name=\"${it}\"/>\n" }
int npub = 0
fixed.each { type, fields -> fields.each { name, id ->
  if (defined[type].contains(name)) {
    def rn = type == 'style' ? (origName[name] ?: name) : name
    pub << "  <public type=\"${type}\" name=\"${rn}\" id=\"0x${Long.toHexString(id)}\"/>\n"; npub++
  }
} }
pub << '</resources>\n'
new File(appRes, 'values').mkdirs()
new File(appRes, 'values/public.xml').text = pub.toString()

// --- aapt ---------------------------------------------------------------------------------------
def genSrc = new File(target, 'generated-sources/aapt')
ant.delete(dir: genSrc, quiet: true); genSrc.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-0', 'arsc',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes, '-F', apk.path, '-J', genSrc.path,
           '--output-text-symbols', target.path,
           '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
long t0 = System.currentTimeMillis()
def proc = cmd.execute(); def out = new StringBuffer(); proc.consumeProcessOutput(out, out)
int rc = proc.waitFor()
if (rc != 0) { new File(target, 'aapt-cmd.txt').text = cmd.join(' '); throw new RuntimeException("aapt failed (${rc}):\n" + out.toString().readLines().take(40).join('\n')) }
log.info("aapt: ${System.currentTimeMillis() - t0} ms, ${npub} public ids pinned")
// check: the generated app R must equal the hand-kept one for every pinned resource, then drop it
def genR = new File(genSrc, "${appPkg.replace('.', '/')}/R.java")
def got = [:]; cur = null
genR.eachLine { line ->
  def c = (line =~ /static final class (\w+)/); if (c.find()) cur = c.group(1)
  def f = (line =~ /public static int (\w+)=(0x[0-9a-f]+);/); if (f.find()) got["${cur}.${f.group(1)}"] = Long.decode(f.group(2))
}
def bad = []
fixed.each { type, fields -> fields.each { name, id -> if (defined[type].contains(name) && got["${type}.${name}"] != id) bad << "${type}.${name}: R.java ${id} aapt ${got["${type}.${name}"]}" } }
if (bad) throw new RuntimeException("aapt ids differ from the hand-kept R.java:\n" + bad.join('\n'))
genR.delete()
project.addCompileSourceRoot(genSrc.path)

// --- Robolectric test config --------------------------------------------------------------------
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_resource_apk=${apk.path}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_custom_package=${appPkg}
"""
