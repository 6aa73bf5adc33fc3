/*
 * Builds styled text for job detail screens by pairing a colored text with a tinted, centered icon
 * span. One builder places a walking icon before a station name. The other places a tappable
 * warning icon after a salary and forwards taps to the supplied listener. Icons are sized in dp,
 * and a drawable that fails to load leaves the text without its icon.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils

object JobDetailHelper {


    /**
     * Mrt Span
     */
    fun getMrtText(context: Context, mrt: String, @ColorInt color: Int): SpannableString {
        // The leading space is a placeholder for the icon: for "abc" the string is " abc", colored
        // over 0..4, with the icon over 0..1.
        val spannable = SpannableString(" $mrt")
        spannable.setSpan(ForegroundColorSpan(color),
            0,
            spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // SRC_IN keeps the icon's shape but fills it with the text color; if the drawable is
        // missing, the space stays as plain colored text.
        ContextCompat.getDrawable(context, R.drawable.fa6_solid_person_walking)?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_IN
            )
            setBounds(0, 0, Utils.dpToPx(16), Utils.dpToPx(16))

        }?.let {
            val centerImageSpan = CenterImageSpan(it)
            spannable.setSpan(centerImageSpan,
                0,
                1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    /**
     * No Basic Salary Self Employed Salary Span
     */
    fun getNoBasicSalarySelfEmployedSalaryText(
        context: Context,
        salary: String,
        salaryTextColor: Int,
        iconTintColor: Int,
        hintIconClickListener: View.OnClickListener
    ): SpannableStringBuilder {
        // For salary "3000" the builder is "3000 " (length 5): color over 0..4, icon and click
        // over 4..5, and the final length is 6.
        val spannable = SpannableStringBuilder("$salary ")
        ContextCompat.getDrawable(context, R.drawable.icon_11_warning)?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                iconTintColor,
                BlendModeCompat.SRC_ATOP
            )
            setBounds(0, 0, Utils.dpToPx(15), Utils.dpToPx(15))
        }?.let {
            // The salary color is set only when the icon loads, so a missing drawable leaves the
            // salary uncolored.
            spannable.setSpan(
                ForegroundColorSpan(salaryTextColor),
                0,
                salary.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val centerImageSpan = CenterImageSpan(it)
            centerImageSpan.setMarginLeft(Utils.dpToPx(4))
            spannable.setSpan(
                centerImageSpan,
                spannable.length - 1,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The click range is set whether or not the icon loaded, and the hosting TextView needs a
        // movement method such as LinkMovementMethod for it to fire.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                hintIconClickListener.onClick(textView)
            }
        }, spannable.length - 1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // It is appended after the exclusive spans were set, so this trailing space is neither
        // iconed nor clickable.
        spannable.append(" ")
        return spannable
    }
}
