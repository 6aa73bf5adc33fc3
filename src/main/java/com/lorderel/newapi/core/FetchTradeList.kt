/*
 * Requests a list through baseVersionList and returns the Retrofit response without checking its
 * status or body. BaseActionBody pairs and a ditto timestamp are joined with '&', encrypted into
 * actionfun, and sent together with agent.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody

import kotlin.reflect.full.memberProperties

import retrofit2.Response

/**
 * 取得產業列表
 */
suspend fun fetchTradeList(
    repository: V5ApiRepository
): Response<List<BaseOptionType>> {
    val actionBody = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_TRADE_LIST))
    val params = BaseActionBody::class.memberProperties.map { it.name + "=" + (it.get(actionBody)?.toString() ?: "") }.toMutableList()
    params.add("ditto=${System.currentTimeMillis() + 30000}")
    val queryMap = hashMapOf(
        "actionfun" to AesEncryptMethod.AES_Encode(TextUtils.join("&", params)),
        "agent" to ParamsAgentUtil.agent
    )
    // This is the same service call fetchSchoolList makes, so the action string in the encrypted
    // query is the only thing that differs.
    return repository.apiService.baseVersionList(queryMap)
}
