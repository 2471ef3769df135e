/*
 * Shows whether teenage mode is on and opens the password screen to turn it on or off. The mode
 * counts as on exactly when TeenageModeController has a password. The activity stays registered as
 * the controller's listener for the life of the screen and redraws its two texts on each callback.
 */
package com.obsadex.ringelves.teenage

import android.content.Context
import android.content.Intent
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityTeenageBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel

/**
 * Teenage mode entry: shows whether the mode is on; the button sets a password to open it
 * (TeenagePasswordActivity type 0) or asks for the password to close it (type 2).
 */
class TeenageActivity : AdBaseActivity<BaseViewModel<*>, ActivityTeenageBinding>(), TeenageModeListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TeenageActivity::class.java)
            // A non-activity context has no task to join, so the new-task flag is needed there.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_teenage

    override fun initView() {
        // Removed in onDestroy, so the controller never calls into a destroyed activity.
        TeenageModeController.addListener(this)
        mDataBinding.imageView.setOnClickListener { finish() }
        mDataBinding.shapeLayout.setOnClickListener {
            TeenagePasswordActivity.start(this, if (TeenageModeController.hasPassword()) 2 else 0)
        }
        refreshState()
    }

    override fun initDataObserver() {}

    private fun refreshState() {
        val on = TeenageModeController.hasPassword()
        mDataBinding.titleText.text = if (on) "青少年模式已开启" else "青少年模式未开启"
        mDataBinding.subtitleText.text = if (on) "关闭青少年模式" else "开启青少年模式"
    }

    // The mode's clock calls these from its own thread: the views change on the main thread.
    override fun onTeenageModeChanged(isEnabled: Boolean) = runOnUiThread { refreshState() }

    /**
     * Turning the mode off also just redraws the texts from hasPassword.
     */
    override fun onTeenageModeOff() = runOnUiThread { refreshState() }

    override fun onDestroy() {
        TeenageModeController.removeListener(this)
        super.onDestroy()
    }
}
