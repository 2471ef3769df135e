/*
 * Builds a ring home screen with a status-bar-aware title bar, a search entry and six category
 * images that each open CTRingActivity at a different index. initView sets up the screen and binds
 * the fragment-scoped player view model. Loading categories and starting the ad feed happens
 * separately, in lazyLoadData. Pull-to-refresh and load-more callbacks remember the layout that
 * fired them and reset or advance the view model's page.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentCtRingBinding
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import snow.player.lifecycle.PlayerViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import unnamed.clickWithDelay
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class CTRingFragment : BaseLazyFragment<XreeRingViewModel, FragmentCtRingBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Scoped to this fragment, and created only on first access, which happens when
     * PlayerBinder.bind runs in initView.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Stays null until the first refresh or load-more callback, then holds whichever layout fired
     * most recently.
     */
    private var refreshLayout: RefreshLayout? = null

    companion object {
        fun newInstance() = CTRingFragment()
    }

    override fun getLayoutId() = R.layout.fragment_ct_ring

    override fun initView() {
        // Pushes titleBar down by the status bar height; statusBarDarkFont(false) keeps the status
        // bar icons light.
        ImmersionBar.with(this).titleBarMarginTop(mDataBinding.titleBar)
            .statusBarDarkFont(false)
            .init()

        PlayerBinder.bind(requireContext(), playerViewModel)

        bindClickListeners()
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        mViewModel.loadCategories()
        adStartFeed(mDataBinding.afView)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout is stored before paging starts, so it is already in place when the reset
        // page's data arrives.
        this.refreshLayout = refreshLayout
        mViewModel.resetPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.nextPage()
    }

    private fun bindClickListeners() {
        with(mDataBinding) {
            llSearch.clickWithDelay {
                SearchActivity.startActivity(requireContext())
            }

            // Each category image opens CTRingActivity on its own tab position.
            ivCyl.clickWithDelay {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                // Only the int under the key "position" is passed, and the six images use 0 to 5
                // in order, so reordering these blocks changes which tab each image opens.
                intent.putExtra("position", 0)
                startActivity(intent)
            }
            ivDy.clickWithDelay {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 1)
                startActivity(intent)
            }
            ivHjlg.clickWithDelay {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 2)
                startActivity(intent)
            }
            ivGx.clickWithDelay {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 3)
                startActivity(intent)
            }
            ivWllx.clickWithDelay {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 4)
                startActivity(intent)
            }
            ivGf.clickWithDelay {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 5)
                startActivity(intent)
            }


        }
    }

}
