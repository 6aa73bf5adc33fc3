/*
 * Models one-off call history effects: starting a call, showing a blocked reason, or showing or
 * hiding a loading indicator.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.CallHistory
import dorvovia.app1111.view.NoticeMessage.IM.CallCheckResult

/**
 * Sealed, so a when over these effects can be checked for exhaustiveness.
 */
sealed class CallHistoryEffect {
    data class StartCall(
        val uNo: Int,
        val callHistory: CallHistory
    ) : CallHistoryEffect()

    data class ShowCallBlocked(
        val reason: CallCheckResult.Blocked,
        val callHistory: CallHistory
    ) : CallHistoryEffect()

    data object ShowCallLoading : CallHistoryEffect()

    data object HideCallLoading : CallHistoryEffect()
}
