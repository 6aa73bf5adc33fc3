/*
 * Declares the Retrofit contract for the app's HTTP backend. Each function maps one request path,
 * HTTP method and body or multipart layout onto a typed response, and Retrofit builds the
 * implementation at runtime from the annotations. Relative paths sit under two prefixes,
 * mobileNetCoreApi and apiEx, and are resolved against the base URL of whichever Retrofit instance
 * creates the service. Suspend functions return Response, so callers check the status and body
 * themselves; the Call-returning functions, many suffixed ForJava, do nothing until execute or
 * enqueue is called. Most calls take a per-request header map from the caller, and the rest send
 * only headers added outside this interface.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.CompanyNoticeDetailListData
import com.lorderel.api.data.JobData.GetChatList
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.api.data.JobData.ResumeGapsCheckResponse
import com.lorderel.api.data.JobData.ResumeListData
import com.lorderel.api.data.JobData.UnderAgeInfoData
import com.lorderel.api.data.JobData.UserBlockTradeListData
import com.lorderel.api.data.JobData.UserBlockTradeUpdate
import com.lorderel.api.data.JobData.UserInfoData
import com.lorderel.api.data.JobData.UserInfoListData
import com.lorderel.api.data.JobPost.SearchCompanyItemType
import com.lorderel.api.data.JobPost.SearchItemArray
import com.lorderel.api.data.body.GetMemberInfoBody
import com.lorderel.newapi.model.AddAdLogBody
import com.lorderel.newapi.model.AddAdLogResponse
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddApiLogLevel3Response
import com.lorderel.newapi.model.AddCorpsBody
import com.lorderel.newapi.model.AddCorpsResponse
import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.AddExceptionLogResponse
import com.lorderel.newapi.model.AddPositionsBody
import com.lorderel.newapi.model.AddPositionsResponse
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import com.lorderel.newapi.model.ApplyStatusResponse
import com.lorderel.newapi.model.AutobiographyTemplateResponse
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import com.lorderel.newapi.model.BaseBody
import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.ChatMessagesEditBody
import com.lorderel.newapi.model.ChatMessagesEditResponse
import com.lorderel.newapi.model.ChatOrganHideUploadBody
import com.lorderel.newapi.model.ChatOrganHideUploadResponse
import com.lorderel.newapi.model.CompanyNoticeDetailBody
import com.lorderel.newapi.model.CreateGptAutobiographyResponse
import com.lorderel.newapi.model.CreateResumeFromVoiceBody
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.lorderel.newapi.model.DelSelfImprovementBody
import com.lorderel.newapi.model.DelSelfImprovementResponse
import com.lorderel.newapi.model.EditSelfImprovementResponse
import com.lorderel.newapi.model.EnterSearchResultResponse
import com.lorderel.newapi.model.FindItemInfoBody
import com.lorderel.newapi.model.GetChatDetailBody
import com.lorderel.newapi.model.GetChatDetailResponse
import com.lorderel.newapi.model.GetChatMessagesBody
import com.lorderel.newapi.model.GetChatMessagesResponse
import com.lorderel.newapi.model.GetChatOrganHideListBody
import com.lorderel.newapi.model.GetChatOrganHideListResponse
import com.lorderel.newapi.model.GetCompanyDetailBody
import com.lorderel.newapi.model.GetCompanyDetailResponse
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.GetPositionDetailResponse
import com.lorderel.newapi.model.GetPushFlagBody
import com.lorderel.newapi.model.GetPushFlagResponse
import com.lorderel.newapi.model.GetResumeUploadListBody
import com.lorderel.newapi.model.GetResumeUploadListResponse
import com.lorderel.newapi.model.GetSelfImprovementsBody
import com.lorderel.newapi.model.GetSelfImprovementsResponse
import com.lorderel.newapi.model.GptAutobiographyListBody
import com.lorderel.newapi.model.GptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiographyResponseV5
import com.lorderel.newapi.model.HeaderLogin
import com.lorderel.newapi.model.HideResumeUploadedBody
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.InsertPushFlagBody
import com.lorderel.newapi.model.InsertPushFlagResponse
import com.lorderel.newapi.model.InterimPasswordBody
import com.lorderel.newapi.model.InterimPasswordResponse
import com.lorderel.newapi.model.LinkResumePdfBody
import com.lorderel.newapi.model.LinkResumePdfResponse
import com.lorderel.newapi.model.ModifyWorkExperienceBody
import com.lorderel.newapi.model.ModifyWorkExperienceResponse
import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.NewLoginResponse
import com.lorderel.newapi.model.NotLoginGetResumePdfListBody
import com.lorderel.newapi.model.NotLoginGetResumePdfListResponse
import com.lorderel.newapi.model.NotLoginUploadResumePDFResponse
import com.lorderel.newapi.model.NpsSendBody
import com.lorderel.newapi.model.OtherAdBannerBody
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.lorderel.newapi.model.PageHeaderInfoBody
import com.lorderel.newapi.model.ReadGptAutobiographyBody
import com.lorderel.newapi.model.ReadGptAutobiographyResponse
import com.lorderel.newapi.model.ResumeAiBody
import com.lorderel.newapi.model.ResumeDeletedBody
import com.lorderel.newapi.model.ResumeDeletedResponse
import com.lorderel.newapi.model.ResumeDownloadBody
import com.lorderel.newapi.model.ResumeGapsCheckBody
import com.lorderel.newapi.model.ResumeNameBody
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.ResumeSyncBody
import com.lorderel.newapi.model.ResumeSyncResponse
import com.lorderel.newapi.model.SearchConditionResponse
import com.lorderel.newapi.model.SearchResultsLogBody
import com.lorderel.newapi.model.SearchResultsLogResponse
import com.lorderel.newapi.model.TotalWorkExperienceBody
import com.lorderel.newapi.model.TotalWorkExperienceResponse
import com.lorderel.newapi.model.UpdatePasswordBody
import com.lorderel.newapi.model.UpdatePasswordResponse
import com.lorderel.newapi.model.UploadApplyFileResponse
import com.lorderel.newapi.model.UploadAvatarBody
import com.lorderel.newapi.model.UploadAvatarState
import com.lorderel.newapi.model.UploadResumePDFResponse
import com.lorderel.newapi.model.UserAiBody
import com.lorderel.newapi.model.UserBlockCompanyAddBody
import com.lorderel.newapi.model.UserBlockCompanyAddResponse
import com.lorderel.newapi.model.UserBlockCompanyDelBody
import com.lorderel.newapi.model.UserBlockCompanyDelResponse
import com.lorderel.newapi.model.UserBlockCompanyListBody
import com.lorderel.newapi.model.UserBlockCompanyListResponse
import com.lorderel.newapi.model.UserBlockTradeBody
import com.lorderel.newapi.model.UserBlockTradeUpdateBody
import com.lorderel.newapi.model.UserDeliverJobAddBody
import com.lorderel.newapi.model.UserDeliverJobAddResponse
import com.lorderel.newapi.model.UserDeliverJobDeleteBody
import com.lorderel.newapi.model.UserDeliverJobDeleteResponse
import com.lorderel.newapi.model.UserDeliverJobListBody
import com.lorderel.newapi.model.UserDeliverJobListResponse
import com.lorderel.newapi.model.UserInfoBody
import com.lorderel.newapi.model.UserInfoListBody
import com.lorderel.newapi.model.UserResumeListBody
import com.lorderel.newapi.model.company.GetCompanyBody
import com.lorderel.newapi.model.company.GetCompanyResponse
import com.lorderel.newapi.model.company.GetSimilarCompanyBody
import com.lorderel.newapi.model.company.GetSimilarCompanyResponse
import com.lorderel.newapi.model.voip.VoIPMessage
import com.lorderel.newapi.model.voip.VoIPMessageResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The interface holds no state. Every invocation on the generated proxy builds a fresh request
 * from the annotations and the arguments, so one created instance can serve every caller.
 */
interface ApiService {
  /**
   * For every suspend function here, a non-2xx status does not throw: it comes back as a Response
   * whose body() is null and whose errorBody() holds the raw reply. Connection or parse failures
   * are thrown into the calling coroutine instead. This call takes no header map, so only
   * NewLoginBody carries the request data.
   */
  @POST("mobileNetCoreApi/api/v1/Account/Login")
  suspend fun login(
      @Body newLoginBody: NewLoginBody
  ): Response<NewLoginResponse>

  /**
   * The caller's header map is added to this one request only. The same HashMap may be reused
   * across calls, but edits made to it after the call starts are not guaranteed to be seen.
   */
  @POST("mobileNetCoreApi/api/v1/resume/getResumeUploadList")
  suspend fun getResumeUploadList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getResumeUploadListBody: GetResumeUploadListBody
  ): Response<GetResumeUploadListResponse>

  /**
   * Unlike getResumeUploadList, this request sends no per-call headers. At this layer only
   * NotLoginGetResumePdfListBody tells one request apart from another.
   */
  @POST("mobileNetCoreApi/api/v1/ResumeImport/GetResumePdfStatus")
  suspend fun notLoginGetResumePdfList(
      @Body notLoginGetResumePdfListBody: NotLoginGetResumePdfListBody
  ): Response<NotLoginGetResumePdfListResponse>

  @POST("mobileNetCoreApi/api/v1/Account/ApplyStatus")
  suspend fun getApplyStatus(
      @HeaderMap headerMap: HashMap<String, String>
  ): Response<ApplyStatusResponse>

  @Multipart
  @POST("mobileNetCoreApi/api/v1/Account/UploadApplyFile")
  suspend fun uploadApplyFile(
      @HeaderMap headerMap: HashMap<String, String>,
      @Part uploadPDF: MultipartBody.Part
  ): Response<UploadApplyFileResponse>

  /**
   * ApplyMultipleBody is serialized by the configured converter into the JSON request body, next
   * to the caller's headers.
   */
  @POST("mobileNetCoreApi/api/v1/Apply/ApplyMultiple")
  suspend fun applyMultiple(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body applyMultipleBody: ApplyMultipleBody
  ): Response<ApplyMultipleResponse>

  /**
   * The three logging endpoints below take no header map, so they can be sent with nothing but the
   * body the caller assembles.
   */
  @POST("mobileNetCoreApi/api/v1/other/AddAPILogs")
  suspend fun addAPILogLevel3Above(
      @Body addAPILogLevel3Above: AddApiLogLevel3Body
  ): Response<AddApiLogLevel3Response>

  @POST("mobileNetCoreApi/api/v1/other/AddExceptionLog")
  suspend fun addExceptionLog(
      @Body addExceptionLog: AddExceptionLogBody
  ): Response<AddExceptionLogResponse>

  @POST("mobileNetCoreApi/api/v1/other/AddADLogs")
  suspend fun addAdLog(
      @Body addAdLog: AddAdLogBody
  ): Response<AddAdLogResponse>

  /**
   * Shares its path and types with addAdLog but returns a Call, because Java code cannot invoke
   * suspend functions directly. A Call object can be executed only once; retrying needs clone().
   */
  @POST("mobileNetCoreApi/api/v1/other/AddADLogs")
  fun addAdLogForJava(
      @Body addAdLog: AddAdLogBody
  ): Call<AddAdLogResponse>

  @POST("mobileNetCoreApi/api/v1/resume/SearchCondition")
  suspend fun searchCondition(
      @HeaderMap headerMap: HashMap<String, String>
  ): Response<SearchConditionResponse>

  /**
   * Returns a Call for the same SearchCondition request as searchCondition, again POSTed without a
   * body.
   */
  @POST("mobileNetCoreApi/api/v1/resume/SearchCondition")
  fun searchConditionForJava(
      @HeaderMap headerMap: HashMap<String, String>
  ): Call<SearchConditionResponse>

  @POST("mobileNetCoreApi/api/v1/Job/Vacancies")
  suspend fun getPositionDetail(
      @Body getPositionDetailBody: GetPositionDetailBody
  ): Response<GetPositionDetailResponse>

  /**
   * Posts to the same Corp/Company path as getCompany but with different body and response
   * classes. Each pair is serialized and parsed on its own, so a server schema change has to be
   * mirrored in both pairs.
   */
  @POST("mobileNetCoreApi/api/v1/Corp/Company")
  suspend fun getCompanyDetail(
      @Body getCompanyDetailBody: GetCompanyDetailBody
  ): Response<GetCompanyDetailResponse>

  @POST("mobileNetCoreApi/api/v1/Corp/Company")
  suspend fun getCompany(
      @Body getCompanyBody: GetCompanyBody
  ): Response<GetCompanyResponse>

  /**
   * Sends GetSimilarCompanyBody with no per-call headers and parses the reply into
   * GetSimilarCompanyResponse.
   */
  @POST("mobileNetCoreApi/api/v1/Corp/SimilarCompany")
  suspend fun getSimilarCompany(
      @Body getSimilarCompanyBody: GetSimilarCompanyBody
  ): Response<GetSimilarCompanyResponse>

  /**
   * This call and updatePassword carry no header map, so their bodies alone hold whatever the
   * server needs to act on.
   */
  @POST("mobileNetCoreApi/api/v1/Account/interimPassword")
  suspend fun getInterimPassword(
      @Body getInterimPasswordBody: InterimPasswordBody
  ): Response<InterimPasswordResponse>

  @POST("mobileNetCoreApi/api/v1/Account/UpdatePass")
  suspend fun updatePassword(
      @Body updatePasswordBody: UpdatePasswordBody
  ): Response<UpdatePasswordResponse>

  /**
   * Reads the flag that insertPushFlag writes. Both calls use the same header map shape, with
   * their own body classes.
   */
  @POST("mobileNetCoreApi/api/v1/user/getPushFlag")
  suspend fun getPushFlag(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getPushFlagBody: GetPushFlagBody
  ): Response<GetPushFlagResponse>

  @POST("mobileNetCoreApi/api/v1/user/insertPushFlag")
  suspend fun insertPushFlag(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body insertPushFlagBody: InsertPushFlagBody
  ): Response<InsertPushFlagResponse>

  /**
   * This call and modifyWorkExperience sit under the Resume segment, written with a capital R.
   * Path segments are sent exactly as written, and their case differs between methods, for example
   * resume/getResumeUploadList versus Resume/sync.
   */
  @POST("mobileNetCoreApi/api/v1/Resume/TotalWorkExperience")
  suspend fun totalWorkExperience(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body totalWorkExperienceBody: TotalWorkExperienceBody
  ): Response<TotalWorkExperienceResponse>

  @POST("mobileNetCoreApi/api/v1/Resume/ModifyWorkExperience")
  suspend fun modifyWorkExperience(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body modifyWorkExperienceBody: ModifyWorkExperienceBody
  ): Response<ModifyWorkExperienceResponse>

  /**
   * Both this deletion and hideResumeUploaded below are plain JSON POSTs whose outcome is reported
   * only through the parsed response class.
   */
  @POST("mobileNetCoreApi/api/v1/Resume/ResumeDeleted")
  suspend fun resumeDeleted(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body resumeDeletedBody: ResumeDeletedBody
  ): Response<ResumeDeletedResponse>

  @POST("mobileNetCoreApi/api/v1/resume/hideResumeUploaded")
  suspend fun hideResumeUploaded(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body hideResumeUploadedBody: HideResumeUploadedBody
  ): Response<HideResumeUploadedResponse>

  /**
   * Removes an entry through a JSON body, whereas editSelfImprovement below sends its fields as
   * multipart form parts.
   */
  @POST("mobileNetCoreApi/api/v1/Training/DelSelfImprovement")
  suspend fun deleteSelfImprovement(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body deleteSelfImprovementBody: DelSelfImprovementBody
  ): Response<DelSelfImprovementResponse>

  @Multipart
  @POST("mobileNetCoreApi/api/v1/Training/EditSelfImprovement")
  suspend fun editSelfImprovement(
      @HeaderMap headerMap: HashMap<String, String>,
      @Part("resumeGUID") resumeGUID: RequestBody,
      @Part("ImprNo") imprNo: RequestBody,
      @Part("ImprIsShow") imprIsShow: RequestBody,
      @Part("ImprOrgan") imprOrgan: RequestBody,
      @Part("ImprName") imprName: RequestBody,
      @Part("ImprSDate") imprSDate: RequestBody,
      @Part("ImprEDate") imprEDate: RequestBody,
      @Part("ImprResult") imprResult: RequestBody? = null,
      @Part imprLinkListParts: List<MultipartBody.Part>? = null,
      @Part fileNoList: List<MultipartBody.Part>? = null,
      @Part linkNoList: List<MultipartBody.Part>? = null
  ): Response<EditSelfImprovementResponse>

  /**
   * Fetches the entries that editSelfImprovement and deleteSelfImprovement change, using
   * GetSelfImprovementsBody.
   */
  @POST("mobileNetCoreApi/api/v1/Training/GetSelfImprovements")
  suspend fun getSelfImprovements(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getSelfImprovementsBody: GetSelfImprovementsBody
  ): Response<GetSelfImprovementsResponse>

  /**
   * Sends ResumeSyncBody with the caller's headers and parses ResumeSyncResponse.
   */
  @POST("mobileNetCoreApi/api/v1/Resume/sync")
  suspend fun resumeSync(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body resumeSyncBody: ResumeSyncBody
  ): Response<ResumeSyncResponse>

  /**
   * Posts the resume name change described by ResumeNameBody.
   */
  @POST("mobileNetCoreApi/api/v1/Resume/ResumeName")
  suspend fun resumeName(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body resumeNameBody: ResumeNameBody
  ): Response<ResumeNameResponse>

  /**
   * The multipart body has two parts: a text part named uploadFrom, whose media type is whatever
   * the caller gave its RequestBody, and the file part, which names itself.
   */
  @Multipart
  @POST("mobileNetCoreApi/api/v1/resume/uploadResumePDF")
  suspend fun uploadResumePDF(
      @HeaderMap headerMap: HashMap<String, String>,
      @Part("uploadFrom") uploadFrom: RequestBody,
      @Part uploadPDF: MultipartBody.Part
  ): Response<UploadResumePDFResponse>

  @Multipart
  @POST("mobileNetCoreApi/api/v1/ResumeImport/UploadResumePDF")
  suspend fun notLoginUploadResumePdf(
      @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
      @Part uploadPDF: MultipartBody.Part
  ): Response<NotLoginUploadResumePDFResponse>

  /**
   * The body is a raw RequestBody, so it skips the converter and is sent byte for byte with the
   * media type the caller chose.
   */
  @POST("mobileNetCoreApi/api/v1/Search/EnterSearchResult")
  suspend fun enterSearchResult(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body enterSearchResultBody: RequestBody
  ): Response<EnterSearchResultResponse>

  /**
   * Serializes the VoIPMessage as the JSON body of a chat send.
   */
  @POST("mobileNetCoreApi/api/v1/chat/sendMessage")
  suspend fun sendMessage(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body sendMessageBody: VoIPMessage
  ): Response<VoIPMessageResponse>

  /**
   * The first of the apiEx paths. Without a leading slash it resolves under the base URL's own
   * path, like the mobileNetCoreApi paths.
   */
  @POST("apiEx/other/header/login")
  suspend fun getHeaderLogin(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body pageHeaderInfoBody: PageHeaderInfoBody
  ): Response<HeaderLogin>

  /**
   * Neither this search log nor adBanner takes a header map.
   */
  @POST("apiEx/other/search/ResultsLog")
  suspend fun searchResultsLog(
      @Body searchResultsLogBody: SearchResultsLogBody
  ): Response<SearchResultsLogResponse>

  @POST("apiEx/other/home/ad-other")
  suspend fun adBanner(
      @Body otherAdBannerBody: OtherAdBannerBody
  ): Response<OtherAdBannerResponse>

  /**
   * The path apiEx/other/user/ai also serves createGptAutobiography and getGptAutobiographyList,
   * each with UserAiBody. The three differ only in the class the reply is parsed into, so what the
   * server returns depends on the body's contents.
   */
  @POST("apiEx/other/user/ai")
  suspend fun getAutobiographyTemplate(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserAiBody
  ): Response<AutobiographyTemplateResponse>

  /**
   * Shares resume/ai with createGptAutobiographyV5. Both send ResumeAiBody and parse the reply
   * into different response classes.
   */
  @POST("apiEx/other/resume/ai")
  suspend fun getAutobiographyTemplateV5(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: ResumeAiBody
  ): Response<AutobiographyTemplateResponseV5>

  @POST("apiEx/other/user/ai")
  suspend fun createGptAutobiography(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserAiBody
  ): Response<GptAutobiographyResponse>

  @POST("apiEx/other/resume/ai")
  suspend fun createGptAutobiographyV5(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: ResumeAiBody
  ): Response<CreateGptAutobiographyResponse>

  /**
   * Marks an item through the gpt_upd_status path. readGptAutobiographyV5 reuses the same body and
   * response classes on a different path.
   */
  @POST("apiEx/other/user/ai/gpt_upd_status")
  suspend fun readGptAutobiography(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: ReadGptAutobiographyBody
  ): Response<ReadGptAutobiographyResponse>

  /**
   * Shares resume/ai/ai_gpt with getGptAutobiographyListV5. The two differ in body class and
   * response class.
   */
  @POST("apiEx/other/resume/ai/ai_gpt")
  suspend fun readGptAutobiographyV5(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: ReadGptAutobiographyBody
  ): Response<ReadGptAutobiographyResponse>

  @POST("apiEx/other/resume/ai/ai_gpt")
  suspend fun getGptAutobiographyListV5(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: GptAutobiographyListBody
  ): Response<GptAutobiographyResponseV5>

  @POST("apiEx/other/user/ai")
  suspend fun getGptAutobiographyList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserAiBody
  ): Response<GptAutobiographyResponse>

  /**
   * Sends LinkResumePdfBody with the caller's headers and parses LinkResumePdfResponse.
   */
  @POST("apiEx/other/resume/LinkResumePDF")
  suspend fun linkResumePdf(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: LinkResumePdfBody
  ): Response<LinkResumePdfResponse>

  /**
   * Takes a raw RequestBody with no headers, so the caller fully controls the payload and its
   * content type. The reply is parsed into JobListData.
   */
  @POST("apiEx/other/search/find-job")
  suspend fun findJob(
      @Body body: RequestBody
  ): Response<JobListData>

  @POST("apiEx/other/search/find-item")
  suspend fun getFindItemJson(
      @Body body: FindItemInfoBody
  ): Response<SearchCompanyItemType>

  /**
   * Posts ChangeConditionBody with no per-call headers.
   */
  @POST("apiEx/other/search/change-condition")
  suspend fun changeCondition(
      @Body body: ChangeConditionBody
  ): Response<ChangeConditionResponse>

  @GET
  suspend fun sendGetJson(
      @Url url: String,
      @QueryMap map: Map<String, String>
  ): Response<SearchItemArray>

  /**
   * Bodyless POST. getUnderageInfoForJava below targets the same path and type through a Call.
   */
  @POST("apiEx/other/member/underage_info")
  suspend fun getUnderageInfo(@HeaderMap headerMap: HashMap<String, String>): Response<UnderAgeInfoData>

  @POST("apiEx/other/member/underage_info")
  fun getUnderageInfoForJava(@HeaderMap headerMap: HashMap<String, String>): Call<UnderAgeInfoData>


  /**
   * Posts NpsSendBody and parses the reply into the shared ResponseInfoData class.
   */
  @POST("apiEx/other/NPS/NPS-send")
  suspend fun npsSend(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: NpsSendBody
  ): Response<ResponseInfoData>

  /**
   * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
   * the base URL. With a base path of /prefix/, the other apiEx calls reach /prefix/apiEx/..., but
   * this one reaches /apiEx/....
   */
  @POST("/apiEx/other/user/photo-save")
  fun uploadAvatar(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body uploadAvatarBody: UploadAvatarBody
  ): Call<UploadAvatarState>

  /**
   * Uses the same root-relative resolution as uploadAvatar. It is a bodyless POST whose reply is
   * parsed into the same UploadAvatarState class.
   */
  @POST("/apiEx/other/user/photo-delete")
  fun deleteAvatar(
      @HeaderMap headerMap: HashMap<String, String>
  ): Call<UploadAvatarState>

  /**
   * Reads the blocked list that setUserBlockTradeUpdate changes, each with its own body class.
   */
  @POST("apiEx/other/blockade/userBlockTradeList")
  suspend fun getUserBlockTradeList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getUserBlockTradeListBody: UserBlockTradeBody
  ): Response<UserBlockTradeListData>

  @POST("apiEx/other/blockade/userblocktradeupdate")
  suspend fun setUserBlockTradeUpdate(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body setUserBlockTradeUpdateBody: UserBlockTradeUpdateBody
  ): Response<UserBlockTradeUpdate>

  /**
   * The three ForJava block-company calls below each mirror a suspend function that shares their
   * path, body and response class. A change to one pair has to be made in both.
   */
  @POST("apiEx/other/blockade/userblockcompanylist")
  fun userBlockCompanyListForJava(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body userBlockCompanyListBody: UserBlockCompanyListBody
  ): Call<UserBlockCompanyListResponse>

  @POST("apiEx/other/blockade/userblockcompanyadd")
  fun userBlockCompanyAddForJava(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body userBlockCompanyAddBody: UserBlockCompanyAddBody
  ): Call<UserBlockCompanyAddResponse>

  @POST("apiEx/other/blockade/userblockcompanydel")
  fun userBlockCompanyDelForJava(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body userBlockCompanyDelBody: UserBlockCompanyDelBody
  ): Call<UserBlockCompanyDelResponse>


  /**
   * Suspend counterpart of userBlockCompanyDelForJava, with the same path and types.
   */
  @POST("apiEx/other/blockade/userblockcompanydel")
  suspend fun userBlockCompanyDel(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body userBlockCompanyDelBody: UserBlockCompanyDelBody
  ): Response<UserBlockCompanyDelResponse>

  @POST("apiEx/other/blockade/userblockcompanyadd")
  suspend fun userBlockCompanyAdd(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body userBlockCompanyAddBody: UserBlockCompanyAddBody
  ): Response<UserBlockCompanyAddResponse>

  @POST("apiEx/other/blockade/userblockcompanylist")
  suspend fun userBlockCompanyList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body userBlockCompanyListBody: UserBlockCompanyListBody
  ): Response<UserBlockCompanyListResponse>

  /**
   * Chat calls in this group all send the caller's headers with a JSON body, and each parses its
   * own response class.
   */
  @POST("apiEx/other/chat/GetChatMessages")
  suspend fun getChatMessages(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getChatMessagesBody: GetChatMessagesBody
  ): Response<GetChatMessagesResponse>

  @POST("apiEx/other/chat/ChatMessagesEdit")
  suspend fun chatMessagesEdit(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body chatMessagesEditBody: ChatMessagesEditBody
  ): Response<ChatMessagesEditResponse>

  @POST("apiEx/other/chat/chatOrganHideList")
  suspend fun getChatOrganHideList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getChatOrganHideListBody: GetChatOrganHideListBody
  ): Response<GetChatOrganHideListResponse>

  /**
   * Posts to chatOrganHideUpd and parses ChatOrganHideUploadResponse.
   */
  @POST("apiEx/other/chat/chatOrganHideUpd")
  suspend fun chatOrganHideUpload(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body chatOrganHideUploadBody: ChatOrganHideUploadBody
  ): Response<ChatOrganHideUploadResponse>

  @POST("apiEx/other/chat/getchatdetail")
  suspend fun getChatDetail(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getChatDetailBody: GetChatDetailBody
  ): Response<GetChatDetailResponse>

  /**
   * Sends the generic BaseBody instead of a chat-specific body class.
   */
  @POST("apiEx/other/chat/getchatlist")
  suspend fun getChatList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getChatListBody: BaseBody
  ): Response<GetChatList>

  /**
   * The user info calls below share the apiEx/other/user prefix with the avatar calls, but they
   * resolve under the base URL's path, not from the host root.
   */
  @POST("apiEx/other/user/info")
  suspend fun getUserInfo(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body getUserInfoBody: UserInfoBody
  ): Response<UserInfoData>

  @POST("apiEx/other/user/info-list")
  suspend fun getUserInfoList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserInfoListBody
  ): Response<UserInfoListData>

  @POST("apiEx/other/user/resume")
  suspend fun getUserResumeList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserResumeListBody
  ): Response<ResumeListData>

  /**
   * The three Delivefolder paths are spelled exactly as the server expects. Their casing and
   * spelling must stay as written.
   */
  @POST("mobileNetCoreApi/api/v1/Delivefolder/UserdelivejobList")
  suspend fun userDeliverJobList(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserDeliverJobListBody
  ): Response<UserDeliverJobListResponse>

  @POST("mobileNetCoreApi/api/v1/Delivefolder/Userdelivejobadd")
  suspend fun userDeliverJobAdd(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserDeliverJobAddBody
  ): Response<UserDeliverJobAddResponse>

  @POST("mobileNetCoreApi/api/v1/Delivefolder/Userdelivejobdelete")
  suspend fun userDeliverJobDelete(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: UserDeliverJobDeleteBody
  ): Response<UserDeliverJobDeleteResponse>

  /**
   * Its body class comes from the api.data.body package, not newapi.model, unlike most bodies
   * here.
   */
  @POST("apiEx/other/membercenter/index")
  suspend fun getMemberInfo(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body body: GetMemberInfoBody
  ): Response<MemberInfoData>

  /**
   * Returns a Call, so nothing is sent until the caller executes or enqueues it. The same holds
   * for resumeGapsCheck, resumeDownload, addCorps and addPositions below.
   */
  @POST("apiEx/other/corpnotification/CorpNoticeDetail")
  fun getCompanyNoticeDetail(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body companyNoticeDetailBody: CompanyNoticeDetailBody
  ): Call<CompanyNoticeDetailListData>

  @POST("apiEx/other/resume/ResumeGapsCheck")
  fun resumeGapsCheck(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body resumeGapsCheckBody: ResumeGapsCheckBody
  ): Call<ResumeGapsCheckResponse>

  @POST("apiEx/other/resume/download")
  fun resumeDownload(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body resumeDownloadBody: ResumeDownloadBody
  ): Call<ResponseBody>

  /**
   * This call and addPositions post under the collect segment of mobileNetCoreApi.
   */
  @POST("mobileNetCoreApi/api/v1/collect/addCorps")
  fun addCorps(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body addCorpsBody: AddCorpsBody
  ): Call<AddCorpsResponse>

  @POST("mobileNetCoreApi/api/v1/collect/addPositions")
  fun addPositions(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body addPositionsBody: AddPositionsBody
  ): Call<AddPositionsResponse>

  /**
   * Sends CreateResumeFromVoiceBody with the caller's headers as a JSON POST and parses
   * CreateResumeFromVoiceResponse.
   */
  @POST("apiEx/other/resume/CreateResumeFromVoice")
  suspend fun createResumeFromVoice(
      @HeaderMap headerMap: HashMap<String, String>,
      @Body createResumeFromVoiceBody: CreateResumeFromVoiceBody
  ): Response<CreateResumeFromVoiceResponse>
}
