/*
 * Fetches the type information behind the resume menus. The body carries only the action string,
 * so after flattening the list holds that pair and the ditto timestamp. The joined string is
 * AES-encoded into actionfun and sent with the agent through resumeItemArray.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody

import kotlin.reflect.full.memberProperties

import retrofit2.Response

class TypeInfoDataRequest(
    private val repository: V5ApiRepository
) {
    suspend operator fun invoke(
        ): Response<AllResumeMenuTypeData> {
        val body = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_TYPE_INFO))
        // Every property of the body becomes a "name=value" pair, followed by a timestamp 30 s ahead
        val params = BaseActionBody::class.memberProperties.map {
            it.name + "=" + (it.get(body)?.toString() ?: "")
        }.toMutableList()
        // ditto is an epoch value in milliseconds, so a clock reading of 1,000,000 ms is sent as
        // 1,030,000.
        params.add("ditto=" + (System.currentTimeMillis() + 30000))
        return repository.apiService.resumeItemArray(
            HashMap<String, String>().apply {
                this["actionfun"] = AesEncryptMethod.AES_Encode(TextUtils.join("&", params))
                this["agent"] = ParamsAgentUtil.getAgent()
            }
        )
    }
}
