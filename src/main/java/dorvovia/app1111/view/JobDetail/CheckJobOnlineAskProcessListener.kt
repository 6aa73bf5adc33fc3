/*
 * Turns an age-check result into an online-ask message. An adult result sends a
 * CHECK_JOB_AND_USER_STATE process event to the supplied callback.
 */
package dorvovia.app1111.view.JobDetail

import dorvovia.app1111.Data.IMJobOnlineAskMagData
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener

internal class CheckJobOnlineAskProcessListener(
    private val callback : (IMJobOnlineAskMagData) -> Unit
) : OnCheckAgeStateListener {
    override fun adultState() {
        callback.invoke(
            IMJobOnlineAskMagData(processEventType = JobOnlineAskMsgEventType.ProcessEvent.CHECK_JOB_AND_USER_STATE)
        )
    }

    /**
     * Underage results emit no event, so the ask flow does not continue.
     */
    override fun underageState() {
        // do nothing
    }
}
