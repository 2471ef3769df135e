#!/usr/bin/env python3
"""Developer's tool: writes the data-binding classes (XBinding + XBindingImpl, com.obsadex.ringelves.databinding) that
the code uses and the tree doesn't hold, in the shape of the first commit's own ones. Run build/gen_res.py after it.
- which: every binding DataBinderMapperImpl registers (its layout) and every one the code imports (layout x_y_z);
- fields: what the users reach on a binding (mDataBinding of a screen typed by it, variables and parameters of its
  type, BaseDataBindingHolder's dataBinding, apply/run/with/let blocks), each a view with the id of its name;
- types: TYPES below where the code ties a field to a type, else the members the users call on it, else its name.
Existing files stay; a missing Impl of an existing Binding takes the Binding's constructor."""
import os, re, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
DB = os.path.join(SRC, 'com/obsadex/ringelves/databinding')
PKG = 'com.obsadex.ringelves.databinding'

files = {}
for dp, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(dp, f)
            files[os.path.relpath(p, SRC)] = open(p, encoding='utf-8').read()


def strip(t):
    """the code without comments and string contents"""
    return re.sub(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/', lambda m: '""' if m.group(0)[0] == '"' else ' ', t, flags=re.S)


code = {rel: strip(t) for rel, t in files.items()}
have = {f[:-5] for f in os.listdir(DB) if f.endswith('.java')}
dbm = files['com/obsadex/ringelves/DataBinderMapperImpl.java']
layout_of = {x: l for l, x in re.findall(r'if \("layout/(\w+)_0"\.equals\(tag\)\) \{\s*return new (\w+)BindingImpl', dbm)}


def snake(n):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', n).lower()


def camel(n):
    return re.sub(r'_([a-z0-9])', lambda m: m.group(1).upper(), n)


stems = set(layout_of)
for rel, t in files.items():
    for n in re.findall(r'import ' + PKG.replace('.', r'\.') + r'\.(\w+?)Binding(?:Impl)?;?\s*$', t, re.M):
        stems.add(n)
for s in stems:
    layout_of.setdefault(s, snake(s))

# ---------------------------------------------------------------- ids the code already names
code_ids = set()
for t in files.values():
    code_ids |= set(re.findall(r'R\.id\.(\w+)', t))
id_by_camel = {}
for i in sorted(code_ids):
    id_by_camel.setdefault(camel(i), i)

# ---------------------------------------------------------------- users and what they reach
KW = set('it this super null true false return if else when for while do in is as val var fun object class new try catch '
         'throw context activity requireContext requireActivity mViewModel viewModel lifecycleScope lifecycle resources '
         'viewLifecycleOwner mContext getContext getActivity view itemView holder item position data adapter layoutManager '
         'root lifecycleOwner executePendingBindings invalidateAll unbind setLifecycleOwner getRoot hasPendingBindings '
         'setVariable apply run let also takeIf javaClass equals hashCode toString hm Glide String Math System Log '
         'getMDataBinding getMViewModel mDataBinding dataBinding binding'.split())
NOTFIELD = set('root lifecycleOwner executePendingBindings invalidateAll unbind setLifecycleOwner getRoot '
               'hasPendingBindings setVariable apply run let also takeIf javaClass equals hashCode toString '
               'addOnRebindCallback removeOnRebindCallback'.split())


def block(t, start):
    """text of the {...} block whose '{' is at or after start"""
    i = t.index('{', start)
    d = 0
    for j in range(i, len(t)):
        c = t[j]
        if c == '{':
            d += 1
        elif c == '}':
            d -= 1
            if d == 0:
                return t[i + 1:j]
    return t[i + 1:]


def declared(t):
    s = set(re.findall(r'\b(?:val|var|fun)\s+(?:[\w.<>]+\.)?(\w+)', t))
    s |= set(re.findall(r'[(,]\s*(\w+)\s*:', t))
    s |= set(re.findall(r'\{\s*(\w+)\s*(?:,\s*\w+\s*)*->', t))
    s |= set(re.findall(r'\bfor\s*\(\s*(?:val\s+)?(\w+)', t))
    s |= set(re.findall(r'\b[A-Z][\w.]*(?:<[^<>;()]*>)?\s+(\w+)\s*[;=,)]', t))  # Java
    return s


fields = collections.defaultdict(dict)  # stem -> field -> set(members)
uses = collections.defaultdict(lambda: collections.defaultdict(list))  # stem -> field -> snippets


def reach(stem, t, var, decl, raw=False):
    v = var if raw else re.escape(var)
    pat = r'(?<![\w.])' + v + r'\s*(?:!!)?\s*\??\.\s*([a-zA-Z]\w*)\b(\s*(?:!!)?\s*\??\.\s*(\w+)|[^\n]{0,60})?'
    for m in re.finditer(pat, t):
        f = m.group(1)
        if f in NOTFIELD or f[0].isupper() and not f.startswith('get'):
            continue
        if f.startswith('get') and f[3:4].isupper():  # Java getter of a Kotlin-side name is not a field
            continue
        fields[stem].setdefault(f, set())
        if m.group(3):
            fields[stem][f].add(m.group(3))
        uses[stem][f].append(t[max(0, m.start() - 80):m.end() + 60])
    # receiver blocks
    for m in re.finditer(r'(?<![\w.])' + v + r'\s*(?:!!)?\s*\??\.\s*(apply|run|with)\s*\{|\bwith\s*\(\s*' + v + r'\s*\)\s*\{', t):
        b = block(t, m.start())
        for c in re.finditer(r'(?<![\w.$"])([a-z]\w*)\s*(?:!!)?\s*\??\.\s*(\w+)', b):
            f = c.group(1)
            if f in KW or f in decl:
                continue
            fields[stem].setdefault(f, set()).add(c.group(2))
            uses[stem][f].append(b[max(0, c.start() - 80):c.end() + 60])
    for m in re.finditer(r'(?<![\w.])' + v + r'\s*(?:!!)?\s*\??\.\s*(?:let|also)\s*\{\s*(?:(\w+)\s*->)?', t):
        p = m.group(1) or 'it'
        b = block(t, m.start())
        for c in re.finditer(r'(?<![\w.])' + p + r'\s*(?:!!)?\s*\??\.\s*([a-z]\w*)(\s*(?:!!)?\s*\??\.\s*(\w+))?', b):
            f = c.group(1)
            if f in NOTFIELD:
                continue
            fields[stem].setdefault(f, set())
            if c.group(3):
                fields[stem][f].add(c.group(3))
            uses[stem][f].append(b[max(0, c.start() - 80):c.end() + 60])


for rel, t in code.items():
    if '/databinding/' in rel or rel.endswith('DataBinderMapperImpl.java'):
        continue
    names = set(re.findall(r'\b(\w+)Binding\b', t)) & stems
    if not names:
        continue
    decl = declared(t)
    for stem in names:
        B = stem + 'Binding'
        vs = set()
        if re.search(r'\bclass\b[^{]*\b' + B + r'\s*>', t):
            vs |= {'mDataBinding', 'getMDataBinding()', 'mBinding', 'binding', 'getBinding()', 'getMBinding()'}
        vs |= set(re.findall(r'(\w+)\s*:\s*' + B + r'\b', t))
        vs |= set(re.findall(r'\b' + B + r'\s+(\w+)\s*[;=),]', t))
        vs |= set(re.findall(r'(\w+)\s*=\s*' + B + r'\s*\.\s*(?:inflate|bind)\b', t))
        vs |= set(re.findall(r'(\w+)\s*=\s*DataBindingUtil\s*\.\s*\w+\s*<\s*' + B + r'\s*>', t))
        vs |= set(re.findall(r'(\w+)\s*=\s*[^\n;]*\bas\??\s+' + B + r'\b', t))
        vs |= set(re.findall(r'(\w+)\s*=\s*\(\s*' + B + r'\s*\)', t))
        if re.search(r'BaseDataBindingHolder\s*<\s*' + B + r'\s*>', t):
            vs |= {'dataBinding', 'getDataBinding()'}
            vs |= set(re.findall(r'(\w+)\s*=\s*\w+\s*\.\s*(?:dataBinding|getDataBinding\(\))', t))
        for v in vs:
            reach(stem, t, v, decl)
        reach(stem, t, r'\(\s*\(\s*' + B + r'\s*\)\s*[\w.]*\([^()]*\)\s*\)', decl, raw=True)
        # methods that hand the binding out
        for mname in set(re.findall(r'\b' + B + r'\s+(\w+)\s*\(', t)) | set(re.findall(r'fun\s+(\w+)\s*\([^)]*\)\s*:\s*' + B + r'\b', t)):
            reach(stem, t, mname + r'\s*\([^()]*\)', decl, raw=True)
        # B.inflate(...).apply { } / B.bind(v).run { }
        for m in re.finditer(r'\b' + B + r'\s*\.\s*(?:inflate|bind)\s*\(', t):
            rest = t[m.end():m.end() + 200]
            a = re.match(r'[^{}\n]*\)\s*\.\s*(apply|run|also|let)\s*\{', rest)
            if a:
                reach(stem, '_B_.' + a.group(1) + t[m.end() + a.end() - 1:], '_B_', decl)

# ---------------------------------------------------------------- included bindings
# a field whose members are another binding's views is that binding (an <include>): the binding named like the field,
# else the one whose views cover the members best
def known_fields(stem):
    if stem + 'Binding' in have and os.path.exists(os.path.join(DB, stem + 'Binding.java')):
        return set(re.findall(r'public final [\w.<>]+ (\w+);', open(os.path.join(DB, stem + 'Binding.java')).read()))
    return set(fields[stem])


VIEWISH = re.compile(r'^(?:set|get|is|add|remove|on|has|post|request|find|start|stop|perform|smooth|scroll|load|finish|'
                     r'enable|auto|notify|clear|update|invalidate|measure|layout|draw|animate|bring)[A-Z]|^(?:visibility|isVisible|'
                     r'isGone|isInvisible|layoutParams|alpha|text|tag|context|background|width|height|adapter|layoutManager|'
                     r'isSelected|isEnabled|isClickable|post|paint|parent|id|x|y|translationX|translationY|rotation|scaleX|'
                     r'scaleY|measuredWidth|measuredHeight|left|top|right|bottom|paddingTop|paddingLeft|currentItem|root|'
                     r'children|childCount|let|apply|run|also|also|takeIf|hint|max|progress|isChecked|settings|navigator)$')
INCLUDED = {}
for stem in sorted(stems):
    for f, ms in list(fields[stem].items()):
        nested = {m for m in ms if not VIEWISH.match(m)}
        if not nested:
            continue
        cand = f[0].upper() + f[1:]
        if cand not in stems or cand == stem:
            best = max(((len(nested & known_fields(o)), o.startswith('Include'), o) for o in stems if o != stem), default=(0, 0, None))
            cand = best[2] if best[0] >= 2 or best[0] and best[1] else None
        if cand:
            INCLUDED[(stem, f)] = cand
            if not (cand + 'Binding' in have):
                for m in nested:
                    fields[cand].setdefault(m, set())

# ---------------------------------------------------------------- types
# where the code ties a field to a library or app type that the members alone don't tell
TYPES = {
    ('FragmentTopCscyFreeRingtones', 'b'): 'android.view.View',
    ('ActivitySetVideoRingelves', 'tvVideo'): 'com.allen.library.shape.ShapeTextView',
    ('ActivitySetVideoRingelves', 'tvAudioAndVideo'): 'com.allen.library.shape.ShapeTextView',
}
for x in 'ABCDEF':
    TYPES[('FragmentHomeDiff', 'tabTv' + x)] = 'android.widget.TextView'
    TYPES[('FragmentHomeDiff', 'tab' + x)] = 'android.widget.ImageView'
# arguments the code hands a field to
CONTEXTS = [(r'adStartFeed\(\s*{F}\s*\)', 'android.widget.FrameLayout'),
            (r'Glide[^;\n]*\.into\(\s*{F}\s*\)', 'android.widget.ImageView'),
            (r'TabLayoutMediator\(\s*{F}\s*,', 'com.google.android.material.tabs.TabLayout'),
            (r'TabLayoutMediator\(\s*[\w.?!]+\s*,\s*{F}\s*[,)]', 'androidx.viewpager2.widget.ViewPager2')]
MEMBERS = [  # (members, type): first type whose members the field's members hit
    ('finishRefresh finishLoadMore setOnRefreshListener setOnLoadMoreListener setEnableLoadMore setEnableRefresh autoRefresh '
     'finishLoadMoreWithNoMoreData setOnRefreshLoadMoreListener setNoMoreData resetNoMoreData setRefreshHeader setRefreshFooter '
     'setEnableLoadMoreWhenContentNotFull finishRefreshWithNoMoreData isEnableLoadMore autoLoadMore setEnableOverScrollDrag '
     'setEnableAutoLoadMore state', 'com.scwang.smart.refresh.layout.SmartRefreshLayout'),
    ('registerOnPageChangeCallback unregisterOnPageChangeCallback isUserInputEnabled setUserInputEnabled orientation '
     'setPageTransformer', 'androidx.viewpager2.widget.ViewPager2'),
    ('addOnPageChangeListener setOnPageChangeListener clearOnPageChangeListeners', 'androidx.viewpager.widget.ViewPager'),
    ('addBannerLifecycleObserver setIndicator setBannerRound setLoopTime isAutoLoop setBannerGalleryEffect '
     'setOnBannerListener addOnPageChangeListener setIndicatorGravity setBannerGalleryMZ setIndicatorSelectedColor '
     'setDatas setIndicatorNormalColor setUserInputEnabled', 'com.youth.banner.Banner'),
    ('addTab newTab tabCount getTabAt addOnTabSelectedListener setupWithViewPager selectedTabPosition removeAllTabs '
     'setSelectedTabIndicatorColor setTabTextColors tabMode setTabMode', 'com.google.android.material.tabs.TabLayout'),
    ('layoutManager setLayoutManager addItemDecoration scrollToPosition smoothScrollToPosition itemAnimator setItemAnimator '
     'addOnScrollListener setHasFixedSize itemDecorationCount removeItemDecorationAt setRecycledViewPool', 'androidx.recyclerview.widget.RecyclerView'),
    ('currentItem setCurrentItem offscreenPageLimit setOffscreenPageLimit', 'androidx.viewpager2.widget.ViewPager2'),
    ('loadUrl settings webViewClient webChromeClient setWebViewClient setWebChromeClient canGoBack goBack addJavascriptInterface '
     'loadDataWithBaseURL evaluateJavascript', 'android.webkit.WebView'),
    ('shapeBuilder', 'com.allen.library.shape.ShapeFrameLayout'),
    ('setUrl setPlayerFactory setLooping release resume pause setVideoController setScreenScaleType', 'xyz.doikki.videoplayer.player.VideoView'),
    ('addOnOffsetChangedListener', 'com.google.android.material.appbar.AppBarLayout'),
    ('addTextChangedListener setSelection imeOptions setOnEditorActionListener inputType selectAll', 'android.widget.EditText'),
    ('setOnSeekBarChangeListener', 'android.widget.SeekBar'),
    ('setOnCheckedChangeListener isChecked setChecked toggle', 'android.widget.CheckBox'),
    ('max setMax progress setProgress secondaryProgress', 'android.widget.ProgressBar'),
    ('setImageResource setImageDrawable setImageBitmap imageTintList setImageURI scaleType setScaleType setColorFilter', 'android.widget.ImageView'),
    ('text setText setTextColor textSize setTextSize hint setHint paint typeface setTypeface setCompoundDrawablesWithIntrinsicBounds '
     'setCompoundDrawables compoundDrawables gravity setGravity maxLines setMaxLines ellipsize setTextSize movementMethod '
     'setMovementMethod highlightColor setHighlightColor textColors setTypeface currentTextColor lineCount layout append '
     'isSingleLine setLines', 'android.widget.TextView'),
    ('addView removeAllViews childCount getChildAt removeView removeViewAt', 'android.widget.FrameLayout'),
]
PREFIX = [  # (name pattern, type)
    (r'^(?:srl|smart|refresh)|Refresh(?:Layout)?$', 'com.scwang.smart.refresh.layout.SmartRefreshLayout'),
    (r'^(?:rv|recycler|recyclerView)|(?:Rv|Recycler|RecyclerView|List)$|^list$', 'androidx.recyclerview.widget.RecyclerView'),
    (r'^(?:vp|viewPager|pager)|(?:Vp|Pager)$', 'androidx.viewpager2.widget.ViewPager2'),
    (r'^banner|Banner$', 'com.youth.banner.Banner'),
    (r'^(?:tab|tabLayout)$|^tab[A-Z]\w*Layout$|TabLayout$', 'com.google.android.material.tabs.TabLayout'),
    (r'^(?:web|webView)|WebView$', 'android.webkit.WebView'),
    (r'^(?:et|edit)[A-Z]', 'android.widget.EditText'),
    (r'^(?:sb|seek)[A-Z]|SeekBar$', 'android.widget.SeekBar'),
    (r'^(?:pb|progress)[A-Z]?|Progress$|ProgressBar$', 'android.widget.ProgressBar'),
    (r'^(?:cb|check)[A-Z]|CheckBox$', 'android.widget.CheckBox'),
    (r'^(?:sw|switch)[A-Z]|Switch$', 'android.widget.CheckBox'),
    (r'^(?:iv|img|image)[A-Z]|(?:Icon|Image|Img|Iv|Avatar|Cover)$', 'android.widget.ImageView'),
    (r'^(?:tv|text|btn|bt)[A-Z]|^(?:title|name|content|desc)$|(?:Text|Tv|Title|Btn|Button|Name|Desc|Content|Hint|Tip|Tips|Count|Num|Time)$', 'android.widget.TextView'),
    (r'^(?:ll|line|linear)[A-Z]', 'android.widget.LinearLayout'),
    (r'^(?:rl|rel)[A-Z]', 'android.widget.RelativeLayout'),
    (r'^(?:cl|cons)[A-Z]', 'androidx.constraintlayout.widget.ConstraintLayout'),
    (r'^(?:fl|frame)[A-Z]|(?:[cC]ontainer|Frame|Layout)$', 'android.widget.FrameLayout'),
]


def view_type(stem, f, members):
    if (stem, f) in TYPES:
        return TYPES[(stem, f)]
    if (stem, f) in INCLUDED:
        return PKG + '.' + INCLUDED[(stem, f)] + 'Binding'
    # a field whose own members are other views' names is an included binding: the caller names it in TYPES
    for ctx, ty in CONTEXTS:
        for u in uses[stem][f]:
            if re.search(ctx.replace('{F}', r'[\w.?!()]*\.' + f), u):
                return ty
    for ms, ty in MEMBERS:
        if members & set(ms.split()):
            return ty
    for pat, ty in PREFIX:
        if re.search(pat, f):
            return ty
    return 'android.view.View'


# ---------------------------------------------------------------- emit
def simple(ty):
    return ty.split('.')[-1]


def write_binding(stem, flds):
    B = stem + 'Binding'
    imps = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup', 'androidx.annotation.Nullable',
            'androidx.databinding.DataBindingUtil', 'androidx.databinding.ViewDataBinding', 'com.obsadex.ringelves.R'}
    for _, ty in flds:
        if '.' in ty:
            imps.add(ty)
    out = ['package %s;\n\n' % PKG]
    out += ['import %s;\n' % i for i in sorted(imps)]
    out.append('\n/**\n * Views of layout/%s that its users reach.\n */\n' % layout_of[stem])
    out.append('public abstract class %s extends ViewDataBinding {\n' % B)
    out += ['    public final %s %s;\n' % (simple(ty), f) for f, ty in flds]
    out.append('\n    protected %s(Object _bindingComponent, View _root, int _localFieldCount' % B)
    out += ['\n        , %s %s' % (simple(ty), f) for f, ty in flds]
    out.append(') {\n        super(_bindingComponent, _root, _localFieldCount);\n')
    out += ['        this.%s = %s;\n' % (f, f) for f, _ in flds]
    out.append('    }\n\n')
    out.append('    public static %s inflate(LayoutInflater inflater) {\n        return inflate(inflater, null, false);\n    }\n\n' % B)
    out.append('    public static %s inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {\n'
               '        View view = inflater.inflate(R.layout.%s, root, false);\n'
               '        if (attachToRoot) {\n            root.addView(view);\n        }\n'
               '        return bind(view);\n    }\n\n' % (B, layout_of[stem]))
    # a view bound before (a recycled row) keeps its binding, as data binding's bind does
    out.append('    public static %s bind(View view) {\n        %s binding = DataBindingUtil.getBinding(view);\n'
               '        return binding != null ? binding : new %sImpl(null, view);\n    }\n}\n' % (B, B, B))
    open(os.path.join(DB, B + '.java'), 'w').write(''.join(out))


def write_impl(stem, flds):
    B = stem + 'Binding'
    n = len(flds)
    imps = {'android.util.SparseIntArray', 'android.view.View', 'androidx.annotation.Nullable',
            'androidx.databinding.DataBindingComponent', 'com.obsadex.ringelves.R'}
    incs = [(i + 1, f, ty) for i, (f, ty) in enumerate(flds) if ty.endswith('Binding')]
    for _, ty in flds:
        if '.' in ty:
            imps.add(ty)
    out = ['package %s;\n\n' % PKG]
    out += ['import %s;\n' % i for i in sorted(imps)]
    out.append('\n/**\n * Binds layout/%s: its views by id, no variables.\n */\n' % layout_of[stem])
    out.append('public class %sImpl extends %s {\n\n' % (B, B))
    out.append('    @Nullable\n    private static final IncludedLayouts sIncludes;\n    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n')
    if incs:
        out.append('        sIncludes = new IncludedLayouts(%d);\n' % (n + 1))
        out.append('        sIncludes.setIncludes(0, new String[] {%s}, new int[] {%s}, new int[] {%s});\n' % (
            ', '.join('"%s"' % layout_of[simple(ty)[:-7]] for _, _, ty in incs), ', '.join(str(i) for i, _, _ in incs),
            ', '.join('R.layout.%s' % layout_of[simple(ty)[:-7]] for _, _, ty in incs)))
    else:
        out.append('        sIncludes = null;\n')
    out.append('        sViewsWithIds = new SparseIntArray();\n')
    for i, (f, ty) in enumerate(flds):
        if not ty.endswith('Binding'):
            out.append('        sViewsWithIds.put(R.id.%s, %d);\n' % (id_by_camel.get(f, snake(f)), i + 1))
    out.append('    }\n\n    private long mDirtyFlags = -1L;\n\n')
    out.append('    public %sImpl(@Nullable DataBindingComponent bindingComponent, View root) {\n'
               '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));\n    }\n\n' % (B, n + 1))
    out.append('    private %sImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n'
               '        super(bindingComponent, root, 0' % B)
    out += ['\n            , (%s) bindings[%d]' % (simple(ty), i + 1) for i, (f, ty) in enumerate(flds)]
    out.append(');\n        ((android.widget.LinearLayout) bindings[0]).setTag(null);\n')
    out += ['        setContainedBinding(this.%s);\n' % f for _, f, _ in incs]
    out.append('        setRootTag(root);\n        invalidateAll();\n    }\n\n')
    out.append('    @Override\n    public void invalidateAll() {\n        synchronized (this) {\n            mDirtyFlags = 0x1L;\n        }\n')
    out += ['        %s.invalidateAll();\n' % f for _, f, _ in incs]
    out.append('        requestRebind();\n    }\n\n')
    out.append('    @Override\n    public boolean hasPendingBindings() {\n        synchronized (this) {\n'
               '            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n')
    out += ['        if (%s.hasPendingBindings()) {\n            return true;\n        }\n' % f for _, f, _ in incs]
    out.append('        return false;\n    }\n\n')
    out.append('    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable) {\n        return false;\n    }\n\n')
    out.append('    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n\n')
    out.append('    @Override\n    protected void executeBindings() {\n        synchronized (this) {\n            mDirtyFlags = 0;\n        }\n')
    out += ['        executeBindingsOn(%s);\n' % f for _, f, _ in incs]
    out.append('    }\n}\n')
    open(os.path.join(DB, B + 'Impl.java'), 'w').write(''.join(out))


def existing_fields(stem):
    t = open(os.path.join(DB, stem + 'Binding.java')).read()
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'import ([\w.]+);', t))
    m = re.search(r'protected \w+Binding\(\s*Object \w+,\s*View \w+,\s*int \w+\s*((?:,\s*[\w.]+\s+\w+\s*)*)\)', t)
    if not m:
        print(stem, 'constructor not parsed')
        return []
    return [(n, imports.get(ty, ty if '.' in ty else PKG + '.' + ty if ty.endswith('Binding') else 'android.widget.' + ty))
            for ty, n in re.findall(r',\s*([\w.]+)\s+(\w+)', m.group(1))]


report = []
for stem in sorted(stems):
    B = stem + 'Binding'
    if B in have and B + 'Impl' in have:
        continue
    if B in have:
        flds = existing_fields(stem)
    elif B + 'Impl' in have:
        # the Impl's super call gives the types in the order of the names (data binding sorts fields by name)
        t = open(os.path.join(DB, B + 'Impl.java')).read()
        sup = re.search(r'super\(\s*bindingComponent\s*,\s*root\s*,\s*\d+(.*?)\);', t, re.S).group(1)
        tys = re.findall(r'\(\s*([\w.]+)\s*\)\s*bindings\[\d+\]', sup)
        names = sorted(fields[stem])
        if len(names) != len(tys):
            print('%s: Impl passes %d views, users reach %d: %s (written by hand)' % (B, len(tys), len(names), names))
            continue
        flds = list(zip(names, [ty if '.' in ty else 'android.widget.' + ty for ty in tys]))
        write_binding(stem, flds)
    else:
        flds = [(f, view_type(stem, f, ms)) for f, ms in sorted(fields[stem].items())]
        flds = [(f, PKG + '.' + ty if ty.endswith('Binding') and '.' not in ty else ty) for f, ty in flds]
        write_binding(stem, flds)
    if B + 'Impl' not in have:
        write_impl(stem, flds)
    report.append('%s (%s): %s' % (B, layout_of[stem], ', '.join('%s:%s' % (f, simple(t)) for f, t in flds)))
open(os.path.join(ROOT, 'target/gen_bindings.txt'), 'w').write('\n'.join(report) + '\n')
print(len(report), 'bindings written; target/gen_bindings.txt lists them')
