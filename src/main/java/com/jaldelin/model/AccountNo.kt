/*
 * Parcelable account number readable as String or Int; value delegates to asInt().
 */
package com.jaldelin.model

import android.os.Parcelable

sealed interface AccountNo : Parcelable {
    fun asString(): String
    fun asInt(): Int

    val value: Int get() = asInt()
}
