package com.android.designsystem.extension

// The callers' function forms of the DP properties in DimensionExtension.kt: `8.getDP()` and
// `getDP(8)` give the same pixels as `8.DP`. They sit in their own file because the property
// getters already take the JVM names getDP(int) and getDP(float) there.

//dp轉px
fun Int.getDP(): Int = DP

//dp轉px
fun Float.getDP(): Float = DP

//dp轉px
@JvmName("dpToPx")
fun getDP(dp: Int): Int = dp.DP

//dp轉px
@JvmName("dpToPx")
fun getDP(dp: Float): Float = dp.DP

//dp轉px
val Float.dp: Float
    get() = DP
