/*
 * Parcelable string key shared by the job and talent view-key enums.
 */
package com.android.data.enumeration.activity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface ActivityViewKey : Parcelable {
    val value: String
}
