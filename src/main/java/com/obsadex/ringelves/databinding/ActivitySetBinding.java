/*
 * Keeps final references to the settings screen's views, assigned once by a subclass through the
 * constructor after the base ViewDataBinding receives the binding component, root and
 * observed-field count.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen: its rows (a-j), the three switches (k, l, m), the title bar (n), the log-out button (o) and the cache size text (p).
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
    /**
     * The single-letter fields follow the constructor's parameter order: ten ShapeRelativeLayout
     * fields a through j, then three SwitchCompat fields k, l and m.
     */
    public final ShapeRelativeLayout a;
    public final ShapeRelativeLayout b;
    public final ShapeRelativeLayout c;
    public final ShapeRelativeLayout d;
    public final ShapeRelativeLayout e;
    public final ShapeRelativeLayout f;
    public final ShapeRelativeLayout g;
    public final ShapeRelativeLayout h;
    public final ShapeRelativeLayout i;
    public final ShapeRelativeLayout j;
    public final SwitchCompat k;
    public final SwitchCompat l;
    public final SwitchCompat m;
    /**
     * titleBar is a nested binding, not a view, and sits between m and o in the argument list, so
     * there is no field n.
     */
    public final IncludeTitleBarBinding titleBar;
    public final ShapeTextView o;
    public final TextView p;

    /**
     * Arguments are positional and ten of them share one type, so a caller passing them out of
     * order still compiles while binding the wrong view to each letter.
     */
    protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeRelativeLayout a
        , ShapeRelativeLayout b
        , ShapeRelativeLayout c
        , ShapeRelativeLayout d
        , ShapeRelativeLayout e
        , ShapeRelativeLayout f
        , ShapeRelativeLayout g
        , ShapeRelativeLayout h
        , ShapeRelativeLayout i
        , ShapeRelativeLayout j
        , SwitchCompat k
        , SwitchCompat l
        , SwitchCompat m
        , IncludeTitleBarBinding titleBar
        , ShapeTextView o
        , TextView p) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.titleBar = titleBar;
        this.o = o;
        this.p = p;
    }
}
