package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.InterimPasswordBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each request is tagged with its codeNo through getResultHttpData. Methods that take a listener
 * deliver the result on the main thread, while the others return it to the caller's coroutine.
 */
class ApiRepository(private val apiService: ApiService) {

    /**
     * 取得臨時密碼
     * */
    suspend fun getInterimPassword(
        verifyContent: String,
        verifyId: String,
        verifyBirth: String,
        verifyName: String
    ): ResultHttpData {
        return getResultHttpData(20127) {
            val body = InterimPasswordBody(
                verifyContent,
                verifyId,
                verifyBirth,
                verifyName
            )
            apiService.getInterimPassword(body)
        }
    }
    /**
     * 取得會員資料（codeNo=50012），於 IO 執行緒送出請求，結果在主執行緒回呼 listener。
     */
    suspend fun getMemberInfo(accessToken: String, kind: Int, listener: ConnectListener) {
        val result = getResultHttpData(50012) {
            withContext(Dispatchers.IO) {
                getMemberInfoRequest(accessToken, kind)
            }
        }
        // The request runs on Dispatchers.IO, and the callback is moved to Main so
        // notifyMemberInfo can touch views. This function returns only after the callback has
        // finished.
        withContext(Dispatchers.Main) {
            listener.notifyMemberInfo(result)
        }
    }
    /**
     * 取得該會員「不想與之聊天」的企業名單（codeNo=50045）。
     *
     * @param accessToken 會員 AppAccessToken
     * @param listener 回呼帶 `ResultHttpData`
     */
    suspend fun getOrganChatBlockList(accessToken: String, listener: ConnectListener) {
        val result = getResultHttpData(50045) {
            withContext(Dispatchers.IO) {
                getOrganChatBlockListRequest(accessToken)
            }
        }
        // The list is delivered on the main thread, the same as the other listener-based calls.
        withContext(Dispatchers.Main) {
            listener.notifyOrganChatBlockList(result)
        }
    }
    /**
     * 職缺詳情（codeNo=90003），結果在主執行緒回呼 listener。
     */
    suspend fun getPositionDetail(requestData: GetPositionDetailBody, listener: ConnectListener) {
        val result = getResultHttpData(90003) {
            withContext(Dispatchers.IO) {
                getPositionDetailRequest(requestData)
            }
        }
        withContext(Dispatchers.Main) {
            listener.notifyPositionDetail(result)
        }
    }
    /**
     * 是否開啟推播
     * */
    suspend fun getPushFlag(accessToken: String, deviceId: String): ResultHttpData {
        val result =  getResultHttpData(90032) {
            withContext(Dispatchers.IO) {
                getPushFlagRequest(accessToken, deviceId)
            }
        }
        // There is no listener here, so the caller resumes with the result in its own context.
        return result
    }
    /**
     * 取得履歷上傳清單（codeNo=90013）。
     */
    suspend fun getResumeUploadList(accessToken: String): ResultHttpData {
        return getResultHttpData(90013) {
            withContext(Dispatchers.IO){
                getResumeUploadListRequest(accessToken)
            }
        }
    }
}
