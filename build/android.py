#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (see ../shared/BUILD.md).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes go to target/classes.
2. Copies the app's and the AARs' resources to target/res, patched for Debian's aapt v1.
3. Pins the ids of the committed R.java with a values/public.xml, runs aapt, keeps the library R
   classes and drops the app's own R (the committed one is compiled).
4. Writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
MAIN = os.path.join(ROOT, "src", "main")
APP_PACKAGE = "com.bramerel.slideshow.photovideo"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
UNPINNED = {"attr", "anim", "styleable", "navigation"}


def unpack_aars():
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    return res_dirs, packages


def patch_file(path, text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    if "declare-styleable" in text:
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = text.replace("@navigation/", "@xml/")
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def copy_res(src, dst):
    shutil.copytree(src, dst)
    nav = os.path.join(dst, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dst, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            shutil.move(os.path.join(nav, f), os.path.join(dst, "xml", f))
        os.rmdir(nav)
    ids = set()
    for path in glob.glob(os.path.join(dst, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        ids.update(re.findall(r'"@\+id/([A-Za-z0-9_]+)"', text))
        patch_file(path, text)
    return ids


def resource_names(res):
    """Names of the resources a res dir holds, by type, in R's spelling (dots as underscores)."""
    names = {}
    for d in os.listdir(res):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(res, d)):
            if kind == "values":
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                for tag, typ, name in re.findall(r'<(\w+)(?:\s+type="(\w+)")?\s+name="([^"]+)"', text):
                    kind2 = typ or {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    if tag != "attr" or typ:
                        names.setdefault(kind2, {})[name.replace(".", "_")] = name
            else:
                name = f.split(".")[0]
                names.setdefault(kind, {})[name] = name
        if kind == "layout" or kind == "xml":
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                for name in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', text):
                    names.setdefault("id", {})[name] = name
    return names


def write_public(app_res):
    """Pins every id of the committed R.java whose resource the app's res holds."""
    r_java = open(os.path.join(MAIN, "java", *APP_PACKAGE.split("."), "R.java"), encoding="utf-8").read()
    names = resource_names(app_res)
    lines = []
    for kind, body in re.findall(r"class (\w+) \{(.*?)private \w+\(\) \{\}", r_java, re.S):
        if kind in UNPINNED:
            continue
        for name, value in re.findall(r"int (\w+) = (\w+);", body):
            real = names.get(kind, {}).get(name)
            if real:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, real, int(value, 0)))
    with open(os.path.join(app_res, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(lines))


def resources():
    res_dirs, packages = unpack_aars()
    res_root = os.path.join(TARGET, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    app_res = os.path.join(res_root, "app")
    ids = copy_res(os.path.join(MAIN, "res"), app_res)
    copies = []
    for i, res in enumerate(res_dirs):
        copies.append(os.path.join(res_root, "lib%02d" % i))
        ids |= copy_res(res, copies[-1])
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    write_public(app_res)
    # Ids that layouts create with @+id are declared too, so that public.xml can pin them.
    known = set(re.findall(r'type="id" name="(\w+)"', "".join(
        open(f, encoding="utf-8").read() for f in glob.glob(os.path.join(MAIN, "res", "values*", "*.xml")))))
    with open(os.path.join(app_res, "values", "generated_ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(
            '  <item type="id" name="%s"/>' % i for i in sorted(ids - known)))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(MAIN, "AndroidManifest.xml"), "-I", FRAMEWORK, "-S", app_res]
    for c in copies:
        cmd += ["-S", c]
    cmd += ["-A", os.path.join(MAIN, "assets"), "-J", gen,
            "--extra-packages", ":".join(p for p in sorted(set(packages)) if p != APP_PACKAGE),
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(MAIN, "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(MAIN, "assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    resources()
