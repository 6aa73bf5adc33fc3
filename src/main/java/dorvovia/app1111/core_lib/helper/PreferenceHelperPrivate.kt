/*
 * Opt-in marker: using annotated code without opting in is a compile error, and the message points
 * callers to UserPreference.
 */
package dorvovia.app1111.core_lib.helper

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "Use dorvovia.app1111.prefs.UserPreference",
    level = RequiresOptIn.Level.ERROR
)
internal annotation class PreferenceHelperPrivate
