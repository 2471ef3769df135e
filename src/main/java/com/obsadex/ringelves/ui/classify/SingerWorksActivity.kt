/*
 * Shows a works list for one singer or category: it reads a title, an id, an image URL and an
 * is_works flag from the launching intent, then hosts a HomeVpFragment built from them in
 * container w2. Several DeviceUtils variant checks decide how the title bar and status bar look,
 * and whether the title appears in the bar or in the separate header view Pj. setSongCount writes
 * a track count into header view Qj, but only on the two header variants.
 */
package com.obsadex.ringelves.ui.classify

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivitySingerWorksBinding
import com.obsadex.ringelves.ui.home.HomeVpFragment
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceUtils
import unnamed.clickWithInterval
import unnamed.hide
import unnamed.show

class SingerWorksActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySingerWorksBinding>() {

    companion object

    private var title = ""
    private var imgUrl = ""
    /**
     * Defaults to true when the intent has no is_works extra. On the themed-header variant, false
     * switches to the category-artwork header.
     */
    private var isWorks = true

    /**
     * The tvRight click listener is set before this is assigned, but it only runs on a later
     * click, after the fragment exists.
     */
    private lateinit var vHomeVpFragment: HomeVpFragment

    override fun getLayoutId(): Int {
        return R.layout.l0
    }

    override fun initView() {
        adStartInterstitial()
        // Both branches attach the bar to view Oe with a top margin. Only the dark-font variant
        // also forces dark status-bar icons.
        if (DeviceUtils.isDarkFontVariant()) {
            ImmersionBar.with(this).titleBar(R.id.Oe).titleBarMarginTop(R.id.Oe).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).titleBar(R.id.Oe).titleBarMarginTop(R.id.Oe).init()
        }
        isWorks = intent.getBooleanExtra("is_works", true)
        // A missing title falls back to a fixed placeholder, so the title bar and the header are
        // never given null.
        title = intent.getStringExtra("title") ?: "未知"
        val id= intent.getStringExtra("id") ?: ""
        val imageUrl = intent.getStringExtra("imgUrl") ?: ""
        mDataBinding.titleBar.tvTitle.text=title
        mDataBinding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        if (DeviceUtils.isPlayAllVariant()){
            mDataBinding.titleBar.tvRight.visibility = View.VISIBLE
            mDataBinding.titleBar.tvRight.clickWithInterval(500L) {
                vHomeVpFragment.playFirstItem()
            }
        }else{
            mDataBinding.titleBar.tvRight.visibility = View.GONE
        }
        // replace() swaps out any fragment already in w2 rather than adding a second one on top.
        vHomeVpFragment = HomeVpFragment.newInstance(id, true, isWorks, name = title, imgUrl = imageUrl)
        supportFragmentManager.beginTransaction().replace(R.id.w2, vHomeVpFragment).commit()
        // Hides the bar title in favour of header text Pj, switches the back icon to L2 and makes
        // status-bar icons light, overriding the dark-font setting chosen earlier.
        if (DeviceUtils.isLightTitleVariant()){
            mDataBinding.titleBar.tvTitle.hide()
            findViewById<TextView>(R.id.Pj).text = title
            mDataBinding.titleBar.ivBack.setImageResource(R.drawable.L2)
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        }else if (DeviceUtils.isThemeHeaderVariant()){
            if (isWorks) {
                mDataBinding.titleBar.tvTitle.hide()
                findViewById<TextView>(R.id.Pj).text = title
            } else {
                mDataBinding.titleBar.tvTitle.hide()
                mDataBinding.titleBar.ivBack.setImageResource(R.drawable.L2)
                ImmersionBar.with(this).statusBarDarkFont(false).init()
                findViewById<View>(R.id.Pj).show()
                findViewById<View>(R.id.Qj).hide()
                // Header artwork is picked by exact title match. Any unlisted title, including the
                // placeholder, gets t2, which is the same image as one of the listed titles.
                findViewById<ImageView>(R.id.E6)
                    .setImageResource(when (title) {
                        "古风" -> R.drawable.y2
                        "搞笑" -> R.drawable.v2
                        "电音" -> R.drawable.u2
                        "纯音乐" -> R.drawable.t2
                        "怀旧老歌" -> R.drawable.w2
                        "网络流行" -> R.drawable.x2
                        else -> R.drawable.t2
                    })
            }
        }
    }

    override fun initDataObserver() {

    }
     fun setSongCount(i: Int) {
         if (DeviceUtils.isThemeHeaderVariant()||DeviceUtils.isLightTitleVariant()){
             // Qj only exists in the two header layouts. For example, i = 12 gives the text 单曲:12.
             findViewById<TextView>(R.id.Qj).text = "单曲:${i}"
         }
        }

}
