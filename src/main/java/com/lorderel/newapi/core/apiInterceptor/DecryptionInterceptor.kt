/*
 * Replaces each successful response body with its AES_Decode result, keeping the original content
 * type; unsuccessful responses pass through unchanged.
 */
package com.lorderel.newapi.core.apiInterceptor

import com.lorderel.function.connect.AesEncryptMethod
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response

        val newResponse = response.newBuilder()

        // string() reads and closes the original body, so a new body must be set before returning.
        response.body?.string()?.let {
            val decryptBody = AesEncryptMethod.AES_Decode(it)!!
            newResponse.body(decryptBody.toResponseBody(response.body?.contentType()))
        }

        return newResponse.build()
    }
}
