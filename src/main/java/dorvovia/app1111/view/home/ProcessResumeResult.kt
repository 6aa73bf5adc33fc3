/*
 * Turns a resume-list HTTP result into up to three assistant trigger messages for the home
 * fragment: no resume, every resume of type 0, and a resume last changed over 365 days ago. The
 * list is checked on the caller's dispatcher, and each message is sent on the main dispatcher in
 * that order.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.holder.AIAssistantDataHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Processes resume data and dispatches events on the main coroutine dispatcher.
 */
internal class ProcessResumeResult(
    private val data: ResultHttpData,
    private val fragment: HomeBaseFragment
) {
    
    suspend operator fun invoke() {
        // A non-array rtnData leaves flatList null, so neither list-based message is sent, and
        // elements that are not ResumeData are dropped.
        val resumeList = data.rtnData as? Array<*>
        val flatList = resumeList?.filterIsInstance<ResumeData>()
        val dateStrings = flatList?.map { it.dateChange } ?: emptyList()
        
        // Only an array with zero ResumeData entries counts as having no resume; a null list is
        // skipped.
        if (flatList != null && flatList.isEmpty()) {
            withContext(Dispatchers.Main) {
                fragment.sendAIAssistantEventMessage(
                    AIAssistantDataHolder.TriggerEvent.USER_REGISTERED_NO_RESUME.message
                )
            }
        }
        
        // all() alone is also true for an empty list, so an empty list is excluded here
        if (!flatList.isNullOrEmpty() && flatList.all { it.resume_type == 0 }) {
            withContext(Dispatchers.Main) {
                fragment.sendAIAssistantEventMessage(
                    AIAssistantDataHolder.TriggerEvent.USER_REGISTERED_INCOMPLETE_RESUME_GUIDE_COMPLETE.message
                )
            }
        }
        
        // Each dateChange is read with this pattern; one or more old dates still send the reminder
        // only once.
        val filteredOldDates = Method.filterDatesOlderThanDays(
            dateStrings,
            "yyyy-MM-dd HH:mm:ss",
            365
        )
        if (filteredOldDates.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                fragment.sendAIAssistantEventMessage(
                    AIAssistantDataHolder.TriggerEvent.USER_LOGIN_OVER_365_DAYS_SINCE_LAST_RESUME_UPDATE.message
                )
            }
        }
    }
}
