/*
 * Fetches the nation option list: invoke builds a BaseActionBody for the nation-list action,
 * flattens its properties into key=value pairs plus a ditto stamp, AES-encodes the joined string
 * and posts it with the agent to baseVersionList.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import kotlin.reflect.full.memberProperties
import retrofit2.Response

class NationListRequest(
    private val repository: V5ApiRepository
) {
    suspend operator fun invoke(): Response<List<BaseOptionType>> {
        val apiService: V5ApiService = repository.apiService

        val body = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_NATION_LIST))

        val paramList = ArrayList<String>()
        // A null property value becomes an empty value, so the field is still sent as "key=".
        for (kp in BaseActionBody::class.memberProperties) {
            val key = kp.name
            val value = kp.get(body)?.toString() ?: ""
            paramList.add("$key=$value")
        }
        // ditto is now plus 30,000 ms; at 1,000,000 ms it is 1030000.
        paramList.add("ditto=" + (System.currentTimeMillis() + 1000 * 30))

        val aesActionFun: String = AesEncryptMethod.AES_Encode(TextUtils.join("&", paramList))
        val dataMap = HashMap<String, String>()
        dataMap["actionfun"] = aesActionFun
        dataMap["agent"] = ParamsAgentUtil.getAgent()

        return apiService.baseVersionList(dataMap)
    }
}
