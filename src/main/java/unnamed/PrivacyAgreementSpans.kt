/*
 * Hands four pieces of text in turn to appendStyledSpan or appendSpan: a prefix, a user-agreement
 * link, a joining word and a privacy link. Each piece is chosen by an if/else or when chain over
 * AdStateChecks variant flags, checked in a fixed order, so the first true check wins. The prefix
 * and joiner use per-variant colour stylers, six of which are the private objects at the end of
 * the class. Both links are styled by ThemedLinkStyle and ThemedLinkStyle2, built from the
 * activity.
 */
package unnamed

import android.app.Activity
import android.graphics.Color

internal class PrivacyAgreementSpans(
    private val activity: Activity
) : Function1<SpanScope, Unit> {
    override fun invoke(span: SpanScope) = buildAgreementText(span)

    // Prefix, joining word and link texts depend on the app variant.
    private fun buildAgreementText(span: SpanScope) {
        // Order matters: if isSlateVariant and isBlackVariant were both true, the slate prefix
        // with SlateTextStyle would be used, not the black one.
        if (AdStateChecks.isCharcoalVariant()) {
            appendStyledSpan(span, "我已阅读并同意", CharcoalTextStyle)
        } else if (AdStateChecks.isTranslucentVariant()) {
            appendStyledSpan(span, "请阅读并同意以下条款\n", TranslucentWhiteTextStyle)
        } else if (AdStateChecks.isSlateVariant() || AdStateChecks.isSlateLoginVariant()) {
            appendStyledSpan(span, "登录前请您先阅读并同意", SlateTextStyle)
        } else if (AdStateChecks.isBlackVariant()) {
            appendStyledSpan(span, "登录前请您先阅读并同意", SpanColorBlack)
        } else if (AdStateChecks.isInkVariant() || AdStateChecks.isNearBlackVariant() || AdStateChecks.isDarkGreyVariant() || AdStateChecks.isInkNearBlackVariant() || AdStateChecks.isDarkGreyAgreementVariant()) {
            appendStyledSpan(span, "我已阅读并同意", SpanColorInk)
        } else if (AdStateChecks.isInkLineBreakVariant()) {
            appendStyledSpan(span, "我已阅读并同意\n", SpanColorInkAlt)
        } else if (AdStateChecks.isSilverVariant()) {
            appendStyledSpan(span, "我已阅读并同意\n", SpanColorSilverGray)
        } else if (AdStateChecks.isSlateGrayVariant()) {
            appendStyledSpan(span, "我已阅读并同意\n", SpanColorSlateGray)
        } else if (AdStateChecks.isMidGrayVariant()) {
            appendStyledSpan(span, "我已阅读并同意", SpanColorMidGray)
        } else if (AdStateChecks.isServiceTermsVariant() || AdStateChecks.isPlainVariant() || AdStateChecks.isPlainLineBreakVariant()) {
            // These three get an unstyled prefix ending in a newline, which puts the links on the
            // next line.
            appendSpan(span, "我已阅读并同意\n")
        } else if (AdStateChecks.isWhiteVariant()) {
            appendStyledSpan(span, "我已阅读并同意", WhiteTextStyle)
        } else if (AdStateChecks.isPleaseReadVariant()) {
            appendSpan(span, "请您阅读并同意\n")
        } else if (AdStateChecks.isNoPrefixVariant()) {
            appendSpan(span, "")
        } else {
            // Fallback when no variant check matches, styled by BlackColorStyle.
            appendStyledSpan(span, "登录前请您先阅读并同意\n", BlackColorStyle)
        }

        // The link text drops the 《》 brackets only for the service-terms variant; a new
        // ThemedLinkStyle is built on each call.
        appendStyledSpan(span, if (AdStateChecks.isServiceTermsVariant()) {
            "用户服务协议"
        } else {
            "《用户协议》"
        }, ThemedLinkStyle(activity))

        // The grouping differs from the prefix chain: a dark-grey variant took the ink prefix
        // above but gets 和 with DarkGreyTextStyle here. With no else branch, the no-prefix variant
        // and the fallback case get no joiner, so the two links are appended back to back.
        if (AdStateChecks.isSlateVariant() || AdStateChecks.isSlateLoginVariant() || AdStateChecks.isDarkGreyVariant() || AdStateChecks.isDarkGreyAgreementVariant() || AdStateChecks.isCharcoalVariant()) {
            appendStyledSpan(span, "和", DarkGreyTextStyle)
        } else if (AdStateChecks.isInkVariant() || AdStateChecks.isNearBlackVariant() || AdStateChecks.isInkNearBlackVariant()) {
            appendStyledSpan(span, "与", NearBlackTextStyle)
        } else if (AdStateChecks.isInkLineBreakVariant() || AdStateChecks.isTranslucentVariant()) {
            // These two get a single space rather than a joining word.
            appendStyledSpan(span, " ", EmptyTextStyle)
        } else if (AdStateChecks.isBlackVariant()) {
            appendStyledSpan(span, "和", FullBlackTextStyle)
        } else if (AdStateChecks.isSilverVariant()) {
            appendStyledSpan(span, "和", LightGreyTextStyle)
        } else if (AdStateChecks.isSlateGrayVariant()) {
            appendStyledSpan(span, "与", MediumGreyTextStyle)
        } else if (AdStateChecks.isMidGrayVariant()) {
            appendStyledSpan(span, "和", SilverGreyTextStyle)
        } else if (AdStateChecks.isServiceTermsVariant() || AdStateChecks.isPlainVariant() || AdStateChecks.isPlainLineBreakVariant() || AdStateChecks.isPleaseReadVariant()) {
            appendSpan(span, "和")
        } else if (AdStateChecks.isWhiteVariant()) {
            appendStyledSpan(span, "与", PlainWhiteTextStyle)
        }

        // Five variants get 《隐私协议》, the service-terms variant gets 隐私政策 without brackets, and
        // every other case gets 《隐私政策》.
        appendStyledSpan(span, when {
            AdStateChecks.isInkLineBreakVariant() || AdStateChecks.isTranslucentVariant() || AdStateChecks.isSlateGrayVariant() || AdStateChecks.isDarkGreyAgreementVariant() || AdStateChecks.isCharcoalVariant() -> "《隐私协议》"
            AdStateChecks.isServiceTermsVariant() -> "隐私政策"
            else -> "《隐私政策》"
        }, ThemedLinkStyle2(activity))
    }

    /**
     * Private prefix stylers; each only sets a text colour, and none is used for the joiner or the
     * links.
     */
    private object SpanColorInk : Function1<SpanScope, Unit> {
        override fun invoke(span: SpanScope) = applySpanStyle(span)
        private fun applySpanStyle(span: SpanScope) = span.setTextColor(parseHexColor("#1A1A1A"))
    }

    private object SpanColorInkAlt : Function1<SpanScope, Unit> {
        override fun invoke(span: SpanScope) = applySpanStyle(span)
        private fun applySpanStyle(span: SpanScope) = span.setTextColor(parseHexColor("#1A1A1A"))
    }

    /**
     * This one and the two ARGB stylers below call Color.parseColor directly instead of
     * parseHexColor.
     */
    private object SpanColorBlack : Function1<SpanScope, Unit> {
        override fun invoke(span: SpanScope) = applySpanStyle(span)
        private fun applySpanStyle(span: SpanScope) = span.setTextColor(
            Color.parseColor(
                "#000000"
            )
        )
    }

    /**
     * Color.parseColor reads eight hex digits as alpha then RGB; FF is full opacity.
     */
    private object SpanColorSilverGray : Function1<SpanScope, Unit> {
        override fun invoke(span: SpanScope) = applySpanStyle(span)
        private fun applySpanStyle(span: SpanScope) = span.setTextColor(
            Color.parseColor(
                "#FFA0A0A2"
            )
        )
    }

    private object SpanColorSlateGray : Function1<SpanScope, Unit> {
        override fun invoke(span: SpanScope) = applySpanStyle(span)
        private fun applySpanStyle(span: SpanScope) = span.setTextColor(
            Color.parseColor(
                "#FF58585A"
            )
        )
    }

    private object SpanColorMidGray : Function1<SpanScope, Unit> {
        override fun invoke(span: SpanScope) = applySpanStyle(span)
        private fun applySpanStyle(span: SpanScope) = span.setTextColor(
            parseHexColor("#828282")
        )
    }
}
