/*
 * Fetches the work-experience part of one resume. invoke builds a GetRStep4Body from the action
 * string, the user's guid and talent numbers and the resume guid. It flattens the body's
 * properties into name=value pairs with a ditto timestamp, AES-encodes the joined string into
 * actionfun and sends it with the agent through getWorkExperienceInfo.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.GetRStep4Body

import kotlin.reflect.full.memberProperties

import retrofit2.Response

class WorkExperienceInfoRequest(
    private val repository: V5ApiRepository,
    private val userData: UserData,
    private val resumeGuid: String
) {
    suspend operator fun invoke(
        ): Response<WorkExperienceData> {
        val body = GetRStep4Body(
            ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_RESUME_WORK_EXP),
            userData.getGuidNo(),
            userData.getTalentNo(),
            resumeGuid
        )
        // Every property of the body becomes a "name=value" pair, followed by a timestamp 30 s ahead
        val params = GetRStep4Body::class.memberProperties.map {
            it.name + "=" + (it.get(body)?.toString() ?: "")
        }.toMutableList()
        // The timestamp is appended after every body pair, so it always ends the string that gets
        // encoded.
        params.add("ditto=" + (System.currentTimeMillis() + 30000))
        return repository.apiService.getWorkExperienceInfo(
            HashMap<String, String>().apply {
                this["actionfun"] = AesEncryptMethod.AES_Encode(TextUtils.join("&", params))
                this["agent"] = ParamsAgentUtil.getAgent()
            }
        )
    }
}
