/*
 * Requests resume preview data for one user and resume, returning the Retrofit response unchecked.
 * An RStepAllBody carries the action plus identifiers, and its properties become name=value pairs,
 * get a ditto timestamp, and are joined with '&' and encrypted into actionfun next to agent.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.RStepAllBody

import kotlin.reflect.full.memberProperties

import retrofit2.Response

/**
 * 取得履歷預覽資料
 */
suspend fun loadResumePreviewData(
    repository: V5ApiRepository,
    userData: UserData,
    resumeGuid: String
): Response<ResumePreviewData> {
    // Arguments are positional, so the order action, guidNo, talentNo, resumeGuid must match the
    // constructor.
    val body = RStepAllBody(
        ApiAction.getActionString(ApiAction.API_JOB_ACTION_RESUME_PREVIEW),
        userData.guidNo,
        userData.talentNo,
        resumeGuid
    )
    // This reflects over RStepAllBody, not BaseActionBody, so every property of that body is sent.
    val params = RStepAllBody::class.memberProperties.map { it.name + "=" + (it.get(body)?.toString() ?: "") }.toMutableList()
    params.add("ditto=${System.currentTimeMillis() + 30000}")
    val map = hashMapOf(
        "actionfun" to AesEncryptMethod.AES_Encode(TextUtils.join("&", params)),
        "agent" to ParamsAgentUtil.agent
    )
    return repository.apiService.getResumePreviewData(map)
}
