/*
 * Adapts the library's SimpleLoadMoreView into a BaseLoadMoreView subclass by forwarding all five
 * view lookups to one held instance. The base class decides which of the loading, complete, end
 * and fail views is visible at a time.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The load-more footer of the lists: the library's simple footer. */
class LoadMoreFooter : BaseLoadMoreView() {
    /**
     * Created with the footer and reused for every lookup below.
     */
    private val simple = SimpleLoadMoreView()

    override fun getRootView(parent: ViewGroup): View = simple.getRootView(parent)

    override fun getLoadingView(holder: BaseViewHolder): View = simple.getLoadingView(holder)

    override fun getLoadComplete(holder: BaseViewHolder): View = simple.getLoadComplete(holder)

    override fun getLoadEndView(holder: BaseViewHolder): View = simple.getLoadEndView(holder)

    override fun getLoadFailView(holder: BaseViewHolder): View = simple.getLoadFailView(holder)
}
