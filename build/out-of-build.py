#!/usr/bin/env python3
"""Writes the README's table of what is out of the build, from build/excluded-sources.txt.

Each block of the list (a "# kind (area): why" line and the patterns under it) is counted in
files of src/main/java (a file counts in the first block that names it) and sorted into a group by
the kind that starts its heading. The table gives each group's files and reason, and then the
Application, activities, services, receivers, view models and screens among them, found in the
files themselves. It stands in README.md between the two marker lines below; the build rewrites it
(generate-sources), and `python3 build/out-of-build.py --check` (run by .ci/run) fails when the
README's table is stale.
"""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded-sources.txt")
SOURCES = os.path.join(ROOT, "src", "main", "java")
README = os.path.join(ROOT, "README.md")
BEGIN = "<!-- out-of-build table: written by build/out-of-build.py from build/excluded-sources.txt -->"
END = "<!-- end of the out-of-build table -->"

# Each group's reason. A heading goes into the group of the first phrase of PHRASES that it holds,
# else of the first kind of KINDS_OF_BLOCKS that starts its kind (the words before " (" or ":");
# a heading that none fits makes a group of its own kind, with the reasons of its headings.
REASONS = {
    "The verification SDK's internals":
        "fragments, view model factories and repositories of the bundled verification SDK (com/ixrevan) that need the SDK's own classes, which the tree does not hold under any name (its service locator, repositories, data models, base fragments and screens, R and view bindings); the SDK entry that the program calls is built, and nothing calls these",
    "Library copies":
        "classes of served libraries (or of the libraries that `stubs/` stands in for) under scrambled names or their own; the served library or its stand-in is built",
    "Copies":
        "other forms of classes that the build holds: the compiled pieces (serializer holders, companions, lambdas, continuations, property references, Compose singletons) that the compilers make again from the source beside them, other versions and renamed copies of built classes and screens, and DI modules and hints that bind again what a built one binds; the built class stands instead",
    "The older, fragment-based version":
        "the version before the Compose program: its Application, activities, services, receiver, views, chart helpers and database; the program's Application, CabinetActivity and services take their places, nothing starts them, and they rest on hundreds of that version's classes that the tree does not hold (its app component, fragments, managers, layouts and the older version's R)",
    "Charting library":
        "the bundled charting library's views, helpers and licence decoder; the engine they build on is in the tree under no name, the decoder needs a native library that the tree does not hold, and no screen of the program uses the library",
    "Other versions":
        "another version of a built screen, view model, flow or widget part, whose place the built one fills; they set state fields and call members that the built classes do not have, or rest on classes that exist nowhere",
    "Decompiled, not used":
        "classes of the other, decompiled version that nothing in the program names (only other decompiled classes do); their view models and screens cannot compile: the view models extend bases that exist nowhere (app.coroutine.ViewModel, base.BaseViewModel, app.details.FormViewModel, app.base.ViewModelBase), and they call a design-system and navigation layer and library classes under scrambled names that the tree does not hold; built screens fill the places of most of their screens",
}
PHRASES = [("verification SDK", "The verification SDK's internals")]
KINDS_OF_BLOCKS = [
    ("copies of served libraries", "Library copies"),
    ("cop", "Copies"),
    ("older, fragment-based version", "The older, fragment-based version"),
    ("charting library", "Charting library"),
    ("other version", "Other versions"),
    ("another version", "Other versions"),
    ("out with", "Other versions"),
    ("decompiled, not used", "Decompiled, not used"),
    ("decompiled, named by the widget parts", "Decompiled, not used"),
]

# The kinds of class named in the table, by the simple name of the superclass.
KINDS = [
    ("Application", re.compile(r"Application$")),
    ("activities", re.compile(r"Activity$")),
    ("services", re.compile(r"^(?:Service|IntentService|JobService|LifecycleService|FirebaseMessagingService)$")),
    ("receivers", re.compile(r"Receiver$")),
    ("view models", re.compile(r"(?:ViewModel|ViewModelBase)$")),
]
# A class and its superclass: Java's "extends", Kotlin's ": Super" after the primary constructor.
JAVA_CLASS = re.compile(r"\bclass\s+(\w+)(?:\s*<[^{]*?>)?\s+extends\s+([\w.]+)")
KOTLIN_CLASS = re.compile(r"\b(?:class|object)\s+(\w+)")
KOTLIN_HEAD = re.compile(r"\s*(?:<[^{(]*?>)?\s*(?:(?:@\w+(?:\([^)]*\))?|private|internal|public|protected|constructor)\s*)*")
KOTLIN_SUPER = re.compile(r"\s*:\s*([\w.]+)")
COMMENTS = re.compile(r"/\*.*?\*/|//[^\n]*", re.S)
# A composable named ...Screen: Kotlin's @Composable fun, or its compiled form taking a Composer.
SCREEN = re.compile(r"@Composable\s+(?:(?:internal|private|public)\s+)*fun\s+(\w*Screen)\s*\("
                    r"|static\s+(?:final\s+)?\w+\s+(\w*Screen)\s*\([^)]*\bComposer\b")


def blocks():
    """(heading, patterns) of each block, in the list's order."""
    out = []
    for line in open(LIST, encoding="utf-8"):
        line = line.strip()
        if line.startswith("#"):
            out.append((line.lstrip("# ").strip(), []))
        elif line:
            if not out:
                out.append(("", []))
            out[-1][1].append(line)
    return out


def ant(p):
    """An Ant pattern (relative to src/main/java; a trailing / stands for /**) as a regex."""
    if p.endswith("/"):
        p += "**"
    rx = "/".join(".*" if seg == "**" else re.escape(seg).replace(r"\*", "[^/]*").replace(r"\?", "[^/]")
                  for seg in p.split("/"))
    return re.compile(rx.replace("/.*/", "(/.*)?/").replace("/.*", "(/.*)?") + "$")


def files_of(all_blocks):
    """The files of src/main/java that each block names (a file counts in the first one)."""
    exact, folders, other = {}, {}, []
    for i, (_, patterns) in enumerate(all_blocks):
        for p in patterns:
            if re.search(r"[*?]", p):
                other.append((ant(p), i))
            else:
                (folders if p.endswith("/") else exact).setdefault(p.rstrip("/"), i)
    named = [[] for _ in all_blocks]
    for folder, _, names in os.walk(SOURCES):
        for name in names:
            f = os.path.relpath(os.path.join(folder, name), SOURCES).replace(os.sep, "/")
            parts = f.split("/")
            hits = [exact[f]] if f in exact else []
            hits += [folders[d] for d in ("/".join(parts[:n]) for n in range(1, len(parts))) if d in folders]
            hits += [i for rx, i in other if rx.match(f)]
            if hits:
                named[min(hits)].append(f)
    return named


def group_of(heading):
    kind = re.split(r" \(|:", heading, 1)[0].strip()
    for phrase, name in PHRASES:
        if phrase in heading:
            return name
    for start, name in KINDS_OF_BLOCKS:
        if kind.startswith(start):
            return name
    return kind[:1].upper() + kind[1:]


def reason_of(name, headings):
    return REASONS.get(name) or "; ".join(h.split(":", 1)[-1].strip() for h in headings)


def kotlin_classes(text):
    """(class, superclass or None) of each Kotlin class and object declared in text."""
    for m in KOTLIN_CLASS.finditer(text):
        i = KOTLIN_HEAD.match(text, m.end()).end()
        if text[i:i + 1] == "(":
            depth = 0
            for j in range(i, len(text)):
                depth += {"(": 1, ")": -1}.get(text[j], 0)
                if depth == 0:
                    i = j + 1
                    break
        sup = KOTLIN_SUPER.match(text, i)
        yield m.group(1), sup.group(1) if sup else None


def components(paths):
    """The Application, activities, services, receivers, view models and screens among paths."""
    found = {kind: set() for kind, _ in KINDS + [("screens", None)]}
    for path in paths:
        if not path.endswith((".java", ".kt")):
            continue
        text = COMMENTS.sub("", open(os.path.join(SOURCES, path), encoding="utf-8", errors="replace").read())
        for name, sup in JAVA_CLASS.findall(text) if path.endswith(".java") else kotlin_classes(text):
            for kind, rx in KINDS:
                if sup and rx.search(sup.split(".")[-1]):
                    found[kind].add(name)
        found["screens"].update(a or b for a, b in SCREEN.findall(text))
    return found


def table():
    all_blocks = blocks()
    groups = {}
    for (heading, _), paths in zip(all_blocks, files_of(all_blocks)):
        if paths:
            g = groups.setdefault(group_of(heading), ([], []))
            g[0].append(heading)
            g[1].extend(paths)
    order = sorted(groups.items(), key=lambda kv: -len(kv[1][1]))
    lines = [BEGIN, "", "| Group | Files | Why they are out |", "|---|---|---|"]
    lines += [f"| {name} | {len(paths):,} | {reason_of(name, headings)} |" for name, (headings, paths) in order]
    lines += ["", f"{sum(len(p) for _, p in groups.values()):,} files in all. Among them:", ""]
    for name, (_, paths) in order:
        found = components(paths)
        named = "; ".join(f"{kind}: {', '.join(sorted(found[kind]))}" for kind in found if found[kind])
        if named:
            lines.append(f"- {name}: {named}.")
    return "\n".join(lines + ["", END])


def main():
    text = open(README, encoding="utf-8").read()
    if BEGIN not in text or END not in text:
        sys.exit(f"README.md lacks the marker lines of the out-of-build table ({BEGIN})")
    head, rest = text.split(BEGIN, 1)
    new = head + table() + rest.split(END, 1)[1]
    if new == text:
        return
    if "--check" in sys.argv[1:]:
        sys.exit("README.md's out-of-build table is stale: run python3 build/out-of-build.py")
    open(README, "w", encoding="utf-8").write(new)


if __name__ == "__main__":
    main()
