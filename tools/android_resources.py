#!/usr/bin/env python3
"""Android build step that Maven can't do itself (run by exec-maven-plugin at generate-sources).

Takes the AARs that maven-dependency-plugin copied into target/aar and:
  - unpacks their classes (classes.jar, libs/*.jar) into target/classes, or target/test-classes
    for androidx.test, so that kotlinc, javac and surefire see them;
  - copies their res/ into target/aar-res, edited so that Debian's aapt 1 accepts it;
  - compiles src/main/res with those resources through aapt into target/resources.ap_ and
    target/generated-sources/r (the app's R, and an R for each library package whose nested
    classes extend the app's, so that library code finds its ids);
  - writes what a Gradle build generates for the data-binding libraries: each one's BR class and
    androidx.databinding.DataBinderMapperImpl, which DataBindingUtil loads and which hands on to
    their mappers;
  - writes com/android/tools/test_config.properties, which tells Robolectric where the manifest
    and the compiled resources are.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR_DIR = os.path.join(TARGET, 'aar')
RES_OUT = os.path.join(TARGET, 'aar-res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_PACKAGE = 'com.jalbenex.arcs'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# These two R classes are part of the sources, with their own ids.
KEEP_R = {'androidx.lifecycle.runtime', 'com.google.android.gms.maps'}
NAME = re.compile(rb'[A-Za-z_][A-Za-z0-9_.]*')
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
VERSIONED = re.compile(r'-v(\d+)(-|$)')


def unpack_classes(aar, zf):
    dest = TEST_CLASSES if os.path.basename(aar).startswith('androidx.test') else CLASSES
    for name in zf.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(io.BytesIO(zf.read(name))) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST'):
                        continue
                    jar.extract(entry, dest)


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(src, dest, ids):
    for folder in sorted(os.listdir(src)):
        match = VERSIONED.search(folder)
        if match and int(match.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            if name.endswith('.xml'):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                if folder.startswith('values'):
                    text = patch_values(text)
                else:
                    ids.update(ID_REF.findall(text))
                with open(os.path.join(dest, folder, name), 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copy(path, os.path.join(dest, folder, name))


def collect_ids(res, ids):
    for folder, _, names in os.walk(res):
        if os.path.basename(folder).startswith('values'):
            continue
        for name in names:
            if name.endswith('.xml'):
                with open(os.path.join(folder, name), encoding='utf-8') as f:
                    ids.update(ID_REF.findall(f.read()))


def library_r(package, symbols):
    types = sorted({line.split()[1] for line in symbols.splitlines() if line.strip()})
    body = ''.join(f'  public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n'
                   for t in types)
    path = os.path.join(GEN, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n{body}}}\n')


def br_properties(data):
    """The property names in a data-binding -br.bin (a serialized map of binding to names)."""
    names, i = [], 0
    while i < len(data) - 3:
        length = int.from_bytes(data[i + 1:i + 3], 'big')
        text = data[i + 3:i + 3 + length]
        if data[i] == 0x74 and NAME.fullmatch(text):  # a serialized string: 't', length, bytes
            names.append(text.decode())
            i += 3 + length
        else:
            i += 1
    return {n for n in names[1:] if not n.endswith('Binding')}


def data_binding(packages, properties):
    ids = ['_all'] + sorted(properties)
    for package in packages:
        fields = ''.join(f'  public static final int {name} = {i};\n' for i, name in enumerate(ids))
        path = os.path.join(GEN, *package.split('.'), 'BR.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write(f'package {package};\n\npublic class BR {{\n{fields}}}\n')
    mappers = ''.join(f'    addMapper(new {p}.DataBinderMapperImpl());\n' for p in packages)
    path = os.path.join(GEN, 'androidx', 'databinding', 'DataBinderMapperImpl.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package androidx.databinding;\n\npublic class DataBinderMapperImpl extends '
                f'MergedDataBinderMapper {{\n  DataBinderMapperImpl() {{\n{mappers}  }}\n}}\n')


def main():
    shutil.rmtree(RES_OUT, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    ids = set()
    res_dirs = []
    libraries = {}
    bound_packages, properties = [], set()
    for aar in sorted(os.listdir(AAR_DIR)):
        path = os.path.join(AAR_DIR, aar)
        with zipfile.ZipFile(path) as zf:
            unpack_classes(path, zf)
            names = zf.namelist()
            package = re.search(r'package="([^"]+)"', zf.read('AndroidManifest.xml').decode()).group(1)
            if 'R.txt' in names:
                libraries[package] = zf.read('R.txt').decode()
            for name in names:
                if name.startswith('data-binding/') and name.endswith('-br.bin'):
                    bound_packages.append(name[len('data-binding/'):-len('-br.bin')])
                    properties |= br_properties(zf.read(name))
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                unpacked = os.path.join(TARGET, 'aar-unpacked', aar)
                shutil.rmtree(unpacked, ignore_errors=True)
                zf.extractall(unpacked, [n for n in names if n.startswith('res/')])
                dest = os.path.join(RES_OUT, aar)
                copy_res(os.path.join(unpacked, 'res'), dest, ids)
                res_dirs.append(dest)

    collect_ids(APP_RES, ids)
    ids_dir = os.path.join(RES_OUT, 'ids', 'values')
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids))
        f.write('</resources>\n')

    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '--min-sdk-version', '21', '--target-sdk-version', '29',
               '-M', MANIFEST, '-I', FRAMEWORK, '-S', APP_RES]
    for res in res_dirs + [os.path.dirname(ids_dir)]:
        command += ['-S', res]
    command += ['-J', GEN, '-F', os.path.join(TARGET, 'resources.ap_'),
                '--output-text-symbols', TARGET]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    app_r = os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')
    with open(app_r) as f:
        text = f.read()
    with open(app_r, 'w') as f:
        f.write(text.replace('public static final class', 'public static class'))
    for package, symbols in libraries.items():
        if package not in KEEP_R and package != APP_PACKAGE:
            library_r(package, symbols)

    data_binding(bound_packages, properties)

    config = os.path.join(TEST_CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n'
                f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
