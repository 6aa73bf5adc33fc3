#!/usr/bin/env python3
"""Adds to excluded-sources.txt every source file the compile reports an error in, and compiles again, until the
build compiles.  Used to find which files compile as they are; run it after bringing files back into the build."""
import re, subprocess, sys, os
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
pat = re.compile(r'^\[ERROR\] (?:file://)?%s/target/src-in/([^:\[]+\.(?:kt|java))' % re.escape(ROOT))
for it in range(30):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout
    open('target/leave-out.log', 'w').write(out)
    bad = sorted({m.group(1) for l in out.splitlines() for m in [pat.match(l)] if m})
    print(f'pass {it}: {len(bad)} files with errors', flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print(out[-3000:]); sys.exit(1)
    with open('excluded-sources.txt', 'a') as f:
        f.write('\n'.join(bad) + '\n')
