/*
 * Builds the favorites screen: a title bar styled per build flavor, and one or two favorite
 * fragments shown through ViewPager2Adapter, with two tab views whose styling follows the selected
 * page. initView does all the setup in one pass. It styles the title bar through a first-match
 * chain of flavor checks, fills the fragments list, and hands that list to the adapter on
 * binding.h. It then registers a page callback that restyles binding.e and binding.g and wires the
 * tab and back clicks. The fragments list is the state that initView, the adapter and the tab
 * clicks share; the tabs switch between page 0 and page 1. Several flavors also call
 * adStartInterstitial when the screen opens and in fromBack.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityFavoriteBinding
import com.obsadex.ringelves.ui.mine.fragment.FavoriteRingFragment
import com.obsadex.ringelves.ui.mine.fragment.FavoriteVideoFragment
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.AppConfig
import unnamed.clearStyle
import unnamed.hide
import unnamed.isAquaTabFlavor
import unnamed.isArrowBackFlavor
import unnamed.isAzureTabFlavor
import unnamed.isBackAdFlavor
import unnamed.isBasaltFlavor
import unnamed.isBlackTitleFlavor
import unnamed.isBlankTitleFlavor
import unnamed.isCedarFlavor
import unnamed.isCobaltTabFlavor
import unnamed.isDarkBarFlavor
import unnamed.isEmeraldTabFlavor
import unnamed.isGraniteFlavor
import unnamed.isGraphiteTabFlavor
import unnamed.isJadeTabFlavor
import unnamed.isLaunchAdFlavor
import unnamed.isLightBarFlavor
import unnamed.isLikesTitleFlavor
import unnamed.isLimeTabFlavor
import unnamed.isMapleFlavor
import unnamed.isMintTabFlavor
import unnamed.isMonoTabFlavor
import unnamed.isNoTitleFlavor
import unnamed.isOnyxFlavor
import unnamed.isPlainFlavor
import unnamed.isPlayAllFlavor
import unnamed.isPurpleTabFlavor
import unnamed.isQuickPlayFlavor
import unnamed.isShortTitleFlavor
import unnamed.isSingleTabFlavor
import unnamed.isSlateFlavor
import unnamed.isWhiteLikesFlavor
import unnamed.parseColor
import unnamed.setBoldStyle
import unnamed.setDrawableRes
import unnamed.setLightStyle
import unnamed.show
import unnamed.throttleClick

/**
 * Uses a plain BaseViewModel<*> because this screen observes nothing; initDataObserver is left
 * empty.
 */
class FavoriteActivity : AdBaseActivity<BaseViewModel<*>, ActivityFavoriteBinding>() {

    /**
     * Pages for ViewPager2Adapter, in order. Index 0 is always vFavoriteRingFragment, and index 1,
     * when present, is a FavoriteVideoFragment. initView fills it once before the adapter is
     * created, and the adapter reads it on every call, so its size (1 or 2) is the page count.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: ViewPager2Adapter

    /**
     * Typed shorthand for the base class's mDataBinding, so the view code can write binding.x.
     */
    private val binding: ActivityFavoriteBinding
        get() = mDataBinding

    /**
     * The ring fragment this activity creates and puts at index 0 of fragments; shownRingFragment
     * falls back to it. It is assigned after the PlayAll and QuickPlay click lambdas are
     * registered. That works because those lambdas read it only when clicked, which is after
     * initView has returned.
     */
    private lateinit var vFavoriteRingFragment: FavoriteRingFragment
    /**
     * Runs the base fromBack first, then adds adStartInterstitial for isBackAdFlavor(). That
     * flavor therefore gets the call here and also at the end of initView.
     */
    override fun fromBack() {
        super.fromBack()
        if (isBackAdFlavor()) {
            adStartInterstitial()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.q
    }

    /**
     * Override of the base hook. It is true when any one of the twelve listed flavor checks holds,
     * and false for every other flavor.
     */
    override fun statusBarIsDark(): Boolean {
        return isBackAdFlavor() || isSlateFlavor() || isOnyxFlavor() || isBasaltFlavor() || isGraniteFlavor() || isJadeTabFlavor()
                || isMonoTabFlavor() ||isGraphiteTabFlavor() || isBlankTitleFlavor() ||isDarkBarFlavor() || isBlackTitleFlavor() || isPlayAllFlavor()
    }

    override fun statusBarView(): View {
        return binding.titleBar.h
    }

    override fun initDataObserver() {

    }

    /**
     * Order matters here. The fragments list must be complete before pagerAdapter is built and
     * given to binding.h, because getItemCount reads its size. The page callback and the tab click
     * listeners are registered only after that.
     */
    override fun initView() {
        // Default title; several flavor branches below overwrite it, and isBlankTitleFlavor blanks
        // it.
        binding.titleBar.g.setText("我的收藏")
        // Title bar setup differs per app flavor
        if (isPlayAllFlavor()){
            // Only the first matching flavor branch runs. PlayAll both shows binding.titleBar.f
            // and labels it. Its click goes to shownRingFragment().playAll() through
            // throttleClick(500L).
            binding.titleBar.f.show()
            binding.titleBar.f.text ="播放全部"
            binding.titleBar.f.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.S1,0,0,0)
            binding.titleBar.f.throttleClick(500L){
                shownRingFragment().playAll()
            }
        }else if (isShortTitleFlavor()){
            // ShortTitle uses a shorter title, forces the title text color and puts drawable J2 on
            // binding.titleBar.b.
            binding.titleBar.g.setText("收藏")
            binding.titleBar.g.setTextColor("#FF000000".parseColor())
            binding.titleBar.b.setImageDrawable(resources.getDrawable(R.drawable.J2))
            // ImmersionBar.with(this).statusBarDarkFont(true).init() switches the status-bar
            // content to dark. Several branches below repeat this call, while LightBar passes
            // false.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }else if (isQuickPlayFlavor()){
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            // QuickPlay wires the same playAll click on binding.titleBar.f but does not call
            // show() here. That view's visibility is left to the layout and to setRightVisible.
            binding.titleBar.f.throttleClick(500L){
                shownRingFragment().playAll()
            }
        } else if (isPurpleTabFlavor()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (!isBackAdFlavor() && !isSlateFlavor() && !isOnyxFlavor() && !isLaunchAdFlavor() && !isBasaltFlavor()
                && !isDarkBarFlavor() && !isGraniteFlavor() && !isJadeTabFlavor() && !isMonoTabFlavor()) {
            // Reached only when none of the nine excluded flavors holds: isBackAd, isSlate,
            // isOnyx, isLaunchAd, isBasalt, isDarkBar, isGranite, isJadeTab and isMonoTab. Those
            // flavors get no title-bar change here. Example: a build where only isSlateFlavor() is
            // true skips every branch, so only the default title text and the back click apply.
            if (isNoTitleFlavor()) {
                ImmersionBar.with(this).statusBarDarkFont(true).init()
                // NoTitle hides the title view entirely, and the nested chain below is skipped.
                binding.titleBar.g.visibility = View.GONE
            } else if (!isGraphiteTabFlavor() && !isPlainFlavor()) {
                // Graphite and Plain skip this whole nested chain. Within it, again only the first
                // match applies. For example, a build where both isBlackTitleFlavor() and
                // isWhiteLikesFlavor() are true gets only the BlackTitle styling.
                if (isBlankTitleFlavor()){
                    binding.titleBar.g.text = ""
                }else if (isArrowBackFlavor()){
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                    // x4 is looked up from the root rather than through the binding. The ?. calls
                    // turn a layout without that id into a no-op instead of a crash.
                    val ivArrow  = binding.root.findViewById<View>(R.id.x4)
                    ivArrow?.visibility = View.VISIBLE
                    ivArrow?.setOnClickListener {
                        onBackArrowClick(it)
                    }
                }else if (isBlackTitleFlavor()){
                    binding.titleBar.g.setTextColor("#FF000000".parseColor())
                    binding.titleBar.b.setImageDrawable(resources.getDrawable(R.drawable.J2))
                }else if (isWhiteLikesFlavor()){
                    binding.titleBar.g.setText("我的喜欢")
                    binding.titleBar.g.setTextColor("#ffffff".parseColor())
                    binding.titleBar.b.setImageDrawable(resources.getDrawable(R.drawable.L2))
                }else if (isCedarFlavor()){
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                    binding.titleBar.g.setText("我的收藏")
                }else if (isLikesTitleFlavor()){
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                    binding.titleBar.g.setText("我的喜欢")
                }else if (isLightBarFlavor()){
                    ImmersionBar.with(this).statusBarDarkFont(false).init()
                    binding.titleBar.g.setText("我的收藏")
                }else if (isMapleFlavor()){
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                    binding.titleBar.g.setText("我的收藏")
                }else {
                    // Fallback when no flavor above matches. It sets the title color and drawable
                    // L2 on binding.titleBar.b, the same pair WhiteLikes uses, but without its
                    // title text change.
                    binding.titleBar.g.setTextColor("#ffffff".parseColor())
                    binding.titleBar.b.setImageDrawable(resources.getDrawable(R.drawable.L2))
                }
            }
        }

        // The back click is wired for every flavor, after the chain, so no branch above can skip
        // it.
        binding.titleBar.b.setOnClickListener {
            onBackTextClick(it)
        }
        vFavoriteRingFragment  = FavoriteRingFragment()
        // Picks the pages, first match wins. Flavors in this list always get only the ring page,
        // and both tab views keep their layout visibility. Otherwise there are two pages, unless
        // AppConfig.isVideoTabHidden() or isBackAdFlavor() is true. In that case binding.g is
        // hidden, and for BackAd binding.e is hidden too. Example: isBackAdFlavor() true and no
        // listed flavor gives one page, with both binding.e and binding.g GONE.
        if (isQuickPlayFlavor() || isSlateFlavor() || isShortTitleFlavor() ||isShortTitleFlavor() ||isOnyxFlavor() || isArrowBackFlavor()||isWhiteLikesFlavor() || isBasaltFlavor() || isPlayAllFlavor() ||isCedarFlavor() || isLikesTitleFlavor() || isLightBarFlavor() || isSingleTabFlavor() || isGraniteFlavor()|| isPlainFlavor() || isMapleFlavor()) {
            fragments.add(vFavoriteRingFragment)
        } else if (!AppConfig.isVideoTabHidden() && !isBackAdFlavor()) {
            fragments.add(vFavoriteRingFragment)
            fragments.add(FavoriteVideoFragment())
        } else {
            fragments.add(vFavoriteRingFragment)
            binding.g.visibility = View.GONE
            if (isBackAdFlavor()) {
                binding.e.visibility = View.GONE
            }
        }
        pagerAdapter = ViewPager2Adapter()
        binding.h.adapter = pagerAdapter
        // Registered after the adapter is set. The callback restyles both tab views so that
        // binding.e reflects page 0 and binding.g reflects page 1.
        binding.h.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Highlight the selected tab in the flavor's tab style
                when (position) {
                    // Page 0 selected: binding.e is styled as the highlighted tab and binding.g as
                    // the other. The else branch below mirrors each flavor with e and g swapped.
                    // setTextSize(float) takes sp, so Mint, for example, makes the selected tab
                    // 14sp and the other 12sp.
                    0 -> {
                        // Applied on page 0 for every flavor, Purple included, before the flavor
                        // branch. On page 1 the matching l3 step is skipped for Purple.
                        binding.e.setDrawableRes(R.drawable.l3)
                        clearStyle(binding.g)
                        if (isMintTabFlavor()) {
                            binding.e.setTextColor("#28C59B".parseColor())
                            binding.e.setTextSize(14f)
                            setBoldStyle(binding.e)
                            binding.g.setTextColor("#848587".parseColor())
                            binding.g.setTextSize(12f)
                            setLightStyle(binding.g)
                        }else if (isPurpleTabFlavor()){
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                            setBoldStyle(binding.e)
                            setLightStyle(binding.g)
                            // Purple marks the selected tab with background U5 and clears the
                            // other tab's background by passing 0; page 1 swaps them.
                            binding.e.setBackgroundResource(R.drawable.U5)
                            binding.g.setBackgroundResource(0)
                            binding.e.setTextColor("#FFCE47FF".parseColor())
                            binding.g.setTextColor("#FF999999".parseColor())
                        } else if (isBackAdFlavor()) {
                            binding.e.setTextColor("#000000".parseColor())
                            binding.g.setTextColor("#999999".parseColor())
                        } else if (isEmeraldTabFlavor()) {
                            // Emerald, Jade and Mono put drawable S5 on the selected tab; Graphite
                            // uses d5 instead.
                            binding.e.setTextColor("#00BE6F".parseColor())
                            binding.e.setTextSize(14f)
                            setBoldStyle(binding.e)
                            binding.g.setTextColor("#848587".parseColor())
                            binding.g.setTextSize(12f)
                            setLightStyle(binding.g)
                            binding.e.setDrawableRes(R.drawable.S5)
                            clearStyle(binding.g)
                        }else if (isJadeTabFlavor()){
                            binding.e.setTextColor("#02C279".parseColor())
                            binding.e.setTextSize(14f)
                            binding.g.setTextColor("#848587".parseColor())
                            binding.g.setTextSize(12f)
                            binding.e.setDrawableRes(R.drawable.S5)
                            clearStyle(binding.g)
                        }else if(isMonoTabFlavor()){
                            binding.e.setTextColor("#000000".parseColor())
                            setBoldStyle(binding.e)
                            binding.g.setTextColor("#999999".parseColor())
                            setLightStyle(binding.g)
                            binding.e.setDrawableRes(R.drawable.S5)
                            clearStyle(binding.g)
                        } else  if(isNoTitleFlavor()){
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                            // NoTitle uses the same two color strings as the default branch at the
                            // end of this when case.
                            binding.e.setTextColor("#70DA97".parseColor())
                            binding.g.setTextColor("#ff848587".parseColor())
                        }else if (isCobaltTabFlavor()){
                                clearStyle(binding.e)
                                clearStyle(binding.g)
                                binding.e.setTextColor("#2752FA".parseColor())
                                binding.g.setTextColor("#FFFFFF".parseColor())
                                binding.e.setTextSize(18f)
                                binding.e.setTypeface(null,Typeface.BOLD)
                                // o6 and b7 are looked up by id on each page change, and ?. keeps
                                // a missing view from crashing. On page 0, o6 is shown and b7 is
                                // made INVISIBLE, so b7 still keeps its layout space; page 1
                                // reverses this.
                                findViewById<ImageView>(R.id.o6)?.visibility=View.VISIBLE
                                binding.g.setTextSize(16f)
                                binding.g.setTypeface(null,Typeface.NORMAL)
                                findViewById<ImageView>(R.id.b7)?.visibility=View.INVISIBLE
                        }else if (isLimeTabFlavor()){
                            binding.e.setTextColor("#FFFFFF".parseColor())
                            binding.e.setTextSize(14f)
                            binding.g.setTextColor("#01CC33".parseColor())
                            binding.g.setTextSize(12f)
                            // Lime flips the selected state between the two tab views along with
                            // the page.
                            binding.e.setSelected(true)
                            binding.g.setSelected(false)
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                        }
                        else if (isGraphiteTabFlavor()){
                            binding.e.setTextColor("#333333".parseColor())
                            binding.e.setTextSize(16f)
                            setBoldStyle(binding.e)
                            binding.g.setTextColor("#666666".parseColor())
                            binding.g.setTextSize(14f)
                            setLightStyle(binding.g)
                            binding.e.setDrawableRes(R.drawable.d5)
                            clearStyle(binding.g)
                        }else if (isBlankTitleFlavor()){
                            binding.e.setTextColor("#333333".parseColor())
                            binding.e.setTextSize(18f)
                            setBoldStyle(binding.e)
                            binding.g.setTextColor("#7D787F".parseColor())
                            binding.g.setTextSize(18f)
                            setLightStyle(binding.g)
                            clearStyle(binding.g)
                            clearStyle(binding.e)
                        }else if (isAquaTabFlavor()){
                                // Aqua repeats the Cobalt steps exactly; only the selected-tab
                                // color differs.
                                clearStyle(binding.e)
                                clearStyle(binding.g)
                                binding.e.setTextColor("#47FFDC".parseColor())
                                binding.g.setTextColor("#FFFFFF".parseColor())
                                binding.e.setTextSize(18f)
                                binding.e.setTypeface(null,Typeface.BOLD)
                                findViewById<ImageView>(R.id.o6)?.visibility=View.VISIBLE
                                binding.g.setTextSize(16f)
                                binding.g.setTypeface(null,Typeface.NORMAL)
                                findViewById<ImageView>(R.id.b7)?.visibility=View.INVISIBLE
                        }else if (isAzureTabFlavor()){
                            binding.e.setTextColor("#2979FF".parseColor())
                            binding.g.setTextColor("#848587".parseColor())
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                            } else {
                            // Default tab colors for flavors without a specific branch; page 1
                            // swaps the same two colors.
                            binding.e.setTextColor("#70DA97".parseColor())
                            binding.g.setTextColor("#ff848587".parseColor())
                        }
                        }
                    else -> {
                        // Purple gets no l3 drawable and no clearStyle on binding.e here; its own
                        // branch below moves the U5 background instead.
                        if(!isPurpleTabFlavor()){
                            binding.g.setDrawableRes(R.drawable.l3)
                            clearStyle(binding.e)
                        }
                        if(isBackAdFlavor()){
                            binding.e.setTextColor("#999999".parseColor())
                            binding.g.setTextColor("#000000".parseColor())
                        }else if (isEmeraldTabFlavor()){
                            binding.g.setTextColor("#00BE6F".parseColor())
                            binding.g.setTextSize(14f)
                            setBoldStyle(binding.g)
                            binding.e.setTextColor("#848587".parseColor())
                            binding.e.setTextSize(12f)
                            setLightStyle(binding.e)
                            binding.g.setDrawableRes(R.drawable.S5)
                            clearStyle(binding.e)
                        }else if (isMintTabFlavor()){
                            binding.e.setTextColor("#848587".parseColor())
                            binding.e.setTextSize(12f)
                            setLightStyle(binding.e)
                            binding.g.setTextColor("#28C59B".parseColor())
                            binding.g.setTextSize(14f)
                            setBoldStyle(binding.g)
                        }else if (isPurpleTabFlavor()){
                            setLightStyle(binding.e)
                            setBoldStyle(binding.g)
                            binding.e.setBackgroundResource(0)
                            binding.g.setBackgroundResource(R.drawable.U5)
                            binding.e.setTextColor("#FF999999".parseColor())
                            binding.g.setTextColor("#FFCE47FF".parseColor())
                        }else if (isJadeTabFlavor()){
                            binding.g.setTextColor("#02C279".parseColor())
                            binding.g.setTextSize(14f)
                            binding.e.setTextColor("#848587".parseColor())
                            binding.e.setTextSize(12f)
                            binding.g.setDrawableRes(R.drawable.S5)
                            clearStyle(binding.e)
                        }else if(isMonoTabFlavor()){
                            binding.g.setTextColor("#000000".parseColor())
                            setBoldStyle(binding.g)
                            binding.e.setTextColor("#999999".parseColor())
                            setLightStyle(binding.e)
                            binding.g.setDrawableRes(R.drawable.S5)
                            clearStyle(binding.e)
                        }  else  if (isLimeTabFlavor()){
                             binding.e.setTextColor("#01CC33".parseColor())
                            binding.e.setTextSize(12f)
                            binding.g.setTextColor("#FFFFFF".parseColor())
                            binding.g.setTextSize(14f)
                            binding.e.setSelected(false)
                            binding.g.setSelected(true)
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                        } else  if(isNoTitleFlavor()){
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                            binding.e.setTextColor("#ff848587".parseColor())
                            binding.g.setTextColor("#70DA97".parseColor())
                        }else if (isGraphiteTabFlavor()){
                            binding.g.setTextColor("#333333".parseColor())
                            binding.g.setTextSize(16f)
                            setBoldStyle(binding.g)
                            binding.e.setTextColor("#666666".parseColor())
                            binding.e.setTextSize(14f)
                            setLightStyle(binding.e)
                            binding.g.setDrawableRes(R.drawable.d5)
                            clearStyle(binding.e)
                        }else if (isCobaltTabFlavor()){
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                            binding.e.setTextColor("#FFFFFF".parseColor())
                            binding.g.setTextColor("#2752FA".parseColor())
                            binding.e.setTextSize(16f)
                            binding.e.setTypeface(null,Typeface.NORMAL)
                            findViewById<ImageView>(R.id.o6)?.visibility=View.INVISIBLE
                            binding.g.setTextSize(18f)
                            binding.g.setTypeface(null,Typeface.BOLD)
                            findViewById<ImageView>(R.id.b7)?.visibility=View.VISIBLE
                        }
                        else if (isAzureTabFlavor()){
                            binding.e.setTextColor("#848587".parseColor())
                            binding.g.setTextColor("#2979FF".parseColor())
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                        }else if (isAquaTabFlavor()){
                            clearStyle(binding.e)
                            clearStyle(binding.g)
                            binding.e.setTextColor("#FFFFFF".parseColor())
                            binding.g.setTextColor("#47FFDC".parseColor())
                            binding.e.setTextSize(16f)
                            binding.e.setTypeface(null,Typeface.NORMAL)
                            findViewById<ImageView>(R.id.o6)?.visibility=View.INVISIBLE
                            binding.g.setTextSize(18f)
                            binding.g.setTypeface(null,Typeface.BOLD)
                            findViewById<ImageView>(R.id.b7)?.visibility=View.VISIBLE
                        }
                        else if (isBlankTitleFlavor()){
                            binding.g.setTextColor("#333333".parseColor())
                            binding.g.setTextSize(18f)
                            setBoldStyle(binding.g)
                            binding.e.setTextColor("#7D787F".parseColor())
                            binding.e.setTextSize(18f)
                            setLightStyle(binding.e)
                            clearStyle(binding.g)
                            clearStyle(binding.e)
                        } else {
                            binding.e.setTextColor("#ff848587".parseColor())
                            binding.g.setTextColor("#70DA97".parseColor())
                        }

                    }
                }
            }

        })
        // Tab clicks set binding.h.currentItem directly, and the resulting page change triggers
        // the styling callback above.
        binding.e.setOnClickListener {
            onRingTabClick(it)
        }
        binding.g.setOnClickListener {
            onVideoTabClick(it)
        }
        // These fourteen flavors call adStartInterstitial on every initView; BackAd also gets a
        // call in fromBack.
        if (isBackAdFlavor() || isQuickPlayFlavor() || isSlateFlavor() || isOnyxFlavor() || isWhiteLikesFlavor() || isLaunchAdFlavor() || isBasaltFlavor()|| isBlackTitleFlavor() ||isPlayAllFlavor() ||isCedarFlavor() ||isLikesTitleFlavor() || isLightBarFlavor() ||isGraniteFlavor() || isMapleFlavor() ){
            adStartInterstitial()
        }
    }

    private fun onBackTextClick(view: View) {
        onBackPressed()
    }

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id. With the default
     * getItemId the id equals the position, so "f0" finds the page-0 fragment the FragmentManager
     * actually holds. That instance can differ from vFavoriteRingFragment, for example after state
     * restore. If the lookup returns null or something other than a FavoriteRingFragment, the
     * field is used instead.
     */
    private fun shownRingFragment(): FavoriteRingFragment =
        supportFragmentManager.findFragmentByTag("f0") as? FavoriteRingFragment ?: vFavoriteRingFragment
    private fun onBackArrowClick(view: View) {
        onBackPressed()
    }

    private fun onRingTabClick(view: View?) {
        // Page 0 is always the ring page, because fragments[0] is vFavoriteRingFragment in every
        // branch of initView.
        binding.h.currentItem = 0
    }

    private fun onVideoTabClick(view: View?) {
        // With a single page, ViewPager2 clamps 1 down to itemCount - 1 = 0, so this stays on the
        // ring page.
        binding.h.currentItem = 1
    }

    /**
     * Public so other code can show or hide binding.titleBar.f, the same view that the PlayAll and
     * QuickPlay branches wire to playAll().
     */
    fun setRightVisible(isVisible: Boolean) {
        binding.titleBar.f.let {
            if (isVisible) it.show() else it.hide()
        }
    }

    /**
     * Inner class so it can read the activity's fragments list; it hands out the instances already
     * built in initView instead of constructing new ones.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@FavoriteActivity) {
        override fun createFragment(position: Int): Fragment {
            // position stays below fragments.size because getItemCount returns that size.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
