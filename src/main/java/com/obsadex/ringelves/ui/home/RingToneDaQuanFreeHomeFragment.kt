/*
 * Hosts a home screen that shows one RingtoneTypeFragment page per loaded ringtone category in a
 * ViewPager2, with a search entry and a popup for switching categories. The view model's category
 * list drives the pager: each emission stores the list for the popup and replaces the pager's
 * adapter. Swiping is turned off, so pages change only through the popup, which keeps currentTab,
 * the category label and the pager in step. At init the fragment hands itself to DialogSequencer
 * as the DialogCallback for the privacy dialog flow.
 */
package com.obsadex.ringelves.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentHomeRingtoneDaquanFreeBinding
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.AgreementChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.PrivacyDialogs
import unnamed.RejectChain
import unnamed.RingtoneTypePopup

class RingToneDaQuanFreeHomeFragment : NewBaseFragment<HomeFragmentViewModel, FragmentHomeRingtoneDaquanFreeBinding>(), DialogCallback {

    /**
     * Null until the first category list arrives; while null, the popup offers the fixed fallback
     * entries instead.
     */
    private var categories: List<RingGetRingCategoryColBean>? = null
    /**
     * Index of the shown pager page; it starts at 0 and changes only when an item is picked in the
     * popup.
     */
    private var currentTab = 0

    companion object {
        fun newInstance(): RingToneDaQuanFreeHomeFragment {
            return RingToneDaQuanFreeHomeFragment()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ringtone_daquan_free
    }

    override fun initVar() {
        super.initVar()
        DialogSequencer.showPrivacyDialogs(this, this)
    }

    override fun initView() {
        mDataBinding.searchBar.setOnClickListener {
            SearchActivity.startActivity(requireContext())
        }

        mDataBinding.categorySelector.setOnClickListener {
            // Fallback categories used until the real list has been loaded
            val dummyTypes = listOf(
                RingGetRingCategoryColBean("", "", "315497", "", "精选", "", "", ""),
                RingGetRingCategoryColBean("", "", "317137", "", "流行", "", "", ""),
                RingGetRingCategoryColBean("", "", "317133", "", "热歌", "", "", ""),
                RingGetRingCategoryColBean("", "", "317141", "", "怀旧", "", "", "")
            )
            
            // A loaded but empty list is not null, so it replaces the fallback and the popup shows
            // no entries.
            val typesToShow = categories ?: dummyTypes

            // The picked item's index in typesToShow, found through equals, becomes the page. If
            // it is not found, the name decides: the first three fallback names map to 0, 1 and 2,
            // and any other name maps to 3.
            RingtoneTypePopup(
                activity = requireActivity(),
                currentTab = currentTab,
                anchorView = mDataBinding.llTitle,
                types = typesToShow,
                onItemSelected = { ringType ->
                    val newTab = typesToShow.indexOf(ringType).takeIf { it >= 0 } ?: when(ringType.name){
                        "精选" -> 0
                        "流行" -> 1
                        "热歌" -> 2
                        else -> 3
                    }
                    mDataBinding.tvCategory.text = ringType.name
                    currentTab = newTab
                    mDataBinding.viewPager.currentItem = newTab
                },
                onPopupDismiss = { _, isShowing ->
                    if(isShowing){
                        // The arrow shows as selected only while the popup is open.
                        mDataBinding.categoryArrow.isSelected = true
                    }else{
                        mDataBinding.categoryArrow.isSelected = false
                    }
                }
            ).showPopup()
        }
    }

    override fun initDataObserver() {
        mViewModel.getCategoryList().observe(this) { types ->
            categories = types
            // The page limit equals the category count, so every category page is kept alive once
            // built; an empty list uses the default, because ViewPager2 only accepts a
            // positive limit or its default.
            mDataBinding.viewPager.offscreenPageLimit =
                if (types.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else types.size
            // Swiping is off so that the page cannot drift away from currentTab and the label set
            // by the popup.
            mDataBinding.viewPager.isUserInputEnabled = false
            mDataBinding.viewPager.adapter = null
            // A new adapter is built for each emitted list. Its pages are child fragments tied to
            // this fragment's lifecycle.
            mDataBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    // Positions follow the loaded list's order, and the popup maps the chosen
                    // category to its position in that same list.
                    val item = types[position]
                    // A null category id is passed on as an empty string.
                    return RingtoneTypeFragment.newInstance(item.id ?: "")
                }

                override fun getItemCount(): Int {
                    return types.size
                }

            }
        }
    }

    override fun loadData() {
        super.loadData()

    }
    override fun lazyLoadData() {
        // The result of the request comes back through the category observer set up in
        // initDataObserver.
        mViewModel.requestData()
    }

    override fun restoreAdFeed() {
        super.restoreAdFeed()
    }

    override fun removeAdFeed() {
        super.removeAdFeed()
    }

    override fun onChainRejected(chain: RejectChain) {

    }

    override fun initAgreement() {
        super.initAgreement()
        // Accepting the agreement also marks the teenage-mode dialog as shown and turns that mode
        // off.
        TeenageModeController.markDialogShown()
        TeenageModeController.disableMode()
    }

    override fun showAgreementDialog(
        chain: AgreementChain,
        checkNeedAgreement: Boolean
    ) {
        // On agreement, the flag is saved to MMKV before the chain is allowed to proceed.
        PrivacyDialogs.instance.showPrivacyDialog(
            requireActivity() as AdBaseActivity<*, *>,
            true,
            onAgree = {
                MMKVUtil.save("has_show_agreement", true)
                chain.proceed {} },
        )
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume. It sets dark status-bar text and a top margin on
        // statusBarView.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBarView).init()
    }
}
