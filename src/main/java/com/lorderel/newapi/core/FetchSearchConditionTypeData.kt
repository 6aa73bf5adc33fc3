/*
 * Requests search condition data through searchItemArray and returns the response as untyped JSON.
 * The query is built the same way as in the other fetch functions: BaseActionBody pairs plus
 * ditto, joined with '&', encrypted into actionfun, and sent with agent.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.google.gson.JsonElement

import kotlin.reflect.full.memberProperties

import retrofit2.Response

/**
 * 取得搜尋參數列表
 */
suspend fun fetchSearchConditionTypeData(
    repository: V5ApiRepository
): Response<JsonElement> {
    val body = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_SEACH_CONDITION_TYPE))
    val params = BaseActionBody::class.memberProperties.map { it.name + "=" + (it.get(body)?.toString() ?: "") }.toMutableList()
    // ditto is the current epoch milliseconds plus 30000, so at 1000000 ms it sends ditto=1030000.
    params.add("ditto=${System.currentTimeMillis() + 30000}")
    val queryMap = hashMapOf(
        "actionfun" to AesEncryptMethod.AES_Encode(TextUtils.join("&", params)),
        "agent" to ParamsAgentUtil.agent
    )
    return repository.apiService.searchItemArray(queryMap)
}
