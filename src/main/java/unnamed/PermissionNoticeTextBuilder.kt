/*
 * Appends one notice sentence that starts with the R.string.b string and continues with fixed text
 * about upcoming permission requests.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

class PermissionNoticeTextBuilder(private val activity: FragmentActivity) {

    fun buildPermissionNotice(span: SpanScope) {
        span.appendText(activity.getString(R.string.b))
        span.appendText("稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。")
    }
}
