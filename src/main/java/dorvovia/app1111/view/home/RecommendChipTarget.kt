/*
 * Glide target that shows a loaded drawable as the chip icon and falls back to the net_error
 * drawable when loading fails or is cleared.
 */
package dorvovia.app1111.view.home

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip

class RecommendChipTarget(
    private val chip: Chip,
    private val context: Context,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        chip.chipIcon = resource
    }

    /**
     * Glide requires dropping the loaded resource here; replacing the icon stops the chip from
     * holding a recycled drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        chip.chipIcon =
            ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.net_error)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        chip.chipIcon =
            ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.net_error)
    }
}
