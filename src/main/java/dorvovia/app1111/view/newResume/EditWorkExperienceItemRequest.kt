/*
 * Builds and sends the request that changes or deletes one work-experience entry on the fragment's
 * resume. The entry is converted to a corp-info body and sent with the user's access token, or an
 * empty token if there is no user.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.ModifyWorkExperienceBody

import dorvovia.app1111.extension.getNcAccessToken

/**
 * 處理工作經歷單一項目編輯 API 請求
 *
 */
internal class EditWorkExperienceItemRequest(
    private val fragment: ResumeExperienceFragment,
    private val item: WorkDetailInfo,
    private val isDelete: Boolean
) {
    suspend fun request(): ResultHttpData {
        // delCorpId holds the entry's corp_id only when deleting. When not deleting, or when
        // corp_id is null, it is an empty string.
        return fragment.apiRepository.modifyWorkExperience(
            fragment.getUserData()?.getNcAccessToken().orEmpty(),
            ModifyWorkExperienceBody(
                resumeGuid = fragment.resumeGuid,
                corpInfo = with(ModifyWorkExperienceBody) { item.convertToCorpInfo() }.copy(
                    delCorpId = (if (isDelete) item.corp_id else null) ?: ""
                )
            )
        )
    }
}
