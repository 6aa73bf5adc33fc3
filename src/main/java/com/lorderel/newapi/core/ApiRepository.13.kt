package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.SearchResultsLogBody
import com.lorderel.newapi.model.UpdatePasswordBody
import com.lorderel.newapi.model.voip.VoIPMessage
import com.lorderel.newapi.model.voip.VoIPMessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Each request is paired with a send code passed to getResultHttpData. Some methods report through
 * a ConnectListener; others return the ResultHttpData to the caller.
 */
class ApiRepository(
    private val apiService: ApiService,
    private val headersProvider: ApiHeadersProvider
) {

    suspend fun searchResultsLog(body: SearchResultsLogBody, listener: ConnectListener) {
        val sendCode = 50054
        val resultHttpData = getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                apiService.searchResultsLog(searchResultsLogBody = body)
            }
        }
        // The request finishes on IO first. Only the callback is delivered on the main dispatcher,
        // so listener code runs on the main thread.
        withContext(Dispatchers.Main) {
            searchResultsLogCallback(connectListener = listener, resultHttpData = resultHttpData)
        }
    }

    suspend fun sendGetJson(action: Int, listener: ConnectListener) {
        // The action number also serves as the send code, so each action is reported under its own
        // code.
        val resultHttpData = getResultHttpData(action) {
            apiService.getJsonsAction(action, headersProvider.getHeaders())
        }
        withContext(Dispatchers.Main) {
            sendGetJsonCallback(connectListener = listener, resultHttpData = resultHttpData)
        }
    }

    suspend fun sendMessage(
        accessToken: String,
        oNo: String,
        uNo: String,
        uNos: List<Int>,
        eNo: String,
        msg: String
    ): Response<VoIPMessageResponse> {
        // Returns the raw Retrofit response without going through getResultHttpData, so the caller
        // checks the status and body itself.
        return apiService.sendMessage(
            headersProvider.getAuthenticatedHeaders(accessToken),
            VoIPMessage(
                oNo,
                uNo,
                uNos,
                eNo,
                msg,
                6
            )
        )
    }

    suspend fun setUserBlockTradeUpdate(accessToken: String, tradeBlock: String, searchAble: Int, listener: ConnectListener) {
        val sendCode = 50029
        val resultHttpData = getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                apiService.setUserBlockTradeUpdate(
                    searchAble = searchAble,
                    accessToken = accessToken,
                    tradeBlock = tradeBlock,
                    apnJson = headersProvider.getApnJson()
                )
            }
        }
        withContext(Dispatchers.Main) {
            setUserBlockTradeUpdateCallback(
                connectListener = listener,
                resultHttpData = resultHttpData
            )
        }
    }

    suspend fun totalWorkExperience(
        accessToken: String,
        resumeGuid: String,
        experience: Int?
    ): ResultHttpData {
        // A null experience is passed through to the service unchanged.
        val sendCode = 90027
        return getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                apiService.totalWorkExperience(
                    headersProvider.getApnJson(),
                    accessToken,
                    resumeGuid,
                    experience
                )
            }
        }
    }

    suspend fun unblockOrganChat(
        accessToken: String,
        organNoList: List<String>
    ): ResultHttpData {
        val sendCode = 50046
        return getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                // The access token travels inside the body with the organ list, not in the
                // headers.
                apiService.unblockOrganChat(
                    headersProvider.getApnJson(),
                    UnblockOrganChatBody(accessToken, organNoList)
                )
            }
        }
    }

    suspend fun updatePassword(
        verifyContent: String,
        oldPassword: String,
        newPassword: String
    ): ResultHttpData {
        val sendCode = 20039
        return getResultHttpData(sendCode) {
            // No headers or access token are sent; the body carries only the verify content and
            // both passwords.
            val updatePasswordBody = UpdatePasswordBody(
                verifyContent, oldPassword, newPassword
            )
            apiService.updatePassword(updatePasswordBody)
        }
    }
}
