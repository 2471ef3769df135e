/*
 * Checks the show flavour's rank fragment against a separate CrbtFragmentViewModel used as the
 * reference. The reference loads chart 4's first and second pages. The fragment, hosted in
 * StubActivity, must show exactly the first page once its second tab is selected, and both pages
 * in order after load more.
 */
package com.obsadex.ringelves.ui.show

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import com.obsadex.ringelves.ui.show.fragment.ShowRankFragment
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(AppTestRunner::class)
class ShowRankScreenTest {

    /** The show flavour's rank tab: after switching to 流行榜, loading more appends that chart's next page. */
    @Test
    fun loadMorePagesTheChosenChart() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StubActivity::class.java)
            .putExtra("clazz", ShowRankFragment::class.java.name)
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        // The fragment is found under its class name as the tag, which is the tag StubActivity
        // gave it here.
        val fragment = activity.supportFragmentManager.findFragmentByTag(ShowRankFragment::class.java.name) as ShowRankFragment
        val binding = fragment.mDataBinding
        // Reads the ids straight from the adapter's data, so the check does not depend on which
        // rows are drawn.
        val shown = { binding.recyclerView.adapter!!.let { (it as com.obsadex.ringelves.adapter.BaseListAdAdapter<*>).data.map { r -> (r as ColorRingListItemBean).id } } }

        val popular = CrbtFragmentViewModel()
        // Page 1 and page 2 land in separate LiveData and are awaited together; expected is page 1
        // followed by page 2.
        popular.loadRankList(4)
        popular.loadPageRank(4, 2)
        waitFor("chart 4, pages 1 and 2") { popular.rankLiveData.value != null && popular.pageRankLiveData.value != null }
        val expected = (popular.rankLiveData.value!!.data!! + popular.pageRankLiveData.value!!.data!!).map { it.id }

        // Tab index 1 selects chart 4, and until load more runs the fragment must show only page
        // 1, meaning expected cut to page 1's size.
        binding.tabLayout.getTabAt(1)!!.select()
        waitFor("chart 4 on screen") { shown() == expected.take(popular.rankLiveData.value!!.data!!.size) }
        binding.smartRefreshLayout.autoLoadMore()
        waitFor("its second page") {
            // The looper is idled inside the condition because the appended page arrives through
            // posted work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            shown().size == expected.size
        }
        assertEquals(expected, shown())
    }
}
