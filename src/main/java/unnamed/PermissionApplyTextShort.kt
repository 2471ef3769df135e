/*
 * Builds the same sentence as PermissionApplyText, but closes it with "。" instead of the service
 * clause; it uses five unstyled appends and reads string resource b twice.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 权限申请的备用文案构建器。
 */
class PermissionApplyTextShort(
    private val activity: FragmentActivity,
) {

    fun buildPermissionApplyShort(span: SpanScope) {
        span.append("* 我们会申请")
        span.append(activity.getString(R.string.b))
        span.append("权限信息，申请该权限是为了")
        span.append(activity.getString(R.string.b))
        span.append("。")
    }

}
