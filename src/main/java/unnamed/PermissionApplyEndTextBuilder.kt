/*
 * Appends the closing permission note, inserting the R.string.b string into both gaps of the
 * sentence. It differs from PermissionApplyTextBuilder only in ending with "。".
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

class PermissionApplyEndTextBuilder(private val activity: FragmentActivity) {

    //权限说明结尾
    fun buildPermissionApplyEndText(span: SpanScope) {
        span.appendText("* 我们会申请")
        span.appendText(activity.getString(R.string.b))
        span.appendText("权限信息，申请该权限是为了")
        span.appendText(activity.getString(R.string.b))
        span.appendText("。")
    }
}
