#!/usr/bin/env python3
"""Maven's generate-sources step for the Android parts that Maven can't do by itself.

1. Unpacks every AAR that Maven copied to target/aar (main) and target/aar-test (test only) and
   puts its classes.jar and libs/*.jar into target/classes or target/test-classes.
2. Rewrites the few aapt2-only forms in the unpacked AAR resources that aapt v1 rejects.
3. Links the app's resources with the AARs' by aapt into target/android/resources.ap_ and writes
   com/trackntalk/gps/R.java, then one R.java per AAR package from its R.txt with the app's ids.

Usage: android_build.py <basedir> <target dir> <framework-res.apk>
"""
import os
import re
import subprocess
import sys
import zipfile

basedir, target, framework = sys.argv[1:4]


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class') and not name.startswith('META-INF/'):
                z.extract(name, dest)


def unpack(aar_dir, classes_dir):
    unpacked = []
    if not os.path.isdir(aar_dir):
        return unpacked
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(aar_dir, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(out)
        for jar in ['classes.jar'] + ['libs/' + j for j in (os.listdir(os.path.join(out, 'libs'))
                                                          if os.path.isdir(os.path.join(out, 'libs')) else [])]:
            if os.path.isfile(os.path.join(out, jar)):
                extract_jar(os.path.join(out, jar), classes_dir)
        unpacked.append(out)
    return unpacked


def fix_res(res):
    for root, _dirs, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def parse_r(text):
    """type -> name -> value text (an int literal, or the '{...}' of an int[])."""
    ids = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        fields = ids.setdefault(m.group(1), {})
        for f in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);', m.group(2), re.S):
            fields[f.group(2)] = f.group(3).strip()
    return ids


def write_lib_r(package, entries, app_ids, out_root):
    by_type = {}
    for kind, typ, name in entries:
        value = app_ids.get(typ, {}).get(name)
        if value is not None:
            by_type.setdefault(typ, {})[name] = (kind, value)
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ, fields in sorted(by_type.items()):
        lines.append('  public static final class %s {' % typ)
        for name, (kind, value) in sorted(fields.items()):
            lines.append('    public static %s %s = %s;' % ('int[]' if kind == 'int[]' else 'int', name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out_root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def main():
    main_aars = unpack(os.path.join(target, 'aar'), os.path.join(target, 'classes'))
    unpack(os.path.join(target, 'aar-test'), os.path.join(target, 'test-classes'))
    res_dirs = []
    for aar in main_aars:
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)
    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    os.makedirs(os.path.join(target, 'android'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(basedir, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(basedir, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(basedir, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework, '-J', gen, '-F', os.path.join(target, 'android', 'resources.ap_')]
    subprocess.run(cmd, check=True)
    app_ids = parse_r(open(os.path.join(gen, 'com', 'trackntalk', 'gps', 'R.java')).read())
    packages = {}
    for aar in main_aars:
        rtxt = os.path.join(aar, 'R.txt')
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(None, 3)
            if len(parts) >= 3:
                packages.setdefault(package, set()).add((parts[0], parts[1], parts[2]))
    for package, entries in packages.items():
        if entries:
            write_lib_r(package, entries, app_ids, gen)


main()
