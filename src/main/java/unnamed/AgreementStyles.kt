/*
 * Span styles for the agreement notice, each an object or class usable as a (SpanScope) -> Unit
 * block. The grey styles all delegate to GreyTextSpan.applyGreyStyle, so the body's look changes
 * in one place. The link styles hold the FragmentActivity that their click actions need.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

// Styles of the agreement-update notice (AgreementIntroSpans, PrivacyIntroText): dark body text
// and pink links like UserAgreementSpan.applyLinkStyle, each link opening its page.

/** Body text of the notice. */
object IntroTextStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) = GreyTextSpan.applyGreyStyle(span)
}

/** The "和" between the two links. */
object ConnectorStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) = GreyTextSpan.applyGreyStyle(span)
}

object AgreementIntroStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) = GreyTextSpan.applyGreyStyle(span)
}

object AgreementConjunctionStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) = GreyTextSpan.applyGreyStyle(span)
}

object AgreementTailStyle : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) = GreyTextSpan.applyGreyStyle(span)
}

/** Pink privacy-policy link. */
class PrivacyPolicyLink(private val activity: FragmentActivity) {
    fun applyPrivacyPolicyStyle(span: SpanScope) {
        span.setTextColor(parseHexColor("#F3598F"))
        // Colour first, then the click that opens the privacy page through PrivacyPolicyOpenAction
        // with this activity.
        span.setOnClick(PrivacyPolicyOpenAction(activity))
    }
}

class AgreementPrivacyLinkStyle(private val activity: FragmentActivity) : (SpanScope) -> Unit {
    /**
     * A new PrivacyPolicyLink is built for each styled span; it holds only the activity.
     */
    override fun invoke(span: SpanScope) = PrivacyPolicyLink(activity).applyPrivacyPolicyStyle(span)
}

/** Pink user-agreement link. */
class AgreementUserLinkStyle(private val activity: FragmentActivity) : (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) = UserAgreementSpan(activity).applyLinkStyle(span)
}
