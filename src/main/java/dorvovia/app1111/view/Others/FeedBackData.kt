/*
 * Holds one feedback entry: its FeedbackType, a description and two optional text fields.
 */
package dorvovia.app1111.view.Others

import androidx.compose.runtime.internal.StabilityInferred
import dorvovia.app1111.DataEnum.FeedbackType

@StabilityInferred(parameters = 0)
data class FeedBackData(var type: FeedbackType, var des: String?, var content1: String?, var content2:String?)
