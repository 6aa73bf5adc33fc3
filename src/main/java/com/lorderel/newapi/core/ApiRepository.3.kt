package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.ChatMessagesEditBody
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRepository {

    // The first argument of getResultHttpData is the API action code of the request.
    suspend fun blockOrganChat(accessToken: String, organNo: String, organName: String): ResultHttpData {
        // Unlike the listener variants, the result is returned, so the caller's own dispatcher
        // decides where it is handled.
        return getResultHttpData(50046) {
            // The request call blocks, so it runs on the IO dispatcher to keep the caller's thread
            // free.
            withContext(Dispatchers.IO) { blockOrganChatRequest(accessToken, organNo, organName) }
        }
    }

    suspend fun changeCondition(body: ChangeConditionBody): ResultHttpData {
        return getResultHttpData(50049) {
            withContext(Dispatchers.IO) { changeConditionRequest(body) }
        }
    }

    suspend fun chatMessageEdit(
        accessToken: String,
        lists: ArrayList<ChatMessagesEditBody.Lists>,
        listener: ConnectListener
    ) {
        val actionCode = 50044
        val data = getResultHttpData(actionCode) {
            withContext(Dispatchers.IO) { chatMessageEditRequest(accessToken, lists) }
        }
        // The listener is called on the main thread, and only after the request finishes, so it
        // may touch UI state. This function returns only after the callback has run.
        withContext(Dispatchers.Main) {
            notifyChatMessageEdit(listener, data)
        }
    }

    suspend fun copyResume(
        accessToken: String,
        resumeName: String,
        resumeGuid: String,
        listener: ConnectListener
    ) {
        val actionCode = 90025
        val data = getResultHttpData(actionCode) {
            withContext(Dispatchers.IO) { copyResumeRequest(accessToken, resumeName, resumeGuid) }
        }
        withContext(Dispatchers.Main) {
            notifyCopyResume(listener, data)
        }
    }

    suspend fun createGptAutobiography(
        accessToken: String,
        talentNo: String,
        listener: ConnectListener
    ) {
        val actionCode = 50039
        val data = getResultHttpData(actionCode) {
            withContext(Dispatchers.IO) { createGptAutobiographyRequest(accessToken, talentNo) }
        }
        withContext(Dispatchers.Main) {
            notifyCreateGptAutobiography(listener, data)
        }
    }

}
