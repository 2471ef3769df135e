/*
 * WebView subclass whose two constructors route the caller's context through HELPER.passContext,
 * which returns it unchanged, before calling the WebView constructor.
 */
package com.ralterix.android.tools.webutil;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class FixedWebView extends WebView {

    public static final ContextHelper HELPER = new ContextHelper();


    public FixedWebView(Context context) {
        super(HELPER.passContext(context));
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(HELPER.passContext(context), attrs);
    }


    public static final class ContextHelper {
        private ContextHelper() {
        }
        private Context passContext(Context context) {
            return context;
        }
    }
}
