/*
 * Declares the Retrofit endpoints of the i18n API, each path resolved against the base URL of the
 * Retrofit instance that builds it. Every method except getJobLangListForJava is a suspend
 * function returning Response<T>, so callers check status codes and null bodies themselves instead
 * of catching HTTP errors. Query maps and bodies come from I18nParamFactory, and the repository
 * extensions sendRecordFinished and sendRecordUpload call the record endpoints. Bodies go through
 * the Retrofit converter, except catch-log, which is form-encoded, and record-upload, which is
 * multipart.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.CatchLogResponse
import com.lorderel.newapi.model.FunctionSwitchBody
import com.lorderel.newapi.model.FunctionSwitchResponse
import com.lorderel.newapi.model.GetThemeResponse
import com.lorderel.newapi.model.LanguageListResponse
import com.lorderel.newapi.model.LanguagePackBody
import com.lorderel.newapi.model.LanguagePackResponse
import com.lorderel.newapi.model.LatestJobLangVersionResponse
import com.lorderel.newapi.model.RecordCheckStatusBody
import com.lorderel.newapi.model.RecordCheckStatusResponse
import com.lorderel.newapi.model.RecordCreateInfoBody
import com.lorderel.newapi.model.RecordCreateInfoResponse
import com.lorderel.newapi.model.RecordDetectInfoBody
import com.lorderel.newapi.model.RecordDetectInfoResponse
import com.lorderel.newapi.model.RecordFinishedBody
import com.lorderel.newapi.model.RecordFinishedResponse
import com.lorderel.newapi.model.RecordUploadResponse
import com.lorderel.newapi.model.searchRecommend.GetMarketingListBody
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoBody
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import com.lorderel.newapi.model.searchRecommend.SetPartTimeUserInfoBody
import com.lorderel.newapi.model.searchRecommend.SetPartTimeUserInfoResponse
import com.google.gson.JsonElement

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface I18nApiService {

    @GET("get-job-lang-list")
    suspend fun getJobLangList(@QueryMap map: Map<String, String>): Response<LanguageListResponse>

    /**
     * Same endpoint as getJobLangList, but it returns a Call, so it can run without coroutines;
     * nothing is sent until the caller executes or enqueues it.
     */
    @GET("get-job-lang-list")
    fun getJobLangListForJava(@QueryMap map: Map<String, String>): Call<LanguageListResponse>

    /**
     * Each map entry becomes one query parameter; the signature accepts no null keys or values.
     */
    @GET("detect-version")
    suspend fun getLatestJobLangVersion(@QueryMap map: Map<String, String>): Response<LatestJobLangVersionResponse>

    @POST("get-job-lang")
    suspend fun getJobLang(@Body body: LanguagePackBody): Response<LanguagePackResponse>

    /**
     * The response stays a raw JsonElement, so the caller parses the marketing list itself.
     */
    @POST("get-marketing-list")
    suspend fun getMarketingList(@Body body: GetMarketingListBody): Response<JsonElement>

    @POST("get-function-switch")
    suspend fun getFunctionSwitch(@Body body: FunctionSwitchBody): Response<FunctionSwitchResponse>

    @POST("get-parttime-user-info")
    suspend fun getPartTimeUserInfo(@Body body: GetPartTimeUserInfoBody): Response<GetPartTimeUserInfoResponse>

    @POST("set-parttime-user-info")
    suspend fun setPartTimeUserInfo(@Body body: SetPartTimeUserInfoBody): Response<SetPartTimeUserInfoResponse>

    /**
     * get-theme, get-elf-question and get-events send an untyped string map as the JSON body, so
     * key names are not checked at compile time.
     */
    @POST("get-theme")
    suspend fun getTheme(@Body body: Map<String, String>): Response<GetThemeResponse>

    /**
     * The response is decoded as a JSON object whose keys each map to an AIAssistantQuestions
     * value.
     */
    @POST("get-elf-question")
    suspend fun getElfQuestions(@Body body: Map<String, String>): Response<Map<String, AIAssistantQuestions>>

    @POST("get-events")
    suspend fun getEvents(@Body body: Map<String, String>): Response<AIAssistantEvents>

    /**
     * Each map entry, such as those from I18nParamFactory.catchLogParams, is sent as a URL-encoded
     * form field rather than JSON.
     */
    @FormUrlEncoded
    @POST("catch-log")
    suspend fun catchLog(@FieldMap map: Map<String, String>): Response<CatchLogResponse>

    @POST("record-detect-info")
    suspend fun recordDetectInfo(@Body body: RecordDetectInfoBody): Response<RecordDetectInfoResponse>

    @POST("record-create-info")
    suspend fun recordCreateInfo(@Body body: RecordCreateInfoBody): Response<RecordCreateInfoResponse>

    @POST("record-finished")
    suspend fun recordFinished(@Body body: RecordFinishedBody): Response<RecordFinishedResponse>

    @POST("record-check-status")
    suspend fun recordCheckStatus(@Body body: RecordCheckStatusBody): Response<RecordCheckStatusResponse>

    @Multipart
    @POST("record-upload")
    suspend fun recordUpload(
        @Part("security_key") securityKey: RequestBody,
        @Part("platform") platform: RequestBody,
        @Part("uuid") uuid: RequestBody,
        @Part voice: MultipartBody.Part
    ): Response<RecordUploadResponse>
}
