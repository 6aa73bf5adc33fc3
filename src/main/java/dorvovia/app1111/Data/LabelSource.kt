/*
 * Closed set of two label shapes: a tab with a fragment factory, or an empty-state content.
 */
package dorvovia.app1111.Data

import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import dorvovia.app1111.Type.LabelType

sealed class LabelSource {
    /**
     * The Fragment is created only when the lambda is invoked, not when TabData is built.
     */
    data class TabData(
        val type: LabelType,
        val title: String,
        val fragment: () -> Fragment
    ) : LabelSource()

    /**
     * imageView may be null.
     */
    data class NoData(
        val imageView: Drawable?,
        val content: String,
        val buttonText: String
    ) : LabelSource()
}
