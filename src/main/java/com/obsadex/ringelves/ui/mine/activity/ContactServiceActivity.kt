/*
 * Shows a titled screen whose button opens QrCodeSaveDialog; there is no data to observe.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityContactServiceBinding
import unnamed.QrCodeSaveDialog

/**
 * Customer service: the button opens the dialog with the service QR code, which saves it to the
 * gallery.
 */
class ContactServiceActivity : AdBaseActivity<BaseViewModel<*>, ActivityContactServiceBinding>() {

    companion object {
        fun startActivity(context: Context) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context must be an Activity;
            // startActivity from other contexts throws.
            context.startActivity(Intent(context, ContactServiceActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_contact_service

    override fun initView() {
        mDataBinding.titleBar.tvTitle.text = "联系客服"
        mDataBinding.titleBar.ivBack.setOnClickListener { finish() }
        // A new dialog is created on every tap.
        mDataBinding.shapeText.setOnClickListener { QrCodeSaveDialog(this).show() }
    }

    override fun initDataObserver() {
    }

    /**
     * Handed to the base class as the status bar view.
     */
    override fun statusBarView(): View = mDataBinding.titleBar.vStatusBar
}
