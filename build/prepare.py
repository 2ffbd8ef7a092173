#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

Unpacks the AARs that copy-dependencies put in <target>/aars, rewrites their res/ into a form
Debian's aapt 1 accepts (see ../shared/NOTES.md), runs aapt for R and the resource APK, puts
each AAR's classes on the class path, builds the native stand-in and writes Robolectric's
test_config.properties.
Usage: prepare.py <java.home> <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

JAVA_HOME, TARGET = sys.argv[1], os.path.abspath(sys.argv[2])
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.cloud.remotely.miner.usdt.tether'


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('<attr name="android:lStar"', '<attr name="android_lStar"')
    return text


def fix_res(res):
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for d in os.listdir(res):
        path = os.path.join(res, d)
        if re.search(r'-v(3[0-9]|[4-9][0-9])\b', d) or re.match(r'values-(?!v\d|night|land|port|sw|w\d|h\d|large|xlarge|small|normal|ldrtl)', d):
            shutil.rmtree(path)
            continue
        for f in glob.glob(os.path.join(path, '*.xml')):
            text = open(f, encoding='utf-8').read()
            for name, value in macros.items():
                text = text.replace('@macro/' + name, value)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            if d.startswith('values'):
                text = fix_values(text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'="@id/', '="@+id/', text)
            open(f, 'w', encoding='utf-8').write(text)


def main():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    unpacked = os.path.join(TARGET, 'aar')
    shutil.rmtree(unpacked, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        out = os.path.join(unpacked, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.startswith('META-INF/') and not n.endswith('module-info.class'):
                            z.extract(n, classes)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
            if pkg not in packages:
                packages.append(pkg)

    # The app attr that stands for android:lStar (see fix_values) is declared once here.
    extra = os.path.join(unpacked, 'lstar', 'res', 'values')
    os.makedirs(extra)
    with open(os.path.join(extra, 'values.xml'), 'w') as f:
        f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
    res_dirs.append(os.path.dirname(extra))

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages), '-F', apk]
    subprocess.run(cmd, check=True)

    native = os.path.join(TARGET, 'native')
    os.makedirs(native, exist_ok=True)
    subprocess.run(['gcc', '-shared', '-fPIC', '-I' + os.path.join(JAVA_HOME, 'include'),
                    '-I' + os.path.join(JAVA_HOME, 'include', 'linux'),
                    os.path.join(BASE, 'stubs', 'native', 'server_config.c'),
                    '-o', os.path.join(native, 'libserver_config.so')], check=True)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, PACKAGE))


main()
