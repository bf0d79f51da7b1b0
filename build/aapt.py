#!/usr/bin/env python3
"""Makes the R classes and the resource package for the build (generate-sources).

Usage: aapt.py SOURCES OUT
Runs Debian's aapt once over src/main/AndroidManifest.xml and src/main/res, with -I on Debian's
framework-res.apk. R.java is written to OUT for the manifest's package and, through
--extra-packages, for every other package whose R the sources under SOURCES import or name.
The resource package (target/resources.ap_) and com/android/tools/test_config.properties, which
Robolectric reads to find the app's manifest and resources, are written beside them.
"""
import os, re, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def r_packages(sources):
    found = set()
    imp = re.compile(r"^import\s+([\w.]+?)\.R(?:\.\w+)?(?:\s+as\s+\w+)?\s*;?\s*$", re.M)
    qualified = re.compile(r"\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.(?:string|plurals|drawable|color|id|layout|dimen|style|attr|font|anim|mipmap|raw|xml|array|bool|integer|styleable)\b")
    bare = re.compile(r"(?<![\w.])R\.(?:string|plurals|drawable|color|id|layout|dimen|style|attr|font|anim|mipmap|raw|xml|array|bool|integer|styleable)\b")
    pkg = re.compile(r"^package\s+([\w.]+)", re.M)
    for dp, _, fs in os.walk(sources):
        for f in fs:
            if not f.endswith((".kt", ".java")):
                continue
            s = open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
            names = imp.findall(s)
            found.update(names)
            found.update(p for p in qualified.findall(s) if p != "android")
            m = pkg.search(s)
            if m and bare.search(s) and not names:
                found.add(m.group(1))
    found.discard("android")
    return found


def main():
    sources, out = sys.argv[1], sys.argv[2]
    root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    manifest = os.path.join(root, "src/main/AndroidManifest.xml")
    res = os.path.join(root, "src/main/res")
    target = os.path.join(root, "target")
    own = re.search(r'package="([\w.]+)"', open(manifest).read()).group(1)
    extra = sorted(r_packages(sources) - {own})
    os.makedirs(out, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", out, "-M", manifest, "-S", res,
           "-I", FRAMEWORK, "-F", apk]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    tools = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={apk}\n"
                f"android_custom_package={own}\n")


if __name__ == "__main__":
    main()
