/*
 * Fetches recommended keywords for the given text: invoke wraps the keyword-list action and the
 * keyword in a GetRecommendKeyBody, turns each property into a URL-encoded key=value pair, adds a
 * ditto stamp, AES-encodes the joined string and posts it with the agent to getRecommendKey.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.GetRecommendKeyBody
import java.net.URLEncoder
import kotlin.reflect.full.memberProperties
import retrofit2.Response

/**
 * 推薦關鍵字
 */
class RecommendKeyRequest constructor(
    private val repository: V5ApiRepository,
    private val keyword: String
) {

    suspend operator fun invoke(): Response<List<KeywordData>> {
        val apiService: V5ApiService = repository.apiService

        val body = GetRecommendKeyBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST), keyword)

        val paramList = ArrayList<String>()
        for (kp in GetRecommendKeyBody::class.memberProperties) {
            val key = kp.name
            val value = kp.get(body)?.toString() ?: ""
            // Unlike the other requests here, values are URL-encoded as UTF-8, so a keyword like
            // "a&b c" becomes "a%26b+c" and cannot split the "&"-joined string.
            paramList.add("$key=${URLEncoder.encode(value, "UTF-8")}")
        }
        paramList.add("ditto=" + (System.currentTimeMillis() + 1000 * 30))

        val aesActionFun: String = AesEncryptMethod.AES_Encode(TextUtils.join("&", paramList))
        val dataMap = HashMap<String, String>()
        dataMap["actionfun"] = aesActionFun
        dataMap["agent"] = ParamsAgentUtil.getAgent()

        return apiService.getRecommendKey(dataMap)
    }

}
