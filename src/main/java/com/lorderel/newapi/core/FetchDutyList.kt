/*
 * Requests the duty option list for a given workType. It turns DutyListBody into joined name=value
 * pairs with a ditto pair, passes them through AES_Encode, and calls baseVersionList.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.DutyListBody
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.fetchDutyList(workType: Int): Response<List<BaseOptionType>> {
    val bodyObj = DutyListBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_DUTY_LIST), workType)
    // DutyListBody also carries workType, so its value appears among the pairs as text, for
    // example 2.
    val parts = DutyListBody::class.memberProperties.map { p -> "${p.name}=${p.get(bodyObj)?.toString() ?: ""}" }.toMutableList()
    parts.add("ditto=${System.currentTimeMillis() + 30_000L}")
    // Only the joined pairs go through AES_Encode; agent is sent as getAgent returns it.
    val params = mapOf(
        "actionfun" to AesEncryptMethod.AES_Encode(TextUtils.join("&", parts)),
        "agent" to ParamsAgentUtil.getAgent()
    )
    return apiService.baseVersionList(params)
}
