/*
 * Loads a resume's basic info: invoke builds a GetRStep1Body from the basic-info action, the
 * user's guidNo and talentNo and the resume guid. It flattens that body to key=value pairs with a
 * ditto stamp, AES-encodes them, and sends them with the agent to getResumeBasicInfo.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.GetRStep1Body
import kotlin.reflect.full.memberProperties
import retrofit2.Response

/**
 * 履歷基本資料
 */
class ResumeBasicInfoRequest constructor(
    private val repository: V5ApiRepository,
    private val userData: UserData,
    private val resumeGuid: String
) {

    suspend operator fun invoke(): Response<BasicInfoData> {
        val apiService: V5ApiService = repository.apiService

        val body = GetRStep1Body(ApiAction.getActionString(ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO), userData.guidNo, userData.talentNo, resumeGuid)

        val paramList = ArrayList<String>()
        for (kp in GetRStep1Body::class.memberProperties) {
            val key = kp.name
            // A null field is sent as "key=" rather than dropped.
            val value = kp.get(body)?.toString() ?: ""
            paramList.add("$key=$value")
        }
        // The stamp is now plus 30 seconds, so 5,000 ms gives 35000.
        paramList.add("ditto=" + (System.currentTimeMillis() + 1000 * 30))

        val aesActionFun: String = AesEncryptMethod.AES_Encode(TextUtils.join("&", paramList))
        val dataMap = HashMap<String, String>()
        dataMap["actionfun"] = aesActionFun
        dataMap["agent"] = ParamsAgentUtil.getAgent()

        return apiService.getResumeBasicInfo(dataMap)
    }
}
