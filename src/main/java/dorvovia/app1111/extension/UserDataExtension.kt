/*
 * Token helpers: build a Token from a refresh response, and read access tokens out of the JSON
 * strings stored on UserData.
 */
package dorvovia.app1111.extension

import com.lorderel.api.data.JobData.RefreshTokenData
import com.lorderel.api.data.JobData.Token
import com.lorderel.api.data.JobData.TokenData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.model.NcToken
import com.google.gson.Gson

/**
 * Status is fixed to 1. A null token leaves all four fields null.
 */
fun RefreshTokenData.convertToToken() = Token().apply {
    status = 1
    result = Token.Result().apply {
        refresh_token = token?.refresh_token
        access_token = token?.access_token
        token_type = token?.token_type
        expires_in = token?.expires_in
    }
}

fun UserData.getAccessToken(): String? {
    // Any exception while parsing tokenJson or reading its result becomes null, so callers get
    // null instead of a crash.
    return try {
        Gson().fromJson(tokenJson, Token::class.java).result?.access_token
    } catch (e: Exception) {
        null
    }
}

fun UserData.getNcAccessToken(): String? {
    return try {
        // Reads the access token from ncTokenJson with the same null-on-failure rule.
        Gson().fromJson(ncTokenJson, NcToken::class.java).data?.access_token
    } catch (e: Exception) {
        null
    }
}
