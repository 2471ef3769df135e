/*
 * Appends a five-part permission sentence as unstyled text and reads string resource b twice;
 * unlike the short variant, it ends in a service clause and a full-width semicolon.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 权限申请文本构建器。
 */
class PermissionApplyText(
    private val activity: FragmentActivity,
) {

    fun buildPermissionApply(span: SpanScope) {
        span.append("* 我们会申请")
        span.append(activity.getString(R.string.b))
        span.append("权限信息，申请该权限是为了")
        span.append(activity.getString(R.string.b))
        span.append("，提供应用功能服务；")
    }

}
