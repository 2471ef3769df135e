/*
 * Appends the first point of the collection-purpose text, with the R.string.b string read from the
 * activity and placed between two fixed fragments.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R

class CollectionPurposeTextBuilder(private val activity: FragmentActivity) {

    //个人信息收集目的
    fun buildCollectionPurposeText(span: SpanScope) {
        span.appendText("1.为向您提供")
        span.appendText(activity.getString(R.string.b))
        span.appendText("的基本功能，我们会收集、使用您的个人信息: ")
    }
}
