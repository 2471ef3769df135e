/*
 * Every way a host can end a step reduces to proceed, claim or decline, and all three end in
 * advance. The finished flag is the only state, so only the first exit fires next; a repeat from a
 * double tap or a late claim answer does nothing. With the default benefitClaim the answer is 403,
 * so claim never moves a Chain built without one, while onVip and decline still move it.
 * DialogSteps builds one Chain per step around the next function from StepRunner.
 */
package unnamed

/**
 * A link of the startup dialog sequence (DialogSequencer): the step hands it to the host's
 * callback, and the host moves the sequence on with [proceed] or [onDenied] once its dialog is
 * done. The member-benefit calls ([claim] and its other names) ask [benefitClaim] for a status
 * code, pass it to the callback, and move on when it is 200; [onVip] (whose host closes the offer
 * whatever the answer) moves on in any case. A link moves on once only.
 */
open class Chain @JvmOverloads constructor(
    private val next: () -> Unit,
    private val benefitClaim: ((Int) -> Unit) -> Unit = { it(CLAIM_UNAVAILABLE) }
) {
    // Never reset, so a Chain serves one step only and cannot be reused for another.
    private var finished = false

    /** Runs [block], then goes on to the next step. */
    @JvmOverloads
    fun proceed(block: () -> Unit = {}) {
        // The block runs before advance, so the host's own work is done before the next step
        // starts.
        block()
        advance()
    }

    /** The user declined; the sequence goes on without this step's result. */
    fun onDenied() = advance()

    /** The user accepted: same as [proceed]. */
    fun accept(block: () -> Unit) = proceed(block)

    /** Same as [proceed]; used where the prompt shows the dialog itself. */
    fun show(block: () -> Unit) = proceed(block)

    fun confirm(block: () -> Unit) = proceed(block)

    /** Claims the member benefit; [callback] gets the status code (200 when granted). */
    fun claim(callback: (Int) -> Unit, force: Boolean) {
        // The callback sees the code before any advance, so a host can react to a 403 and leave
        // the chain open for onDenied or decline.
        benefitClaim { code ->
            callback(code)
            // Only 200 moves on. With VipBenefit::claim a non-VIP user gets 403 and the step waits
            // for another exit.
            if (code == CLAIM_OK) advance()
        }
    }

    fun claim(callback: (Int) -> Unit) = claim(callback, false)

    fun accept(callback: (Int) -> Unit, force: Boolean) = claim(callback, force)

    fun claimBenefit(callback: (Int) -> Unit, force: Boolean) = claim(callback, force)

    /** The offer is closed once the claim has answered, so the sequence goes on whatever the answer. */
    fun onVip(callback: (Int) -> Unit, force: Boolean) = benefitClaim { code ->
        callback(code)
        // The code is not checked here, but advance still blocks a second next.
        advance()
    }

    /** The offer's second choice (打赏支持), as [donate]. */
    fun onExchange(callback: (Int) -> Unit, force: Boolean) = decline(callback, force)

    fun requireVip(callback: (Int) -> Unit) = claim(callback, false)

    fun receive(callback: (Int) -> Unit, force: Boolean = false) = claim(callback, force)

    fun receiveBenefit(callback: (Int) -> Unit, force: Boolean = false) = claim(callback, force)

    fun a(callback: (Int) -> Unit, force: Boolean = false) = claim(callback, force)

    /**
     * The offer's second choice (support, donate or skip instead of claiming): nothing to ask,
     * [callback] gets 200 and the sequence moves on.
     */
    fun decline(callback: (Int) -> Unit, force: Boolean = false) {
        // The callback gets 200 although nothing was claimed, so a callback shared with claim
        // cannot tell the two apart.
        callback(CLAIM_OK)
        advance()
    }

    fun declineBenefit(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun donate(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun support(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun requestSupport(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun requestWithCallback(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun skip(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun clear(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun reject(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    fun b(callback: (Int) -> Unit, force: Boolean = false) = decline(callback, force)

    // Every exit of a Chain ends here.
    private fun advance() {
        if (finished) return
        // The flag is set before next runs. next can re-enter this Chain synchronously through
        // StepRunner, and it still cannot fire twice.
        finished = true
        next()
    }

    companion object {
        /**
         * claim moves on only for this code. decline also hands it to its callback.
         */
        const val CLAIM_OK = 200

        /** The answer when nothing can grant the benefit. */
        const val CLAIM_UNAVAILABLE = 403
    }
}

// The names the hosts use for the link they get.
typealias AgreementChain = Chain
/**
 * The aliases all name the same class, so a Chain received under one name can be passed on under
 * any other without conversion.
 */
typealias BenefitChain = Chain
typealias BenefitPermissionChain = Chain
typealias MemberBenefitChain = Chain
typealias MemberBenefitRequest = Chain
typealias PermissionChain = Chain
typealias PrivacyChain = Chain
typealias RejectChain = Chain
typealias RequestChain = Chain
typealias DialogChain = Chain
typealias VipGate = Chain
typealias AgreementPrompt = Chain
