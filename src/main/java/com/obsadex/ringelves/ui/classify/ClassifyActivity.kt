/*
 * Shows a category screen whose title and content fragment are chosen by the int "type" extra that
 * startActivity puts on the intent. initView starts an interstitial ad and uses ImmersionBar to
 * lay the title bar out below the status bar. It then sets the title (singer, theme or language
 * for 1, 2 and 3) and swaps the matching fragment into the container. Any other type leaves the
 * title blank but still shows the default singer fragment. For the theme type, one device check
 * also hides a view and replaces the root background.
 */
package com.obsadex.ringelves.ui.classify

import android.content.Context
import android.content.Intent
import android.view.View
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityClassifyBinding
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceUtils
import unnamed.gone

class ClassifyActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityClassifyBinding>() {

    override fun getLayoutId(): Int = R.layout.h

    override fun initDataObserver() {
    }

    override fun initView() {
        adStartInterstitial()
        ImmersionBar.with(this)
            .titleBar(R.id.Oe)
            .titleBarMarginTop(R.id.Oe)
            .init()

        // When the extra is missing, -1 is used, which falls through to the else branches: an
        // empty title and SingerFragment.
        val type = intent.getIntExtra("type", -1)
        val titleBar = mDataBinding.titleBar
        titleBar.tvTitle.text =
            when (type) {
                1 -> "歌手"
                2 -> "主题"
                3 -> "语种"
                else -> ""
            }
        titleBar.ivBack.setOnClickListener {
            onBackClicked(it)
        }
        titleBar.ivRight.visibility = View.GONE
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.g3,
                when (type) {
                    1 -> {
                        // If either device check passes, SingerFragment2 is used instead of
                        // SingerFragment.
                        if(DeviceUtils.useAltSingerPage()|| DeviceUtils.useAltSingerPageVariant())SingerFragment2.newInstance() else SingerFragment.newInstance()
                    }

                    2 -> {
                        ThemeFragment.newInstance()
                    }

                    3 -> {
                        LanguageFragment.newInstance()
                    }

                    else -> {
                        SingerFragment.newInstance()
                    }
                },
                ClassifyActivity::class.java.simpleName
            )
            .commit()


        // This runs only when the device check passes and the type is 2; every other type keeps
        // the default layout.
        if(DeviceUtils.usePlainThemePage()) {
            if(type==2){
                val desKey= findViewById<View>(R.id.H9)
                desKey.gone()
                mDataBinding.root.setBackgroundResource(R.drawable.D)
            }

        }
    }


    private fun onBackClicked(view: View) {
        finish()
    }

    companion object {
        /**
         * The type given here becomes the "type" extra that initView reads; 1, 2 and 3 each select
         * a title and a fragment.
         */
        fun startActivity(
            context: Context,
            type: Int
        ) {
            val intent = Intent(context, ClassifyActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
