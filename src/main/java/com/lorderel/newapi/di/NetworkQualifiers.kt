/*
 * Holds the string names that tell apart several instances of the same network type, such as
 * Retrofit, OkHttp client or API service, when they are registered and looked up.
 */
package com.lorderel.newapi.di

object NetworkQualifiers {

    /**
     * Each value must stay unique, since two constants with the same string would name the same
     * binding.
     */
    const val DATA_SCIENCE_AI_ASSISTANT_RETROFIT = "DataScienceAIAssistantRetrofit"
    const val DATA_SCIENCE_RETROFIT = "DataScienceRetrofit"
    const val V5_RETROFIT = "V5Retrofit"
    const val V6_RETROFIT = "V6Retrofit"

    const val DATA_SCIENCE_AI_ASSISTANT_OKHTTP = "DataScienceAIAssistantOkHttp"
    const val DATA_SCIENCE_OKHTTP = "DataScienceOkHttp"
    const val V5_OKHTTP = "V5OkHttp"
    const val V6_OKHTTP = "V6OkHttp"

    const val DATA_SCIENCE_AI_ASSISTANT_API_SERVICE = "DataScienceAIAssistantApiService"
    const val DATA_SCIENCE_API_SERVICE = "DataScienceApiService"

    const val BASE_OKHTTP_BUILDER = "BaseOkHttpBuilder"

    const val I18N_UPLOAD_RETROFIT = "I18NUploadRetrofit"
    const val I18N_RETROFIT = "I18NRetrofit"
    const val I18N_TEST_RETROFIT = "I18NTestRetrofit"

    /**
     * There is only one OkHttp name for I18N, against three I18N Retrofit names.
     */
    const val I18N_OKHTTP = "I18NOkHttp"

    const val I18N_UPLOAD_API_SERVICE = "I18NUploadApiService"
    const val I18N_API_SERVICE = "I18NApiService"
    const val I18N_TEST_API_SERVICE = "I18NTestApiService"

    const val APP_VERSION = "AppVersion"
}
