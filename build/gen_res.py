#!/usr/bin/env python3
"""Developer's tool: rewrites src/main/res from the code's R references; run it after one mvn build (it reads the
AARs' resources under target/ to leave their names alone) whenever binding classes or R references change.
- layouts: every R.layout the code names. A layout registered in DataBinderMapperImpl is a file under that name with
  the root tag it checks; a *BindingImpl gives its views (sViewsWithIds ids, casts, includes, "binding_N" tags); a
  short name the code ties to it (the Binding's inflate, getLayoutId of a screen typed by the Binding, an include, a
  BaseDataBindingHolder adapter) is an alias in values/aliases.xml. Other layouts hold the views the code looks up,
  typed from casts and calls. Names that can't be file names are aliases of a file named x_<name>.
- values/public.xml pins the numbers of the hand-written R$ classes in com.ralterix.android.tools.*.
- placeholders: drawables and mipmaps are solid shapes, colours/strings/dimens/styles plain values.
Layout files that start with a comment are written by hand and stay."""
import os, re, collections, glob, zlib, struct, hashlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
DB = os.path.join(SRC, 'com/obsadex/ringelves/databinding')
VALID = re.compile(r'^[a-z0-9_.]+$')
REPORT = []

files = {}
for dp, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(dp, f)
            files[os.path.relpath(p, SRC)] = open(p, encoding='utf-8').read()

# names the libraries already give the app R (from the last aapt run, minus our own res)
lib_names = collections.defaultdict(set)
for p in glob.glob(os.path.join(ROOT, 'target/aar-res/*/res/values*/*.xml')) + glob.glob(os.path.join(ROOT, 'target/aar-res/*/values*/*.xml')):
    t = open(p, encoding='utf-8').read()
    for tag, name in re.findall(r'<(\w+)\s+name="([^"]+)"', t):
        if tag == 'item':
            continue
        lib_names[{'declare-styleable': 'styleable'}.get(tag, tag)].add(name)
    for typ, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', t) + [(b, a) for a, b in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', t)]:
        lib_names[typ].add(name)
for p in glob.glob(os.path.join(ROOT, 'target/aar-res/*/res/*/*')) + glob.glob(os.path.join(ROOT, 'target/aar-res/*/*/*')):
    d = os.path.basename(os.path.dirname(p))
    if d.startswith('values'):
        continue
    lib_names[d.split('-')[0]].add(os.path.basename(p).split('.')[0])
    if p.endswith('.xml'):
        lib_names['id'] |= set(re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8', errors='replace').read()))

# ---------------------------------------------------------------- references
REFPAT = re.compile(r'(?<![\w$])((?:[a-z_]\w*\.)*)R\.(layout|id|drawable|mipmap|color|string|style|styleable|dimen|anim|raw|array|xml)\.([A-Za-z_]\w*)')
OKQ = ('', 'com.obsadex.ringelves.', 'com.ralterix.android.tools.widget.', 'com.ralterix.android.redpacket.')
refs = collections.defaultdict(lambda: collections.defaultdict(set))
for rel, t in files.items():
    for m in REFPAT.finditer(t):
        if m.group(1) in OKQ:
            refs[m.group(2)][m.group(3)].add(rel)

# ---------------------------------------------------------------- hand-written R$ classes -> pins
pins = []  # (type, name, number)
num_name = {}
name_num = {}
hand = {}  # (pkg dir, type, field) -> resource name
for p in sorted(glob.glob(os.path.join(SRC, 'com/ralterix/android/tools/*/R$*.java'))):
    pkg = os.path.basename(os.path.dirname(p))
    typ = os.path.basename(p)[2:-5]
    if typ == 'styleable':
        continue
    for field, val in re.findall(r'public static int (\w+) = (\d+);', open(p).read()):
        val = int(val)
        if val in num_name:
            hand[(pkg, typ, field)] = num_name[val][1]
            continue
        name = field
        if (typ, name) in name_num or name in refs.get(typ, {}) and typ != 'id' or name in lib_names.get(typ, ()):
            name = pkg + '_' + field
        name_num[(typ, name)] = val
        num_name[val] = (typ, name)
        pins.append((typ, name, val))
        hand[(pkg, typ, field)] = name
# the weather mapper names drawables its R$drawable doesn't hold: declared in the app R too
hand_refs = collections.defaultdict(lambda: collections.defaultdict(set))  # type -> resname -> files
for rel, t in files.items():
    m = re.match(r'com/ralterix/android/tools/(\w+)/', rel)
    if 'R$' not in t or rel.split('/')[-1].startswith('R$'):
        continue
    for typ, field in re.findall(r'(?<![\w.])R\$(\w+)\.(\w+)', t):
        # outside the packages with hand-written classes (redpacket) R$x stands for the R the code imports
        name = hand.get((m.group(1), typ, field)) if m else None
        if name:
            hand_refs[typ][name].add(rel)
        else:
            refs[typ][field].add(rel)

# ---------------------------------------------------------------- data binding
dbm = files['com/obsadex/ringelves/DataBinderMapperImpl.java']
impl_of = dict(re.findall(r'if \("layout/(\w+)_0"\.equals\(tag\)\) \{\s*return new (\w+)BindingImpl', dbm))  # layout -> X
registered = set(re.findall(r'R\.layout\.(\w+)', dbm))
# bindings that the mapper doesn't register inflate their own layout (build/gen_bindings.py)
for p in glob.glob(os.path.join(DB, '*Binding.java')):
    lm = re.search(r'inflater\.inflate\(\s*R\.layout\.(\w+)', open(p).read())
    stem = os.path.basename(p)[:-len('Binding.java')]
    if lm and stem not in impl_of.values() and lm.group(1) not in impl_of:
        impl_of[lm.group(1)] = stem
        registered.add(lm.group(1))
binding_layout = {x: l for l, x in impl_of.items()}  # X (class stem) -> readable layout


# union-find on layout names
parent = {}


def find(a):
    parent.setdefault(a, a)
    while parent[a] != a:
        parent[a] = parent[parent[a]]
        a = parent[a]
    return a


def tie(short, readable, why):
    if short == readable:
        return
    a, b = find(short), find(readable)
    if a == b:
        return
    ra = [n for n in parent if find(n) == a and n in registered]
    rb = [n for n in parent if find(n) == b and n in registered]
    if ra and rb:
        REPORT.append('not tied (two registered layouts): %s %s (%s)' % (short, readable, why))
        return
    parent[a] = b


for rel, t in files.items():
    if '/databinding/' in rel and not rel.endswith('Impl.java'):
        m = re.search(r'inflateInternal\(\s*inflater\s*,\s*(?:[\w.]*\.)?R\.layout\.(\w+)', t)
        stem = os.path.basename(rel)[:-len('Binding.java')]
        if m and stem in binding_layout:
            tie(m.group(1), binding_layout[stem], rel)
# screens: getLayoutId = R.layout.S in a class typed by XBinding; adapters: BaseDataBindingHolder<XBinding>(R.layout.S)
for rel, t in files.items():
    if '/databinding/' in rel or rel.endswith('DataBinderMapperImpl.java'):
        continue
    for cm in re.finditer(r'class\s+\w+[^{]*?<[^{]*?\b(\w+)Binding\s*>[^{]*', t):
        stem = cm.group(1)
        if stem not in binding_layout:
            continue
        rest = t[cm.end():]
        nxt = re.search(r'\n(?:public |internal |open |abstract )*class\s', rest)
        body = cm.group(0) + (rest[:nxt.start()] if nxt else rest)
        lm = re.search(r'getLayoutId\(\)[^=]*?(?:=|\{[^}]*?return)\s*(?:[\w.]*\.)?R\.layout\.(\w+)', body)
        if lm:
            if lm.group(1) not in registered:
                tie(lm.group(1), binding_layout[stem], rel)
            elif lm.group(1) != binding_layout[stem]:
                REPORT.append('%s: getLayoutId %s but binding %sBinding (%s)' % (rel, lm.group(1), stem, binding_layout[stem]))
        am = re.search(r'BaseDataBindingHolder<\s*' + stem + r'Binding\s*>>\s*\(\s*(?:[\w.]*\.)?R\.layout\.(\w+)', cm.group(0))
        if am and am.group(1) not in registered:
            tie(am.group(1), binding_layout[stem], rel)

# adapters: BaseQuickAdapter<T, BaseDataBindingHolder<XBinding>> with its one layout (super(R.layout.S) or the
# Kotlin constructor call); the holder binds the row by its root tag, so the row must be X's layout
for rel, t in files.items():
    stems = set(re.findall(r'BaseDataBindingHolder<\s*(\w+)Binding\s*>', t)) & set(binding_layout)
    lays = set(re.findall(r'(?:super|BaseDataBindingHolder<\s*\w+Binding\s*>>)\s*\(\s*(?:[\w.]*\.)?R\.layout\.(\w+)', t))
    if len(stems) == 1 and len(lays) == 1:
        (stem,), (lay,) = stems, lays
        if lay not in registered:
            tie(lay, binding_layout[stem], rel)
        elif lay != binding_layout[stem]:
            REPORT.append('%s: rows of %s bound as %sBinding (%s)' % (rel, lay, stem, binding_layout[stem]))

# parse Impl structures
impls = {}
for p in sorted(glob.glob(os.path.join(DB, '*BindingImpl.java'))):
    t = open(p).read()
    stem = os.path.basename(p)[:-len('BindingImpl.java')]
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'import ([\w.]+);', t))
    ids = {int(i): n for n, i in re.findall(r'\.put\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*,\s*(\d+)\s*\)', t)}
    casts = {}
    for typ, i in re.findall(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', t):
        casts[int(i)] = imports.get(typ, typ)
    includes = []  # (container index, name, index, layout)
    for im in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new (?:java\.lang\.)?String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', t):
        names = re.findall(r'"(\w+)"', im.group(2))
        idx = [int(x) for x in re.findall(r'\d+', im.group(3))]
        lays = re.findall(r'R\.layout\.(\w+)', im.group(4))
        for n, i, l in zip(names, idx, lays):
            includes.append((int(im.group(1)), n, i, l))
            if l != n:
                tie(l, n, os.path.basename(p))
    impls[stem] = dict(ids=ids, casts=casts, includes=includes)

# ---------------------------------------------------------------- view types from the code
WIDGET = set('TextView ImageView LinearLayout FrameLayout RelativeLayout EditText Button ImageButton ProgressBar SeekBar '
             'CheckBox RadioButton RadioGroup ScrollView HorizontalScrollView Switch VideoView ListView GridView Space '
             'ToggleButton TextClock RatingBar TableLayout Chronometer CheckedTextView AutoCompleteTextView ViewFlipper'.split())
VIEWPKG = {'View': 'View', 'ViewStub': 'ViewStub', 'SurfaceView': 'SurfaceView', 'TextureView': 'TextureView',
           'ViewGroup': 'FrameLayout', 'WebView': 'WebView', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView'}


def resolve(simple, rel):
    simple = simple.strip().rstrip('?')
    if simple.startswith('R.') or not re.match(r'^(?:[a-z]\w*\.)*[A-Z]\w*$', simple):
        return None
    if '.' in simple:
        return simple
    if simple in WIDGET:
        return simple
    if simple in VIEWPKG:
        return VIEWPKG[simple]
    t = files[rel]
    m = re.search(r'import ([\w.]+\.' + simple + r')\b', t)
    if m:
        fq = m.group(1)
        if fq.startswith('android.widget.') or fq.startswith('android.view.'):
            s = fq.split('.')[-1]
            return resolve(s, rel) if fq.count('.') == 2 and (s in WIDGET or s in VIEWPKG) else fq
        return fq
    pkg = re.search(r'^package ([\w.]+)', t, re.M)
    if simple in ('String', 'Int', 'Integer', 'Object', 'Any', 'Unit', 'Boolean', 'Long', 'Float', 'Double') or simple.endswith('Binding'):
        return None
    # not imported: a class of the file's own package (the name the code compiles against)
    return pkg.group(1) + '.' + simple if pkg else None


IDREF = r'(?:[\w.]*\.)?R\$?\.?(?:id)\.(\w+)'
TYPEPATS = [
    (re.compile(r'<\s*([A-Z][\w.]*)\s*(?:<[^()]*?>)?\??\s*>\s*\(\s*' + IDREF), 1, 2),
    (re.compile(r'\b([A-Z][\w.]*)(?:<[^;=()]*>)?\s+\w+\s*=\s*[^;\n]*?(?:findViewById|getView|fv|getViewOrNull)\s*\(\s*' + IDREF), 1, 2),
    (re.compile(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*(?:\([^()]*\))?[\w.]*\s*\.?(?:findViewById|getView|fv|getViewOrNull)\s*\(\s*' + IDREF), 1, 2),
    (re.compile(r':\s*([A-Z][\w.]*)\??\s*=\s*[\w.?]*(?:findViewById|getView|fv|getViewOrNull)\s*\(\s*' + IDREF), 1, 2),
    (re.compile(r'(?:findViewById|getView|fv|getViewOrNull)\s*\(\s*' + IDREF + r'\s*\)\s*as\??\s*([A-Z][\w.]*)'), 2, 1),
]
CALLTYPES = [
    (re.compile(r'\.(?:setText|setTextColor|setTextColorRes|setHint)\s*\(\s*' + IDREF), 'TextView'),
    (re.compile(r'\.(?:setImageResource|setImageDrawable|setImageBitmap)\s*\(\s*' + IDREF), 'ImageView'),
    (re.compile(r'\.(?:setChecked)\s*\(\s*' + IDREF), 'CheckBox'),
    (re.compile(r'\.(?:replace|add)\s*\(\s*' + IDREF), 'FrameLayout'),
]
file_id_types = collections.defaultdict(dict)  # rel -> id -> type
for rel, t in files.items():
    t2 = t.replace('R$id.', 'R.id.')
    for pat, ti, ii in TYPEPATS:
        for m in pat.finditer(t2):
            ty = resolve(m.group(ti), rel)
            if ty:
                file_id_types[rel].setdefault(m.group(ii), ty)
    for pat, ty in CALLTYPES:
        for m in pat.finditer(t2):
            file_id_types[rel].setdefault(m.group(1), ty)
    # x = findViewById(R.id.y) where x is a field declared with its type
    for m in re.finditer(r'(?:this\.)?\b(\w+)\s*=\s*[\w.?]*(?:findViewById|getView|fv|getViewOrNull)\s*\(\s*' + IDREF + r'\s*\)', t2):
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^;=()]*>)?\??\s+' + m.group(1) + r'\s*[;=]', t2) or \
            re.search(r'\b(?:var|val)\s+' + m.group(1) + r'\s*:\s*([A-Z][\w.]*)', t2)
        if d:
            ty = resolve(d.group(1), rel)
            if ty:
                file_id_types[rel].setdefault(m.group(2), ty)
    for i in re.findall(IDREF, t2):
        if 'container' in i:
            file_id_types[rel].setdefault(i, 'FrameLayout')


# ---------------------------------------------------------------- ids: aliases between binding ids and screen ids
# (filled in by hand below where the code ties two names to one view)
ID_TIES = [('fragment_container', 'h3')]

# ---------------------------------------------------------------- layout file names
all_layouts = set(refs['layout']) | registered
for (typ, name, v) in pins:
    if typ == 'layout':
        all_layouts.add(name)
for n in all_layouts:
    find(n)
groups = collections.defaultdict(list)
for n in all_layouts | set(parent):
    groups[find(n)].append(n)


def filename(n):
    if VALID.match(n):
        return n
    return 'x_' + re.sub(r'([A-Z])', lambda m: '_' + m.group(1).lower(), n).lstrip('_')


layout_file = {}  # resource name -> file
for g in groups.values():
    reg = sorted(n for n in g if n in registered)
    valid = sorted(n for n in g if VALID.match(n))
    f = reg[0] if reg else (valid[0] if valid else filename(sorted(g)[0]))
    for n in g:
        layout_file[n] = f

# ---------------------------------------------------------------- which ids go into which layout file
layout_binding_stem = {f: impl_of[f] for f in set(layout_file.values()) if f in impl_of}
file_layouts = collections.defaultdict(set)  # rel -> layout files
for typ in ('layout',):
    for n, rels in refs['layout'].items():
        for rel in rels:
            file_layouts[rel].add(layout_file[n])
    for n, rels in hand_refs.get('layout', {}).items():
        for rel in rels:
            file_layouts[rel].add(layout_file[n])
for rel, t in files.items():
    if '/databinding/' in rel or rel.endswith('DataBinderMapperImpl.java'):
        continue
    for stem in set(re.findall(r'\b(\w+)Binding\b', t)):
        if stem in binding_layout:
            file_layouts[rel].add(binding_layout[stem])
file_ids = collections.defaultdict(set)
for n, rels in refs['id'].items():
    for rel in rels:
        file_ids[rel].add(n)
for n, rels in hand_refs.get('id', {}).items():
    for rel in rels:
        file_ids[rel].add(n)
# ids of material's bottom-sheet dialog frame, which the code looks up in the dialog's window
FRAME_IDS = {'design_bottom_sheet', 'touch_outside'}
layout_ids = collections.defaultdict(dict)  # file -> id -> type
orphans = collections.defaultdict(set)
for rel, ids in file_ids.items():
    if '/databinding/' in rel:
        continue
    lays = file_layouts.get(rel)
    if not lays:
        for i in ids:
            orphans[i].add(rel)
        continue
    for L in lays:
        for i in ids - FRAME_IDS:
            ty = file_id_types[rel].get(i)
            cur = layout_ids[L].get(i)
            if cur in (None, 'View') and ty:
                layout_ids[L][i] = ty
            elif cur is None:
                layout_ids[L][i] = None
placed = set(i for d in layout_ids.values() for i in d)
for stem, im in impls.items():
    placed |= set(im['ids'].values())
real_orphans = {i: r for i, r in orphans.items() if i not in placed}
for rel in sorted(set(x for r in real_orphans.values() for x in r)):
    REPORT.append('ids in no layout (the layout comes from a caller): %s %s' % (rel, sorted(i for i, r in real_orphans.items() if rel in r)))

# ================================================================ emit
import shutil
# layouts written by hand (they start with a comment) stay as they are
KEEP = {}
for p in glob.glob(os.path.join(RES, 'layout', '*.xml')):
    t = open(p, encoding='utf-8').read()
    if '<!--' in '\n'.join(t.split('\n')[:2]):
        KEEP[os.path.basename(p)] = t
# so do files of the other folders that start with a comment (selectors, hand-made shapes)
for d in glob.glob(os.path.join(RES, '*')):
    if os.path.basename(d) != 'values':
        for p in glob.glob(os.path.join(d, '*')):
            if os.path.basename(d) == 'layout' or not p.endswith('.xml') or '<!--' not in open(p, encoding='utf-8').read(200):
                os.remove(p)
os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
SINGLE = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'SmartRefreshLayout', 'CardView', 'MaterialCardView')
NOKIDS = ('TabLayout', 'SwipeRefreshLayout', 'DrawerLayout', 'TextInputLayout', 'RecyclerView', 'ViewPager', 'ViewPager2',
          'Banner', 'ListView', 'GridView', 'XMarqueeView')
pinned_layouts = {n for (t, n, v) in pins if t == 'layout'}
used_hand_layouts = set(hand_refs.get('layout', {}))


def tag_of(ty):
    if not ty or ty.endswith('Binding') or ty in ('Object', 'Any'):
        return 'TextView'
    if re.match(r'android\.(widget|view|webkit)\.[A-Z]\w*$', ty):
        ty = ty.split('.')[-1]
    return VIEWPKG.get(ty, ty)


def is_container(ty):
    s = ty.split('.')[-1]
    if s in NOKIDS or s in SINGLE:
        return False
    return s.endswith(('Layout', 'LayoutCompat', 'Group')) and s != 'RadioGroup' or s in ('RadioGroup',)


ID_ALIAS = dict(ID_TIES)
WIDE = ('RecyclerView', 'ViewPager2', 'ViewPager', 'FragmentContainerView', 'SmartRefreshLayout', 'WebView', 'Banner',
        'TabLayout', 'NestedScrollView', 'ScrollView')


def view(ty, vid=None, tag=None, kids=None, ind='    '):
    a = [ind + '<' + ty]
    if vid:
        a.append(' android:id="@+id/%s"' % vid)
    a.append(' style="@style/%s"' % ('wide' if ty.split('.')[-1] in WIDE else 'wrap'))
    if tag:
        a.append(' android:tag="%s"' % tag)
    if ty.split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat', 'ShapeLinearLayout'):
        a.append(' android:orientation="vertical"')
    if kids:
        return ''.join(a) + '>\n' + ''.join(ind + include(l) for l in kids) + ind + '</%s>\n' % ty
    return ''.join(a) + ' />\n'


def write_layout(fname, root_ty, root_tag, items, root_includes, nested_includes):
    """items: list of (type, id, tag); includes: xml strings."""
    if fname + '.xml' in KEEP:
        open(os.path.join(RES, 'layout', fname + '.xml'), 'w').write(KEEP[fname + '.xml'])
        return
    root_ty = tag_of(root_ty)
    out = ['<?xml version="1.0" encoding="utf-8"?>\n']
    # screens fill the window; rows, headers, dialogs and includes take their content's height
    head = '<%s %s android:layout_width="match_parent" android:layout_height="%s"' % (
        root_ty, A, 'match_parent' if fname.startswith(('activity_', 'fragment_')) else 'wrap_content')
    if root_tag:
        head += ' android:tag="%s"' % root_tag
    if root_ty.split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat', 'ShapeLinearLayout'):
        head += ' android:orientation="vertical"'
    def kids_at(ind):
        return [view(tag_of(ty), vid, tg, nested_includes.get((vid, tg)), ind) for ty, vid, tg in items]
    kids = kids_at('    ')
    if not is_container(root_ty) and root_ty.split('.')[-1] not in SINGLE:
        if kids or root_includes:
            REPORT.append('%s: root %s holds no children; dropped %d views' % (fname, root_ty, len(kids) + len(root_includes)))
        out.append(head + ' />\n')
    else:
        body = list(root_includes)
        if kids:
            if root_ty.split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat', 'ShapeLinearLayout') or len(kids) == 1 and not body:
                body += kids
            else:
                body.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n' + ''.join(kids_at('        ')) + '    </LinearLayout>\n')
        out.append(head + '>\n' + ''.join(body) + '</%s>\n' % root_ty)
    open(os.path.join(RES, 'layout', fname + '.xml'), 'w').write(''.join(out))


inc_ids = {}  # (layout file, included layout) -> id the screen names the include by
binding_users = collections.defaultdict(set)
for rel, t in files.items():
    if '/databinding/' in rel or rel.endswith('DataBinderMapperImpl.java'):
        continue
    for stem in set(re.findall(r'\b(\w+)Binding\b', t)):
        binding_users[stem].add(rel)
CUR = [None]


def include(layout_res):
    i = inc_ids.get((CUR[0], layout_res))
    return '    <include%s layout="@layout/%s" />\n' % (' android:id="@+id/%s"' % i if i else '', layout_file.get(layout_res, layout_res))


emitted = set()
aliases = []  # (type, name, target)
pin_decl = []
for n, f in sorted(layout_file.items()):
    if n in pinned_layouts and n not in used_hand_layouts:
        pin_decl.append('    <item type="layout" name="%s">@layout/empty</item>\n' % n)
        continue
    if n != f and n in pinned_layouts:
        pin_decl.append('    <item type="layout" name="%s">@layout/%s</item>\n' % (n, f))
    elif n != f:
        aliases.append(('layout', n, 'layout', f))
    if f in emitted:
        continue
    emitted.add(f)
    stem = impl_of.get(f)
    im = impls.get(stem) if stem else None
    CUR[0] = f
    extra = layout_ids.get(f, {})
    if im:
        casts, ids = im['casts'], im['ids']
        inc_idx = {i for (_, _, i, _) in im['includes']}
        root_inc = [include(l) for (k, _, _, l) in im['includes'] if k == 0]
        items, nested = [], collections.defaultdict(list)
        keyof = {}
        for i in sorted(set(casts) | set(ids.values() and ids.keys())):
            if i == 0 or i in inc_idx:
                continue
            vid = ids.get(i)
            tg = None if vid else 'binding_%d' % i
            items.append((casts.get(i), vid, tg))
            keyof[i] = (vid, tg)
        for (k, _, _, l) in im['includes']:
            if k != 0:
                nested[keyof[k]].append(l)
        nested = {k: v for k, v in nested.items()}
        bound = set(ids.values())
        # an include the screen names by id: data binding names the field after the include's id (title_bar -> titleBar)
        if len(im['includes']) == 1:
            fields = set()
            for rel in binding_users.get(stem, ()):
                fields |= set(re.findall(r'mDataBinding\.(\w+)', files[rel])) | set(re.findall(r'binding\.(\w+)', files[rel]))
            cands = [i for i in extra if i not in bound and re.sub(r'_(\w)', lambda m: m.group(1).upper(), i) in fields]
            if len(cands) == 1:
                k, n0, i0, l0 = im['includes'][0]
                inc_ids[(f, l0)] = cands[0]
                bound.add(cands[0])
                root_inc = [include(l) for (k, _, _, l) in im['includes'] if k == 0]
                nested = {kk: v for kk, v in nested.items()}
        for i, ty in sorted(extra.items()):
            if ID_ALIAS.get(i, i) not in bound:
                items.append((ty, ID_ALIAS.get(i, i), None))
        write_layout(f, casts.get(0, 'LinearLayout'), 'layout/%s_0' % f, items, root_inc, nested)
    else:
        items = [(ty, ID_ALIAS.get(i, i), None) for i, ty in sorted(extra.items())]
        write_layout(f, 'LinearLayout', 'layout/%s_0' % f if f in registered else None, items, [], {})
open(os.path.join(RES, 'layout', 'empty.xml'), 'w').write(
    '<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout %s android:layout_width="match_parent" android:layout_height="match_parent" />\n' % A)
print('layout files', len(emitted) + 1)

# ---------------------------------------------------------------- values
V = os.path.join(RES, 'values')
HDR = '<?xml version="1.0" encoding="utf-8"?>\n'
for a, b in ID_TIES:
    aliases.append(('id', a, 'id', b))
alias_names = {(t, n) for (t, n, _, _) in aliases}
# ids: every id the code names (app R), every pinned id
id_names = set(refs['id']) | {n for (t, n, v) in pins if t == 'id'}
id_names = sorted(i for i in id_names if ('id', i) not in alias_names and i not in lib_names['id'] or i in {n for (t, n, v) in pins if t == 'id'})
open(os.path.join(V, 'ids.xml'), 'w').write(HDR + '<!-- every view id the code names; layouts give them to their views -->\n<resources>\n' +
    ''.join('    <item type="id" name="%s"/>\n' % i for i in id_names) + '</resources>\n')
open(os.path.join(V, 'aliases.xml'), 'w').write(HDR + '<!-- one resource under two names: the build gives each alias its target\'s number in R -->\n<resources>\n' +
    ''.join('    <item type="%s" name="%s">@%s/%s</item>\n' % a for a in sorted(aliases)) + '</resources>\n')

# placeholder drawables: a few solid shapes; every drawable and mipmap name is a reference to one of them
COLORS = ['#FFE53935', '#FF1E88E5', '#FF43A047', '#FFFDD835', '#FF8E24AA', '#FFFB8C00', '#FF00ACC1', '#FF6D4C41',
          '#FF546E7A', '#FFD81B60', '#FF7CB342', '#FF3949AB']
os.makedirs(os.path.join(RES, 'drawable'), exist_ok=True)
for k, c in enumerate(COLORS):
    open(os.path.join(RES, 'drawable', 'ph_%d.xml' % k), 'w').write(
        HDR + '<shape %s android:shape="rectangle">\n    <solid android:color="%s" />\n    <size android:width="24dp" android:height="24dp" />\n</shape>\n' % (A, c))


def png(rgb, w=8, h=8):
    raw = b''.join(b'\0' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')


BITMAPS = {'share_thumb': (30, 136, 229), 'p5': (33, 33, 33), 'contact_qrcode': (33, 33, 33), 'traffic_day_selected': (229, 57, 53), 'traffic_day_normal': (67, 160, 71), 'traffic_day_faded': (189, 189, 189)}
for n, rgb in BITMAPS.items():
    open(os.path.join(RES, 'drawable', n + '.png'), 'wb').write(png(rgb))
pinned_typed = {(t, n) for (t, n, v) in pins}
dr = []
for typ in ('drawable', 'mipmap'):
    names = sorted(set(refs.get(typ, {})) | {n for (t, n, v) in pins if t == typ} | set(hand_refs.get(typ, {})))
    for k, n in enumerate(names):
        if typ == 'drawable' and n in BITMAPS or n in lib_names[typ] and (typ, n) not in pinned_typed:
            continue
        dr.append('    <item type="%s" name="%s">@drawable/ph_%d</item>\n' % (typ, n, k % len(COLORS)))
open(os.path.join(V, 'drawables.xml'), 'w').write(HDR + '<!-- placeholder images: each name shows one solid colour -->\n<resources>\n' + ''.join(dr) + '</resources>\n')


def hcolor(n):
    h = hashlib.md5(n.encode()).hexdigest()[:6]
    return '#FF' + h.upper()


vals = []
for n in sorted(refs.get('color', {})):
    if n not in lib_names['color']:
        vals.append('    <color name="%s">%s</color>\n' % (n, hcolor(n)))
PLAIN = {'about_copyright': 'Copyright', 'b': '铃声精灵',
         # the knowledge articles (KnowledgeDetailActivity): 手机铃声的格式 (c, g), MP3 (d), MIDI (e), MMF (f)
         'c': '手机铃声有多种文件格式。早期的单音和和弦铃声多用MIDI、MMF等格式，记录的是演奏的音符，文件很小；如今的手机大多直接播放MP3、AAC、WAV、OGG等音频文件，能还原真实的歌声和乐器声。设置铃声前，先确认手机支持这种格式就可以了。',
         'd': 'MP3是一种有损压缩的音频格式。它利用人耳的听觉特点，舍去不易察觉的声音细节，把录音压缩到原来的十分之一左右。MP3铃声保存的是真实的录音，能听到原唱的歌声和完整的伴奏；码率越高音质越好，128kbps已能满足铃声的需要。几乎所有手机都支持MP3铃声。',
         'e': 'MIDI（乐器数字接口）是电子乐器之间交换演奏信息的标准。MIDI文件不保存声音本身，而是记录用哪种乐器、在什么时候、以多大力度演奏哪个音符，再由手机的音源合成出来，所以文件极小。早期的和弦铃声大多是MIDI格式，音色取决于手机的音源，同一首铃声在不同手机上听起来会有差别。',
         'f': 'MMF是雅马哈公司为手机音源芯片制定的铃声格式，也叫SMAF。它和MIDI一样记录演奏指令，由手机里的合成芯片发声，一段旋律只要几KB；它还能加入简短的音效和人声片段。MMF曾是和弦铃声时代最常见的格式之一，如今已逐渐被MP3等录音格式取代。',
         'g': '铃声文件的格式可以从扩展名看出：.mid和.mmf记录的是演奏指令，几KB就能存下一段旋律；.mp3、.aac、.m4a是压缩过的录音，兼顾音质和大小；.wav是未压缩的录音，音质好但文件大；.ogg常见于安卓系统自带的提示音。铃声不宜太长，截取歌曲里最动听的二三十秒就够了。'}
for n in sorted(set(refs.get('string', {})) | {n for (t, n, v) in pins if t == 'string'}):
    if n == 'app_name' or n in lib_names['string'] and ('string', n) not in pinned_typed:
        continue
    vals.append('    <string name="%s">%s</string>\n' % (n, PLAIN.get(n) or '[%s]' % n))
for n in sorted(set(refs.get('dimen', {})) | {n for (t, n, v) in pins if t == 'dimen'}):
    vals.append('    <dimen name="%s">%s</dimen>\n' % (n, '12dp' if 'padding' in n else '8dp'))
open(os.path.join(V, 'values.xml'), 'w').write(HDR + '<resources>\n' + ''.join(vals) + '</resources>\n')

# styles
BOTTOM = 'Theme.MaterialComponents.Light.BottomSheetDialog'
st = ['    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar" />\n',
      '    <!-- size of every placeholder view -->\n    <style name="wrap">\n        <item name="android:layout_width">wrap_content</item>\n        <item name="android:layout_height">wrap_content</item>\n    </style>\n',
      '    <style name="wide">\n        <item name="android:layout_width">match_parent</item>\n        <item name="android:layout_height">wrap_content</item>\n    </style>\n']
for n in sorted(set(refs.get('style', {})) | {n for (t, n, v) in pins if t == 'style'}):
    if n == 'CustomDialog':
        parent = 'Theme.AppCompat.Dialog'
    elif 'BottomSheet' in n or 'SetRing' in n or n in ('f', 'g'):
        parent = BOTTOM
    else:
        parent = 'Theme.MaterialComponents.Light.Dialog'
    st.append('    <style name="%s" parent="%s" />\n' % (n, parent))
open(os.path.join(V, 'styles.xml'), 'w').write(HDR + '<resources>\n' + ''.join(st) + '</resources>\n')

# styleables as their views read them
def attr(n, fmt):
    return '        <attr name="%s" />\n' % n if n in lib_names['attr'] else '        <attr name="%s" format="%s" />\n' % (n, fmt)
sty = ['    <declare-styleable name="AspectRatioRadiusImageView">\n', attr('widthRatio', 'float'), attr('heightRatio', 'float'), '    </declare-styleable>\n',
       '    <declare-styleable name="MaxHeightLayout">\n', attr('maxHeight', 'dimension'), '    </declare-styleable>\n']
open(os.path.join(V, 'attrs.xml'), 'w').write(HDR + '<resources>\n' + ''.join(sty) + '</resources>\n')

# array, anims, raw
SIGNS = '白羊座 金牛座 双子座 巨蟹座 狮子座 处女座 天秤座 天蝎座 射手座 摩羯座 水瓶座 双鱼座'.split()
open(os.path.join(V, 'arrays.xml'), 'w').write(HDR + '<resources>\n    <string-array name="constellation_list">\n' +
    ''.join('        <item>%s</item>\n' % s for s in SIGNS) + '    </string-array>\n</resources>\n')
os.makedirs(os.path.join(RES, 'anim'), exist_ok=True)
ROT = HDR + '<rotate %s android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" android:pivotY="50%%" android:duration="10000" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator" />\n' % A
ALPHA = HDR + '<alpha %s android:fromAlpha="0.0" android:toAlpha="1.0" android:duration="300" />\n' % A
for n in refs.get('anim', {}):
    open(os.path.join(RES, 'anim', filename(n) + '.xml'), 'w').write(ROT if 'rotate' in n or 'cover' in n else ALPHA)
    if filename(n) != n:
        REPORT.append('anim %s needs alias' % n)
os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
raw_pins = [n for (t, n, v) in pins if t == 'raw']


def wav(samples=800, rate=8000):
    data = bytes(128 + (40 if (i // 10) % 2 else -40) for i in range(samples))
    return b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8) + b'data' + struct.pack('<I', len(data)) + data


for n in raw_pins:
    open(os.path.join(RES, 'raw', n + '.wav'), 'wb').write(wav())
raw_extra = []
for n in refs.get('raw', {}):
    if VALID.match(n):
        open(os.path.join(RES, 'raw', n + '.wav'), 'wb').write(wav())
    else:
        raw_extra.append('    <item type="raw" name="%s">@raw/%s</item>\n' % (n, raw_pins[0]))

# pins
pub = []
for (t, n, v) in sorted(pins, key=lambda p: p[2]):
    pub.append('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
open(os.path.join(V, 'public.xml'), 'w').write(HDR + '<!-- numbers the hand-written R$ classes of com.ralterix.android.tools.* look resources up by -->\n<resources>\n' +
    ''.join(pub) + ''.join(pin_decl) + ''.join(raw_extra) + '</resources>\n')

# xml the manifest's FileProvider (authorities packageName + ".fileprovider" / ".fileProvider") and the live
# wallpaper service (VideoWallpaperService) point at
os.makedirs(os.path.join(RES, 'xml'), exist_ok=True)
open(os.path.join(RES, 'xml', 'file_paths.xml'), 'w').write(HDR + '<paths>\n    <files-path name="files" path="." />\n    <cache-path name="cache" path="." />\n'
    '    <external-path name="external" path="." />\n    <external-files-path name="external_files" path="." />\n    <external-cache-path name="external_cache" path="." />\n</paths>\n')
open(os.path.join(RES, 'xml', 'video_wallpaper.xml'), 'w').write(HDR + '<wallpaper %s android:thumbnail="@drawable/ph_0" />\n' % A)
print('\n'.join(REPORT))
