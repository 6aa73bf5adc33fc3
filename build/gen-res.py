#!/usr/bin/env python3
"""Writes src/main/res (and the asset font) from the inventory tables (../shared/inventory), the binding classes'
view lists and the first commit's R*.java files (styleable index order).  Run once from the project root:
  python3 build/gen-res.py [INVENTORY_DIR] [AAR_DIR] [--force]
The output is committed and edited by hand since; this script writes only the files that are missing (--force
writes them all again, losing those edits)."""
import os, re, struct, sys, zlib, glob, hashlib, json
from xml.sax.saxutils import escape

FORCE = '--force' in sys.argv
ARGS = [a for a in sys.argv[1:] if a != '--force']
INV = ARGS[0] if len(ARGS) > 0 else '../shared/inventory'
AAR = ARGS[1] if len(ARGS) > 1 else 'target/aar'
SRC = 'src/main/java'
RES = 'src/main/res'
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
APP = 'xmlns:app="http://schemas.android.com/apk/res-auto"'


def tsv(name):
    rows = open(os.path.join(INV, name), encoding='utf-8').read().splitlines()
    head = rows[0].split('\t')
    return [dict(zip(head, r.split('\t') + [''] * (len(head) - len(r.split('\t'))))) for r in rows[1:]]


def write(path, text, mode='w'):
    path = os.path.join(RES, path)
    if os.path.exists(path) and not FORCE:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, mode, **({} if 'b' in mode else {'encoding': 'utf-8'})).write(text)


def words(name):
    w = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name).replace('_', ' ').split()
    s = ' '.join(x.lower() if not x.isupper() or len(x) == 1 else x for x in w)
    return (s[:1].upper() + s[1:]) or name


# ---------------------------------------------------------------- names the code references
names = {}
for r in tsv('resource_names.tsv'):
    if int(r['ref_sites'] or 0) > 0 or r['in_binding'] == '1' or r['in_other_code'] == '1':
        names.setdefault(r['type'], set()).add(r['name'])

# ---------------------------------------------------------------- colours (name -> ARGB), by what the name says
PALETTE = ['#1E88E5', '#43A047', '#FB8C00', '#8E24AA', '#00897B', '#E53935', '#3949AB', '#6D4C41', '#00ACC1',
           '#C0CA33', '#D81B60', '#5E35B1']
RULES = [  # first match wins: (words in the name, colour)
    (('transparent',), '#00000000'), (('white',), '#FFFFFF'), (('black',), '#212121'),
    (('error', 'danger', 'red', 'wrong', 'warning_fill', 'collect_red', 'heartbreak', 'love'), '#E53935'),
    (('warning', 'gold', 'yellow', 'orange', 'volcano', 'alarm'), '#FB8C00'),
    (('disable', 'unclick', 'normal', '_off_', 'not_selected', 'unselected', 'gray', 'grey', 'hint', 'placeholder'), '#9E9E9E'),
    (('success', 'green', 'check', 'selected', 'focus', '_on_', '_ok_', 'done', 'tick'), '#43A047'),
    (('info', 'blue', 'link', 'cyan', 'indigo', 'part_time'), '#1E88E5'),
    (('purple', 'magenta', 'violet'), '#8E24AA'), (('pink',), '#D81B60'),
    (('full_time', 'primary', 'main'), '#00897B'), (('instant', 'fast_on_job'), '#EF6C00'),
]


def colour(name):
    n = '_' + name.lower() + '_'
    for keys, c in RULES:
        if any(k in n for k in keys):
            return c
    return PALETTE[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(PALETTE)]


def text_colour(name):
    """colours named for text, lines and backgrounds get readable shades of their hue."""
    c = colour(name)
    n = name.lower()
    if c in ('#00000000', '#FFFFFF', '#212121'):
        return c
    if any(k in n for k in ('background', 'bg', 'back_ground', 'filled', '_100', 'light', 'read_background', 'list_tag_background')):
        return lighten(c, 0.85)
    if any(k in n for k in ('line', 'border', 'divider', 'stroke', '_200')):
        return lighten(c, 0.6)
    if any(k in n for k in ('text', 'label', 'title', 'header', '_900', '_800', '_600')):
        return darken(c, 0.35)
    return c


def lighten(c, f):
    r, g, b = (int(c[i:i + 2], 16) for i in (1, 3, 5))
    return '#%02X%02X%02X' % tuple(int(x + (255 - x) * f) for x in (r, g, b))


def darken(c, f):
    r, g, b = (int(c[i:i + 2], 16) for i in (1, 3, 5))
    return '#%02X%02X%02X' % tuple(int(x * (1 - f)) for x in (r, g, b))


def rgba(c):
    c = c.lstrip('#')
    if len(c) == 8:
        return tuple(int(c[i:i + 2], 16) for i in (2, 4, 6, 0))
    return tuple(int(c[i:i + 2], 16) for i in (0, 2, 4)) + (255,)


# ---------------------------------------------------------------- small PNGs: one solid shape each
def png(w, h, fill, circle):
    r, g, b, a = rgba(fill)
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            inside = not circle or (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= (min(w, h) / 2) ** 2
            row += bytes((r, g, b, a if inside else 0))
        rows.append(bytes(row))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))


def drawable_png(name):
    n = name.lower()
    icon = re.match(r'(ic|icon|vector|dots|circle|star|like|list_heart|medal|core_icon|small_icon|step_circle|button_circle|gray_circle|blue_green_circle|attach_circle|.*_85x85)', n)
    c = colour(name)
    if 'divider' in n:  # a list divider is a 1dp line
        return png(32, 1, text_colour(name), False)
    if not icon:  # backgrounds, art, guides: a light tint keeps text on them readable
        c = lighten(c, 0.7) if c not in ('#FFFFFF', '#00000000') else c
    if c == '#00000000':
        c = '#80FFFFFF'
    return png(24, 24, c, bool(icon)) if icon else png(32, 16, c, False)


# ---------------------------------------------------------------- write values
def gen_values():
    out = []
    # strings
    fmt = {r['string']: r for r in tsv('strings_format.tsv')}
    special = {
        'resume_btn_interviewed_info': 'Interviewed on [date]',
        'resume_changeNameTipsColor': 'new name',
        'resume_changeNameTips': 'The new name shows on your resume',
        'app_name': 'Jobs',
    }
    lines = []
    for n in sorted(names.get('string', ())):
        if n in special:
            v = special[n]
        elif n.startswith('event_') or n.endswith('_id') or n.endswith('channel_name'):
            v = n
        else:
            v = words(n)
        f = fmt.get(n)
        if f and f['n_format_args'].isdigit():
            k = int(f['n_format_args'])
            v += ': ' + ', '.join('%%%d$s' % (i + 1) for i in range(k))
        v = escape(v).replace("'", "\\'").replace('"', '\\"')
        lines.append('    <string name="%s">%s</string>' % (n, v))
    write('values/strings.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    # colours (selectors for names that say so, in res/color)
    lines = []
    for n in sorted(names.get('color', ())):
        if re.search(r'selector|select_color|^checkbox|switch_color|_selected$', n):
            on, off = darken(colour(n) if colour(n) not in ('#9E9E9E',) else '#43A047', 0.1), '#9E9E9E'
            write('color/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n<selector %s>\n'
                  '    <item android:state_enabled="false" android:color="#BDBDBD"/>\n'
                  '    <item android:state_checked="true" android:color="%s"/>\n'
                  '    <item android:state_selected="true" android:color="%s"/>\n'
                  '    <item android:color="%s"/>\n</selector>\n' % (A, on, on, off))
        else:
            lines.append('    <color name="%s">%s</color>' % (n, text_colour(n)))
    write('values/colors.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))


# ---------------------------------------------------------------- attrs and styleables
def lib_attrs():
    found = set()
    for f in glob.glob(os.path.join(AAR, '*/res/values/values.xml')):
        found.update(re.findall(r'<attr\s+(?:format="[^"]*"\s+)?name="([A-Za-z_][\w.]*)"', open(f, encoding='utf-8').read()))
    return found


def r_styleables():
    """{styleable: [attr names in index order]} from the first commit's R files."""
    arrays, fields = set(), {}
    for f in glob.glob(SRC + '/**/R*.java', recursive=True):
        if not re.search(r'/R(\.\d+)?\.java$', f):
            continue
        sec = None
        for line in open(f, encoding='utf-8'):
            m = re.search(r'class (\w+)\s*\{', line)
            if m:
                sec = m.group(1)
                continue
            if sec != 'styleable':
                continue
            m = re.search(r'static (?:final )?int\[\]\s*(\w+)', line)
            if m:
                arrays.add(m.group(1))
                continue
            m = re.search(r'static (?:final )?int\s+(\w+)\s*(?:=\s*(\d+))?\s*;', line)
            if m:
                fields[m.group(1)] = int(m.group(2) or 0)
    out = {}
    for fld, idx in fields.items():
        owners = [s for s in arrays if fld.startswith(s + '_')]
        if not owners:
            owners = [fld.split('_')[0]]
        s = max(owners, key=len)
        a = fld[len(s) + 1:]
        if a.startswith('android_'):
            a = 'android:' + a[len('android_'):]
        out.setdefault(s, {})[a] = idx
    for s in arrays:
        out.setdefault(s, {})
    return {s: [a for a, _ in sorted(d.items(), key=lambda kv: kv[1])] for s, d in out.items()}


def fmt_of(attr, hint):
    hint = (hint or '').replace('?/', '').replace('/', '|')
    if hint:
        hint = hint.replace('integer|enum', 'integer')
        return hint
    n = attr.lower()
    if re.search(r'ratio|alpha|scale|percent', n):
        return 'float'
    if re.search(r'color|tint', n):
        return 'color|reference'
    if re.search(r'size|width|height|radius|padding|margin|stroke|spacing', n):
        return 'dimension'
    if re.search(r'visible|enabled|^is|show|gone|closable|expanded|checked|loading', n):
        return 'boolean'
    if re.search(r'icon|drawable|image|src|appearance|background', n):
        return 'reference|color'
    if re.search(r'type|located|count|badge|max|min|policy', n):
        return 'integer'
    return 'string|reference'


def gen_attrs():
    libs = lib_attrs()
    st = r_styleables()
    hints = {}
    for r in tsv('styleables.tsv'):
        hints[(r['styleable'], r['attr'])] = r['format_hint']
        lst = st.setdefault(r['styleable'], [])
        if r['attr'] not in lst:
            lst.append(r['attr'])
    defs = {}
    for s, attrs in st.items():
        for a in attrs:
            if a.startswith('android:') or a in libs:
                continue
            f = fmt_of(a, hints.get((s, a)))
            old = defs.get(a)
            defs[a] = f if not old or old == f else '|'.join(sorted(set(old.split('|')) | set(f.split('|'))))
    theme_attrs = {a: 'color|reference' for a in names.get('attr', ())}
    theme_attrs['themeOverlayType'] = 'integer'
    for a, f in theme_attrs.items():
        if a not in libs:
            defs.setdefault(a, f)
    lines = ['    <attr name="%s" format="%s"/>' % (a, f) for a, f in sorted(defs.items())]
    for s in sorted(st):
        lines.append('    <declare-styleable name="%s">' % s)
        lines += ['        <attr name="%s"/>' % a for a in st[s]]
        lines.append('    </declare-styleable>')
    write('values/attrs.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))


# ---------------------------------------------------------------- layouts
FRAMEWORK = ('android.widget.', 'android.view.', 'android.webkit.')
HELPERS = ('Barrier', 'Group', 'Guideline', 'Flow', 'Layer')
SCROLLS = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'MaxHeightScrollView')
BUTTONS = ('Button', 'AppCompatButton', 'MaterialButton', 'ExtendedFloatingActionButton', 'ToggleButton')


def tag(cls):
    if cls in ('View', ''):
        return 'View'
    for p in FRAMEWORK:
        if cls.startswith(p) and cls.count('.') == 2:
            return cls[len(p):]
    return cls


def gen_layouts():
    layouts = {r['layout']: r for r in tsv('layouts.tsv')}
    views = {}
    for r in tsv('layout_views.tsv'):
        views.setdefault(r['layout'], []).append(r)
    by_binding = {r['binding_class']: l for l, r in layouts.items() if r['binding_class'].endswith('Binding')}

    def binding_layout(b):
        return by_binding.get(b) or re.sub(r'(?<!^)([A-Z])', r'_\1', b[:-len('Binding')]).lower()

    extra = extra_views()
    extra.update(missing_binding_views())
    extra.setdefault('activity_main', {})['container'] = 'android.widget.FrameLayout'  # FragmentSwitchManager's host
    ids_in_layouts = set()
    for name in sorted(set(layouts) | set(extra)):
        if name == 'custom_keyboardview':
            write('layout/custom_keyboardview.xml', KEYBOARD)
            continue
        row = layouts.get(name, {})
        vs = views.get(name, [])
        root = next((v for v in vs if v['kind'] == 'root'), None)
        root_cls = root['view_class'] if root else (row.get('root_type') or extra.get(name, {}).get('(root)', 'android.widget.LinearLayout'))
        merge = row.get('merge') == '1'
        root_id = row.get('root_id_guess') or row.get('root_id_field') or ''
        kids = [(v['id'], v['view_class'], v.get('included_binding', '')) for v in vs if v['kind'] != 'root']
        have = {k[0] for k in kids} | {root_id}
        for i, c in extra.get(name, {}).items():
            if i != '(root)' and i not in have:
                kids.append((i, c, ''))
        rt = tag(root_cls)
        body = []
        prev = None
        constraint = rt.endswith('ConstraintLayout') and not merge
        relative = rt == 'RelativeLayout'
        for i, c, inc in kids:
            ids_in_layouts.add(i)
            idref = '@android:id/%s' % i[len('android.'):] if i.startswith('android.') else '@+id/%s' % i
            if c == 'View' and inc:
                body.append('<include android:id="%s" layout="@layout/%s" android:layout_width="match_parent" '
                            'android:layout_height="wrap_content"/>' % (idref, binding_layout(inc)))
                continue
            t = tag(c)
            short = t.split('.')[-1]
            a = ['android:id="%s"' % idref]
            if name == 'view_map_new' and i == 'mapValueLayout':
                t = 'fragment'
                a.append('android:name="com.google.android.gms.maps.SupportMapFragment"')
            # a plain View (divider, shadow, spacer) is 1dp high: its wrap_content would take all the room it is offered
            a += ['android:layout_width="match_parent"', 'android:layout_height="%s"' % ('match_parent' if i == 'container' else '1dp' if t == 'View' else 'wrap_content')]
            if short in HELPERS and constraint:
                a = a[:1] + ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
                if short == 'Guideline':
                    a.append('android:orientation="horizontal"')
                if short == 'Barrier':
                    a.append('app:barrierDirection="bottom"')
            elif constraint and prev:
                a.append('app:layout_constraintTop_toBottomOf="%s"' % prev)
            elif relative and prev:
                a.append('android:layout_below="%s"' % prev)
            if short in BUTTONS:
                a.append('android:text="%s"' % words(re.sub(r'(?i)^(btn|button|bt)_?|_?(btn|button)$', '', i) or i))
            if short not in HELPERS:
                prev = idref.replace('@+', '@')
            body.append('<%s %s/>' % (t, ' '.join(a)))
        if name == 'voice_search_layout_new':
            body = [b.replace('android:id="@+id/animation_load"', 'android:id="@+id/animation_load" android:background="@drawable/anim_load_list"') for b in body]
        ns = A + (' ' + APP if any('app:' in b for b in body) else '')
        if merge:
            xml = '<merge %s>\n%s\n</merge>\n' % (ns, '\n'.join('    ' + b for b in body))
        else:
            rattrs = [ns]
            if root_id:
                rattrs.append('android:id="@+id/%s"' % root_id)
            rattrs += ['android:layout_width="match_parent"', 'android:layout_height="%s"' % ('match_parent' if re.match(r'(activity|fragment)_', name) else 'wrap_content')]
            if rt == 'LinearLayout' or rt.split('.')[-1] in ('RadioGroup',):
                rattrs.append('android:orientation="vertical"')
            if tag(root_cls).split('.')[-1] in BUTTONS:
                rattrs.append('android:text="%s"' % words(name))
            inner = body
            if rt.split('.')[-1] in SCROLLS and body:
                inner = ['<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">'] + \
                        ['    ' + b for b in body] + ['</LinearLayout>']
            if inner:
                xml = '<%s %s>\n%s\n</%s>\n' % (rt, ' '.join(rattrs), '\n'.join('    ' + b for b in inner), rt)
            else:
                xml = '<%s %s/>\n' % (rt, ' '.join(rattrs))
        write('layout/%s.xml' % name, '<?xml version="1.0" encoding="utf-8"?>\n' + xml)
        ids_in_layouts.add(root_id)
    return ids_in_layouts


KEYBOARD = '''<?xml version="1.0" encoding="utf-8"?>
<Keyboard xmlns:android="http://schemas.android.com/apk/res/android" android:keyWidth="33.33%p" android:keyHeight="48dp">
    <Row><Key android:codes="49" android:keyLabel="1"/><Key android:codes="50" android:keyLabel="2"/><Key android:codes="51" android:keyLabel="3"/></Row>
    <Row><Key android:codes="52" android:keyLabel="4"/><Key android:codes="53" android:keyLabel="5"/><Key android:codes="54" android:keyLabel="6"/></Row>
    <Row><Key android:codes="55" android:keyLabel="7"/><Key android:codes="56" android:keyLabel="8"/><Key android:codes="57" android:keyLabel="9"/></Row>
    <Row><Key android:codes="-10" android:keyLabel="00"/><Key android:codes="48" android:keyLabel="0"/><Key android:codes="-5" android:keyLabel="Del"/></Row>
</Keyboard>
'''


def view_class_in(code, i):
    """the class the code gives the view with id i (casts, findViewById<T>, typed declarations)."""
    pats = [r'findViewById<([\w.]+)>\(\s*R\.id\.%s\b' % i, r'\(\s*([\w.]+)\s*\)\s*[\w.()]*findViewById\(\s*R\.id\.%s\b' % i,
            r'(\w+)\s+\w+\s*=\s*[\w.()]*findViewById\(\s*R\.id\.%s\b' % i, r':\s*([\w.]+)\??\s*=\s*[\w.()?]*findViewById\(\s*R\.id\.%s\b' % i,
            r'findViewById\(\s*R\.id\.%s\s*\)\s*as\??\s*([\w.]+)' % i]
    for p in pats:
        m = re.search(p, code)
        if m and m.group(1)[0].isupper() and m.group(1) not in ('View', 'T', 'R'):
            return m.group(1)
    return None


def extra_views():
    """views that code finds with findViewById in layouts it inflates directly (RESOURCES.md 2.3)."""
    md = open(os.path.join(INV, 'RESOURCES.md'), encoding='utf-8').read()
    out = {}
    imports_cache = {}
    for m in re.finditer(r'^- `([\w.]+\.(?:kt|java))` \(([\w, ]+)\): ([\w, ]+)$', md, re.M):
        f, lays, ids = m.group(1), [x.strip() for x in m.group(2).split(',')], [x.strip() for x in m.group(3).split(',')]
        paths = glob.glob(SRC + '/**/' + f, recursive=True)
        code = ''.join(open(p, encoding='utf-8').read() for p in paths)
        imp = dict((x.split('.')[-1], x) for x in re.findall(r'^import ([\w.]+)', code, re.M))
        for i in ids:
            c = view_class_in(code, i) or ('TextView' if re.search(r'text|title|value|name|count|version', i) and 'layout' not in i else 'LinearLayout')
            full = imp.get(c, c if '.' in c else ('android.widget.' + c if c not in ('View',) else 'android.view.View'))
            out.setdefault(lays[0], {})[i] = full
    return out


def missing_binding_views():
    """layouts whose binding class is missing (RESOURCES.md 2.3): the fields the code uses, as ids."""
    md = open(os.path.join(INV, 'RESOURCES.md'), encoding='utf-8').read()
    out = {}
    guess = [(r'^(tv|text|title|message|welcome|registerUsername|companyName|positionName|otherInfo|updatedAt|resumeName|dateRange|workExperience|magicContent)', 'android.widget.TextView'),
             (r'^(iv|img|icon|logo)', 'android.widget.ImageView'), (r'^(rv|recyclerView)', 'androidx.recyclerview.widget.RecyclerView'),
             (r'^(cl)', 'androidx.constraintlayout.widget.ConstraintLayout'), (r'^(et)', 'android.widget.EditText'),
             (r'^group', 'androidx.constraintlayout.widget.Group'), (r'^(cbv)', 'dorvovia.app1111.core_lib.widget.checkbox.CheckboxView'),
             (r'^(checkBox|cb)', 'android.widget.CheckBox'), (r'^swipeRefresh', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'),
             (r'^toolbar', 'dorvovia.app1111.core_lib.widget.navigation.NavigationView'), (r'(Button|btn\w*)$|^btn', 'android.widget.Button'),
             (r'^(line)$', 'android.view.View'), (r'(Layout|View|Item)$|^(view)', 'android.widget.LinearLayout')]
    for m in re.finditer(r'^- `(\w+)` ← `(\w+)` \(used in [^)]*\): (.*)$', md, re.M):
        lay, fields = m.group(1), m.group(3)
        out[lay] = {'(root)': 'androidx.constraintlayout.widget.ConstraintLayout'}
        if fields.startswith('('):
            continue
        for f in [x.strip() for x in fields.split(',')]:
            c = next((c for p, c in guess if re.search(p, f)), 'android.widget.TextView')
            out[lay][f] = c
    return out


# ---------------------------------------------------------------- the rest
def gen_misc(ids_in_layouts):
    ids = sorted(i for i in names.get('id', ()) if i not in ids_in_layouts)
    write('values/ids.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n'
          % '\n'.join('    <item type="id" name="%s"/>' % i for i in ids))
    for n in sorted(names.get('drawable', ())):
        if n == 'anim_load_list':
            write('drawable/anim_load_list.xml', '<?xml version="1.0" encoding="utf-8"?>\n<animation-list %s android:oneshot="false">\n'
                  '    <item android:drawable="@drawable/dots_default_blue" android:duration="300"/>\n'
                  '    <item android:drawable="@drawable/dots_selected_blue" android:duration="300"/>\n</animation-list>\n' % A)
            continue
        write('drawable/%s.png' % n, drawable_png(n), 'wb')
    for d, n, c in (('mipmap', 'ic_launcher_logo', '#00897B'), ('mipmap', 'ic_launcher_round', '#00897B')):
        write('%s/%s.png' % (d, n), png(48, 48, c, n.endswith('round')), 'wb')


RAW_LISTS = ['tradelisttype', 'citylisttype', 'majorlisttype', 'nationlisttype', 'certifylisttype', 'compskilllisttype',
             'schoollisttype', 'benefittype', 'talentskilltype', 'dutylisttype1', 'dutylisttype2', 'dutylisttype4',
             'dutylisttype16', 'dutylisttype32']
RAW_OBJECTS = {'allresumemenutype': 'AllResumeMenuTypeData', 'matchconditiontype': 'AllMatchConditionTypeData',
               'searchconditiontype': 'AllSearchConditionTypeData', 'paramemp': 'SearchItemArray',
               'paramresume': 'SearchItemArray', 'finditem': None}


def json_of(cls):
    """an object with each field of the data class the code reads the file into, lists empty."""
    out = {}
    if not cls:
        return out
    f = next(iter(glob.glob(SRC + '/**/%s.java' % cls, recursive=True) + glob.glob(SRC + '/**/%s.kt' % cls, recursive=True)))
    code = re.split(r'\n\s*(?:public\s+)?static\s+class', open(f, encoding='utf-8').read())[0]
    for m in re.finditer(r'(?:@SerializedName\((?:value\s*=\s*)?"(\w+)"[^)]*\)\s*)?private\s+([\w<>, .]+?)\s+(\w+)\s*(?:=[^;]*)?;', code):
        key, typ = m.group(1) or m.group(3), m.group(2)
        out[key] = [] if re.search(r'List|\[\]', typ) else '' if typ == 'String' else False if typ in ('boolean', 'Boolean') \
            else 0 if typ in ('int', 'Integer', 'long', 'Long', 'double', 'float') else None
        if out[key] is None:
            del out[key]
    return out


def gen_raw():
    for n in RAW_LISTS:
        write('raw/%s.json' % n, '[]\n')
    for n, c in RAW_OBJECTS.items():
        write('raw/%s.json' % n, json.dumps(json_of(c), indent=1) + '\n')
    for n in ('voice_resume_loading_dark', 'voice_resume_loading_light', 'voice_resume_logo_dark', 'voice_resume_logo_light'):
        write('raw/%s.mp4' % n, 'placeholder video\n')


if __name__ == '__main__':
    names.setdefault('string', set()).add('app_name')
    gen_raw()
    gen_values()
    gen_attrs()
    got = gen_layouts()
    gen_misc(got)
