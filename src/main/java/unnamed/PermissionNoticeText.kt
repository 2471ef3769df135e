/*
 * Appends string resource b, then a fixed sentence saying that permissions will be requested and
 * explained; both pieces are unstyled, and the resource is read once per call.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 权限说明文本生成器。
 */
class PermissionNoticeText(
    private val activity: FragmentActivity,
) {

    /**
     * 构建权限说明的文案内容。
     */
    fun buildPermissionText(span: SpanScope) {
        val appName = activity.getString(R.string.b)
        span.append(appName)
        span.append("稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。")
    }

}
