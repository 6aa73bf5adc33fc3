/*
 * Asks the server for refreshed salt data for one talent number. invoke puts the action string and
 * talentNo into a RefreshSaltBody and turns its properties into name=value pairs plus the ditto
 * timestamp. It AES-encodes the joined string and sends it with the agent through refreshSalt,
 * handing the Retrofit response back to the caller.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.RefreshSaltData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.RefreshSaltBody

import kotlin.reflect.full.memberProperties

import retrofit2.Response

class RefreshResultRequest(
    private val repository: V5ApiRepository,
    private val talentNo: String
) {
    suspend operator fun invoke(
        ): Response<RefreshSaltData> {
        val body = RefreshSaltBody(
            ApiAction.getActionString(ApiAction.API_JOB_ACTION_REFRESH_SALT),
            talentNo,
        )
        // Every property of the body becomes a "name=value" pair, followed by a timestamp 30 s ahead
        val params = RefreshSaltBody::class.memberProperties.map {
            // A null property is still sent, with an empty value after the equals sign, so its
            // name always appears.
            it.name + "=" + (it.get(body)?.toString() ?: "")
        }.toMutableList()
        params.add("ditto=" + (System.currentTimeMillis() + 30000))
        return repository.apiService.refreshSalt(
            HashMap<String, String>().apply {
                this["actionfun"] = AesEncryptMethod.AES_Encode(TextUtils.join("&", params))
                this["agent"] = ParamsAgentUtil.getAgent()
            }
        )
    }
}
