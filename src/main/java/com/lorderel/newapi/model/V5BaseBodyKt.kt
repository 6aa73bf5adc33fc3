@file:JvmName("V5BaseBodyKt")

package com.lorderel.newapi.model

import android.text.TextUtils
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.core.ParamsAgentUtil
import java.net.URLEncoder
import kotlin.reflect.full.memberProperties

/**
 * v5 api的body，需要提供extension function來對整個encrypt流程做支援
 * @return 會return一個hashMap，actionfun 內容已經是encrypt過後的 param
 * */
inline fun <reified T : V5BaseBody> T.getQueryParametersMap() : HashMap<String, String> {

    val paramsList = ArrayList<String>()

    // Every member property of T is listed, including the inherited action, so the action string
    // travels inside the encrypted payload.
    T::class.memberProperties.forEach { kProperty1 ->

        val propertyName = kProperty1.name
        // A null property becomes an empty value, giving "name=" rather than being dropped.
        val propertyValue = kProperty1.get(this)?.toString().orEmpty()
        val combinedFormat = "$propertyName=${URLEncoder.encode(propertyValue, "UTF-8")}"

        paramsList.add(combinedFormat)
    }

    //ditto param 為目前時間加上 30 秒
    paramsList.add("ditto=${System.currentTimeMillis()+(30*1000)}")

    // Each value is URL-encoded above, so a "&" or "=" in it stays inside its pair.
    val stringToEncrypt = TextUtils.join("&", paramsList)
    val encyptResult = AesEncryptMethod.AES_Encode(stringToEncrypt)

    // Only the encrypted string and the agent are sent; the plain properties never leave as
    // separate parameters.
    return hashMapOf<String,String>().apply {
        set("actionfun", encyptResult)
        set("agent", ParamsAgentUtil.getAgent())
    }
}
