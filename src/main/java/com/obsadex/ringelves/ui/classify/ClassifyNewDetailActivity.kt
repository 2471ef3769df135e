/*
 * Shows one category's content on its own screen. start() puts a title and an id into intent
 * extras, initVar reads them back, and initView shows the title in the title bar and hosts a
 * HomeVpFragment for that id in fl_container. An interstitial ad is requested when the screen
 * opens and again whenever fromBack runs. In play-all style, a button asks the hosted fragment to
 * play its first item.
 */
package com.obsadex.ringelves.ui.classify

import android.content.Context
import android.content.Intent
import android.view.View
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityClassifyNewDetailBinding
import com.obsadex.ringelves.ui.home.HomeVpFragment
import com.jallenia.base.base.AdBridgeInterface
import com.jallenia.base.base.BaseViewModel
import unnamed.DeviceUtils
import unnamed.clickWithTrigger

class ClassifyNewDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityClassifyNewDetailBinding>() {

    companion object {
        /**
         * The extra keys "title" and "id" must match the ones read in initVar, or the screen opens
         * with empty values.
         */
        fun start(context: Context, title: String, id: String) {
            val intent = Intent(context, ClassifyNewDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private var title = ""
    private var id = ""

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun fromBack() {
        super.fromBack()
        adStartInterstitial {}
    }

    override fun statusBarView(): View? {
        return mDataBinding.titleBar.vStatusBar
    }

    /**
     * Returns false in dark theme or play-all style and defers to the base class in every other
     * case.
     */
    override fun statusBarIsDark() = if (DeviceUtils.isDarkTheme() || DeviceUtils.isPlayAllStyle()) false else super.statusBarIsDark()

    override fun getLayoutId() = R.layout.activity_classify_new_detail

    override fun initVar() {
        super.initVar()
        // A missing extra falls back to an empty string, so an absent id still reaches
        // HomeVpFragment as an empty string.
        title = intent.getStringExtra("title") ?: ""
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initView() {
        mDataBinding.titleBar.ivBack.setOnClickListener {
            onBackClick(it)
        }
        mDataBinding.titleBar.tvTitle.text = title
        // The click handler below captures this local reference, so the button targets the
        // fragment added by this transaction.
        val fragment = HomeVpFragment.newInstance(id, true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
        adStartInterstitial {}
        // btn_play_first gets a listener only in play-all style.
        if (DeviceUtils.isPlayAllStyle()) {
            fv<View>(R.id.btn_play_first).clickWithTrigger {
                fragment.playFirstItem()
            }
        }
    }

    override fun initDataObserver() {}
}
