/*
 * Uses the same request shape as the link-account call, for third-party login: the reflected body
 * fields and ditto are joined, AES-encoded, then sent as actionfun with agent.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.V5ThirdPartyLoginBody
import java.net.URLEncoder
import kotlin.reflect.full.memberProperties
import retrofit2.Response

// 注意 : actionfun中第一个變數不能為DittoTime,第一个参数必须是有意义的
suspend fun V5ApiRepository.thirdPartyLogin(
    body: V5ThirdPartyLoginBody
): Response<UserData> {
    // ditto is appended last, after every body field. Each value is URL-encoded before encryption,
    // so an "&" or "=" inside a value cannot split a pair.
    val actionInterface = V5ThirdPartyLoginBody::class.memberProperties
        .joinToString("&") { "${it.name}=${URLEncoder.encode((it.get(body) ?: "").toString(), "UTF-8")}" }
        .plus("&ditto=${System.currentTimeMillis()+30000}")

    val encryptedActionfun =
        AesEncryptMethod.AES_Encode(actionInterface)

    return apiService.thirdPartyLogin(
        hashMapOf(
            "actionfun" to encryptedActionfun,
            "agent" to ParamsAgentUtil.agent,
        )
    )
}
