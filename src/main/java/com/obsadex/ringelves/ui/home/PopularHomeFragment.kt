/*
 * Shows a home tab with a list of ranking categories, a search entry, a feed ad slot and the
 * startup dialogs for the agreement and member benefits. initVar passes the fragment to
 * DialogSequencer as the callback, so the sequencer later calls showAgreementDialog and
 * showMemberBenefits here. The list observer writes to the adapter and to the lateinit
 * adItemListener, so initView must have run before the first list arrives. loadData asks the view
 * model for the list that this observer receives.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentHomePopularBinding
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.classify.RankDetailActivity
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.ranking.adapter.RankingTypeAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.util.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.AgreementChain
import unnamed.BenefitChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.PrivacyDialogs
import unnamed.RankingItem
import unnamed.UserStore

class PopularHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentHomePopularBinding>(),
    DialogCallback {

    private var rankingAdapter: RankingTypeAdapter? = null

    private lateinit var adItemListener: AdItemVisibleScrollLoadListener
    private fun onSearchClick(view: View?) {
        SearchActivity.startActivity(requireContext())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_popular
    }


    override fun initVar() {
        super.initVar()
        // The fragment is passed twice: once as the host and once as the DialogCallback that draws
        // each dialog.
        DialogSequencer.showStartupDialogs(this,this)
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        mDataBinding.shapeLayout.setOnClickListener { view ->
            onSearchClick(view)
        }

        mDataBinding.popularList.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // The first callback does nothing. The second opens the detail screen only when the
            // clicked row's data is a RankingItem with a non-null bean type; any other row ignores
            // the click.
            rankingAdapter = RankingTypeAdapter(
                { _, _, _ -> },
                { data, pos ->
                    val item = data[pos].data as? RankingItem
                    item?.bean?.type?.let { type ->
                        RankDetailActivity.startActivity(requireContext(), type)
                    }
                }
            )
            recyclerView.adapter = rankingAdapter
            // The `!!` cannot fail because the adapter was assigned just above. The listener is
            // built on that same adapter so it checks the adapter's items.
            adItemListener = AdItemVisibleScrollLoadListener(requireContext(),rankingAdapter!!)
            recyclerView.addOnScrollListener(adItemListener)
        }
    }

    override fun initDataObserver() {
        mViewModel.getRankingList().observe(this) {
            // An empty list shows layout_empty_view, and setList still runs with that empty list.
            if (it.isEmpty()) {
                rankingAdapter?.setEmptyView(R.layout.layout_empty_view)
            }else{
                rankingAdapter?.removeEmptyView()
            }
            rankingAdapter?.setList(it)
            // Once the data changes, the listener checks again which items are on screen.
            adItemListener.postVisibleCheck()
        }
    }

    override fun lazyLoadData() {
        // The feed ad starts only while the fragment is visible.
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadRankingList()
    }

    override fun initPrivacy() {
        super.initPrivacy()
        // Marks the teenage-mode dialog as shown and turns the mode off.
        TeenageModeController.markDialogShown()
        TeenageModeController.disableMode()
    }


    override fun showAgreementDialog(
        chain: AgreementChain,
        isForced: Boolean
    ) {
        PrivacyDialogs.showPrivacyDialog(
            requireActivity() as AdBaseActivity<*, *>,
            true
        ) {
            // The agreement flag is saved only in the dialog's completion block, and only then
            // does the chain go on, with an empty callback.
            MMKVUtil.save("has_show_agreement", true)
            chain.proceed({
            })
        }
    }
    override fun showMemberBenefits(
        chain: BenefitChain
    ) {
        val memberBenefitsDialog = MemberBenefitsDialog(requireActivity())

        memberBenefitsDialog.setOnGranted {
            // Choice 1: a bound user opens VipActivity and the chain is denied. An unbound user
            // only opens LoginActivity; the chain does not move and the dialog stays open. Choice
            // 2: claims the benefit. Any other value clears the benefit flag, denies the chain and
            // closes the dialog.
            when (it) {
                1 -> {
                    if (UserStore.isBound()) {
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                        chain.onDenied()
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }

                2 -> {

                    chain.claim ({ resultCode ->
                        if (resultCode == 200) {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            memberBenefitsDialog.dismiss()
                        }
                    }, false)
                }

                else -> {
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    memberBenefitsDialog.dismiss()
                }
            }
        }
        // The dialog is added to the activity's fragment manager under the tag "memberBenefits".
        memberBenefitsDialog.show(
            requireActivity().supportFragmentManager,
            "memberBenefits"
        )
    }

    companion object {
        fun newInstance(): PopularHomeFragment {
            return PopularHomeFragment()
        }
    }
}
