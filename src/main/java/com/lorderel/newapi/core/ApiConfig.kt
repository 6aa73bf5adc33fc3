/*
 * Holds the fixed base URLs and timeouts used to build API clients, plus three values read from
 * native code. Const values are inlined where they are used, so reading them does not run the init
 * block. Calling one of the external functions, or reading one of the properties that wrap them,
 * initializes the object first. That loads the native library before any native call is made.
 */
package com.lorderel.newapi.core

object ApiConfig {
    const val CALL_TIMEOUT: Long = 30
    const val READ_TIMEOUT: Long = 30

    const val BASE_URL_V6: String = "https://webapi.jobsite.example/"

    // Mobile Net Core API
    const val AMAZON_URL = "https://api-gateway.example/"

    //Mobile Net Core Api (mock)
    const val MOBILE_NET_CORE_MOCK_URL = "https://mock-server.example/"

    const val BASE_URL_V6_TEST: String = "https://webapitest.jobsite.example/"

    const val BASE_URL_I18N: String = "https://api.jobapp.example/"

    const val BASE_URL_I18N_TEST: String = "https://uat-api.jobapp.example/"

    const val BASE_URL_V5: String = "https://api.jobsite.example/mobile/"

    const val BASE_URL_V5_TEST: String = "http://192.168.1.234/mobile/"

    const val BASE_URL_I18N_UPLOAD_TEST: String = "https://uat-upload.jobapp.example/"

    const val BASE_URL_I18N_UPLOAD: String = "https://upload.jobapp.example/"

    const val BASE_URL_DATA_SCIENCE: String = "http://datascience-lb.example/"

    const val BASE_URL_DATA_SCIENCE_TEST: String = "https://datascience.jobsite.example/"

    const val BASE_URL_DATA_SCIENCE_AI_ASSISTANT_TEST = "https://ai.jobsite.example/chatbot/dev/"
    const val BASE_URL_DATA_SCIENCE_AI_ASSISTANT = "https://ai.jobsite.example/chatbot/prod/"

    /**
     * Implemented in the native library loaded by init; the object is initialized before this
     * call, so the library is already in place.
     */
    external fun getMobileNetCoreApiForSHA512Key(): String

    external fun getDataScienceAIAssistantHeader(): String

    external fun getI18nSecurityKey(): String

    // Property forms of the three values above, as the callers read them.
    @get:JvmName("mobileNetCoreApiForSHA512Key")
    val mobileNetCoreApiForSHA512Key: String get() = getMobileNetCoreApiForSHA512Key()

    /**
     * Each read makes a new native call; nothing is cached here.
     */
    @get:JvmName("dataScienceAIAssistantHeader")
    val dataScienceAIAssistantHeader: String get() = getDataScienceAIAssistantHeader()

    @get:JvmName("i18nSecurityKey")
    val i18nSecurityKey: String get() = getI18nSecurityKey()

    const val PARAM_API_URL : String = "https://www.jobsite.example/includesU/tCodeMenu/data/"

    init {
        // If the library cannot be loaded, this throws, and the object's initialization fails.
        // After that, every non-const member of the object is unusable.
        System.loadLibrary("talentjni")
    }
}
