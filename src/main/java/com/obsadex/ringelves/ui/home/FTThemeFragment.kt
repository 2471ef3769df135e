/*
 * Builds the home theme screen, which opens other screens when tapped and loads its data when the
 * base fragment calls lazyLoadData. initView sets up the status bar, binds the player view model
 * and fills a horizontal list with four fixed labels. It then wires the click handlers. The search
 * bar opens SearchActivity. Each category card and each list item starts CTRingActivity with a
 * fixed integer "position" extra. lazyLoadData asks the view model to load categories and starts
 * an ad feed in afView.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFtThemeBinding
import com.obsadex.ringelves.ui.home.adapter.ShowHomeRankTypeAdapter
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerBinder
import unnamed.setThrottleClickListener

class FTThemeFragment : BaseLazyFragment<XreeRingViewModel, FragmentFtThemeBinding>() {

    /**
     * Created on first access. initView attaches it to rvRankType before filling it, so the list
     * and the click listener both act on this one instance.
     */
    val adapter by lazy { ShowHomeRankTypeAdapter() }
    /**
     * Scoped to this fragment through ViewModelProvider(this). It is first created when initView
     * passes it to PlayerBinder.bind.
     */
    private val playerViewModel by lazy{
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        fun newInstance() = FTThemeFragment()
    }

    override fun getLayoutId(): Int {
        return  R.layout.fragment_ft_theme
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        //设置状态栏
        ImmersionBar.with(this).titleBarMarginTop(mDataBinding.statusBarView).statusBarDarkFont(false).init()
        PlayerBinder.bind(requireContext(),playerViewModel)
        // The horizontal orientation with no reversal lays the labels out left to right in list
        // order.
        mDataBinding.rvRankType.layoutManager =LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvRankType.adapter = adapter
        // The order of these labels matters. onRankItemClick turns the tapped index into the
        // extra, so tapping the first label (index 0) sends position 8.
        adapter.setList(listOf("抖音热歌","网络流行","怀旧老歌","最新铃声"))
        setupClickListeners()
    }

    private fun setupClickListeners() {

        mDataBinding.apply {
            mDataBinding.llSearch.setThrottleClickListener {
                SearchActivity.startActivity(requireContext())
            }
            // Each card sends its own fixed extra to CTRingActivity: clCyy 0, clDy 1, clTsy 6,
            // clGx 3 and clGf 5.
            mDataBinding.clCyy.setThrottleClickListener {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 0)
                startActivity(intent)
            }
            mDataBinding.clDy.setThrottleClickListener {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 1)
                startActivity(intent)

            }
            mDataBinding.clTsy.setThrottleClickListener {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 6)
                startActivity(intent)
            }
            mDataBinding.clGx.setThrottleClickListener {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 3)
                startActivity(intent)
            }

            mDataBinding.clGf.setThrottleClickListener {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 5)
                startActivity(intent)
            }
        }
        // The listener only passes the tapped index on to onRankItemClick.
        adapter.setOnItemClickListener { adapter, view, position ->

            onRankItemClick(adapter, view, position)
        }
    }

    private fun onRankItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击后跳转
        when (position) {
            0->{
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 8)
                startActivity(intent)
            }
            1->{
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 4)
                startActivity(intent)
            }
            2->{
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 2)
                startActivity(intent)
            }
            3->{
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 9)
                startActivity(intent)
            }

        }

    }

    /**
     * Category loading and the ad feed start here rather than in initView.
     */
    override fun lazyLoadData() {
        mViewModel.loadCategories()
        //广告
        adStartFeed(mDataBinding.afView)
    }
}
