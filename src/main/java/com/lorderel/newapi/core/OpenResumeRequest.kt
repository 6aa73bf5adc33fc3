/*
 * Builds and sends the request that switches one resume on or off for the signed-in user. invoke
 * fills a ResumeOpenedBody from the user data, resume guid and flag, then flattens its properties
 * into an ampersand-joined string. It AES-encodes that string as actionfun, adds the agent value
 * and sends both through the repository's apiService, returning the Retrofit response as is.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.BaseResumeResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.ResumeOpenedBody

import kotlin.reflect.full.memberProperties

import retrofit2.Response

class OpenResumeRequest(
    private val repository: V5ApiRepository,
    private val userData: UserData,
    private val open : Boolean,
    private val resumeGuid: String
) {
    suspend operator fun invoke(
        ): Response<BaseResumeResult> {
        // The Boolean flag is sent as a number, so open = true becomes 1 and false becomes 0.
        val body = ResumeOpenedBody(
            ApiAction.getActionString(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH),
            resumeGuid,
            userData.getGuidNo(),
            userData.getTalentNo(),
            if (open) 1 else 0,
        )
        // Every property of the body becomes a "name=value" pair, followed by a timestamp 30 s ahead
        val params = ResumeOpenedBody::class.memberProperties.map {
            it.name + "=" + (it.get(body)?.toString() ?: "")
        }.toMutableList()
        params.add("ditto=" + (System.currentTimeMillis() + 30000))
        return repository.apiService.openResume(
            HashMap<String, String>().apply {
                this["actionfun"] = AesEncryptMethod.AES_Encode(TextUtils.join("&", params))
                this["agent"] = ParamsAgentUtil.getAgent()
            }
        )
    }
}
