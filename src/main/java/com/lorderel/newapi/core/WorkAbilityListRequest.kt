/*
 * Loads the work-ability option list. It flattens a body that holds only the action string and
 * appends the ditto timestamp. It then AES-encodes the ampersand-joined pairs into actionfun and
 * posts them with the agent through baseVersionList, whose response is typed as a list of
 * BaseOptionType.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody

import kotlin.reflect.full.memberProperties

import retrofit2.Response

class WorkAbilityListRequest(
    private val repository: V5ApiRepository
) {
    suspend operator fun invoke(): Response<List<BaseOptionType>> {
        val body = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_WORKABILITY_LIST))
        // Every property of the body becomes a "name=value" pair, followed by a timestamp 30 s ahead
        val params = BaseActionBody::class.memberProperties.map {
            it.name + "=" + (it.get(body)?.toString() ?: "")
        }.toMutableList()
        params.add("ditto=" + (System.currentTimeMillis() + 30000))
        // The Retrofit Response is returned unchecked, so callers must test isSuccessful and allow
        // for a null body.
        return repository.apiService.baseVersionList(
            HashMap<String, String>().apply {
                this["actionfun"] = AesEncryptMethod.AES_Encode(TextUtils.join("&", params))
                this["agent"] = ParamsAgentUtil.getAgent()
            }
        )
    }
}
