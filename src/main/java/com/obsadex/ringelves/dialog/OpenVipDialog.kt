/*
 * Shows a membership purchase dialog where the view model loads combos into a VipAdapter, and the
 * selected combo sets the button price and the agreement text. The flags agreed and autoRenew
 * here, plus refreshEnabled on the view model, decide how payment runs: a yearlyOption click sets
 * refreshEnabled to true for WeChat pay, and a monthlyOption click sets it to false for the Ali
 * path. Paying checks the agreement first, then login, then places the order. WeChat orders come
 * back through wechatPayLive and are sent as a PayReq. EventBus login and pay events resume
 * payment or close the dialog, so the fragment registers in initView and unregisters in onDestroy.
 */
package com.obsadex.ringelves.dialog

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BaseDialogFragment
import com.obsadex.ringelves.databinding.DialogOpenVipBinding
import com.obsadex.ringelves.event.LoginResultEvent
import com.obsadex.ringelves.event.WeChatAuthEvent
import com.obsadex.ringelves.event.ZFBResultEvent
import com.obsadex.ringelves.repository.bean.VipComboModel
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.mine.adapter.VipAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.VipActivityViewModel
import com.obsadex.ringelves.ui.web.WebViewActivity
import com.obsadex.ringelves.util.WXWrapper
import com.bumptech.glide.Glide
import com.jallenia.base.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import java.math.BigDecimal
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdStateChecks
import org.greenrobot.eventbus.EventBus
import unnamed.PrivacyDialogs
import unnamed.UrlConfig
import unnamed.UserStore
import org.greenrobot.eventbus.Subscribe
import unnamed.appendClickable
import unnamed.appendText
import unnamed.buildSpan
import unnamed.clearItemDecorations
import unnamed.divider
import unnamed.setLeftDrawable
import unnamed.setOnSafeClickListener
import unnamed.setOnThrottleClickListener
import unnamed.toDecimalOrNull

class OpenVipDialog : BaseDialogFragment<DialogOpenVipBinding>() {
    /**
     * Scoped to this fragment, so the combo list, the selected combo and refreshEnabled last as
     * long as the dialog.
     */
    private val viewModelDelegate by viewModels<VipActivityViewModel>()

    private var adapter: VipAdapter? = null
    private val viewModel: VipActivityViewModel get() = viewModelDelegate

    /**
     * Starts false on each new instance, so the first pay tap opens the agreement dialog unless
     * titleText was tapped first.
     */
    private var agreed = false // 协议勾选状态
    /**
     * Written only while refreshEnabled is false; when true, a monthlyOption click moves the
     * selection to the first combo with period_type 2.
     */
    private var autoRenew: Boolean = false

    override fun getDialogStyle(): Int {
        return R.style.b
    }

    override fun getDialogTheme(): Int {
        return R.style.d
    }

    fun getAdapter(): VipAdapter? = adapter

    override fun initData() {

        // Requests the combo list; the observers below react when it arrives.
        viewModel.fetchVipList()
        // Each delivery replaces the adapter data and reads the combo at selectedPosition, so that
        // index must be in range for the new list; an empty list only clears the adapter.
        viewModel.getVipListData().observe(this) { list ->
            getAdapter()?.setList(list)
            if (list.isNotEmpty()) {
                showPrice(
                    list[getAdapter()?.selectedPosition ?: 0]
                )

                // When any of these eight device checks matches, the agreement text follows the
                // selected combo; otherwise only the two checks below may change it.
                if (!AdStateChecks.isHuawei() && !AdStateChecks.isXiaomi() && !AdStateChecks.isMeizu() &&
                    !AdStateChecks.isSamsung() && !AdStateChecks.isOppo() && !AdStateChecks.isVivo() &&
                    !AdStateChecks.isHonor() && !AdStateChecks.isRealme()
                ) {
                    if (AdStateChecks.isLenovo() || AdStateChecks.isNubia()) {
                        // Example: if the first combo has period_type 2, autoRenew becomes true
                        // and the simulated monthlyOption click selects the first period_type 2
                        // combo, showing its price and the auto-renew link.
                        if (list[0].period_type == 2) {
                            autoRenew = list[0].period_type == 2
                            binding.monthlyOption.performClick()
                        } else {
                            updateAgreementText(list[0].period_type == 2)
                        }
                    }
                } else {
                    updateAgreementText(
                        list[getAdapter()?.selectedPosition ?: 0].period_type == 2
                    )
                }

                // While the Ali path is active, autoRenew mirrors whether the first combo has
                // period_type 2.
                if (!viewModel.refreshEnabled) {
                    autoRenew = list[0].period_type == 2
                }
            }
        }
        // Each WeChat order from the view model is copied field by field into a PayReq and handed
        // to WXWrapper; onPaySuccessEvent closes the dialog when a WeChatAuthEvent of type 3
        // arrives.
        viewModel.wechatPayLive.observe(this) {
            val req = PayReq()
            //appid
            req.appId = it.appid
            req.nonceStr = it.noncestr
            req.packageValue = it.`package`
            req.partnerId = it.partnerid
            req.prepayId = it.prepayid
            req.sign = it.sign
            req.timeStamp = it.timestamp //时间戳
            WXWrapper(requireActivity()).sendPayRequest(req)
        }
        // Re-renders the membership status on every list delivery with the same rules as initView:
        // a member with no expiry time shows as permanent, a member with one shows that expiry
        // string, and a non-member gets the not-opened label.
        viewModel.getVipListData().observe(this) {
            binding.apply {
                if (UserStore.isVip()) {
                    UserStore.getMemberInfo()?.let {
                        if (it.vipExpireTime == null) {
                            payText.text = "永久会员"
                        } else {
                            payText.text = it.vipExpireTime
                        }
                    }
                } else {
                    payText.text = "未开通"
                }
            }
        }
    }

    override fun initView() {
        // The guard keeps a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.crownIcon.setOnSafeClickListener { dismiss() }
        binding.benefitList.run {
            clearItemDecorations()
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            divider {
                setDividerSize(12, true)
            }
        }
        // Every later adapter access is null-safe, so calls made before this line do nothing.
        adapter = VipAdapter().also {
            binding.benefitList.adapter = it
        }
        binding.agreementText.text = UserStore.getDisplayName()

        binding.apply {
            if (UserStore.isVip()) {
                UserStore.getMemberInfo()?.let {
                    if (it.vipExpireTime == null) {
                        payText.text = "永久会员"
                    } else {
                        payText.text = it.vipExpireTime
                    }
                }
            } else {
                payText.text = "未开通"
            }

            // 加载头像
            Glide.with(binding.avatarImage).load(UserStore.getHeadImgUrl()).centerCrop()
                .error(R.drawable.I2).placeholder(R.drawable.I2).into(
                    binding.avatarImage
                )
            // This icon pair matches the yearlyOption state; the performClick at the end of this
            // block swaps it to the monthlyOption pair.
            binding.backIcon.setImageResource(R.drawable.d3)
            binding.closeIcon.setImageResource(R.drawable.Z2)
            // Selects the WeChat path (refreshEnabled true) and tells the adapter
            // setMember(false).
            binding.yearlyOption.setOnClickListener {
                binding.backIcon.setImageResource(R.drawable.d3)
                binding.closeIcon.setImageResource(R.drawable.Z2)

                viewModel.refreshEnabled = true

                adapter?.setMember(false)
                // True when the current selection has period_type 2; only then does the selection
                // move to the first combo with period_type 1.
                val defaultVipModel = adapter?.let { adapter ->
                    adapter.data[adapter.selectedPosition].period_type == 2

                } ?: false
                val monthVipModel = adapter?.data?.find {
                    it.period_type == 1
                }
                if (defaultVipModel) {
                    adapter?.setSelectedPosition(adapter?.data?.indexOf(monthVipModel) ?: 0)
                    // The found combo has period_type 1, so this drops the auto-renew link from
                    // the agreement text.
                    updateAgreementText(monthVipModel != null && monthVipModel.period_type == 2)
                    monthVipModel?.let {
                        showPrice(it)
                        viewModel.setSelectedCombo(it)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            // Selects the Ali path (refreshEnabled false); the selection moves only when autoRenew
            // is set.
            binding.monthlyOption.setOnClickListener {
                binding.backIcon.setImageResource(R.drawable.Z2)
                binding.closeIcon.setImageResource(R.drawable.d3)

                viewModel.refreshEnabled = false

                adapter?.setMember(true)
                adapter?.notifyDataSetChanged()
                if (autoRenew) {
                    val yearVipModel = adapter?.data?.find {
                        it.period_type == 2
                    }
                    adapter?.setSelectedPosition(adapter?.data?.indexOf(yearVipModel) ?: 0)
                    updateAgreementText(true)
                    yearVipModel?.let {
                        showPrice(it)
                        viewModel.setSelectedCombo(it)
                    }
                }
            }
            binding.openVipButton.setOnThrottleClickListener { handlePay() }
            // Shows only the membership service link until a combo is known.
            updateAgreementText(false)
            // Tapping the agreement line toggles consent and its check icon.
            binding.titleText.setOnClickListener {
                agreed = !agreed
                updateAgreeIcon()
            }
            updateAgreeIcon()
            // Runs the monthlyOption handler once, so the dialog opens on the Ali path with
            // autoRenew still false and the selection unchanged.
            binding.monthlyOption.performClick()
        }

        // A tap selects the combo, stores it in the view model for ordering, and refreshes the
        // price and agreement text; autoRenew follows it only on the Ali path.
        adapter?.setOnItemClickListener { baseAdapter, view, position ->
            getAdapter()?.setSelectedPosition(position)
            getAdapter()?.notifyDataSetChanged()
            val model = baseAdapter.getItem(position) as VipComboModel
            viewModel.setSelectedCombo(model)
            showPrice(model)
            updateAgreementText(model.period_type == 2)
            if (!viewModel.refreshEnabled) {
                autoRenew = model.period_type == 2
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOpenVipBinding {
        return DialogOpenVipBinding.inflate(inflater)
    }

    /** 处理支付逻辑：协议 + 登录 + 下单 */
    private fun handlePay() {
        // 先校验协议
        if (!agreed) {
            // The dialog shows the auto-renew clause when the selected combo has period_type 2;
            // its callback sets consent and re-enters handlePay, which then gets past this check.
            PrivacyDialogs.showPermissionDialog(
                activity = requireActivity(),
                showAutoRenew = getAdapter()?.let { adapter ->
                    adapter.data[adapter.selectedPosition].period_type == 2
                } ?: false
            ) {
                // 同意后再继续支付
                agreed = true
                updateAgreeIcon()
                handlePay() // 重新走流程
            }
            return
        }

        // 再校验登录
        if (!UserStore.isBound()) {
            // Payment stops here; onLoginSuccessEvent restarts handlePay after a successful login
            // reported with fromPage 1.
            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            return
        }

        // 已登录并同意协议，开始下单
        purchase()
    }

    /** 更新协议勾选图标 */
    private fun updateAgreeIcon() {
        // The check icon reuses the same two drawables as the option icons.
        binding.titleText.setLeftDrawable(if (agreed) R.drawable.d3 else R.drawable.Z2)
    }

    /**
     * 更新协议文案
     * @param showAutoRenew true=显示自动续费协议，false=仅显示会员服务协议
     */
    private fun updateAgreementText(showAutoRenew: Boolean) {
        // The span is rebuilt on each call, so whether the auto-renew link appears depends only on
        // showAutoRenew.
        binding.titleText.text = buildSpan {
            appendText("开通前请阅读并同意")

            appendClickable("《会员服务协议》") {
                color(requireContext().getColor(R.color.c))
                onClick {
                    // 跳转会员服务协议
                    WebViewActivity.start(
                        requireActivity(),
                        UrlConfig.innerOuterUrl()
                    )
                }
            }

            if (showAutoRenew) {
                appendText("和")
                appendClickable("《自动续费协议》") {
                    color(requireContext().getColor(R.color.c))
                    onClick {
                        // 跳转自动续费协议
                        WebViewActivity.start(
                            requireActivity(),
                            UrlConfig.doubleOuterUrl()
                        )
                    }
                }
            }
        }.build()

        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // hides the tap background.
        binding.titleText.highlightColor = Color.TRANSPARENT
        binding.titleText.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    private fun showPrice(model: VipComboModel) {
        val title = model.title
        val price =
            model.price?.replace("¥", "")?.toDecimalOrNull() ?: BigDecimal(0)
        val originalPrice =
            model.fake_price?.replace("¥", "")?.toDecimalOrNull() ?: BigDecimal(0)
        val discount: BigDecimal = originalPrice.subtract(price)
        // The button shows model.price as given; for example, a price of 12 offers activation at
        // 12 yuan.
        binding.openVipButton.text = "立即以${model.price}元开通"
    }

    /** 调起支付 */
    private fun purchase() {
        // Permanent members (no expiry time) are stopped with a toast; members with an expiry date
        // may still buy.
        if (UserStore.isVip()) {
            UserStore.getMemberInfo()?.let {
                if (it.vipExpireTime == null) {
                    ToastUtil.showShort("您已经是永久会员")
                    return
                }
            }
        }
        // refreshEnabled is true only after a yearlyOption click, so that choice pays by WeChat,
        // while the default monthlyOption state pays through the Ali path with the activity.
        if (viewModel.refreshEnabled) {
            viewModel.buyVipByWechat()
        } else {
            viewModel.buyVipByAli(requireActivity())
        }
    }

    /**
     * Pairs with the guarded register in initView, so no subscriber outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginResultEvent) {
        // fromPage 1 limits the resume to logins started from this flow; the price is shown again,
        // then handlePay re-checks the agreement and login before ordering.
        if (event.isSuccess && event.fromPage == 1) {
            adapter?.let { adapter ->
                showPrice(adapter.data[adapter.selectedPosition])
            }
            handlePay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only type 3 counts as a finished WeChat payment here; other types are ignored.
        if (event.type == 3) {
            ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes member info on each resume, such as after returning from login or a payment
        // screen.
        viewModel.fetchVipInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZFBResultEvent) {
        // Every ZFBResultEvent closes the dialog; the event's contents are not checked.
        ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
        dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
