package com.lorderel.function.utils

import android.os.Environment
import com.lorderel.function.connect.AesEncryptMethod
import java.io.File
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers of the connection layer: the test-environment switch, and the readable forms of a request for the
 * API logs (the encrypted "actionfun" parameter decoded back to its plain query).
 */
object Utils {
    /** The file whose presence on the device's storage switches the app to the test servers. */
    private const val TEST_FILE_NAME = "apitest.txt"

    @JvmStatic
    fun isTestFileExist(): Boolean = try {
        File(Environment.getExternalStorageDirectory(), TEST_FILE_NAME).exists()
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun formatTimestamp(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(timestamp))

    /** The request body of a legacy call ("actionfun=…&agent=…") with its actionfun decoded. */
    @JvmStatic
    fun getOriginRequest(data: String?): String? {
        if (data.isNullOrEmpty()) return data
        return decodeActionFun(data) ?: data
    }

    /** The query of a V5 request with its actionfun decoded. */
    @JvmStatic
    fun getOriginRequestForV5(query: String?): String? {
        if (query.isNullOrEmpty()) return ""
        return decodeActionFun(query) ?: query
    }

    /** The event name sent for an API call: the action's name, then the sub tag when there is one. */
    @JvmStatic
    fun getCompleteEventString(actionName: String?, subTag: String?): String? {
        if (subTag.isNullOrEmpty()) return actionName
        return "${actionName.orEmpty()}_$subTag"
    }

    private fun decodeActionFun(query: String): String? {
        val value = query.split('&').firstOrNull { it.startsWith("actionfun=") }?.substringAfter('=') ?: return null
        val encoded = try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: Exception) {
            value
        }
        return AesEncryptMethod.AES_Decode(encoded)
    }
}
