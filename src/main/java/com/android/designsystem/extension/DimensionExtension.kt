package com.android.designsystem.extension

import android.content.res.Resources
import android.util.TypedValue

//dp轉px
val Int.DP: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

//px轉dp
val Int.PxToDP: Float
    get() = toFloat() / Resources.getSystem().displayMetrics.density

//px轉sp
val Int.PxToSP: Float
    get() = toFloat() /
            (Resources.getSystem().displayMetrics.density * Resources.getSystem().configuration.fontScale)

//sp轉px
val Int.SP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

//px轉dp
val Float.PxToDP: Float
    get() = this / Resources.getSystem().displayMetrics.density

//dp轉px
val Float.DP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

//px轉sp
val Float.PxToSP: Float
    get() = this / (Resources.getSystem().displayMetrics.density * Resources.getSystem().configuration.fontScale)

//sp轉px
val Float.SP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )
