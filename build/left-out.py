#!/usr/bin/env python3
"""Takes build/left-out.txt to its fixed point: compiles, leaves out each file that fails, and
again, until the rest compiles. Each line names a file and the names it waits for.
Run from the project's root after `mvn initialize`:  python3 build/left-out.py [--fresh]
--fresh starts from an empty list (a file that compiles again comes back in);
--retry REGEX first brings back the files whose line matches REGEX (a name just added, say)."""
import collections, os, re, subprocess, sys

LIST = "build/left-out.txt"
KT = re.compile(r"^\[ERROR\] file://.*?/target/src/(\S+?):\d+:\d+ (.*)")
JAVA = re.compile(r"^\[ERROR\] .*?/target/(?:src|kaptStubs/compile)/(\S+?\.java):(?:\[\d+,\d+\]|\d+: error:) (.*)")
CRASH = re.compile(r"^\[ERROR\] File being compiled: .*?/target/src/(\S+)")
DAGGER = re.compile(r"=> element \(CLASS\): ([\w.]+)")
SYMBOL = re.compile(r"symbol:\s+\w+ (\w+)")
NAME = re.compile(r"Unresolved reference(?:: |\s')([^'\s]+)|package (\S+) does not exist|cannot find symbol")


def read():
    waits = {}
    for line in open(LIST):
        if line.strip() and not line.startswith("#"):
            path, _, why = line.rstrip("\n").partition(" ")
            waits[path] = why.strip()
    return waits


def write(waits):
    with open(LIST, "w") as out:
        for path in sorted(waits):
            out.write(f"{path}  {waits[path]}\n")


def failures():
    log = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True).stdout
    open("target/left-out.log", "w").write(log)
    names, other, last = collections.defaultdict(list), {}, None
    for line in log.splitlines():
        d = DAGGER.search(line)
        if d:
            base = d.group(1).replace(".", "/")
            for ext in (".kt", ".java"):
                if os.path.exists("src/main/java/" + base + ext):
                    other.setdefault(base + ext, "dagger: a type it injects does not resolve")
            continue
        c = CRASH.match(line)
        if c:
            other.setdefault(c.group(1), "compiler internal error")
            continue
        m = KT.match(line) or JAVA.match(line)
        if m:
            last, msg = m.group(1), m.group(2)
            if "/kaptStubs/" in line and os.path.exists("src/main/java/" + last[:-5] + ".kt"):
                last = last[:-5] + ".kt"  # kapt's stub of a Kotlin class
            n = NAME.search(msg)
            if n and (n.group(1) or n.group(2)):
                names[last].append(n.group(1) or n.group(2))
            elif not n:
                other.setdefault(last, msg.strip())
            continue
        s = SYMBOL.search(line)
        if s and last and last.endswith((".java", ".kt")):
            names[last].append(s.group(1))
    files = set(names) | set(other)
    result = {}
    for f in files:
        uniq = list(dict.fromkeys(names.get(f, [])))
        result[f] = ("waits for: " + ", ".join(uniq[:8]) + (" ..." if len(uniq) > 8 else "")) if uniq \
            else "fails: " + other[f][:120]
    return result, "BUILD SUCCESS" in log


def main():
    before = read()
    waits = {} if "--fresh" in sys.argv else dict(before)
    if "--retry" in sys.argv:
        again = re.compile(sys.argv[sys.argv.index("--retry") + 1])
        waits = {p: w for p, w in waits.items() if not again.search(f"{p}  {w}")}
    while True:
        write(waits)
        failed, ok = failures()
        if not ok and not failed and "java.rmi." in open("target/left-out.log").read():
            print("the Kotlin daemon died; the pass runs again", flush=True)
            continue
        print(f"left out {len(waits)}, failing now {len(failed)}", flush=True)
        if ok or not failed:
            if ok:
                print("the rest compiles")
                return 0
            write(before)  # the list as it was, so the build stays whole
            print("stalled on errors in no source file (list restored): see target/left-out.log")
            return 1
        waits.update(failed)


if __name__ == "__main__":
    sys.exit(main())
