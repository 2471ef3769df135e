/*
 * Builds an ordered list of startup steps from stored flags and AdStateChecks: agreement,
 * permission and privacy dialogs, ActivityBoundStep entries and a SplashAdStep. Each list is
 * handed to StepRunner with a lambda that calls onFinish.onAllFinished(), and run() starts it.
 * Every method reads its flags into locals before buildList, so the list is fixed before any step
 * runs. The same onFinish goes to every dialog step and to the runner lambda. Each method calls
 * fragment.requireActivity(), so the fragment must be attached or an IllegalStateException is
 * thrown.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * 弹窗时序调度器
 *
 * 按当前状态组装步骤列表，交给 StepRunner 执行。
 */
object DialogSequencer {

    /**
     * 启动流程弹窗调度
     *
     * @param fragment  用于 requireActivity() 的 Fragment
     * @param onFinish  传给各步骤及 StepRunner 的回调
     */
    fun showStartupDialogs(fragment: Fragment, onFinish: DialogCallback) {
        // 在构建步骤前读取当前状态
        val isMemberBenefitShown = AppConfig2.isMemberBenefitReceived()
        // The default is false, so a missing key counts as not shown and the privacy dialog is
        // added.
        val hasShownAgreement = MMKVUtil.get("has_show_agreement", false)

        // Example: benefit not received and agreement not shown gives ActivityBoundStep,
        // UserAgreementStep, ActivityBoundStep, PrivacyDialogNode, SplashAdStep; with both flags
        // true only ActivityBoundStep and SplashAdStep remain.
        val steps = buildList {
            add(ActivityBoundStep(fragment.requireActivity()))
            if (!isMemberBenefitShown) {
                add(UserAgreementStep(fragment.requireActivity(), onFinish))
                add(ActivityBoundStep(fragment.requireActivity()))  // 再次补容器
            }
            if (!hasShownAgreement) {
                // When the benefit branch added steps, its trailing container already sits before
                // this dialog and none follows it; otherwise this dialog comes straight after the
                // leading container and gets its own trailing one.
                add(PrivacyDialogNode(fragment.requireActivity(), onFinish))
                // 已领取会员权益时，隐私弹窗后补一个容器
                if (isMemberBenefitShown) {
                    add(ActivityBoundStep(fragment.requireActivity()))
                }
            }
            // Added in every case, always as the last step.
            add(SplashAdStep(fragment.requireActivity()))
        }
        StepRunner(steps) {
            onFinish.onAllFinished()
        }.run()
    }

    /**
     * 闪屏页流程弹窗调度
     *
     * @param fragment    用于 requireActivity() 的 Fragment
     * @param onFinish    传给各步骤及 StepRunner 的回调
     */
    fun showSplashDialogs(fragment: Fragment, onFinish: PermissionCallback) {
        val showPermission = PermissionStepConfig.shouldShow()
        val hasShownAgreement = MMKVUtil.get("has_show_agreement", false)

        // Example: permission shown and agreement not shown gives ActivityBoundStep,
        // PermissionStep, ActivityBoundStep, PrivacyDialogNode, with nothing after it; permission
        // hidden gives ActivityBoundStep, PrivacyDialogNode, ActivityBoundStep. This flow never
        // adds SplashAdStep.
        val steps = buildList {
            add(ActivityBoundStep(fragment.requireActivity()))
            if (showPermission) {
                add(PermissionStep(fragment.requireActivity(), onFinish))
                add(ActivityBoundStep(fragment.requireActivity()))
            }
            if (!hasShownAgreement) {
                add(PrivacyDialogNode(fragment.requireActivity(), onFinish))
                // The container after PermissionStep already precedes the privacy dialog, so a
                // trailing one is added only when PermissionStep was skipped.
                if (!showPermission) add(ActivityBoundStep(fragment.requireActivity()))
            }
        }
        StepRunner(steps) {
            onFinish.onAllFinished()
        }.run()
    }

    /**
     * 广告政策流程弹窗调度
     *
     * 按应用类型组合权限、用户协议、隐私协议、容器与开屏步骤。
     *
     * @param fragment    用于 requireActivity() 的 Fragment
     * @param onFinish    传给各步骤及 StepRunner 的回调
     */
    fun showAdPolicyDialogs(fragment: Fragment, onFinish: PermissionCallback) {
        val showPermission = PermissionStepConfig.shouldShow()
        val isMemberBenefitShown = AppConfig2.isMemberBenefitReceived()
        val hasShownAgreement = MMKVUtil.get("has_show_agreement", false)
        val acceptInterstitial = MMKVUtil.get("is_accept_interstitial", false)
        // needsAd requires ads to be enabled and one of nine type checks to be true.
        // isMemberFirstBasic is not among them, so for that type alone no ActivityBoundStep is
        // added while SplashAdStep still is.
        val needsAd = !ProjectConfig.config.isADFree() && (
            AdStateChecks.isMemberFirstClassic() || AdStateChecks.isMemberFirstPlus() ||
            AdStateChecks.isGatedMemberClassic() || AdStateChecks.isPrivacyFirst() ||
            AdStateChecks.isInterstitialClassic() || AdStateChecks.isInterstitialPlus() ||
            AdStateChecks.isInterstitialLite() || AdStateChecks.isGatedMemberInterstitial() ||
            AdStateChecks.isInterstitialPro()
        )

        val steps = buildList {
            if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))

            // A when runs only its first true branch, so a type matching two checks gets the
            // earlier branch's steps.
            when {
                AdStateChecks.isMemberFirstClassic() || AdStateChecks.isMemberFirstBasic() || AdStateChecks.isMemberFirstPlus() -> {
                    if (!isMemberBenefitShown) {
                        add(UserAgreementStep(fragment.requireActivity(), onFinish))
                        if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                    }
                }
                // Unlike the member-first branch, the agreement is also left out when
                // UserAgreementGate.shouldSkip() or isUserAgreementDisabled() returns true.
                AdStateChecks.isGatedMemberClassic() || AdStateChecks.isGatedMemberInterstitial() -> {
                    if (!isMemberBenefitShown && !UserAgreementGate.shouldSkip() && !AdStateChecks.isUserAgreementDisabled()) {
                        add(UserAgreementStep(fragment.requireActivity(), onFinish))
                        if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                    }
                }
                AdStateChecks.isPrivacyFirst() -> { }  // 此处不加步骤
                AdStateChecks.isInterstitialClassic() || AdStateChecks.isInterstitialPlus() || AdStateChecks.isInterstitialLite() || AdStateChecks.isInterstitialPro() -> {
                    if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                }
                else -> {
                    // This branch is reached only when none of the nine needsAd checks is true, so
                    // needsAd is false and PermissionStep gets no containers around it.
                    if (showPermission) {
                        add(PermissionStep(fragment.requireActivity(), onFinish))
                        if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                    }
                }
            }

            if (!hasShownAgreement) {
                add(PrivacyDialogNode(fragment.requireActivity(), onFinish))
                when {
                    // These types get a container after the privacy dialog whenever needsAd is
                    // true; any other type gets one only when is_accept_interstitial is stored as
                    // true.
                    AdStateChecks.isPrivacyFirst() || AdStateChecks.isInterstitialClassic() || AdStateChecks.isInterstitialPlus()
                        || AdStateChecks.isInterstitialLite() || AdStateChecks.isGatedMemberInterstitial() || AdStateChecks.isInterstitialPro() -> {
                        if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                    }
                    acceptInterstitial -> {
                        if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                    }
                }
            }

            // 开屏广告在所有分支结束后统一放置
            if (AdStateChecks.isMemberFirstClassic() || AdStateChecks.isMemberFirstBasic() || AdStateChecks.isMemberFirstPlus() ||
                AdStateChecks.isGatedMemberClassic() || AdStateChecks.isPrivacyFirst() || AdStateChecks.isInterstitialClassic() ||
                AdStateChecks.isInterstitialPlus() || AdStateChecks.isInterstitialLite() || AdStateChecks.isGatedMemberInterstitial() ||
                AdStateChecks.isInterstitialPro()
            ) {
                // The condition lists the same ten checks as the first when's named branches, so
                // SplashAdStep is added exactly when its else branch was not taken.
                add(SplashAdStep(fragment.requireActivity()))
            }
        }
        StepRunner(steps) {
            onFinish.onAllFinished()
        }.run()
    }

    /**
     * 会员权益流程弹窗调度
     *
     * @param fragment    用于 requireActivity() 的 Fragment
     * @param onFinish    传给各步骤及 StepRunner 的回调
     */
    fun showMemberBenefitDialogs(fragment: Fragment, onFinish: DialogCallback) {
        // The benefit flag comes straight from its MMKV key, and needsAd here depends only on the
        // ad-free setting, not on the app type.
        val isMemberBenefitReceived = MMKVUtil.get("is_receive_member_benefit", false)
        val hasShownAgreement = MMKVUtil.get("has_show_agreement", false)
        val acceptInterstitial = MMKVUtil.get("is_accept_interstitial", false)
        val needsAd = !ProjectConfig.config.isADFree()

        // Example: ads enabled, benefit not received, agreement not shown, interstitial accepted
        // gives ActivityBoundStep, UserAgreementStep, ActivityBoundStep, PrivacyDialogNode,
        // ActivityBoundStep, SplashAdStep.
        val steps = buildList {
            if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))

            when {
                AdStateChecks.isBenefitGatedClassic() || AdStateChecks.isBenefitGatedPlus() || AdStateChecks.isBenefitGatedLite() -> {
                    if (!isMemberBenefitReceived && !UserAgreementGate.shouldSkip() && !AdStateChecks.isUserAgreementDisabled()) {
                        add(UserAgreementStep(fragment.requireActivity(), onFinish))
                        if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                    }
                }
                else -> {
                    if (!isMemberBenefitReceived) {
                        add(UserAgreementStep(fragment.requireActivity(), onFinish))
                        if (needsAd) add(ActivityBoundStep(fragment.requireActivity()))
                    }
                }
            }

            // 和 showAdPolicyDialogs 一样，PrivacyDialogNode 排在 UserAgreementStep 之后
            if (!hasShownAgreement) {
                add(PrivacyDialogNode(fragment.requireActivity(), onFinish))
                if (acceptInterstitial && needsAd) {
                    add(ActivityBoundStep(fragment.requireActivity()))
                }
            }

            // Added even when the app is ad-free.
            add(SplashAdStep(fragment.requireActivity()))
        }
        StepRunner(steps) {
            onFinish.onAllFinished()
        }.run()
    }

    /**
     * 隐私流程弹窗调度
     *
     * 未同意隐私时展示隐私弹窗。
     *
     * @param fragment    用于 requireActivity() 的 Fragment
     * @param onFinish    传给各步骤及 StepRunner 的回调
     */
    fun showPrivacyDialogs(fragment: Fragment, onFinish: DialogCallback) {
        // Example: privacy not agreed gives two ActivityBoundSteps, PrivacyDialogNode, one more
        // ActivityBoundStep and SplashAdStep (five steps); agreed leaves three.
        val steps = buildList {
            add(ActivityBoundStep(fragment.requireActivity()))
            add(ActivityBoundStep(fragment.requireActivity()))
            // Consent is read from AdLocalCache here, not from the has_show_agreement key the
            // other flows check.
            if (!AdLocalCache.isPrivacyAgree()) {
                add(PrivacyDialogNode(fragment.requireActivity(), onFinish))
                add(ActivityBoundStep(fragment.requireActivity()))  // 隐私弹窗后再补
            }
            add(SplashAdStep(fragment.requireActivity()))
        }
        StepRunner(steps) {
            onFinish.onAllFinished()
        }.run()
    }

    /** The home page's sequence: as [showStartupDialogs]. */
    fun start(fragment: Fragment, onFinish: DialogCallback) = showStartupDialogs(fragment, onFinish)

    /** The compact home page's shorter sequence: the privacy consent only ([showPrivacyDialogs]). */
    fun startCompact(fragment: Fragment, onFinish: DialogCallback) = showPrivacyDialogs(fragment, onFinish)
}

/** Same as DialogSequencer.showStartupDialogs. */
fun showStartupDialogs(fragment: Fragment, callback: DialogCallback) = DialogSequencer.showStartupDialogs(fragment, callback)
