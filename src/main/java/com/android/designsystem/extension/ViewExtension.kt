/*
 * Inflates a view binding with the receiver as parent, and runs a block over a TypedArray,
 * recycling it afterward.
 */
package com.android.designsystem.extension

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> ViewGroup.inflateBinding(
    inflateMethod: (LayoutInflater, ViewGroup, Boolean) -> VB,
    attachToParent: Boolean = false
): VB {
    val inflater = LayoutInflater.from(context)
    return inflateMethod(inflater, this, attachToParent)
}

inline fun <R> TypedArray.useCompat(block: (TypedArray) -> R): R {
    try {
        return block(this)
    } finally {
        // Runs even if block throws.
        this.recycle()
    }
}
