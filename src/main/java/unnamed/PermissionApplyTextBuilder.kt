/*
 * Appends a permission note with the R.string.b string in both gaps. Unlike the end variant, it
 * closes with the service phrase and a semicolon.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

class PermissionApplyTextBuilder(private val activity: FragmentActivity) {

    //权限说明
    fun buildPermissionApplyText(span: SpanScope) {
        span.appendText("* 我们会申请")
        span.appendText(activity.getString(R.string.b))
        span.appendText("权限信息，申请该权限是为了")
        span.appendText(activity.getString(R.string.b))
        span.appendText("，提供应用功能服务；")
    }
}
