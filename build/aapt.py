#!/usr/bin/env python3
"""Runs Debian's aapt (API 29 framework) over the app's resources and the AARs' resources.
The AARs' res/ is written for aapt2 and newer frameworks; a copy in target/aar-res is made
digestible for aapt: <id> tags become id items, @macro/ references are expanded, forward @id/
references become @+id/, values-v30+ folders and android: attributes unknown to the framework are
dropped (in a styleable, one newer than the framework stands as a
local attribute android_<name>, so the library's index field exists), repeated attributes in one styleable are merged and percent dimens get a plain size.
The app's res comes first, so its values win. R is generated for every AAR's package too, so the
libraries' own code finds its resources.
Usage: build/aapt.py <aapt args...>   (the app's -S and --extra-packages as usual)"""
import os, re, shutil, subprocess, sys, zipfile

src = "lib/aars"; out = "target/aar-res"
FRAMEWORK = next(a for i, a in enumerate(sys.argv) if sys.argv[i - 1] == "-I")
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
fw = set(re.findall(r"spec resource 0x0101[0-9a-f]+ android:attr/(\w+)", dump))
shutil.rmtree(out, ignore_errors=True)

dirs=[]
newer=set()
macros={}
for a in sorted(os.listdir(src)):
    r=os.path.join(src,a,'res')
    if not os.path.isdir(r): continue
    for d in os.listdir(r):
        if not d.startswith('values'): continue
        for f in os.listdir(os.path.join(r,d)):
            t=open(os.path.join(r,d,f),encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',t): macros[m.group(1)]=m.group(2).strip()
def expand(v,n=0):
    while v.startswith('@macro/') and n<10: v=macros.get(v[7:],v); n+=1
    return v
for a in sorted(os.listdir(src)):
    r=os.path.join(src,a,'res')
    if not os.path.isdir(r): continue
    for d in os.listdir(r):
        m=re.search(r'-v(\d+)',d)
        if m and int(m.group(1))>29: continue
        for f in os.listdir(os.path.join(r,d)):
            p=os.path.join(r,d,f); q=os.path.join(out,a,d,f)
            os.makedirs(os.path.dirname(q),exist_ok=True)
            if f.endswith('.xml'):
                s=open(p,encoding='utf-8').read()
                s=re.sub(r'<id name="([^"]+)"\s*/>',r'<item type="id" name="\1"/>',s)
                s=re.sub(r'<id name="([^"]+)">[^<]*</id>',r'<item type="id" name="\1"/>',s)
                s=re.sub(r'<macro [^>]*>.*?</macro>','',s,flags=re.S)
                s=re.sub(r'<macro [^>]*/>','',s)
                s=re.sub(r'@macro/[\w.]+',lambda m: expand(m.group(0)),s)
                s=re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>',r'<attr name="\1"/>',s)
                if '/layout' in p or '/drawable' in p or '/color' in p or '/xml' in p: s=s.replace('"@id/','"@+id/')
                s=re.sub(r'(<(?:dimen|item)[^>]*type="dimen"[^>]*>|<dimen[^>]*>)\s*\d+%\s*<',r'\g<1>16dp<',s)
                # android: attrs unknown to API 29
                def fix_attr(m):
                    if m.group(1) in fw: return m.group(0)
                    newer.add(m.group(1))
                    return '<attr name="android_%s"/>' % m.group(1)
                s=re.sub(r'<attr name="android:(\w+)"\s*/>',fix_attr,s)
                s=re.sub(r'<item name="android:(\w+)">[^<]*</item>',lambda m: '' if m.group(1) not in fw else m.group(0),s)
                s=re.sub(r'\sandroid:(\w+)="[^"]*"',lambda m: '' if m.group(1) not in fw else m.group(0),s)
                # duplicate attrs inside one declare-styleable
                def dedupe(m):
                    seen=set(); body=m.group(2)
                    def one(mm):
                        k=mm.group(1)
                        if k in seen: return ''
                        seen.add(k); return mm.group(0)
                    body=re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)',one,body,flags=re.S)
                    return m.group(1)+body+m.group(3)
                s=re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',dedupe,s,flags=re.S)
                open(q,'w',encoding='utf-8').write(s)
            else: shutil.copy(p,q)
    if os.path.isdir(os.path.join(out,a)): dirs.append(os.path.join(out,a))
compat = os.path.join(out, "framework-compat", "values")
os.makedirs(compat)
with open(os.path.join(compat, "attrs.xml"), "w") as f:
    f.write("<resources>\n" + "".join('    <attr name="android_%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n' % n
                                      for n in sorted(newer)) + "</resources>\n")
dirs.append(os.path.dirname(compat))
packages = []
for a in sorted(os.listdir(src)):
    aar = [f for f in os.listdir(os.path.join(src, a)) if f.endswith(".aar")] if os.path.isdir(os.path.join(src, a)) else []
    if aar and os.path.isdir(os.path.join(out, a)):
        manifest = zipfile.ZipFile(os.path.join(src, a, aar[0])).read("AndroidManifest.xml").decode()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
args = sys.argv[1:]
extra = args.index("--extra-packages") + 1 if "--extra-packages" in args else None
if extra:
    args[extra] = ":".join([args[extra]] + sorted(set(packages)))
else:
    args += ["--extra-packages", ":".join(sorted(set(packages)))]
for d in dirs:
    args += ["-S", d]
if os.path.isdir("src/main/assets"):  # the app's assets go into the package too
    args += ["-A", "src/main/assets"]
sys.exit(subprocess.call(["aapt"] + args))
