/*
 * Styles a span as purple underlined text and makes it clickable; a click opens StubActivity
 * showing ContactUsFragment, using the context of the held TeenagePasswordActivity.
 */
package com.obsadex.ringelves.teenage

import android.graphics.Color
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.mine.fragment.ContactUsFragment
import unnamed.SpanScope

/**
 * 联系我们文案样式处理器，处理联系我们文本的样式与跳转逻辑。
 */
class ContactUsLinkStyler(
    private val activity: TeenagePasswordActivity
) : (SpanScope) -> Unit {
    override fun invoke(scope: SpanScope) {
        scope.color = Color.parseColor("#6C2EFF")
        scope.textDecoration("underline")
        // The navigator keeps the activity reference, so the context is resolved when the text is
        // tapped, not when it is styled.
        scope.onClick(ContactUsNavigator(activity))
    }

    /**
     * 联系我们跳转辅助类。
     */
    private class ContactUsNavigator(
        private val activity: TeenagePasswordActivity
    ) : () -> Unit {
        override fun invoke() {
            StubActivity.start(activity.requireContext(), ContactUsFragment::class.java.name)
        }
    }
}
