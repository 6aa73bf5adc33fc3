package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each method pairs an apiService call with a numeric code and reports only through the listener;
 * nothing is returned.
 */
class ApiRepository {
    /** 封鎖公司 移除 */
    suspend fun userBlockCompanyDel(
        accessToken: String,
        keyword: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(50053) {
            apiService.userBlockCompanyDel(accessToken, keyword)
        }
        // Runs onResult on the main dispatcher, after resultData is fully fetched.
        withContext(Dispatchers.Main) {
            listener.onResult(resultData)
        }
    }

    /**
     * Java 呼叫使用：封鎖公司 移除
     */
    fun userBlockCompanyDelForJava(
        accessToken: String,
        keyword: String,
        listener: ConnectListener
    ) {
        // Shares code 50053 with userBlockCompanyDel; the listener is handed to getResultHttpData
        // instead of being called here.
        getResultHttpData(
            50053,
            {
                apiService.userBlockCompanyDelCall(accessToken, keyword)
            },
            listener
        )
    }


    /** 封鎖公司 清單 */
    suspend fun userBlockCompanyList(
        accessToken: String,
        page: Int,
        pageShow: Int,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(50051) {
            apiService.userBlockCompanyList(accessToken, page, pageShow)
        }
        withContext(Dispatchers.Main) {
            listener.onResult(resultData)
        }
    }

    /**
     * Java 呼叫使用：封鎖公司 清單
     */
    fun userBlockCompanyListForJava(
        accessToken: String,
        page: Int,
        pageShow: Int,
        listener: ConnectListener
    ) {
        // Shares code 50051 with userBlockCompanyList.
        getResultHttpData(
            50051,
            {
                apiService.userBlockCompanyListCall(accessToken, page, pageShow)
            },
            listener
        )
    }

    /** 投遞職缺 新增 */
    suspend fun userDeliverJobAdd(
        accessToken: String,
        jobNo: Int,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(90008) {
            // The request itself runs on Dispatchers.IO; delivery below still switches to Main.
            withContext(Dispatchers.IO) {
                apiService.userDeliverJobAdd(accessToken, jobNo)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(resultData)
        }
    }

    /** 投遞職缺 移除 */
    suspend fun userDeliverJobDelete(
        accessToken: String,
        jobNo: Int,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(90009) {
            withContext(Dispatchers.IO) {
                apiService.userDeliverJobDelete(accessToken, jobNo)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(resultData)
        }
    }
}
