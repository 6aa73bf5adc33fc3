/*
 * Hides the on-screen keyboard for an activity through the input method service.
 */
package com.lorderel.CustomLib.view.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.dismissKeyboard() {
    val imn = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val activeView = currentFocus
    // With nothing focused, the root view's token still identifies this activity's window.
    val windowToken =
        activeView?.windowToken ?: window.decorView.rootView.windowToken
    imn.hideSoftInputFromWindow(windowToken, 0)
}
