package dorvovia.app1111.helper

import android.content.Context
import dorvovia.app1111.core_lib.extension.toDrawableName

fun List<TutorialContent>.toDrawableIds(): List<Int> = map { it.drawableResId }

/**
 * Each resource id is turned into its name through the given context.
 */
fun List<TutorialContent>.toDrawableNames(context: Context): List<String> =
    map { it.drawableResId.toDrawableName(context) }

/**
 * Entries without text are dropped, so this list can be shorter than toDrawableIds and the indexes
 * may not line up.
 */
fun List<TutorialContent>.toStringResIds(): List<Int> = mapNotNull { it.stringResId }
