/*
 * Builds header maps that carry an Authorization bearer value; the companion holds the header
 * names and formats the token.
 */
package com.lorderel.newapi.core

class ApiHeadersProvider {

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val AGENT_KEY = "track_1111_agent"
        const val ACCEPT_LANGUAGE = "Accept-Language"

        /**
         * A token of abc gives "Bearer abc"; the token is used as given.
         */
        fun getBearerToken(accessToken: String): String {
            return "Bearer $accessToken"
        }

        fun getAgentParams(): String {
            return ParamsAgentUtil.getAgent()
        }
    }

    fun getAuthenticatedHeaders(accessToken: String): HashMap<String, String> {
        return hashMapOf(AUTHORIZATION to getBearerToken(accessToken))
    }

    fun dynamicAuthenticatedHeaders(accessToken: String?): HashMap<String, String> {
        // A null token gives an empty mutable map, with no Authorization entry.
        accessToken ?: return hashMapOf()
        return hashMapOf(AUTHORIZATION to getBearerToken(accessToken))
    }

}
