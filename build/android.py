#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources.

Puts each AAR's classes.jar and libs/*.jar on the class path (target/classes, or target/test-classes
for test-scope AARs), has Debian's aapt make R.java for the app and every library package and the
resource apk that Robolectric loads, and writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for n in jars:
            data = z.read(n)
            tmp = os.path.join(TARGET, "tmp.jar")
            with open(tmp, "wb") as f:
                f.write(data)
            with zipfile.ZipFile(tmp) as j:
                for e in j.namelist():
                    if e.endswith("/") or (e.startswith("META-INF/") and not e.endswith(".kotlin_module")):
                        continue
                    out = e
                    if e.endswith(".kotlin_module"):
                        out = "META-INF/" + os.path.basename(aar)[:-4] + "-" + os.path.basename(e)
                    path = os.path.join(dest, out)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(j.read(e))
            os.remove(tmp)


def rewrite(path, values):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = text
    if values:
        new = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', new)
        new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]*")', r"<attr \1", new)
        new = re.sub(r"<dimen name=(\"[^\"]*\")>([^<]*%)</dimen>", r'<item name=\1 type="dimen">\2</item>', new)
    else:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def unpack_res(aar, dest):
    """The AAR's res/ into dest (without -v30 and newer folders), rewritten for aapt v1; its package or None."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        manifest = z.read("AndroidManifest.xml").decode()
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        for n in res:
            folder = n.split("/")[1]
            if re.search(r"-v(3\d|[4-9]\d)\b", folder):
                continue
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(n))
            if n.endswith(".xml"):
                rewrite(path, folder.startswith("values"))
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    return package if rtxt.strip() and res else None


def lstar_apk():
    """A one-attribute package "android" that holds android:attr/lStar, which Android 10's framework lacks."""
    folder = os.path.join(TARGET, "lstar")
    os.makedirs(os.path.join(folder, "res", "values"), exist_ok=True)
    with open(os.path.join(folder, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(folder, "res", "values", "values.xml"), "w") as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(folder, "lstar.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
                    "-S", os.path.join(folder, "res"), "-F", apk], check=True)
    return apk


def main():
    res_dirs, packages = [], []
    for scope in sorted(os.listdir(os.path.join(TARGET, "aars"))):
        folder = os.path.join(TARGET, "aars", scope)
        if not os.path.isdir(folder):
            continue
        for name in sorted(os.listdir(folder)):
            aar = os.path.join(folder, name)
            dest = os.path.join(TARGET, "aar-res", name[:-4])
            unpacked = os.path.exists(dest + ".package")
            if not unpacked:
                unpack_classes(aar, os.path.join(TARGET, "test-classes" if scope == "test" else "classes"))
            if scope == "test":
                if not unpacked:
                    open(dest + ".package", "w").close()
                continue
            package = unpack_res(aar, dest) if not unpacked else open(dest + ".package").read().strip() or None
            if not unpacked:
                with open(dest + ".package", "w") as f:
                    f.write(package or "")
            if os.path.isdir(os.path.join(dest, "res")):
                res_dirs.append(os.path.join(dest, "res"))
            if package and package not in packages and package != "garrador.tech.quarevio":
                packages.append(package)

    rdir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-I", lstar_apk(),
           "-S", os.path.join(BASE, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", rdir, "-F", apk, "--custom-package", "garrador.tech.quarevio",
            "--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if "is beyond type entryCount" not in l]
    if result.returncode != 0:
        sys.exit("\n".join(errors))

    for root, _, files in os.walk(rdir):
        for name in files:
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = re.sub(r"/\*\*.*?\*/", "", f.read(), flags=re.S)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                "android_custom_package=garrador.tech.quarevio\n")


if __name__ == "__main__":
    main()
