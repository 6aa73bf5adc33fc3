/*
 * Declares the Retrofit endpoints used by the repository layer, all on the same relative path
 * mobileService2024.ashx, so requests differ only by HTTP method and query parameters. Every
 * parameter travels in the query string through @QueryMap, including on POST methods, which send
 * no body. Methods returning Call must be executed or enqueued by the caller, while suspend
 * methods return a Response whose status the caller checks.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.api.data.JobData.BaseResumeResult
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.api.data.JobData.RefreshSaltData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.model.AddCollectCorpsResponse
import com.lorderel.newapi.model.AppSettingResponse
import com.lorderel.newapi.model.DelCollectCorpsResponse
import com.lorderel.newapi.model.EditCollectFolderResponse
import com.lorderel.newapi.model.MoveCollectFolderResponse
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface V5ApiService {
    /**
     * This is one of three GET endpoints here, along with thirdPartyLoginCall and thirdPartyLogin;
     * every other method uses POST.
     */
    @GET("mobileService2024.ashx")
    fun login(
        @QueryMap params: Map<String, String?>
    ): Call<UserData>

    @POST("mobileService2024.ashx")
    fun getCollectFolder(
        @QueryMap query: Map<String, String?>
    ): Call<CollectFolderResult>

    @POST("mobileService2024.ashx")
    fun moveCollectFolder(
        @QueryMap query: Map<String, String?>
    ): Call<MoveCollectFolderResponse>

    @POST("mobileService2024.ashx")
    fun editCollectFolder(
        @QueryMap query: Map<String, String?>
    ): Call<EditCollectFolderResponse>

    /**
     * Deleting and adding a collected job share the CollectResult response type, so a caller
     * cannot tell the two replies apart by type alone.
     */
    @POST("mobileService2024.ashx")
    fun delCollectJob(
        @QueryMap query: Map<String, String?>
    ): Call<CollectResult>

    @POST("mobileService2024.ashx")
    fun addCollectJob(
        @QueryMap query: Map<String, String?>
    ): Call<CollectResult>

    /**
     * Unlike the job calls, the company collection calls have separate response types for delete
     * and add.
     */
    @POST("mobileService2024.ashx")
    fun delCollectCompany(
        @QueryMap query: Map<String, String?>
    ): Call<DelCollectCorpsResponse>

    @POST("mobileService2024.ashx")
    fun addCollectCompany(
        @QueryMap query: Map<String, String?>
    ): Call<AddCollectCorpsResponse>

    // 檢索條件,回傳原始 JsonElement
    @POST("mobileService2024.ashx")
    suspend fun searchItemArray(
        @QueryMap query: Map<String, String?>
    ): Response<JsonElement>

    // 取得搜尋建議關鍵字清單
    @POST("mobileService2024.ashx")
    suspend fun getRecommendKey(
        @QueryMap query: Map<String, String?>
    ): Response<List<KeywordData>>

    // 取得履歷清單
    @POST("mobileService2024.ashx")
    suspend fun getResumeList(
        @QueryMap query: Map<String, String?>
    ): Response<Array<ResumeData>>

    /**
     * In this suspend variant, a non-2xx reply returns a Response with isSuccessful false rather
     * than throwing, while network failures still throw.
     */
    @POST("mobileService2024.ashx")
    suspend fun baseVersionList(
        @QueryMap query: Map<String, String?>
    ): Response<List<BaseOptionType>>

    // 檢查此帳號是否應該進入付費頁
    @POST("mobileService2024.ashx")
    suspend fun checkIsPoint(
        @QueryMap query: Map<String, String?>
    ): Response<CheckIsPointData>

    // 取得skill, specialty, tool list版號
    @POST("mobileService2024.ashx")
    suspend fun getOptionsVersion(
        @QueryMap query: Map<String, String?>
    ): Response<OptionsVersionData>

    // 刷新獲取動態認證用的salt
    @POST("mobileService2024.ashx")
    suspend fun refreshSalt(
        @QueryMap query: Map<String, String?>
    ): Response<RefreshSaltData>

    // 取得履歷基本資訊
    @POST("mobileService2024.ashx")
    suspend fun getResumeBasicInfo(
        @QueryMap query: Map<String, String?>
    ): Response<BasicInfoData>

    // 取得履歷工作經歷
    @POST("mobileService2024.ashx")
    suspend fun getWorkExperienceInfo(
        @QueryMap query: Map<String, String?>
    ): Response<WorkExperienceData>

    // 開啟履歷 (判斷高、中階)
    @POST("mobileService2024.ashx")
    suspend fun openResume(
        @QueryMap query: Map<String, String?>
    ): Response<BaseResumeResult>

    // 取得履歷預覽資料
    @POST("mobileService2024.ashx")
    suspend fun getResumePreviewData(
        @QueryMap query: Map<String, String?>
    ): Response<ResumePreviewData>

    /**
     * The reply is deserialized straight into AllMatchConditionTypeData, unlike searchItemArray,
     * which hands back a raw JsonElement for the caller to parse.
     */
    @POST("mobileService2024.ashx")
    suspend fun matchItemArray(
        @QueryMap query: Map<String, String?>
    ): Response<AllMatchConditionTypeData>

    @POST("mobileService2024.ashx")
    suspend fun resumeItemArray(
        @QueryMap query: Map<String, String?>
    ): Response<AllResumeMenuTypeData>

    // 第三方登入 (Call 版本)
    @GET("mobileService2024.ashx")
    fun thirdPartyLoginCall(
        @QueryMap params: Map<String, String?>
    ): Call<UserData>

    // 第三方聯合登入輔助提供
    @GET("mobileService2024.ashx")
    suspend fun thirdPartyLogin(
        @QueryMap params: Map<String, String?>
    ): Response<UserData>

    /**
     * Called by the thirdPartyLinkAccount repository extension with an AES-encoded actionfun and
     * agent; it uses POST, while thirdPartyLogin uses GET.
     */
    @POST("mobileService2024.ashx")
    suspend fun thirdPartyLinkAccount(
        @QueryMap params: Map<String, String?>
    ): Response<CollectResult>


    // 手機版APP設定
    @POST("mobileService2024.ashx")
    suspend fun appSetting(
        @QueryMap query: Map<String, String?>
    ): Response<AppSettingResponse>
}
