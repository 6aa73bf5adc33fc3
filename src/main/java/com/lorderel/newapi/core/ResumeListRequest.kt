/*
 * Loads the user's resume list: invoke builds a GetResumeListBody from the get-resume action, the
 * user id and the ToOrgan's value. It serializes the body's properties as key=value pairs plus a
 * ditto stamp, AES-encodes the result, and sends it with the agent to getResumeList, which returns
 * an array.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.model.GetResumeListBody
import kotlin.reflect.full.memberProperties
import retrofit2.Response

/**
 * 取得履歷列表
 */
class ResumeListRequest constructor(
    private val repository: V5ApiRepository,
    private val userId: String,
    private val toOrgan: ToOrgan
) {

    suspend operator fun invoke(): Response<Array<ResumeData>> {
        val apiService: V5ApiService = repository.apiService

        // Only toOrgan.value goes into the body, not the ToOrgan itself.
        val body = GetResumeListBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_RESUME), userId, toOrgan.value)

        val paramList = ArrayList<String>()
        for (kp in GetResumeListBody::class.memberProperties) {
            val key = kp.name
            // Each value is sent as its toString text, unencoded.
            val value = kp.get(body)?.toString() ?: ""
            paramList.add("$key=$value")
        }
        paramList.add("ditto=" + (System.currentTimeMillis() + 1000 * 30))

        val aesActionFun: String = AesEncryptMethod.AES_Encode(TextUtils.join("&", paramList))
        val dataMap = HashMap<String, String>()
        dataMap["actionfun"] = aesActionFun
        dataMap["agent"] = ParamsAgentUtil.getAgent()

        return apiService.getResumeList(dataMap)
    }
}
