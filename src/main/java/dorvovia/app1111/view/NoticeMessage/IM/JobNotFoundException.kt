/*
 * Exception type with an empty message and no extra fields.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class JobNotFoundException : Exception("")
