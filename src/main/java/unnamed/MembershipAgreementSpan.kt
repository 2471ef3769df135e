package unnamed

import android.app.Activity
import android.content.Intent
import com.obsadex.ringelves.ui.web.WebViewActivity

class MembershipAgreementSpan(
    private val showAutoRenew: Boolean,
    private val linkColor: Int,
    private val activity: Activity
) : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.appendSpan(
             if (isVariantA()) "开通前请阅读并同意\n" else if (isVariantE()) "开通前请阅读" else if (isVariantB() || isVariantD()) "请您阅读并同意" else if (isVariantF() || isVariantJ()) "我已阅读并同意" else if (isVariantC()) "开通前请同意" else if (isVariantI()) "我已阅读并同意\n" else "开通前请阅读并同意"
         ) {
             // Color order matters: a variant for which both isVariantB and isVariantD return true
             // gets the B/C color, because B is tested first.
             it.color(
                 when {
                     isVariantA() -> "#666666".parseHex()
                     isVariantB() || isVariantC() -> "#333333".parseHex()
                     isVariantD() -> "#FFA0A0A2".parseHex()
                     isVariantE() -> "#929398".parseHex()
                     isVariantF() -> "#FF58585A".parseHex()
                     isVariantG() -> "#FF333333".parseHex()
                     isVariantH() -> "#828282".parseHex()
                     isVariantI() -> "#222222".parseHex()
                     isVariantJ() -> "#FFFFFF".parseHex()
                     isVariantK() -> "#FFFFFF".parseHex()
                     else -> "#1A1A1A".parseHex()
                 }
             )
         }
         it.appendSpan(
             if (isVariantB() || isVariantD() || isVariantE() || isVariantF() ||
                 isVariantC() || isVariantH() || isVariantJ()|| isVariantK()
             ) "《会员服务协议》" else if(isVariantI()) "会员服务协议" else "《会员用户协议》"
         ) {
             it.color(linkColor)
             it.clickable {
                 // This link builds its own Intent with a "url" extra, while the auto-renew link
                 // uses WebViewActivity.start instead.
                 val intent = Intent(activity, WebViewActivity::class.java)
                 intent.putExtra("url", UrlConfig.membershipAgreement())
                 activity.startActivity(intent)
             }
             // I 显示下划线
             if (isVariantI()) {
                 it.decoration("underline")
             }
         }
         if (showAutoRenew) {
             // The connector is a single space for A, B and D, "与" for J and "和" for the rest;
             // with showAutoRenew false, nothing follows the first link.
             it.appendText(
                 if (!isVariantA() && !isVariantB() && !isVariantD()) {
                     if (isVariantJ()) "与" else "和"
                 } else " "
             )
             // B/D 使用不同文案：《会员及续费协议》
             val autoRenewTitle = when {
                 isVariantB() || isVariantD() -> "《会员及续费协议》"
                 isVariantI() -> "自动续费协议"
                 else -> "《自动续费协议》"
             }
             it.appendSpan(autoRenewTitle) {
                 it.color(linkColor)
                 it.clickable {
                     WebViewActivity.start(activity, UrlConfig.autoRenewAgreement())
                 }
                 // I 显示下划线
                 if (isVariantI()) {
                     it.decoration("underline")
                 }
             }
         }
     }
}
