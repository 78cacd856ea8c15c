#!/usr/bin/env python3
"""Rewrites the compiler excludes in pom.xml: every file with an error in a `mvn -B compile -Pall`
log, and every file that names one of those (javac would need it). Usage:
  mvn -B compile -Pall > all.log; tools/update-excludes.py all.log [default-build.log ...]
Later logs (default builds) add the files they still report. --pom FILE writes FILE instead."""
import os, re, sys
ROOTS = ['src/main/java', 'stubs/java']
err = re.compile(r'^\[ERROR\] (/\S+\.java):\[\d+,\d+\]')
files = {}
for root in ROOTS:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java'):
                p = os.path.join(d, f)
                files[os.path.relpath(p, root)] = open(p, encoding='utf-8', errors='replace').read()
args = sys.argv[1:]
POM = 'pom.xml'
if args[:1] == ['--pom']:
    POM, args = args[1], args[2:]
FAILING = set()  # test classes that fail (--failing FILE: one class name a line) stay out too
if args[:1] == ['--failing']:
    FAILING, args = {l.strip() for l in open(args[1]) if l.strip()}, args[2:]
bad = set()
for log in args:
    for line in open(log, encoding='utf-8', errors='replace'):
        m = err.match(line)
        if m:
            for root in ROOTS:
                k = os.path.abspath(root) + '/'
                if m.group(1).startswith(k):
                    bad.add(m.group(1)[len(k):])
# who names whom: a same-package simple name, or an import / qualified use of the full name
def names_of(rel):
    pkg, cls = os.path.dirname(rel).replace('/', '.'), os.path.basename(rel)[:-5]
    return pkg, cls, (pkg + '.' + cls).replace('$', r'\$')
users = {}
for rel in files:
    pkg, cls, fq = names_of(rel)
    simple = re.compile(r'(?<![\w$.])' + re.escape(cls) + r'(?![\w$])')
    full = re.compile(fq + r'(?![\w$])')
    users[rel] = [o for o, s in files.items() if o != rel and (full.search(s) or
                  (os.path.dirname(o) == os.path.dirname(rel) and simple.search(s)))]
todo = list(bad)
while todo:
    for u in users.get(todo.pop(), []):
        if u not in bad:
            bad.add(u); todo.append(u)
pom = open('pom.xml', encoding='utf-8').read()
# test sources that name an excluded class, or that fail (a log of the default build's testCompile)
tests = set()
for d, _, fs in os.walk('src/test/java'):
    for f in fs:
        p = os.path.join(d, f); s = open(p, encoding='utf-8', errors='replace').read()
        rel = os.path.relpath(p, 'src/test/java')
        if rel[:-5].replace('/', '.') in FAILING or any(re.search(names_of(b)[2] + r'(?![\w$])', s) for b in bad) or \
                any(os.path.abspath(p) in open(l, encoding='utf-8', errors='replace').read() for l in args):
            tests.add(rel)
tbody = ''.join('            <exclude>%s</exclude>\n' % t for t in sorted(tests))
pom = re.sub(r'(<testExcludes>\n<!--TESTEXCLUDES-->\n)(.*?)(\s*</testExcludes>)', lambda m: m.group(1) + tbody + '          ' + m.group(3).strip(), pom, flags=re.S)
body = ''.join('            <exclude>%s</exclude>\n' % b.replace('$', '$$') for b in sorted(bad))
pom = re.sub(r'(<excludes>\n<!--EXCLUDES-->\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + body + '          ' + m.group(3).strip(), pom, flags=re.S)
open(POM, 'w', encoding='utf-8').write(pom)
print('%d of %d files excluded, %d tests' % (len(bad), len(files), len(tests)))
