/*
 * Holds the views of the profile layout in final fields, each set once by the constructor and
 * never reassigned. Apart from includeTitleBar, a nested binding, every field is a view typed by
 * its widget class. The class is abstract and has no inflate or bind helpers, so only a subclass
 * can create it, and that subclass must pass the views in exactly the order of the constructor
 * parameters.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Views of the profile screen, under the short field names PersonActivity reads (c avatar, o title
 * bar, q birthday, r constellation, ...), in the order ActivityPersonBindingImpl passes them.
 */
public abstract class ActivityPersonBinding extends ViewDataBinding {
    public final ConstraintLayout a;
    public final ImageView b;
    public final ImageFilterView c;
    public final ImageView d;
    public final LinearLayout e;
    public final RelativeLayout f;
    public final RelativeLayout g;
    public final RelativeLayout h;
    public final RelativeLayout i;
    public final RelativeLayout j;
    public final RelativeLayout k;
    public final RelativeLayout l;
    public final RelativeLayout m;
    public final RelativeLayout n;
    /**
     * The only field that is a binding object rather than a view, so it is rebound through its own
     * binding methods, not read as a widget.
     */
    public final IncludeTitleBarBinding includeTitleBar;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final ShapeTextView s;
    public final TextView t;
    public final ShapeTextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;
    public final TextView A;
    /**
     * Typed as plain View, so callers get no widget-specific methods from it without a cast.
     */
    public final View B;

    /**
     * Takes twenty-eight arguments after the first three, stored one-to-one into the same-named
     * fields without checks. Two parameters of the same type swapped at the call site would still
     * compile, so the order here and in the caller must be kept in step.
     */
    protected ActivityPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout a, ImageView b, ImageFilterView c, ImageView d, LinearLayout e, RelativeLayout f, RelativeLayout g, RelativeLayout h, RelativeLayout i, RelativeLayout j, RelativeLayout k, RelativeLayout l, RelativeLayout m, RelativeLayout n, IncludeTitleBarBinding includeTitleBar, TextView p, TextView q, TextView r, ShapeTextView s, TextView t, ShapeTextView u, TextView v, TextView w, TextView x, TextView y, TextView z, TextView A, View B) {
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
        this.n = n;
        this.includeTitleBar = includeTitleBar;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }
}
