#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied: their classes.jar and libs/*.jar go into
   target/classes (test-scope AARs into target/test-classes), their res/ into target/aar-res.
2. Rewrites the android.support class names that arouter-api and arouter-compiler refer to into
   their androidx twins (the support library is not on the class path).
3. Links src/main/res with the AARs' resources by Debian's aapt against framework-res.apk, giving
   target/resources.ap_ and R.java for the app's packages and each AAR package, plus R2 copies.

Usage: prepare.py <build dir> <framework-res.apk>
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGES = ["com.syrovio.common_library", "com.syrovio.login", "com.syrovio.main",
                "com.syrovio.mine", "com.syrovio.message"]
R2_PACKAGES = ["com.syrovio.login", "com.syrovio.main", "com.syrovio.mine", "com.syrovio.message"]
SUPPORT_TO_ANDROIDX = [
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/annotation/", "androidx/annotation/"),
]


def rewrite_utf8(raw):
    for old, new in SUPPORT_TO_ANDROIDX:
        for o, n in ((old, new), (old.replace("/", "."), new.replace("/", "."))):
            raw = raw.replace(o.encode(), n.encode())
    return raw


def rewrite_class(data):
    """Returns the class file with its CONSTANT_Utf8 entries rewritten, or None if unchanged."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, changed, i = [data[:10]], 10, False, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
             18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            new = rewrite_utf8(raw)
            if new != raw:
                changed = True
                raw = new
            out.append(bytes([1]) + struct.pack(">H", len(raw)) + raw)
            pos += 3 + length
        else:
            size = sizes[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out) if changed else None


def rewrite_tree(folder):
    for dirpath, _, files in os.walk(folder):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(dirpath, name)
                with open(path, "rb") as f:
                    data = f.read()
                new = rewrite_class(data)
                if new is not None:
                    with open(path, "wb") as f:
                        f.write(new)


def extract_jar(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            if info.is_dir() or info.filename.startswith("META-INF/") and not info.filename.startswith("META-INF/services/"):
                continue
            z.extract(info, dest)


def unpack_aars(aar_dir, classes_dir, res_root, skip=()):
    """Unpacks each AAR; returns [(package, res dir or None)]."""
    import io
    found = []
    if not os.path.isdir(aar_dir):
        return found
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar") or name in skip:
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            names = z.namelist()
            if "classes.jar" in names:
                extract_jar(io.BytesIO(z.read("classes.jar")), classes_dir)
            for entry in names:
                if entry.startswith("libs/") and entry.endswith(".jar"):
                    extract_jar(io.BytesIO(z.read(entry)), classes_dir)
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res_dir = None
            res_entries = [e for e in names if e.startswith("res/") and not e.endswith("/")]
            if res_entries:
                res_dir = os.path.join(res_root, name[:-4], "res")
                for entry in res_entries:
                    target = os.path.join(res_root, name[:-4], entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = z.read(entry)
                    if entry.endswith(".xml"):
                        data = fix_resource(entry, data.decode("utf-8")).encode("utf-8")
                    with open(target, "wb") as f:
                        f.write(data)
            found.append((package, res_dir))
    return found


def fix_resource(entry, text):
    """Rewrites AAR resource syntax that aapt v1 rejects."""
    if "/values" in entry:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    if "/layout" in entry:
        text = re.sub(r'="@id/', '="@+id/', text)
    return text


def main():
    build, framework = sys.argv[1], sys.argv[2]
    classes = os.path.join(build, "classes")
    test_classes = os.path.join(build, "test-classes")
    res_root = os.path.join(build, "aar-res")
    gen = os.path.join(build, "generated-sources", "r")
    for folder in (res_root, gen):
        shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)

    main_dir = os.path.join(build, "aars", "main")
    test_dir = os.path.join(build, "aars", "test")
    libraries = unpack_aars(main_dir, classes, res_root)
    unpack_aars(test_dir, test_classes, os.path.join(build, "aar-res-test"),
                skip=set(os.listdir(main_dir)) if os.path.isdir(main_dir) else ())
    rewrite_tree(os.path.join(classes, "com", "alibaba", "android", "arouter"))
    shutil.rmtree(os.path.join(build, "aars"), ignore_errors=True)

    processor = os.path.join(build, "processor-classes")
    shutil.rmtree(processor, ignore_errors=True)
    os.makedirs(processor)
    jars = os.path.join(build, "processor")
    for name in sorted(os.listdir(jars)):
        extract_jar(os.path.join(jars, name), processor)
    rewrite_tree(processor)

    packages = APP_PACKAGES + sorted({p for p, _ in libraries} - set(APP_PACKAGES))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res in libraries:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "--extra-packages", ":".join(packages),
            "-F", os.path.join(build, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    # The tree keeps its own Manifest class (the permission names); aapt's copy would stand twice.
    for dirpath, _, files in os.walk(gen):
        if "Manifest.java" in files:
            relative = os.path.relpath(os.path.join(dirpath, "Manifest.java"), gen)
            if os.path.exists(os.path.join(ROOT, "src", "main", "java", relative)):
                os.remove(os.path.join(dirpath, "Manifest.java"))

    for package in R2_PACKAGES:
        folder = os.path.join(gen, *package.split("."))
        with open(os.path.join(folder, "R.java"), encoding="utf-8") as f:
            text = f.read()
        text = text.replace("public final class R {", "public final class R2 {", 1)
        with open(os.path.join(folder, "R2.java"), "w", encoding="utf-8") as f:
            f.write(text)


if __name__ == "__main__":
    main()
