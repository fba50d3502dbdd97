#!/usr/bin/env python3
"""Android build step for Maven (run by exec-maven-plugin in generate-sources).

Maven puts no AAR on a class path, and there is no Android Gradle plugin here, so this script:
  1. unpacks each AAR that maven-dependency-plugin listed: its classes (and libs/*.jar) into
     target/classes (test-scope AARs into target/test-classes), its res/ into target/android/aars;
  2. rewrites the AAR resources that use aapt2-only syntax so that aapt (v1) reads them;
  3. copies the sources to compile (src/main/java less the excluded globs given as argv[1], plus
     each library stand-in folder stubs/*/src except the backend's) into target/android/src;
  4. runs aapt (against the framework table of an android-all jar): R.java for the app's packages and every AAR package, and target/android/resources.ap_;
  5. writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
WORK = os.path.join(TARGET, "android")
APP_PACKAGE = "com.ce.android.brand.thebiggchill"
EXTRA_PACKAGES = ["com.ce.android.base.app", "com.ce.sdk", "com.lanrevan.tireprogressbar"]
FRAMEWORK_JAR = os.path.join(WORK, "android-all-framework.jar")
FRAMEWORK_APK = os.path.join(WORK, "framework-res.apk")


def read_classpath(name):
    path = os.path.join(WORK, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with z.open(entry) as jar_file:
                    data = jar_file.read()
                tmp = os.path.join(WORK, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(data)
                with zipfile.ZipFile(tmp) as jar:
                    jar.extractall(dest)
                os.remove(tmp)


def macro_values(res_dir):
    macros = {}
    for path in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    return macros


def rewrite_res(src, dest):
    """Copies an AAR's res folder, rewriting aapt2-only syntax for aapt v1."""
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    macros = macro_values(dest)
    for path in glob.glob(os.path.join(dest, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding="utf-8").read()
        original = text
        for _ in range(5):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def aar_package(aar_dir):
    manifest = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def unpack_aars():
    compile_aars = read_classpath("aar-compile.txt")
    test_aars = [a for a in read_classpath("aar-test.txt") if a not in compile_aars]
    stamp = os.path.join(WORK, "aars.stamp")
    listing = "\n".join(compile_aars + ["--test--"] + test_aars)
    fresh = not (os.path.exists(stamp) and open(stamp).read() == listing
                 and os.path.isdir(os.path.join(TARGET, "classes")))
    res_dirs, packages = [], []
    for aar in compile_aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        out = os.path.join(WORK, "aars", name)
        if fresh:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            unzip_classes(aar, os.path.join(TARGET, "classes"))
            if os.path.isdir(os.path.join(out, "res")):
                rewrite_res(os.path.join(out, "res"), os.path.join(out, "res-aapt"))
        if os.path.isdir(os.path.join(out, "res-aapt")):
            res_dirs.append(os.path.join(out, "res-aapt"))
        package = aar_package(out)
        if package and os.path.exists(os.path.join(out, "R.txt")) and os.path.getsize(os.path.join(out, "R.txt")) > 0:
            packages.append(package)
    if fresh:
        for aar in test_aars:
            unzip_classes(aar, os.path.join(TARGET, "test-classes"))
        with open(stamp, "w") as f:
            f.write(listing)
    return res_dirs, packages


def select_sources(excluded):
    patterns = [p.strip() for p in excluded.replace("\n", ",").split(",") if p.strip()]
    out = os.path.join(WORK, "src")
    roots = [os.path.join(BASE, "src", "main", "java")]
    roots += sorted(d for d in glob.glob(os.path.join(BASE, "stubs", "*", "src"))
                    if os.path.basename(os.path.dirname(d)) != "backend")
    wanted = {}
    for root in roots:
        for folder, _, files in os.walk(root):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, root)
                if root == roots[0] and any(fnmatch.fnmatch(rel, p) for p in patterns):
                    continue
                wanted[rel] = path
    # Mirror the selection: copy what changed, delete what is no longer selected.
    for folder, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), out)
            if rel not in wanted:
                os.remove(os.path.join(folder, name))
    for rel, path in wanted.items():
        dest = os.path.join(out, rel)
        if os.path.exists(dest) and os.path.getmtime(dest) == os.path.getmtime(path) \
                and os.path.getsize(dest) == os.path.getsize(path):
            continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)


def framework_apk():
    """An apk holding the framework's resource table, which aapt reads (it can't open the jar)."""
    if not os.path.exists(FRAMEWORK_APK):
        with zipfile.ZipFile(FRAMEWORK_JAR) as jar, zipfile.ZipFile(FRAMEWORK_APK, "w", zipfile.ZIP_STORED) as apk:
            for name in ("resources.arsc", "AndroidManifest.xml"):
                apk.writestr(name, jar.read(name))
    return FRAMEWORK_APK


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(EXTRA_PACKAGES + packages) - {APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", framework_apk(), "-J", gen, "-F", os.path.join(WORK, "resources.ap_"),
           "--extra-packages", ":".join(extra)]
    own_res = os.path.join(BASE, "src", "main", "res")
    if os.path.isdir(own_res):
        cmd += ["-S", own_res]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(WORK, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    os.makedirs(WORK, exist_ok=True)
    res_dirs, packages = unpack_aars()
    select_sources(sys.argv[1] if len(sys.argv) > 1 else "")
    run_aapt(res_dirs, packages)
    write_test_config()


if __name__ == "__main__":
    main()
