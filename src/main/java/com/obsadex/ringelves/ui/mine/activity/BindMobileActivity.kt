/*
 * Checks the number locally, asks the view model to send a code, and counts down on the send
 * button until another code can be requested. countdown is the shared state: 60 means idle, and
 * anything lower means a countdown is running.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityBindMobileBinding
import com.obsadex.ringelves.ui.mine.viewmodel.BindMobileViewModel
import unnamed.AppConfig

/**
 * Binds a mobile number to the account (from the profile's mobile row, extra "Type" = 1): the
 * number must be unregistered, a code is sent (60 s before the next), then the number is bound.
 */
class BindMobileActivity : BusinessBaseActivity<BindMobileViewModel, ActivityBindMobileBinding>() {

    private var countdown = 60

    override fun getLayoutId() = R.layout.activity_bind_mobile

    override fun initView() {
        mDataBinding.titleBar.ivBack.setOnClickListener { finish() }
        mDataBinding.titleBar.tvTitle.text = "绑定手机号"
        mDataBinding.sendCodeText.setOnClickListener {
            // While counting, countdown is below 60, so taps are ignored.
            if (countdown < 60) return@setOnClickListener
            val mobile = mDataBinding.mobileInput.text.toString()
            if (!AppConfig.isValidPhone(mobile)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            mViewModel.sendVerifyCode(mobile)
        }
        mDataBinding.submitButton.setOnClickListener {
            val mobile = mDataBinding.mobileInput.text.toString()
            val code = mDataBinding.codeInput.text.toString()
            when {
                !AppConfig.isValidPhone(mobile) -> showToast("请输入正确的手机号")
                // The code is only checked for being empty here.
                code.isEmpty() -> showToast("请输入验证码")
                else -> mViewModel.bindMobile(mobile, code)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.codeSentData.observe(this) {
            // Only a confirmed send starts the countdown; a failure leaves the button usable.
            if (it == true) tick()
        }
        mViewModel.bindSuccessData.observe(this) {
            if (it == true) {
                showToast("绑定成功")
                finish()
            }
        }
    }

    /**
     * The first tick turns 60 into 59 and shows "59S". One tick follows each second, and the
     * sixtieth reaches 0, resets to 60 and restores the label.
     */
    private fun tick() {
        countdown--
        if (countdown <= 0) {
            countdown = 60
            mDataBinding.sendCodeText.text = "获取验证码"
            return
        }
        mDataBinding.sendCodeText.text = "${countdown}S"
        // Each tick posts the next one on the button, one second later.
        mDataBinding.sendCodeText.postDelayed({ tick() }, 1000)
    }
}
