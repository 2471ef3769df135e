/*
 * Builds one sentence in a span scope by appending three phrases in order: a plain lead-in, a
 * middle phrase colored by ColorSpanStyle, and a plain closing phrase. ContactPermissionsDialog
 * gives this shared instance to buildSpan to produce the text for its text view.
 */
package com.obsadex.ringelves.ui.play.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SpanAppendKt;
import unnamed.SpanScope;
import kotlin.Unit;

final class PermissionTextBuilder extends Lambda implements Function1 {

    public static final PermissionTextBuilder instance = new PermissionTextBuilder();

    PermissionTextBuilder() {
        super(1);
    }

    public final void buildText(SpanScope spanBuilder) {
        Intrinsics.checkNotNullParameter(spanBuilder, "$this$span");
        SpanAppendKt.appendDefault(spanBuilder, "设置联系人来电铃声需要使用", null, 2, null);
        SpanAppendKt.appendStyled(spanBuilder, "通讯录权限", ColorSpanStyle.instance);
        SpanAppendKt.appendDefault(spanBuilder, "请前往授予", null, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        buildText((SpanScope) obj);
        return Unit.INSTANCE;
    }
}
