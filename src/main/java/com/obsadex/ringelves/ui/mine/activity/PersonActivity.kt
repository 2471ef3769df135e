/*
 * Shows and edits the signed-in user's profile: avatar, name, gender, mobile, birthday and
 * constellation, plus account logout or logoff and, under one DeviceUtils check, playback and
 * teenage-mode settings. initView fills the rows with stored or fixed values, reads the
 * teenage-mode state, builds both pickers and then binds the click handlers. onResume asks the
 * view model for center info, and the centerInfoData observer overwrites the rows with the server
 * values. Edits from dialogs and pickers go to the view model's update methods. Which dialog,
 * drawable or title a row uses is chosen by chains of DeviceUtils checks, where the first match
 * wins.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.R as PickerViewR
import com.bigkoo.pickerview.view.TimePickerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityPersonBinding
import com.obsadex.ringelves.dialog.ModifyBirthdayDialog
import com.obsadex.ringelves.dialog.ModifyConstellationDialog
import com.obsadex.ringelves.dialog.ModifySexDialog
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.ColorUtils2
import unnamed.DeviceUtils
import unnamed.ImageLoaderManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.TextStyleUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import unnamed.UserStore
import unnamed.ViewVisibility
import unnamed.clickNoRepeat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PersonActivity : AdBaseActivity<PersonActivityViewModel, ActivityPersonBinding>(),
    TeenageModeListener {
    /**
     * Captured once in initView from TeenageModeController.hasPassword(). It sets the teenage row
     * label and is the baseline that onTeenageModeChanged compares against.
     */
    private var teenageEnabled = false

    /**
     * Kept as a separate Lazy so the PlayerViewModel, scoped to this activity, is only created
     * when a player handler or observer first reads playerViewModel.
     */
    private val playerViewModelLazy = lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }
    private val playerViewModel: PlayerViewModel by playerViewModelLazy
    /**
     * Holds the display string "男" or "女". The centerInfoData observer rewrites it, and onSexClick
     * passes it to the gender dialogs as the current choice.
     */
    private var gender: String = "男" // 默认性别
    private var birthdayPicker: TimePickerView? = null
    /**
     * Built in initConstellationPicker. It is shown only when onConstellationClick falls through
     * to its else branch.
     */
    private var constellationPicker: OptionsPickerView<String>? = null

    /**
     * Builds the bottom constellation wheel as a dialog attached to the content view. Confirming a
     * row schedules loadPageCoroutine with the first-column index, and the other two columns are
     * ignored.
     */
    private fun initConstellationPicker(){
        constellationPicker=OptionsPickerBuilder(
            this
        ) { options1: Int, _: Int, _: Int, _: View? ->

            lifecycleScope.launch {
                // Runs in lifecycleScope, so if the activity is destroyed during the delay the
                // coroutine is cancelled and no update is sent.
                loadPageCoroutine(position = options1)
            }

        }.setOutSideCancelable(false)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3.toFloat())
            .setTitleText("选择星座")
            .setContentTextSize(15)
            .setSubCalSize(14)
            .setTitleSize(16)
            .setSubmitColor(
                ColorUtils2.getColor(R.color.m)
            )
            .setCancelColor(
                ColorUtils2.parseColor("#898989")
            )
            .setTitleBgColor(
                ColorUtils2.getColor(
                    R.color.a
                )
            )
            .setBgColor(
                ColorUtils2.getColor(
                    R.color.a
                )
            )
            .isDialog(true)
            .setCyclic(true)
            .setCenterLabel(false)
            .setTextAlignment(0)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))//设置弹出窗口根容器
            .build()

        // Replaces the background of the picker's inner view pd. The safe calls skip this if the
        // picker or the view is absent.
        constellationPicker?.findViewById<View>(R.id.pd)?.setBackgroundResource(R.drawable.F5)

        // Loads whatever list constellationsData holds at this moment. Later changes to that
        // LiveData are not pushed into the picker by this code, so the picker depends on initView
        // calling loadConstellations first.
        constellationPicker?.setPicker(mViewModel.constellationsData.value)
    }
    /**
     * 延迟后按选中位置更新星座
     */
    private suspend fun loadPageCoroutine(position: Int) {
        // Waits 300 ms after the wheel confirms before sending the update.
        delay(300)

        // getOrNull turns an out-of-range index or a null list into an empty string. For example,
        // with 12 entries, position 2 gives the third sign, while position 12 gives "".
        val constellation = mViewModel.constellationsData.value?.getOrNull(position) ?: ""

        // An empty constellation is still sent to the view model when the lookup fails.
        mViewModel.updateConstellation(constellation)

    }

    // 初始化所有点击监听器
    private fun bindClickListeners() {
        // 开启青少年模式监听
        TeenageModeController.addListener(this)
        // Every row listener is attached here, after initView has built both pickers that the
        // birthday and constellation handlers open.
        mDataBinding.apply {
            // 占位按钮点击事件
            i.setOnClickListener { onPlaceholderClick(it) }
            // Like i, this row is wired to a handler that currently does nothing.
            l.setOnClickListener { onSecondPlaceholderClick(it) }
            m.setOnClickListener { onSexClick(it) }
            j.setOnClickListener { onMobileClick(it) }
            // The binding itself is passed so the handler can read the current birthday text from
            // q.
            g.setOnClickListener { onBirthdayClick(this,it) }
            h.setOnClickListener { onConstellationClick(this,it) }
            // The action behind u depends on DeviceUtils checks in onAccountButtonClick. The kh
            // block below can also relabel this button.
            u.setOnClickListener { onAccountButtonClick(it) }

            // When DeviceUtils.d() is true, the title bar's right text becomes "注销" and goes
            // through the logoff confirmation in onLogoutClick.
            if (DeviceUtils.d()) {
                includeTitleBar.f.apply {
                    text = "注销"
                    visibility = View.VISIBLE

                    setOnClickListener {
                        onLogoutClick(it)
                    }
                }
            }

            // Uses the same variant list as the first branch of onAccountButtonClick, so the label
            // and behaviour of u stay consistent with kh.
            if (DeviceUtils.p()||DeviceUtils.s()||DeviceUtils.H()||DeviceUtils.m()
                ||DeviceUtils.G()||DeviceUtils.u()||DeviceUtils.k()||DeviceUtils.q()
                ||DeviceUtils.l()||DeviceUtils.i()
                ||DeviceUtils.E()||DeviceUtils.j()||DeviceUtils.B()) {
                // kh is looked up with a nullable call, so a layout without it simply skips the
                // visibility change and the listener.
                val view= findViewById<View>(R.id.kh)
                // These variants show 退出登录 here; their account button logs off.
                view?.visibility = View.VISIBLE
                u.text = "注销账号"
                view?.clickNoRepeat {
                    // Once the logout dialog is confirmed, the user is re-registered as a tourist
                    // through the view model. A declined dialog does nothing.
                    PrivacyDialogs.showLogoutDialog(this@PersonActivity) {
                        if (it) {
                            mViewModel.registerTourist {
                                // Only the subset listed here shows the success toast after
                                // registerTourist calls back. Every other variant in the outer
                                // list completes silently.
                                when {
                                    DeviceUtils.G()||DeviceUtils.k()||DeviceUtils.l()||DeviceUtils.i()||DeviceUtils.E()||DeviceUtils.j()||DeviceUtils.B()-> {
                                        showToast("退出登录成功")
                                    }
                                    else -> {}
                                }

                            }
                        }
                    }

                }
            }
            // Wires up playback, charge-source, cache and teenage-mode rows. Their switches are
            // also synced by the playMode and sleepTimerStarted observers and by onResume under
            // the same check.
            if (DeviceUtils.m()){
                // Reads teenageEnabled, so initView must set it before bindClickListeners runs.
                findViewById<TextView>(R.id.ak)?.text = if (teenageEnabled) "已开启" else "未开启"
                // The settings rows are shown only for this variant.
                (findViewById<View>(R.id.Zc).parent as View).visibility = View.VISIBLE
                findViewById<View>(R.id.Zc).clickNoRepeat {
                    TeenageActivity.start(this@PersonActivity)
                }
                findViewById<View>(R.id.ad).setOnClickListener { onSetTimerClick(it) }
                findViewById<View>(R.id.Vc).setOnClickListener { onLoopModeClick(it) }
                findViewById<View>(R.id.Dc).setOnClickListener { onSwitchClick(it) }
                findViewById<View>(R.id.Ec).setOnClickListener { onClearCacheClick(it) }
            }
        }
    }
    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The checks run in order. The long variant list confirms through the logoff dialog and then
     * calls logout. DeviceUtils.d() re-registers as a tourist after the logout dialog. Every other
     * variant calls logout at once, with no confirmation.
     */
    private fun onAccountButtonClick(view: View) {
        when {
            DeviceUtils.p()||DeviceUtils.s()||DeviceUtils.H()||DeviceUtils.m()
                    ||DeviceUtils.G()||DeviceUtils.u()||DeviceUtils.k()||DeviceUtils.q()
                    ||DeviceUtils.l()||DeviceUtils.i()
                    ||DeviceUtils.E()||DeviceUtils.j()||DeviceUtils.B() -> {
                PrivacyDialogs.showLogoffDialog(this@PersonActivity) {
                    if (it) {
                        mViewModel.logout()
                    }
                }
            }
            DeviceUtils.d()-> {
                PrivacyDialogs.showLogoutDialog (this@PersonActivity){
                    if (it){
                        mViewModel.registerTourist {
                            showToast("退出成功")
                        }
                    }
                }
                          }
            else -> mViewModel.logout()
        }
    }

    /**
     * Only reachable through the title-bar text added under DeviceUtils.d(). logout runs only when
     * the dialog reports true.
     */
    private fun onLogoutClick(view: View) {
        PrivacyDialogs.showLogoffDialog(this) {
            if (it) {
                mViewModel.logout()
            }

        }
    }

    /**
     * When the dialog calls back, its enabled flag is copied onto the oe switch. The
     * sleepTimerStarted observer also writes that switch.
     */
    private fun onSetTimerClick(view: View) { // 播放定时
        val setTimerDialog = BottomSetTimerDialog()
        setTimerDialog.callback = { isEnable ->
            findViewById<SwitchCompat>(R.id.oe).isChecked = isEnable
        }
        setTimerDialog.show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
    }

    /**
     * Toggles only between two modes. PLAYLIST_LOOP becomes LOOP, and any other mode, including
     * LOOP or SHUFFLE, becomes PLAYLIST_LOOP. The le switch is updated by the playMode observer,
     * not here.
     */
    private fun onLoopModeClick(view: View) { // 循环播放
        if (playerViewModel.playMode.value == PlayMode.PLAYLIST_LOOP) {
            playerViewModel.setPlayMode(PlayMode.LOOP)
        } else {
            playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
        }
    }

    /**
     * Flips the ke switch and stores the new value, so onResume can restore it. For example, a
     * checked switch becomes unchecked and false is saved.
     */
    private fun onSwitchClick(view: View) { // 切换开关
        val modeSwitch = findViewById<SwitchCompat>(R.id.ke)
        if (modeSwitch.isChecked) {
            modeSwitch.isChecked=false
            UserStore.setChargeSourceEnabled(false)
        } else {
            modeSwitch.isChecked=true
            UserStore.setChargeSourceEnabled(true)
        }
    }

    /**
     * The loading dialog stays up for a fixed 2000 ms before showCacheClearedToast closes it. The
     * delay is posted on the root view's handler.
     */
    private fun onClearCacheClick(view: View) { // 清理缓存
        LoadingUtils.showLoadingDialog(this, "正在清除缓存")
        mDataBinding.root.postDelayed({
            showCacheClearedToast()
        }, 2000)
    }

    private fun showCacheClearedToast() { // 显示清除成功toast
        // Closes the dialog opened in onClearCacheClick before showing the success toast.
        LoadingUtils.closeDialog()
        ToastUtil.showShort("清除成功")
    }

    private fun onPlaceholderClick(view: View) {
        // 空实现，用于功能预留
    }

    private fun onSecondPlaceholderClick(view: View) {
        // 空实现，用于功能预留
    }

    /**
     * Every path ends in mViewModel.updateGender with an Int code. The checks run top to bottom
     * and the first match wins, so a variant that matches several conditions gets the earliest
     * branch.
     */
    private fun onSexClick(view: View) {
        // 点击选择性别
        val updateGender= {genderValue: Int ->  mViewModel.updateGender(genderValue)  }
        when {
            DeviceUtils.s()||DeviceUtils.G()||DeviceUtils.I()||DeviceUtils.E()||DeviceUtils.j() -> {
                (ModifySexDialog(
                    this,
                    gender,
                    {
                        // Maps the dialog's string result to a code: "男" gives 1, and any other
                        // string gives 2. This matches the observer, which reads gender 2 as "女".
                        updateGender(if (it=="男"){1}else 2)
                    }).show())
            }

            DeviceUtils.p()||DeviceUtils.H()||DeviceUtils.G()||DeviceUtils.q()||DeviceUtils.z()||DeviceUtils.i() -> {
                // This sheet gets no current gender, unlike the other two dialogs.
                PrivacyDialogs.showGenderBottomSheet(requireActivity(),updateGender)
            }

            DeviceUtils.B()-> {
                PrivacyDialogs.showGenderPickerSheet(requireActivity(),gender,updateGender)
            }

            else -> {
                PrivacyDialogs.showSexPickerDialog(requireActivity(),gender,updateGender)
            }
        }
    }

    /**
     * Opens binding only when the center info has no mobile (null counts as empty) and none of the
     * listed checks holds. Otherwise the click does nothing.
     */
    private fun onMobileClick(view: View) {
        if ((mViewModel.centerInfoData.value?.userInfo?.mobile?:"").isEmpty() &&
            !(DeviceUtils.p()||DeviceUtils.G()||DeviceUtils.k()
                    ||DeviceUtils.q()||
                DeviceUtils.z()||
                DeviceUtils.E()||DeviceUtils.d()
                    )
        ) {
            // 点击绑定手机号
            val intent = Intent(requireContext(), BindMobileActivity::class.java)
            // The extra "Type" = 1 is read by BindMobileActivity. The new mobile appears after
            // onResume reloads center info.
            intent.putExtra("Type", 1)
            startActivity(intent)
        }
    }

    /**
     * The two dialog branches both parse the returned text with the pattern yyyy-MM-dd, so
     * "2000-09-10" becomes that Date at local midnight. Text that does not match makes parse
     * throw.
     */
    private fun onBirthdayClick(binding: ActivityPersonBinding,view: View) {
        when {
            DeviceUtils.p()||DeviceUtils.s()||DeviceUtils.H()||DeviceUtils.G()
                    ||DeviceUtils.q()||
                    DeviceUtils.z()||DeviceUtils.I()
                    ||DeviceUtils.i()||DeviceUtils.E()||DeviceUtils.j()||DeviceUtils.B() -> {
                (ModifyBirthdayDialog(
                    this,
                    "",
                    { date: String ->
                        mViewModel.updateBirthday(SimpleDateFormat("yyyy-MM-dd").parse(date)!!)
                    }))
                    .show()
            }

            // Unlike the first branch, which starts empty, these variants open the dialog on the
            // birthday currently shown in q.
            DeviceUtils.k()||DeviceUtils.l() -> {
                ModifyBirthdayDialog(this,binding.q.text.toString()){ date: String ->
                    mViewModel.updateBirthday(SimpleDateFormat("yyyy-MM-dd").parse(date)!!)
                }.show()
            }
            else -> {
            // 点击选择生日，显示时间选择器
            birthdayPicker?.show()
            }
        }
    }

    /**
     * Mirrors onBirthdayClick. Both dialog branches pass the constellation text shown in r as the
     * starting value. The else branch uses the wheel built in initConstellationPicker.
     */
    private fun onConstellationClick(binding: ActivityPersonBinding,view: View) {
        when {
            DeviceUtils.p()||DeviceUtils.s()||DeviceUtils.H()||DeviceUtils.G()
                    ||DeviceUtils.q()||
                    DeviceUtils.z()||DeviceUtils.I()
                    ||DeviceUtils.i()||DeviceUtils.E()||DeviceUtils.j()||DeviceUtils.B() -> {
                (ModifyConstellationDialog(
                    this,
                    binding.r.text.toString(), // 传入当前星座
                    { constellation: String ->
                        mViewModel.updateConstellation(constellation)
                    }
                )).show()
            }

            DeviceUtils.k()||DeviceUtils.l() -> {
                ModifyConstellationDialog(this,binding.r.text.toString()){ constellation: String ->
                    mViewModel.updateConstellation(constellation)
                }.show()
            }
            else -> {
                // 点击选择星座，显示选择器
                constellationPicker?.show()
            }
        }
    }

    /**
     * Creates the year-month-day wheel used by the else branch of onBirthdayClick. The builder's
     * confirm callback goes to onBirthdaySelected, and the change and cancel callbacks only log.
     */
    private fun initBirthdayPicker() {
        // 控制时间范围
        val startDate = Calendar.getInstance()
        // The earliest selectable date is 1 January 1900, so any living user's birthday fits.
        startDate.set(1900, Calendar.JANUARY, 1)
        // Today's date is both the upper limit and the starting position, so future birthdays
        // cannot be picked.
        val endDate = Calendar.getInstance()
        birthdayPicker = TimePickerBuilder(
            this
        ) { date: Date, v: View ->
            onBirthdaySelected(
                date,
                v
            )
        }
            .setTimeSelectChangeListener{ date: Date -> logTimeSelected(date) }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            ) // 只显示年月日
            .setCyclic(true)
            .addOnCancelClickListener { v: View -> logPickerCancel(v) }
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3.toFloat())
            .setTitleText("选择年月日")
            .setContentTextSize(15)
            .setSubCalSize(14)
            .setTitleSize(16)
            .setSubmitColor(
                resources.getColor(R.color.m))
            .setCancelColor(ColorUtils2.parseColor("#898989"))
            .setTitleBgColor(resources.getColor(R.color.a))
            .setBgColor(resources.getColor(R.color.a))
            .isDialog(true)
            .setRangeDate(startDate, endDate) // 可选范围
            .setDate(endDate)
            .build()

        // Only adjusts layout when the picker was built in dialog mode (isDialog(true) above),
        // because only then is there a dialog to position.
        val dialog = birthdayPicker?.getDialog()
        if (dialog != null) {
            // Stretches the picker container across the full width with no side margins and pins
            // it to the bottom.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            birthdayPicker?.getDialogContainerLayout()?.setLayoutParams(params)



            // The window may be null, in which case the animation, gravity and dim settings are
            // skipped.
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(PickerViewR.style.c) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f)
            }
        }
    }

    /**
     * Passes the picked Date straight to the view model, with no formatting; the dialog branches
     * instead parse a string.
     */
    private fun onBirthdaySelected(date: Date, v: View) {
        mViewModel.updateBirthday(date)
    }

    private fun logTimeSelected(date: Date?) {
        LogUtil.i("pvTime", "onTimeSelectChanged")
    }

    private fun logPickerCancel(v: View) {
        LogUtil.i("pvTime", "onCancelClickListener")
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }
    /**
     * The base activity inflates this layout into mDataBinding.
     */
    override fun getLayoutId(): Int= R.layout.Q

    /**
     * For DeviceUtils.l() the status bar spacer is the root view ml, and the !! throws if that
     * view is missing. All other variants use the title bar's h view.
     */
    override fun statusBarView(): View? = if (DeviceUtils.l()) {
        mDataBinding.root.findViewById<View>(R.id.ml)!!
    } else {
        mDataBinding.includeTitleBar.h
    }

    override fun statusBarIsDark() = false

    /**
     * All observers are tied to this activity's lifecycle. centerInfoData drives the profile rows,
     * the two result LiveDatas drive navigation, and the player LiveDatas drive the switches for
     * DeviceUtils.m().
     */
    override fun initDataObserver() {
        // A null value is ignored, so the rows keep the values initView wrote.
        mViewModel.centerInfoData.observe(this) { centerInfo ->
            centerInfo ?: return@observe
            // Chooses the image Glide shows if the avatar load fails. An empty URL is used when
            // none is present, so the error drawable appears.
            val placeholderRes =if (DeviceUtils.m()||DeviceUtils.q()||DeviceUtils.E()||
                DeviceUtils.j()){
            R.drawable.p1
            }else {
                if (DeviceUtils.z()){R.drawable.g3 }
                else {
                    R.drawable.I2
                }
            }
            Glide.with(mDataBinding.c)
                .load(centerInfo.userInfo?.head_img_url ?: "")
                .error(placeholderRes)
                .centerCrop()
                .into(mDataBinding.c)
            // An empty or missing nickname falls back to the locally stored display name.
            val nickname = centerInfo.userInfo?.nickname ?: ""
            if (nickname.isNotEmpty()) {
                mDataBinding.x.text = nickname
            } else {
                mDataBinding.x.text = UserStore.getDisplayName()
            }
            // Only a gender that parses to 2 gives "女". Null, non-numeric or any other value gives
            // "男". For example, "2" gives 女 and "1" or "x" gives 男.
            gender = if (centerInfo.userInfo?.gender?.toIntOrNull() == 2) "女"else "男"
            
            mDataBinding.y.text=gender
            
            // For DeviceUtils.d() a missing mobile shows "-". Elsewhere it shows as an empty
            // string, and only the empty string can trigger the bind-arrow drawable below.
            val mobile = if (DeviceUtils.d()) {
                centerInfo.userInfo?.mobile?:"-"
            } else {
                centerInfo.userInfo?.mobile ?: ""
            }
            // The end drawable, chosen by the I() and b() checks, marks the mobile row as
            // tappable. This matches onMobileClick, which opens binding only when the number is
            // empty, although the two exclusion lists are not identical.
            if (mobile==""&&
                !(DeviceUtils.p()||DeviceUtils.G()||
                        DeviceUtils.q()||DeviceUtils.z()||DeviceUtils.l()||
                        DeviceUtils.E()||DeviceUtils.B()||DeviceUtils.d())
                ){
            TextStyleUtils.setEndDrawable(mDataBinding.v,if (DeviceUtils.I())R.drawable.O3 else
                if (DeviceUtils.b()){R.drawable.U2}else R.drawable.T2)
            }
            else{
                TextStyleUtils.clearDrawables(mDataBinding.v)
            }
            mDataBinding.v.text =mobile

            // These defaults are replaced by the variant branches below, and each branch sets q
            // and r again.
            mDataBinding.q.text = centerInfo.userInfo?.birth ?: ""
            mDataBinding.r.text = centerInfo.userInfo?.constellation ?: ""
            // z() also marks an empty mobile as "未设置" after the text was set above.
            if (DeviceUtils.z()){
                if (centerInfo.userInfo?.birth.isNullOrEmpty()){
                    mDataBinding.q.text="未设置"
                }
                if (centerInfo.userInfo?.constellation.isNullOrEmpty()){
                    mDataBinding.r.text="未设置"
                }
                if (centerInfo.userInfo?.mobile.isNullOrEmpty()){
                    mDataBinding.v.text="未设置"
                }
            }else if (DeviceUtils.I()){
                val text=if (centerInfo.userInfo?.birth.isNullOrEmpty()) "未设置" else centerInfo.userInfo?.birth
                mDataBinding.q.text=text
                mDataBinding.r.text=if (centerInfo.userInfo?.constellation.isNullOrEmpty()) "未设置" else centerInfo.userInfo?.constellation

            }else if (DeviceUtils.l()){
                // Converts dashes to dots only when the birthday is non-empty and contains a dash.
                // For example, "2000-09-10" becomes "2000.09.10", while "20000910" becomes an
                // empty string.
                val text=if ((centerInfo.userInfo?.birth?:"").isNotEmpty() &&(centerInfo.userInfo?.birth?:"").contains("-")) (centerInfo.userInfo?.birth?:"").replace("-",".") else ""
                mDataBinding.q.text=text
                mDataBinding.r.text=(centerInfo.userInfo?.constellation?:"")
            }else {
                // In this branch a null birthday or constellation is shown as an empty string.
                mDataBinding.q.text =centerInfo.userInfo?.birth ?: if (DeviceUtils.I()){"未设置"}else ""
                mDataBinding.r.text = centerInfo.userInfo?.constellation ?: if (DeviceUtils.I()){"未设置"}else ""
            }
        }
        // On true, MainActivity starts with FLAG_ACTIVITY_NEW_TASK. This activity is not finished
        // here.
        mViewModel.logoutResult.observe(this) {
            if (it) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
        // Any emitted value, true or false, closes this screen.
        mViewModel.loginResult.observe(this) {
            finish()
        }
        playerViewModel.playMode.observe(this) {
            if (DeviceUtils.m()){
            // The switch is checked for both PLAYLIST_LOOP and SHUFFLE, but onLoopModeClick only
            // toggles between PLAYLIST_LOOP and LOOP.
            findViewById<SwitchCompat>(R.id.le).isChecked = it == PlayMode.PLAYLIST_LOOP || it == PlayMode.SHUFFLE
            }
        }
        playerViewModel.sleepTimerStarted.observe(this) {
            if (DeviceUtils.m()){
            findViewById<SwitchCompat>(R.id.oe).isChecked = it
            }
        }
    }

    /**
     * The order matters here. teenageEnabled is read before bindClickListeners uses it,
     * loadConstellations runs before the constellation picker copies the list, and both pickers
     * exist before the click handlers can show them.
     */
    override fun initView() {
        teenageEnabled = TeenageModeController.hasPassword()
        // 初始化 PlayerBinder
        PlayerBinder.bind(requireContext(), playerViewModel)
        // 设置标题
        mDataBinding.includeTitleBar.g.text =
            if (DeviceUtils.p()||DeviceUtils.q()||DeviceUtils.j()||DeviceUtils.d()||DeviceUtils.B()){"个人中心"}else {
                // This title is later overwritten with the display name in the apply block below,
                // and some variants replace it again after that.
                if (DeviceUtils.I()){"个人信息"}else "个人资料"
            }
        // Dark status bar icons for the listed variants and light icons for k(). Otherwise, unless
        // d() holds, the title text turns white and the back icon is replaced.
        if (DeviceUtils.w()
            || DeviceUtils.x()
            || DeviceUtils.f()
            || DeviceUtils.r()
            || DeviceUtils.t()
            || DeviceUtils.D()
            || DeviceUtils.v()
            || DeviceUtils.o()
            || DeviceUtils.p()
            || DeviceUtils.s()
            || DeviceUtils.H()
            || DeviceUtils.A()
            || DeviceUtils.G()
            || DeviceUtils.q()
            || DeviceUtils.z()
            || DeviceUtils.I()
            ||DeviceUtils.l()||DeviceUtils.j()||DeviceUtils.B()
        ) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } else if (DeviceUtils.k()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }else if (!DeviceUtils.d()){
            mDataBinding.includeTitleBar.g.setTextColor(ColorUtils2.parseColor("#ffffff"))
            mDataBinding.includeTitleBar.b.setImageDrawable(resources.getDrawable(R.drawable.L2))
        }
        if (DeviceUtils.l()){

        // The extra back button exists only in the l() layout, and the nullable lookup skips it if
        // it is absent.
        findViewById<View>(R.id.x4)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onBackButtonClick(it) }
        }}
        mDataBinding.includeTitleBar.b.setOnClickListener { onToolbarBackClick(it) }

        // 设置样式
        mDataBinding.apply {
            // For d() the stored avatar is not loaded here, so the avatar waits for the Glide load
            // in the centerInfoData observer.
            if (!DeviceUtils.d()&&UserStore.getHeadImgUrl().isNotEmpty()) {
                // 加载图片
                ImageLoaderManager.getInstance()
                    .loadImage(
                        this@PersonActivity,
                        UserStore.getHeadImgUrl(),
                        c
                    )
            }
            // Only l() prefixes the user id with "ID：".
            t.text =if (DeviceUtils.l()){"ID："+UserStore.getUserId()} else UserStore.getUserId() // 用户ID
            x.text = UserStore.getDisplayName() // 用户名称
            // Sets the title to the user's name. The branches below replace it for the listed
            // variants, so the others keep the name as the title.
            includeTitleBar.g.text = UserStore.getDisplayName() // 用户名称
            y.text = "男" // 性别
            v.text = if (DeviceUtils.d()) (UserStore.getMobile()?:"-") else UserStore.getMobile()?:"" // 手机号
            // Fixed sample values stay visible until centerInfoData arrives. The observer
            // overwrites q and r, but p keeps this text because the observer never writes it.
            q.text = "2000-09-10" // 生日
            r.text = "天蝎座" // 星座
            p.text = "湖南长沙" // 所在地

            ViewVisibility.hide(d)
            TextStyleUtils.clearDrawables(x)

            if (DeviceUtils.H()||DeviceUtils.i()||
                DeviceUtils.j()||DeviceUtils.B()){
                includeTitleBar.g.text = "个人中心"
            }else if (DeviceUtils.m()){
                includeTitleBar.g.text = "账号管理"
            }else if (DeviceUtils.G()||DeviceUtils.k()||DeviceUtils.q()){
                includeTitleBar.g.text = "个人中心"
                TextStyleUtils.clearDrawables(v)
            }else if (DeviceUtils.z()){
                includeTitleBar.g.text = "个人信息"
            }else if (DeviceUtils.I()){
                includeTitleBar.g.text = "个人信息"
            }else if (DeviceUtils.u()){
                includeTitleBar.g.text = "账号设置"
            }else if (DeviceUtils.p()){

                TextStyleUtils.clearDrawables(v)
            }

        }

        // Must run before initConstellationPicker, which copies constellationsData once when it is
        // built.
        mViewModel.loadConstellations()

        // 初始化生日选择器
        initBirthdayPicker()
        initConstellationPicker()
        bindClickListeners()
    }

    /**
     * Releases the birthday dialog and unregisters the teenage-mode listener added in
     * bindClickListeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        birthdayPicker?.dismiss()
        birthdayPicker=null

        TeenageModeController.removeListener(this)
    }

    /**
     * Center info is reloaded on every resume, for example after returning from
     * BindMobileActivity, so the rows follow the latest server data.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadCenterInfo()
        if (DeviceUtils.m()){
        // Restores the ke switch from the value that onSwitchClick stores.
        findViewById<SwitchCompat>(R.id.ke).isChecked = UserStore.isChargeSourceEnabled()
        }
    }

    /**
     * Closes the screen whenever the reported state differs from the one captured in initView.
     * teenageEnabled is not updated afterwards, so with a start value of false, a callback of true
     * finishes the activity, and a callback of false keeps it open.
     */
    override fun onTeenageModeChanged(isChanged: Boolean) {
        if (isChanged != teenageEnabled) {
            finish()
        }
    }
}
