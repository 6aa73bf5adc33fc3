/*
 * Colors the whole of a string with one foreground color span.
 */
package com.lorderel

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

fun String.colorize(color: Long): Spannable {
    val spannable: Spannable = SpannableString(this)
    spannable.setSpan(
        ForegroundColorSpan(color.toInt()),
        0, this.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}
