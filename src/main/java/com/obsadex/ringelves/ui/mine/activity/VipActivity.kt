/*
 * Shows the VIP plans in a horizontal list and lets the user pick a plan, a pay method and the
 * agreement before paying. The adapter's selectedPosition drives both the highlighted card and the
 * pay button text, and payByWechat picks which view model purchase runs. WeChat Pay parameters
 * come back through wechatPayLive and go to the WeChat SDK; either pay result then refetches the
 * member info.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityVipBinding
import com.obsadex.ringelves.event.WeChatAuthEvent
import com.obsadex.ringelves.event.ZFBResultEvent
import com.obsadex.ringelves.ui.mine.adapter.VipAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.VipActivityViewModel
import com.obsadex.ringelves.util.WXWrapper
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UserStore
import unnamed.buildSpan
import java.math.BigDecimal

/**
 * Buy VIP: the plans (first one preselected), the pay method (Alipay by default, or WeChat Pay),
 * the agreement tick the pay button needs, and the member state refreshed after a pay result.
 */
class VipActivity : BusinessBaseActivity<VipActivityViewModel, ActivityVipBinding>() {

    /**
     * binding and getDataBinding both return mDataBinding.
     */
    val binding: ActivityVipBinding get() = mDataBinding

    fun getDataBinding(): ActivityVipBinding = mDataBinding

    private val adapter = VipAdapter()
    /**
     * Mirrored by the selected state of the two pay-method views; false means Alipay.
     */
    private var payByWechat = false

    override fun getLayoutId() = R.layout.activity_vip

    override fun regEvent() = true

    override fun initView() {
        binding.includeTitleBar.ivBack.setOnClickListener { finish() }
        binding.includeTitleBar.tvTitle.text = "开通会员"
        binding.rvVip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVip.adapter = adapter
        // A tap moves the selection, tells the view model the plan, and redraws every card and the
        // pay button.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            mViewModel.setSelectedCombo(adapter.data[position])
            adapter.notifyDataSetChanged()
            refreshPayButton()
        }
        binding.tvAgreement.text = buildSpan(AgreementTextSpanBuilder(true, this)).build()
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Only unticking is done here; ticking is handed to AgreementCheckListener.
        binding.agreementCheck.setOnClickListener {
            if (binding.agreementCheck.isSelected) {
                binding.agreementCheck.isSelected = false
                refreshPayButton()
            } else {
                AgreementCheckListener(this).onCheckChanged(true)
            }
        }
        binding.tvPayWechat.setOnClickListener { selectPayMethod(true) }
        binding.tvPayAli.setOnClickListener { selectPayMethod(false) }
        selectPayMethod(false)
        binding.tvPay.setOnClickListener { pay() }
    }

    override fun initDataObserver() {
        // Each new list resets the selection to the first plan.
        mViewModel.getVipListData().observe(this) { list ->
            adapter.setMember(UserStore.isVip())
            adapter.selectedPosition = 0
            adapter.setList(list)
            refreshPayButton()
        }
        mViewModel.wechatPayLive.observe(this) {
            val req = PayReq()
            req.appId = it.appid
            req.nonceStr = it.noncestr
            // package is a Kotlin keyword, hence the backticks.
            req.packageValue = it.`package`
            req.partnerId = it.partnerid
            req.prepayId = it.prepayid
            req.sign = it.sign
            req.timeStamp = it.timestamp
            WXWrapper(this).sendPayRequest(req)
        }
    }

    override fun loadData() {
        mViewModel.fetchVipList()
        mViewModel.fetchVipInfo()
    }

    private fun selectPayMethod(wechat: Boolean) {
        payByWechat = wechat
        binding.tvPayWechat.isSelected = wechat
        binding.tvPayAli.isSelected = !wechat
    }

    /** The pay button shows the selected plan's price (and its discount); it pays only with the agreement ticked. */
    fun refreshPayButton() {
        val model = adapter.data.getOrNull(adapter.selectedPosition) ?: return
        // An unparsable price counts as 0, and a missing fake_price counts as the price, so the
        // discount is 0; for example, price "19.9" and fake_price "29.9" give a discount of 10.0.
        val price = model.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val fake = model.fake_price?.toBigDecimalOrNull() ?: price
        binding.tvPay.text = buildSpan(VipPriceSpanBuilder(model, fake.subtract(price), this)).build()
        // The button is half-transparent while the agreement is unticked.
        binding.tvPay.alpha = if (binding.agreementCheck.isSelected) 1f else 0.5f
    }

    private fun pay() {
        if (!binding.agreementCheck.isSelected) {
            showToast("请先勾选同意相关协议")
            return
        }
        // The Alipay purchase is given this activity.
        if (payByWechat) mViewModel.buyVipByWechat() else mViewModel.buyVipByAli(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPayEvent(event: ZFBResultEvent) {
        // The event is not inspected, so any Alipay result refetches the member info.
        mViewModel.fetchVipInfo()
    }

    /** WeChat Pay reports through the WeChat result event with type 3. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(event: WeChatAuthEvent) {
        if (event.type == 3) mViewModel.fetchVipInfo()
    }
}
