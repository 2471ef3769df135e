/*
 * Validates the feedback text, sends it with the contact to the view model, and closes when the
 * view model reports success.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityFeedbackBinding
import com.obsadex.ringelves.ui.mine.viewmodel.FeedbackViewModel
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil

/** 意见反馈: the user's text and an optional contact go to the server (FeedbackViewModel.submitFeedback). */
class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun statusBarView(): View? = mDataBinding.vStatusBar

    override fun initView() {
        mDataBinding.tvTitle.text = "意见反馈"
        mDataBinding.ivBack.setOnClickListener { finish() }
        // The count is of the raw text, spaces included, for example "37/200".
        mDataBinding.etContent.doAfterTextChanged { mDataBinding.tvCount.text = "${it?.length ?: 0}/200" }
        mDataBinding.btnSubmit.text = "提交"
        mDataBinding.btnSubmit.setOnClickListener {
            // The text is trimmed first, so text of only spaces counts as empty.
            val content = mDataBinding.etContent.text?.toString()?.trim().orEmpty()
            if (content.isEmpty()) {
                ToastUtil.showShort("请输入反馈内容")
                return@setOnClickListener
            }
            // The contact may be empty; it is trimmed the same way.
            mViewModel.submitFeedback(content, mDataBinding.etContact.text?.toString()?.trim().orEmpty())
        }
    }

    override fun initDataObserver() {
        mViewModel.feedbackResultData.observe(this) { sent ->
            if (sent == true) {
                ToastUtil.showShort("提交成功")
                finish()
            }
        }
    }
}
