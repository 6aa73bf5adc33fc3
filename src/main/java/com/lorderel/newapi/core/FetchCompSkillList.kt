/*
 * Builds and sends the request for the COMPSKILL list action. The body's properties become
 * name=value pairs, a ditto pair is added, the pairs are joined with & and passed through
 * AES_Encode, and the Response from baseVersionList is returned.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.fetchCompSkillList(): Response<List<BaseOptionType>> {
    val bodyObj = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_COMPSKILL_LIST))
    // Reflection turns each property of the body into a name=value pair; a null value gives the
    // name followed by an empty value.
    val parts = BaseActionBody::class.memberProperties.map { p -> "${p.name}=${p.get(bodyObj)?.toString() ?: ""}" }.toMutableList()
    // ditto is the current time in milliseconds plus 30,000, so a clock reading of 1,000 sends
    // ditto=31000.
    parts.add("ditto=${System.currentTimeMillis() + 30_000L}")
    val params = mapOf(
        "actionfun" to AesEncryptMethod.AES_Encode(TextUtils.join("&", parts)),
        "agent" to ParamsAgentUtil.getAgent()
    )
    return apiService.baseVersionList(params)
}
