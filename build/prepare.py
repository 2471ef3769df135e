#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root:
1. explodes each AAR copied to target/aar and makes aapt-v1 readable copies of their res/ folders;
2. compiles src/main/res with them by Debian's aapt against Debian's framework-res.apk into target/app.ap_,
   generating R for the app and for every AAR package (target/generated-sources/r);
   a value alias listed in res/values/aliases.xml takes its target's number in the app's R;
3. lays the sources that are in the build (src/main/java less build/excluded.txt) into target/generated-sources/app;
4. writes Robolectric's test_config.properties (binary resources: the .ap_ and the manifest)."""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AAR = os.path.join(T, 'aar')
FIXED = os.path.join(T, 'aar-res')
GEN_R = os.path.join(T, 'generated-sources', 'r')
GEN_APP = os.path.join(T, 'generated-sources', 'app')
RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.obsadex.ringelves'
# packages of the app's own code that name their own R (as library modules did): aapt writes each a copy of the app's R;
# packages holding hand-written top-level R$x classes (tools.birth, charactertest, weather...) can't take one
OWN_R_PACKAGES = ['com.ralterix.android.tools.widget', 'com.ralterix.android.redpacket', 'com.ralterix.android.ad.core',
                  'com.ralterix.android.tools.base', 'com.ralterix.android.tools.blood', 'com.ralterix.android.tools.calendar']


def explode_aars():
    names = []
    for f in sorted(os.listdir(AAR)):
        if not f.endswith('.aar'):
            continue
        d = os.path.join(AAR, f[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(AAR, f)) as z:
                z.extractall(d)
        names.append(f[:-4])
    return names


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(AAR, d, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_aar_res(dirs):
    """AGP-8-era res/ folders in aapt v1's syntax: <id> as <item type="id">, <macro> inlined, styleables
    without repeated attrs, no folders above API 29 (framework-res.apk is API 29), no android:lStar."""
    shutil.rmtree(FIXED, ignore_errors=True)
    macros = {}
    for d in dirs:
        for dp, _, fs in os.walk(os.path.join(AAR, d, 'res')):
            if os.path.basename(dp).startswith('values'):
                for f in fs:
                    for m in MACRO.finditer(open(os.path.join(dp, f), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()

    def demacro(t):
        for _ in range(5):
            t2 = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if t2 == t:
                break
            t = t2
        return t

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr [^>]*name="([^"]+)"', line)
            if a and '/>' in line:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)

    out_dirs = []
    for d in dirs:
        s = os.path.join(AAR, d, 'res')
        if not os.path.isdir(s) or not any(os.scandir(s)):
            continue
        o = os.path.join(FIXED, d)
        for dp, _, fs in os.walk(s):
            base = os.path.basename(dp)
            q = re.search(r'-v(\d+)$', base)
            if q and int(q.group(1)) > 29:
                continue
            od = os.path.join(o, os.path.relpath(dp, s))
            os.makedirs(od, exist_ok=True)
            for f in fs:
                sp, op = os.path.join(dp, f), os.path.join(od, f)
                if not f.endswith('.xml'):
                    shutil.copy(sp, op)
                    continue
                t = open(sp, encoding='utf-8').read()
                if base.startswith('values'):
                    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', t)
                    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
                    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+)%</dimen>',
                               r'<item name="\1" type="dimen" format="fraction">\2%</item>', t)
                else:
                    t = re.sub(r'"@id/', '"@+id/', t)
                t = demacro(t)
                t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
                open(op, 'w', encoding='utf-8').write(t)
        out_dirs.append(d)
    return out_dirs


def run_aapt(res_dirs, packages):
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', GEN_R, '-F', os.path.join(T, 'app.ap_'), '-S', RES]
    for d in res_dirs:
        cmd += ['-S', os.path.join(FIXED, d, 'res') if os.path.isdir(os.path.join(FIXED, d, 'res')) else os.path.join(FIXED, d)]
    extra = sorted((set(packages) | set(OWN_R_PACKAGES)) - {PACKAGE})
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    lstar_fields()


def apply_aliases():
    """<item type="layout" name="p0">@layout/activity_splash</item>: p0 gets activity_splash's number, so that a
    layout the code names twice is one int (data binding looks the layout up by it)."""
    path = os.path.join(RES, 'values', 'aliases.xml')
    if not os.path.exists(path):
        return
    aliases = re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"\s*>@(\w+)/(\w+)</item>', open(path, encoding='utf-8').read())
    for pkg in [PACKAGE] + OWN_R_PACKAGES:
        alias_in(os.path.join(GEN_R, *pkg.split('.'), 'R.java'), aliases)


def alias_in(r_java, aliases):
    src = open(r_java, encoding='utf-8').read()
    classes = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, flags=re.S):
        classes[m.group(1)] = (m.start(2), m.end(2))
    values = {}
    for typ, (a, b) in classes.items():
        for f in re.finditer(r'public static final int (\w+)=(0x[0-9a-f]+);', src[a:b]):
            values[(typ, f.group(1))] = f.group(2)
    for typ, name, ttyp, target in aliases:
        v = values.get((ttyp, target))
        if v:
            a, b = classes[typ]
            body = re.sub(r'(public static final int %s=)0x[0-9a-f]+;' % name, r'\g<1>%s;' % v, src[a:b])
            src = src[:a] + body + src[b:]
            classes = {}
            for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, flags=re.S):
                classes[m.group(1)] = (m.start(2), m.end(2))
    open(r_java, 'w', encoding='utf-8').write(src)


def lstar_fields():
    """framework-res (API 29) has no android:lStar, so the styleables lose it; the AARs' classes still read
    ColorStateListItem_android_lStar: it points at the app's own lStar attribute, which nothing sets."""
    for dp, _, fs in os.walk(GEN_R):
        if 'R.java' not in fs:
            continue
        p = os.path.join(dp, 'R.java')
        src = open(p, encoding='utf-8').read()
        m = re.search(r'\n(\s*)public static final int ColorStateListItem_lStar\s*=\s*(\d+);', src)
        if m and 'ColorStateListItem_android_lStar' not in src:
            src = src[:m.end()] + '\n%spublic static final int ColorStateListItem_android_lStar=%s;' % (m.group(1), m.group(2)) + src[m.end():]
            open(p, 'w', encoding='utf-8').write(src)


def excluded_patterns():
    pats = []
    for line in open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            pats.append(line)
    return pats


def lay_sources():
    shutil.rmtree(GEN_APP, ignore_errors=True)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    pats = excluded_patterns()
    exact = set(p for p in pats if not any(c in p for c in '*?['))
    globs = [p for p in pats if p not in exact]
    n = 0
    for dp, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(dp, f), src)
            if rel in exact or any(fnmatch.fnmatch(rel, g) for g in globs):
                continue
            o = os.path.join(GEN_APP, rel)
            os.makedirs(os.path.dirname(o), exist_ok=True)
            shutil.copy2(os.path.join(dp, f), o)
            n += 1
    print('prepare: %d source files in the build' % n)


def test_config():
    d = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app.ap_'))
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_custom_package=%s\n' % PACKAGE)


def main():
    dirs = explode_aars()
    res_dirs = fix_aar_res(dirs)
    run_aapt(res_dirs, [aar_package(d) for d in res_dirs])
    apply_aliases()
    lay_sources()
    test_config()


if __name__ == '__main__':
    main()
