#!/usr/bin/env python3
"""Brings first-commit files into the build when they compile.

    python3 build/stage.py                 try every excluded file
    python3 build/stage.py PATH_PREFIX...  try only the excluded files under these paths

Compiles with the tried files in (mvn compile, with a trial exclusion list), takes out each
first-commit file that the compilers report, and compiles again until the build passes; then
writes build/excluded.txt. Files come in and never go back out: a file that is in the build now
and fails stops the run, as does a new (not first-commit) file that fails.
"""
import os, re, subprocess, sys

FIRST = "3c9b5365454976b235e947fe52c24f5b6a000107"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded.txt")
TRIAL = os.path.join(ROOT, "target", "stage-trial.txt")
ERR = re.compile(r"target/staged/((?:src/main/java|stubs)/[^:\s\]]+\.(?:java|kt))")


def first_commit_files():
    out = subprocess.run(["git", "ls-tree", "-r", "--name-only", FIRST, "src/main/java"],
                         cwd=ROOT, capture_output=True, text=True, check=True).stdout
    return set(l for l in out.splitlines() if l.endswith((".java", ".kt")))


def read_list():
    with open(LIST) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith("#")]


def compile_with(excluded):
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
    return p.returncode, failing, log


def main():
    first = first_commit_files()
    before = set(read_list())
    prefixes = sys.argv[1:]
    tried = set(f for f in before if not prefixes or any(f.startswith(p) for p in prefixes))
    excluded = before - tried
    round_ = 0
    while True:
        round_ += 1
        rc, failing, log = compile_with(excluded)
        if rc == 0:
            break
        new_fail = failing - first
        was_in = failing & first - tried
        if new_fail or was_in or not failing:
            sys.stdout.write(log[-6000:])
            if new_fail:
                print("\nNew files fail (fix them; they can't be excluded):", *sorted(new_fail), sep="\n  ")
            if was_in:
                print("\nFiles already in the build fail:", *sorted(was_in), sep="\n  ")
            sys.exit(1)
        excluded |= failing
        print(f"round {round_}: {len(failing)} files fail, {len(tried - excluded)} of {len(tried)} tried still in")
    came_in = before - excluded
    with open(LIST, "w") as f:
        f.write("# First-commit files still out of the build (see README); build/stage.py rewrites this list.\n")
        f.write("\n".join(sorted(excluded)) + "\n")
    print(f"{len(came_in)} files came in; {len(excluded)} still out")
    for f in sorted(came_in):
        print("  in:", f)


if __name__ == "__main__":
    main()
