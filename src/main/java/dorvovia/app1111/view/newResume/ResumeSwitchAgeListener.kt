/*
 * Handles the age check before turning on a resume's switch: an adult result sends the update
 * request, and an underage result refreshes the list.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener

class ResumeSwitchAgeListener(private val resumeData: ResumeData, private val fragment: ResumeMainFragment) : OnCheckAgeStateListener {
    override fun adultState() {
        // Sends true for this resume's GUID along with the fragment's user data.
        ApiManager.getInstance().updateResumeSwitch(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH, resumeData.resumeGuid, true, fragment.getUserData(), fragment)
    }

    override fun underageState() {
        // Refreshes every row instead of sending the update.
        fragment.resumeListAdapter.notifyDataSetChanged()
    }
}
