#!/usr/bin/env python3
"""Puts android:lStar (API 31; not in the framework-res.apk aapt 1 reads) back into the styleables of R.java that
list it in the libraries (AndroidX reads R.styleable.ColorStateListItem_android_lStar):
  r-lstar.py STYLEABLES_FILE R.java...   (STYLEABLES_FILE: one styleable name a line)"""
import re, sys

LSTAR = 16844359  # android.R.attr.lStar
names = [l.strip() for l in open(sys.argv[1]) if l.strip()]
for path in sys.argv[2:]:
    text = open(path, encoding='utf-8').read()
    for s in names:
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)\}' % s, text)
        if not m or re.search(r'\b%s_android_lStar\b' % s, text):
            continue
        ids = [int(x, 0) for x in m.group(2).replace('\n', ' ').split(',') if x.strip()]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        text = text[:m.start()] + m.group(1) + ', '.join('0x%08x' % i for i in ids) + '}' + text[m.end():]
        text = re.sub(r'(public static final int %s_(\w+) = )(\d+);' % s,
                      lambda f: f.group(1) + str(int(f.group(3)) + (int(f.group(3)) >= pos)) + ';', text)
        text = text.replace(m.group(1), 'public static final int %s_android_lStar = %d;\n        %s' % (s, pos, m.group(1)), 1)
    open(path, 'w', encoding='utf-8').write(text)
