/*
 * Turns a link-account body into name=value pairs plus a ditto timestamp, AES-encodes that string,
 * and sends it as actionfun along with the agent value.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.ThirdPartyLinkAccountBody
import java.net.URLEncoder
import kotlin.reflect.full.memberProperties
import retrofit2.Response

// 注意 : actionfun中第一个變數不能為DittoTime,第一个参数必须是有意义的
suspend fun V5ApiRepository.thirdPartyLinkAccount(
    body: ThirdPartyLinkAccountBody
): Response<CollectResult> {
    // A null property sends an empty value, and a value "a b" is encoded as "a+b". ditto is the
    // current epoch millis plus 30000, which is 30 seconds ahead.
    val actionInterface = ThirdPartyLinkAccountBody::class.memberProperties
        .joinToString("&") { "${it.name}=${URLEncoder.encode((it.get(body) ?: "").toString(), "UTF-8")}" }
        .plus("&ditto=${System.currentTimeMillis()+30000}")

    val encryptedActionfun =
        AesEncryptMethod.AES_Encode(actionInterface)

    return apiService.thirdPartyLinkAccount(
        hashMapOf(
            "actionfun" to encryptedActionfun,
            "agent" to ParamsAgentUtil.agent,
        )
    )
}
