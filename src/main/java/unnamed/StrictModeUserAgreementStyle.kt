/*
 * Styles the user-agreement link the same way, picking a colour from a chain of AdStateChecks
 * predicates with a colorRes fallback. It then makes the span start WebViewActivity with the
 * user-agreement URL. The first true predicate decides the colour. Red is tested before Emerald
 * and Gold before Cyan, the reverse of the privacy-policy style. So if both predicates of such a
 * pair were true, the two links would get different colours.
 */
package unnamed

import androidx.core.graphics.toColorInt
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

internal class StrictModeUserAgreementStyle(
    private val activity: FragmentActivity
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyLinkStyle(span)
    }

    private fun applyLinkStyle(span: SpanBuilder) {
        // For example, if only isRedTheme and isEmeraldTheme were true, this link gets #FF4C4C,
        // while the privacy link gets #00CC73.
        val userColor = if (AdStateChecks.isBlueTheme()) {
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
        } else if (AdStateChecks.isRedTheme()) {
            Color.parseColor("#FF4C4C")
        } else if (AdStateChecks.isEmeraldTheme()) {
            Color.parseColor("#00CC73")
        } else if (AdStateChecks.isIndigoTheme()) {
            Color.parseColor("#5B6AF9")
        } else if (AdStateChecks.isPurpleTheme()) {
            "#FF8062FF".toColorInt()
        } else if (AdStateChecks.isGoldTheme()) {
            "#D09B46".toColorInt()
        } else if (AdStateChecks.isCyanTheme()) {
            "#FF34FFEF".toColorInt()
        } else if (AdStateChecks.isOrangeTheme()) {
            // Color.parseColor here matches toColorInt on the same string elsewhere, giving an
            // opaque ARGB value.
            Color.parseColor("#FFFF591F")
        } else if (AdStateChecks.isCrimsonTheme()) {
            Color.parseColor("#FFF83937")
        } else if (AdStateChecks.isVioletTheme()) {
            "#6C2EFF".toColorInt()
        } else if (AdStateChecks.isPinkTheme()) {
            "#F62C6E".toColorInt()
        } else {
            colorRes(R.color.default_link_color)
        }

        span.color(userColor)
        // The URL is looked up at click time, inside the handler.
        span.clickable {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", UrlConfig.userAgreementUrl())
            activity.startActivity(intent)
        }
    }
}
