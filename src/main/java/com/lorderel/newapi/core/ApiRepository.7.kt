package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Each fetch runs its request on the IO dispatcher and then hands the
// result to the listener on the main thread.
class ApiRepository {

    /**
     * Unlike the other fetches, the caller chooses the action code here; it goes to
     * getResultHttpData unchanged.
     */
    suspend fun getFindItemJson(action: Int, listener: ConnectListener) {
        val resultData = getResultHttpData(action) {
            withContext(Dispatchers.IO) {
                findItemJsonRequest()
            }
        }
        // If the calling coroutine is cancelled during the request, withContext throws and the
        // listener is not called.
        withContext(Dispatchers.Main) {
            handleFindItemJson(listener, resultData)
        }
    }

    suspend fun getGptAutobiographyList(
        accessToken: String,
        talentNo: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(50039) {
            withContext(Dispatchers.IO) {
                gptAutobiographyListRequest(accessToken, talentNo)
            }
        }
        withContext(Dispatchers.Main) {
            handleGptAutobiographyList(listener, resultData)
        }
    }

    suspend fun getGptAutobiographyListV5(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(50042) {
            withContext(Dispatchers.IO) {
                gptAutobiographyListV5Request(accessToken, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            handleGptAutobiographyListV5(listener, resultData)
        }
    }

    /**
     * kind is a Set, so a repeated kind reaches headerLoginRequest only once.
     */
    suspend fun getHeaderLogin(accessToken: String, kind: Set<Int>, listener: ConnectListener) {
        val resultData = getResultHttpData(50033) {
            withContext(Dispatchers.IO) {
                headerLoginRequest(accessToken, kind)
            }
        }
        withContext(Dispatchers.Main) {
            handleHeaderLogin(listener, resultData)
        }
    }

}
