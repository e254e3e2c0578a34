#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, then makes R and the resource package with aapt.

target/aars/main: the app's AARs; their classes go into target/classes.
target/aars/test: every AAR of the test class path; those not in main go into target/test-classes.
Their assets/ (with src/main/assets) are merged into target/aars/assets and packed into the .ap_.
Every AAR's res/ goes to one aapt run with the app's res, which writes R for the app and each
library package, and target/pdfwd.ap_, which Robolectric loads through test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
main_dir, test_dir = os.path.join(target, "aars/main"), os.path.join(target, "aars/test")
unpacked = os.path.join(target, "aars/unpacked")
main_aars = set(os.listdir(main_dir)) if os.path.isdir(main_dir) else set()
all_aars = sorted(os.listdir(test_dir)) if os.path.isdir(test_dir) else sorted(main_aars)


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.startswith("META-INF/") and not name.startswith("META-INF/services"):
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(name))


res_dirs, packages = [], []
assets = os.path.join(target, "aars/assets")
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(root, "src/main/assets")):
    shutil.copytree(os.path.join(root, "src/main/assets"), assets)
for aar in all_aars:
    src = os.path.join(main_dir if aar in main_aars else test_dir, aar)
    dest_classes = os.path.join(target, "classes" if aar in main_aars else "test-classes")
    out = os.path.join(unpacked, aar[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(src) as z:
        for name in z.namelist():
            if name == "classes.jar" or name.startswith("libs/") and name.endswith(".jar"):
                unpack_jar(z.read(name), dest_classes)
            elif name.startswith("res/") and not name.endswith("/"):
                path = os.path.join(out, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = z.read(name)
                if name.endswith(".xml") and "/values" in name:
                    text = data.decode("utf-8")
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    data = text.encode("utf-8")
                with open(path, "wb") as f:
                    f.write(data)
            elif name.startswith("assets/") and not name.endswith("/"):
                path = os.path.join(assets, name[len("assets/"):])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(name))
            elif name == "AndroidManifest.xml":
                m = re.search(r'package="([^"]+)"', z.read(name).decode("utf-8"))
                if m and os.path.isdir(os.path.join(out, "res")) or m and any(n.startswith("res/") for n in z.namelist()):
                    packages.append(m.group(1))
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))

gen = os.path.join(target, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "pdfwd.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen, "-F", apk]
extra = sorted(set(p for p in packages if p != "com.cc.pdfwd"))
if extra:
    cmd += ["--extra-packages", ":".join(extra)]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=com.cc.pdfwd\n")
