/*
 * Helpers that turn query-string text into a JSON object string and test whether text parses as
 * JSON.
 */
package com.lorderel.newapi.core

import com.google.gson.JsonParser
import org.json.JSONObject

object ApiUtils {

    @JvmStatic
    fun convertUrlParameterToJson(parameterString: String?): String {
        return JSONObject().run {
            (parameterString?.split("&") ?: emptyList()).forEach {
                val parameters = it.split("=")
                // Pieces without exactly one '=' are dropped, so "a=1&b&c=2=3" gives {"a":"1"};
                // null input gives "{}".
                if (parameters.size == 2) {
                    put(parameters[0], parameters[1])
                }
            }
            toString()
        }
    }

    @JvmStatic
    fun isJsonString(input: String?): Boolean {
        return try {
            JsonParser.parseString(input)
            true
        } catch (_: Exception) {
            false
        }
    }
}
