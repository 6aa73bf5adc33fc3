/*
 * Runs the register screen's resend-code countdown, ticking once per second. The first tick marks
 * the fragment as counting, disables the auth-code button and shows the getPhoneNumber() view.
 * Later ticks only rewrite that view's text. onFinish clears the flag, re-enables the button and
 * shows the resend prompt.
 */
package dorvovia.app1111.view.Login.Register

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import core_lib.R

public class RegisterFragmentSetDownCountTextCountDownTimer1(
    millisInFuture: Long,
    private val fragment: RegisterFragment
) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        fragment.isTime = false
        fragment.setAuthCodeClick(true)
        fragment.getPhoneNumber()?.text =
            fragment.getTranslatedText(R.string.regis_youCanNowResendVerificationCode)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        if (!fragment.isTime) {
            fragment.isTime = true
            fragment.setAuthCodeClick(false)
            fragment.getPhoneNumber()?.visibility = View.VISIBLE
        }
        // Remaining seconds round down, so 4500 ms shows 4, and the number is wrapped in a colored
        // font tag.
        fragment.getPhoneNumber()?.text = Html.fromHtml(
            fragment.getTranslatedText(R.string.regis_pleaseWaitAmount) + "\t<font color=\"#58C1C0\">" +
                    millisUntilFinished / 1000 + "</font>\t" + fragment.getTranslatedText(
                R.string.regis_secondsToResendVerificationCode
            ),
            Html.FROM_HTML_MODE_COMPACT
        )
    }
}
