/*
 * Orders audio devices by ascending id, and any element that is not an AudioDeviceInfo fails the
 * cast.
 */
package com.jaldelin

import android.media.AudioDeviceInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class FilterDeviceVoipSortedBy2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as AudioDeviceInfo).id, (b as AudioDeviceInfo).id)
}
