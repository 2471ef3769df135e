/*
 * Every hook has a default body, so a host implements only the name it uses. A call to
 * showAgreementDialog falls through six other names before onPrivacy proceeds. Only the hooks that
 * take a Chain move the sequence; the notice hooks return at once and never hold it up.
 */
package unnamed

/**
 * What a host (a home fragment or MainActivity) of the startup dialog sequence may do at each
 * step. Hosts name the same hook differently, so each hook with a [Chain] passes on to the next
 * name by default, and the last name moves the sequence on; a host overrides the one name it
 * uses and moves the chain itself. The hooks without a chain are notices and do nothing by
 * default.
 */
interface DialogCallback {
    // ----- the agreement (privacy) step -----

    fun showAgreementDialog(chain: Chain, flag: Boolean) = showAgreement(chain, flag)

    fun showAgreement(chain: Chain, flag: Boolean) = requestAgreement(chain, flag)

    fun requestAgreement(chain: Chain, flag: Boolean) = checkPrivacyAgreement(chain, flag)

    fun checkPrivacyAgreement(chain: Chain, flag: Boolean) = onAgreementCheck(chain, flag)

    fun onAgreementCheck(chain: Chain, flag: Boolean) = onAgreementRequired(chain, flag)

    fun onAgreementRequired(chain: Chain, flag: Boolean) = onPrivacy(chain, flag)

    /**
     * The end of the agreement fall-through. It proceeds without showing anything, so a host that
     * overrides none of these names passes the agreement step straight away.
     */
    fun onPrivacy(chain: Chain, flag: Boolean) = chain.proceed()

    // ----- the member-benefit step -----

    fun showMemberBenefits(chain: Chain) = showMemberBenefitsDialog(chain)

    fun showMemberBenefitsDialog(chain: Chain) = requestMemberBenefits(chain)

    fun requestMemberBenefits(chain: Chain) = requestMemberBenefit(chain)

    fun requestMemberBenefit(chain: Chain) = onMemberBenefit(chain)

    fun onMemberBenefit(chain: Chain) = showMemberBenefit(chain)

    /**
     * Proceeds without calling claim, so the default never checks the member status.
     */
    fun showMemberBenefit(chain: Chain) = chain.proceed()

    // ----- the permission step -----

    fun requestPermission(chain: Chain) = onPermissionCheck(chain)

    /**
     * Overriding an earlier name, such as requestPermission, stops the fall-through there, and
     * this default is then never reached.
     */
    fun onPermissionCheck(chain: Chain) = chain.proceed()

    /** A step was turned down for good. */
    fun onChainRejected(chain: Chain) = chain.onDenied()

    // ----- notices -----

    /** The agreement step is about to show its dialog. */
    fun initAgreement() {}

    fun initPrivacy() {}

    fun initPrivacyPolicy() {}

    fun onDialogShown() {}

    fun onDialogShow() {}

    /** The permission step is about to ask. */
    fun onStartupPermissionRequest() {}

    /** The splash-ad step ran. */
    fun onAdReady() {}

    fun onDialogDismiss() {}

    fun onDialogsFinished() {}

    fun onStartupDone() {}

    fun initTeenageMode() {}

    fun checkTeenagerMode() {}

    fun checkTeenageMode() {}

    /** The whole sequence is done: tells every finishing notice, then the teenage-mode checks. */
    fun onAllFinished() {
        // A fixed order: the dismissal and finishing notices come first and the teenage-mode
        // checks last. A host overriding several of them can rely on this order.
        onDialogDismiss()
        onDialogsFinished()
        onStartupDone()
        initTeenageMode()
        checkTeenagerMode()
        checkTeenageMode()
    }
}

/** A host of the sequence that also takes the permission step. */
interface PermissionCallback : DialogCallback {
    /** The permission was refused; by default the sequence goes on. */
    fun onPermissionDenied(request: PermissionRequest) = request.onDenied()
}
