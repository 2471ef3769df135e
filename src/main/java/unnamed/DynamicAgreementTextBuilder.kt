/*
 * Appends the agreement consent line, with its wording and link colours chosen from DeviceUtils
 * flags. It writes a lead-in phrase, a clickable agreement title, a connector word and a clickable
 * privacy title, and each choice comes from its own when block. Both titles open WebViewActivity
 * with their URL in the "url" extra. A when takes its first true branch, so a device that matches
 * several flags gets the earliest branch listed.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

class DynamicAgreementTextBuilder(private val activity: FragmentActivity) {

    //动态协议部分
    fun buildDynamicAgreementText(span: SpanScope) {
        // isReadFirst() also sends the connector below to "及". A read-first device therefore shows
        // "阅读并同意 … 及 …".
        val readFirstText = if (DeviceUtils.isReadFirst()) "阅读并同意" else "查看完整版"
        span.appendText(readFirstText)

        // Five flags select "《用户协议》", and every other device shows "《服务协议》".
        val agreementText = when {
            DeviceUtils.isTypeL() || DeviceUtils.isTypeJ() || DeviceUtils.isPink() || DeviceUtils.isViolet() || DeviceUtils.isTypeE() -> "《用户协议》"
            else -> "《服务协议》"
        }

        span.appendStyled(agreementText) {
            // Branches are tested top to bottom, so a device flagged both isDeepBlue and isSkyBlue
            // gets #0E4CEC. A device that matches no flag falls back to the R.color.d resource.
            val colorInt = when {
                DeviceUtils.isDeepBlue() -> Color.parseColor("#0E4CEC")
                DeviceUtils.isTealGreen() -> Color.parseColor("#28C59B")
                DeviceUtils.isGreen() -> Color.parseColor("#00BE6F")
                DeviceUtils.isMint() -> Color.parseColor("#70DA97")
                DeviceUtils.isBrightBlue() -> Color.parseColor("#0061FF")
                DeviceUtils.isSoftMint() -> Color.parseColor("#70DA97")
                DeviceUtils.isMagenta() -> Color.parseColor("#FA27FD")
                DeviceUtils.isSkyBlue() -> Color.parseColor("#2979FF")
                DeviceUtils.isIndigo() -> Color.parseColor("#5B6AF9")
                DeviceUtils.isRed() -> Color.parseColor("#FF4C4C")
                DeviceUtils.isLilac() -> parseHexColor("#FF8062FF")
                DeviceUtils.isCyan() -> parseHexColor("#FF34FFEF")
                DeviceUtils.isGold() -> parseHexColor("#D09B46")
                DeviceUtils.isOrange() -> parseHexColor("#FFFF591F")
                // Color.parseColor reads eight-digit strings as #AARRGGBB, so this value has full
                // alpha.
                DeviceUtils.isCrimson() -> Color.parseColor("#FFF83937")
                DeviceUtils.isViolet() -> parseHexColor("#6C2EFF")
                DeviceUtils.isPink() -> parseHexColor("#F62C6E")
                else -> colorRes(R.color.d)
            }
            color(colorInt)
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", AgreementUrls.userAgreementUrl())
                }
                activity.startActivity(intent)
            }
        }

        // Nine flags pick "及". A pink device that none of them matches gets an empty connector, so
        // the two titles sit side by side. Every other device gets "和".
        val privacyText = when {
            DeviceUtils.isSkyBlue() || DeviceUtils.isTypeM() || DeviceUtils.isDeepBlue() || DeviceUtils.isTypeY() || DeviceUtils.isCyan() || DeviceUtils.isGold() || DeviceUtils.isOrange() || DeviceUtils.isCrimson() || DeviceUtils.isReadFirst() -> "及"
            DeviceUtils.isPink() -> ""
            else -> "和"
        }

        span.appendText(privacyText)

        // This list lacks isTypeJ and isPink, which the agreement title checks. On those devices
        // "《用户协议》" is therefore paired with "《隐私协议》".
        val agreementText2 = when {
            DeviceUtils.isTypeL() || DeviceUtils.isViolet() || DeviceUtils.isTypeE() -> "《隐私政策》"
            else -> "《隐私协议》"
        }

        // This colour table matches the one above except that isRed and isIndigo swap places. The
        // swap changes the result only for a device flagged as both.
        span.appendStyled(agreementText2) {
            val colorInt = when {
                DeviceUtils.isDeepBlue() -> Color.parseColor("#0E4CEC")
                DeviceUtils.isTealGreen() -> Color.parseColor("#28C59B")
                DeviceUtils.isGreen() -> Color.parseColor("#00BE6F")
                DeviceUtils.isMint() -> Color.parseColor("#70DA97")
                DeviceUtils.isBrightBlue() -> Color.parseColor("#0061FF")
                DeviceUtils.isSoftMint() -> Color.parseColor("#70DA97")
                DeviceUtils.isMagenta() -> Color.parseColor("#FA27FD")
                DeviceUtils.isSkyBlue() -> Color.parseColor("#2979FF")
                DeviceUtils.isRed() -> Color.parseColor("#FF4C4C")
                DeviceUtils.isIndigo() -> Color.parseColor("#5B6AF9")
                DeviceUtils.isLilac() -> parseHexColor("#FF8062FF")
                DeviceUtils.isCyan() -> parseHexColor("#FF34FFEF")
                DeviceUtils.isGold() -> parseHexColor("#D09B46")
                DeviceUtils.isOrange() -> parseHexColor("#FFFF591F")
                DeviceUtils.isCrimson() -> Color.parseColor("#FFF83937")
                DeviceUtils.isViolet() -> parseHexColor("#6C2EFF")
                DeviceUtils.isPink() -> parseHexColor("#F62C6E")
                else -> colorRes(R.color.d)
            }
            color(colorInt)
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", AgreementUrls.privacyUrl())
                }
                activity.startActivity(intent)
            }
        }
    }
}
