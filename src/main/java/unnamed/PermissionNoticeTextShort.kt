/*
 * Produces the same text as PermissionNoticeText: string resource b, then the same fixed
 * permission notice, appended as two unstyled pieces.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

/**
 * 权限说明的备用文案构建器。
 */
class PermissionNoticeTextShort(
    private val activity: FragmentActivity,
) {

    fun buildPermissionNoticeShort(span: SpanScope) {
        val appName = activity.getString(R.string.b)
        span.append(appName)
        span.append("稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。")
    }

}
