/*
 * StepRunner links the steps by recursion. Each step gets a closure that starts the next one, so
 * the sequence moves only when a step calls next. The three dialog steps go straight on when the
 * activity is finishing; otherwise they hand the host a Chain or PermissionRequest built around
 * next. VipBenefit answers the member claim from UserStore, and DialogChainHost holds the current
 * fragment weakly.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

// The steps DialogSequencer strings together. Each step runs, then calls next() exactly once
// (through the Chain it hands to the host, where there is one); StepRunner runs them in order.

/** One step of the startup dialog sequence. */
interface DialogStep {
    fun run(next: () -> Unit)
}

/** Runs [steps] one after another, then [done]. */
class StepRunner(private val steps: List<DialogStep>, private val done: () -> Unit) {
    fun run() = runFrom(0)

    private fun runFrom(index: Int) {
        // An empty list calls done at once. A step that never calls next leaves done uncalled.
        if (index >= steps.size) {
            done()
        } else {
            // The closure captures index, so calling it starts exactly the following step, even
            // when the call comes later from a dialog button.
            steps[index].run { runFrom(index + 1) }
        }
    }
}

/**
 * A slot between dialogs where an interstitial ad may show while [activity] is alive. This build
 * shows no ads there, so it goes straight on.
 */
class ActivityBoundStep(private val activity: Activity) : DialogStep {
    override fun run(next: () -> Unit) = next()
}

/** The member-benefit offer: the host shows it through its member-benefit hook. */
class UserAgreementStep(private val activity: Activity, private val callback: DialogCallback) : DialogStep {
    override fun run(next: () -> Unit) {
        // return next() both continues the sequence and leaves run, so nothing is shown on a
        // finishing activity.
        if (activity.isFinishing) return next()
        // With VipBenefit::claim, claim advances only for VIP users. Others get 403, and the step
        // waits for another exit such as onDenied or decline.
        callback.showMemberBenefits(Chain(next, VipBenefit::claim))
    }
}

/** The privacy-agreement consent: the host shows it through its agreement hook. */
class PrivacyDialogNode(private val activity: Activity, private val callback: DialogCallback) : DialogStep {
    override fun run(next: () -> Unit) {
        if (activity.isFinishing) return next()
        // These notices go out in this order, all before the agreement hook is called.
        callback.initAgreement()
        callback.initPrivacy()
        callback.initPrivacyPolicy()
        callback.onDialogShown()
        callback.onDialogShow()
        // This Chain has the default benefitClaim, so a claim here answers 403 and does not
        // advance. The flag is always true from this step.
        callback.showAgreementDialog(Chain(next), true)
    }
}

/** The startup permission request: the host asks through its permission hook. */
class PermissionStep(private val activity: Activity, private val callback: PermissionCallback) : DialogStep {
    override fun run(next: () -> Unit) {
        if (activity.isFinishing) return next()
        callback.onStartupPermissionRequest()
        callback.requestPermission(PermissionRequest(next))
    }
}

/** The splash-ad slot at the end of the sequence; no ad shows here in this build. */
class SplashAdStep(private val activity: Activity) : DialogStep {
    override fun run(next: () -> Unit) = next()
}

/** Whether the startup sequence asks for the storage permission: only while it is not granted. */
object PermissionStepConfig {
    /**
     * Evaluated when called, so a permission granted before the sequence is built leaves the step
     * out.
     */
    @JvmStatic
    fun shouldShow(): Boolean = !PermissionHelper.isGranted()
}

/** Whether the member-benefit offer is left out: members have it already. */
object UserAgreementGate {
    @JvmStatic
    fun shouldSkip(): Boolean = UserStore.isVip()
}

/** The member benefit is for members: the claim answers 200 for a VIP user, 403 otherwise. */
object VipBenefit {
    /**
     * Answers synchronously, so Chain.claim advances within the same call.
     */
    fun claim(callback: (Int) -> Unit) = callback(if (UserStore.isVip()) Chain.CLAIM_OK else Chain.CLAIM_UNAVAILABLE)
}

/** The fragment whose dialog sequence runs now. */
object DialogChainHost {
    /**
     * Held weakly, so a destroyed fragment can still be collected; current then returns null.
     */
    private var host: WeakReference<Fragment>? = null

    @JvmStatic
    fun register(fragment: Fragment) {
        // A new register replaces the previous one, so only one host is tracked.
        host = WeakReference(fragment)
    }

    @JvmStatic
    fun current(): Fragment? = host?.get()
}
