/*
 * Appends the same two bulleted permission lines as PermissionDetailSpans, unstyled, through
 * appendLine.
 */
package unnamed

internal object PermissionNoticeSpans {
    fun buildSpans(span: SpanBuilder) {
        span.appendLine(
            "· 我们不会默认开启相关权限，当涉及重要或敏感的权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启:" +
                "如您不同意开启权限，将不会影响其他非相关业务功能的正常使用。\n",
        )
        span.appendLine("· 针对个人敏感信息，我们会单独弹窗征得您的同意后进行处理。")
    }
}
