/*
 * Base activity for data-bound screens. onCreate binds the layout and builds the view model from
 * the class's own type arguments. It can also subscribe the activity to EventBus and style the
 * status bar, and only then calls the subclass hooks. Subclasses supply the layout id and the
 * hooks. The ad helpers call their callbacks synchronously on the caller's thread, so code written
 * after an ad call runs after those callbacks. The top-level grantReward runs the reward callbacks
 * in turn, and BaseFragment shares it.
 */
package com.jallenia.base.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import unnamed.NativeAd

/**
 * Activity whose layout is bound through data binding into [mDataBinding] and whose [mViewModel]
 * is made from the VM type argument. onCreate runs initVar, initView, initDataObserver and loadData
 * in that order, once both exist.
 *
 * The ad hooks show no ad: a feed reports that no ad loaded, an interstitial reports its error
 * callback, and a reward video grants its reward at once so the flow behind it goes on.
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before any hook runs. Because it is lateinit, reading it earlier, for
     * example from a field initializer, throws.
     */
    lateinit var mViewModel: VM

    /**
     * Assigned by setContentView in onCreate, so views can be reached through it from initVar
     * onward.
     */
    lateinit var mDataBinding: DB

    /** Main-thread handler for the screens' delayed steps. */
    val mHandler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * The layout passed to DataBindingUtil.setContentView. The binding class generated for it has
     * to be DB.
     */
    protected abstract fun getLayoutId(): Int

    /**
     * First hook. It runs after the binding and view model exist and before initView.
     */
    protected open fun initVar() {}

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    /**
     * Last of the four hooks. It runs after initDataObserver, so values the data load posts to
     * LiveData reach observers that are already attached.
     */
    protected open fun loadData() {}

    /** True registers this activity with EventBus from onCreate to onDestroy. */
    open fun regEvent(): Boolean = false

    /** True draws the status bar icons dark, for a light background. */
    open fun statusBarIsDark(): Boolean = false

    /** A view that is given the height of the status bar, or null for none. */
    open fun statusBarView(): View? = null

    /** Called when the app comes back to the foreground with this activity on top. */
    open fun fromBack() {}

    /** True requests an interstitial when the screen opens. */
    open fun enterLoadInterstitialAd(): Boolean = false

    /**
     * Order matters here. The binding must exist before the hooks touch views, and the lifecycle
     * owner lets LiveData in layout expressions update. The view model class is the first
     * ViewModel type argument found up the superclass chain. If there is none, plain BaseViewModel
     * is used and the cast to VM is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        // Example: for Foo : AdBaseActivity<FooViewModel, ActivityFooBinding>, the binding
        // argument is skipped and FooViewModel is returned. ViewModelProvider keeps that instance
        // across rotation.
        val type = typeArgumentClass(ViewModel::class.java) ?: BaseViewModel::class.java
        mViewModel = ViewModelProvider(this)[type] as VM
        // EventBus rejects a subscriber that has no @Subscribe method, so an activity returning
        // true must declare at least one.
        if (regEvent()) EventBus.getDefault().register(this)
        val bar = ImmersionBar.with(this).statusBarDarkFont(statusBarIsDark())
        statusBarView()?.let { bar.statusBarView(it) }
        bar.init()
        initVar()
        initView()
        initDataObserver()
        loadData()
        // Runs after loadData. With the default callbacks, adStartInterstitial has no visible
        // effect.
        if (enterLoadInterstitialAd()) adStartInterstitial()
    }

    override fun onDestroy() {
        // The isRegistered check makes this correct whether or not regEvent returned true, because
        // EventBus would complain about unregistering an object it never held.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Gives code written against fragment-style names the same calls inside an activity.
     */
    fun requireContext(): Context = this

    fun requireActivity(): AppCompatActivity = this

    fun showToast(msg: String?) = ToastUtil.showShort(msg)

    /**
     * The JvmName keeps the two fv overloads apart for the JVM: T erases to View, so both would
     * otherwise have the same signature. Both throw instead of returning null when the id is
     * missing.
     */
    @JvmName("fv")
    fun fv(@IdRes id: Int): View = requireViewById<View>(id)

    @JvmName("fvAs")
    fun <T : View> fv(@IdRes id: Int): T = requireViewById<T>(id)

    /**
     * Asks for a feed ad in [feedContainer]. No ad loads, so each failure callback given runs at
     * once; [onSkipClick] and [onSuccessCallback] never run.
     */
    fun adStartFeed(
        feedContainer: ViewGroup?,
        onSkipClick: (() -> Unit)? = null,
        onSuccessCallback: ((NativeAd, Any?, Any?) -> Unit)? = null,
        onFailureCallback: (() -> Unit)? = null,
        onAdLoadFail: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        // Each failure callback that is given runs once, in this order, before the call returns.
        onFailureCallback?.invoke()
        onAdLoadFail?.invoke()
        onFail?.invoke()
    }

    /** Shows the warm-start splash ad in [container]. None is shown, so [onFinish] runs at once. */
    fun startHotLaunchSplash(activity: android.app.Activity, container: ViewGroup, onFinish: () -> Unit) {
        // Runs synchronously, so onFinish has finished before this call returns.
        onFinish()
    }

    /** Asks for an interstitial. None is shown, so [errorCall] runs at once. */
    fun adStartInterstitial(closeCall: () -> Unit = {}, errorCall: () -> Unit = {}) {
        // closeCall is never invoked, so code that waits on it only runs through errorCall.
        errorCall()
    }

    /**
     * Plays a reward video before a rewarded action. No video plays: the reward is granted at
     * once, so every reward callback given runs now. Callers name that callback in several ways.
     */
    fun startRewardVideoAD(
        showLoading: Boolean = false,
        onAdShow: (() -> Unit)? = null,
        callback: (() -> Unit)? = null,
        advertisingScenarios: (() -> Unit)? = null,
        onVideoSuccessCallback: (() -> Unit)? = null,
        onReward: (() -> Unit)? = null,
        onAdClose: (() -> Unit)? = null,
        onCloseAction: (() -> Unit)? = null,
        adSuccessAction: (() -> Unit)? = null,
        success: (() -> Unit)? = null,
    ) {
        // showLoading and onAdShow are not passed on. The other eight callbacks run in parameter
        // order, and nulls are skipped. Example: passing onReward and onAdClose runs onReward,
        // then onAdClose.
        grantReward(
            callback, advertisingScenarios, onVideoSuccessCallback, onReward, onAdClose,
            onCloseAction, adSuccessAction, success
        )
    }
}

/**
 * Invokes each non-null callback in the order given. If one throws, the ones after it do not run.
 */
internal fun grantReward(vararg callbacks: (() -> Unit)?) {
    callbacks.forEach { it?.invoke() }
}
