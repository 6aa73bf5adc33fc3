package com.android.designsystem.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes

/**
 * The carousel step view that the carousel test layout places three times; the layout gives its
 * size and nothing calls into it.
 */
class CarouselStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
