package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import unnamed.NativeAd

/**
 * Fragment whose layout is inflated through data binding into [mDataBinding] and whose
 * [mViewModel] is made from the VM type argument. Once the view exists it runs initVar, initView,
 * initDataObserver and loadData in that order. The ad hooks behave as in [AdBaseActivity].
 */
abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    /**
     * Scoped to this fragment, not its activity. It is reassigned on every onViewCreated, and
     * ViewModelProvider hands back the same instance while the fragment lives.
     */
    lateinit var mViewModel: VM

    /**
     * Replaced on each onCreateView. After onDestroyView it still refers to the old, detached view
     * tree.
     */
    lateinit var mDataBinding: DB

    protected abstract fun getLayoutId(): Int

    protected open fun initVar() {}

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected open fun loadData() {}

    /** True registers this fragment with EventBus while its view exists. */
    open fun regEvent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses viewLifecycleOwner, not the fragment, so bound LiveData stops updating views once
        // they are destroyed, even while the fragment lives on.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same lookup as in the activity: the first ViewModel type argument, otherwise plain
        // BaseViewModel.
        val type = typeArgumentClass(ViewModel::class.java) ?: BaseViewModel::class.java
        mViewModel = ViewModelProvider(this)[type] as VM
        // Checked first because EventBus throws when the same object registers twice.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    override fun onDestroyView() {
        // Unregisters along with the view, so events posted while the fragment has no view do not
        // reach it.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @JvmName("fv")
    fun fv(@IdRes id: Int): View = mDataBinding.root.requireViewById<View>(id)

    @JvmName("fvAs")
    fun <T : View> fv(@IdRes id: Int): T = mDataBinding.root.requireViewById<T>(id)

    /** See [AdBaseActivity.adStartFeed]: no ad loads, so the failure callbacks run at once. */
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

    /** Asks for a feed ad in this container; none loads. */
    fun ViewGroup.adStartFeed() {
        adStartFeed(this)
    }

    /** See [AdBaseActivity.adStartInterstitial]: none is shown, so [errorCall] runs at once. */
    fun adStartInterstitial(closeCall: () -> Unit = {}, errorCall: () -> Unit = {}) {
        // closeCall is never invoked.
        errorCall()
    }

    /** See [AdBaseActivity.startRewardVideoAD]: the reward is granted at once. */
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
        // Eight reward callbacks run in order and nulls are skipped. showLoading and onAdShow are
        // ignored.
        grantReward(
            callback, advertisingScenarios, onVideoSuccessCallback, onReward, onAdClose,
            onCloseAction, adSuccessAction, success
        )
    }
}
