// Replacement for library XMarqueeView (not served): supplies the rows an XMarqueeView scrolls through.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected final List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
