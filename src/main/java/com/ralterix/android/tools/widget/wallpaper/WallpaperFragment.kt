/*
 * Fetches the wallpaper category list when the fragment resumes, then builds one tab and one
 * ViewPager2 page per category and keeps the two in step. The records list is shared state: the
 * loader fills it on the main thread, and the adapter reads its size and ids. A non-empty list, or
 * a request already in flight, stops another fetch. A non-200 code or a thrown error shows the
 * error view instead, with an icon and text chosen by whether the device reports a network
 * connection.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.Records
import com.ralterix.android.tools.widget.net.apiWallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {

    /**
     * Stays -1 unless initView finds an arguments bundle.
     */
    private var type = -1
    private var isBlack = 0

    /**
     * Besides feeding the pager, a non-empty list marks the categories as already loaded.
     */
    private val records: MutableList<Records> = mutableListOf()

    /**
     * Stops overlapping requests when onResume runs again before the first response arrives.
     */
    private var isLoadingClasses = false

    companion object {
        /**
         * The keys written here must match the ones initView reads back, spelled exactly as they
         * are.
         */
        fun newInstance(type: Int,isBlack:Int = 0): WallpaperFragment {
            val fragment = WallpaperFragment()
            val args = Bundle()
            args.putInt("TYPE_KEY", type)
            args.putInt("IS_BALCK", isBlack)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.y
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(view?.findViewById<View>(R.id.v2))
            .init()
        // requireArguments throws when arguments is null, so it is only called inside this check.
        if (arguments != null) {
            type = requireArguments().getInt("TYPE_KEY", -1)
            isBlack = requireArguments().getInt("IS_BALCK", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // After a failure, or a 200 reply with no records, the list is still empty, so the next
        // resume fetches again.
        loadWallpaperClasses()
    }

    private fun loadWallpaperClasses() {
        // For example, with 5 records loaded, or a request pending, the call does nothing.
        if (records.size != 0 || isLoadingClasses) {
            return
        }
        // Set before launching, so a second call made before the result arrives returns early.
        isLoadingClasses = true
        launch(Dispatchers.IO) {
            runCatching {
                apiWallpaper.getWallpaperClassList(hashMapOf())
            }.onSuccess {
                // The list, the tabs and the views are changed only on the main thread.
                withContext(Dispatchers.Main) {
                    // Cleared on every outcome so that a later resume can retry.
                    isLoadingClasses = false
                    if (it.code == 200) {
                        // Tabs are added in record order, so tab index N and page N refer to the
                        // same category.
                        for (r in it.data.records) {
                            records.add(Records(r.id, r.name, r.url, r.wallpaperClassId))
                            view?.findViewById<TabLayout>(R.id.x2)?.newTab()?.setText(r.name)?.let { tab ->
                                view?.findViewById<TabLayout>(R.id.x2)?.addTab(tab)
                            }
                        }
                        // Runs after the loop so that the adapter's item count sees the full list.
                        setupPagerAndTabs()
                        updateLoadState(false)
                    } else if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showLong(it.msg)
                        updateLoadState(true)
                    } else {
                        // Used when the server gives no message; the code is appended to the text.
                        ToastUtils.showLong("请求服务失败！" + it.code)
                        updateLoadState(true)
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    isLoadingClasses = false
                    updateLoadState(true)
                }
            }
        }
    }

    private fun setupPagerAndTabs() {
        view?.findViewById<ViewPager2>(R.id.V2).let {
            it?.adapter = ViewPager2Adapter()
        }
        // Selecting a page selects the matching tab; the tab listener below moves the pager when a
        // tab is selected.
        view?.findViewById<ViewPager2>(R.id.V2)?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                view?.findViewById<TabLayout>(R.id.x2)?.let { it1 ->
                    it1.selectTab(view?.findViewById<TabLayout>(R.id.x2)?.getTabAt(position), true)
                }
            }
        })
        view?.findViewById<TabLayout>(R.id.x2)
            ?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    view?.findViewById<ViewPager2>(R.id.V2)?.let {
                        it.currentItem = view?.findViewById<TabLayout>(R.id.x2)?.selectedTabPosition!!
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
    }

    // Shows the error state (with a network-aware icon and message) or hides it
    private fun updateLoadState(flag: Boolean) {
        if (flag) {
            if (view?.findViewById<View>(R.id.e) == null || view?.findViewById<View>(R.id.e)?.visibility != View.VISIBLE) {
                view?.findViewById<View>(R.id.e)?.visibility = View.VISIBLE
            }
            // Chooses between two icon and text pairs, one for connected and one for offline.
            if (NetworkUtils.isConnected()) {
                view?.findViewById<View>(R.id.e)?.findViewById<ImageView>(R.id.t2)
                    ?.setImageResource(R.mipmap.f)
                view?.findViewById<View>(R.id.e)?.findViewById<TextView>(R.id.N2)?.text =
                    view?.findViewById<View>(R.id.e)?.context?.getText(R.string.c)
            } else {
                view?.findViewById<View>(R.id.e)?.findViewById<TextView>(R.id.N2)?.text =
                    view?.findViewById<View>(R.id.e)?.context?.getText(R.string.b)
                view?.findViewById<View>(R.id.e)?.findViewById<ImageView>(R.id.t2)
                    ?.setImageResource(R.mipmap.U)
            }
        } else {
            // Returns early when the view is already hidden.
            if (view?.findViewById<View>(R.id.e)?.visibility == View.GONE) return
            view?.findViewById<View>(R.id.e)?.visibility = View.GONE
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}

    /**
     * Pages are fragments whose state the adapter keeps, tied to this fragment's lifecycle.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@WallpaperFragment) {

        override fun getItemCount(): Int {
            return records.size
        }

        override fun createFragment(position: Int): Fragment {
            // Only the record id changes from page to page; the other two arguments are fixed.
            return WallpaperVideoFragment.newInstance(records[position].id, false, 2)
        }
    }
}
