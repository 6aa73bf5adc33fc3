package com.lorderel.function.connect

import java.io.Serializable

/**
 封裝要輸出或給除錯的參數
 @param apiUrl 要接的API網址
 @param startTimeStamp 開始打的時間
 @param endTimeStamp 得到回應的時間
 @param requestBody API的參數(request body or URLVar (or FormData))
 @param responseBody API的回應資料
 */
data class ApiNetworkInfoData(
    val apiUrl: String?=null,
    val startTimeStamp :String?=null,
    val endTimeStamp :String?=null,
    val requestBody:String?=null,
    val responseBody:String?=null,
) : Serializable
