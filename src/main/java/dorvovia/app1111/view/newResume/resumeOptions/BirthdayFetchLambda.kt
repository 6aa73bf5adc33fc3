/*
 * Fetches the resume's basic info for the fragment's resumeGuid and then hides the fragment's
 * progress view on the main thread. Through the handler extension, it stores the birth date,
 * parsed as yyyy/MM/dd, in the fragment's userBirthdayCalendar.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.core_lib.extension.toCalendar
import dorvovia.app1111.extension.handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * EditExperienceFragment 取得使用者生日的 suspend 內容：讀取履歷基本資料後解析生日。
 */
internal class BirthdayFetchLambda(
    private val fragment: EditExperienceFragment,
    private val userData: UserData
) {
    suspend operator fun invoke() {
        val data = fragment.v5ApiRepository.getResumeBasicInfo(
            userData, fragment.resumeGuid
        )

        // The progress view is dismissed before the response is handled, and the switch to Main is
        // needed because invoke may run on a background dispatcher.
        withContext(Dispatchers.Main) {
            fragment.dismissProgressView()
        }

        data.handler(fragment.baseActivity, {
            // This becomes null when rtnData is not a BasicInfoData or when birth is null.
            fragment.userBirthdayCalendar =
                (data.rtnData as? BasicInfoData)?.birth?.toCalendar(
                    "yyyy/MM/dd"
                )
        })
    }
}
