#!/usr/bin/env python3
"""Writes the flat dependency list of pom.xml (between the @FLAT@ markers) from build/deps.txt.

Android AARs' POMs name AAR dependencies without <type>aar</type> and pin clashing Gradle ranges, which Maven
cannot resolve.  This walks the POMs (fetched into the local repository with Maven), takes the highest version of
each artifact, the type from its packaging, and writes every artifact once, each with its own transitive
dependencies excluded.  Run it after changing build/deps.txt.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def pom_path(g, a, v):
    return f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'


def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       capture_output=True)
    return p if os.path.exists(p) else None


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]


cache = {}


def read(g, a, v):
    """(packaging, props, depMgmt, deps) of a POM with its parents merged."""
    k = (g, a, v)
    if k in cache:
        return cache[k]
    p = fetch(g, a, v)
    if not p:
        print('no pom', g, a, v, file=sys.stderr)
        cache[k] = ('jar', {}, {}, [])
        return cache[k]
    t = ET.parse(p).getroot()
    f = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    props, dm = {}, {}
    par = t.find(NS + 'parent')
    if par is not None:
        _, pp, pdm, _ = read(f(par, 'groupId'), f(par, 'artifactId'), f(par, 'version'))
        props.update(pp); dm.update(pdm)
    props['project.version'] = v
    props['project.groupId'] = g
    pr = t.find(NS + 'properties')
    if pr is not None:
        for e in pr:
            props[e.tag.replace(NS, '')] = (e.text or '').strip()

    def sub(s):
        for _ in range(5):
            if s and '${' in s:
                s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dme = t.find(NS + 'dependencyManagement')
    if dme is not None:
        for d in dme.iter(NS + 'dependency'):
            dm[(sub(f(d, 'groupId')), sub(f(d, 'artifactId')))] = sub(f(d, 'version'))
    deps = []
    ds = t.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            sc = f(d, 'scope') or 'compile'
            if sc not in ('compile', 'runtime') or (f(d, 'optional') == 'true'):
                continue
            dg, da = sub(f(d, 'groupId')), sub(f(d, 'artifactId'))
            dv = sub(f(d, 'version')) or dm.get((dg, da))
            if not dv or '${' in dv:
                print('no version', g, a, v, '->', dg, da, dv, file=sys.stderr)
                continue
            dv = dv.strip('[]()').split(',')[0]
            deps.append((dg, da, dv))
    pk = sub(f(t, 'packaging')) or 'jar'
    cache[k] = (pk, props, dm, deps)
    return cache[k]


def main():
    roots, pins, skip = [], {}, set()
    for line in open(os.path.join(ROOT, 'build/deps.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        w = line.split()
        g, a, v = w[0].split(':')[:3]
        if len(w) > 1 and w[1] == 'pin':
            pins[(g, a)] = v
        elif len(w) > 1 and w[1] == 'skip':
            skip.add((g, a))
        else:
            roots.append((g, a, v, 'compile'))
    best, scope = {}, {}
    for g, a, v, s in roots:
        best[(g, a)] = pins.get((g, a), v); scope[(g, a)] = s
    changed = True
    while changed:
        changed = False
        seen = set()
        todo = [(g, a) for g, a, _, _ in roots]
        while todo:
            ga = todo.pop()
            if ga in seen:
                continue
            seen.add(ga)
            for dg, da, dv in read(ga[0], ga[1], best[ga])[3]:
                if (dg, da) in skip:
                    continue
                dv = pins.get((dg, da), dv)
                if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]):
                    best[(dg, da)] = dv; changed = True
                todo.append((dg, da))
        reach = seen
    out = []
    for ga in sorted(reach):
        pk = read(ga[0], ga[1], best[ga])[0]
        if pk == 'pom':
            continue
        t = '<type>aar</type>' if pk == 'aar' else ''
        sc = ''
        out.append(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{best[ga]}</version>{t}{sc}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    pom = re.sub(r'(<!-- @FLAT@ -->\n).*?(    <!-- /@FLAT@ -->)', lambda m: m.group(1) + '\n'.join(out) + '\n' + m.group(2), pom, flags=re.S)
    open(os.path.join(ROOT, 'pom.xml'), 'w').write(pom)
    print(len(out), 'dependencies written')


main()
