#!/usr/bin/env python3
"""Copies an AAR's res/ into a folder that Debian's aapt (version 1) accepts:
  aapt-prep.py SRC_RES DEST_RES [SRC_RES DEST_RES ...]
- leaves out translations (values-<locale>) and folders for API levels above framework-res.apk's (29);
- values: <id name=x/> -> <item type="id" name=x/>; <macro> values put where @macro/ is used;
  an attr listed twice in one declare-styleable kept once; android:lStar (API 31) dropped (the styleables that
  listed it are written to DEST_RES.lstar);
- layouts and other xml: @id/x -> @+id/x (aapt 1 wants ids declared before use)."""
import os, re, shutil, sys

MAX_API = 29
LOCALE = re.compile(r'^([a-z]{2,3}|b\+.*)$')


def keep_dir(name):
    parts = name.split('-')[1:]
    if parts and LOCALE.match(parts[0]):
        return False
    for p in parts:
        m = re.fullmatch(r'v(\d+)', p)
        if m and int(m.group(1)) > MAX_API:
            return False
    return True


def fix_values(text, macros, lstar):
    lstar.update(m.group(1) for m in re.finditer(r'<declare-styleable name="(\w+)">((?:(?!</declare-styleable>).)*)<attr name="android:lStar"', text, re.S))
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

    def dedupe(m):
        seen = set()
        out = []
        for line in m.group(2).split('\n'):
            a = re.search(r'<attr\s[^>]*name="([^"]+)"', line)
            if a and '/>' in line:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return m.group(1) + '\n'.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # android attrs newer than framework-res: items and styleable entries that name them
    text = re.sub(r'\s*<item name="android:(lStar|[a-zA-Z]*Api3[0-9][a-zA-Z]*)">[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text


def main(src, dest):
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                t = open(os.path.join(src, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    lstar = set()
    for d in sorted(os.listdir(src)):
        if not keep_dir(d):
            continue
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            if d.startswith('values'):
                text = fix_values(text, macros, lstar)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            open(t, 'w', encoding='utf-8').write(text)
    # styleables that lost android:lStar: build/r-lstar.py puts it back into R
    open(dest + '.lstar', 'w').write(''.join(n + '\n' for n in sorted(lstar)))


if __name__ == '__main__':
    args = sys.argv[1:]
    for i in range(0, len(args), 2):
        main(args[i], args[i + 1])
