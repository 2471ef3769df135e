/*
 * Styles the privacy-policy link by picking a colour from a chain of AdStateChecks predicates,
 * applying it, and making the span start WebViewActivity with the privacy-policy URL. The chain is
 * tested top to bottom and the first true predicate wins. If two were ever true together, the
 * earlier one decides. When none match, the colour comes from colorRes on the default link
 * resource. The colour is fixed at invoke time, but the URL is read on each click.
 */
package unnamed

import androidx.core.graphics.toColorInt
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

internal class StrictModePrivacyPolicyStyle(
    private val activity: FragmentActivity
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyLinkStyle(span)
    }

    private fun applyLinkStyle(span: SpanBuilder) {
        // For example, if isBlueTheme is false and isMintTheme is true, evaluation stops at the
        // second branch and no later predicate is called. The link becomes #28C59B.
        val privacyColor = if (AdStateChecks.isBlueTheme()) {
            Color.parseColor("#0E4CEC")
        } else if (AdStateChecks.isMintTheme()) {
            Color.parseColor("#28C59B")
        } else if (AdStateChecks.isGreenTheme()) {
            Color.parseColor("#00BE6F")
        } else if (AdStateChecks.isLightGreenTheme()) {
            // LightGreen and Sage both yield #70DA97.
            Color.parseColor("#70DA97")
        } else if (AdStateChecks.isAzureTheme()) {
            Color.parseColor("#0061FF")
        } else if (AdStateChecks.isSageTheme()) {
            Color.parseColor("#70DA97")
        } else if (AdStateChecks.isSkyBlueTheme()) {
            Color.parseColor("#2979FF")
        } else if (AdStateChecks.isEmeraldTheme()) {
            // Here Emerald is tested before Red, and Cyan before Gold.
            Color.parseColor("#00CC73")
        } else if (AdStateChecks.isRedTheme()) {
            Color.parseColor("#FF4C4C")
        } else if (AdStateChecks.isIndigoTheme()) {
            Color.parseColor("#5B6AF9")
        } else if (AdStateChecks.isPurpleTheme()) {
            "#FF8062FF".toColorInt()
        } else if (AdStateChecks.isCyanTheme()) {
            "#FF34FFEF".toColorInt()
        } else if (AdStateChecks.isGoldTheme()) {
            "#D09B46".toColorInt()
        } else if (AdStateChecks.isOrangeTheme()) {
            "#FFFF591F".toColorInt()
        } else if (AdStateChecks.isCrimsonTheme()) {
            // Color.parseColor and toColorInt accept the same strings. Eight-digit values are read
            // as ARGB, so #FFF83937 is opaque.
            Color.parseColor("#FFF83937")
        } else if (AdStateChecks.isVioletTheme()) {
            "#6C2EFF".toColorInt()
        } else if (AdStateChecks.isPinkTheme()) {
            "#F62C6E".toColorInt()
        } else {
            colorRes(R.color.default_link_color)
        }

        span.color(privacyColor)
        // The handler captures the activity, so a tap starts the web screen from that activity.
        span.clickable {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", UrlConfig.privacyPolicyUrl())
            activity.startActivity(intent)
        }
    }
}
