/*
 * Formats a nullable count for display, treating null as 0 and capping at 1000+.
 */
@file:JvmName("SearchHelperKt")

package dorvovia.app1111.helper

private const val COUNT_DISPLAY_THRESHOLD = 1000

fun Int?.toCountDisplayText(): String {
    return (this ?: 0).let {
        if (it >= COUNT_DISPLAY_THRESHOLD) "$COUNT_DISPLAY_THRESHOLD+" else it.toString()
    }
}
