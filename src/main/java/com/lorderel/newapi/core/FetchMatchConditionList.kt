/*
 * Requests the match condition data. The parameters are built the same way as for the option
 * lists, but the call goes to matchItemArray and the Response holds one AllMatchConditionTypeData
 * rather than a list.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.fetchMatchConditionList(): Response<AllMatchConditionTypeData> {
    val bodyObj = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY))
    val parts = BaseActionBody::class.memberProperties.map { p -> "${p.name}=${p.get(bodyObj)?.toString() ?: ""}" }.toMutableList()
    parts.add("ditto=${System.currentTimeMillis() + 30_000L}")
    val params = mapOf(
        "actionfun" to AesEncryptMethod.AES_Encode(TextUtils.join("&", parts)),
        "agent" to ParamsAgentUtil.getAgent()
    )
    // Uses matchItemArray instead of baseVersionList, which is why the result type differs from
    // the other fetches.
    return apiService.matchItemArray(params)
}
