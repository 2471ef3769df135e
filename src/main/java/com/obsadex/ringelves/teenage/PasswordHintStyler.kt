/*
 * Builds the teenage-mode password hint as three runs of text; a nested styler colors the middle
 * phrase purple and changes nothing else.
 */
package com.obsadex.ringelves.teenage

import android.graphics.Color
import unnamed.SpanScope
import unnamed.span
import unnamed.text

/**
 * 长期密码提示文案样式
 */
object PasswordHintStyler : (SpanScope) -> Unit {
    override fun invoke(scope: SpanScope) {
        scope.text("开启青少年模式，需先设置独立密码，此密码为")
        scope.span("长期密码", HighlightSpanStyler)
        scope.text("，设置后请牢记")
    }

    /**
     * 高亮文本样式应用器，用于将关键字设置为紫色显示。
     */
    private object HighlightSpanStyler : (SpanScope) -> Unit {
        override fun invoke(scope: SpanScope) {
            scope.color = Color.parseColor("#6C2EFF")
        }
    }
}
