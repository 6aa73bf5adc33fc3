/*
 * Maps each emitted call activity status to the icon drawn on the activity's call icon view.
 */
package dorvovia.app1111

import com.jaldelin.model.CallActivityStatus
import kotlinx.coroutines.flow.FlowCollector
import se.talvitec.mumla.R

internal class ObserveDataStatusCollector(
    private val activity: MainActivity,
) : FlowCollector<CallActivityStatus?> {
    override suspend fun emit(value: CallActivityStatus?) {
        // Both waiting states show the calling icon, COMMUNICATING shows the accepted icon, and
        // the two end states, HANGUP and ERROR show the hangup icon; null and any other status
        // pass null to setIcon.
        activity.binding.callIconView.setIcon(
            when (value) {
                is CallActivityStatus.OUTGOING_WAITING,
                is CallActivityStatus.INCOMING_WATING,
                -> R.drawable.ic_calling

                is CallActivityStatus.COMMUNICATING -> R.drawable.ic_accepted
                is CallActivityStatus.OUTGOING_END,
                is CallActivityStatus.INCOMING_END,
                is CallActivityStatus.HANGUP,
                is CallActivityStatus.ERROR,
                -> R.drawable.ic_hangup

                else -> null
            }
        )
    }
}
