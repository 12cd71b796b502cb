#!/usr/bin/env python3
"""Brings files into the build when they compile.

    python3 build/stage.py                 try every file that is out
    python3 build/stage.py PATH_PREFIX...  try only the files under these paths

Files out of the build: the first-commit files of build/excluded.txt, and the new files of
build/pending/*.txt (new classes that only compile once first-commit files still out come in).
Compiles with the tried files in (mvn compile, with a trial exclusion list), takes out each tried
file that the compilers report, and compiles again until the build passes; then rewrites the
lists. Files come in and never go back out: a file that is in the build now and fails stops the run.
Each round's compiler output is kept in target/stage-round-N.log (round 1 shows the Kotlin errors
of every tried file, round 2 the Java errors of those left, and so on).
"""
import glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded.txt")
PENDING = os.path.join(ROOT, "build", "pending")
TRIAL = os.path.join(ROOT, "target", "stage-trial.txt")
ERR = re.compile(r"target/staged/((?:src/main/java|stubs)/[^:\s\]]+\.(?:java|kt))")
SUPER = re.compile(r"^\s*(?:\[ERROR\])?\s*class ([\w.$]+), unresolved supertypes")
HEADER = "# First-commit files still out of the build (see README); build/stage.py rewrites this list.\n"


def read(path):
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith("#")]


def clean_project_classes():
    # Classes compiled in an earlier round from files now out would hide their absence: keep only
    # the libraries' classes (Prepare unpacks them into target/aar-classes too).
    classes, aar = os.path.join(ROOT, "target", "classes"), os.path.join(ROOT, "target", "aar-classes")
    for folder, _, files in os.walk(classes):
        for name in files:
            path = os.path.join(folder, name)
            if name.endswith(".class") and not os.path.exists(os.path.join(aar, os.path.relpath(path, classes))):
                os.remove(path)


def compile_with(excluded):
    clean_project_classes()
    os.makedirs(os.path.dirname(TRIAL), exist_ok=True)
    with open(TRIAL, "w") as f:
        f.write("\n".join(sorted(excluded)) + "\n")
    p = subprocess.run(["mvn", "-q", "-B", "compile", "-Dstage.list=" + TRIAL],
                       cwd=ROOT, capture_output=True, text=True)
    log = p.stdout + p.stderr
    failing = set()
    for line in log.splitlines():
        if line.startswith("[ERROR]") or line.startswith("e: "):
            m = ERR.search(line)
            if m:
                failing.add(m.group(1))
        m = SUPER.match(line)
        if m:
            # Kotlin names the class, not the file, when a supertype is missing.
            path = m.group(1).split("$")[0].replace(".", "/")
            for root in ("src/main/java/", "stubs/"):
                for ext in (".java", ".kt"):
                    if os.path.exists(os.path.join(ROOT, root + path + ext)):
                        failing.add(root + path + ext)
    return p.returncode, failing, log


def main():
    lists = {LIST: read(LIST)}
    for path in sorted(glob.glob(os.path.join(PENDING, "*.txt"))):
        lists[path] = read(path)
    before = set(f for entries in lists.values() for f in entries)
    prefixes = sys.argv[1:]
    tried = set(f for f in before if not prefixes or any(f.startswith(p) for p in prefixes))
    excluded = before - tried
    round_ = 0
    while True:
        round_ += 1
        rc, failing, log = compile_with(excluded)
        with open(os.path.join(ROOT, "target", f"stage-round-{round_}.log"), "w") as f:
            f.write(log)
        if rc == 0:
            break
        was_in = failing - tried
        if was_in or not failing:
            sys.stdout.write(log[-6000:])
            if was_in:
                print("\nFiles in the build fail (fix them; they can't go back out):", *sorted(was_in), sep="\n  ")
            sys.exit(1)
        excluded |= failing
        print(f"round {round_}: {len(failing)} files fail, {len(tried - excluded)} of {len(tried)} tried still in")
    came_in = before - excluded
    for path, entries in lists.items():
        kept = [f for f in entries if f in excluded]
        if path == LIST:
            with open(path, "w") as f:
                f.write(HEADER + "".join(e + "\n" for e in sorted(kept)))
        elif kept:
            with open(path, "w") as f:
                f.write("".join(e + "\n" for e in kept))
        else:
            os.remove(path)
    print(f"{len(came_in)} files came in; {len(excluded)} still out")
    for f in sorted(came_in):
        print("  in:", f)


if __name__ == "__main__":
    main()
