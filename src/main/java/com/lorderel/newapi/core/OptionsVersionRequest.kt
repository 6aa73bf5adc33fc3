/*
 * Requests the options version the same way as the nation list: a BaseActionBody for the
 * options-version action is flattened to key=value pairs with a ditto stamp, passed through
 * AES_Encode, and sent as actionfun with the agent to getOptionsVersion.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import kotlin.reflect.full.memberProperties
import retrofit2.Response

/**
 * 取得版本號
 */
class OptionsVersionRequest constructor(
    private val repository: V5ApiRepository
) {
    suspend operator fun invoke(): Response<OptionsVersionData> {
        val apiService: V5ApiService = repository.apiService

        val body = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_OPTIONS_VERSION))

        val paramList = ArrayList<String>()
        // Pair order in the plaintext follows the order in which reflection lists the properties.
        for (kp in BaseActionBody::class.memberProperties) {
            val key = kp.name
            val value = kp.get(body)?.toString() ?: ""
            paramList.add("$key=$value")
        }

        paramList.add("ditto=" + (System.currentTimeMillis() + 1000 * 30))

        // The pairs joined with "&" are the plaintext, and only its encrypted form and the agent
        // go into dataMap.
        val aesActionFun: String = AesEncryptMethod.AES_Encode(TextUtils.join("&", paramList))
        val dataMap = HashMap<String, String>()
        dataMap["actionfun"] = aesActionFun
        dataMap["agent"] = ParamsAgentUtil.getAgent()

        return apiService.getOptionsVersion(dataMap)
    }
}
