/*
 * Shows a round avatar that stacks two full-size children in the frame: a letter on a grey oval,
 * and above it a picture. setAvatar always sets the letter. Given a URL, it shows the picture view
 * and has Glide load the URL into it, cropped to a circle. Without one, it clears and hides the
 * picture view so the letter shows.
 */
package com.jaldelin.widget.avatar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * A round avatar that does not follow the app theme: the picture at a URL, or, without one, the first letter of the
 * name on a grey disc.
 */
class AvatarViewNoTheme @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val initialView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.GRAY)
        }
    }

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /**
     * Added in this order, so the picture draws over the letter disc; the letter shows only while
     * the picture view is GONE.
     */
    init {
        addView(initialView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAvatar(url: String?, name: String) {
        // Set even when a URL follows, so the letter sits ready underneath: "  Ann" gives A, a
        // blank name gives an empty disc.
        initialView.text = name.trim().take(1)
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            imageView.visibility = GONE
        } else {
            imageView.visibility = VISIBLE
            Glide.with(this).load(url).circleCrop().into(imageView)
        }
    }
}
