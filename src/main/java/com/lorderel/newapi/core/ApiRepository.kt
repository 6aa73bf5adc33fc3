/*
 * Exposes the app's backend requests as methods of one repository built around an ApiService, a
 * version string and an ApiHeadersProvider. Most suspend methods pass an action code and a request
 * block to getResultHttpData, and most of those blocks switch to Dispatchers.IO. The resulting
 * ResultHttpData is either returned or handed to a ConnectListener on Dispatchers.Main. The
 * non-suspend methods instead give getResultHttpData a lambda built from one of the private
 * ...Call builders, plus the listener, so Java code can use them without coroutines. Authenticated
 * requests take their headers from headersProvider.getAuthenticatedHeaders for the caller's token.
 */
package com.lorderel.newapi.core

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.UploadUtils
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.AddAdLogType
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.AddAdLogBody
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddCorpsBody
import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.AddPositionsBody
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.ChatMessagesEditBody
import com.lorderel.newapi.model.CompanyNoticeDetailBody
import com.lorderel.newapi.model.GetCompanyDetailBody
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.GetPushFlagResponse
import com.lorderel.newapi.model.InterimPasswordBody
import com.lorderel.newapi.model.ModifyWorkExperienceBody
import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.ResumeDownloadBody
import com.lorderel.newapi.model.ResumeGapsCheckBody
import com.lorderel.newapi.model.SearchResultsLogBody
import com.lorderel.newapi.model.SelfImprovementAttachment
import com.lorderel.newapi.model.UpdatePasswordBody
import com.lorderel.newapi.model.UploadAvatarBody
import com.lorderel.newapi.model.UserBlockCompanyAddBody
import com.lorderel.newapi.model.UserBlockCompanyDelBody
import com.lorderel.newapi.model.UserBlockCompanyListBody
import com.lorderel.newapi.model.voip.VoIPMessage
import com.lorderel.newapi.model.voip.VoIPMessageResponse
import java.io.File
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Stateless apart from its three constructor values, so one instance can serve concurrent calls.
 * The properties are internal, not private, so code in the module that receives
 * this@ApiRepository, such as the request helpers called below, can read the service, version and
 * headers.
 */
class ApiRepository(
    internal val apiService: ApiService,
    internal val appVersion: String,
    internal val headersProvider: ApiHeadersProvider
) {

    /**
     * Listener form of userDeliverJobList: same action code and request as the returning overload
     * below, but the result goes to listener instead of back to the caller.
     */
    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType,
        listener: ConnectListener
    ) {
        val resultHttpData = getResultHttpData(
            action = ApiAction.API_V1_ACTION_USER_DELIVER_JOB_LIST
        ) {
            // The request helper gets the repository itself, so it can reach apiService and
            // headersProvider through the internal properties.
            withContext(Dispatchers.IO) {
                requestUserDeliverJobList(this@ApiRepository, accessToken, pageType)
            }
        }
        // The callback runs only after getResultHttpData has produced its value, and always on the
        // main dispatcher, so the listener may touch UI state.
        withContext(Dispatchers.Main) {
            listener.onResult(resultHttpData)
        }
    }

    /**
     * Returning overload for callers that handle the ResultHttpData themselves; the caller's
     * coroutine decides which thread sees the result.
     */
    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType
    ): ResultHttpData {
        return getResultHttpData(
            action = ApiAction.API_V1_ACTION_USER_DELIVER_JOB_LIST
        ) {
            withContext(Dispatchers.IO) {
                requestUserDeliverJobList(this@ApiRepository, accessToken, pageType)
            }
        }
    }

    /**
     * Serialises the whole JSONObject with toString and tags it as UTF-8 JSON, so a body of
     * {"a":1} is sent as those 7 bytes with that content type.
     */
    internal fun createRequestBodyFromJsonObject(jsonObject: JSONObject): RequestBody {
        val json = jsonObject.toString()
        return json.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Each private ...Call builder below only assembles a request from apiService, with
     * authenticated headers where a token is given. Each is used only inside a lambda passed to
     * the three-argument getResultHttpData, which decides when the request is made.
     */
    private fun searchConditionForJavaCall(token: String) =
        apiService.searchConditionForJava(headersProvider.getAuthenticatedHeaders(token))

    /**
     * Named arguments keep mailNo and organNo from being swapped, since both are Int and the
     * compiler could not catch the mix-up.
     */
    private fun getCompanyNoticeDetailCall(token: String, mailNo: Int, organNo: Int) =
        apiService.getCompanyNoticeDetail(
            headersProvider.getAuthenticatedHeaders(token),
            CompanyNoticeDetailBody(mailNo = mailNo, organNo = organNo)
        )

    /**
     * Unlike its neighbours this builder sends no authentication headers; the body carries only
     * the company ids and the numeric value of the log type.
     */
    private fun addAdLogForJavaCall(companyIds: List<Int>, companyLogType: AddAdLogType) =
        apiService.addAdLogForJava(AddAdLogBody(companyIds, companyLogType.value))

    private fun getUnderageInfoForJavaCall(token: String) =
        apiService.getUnderageInfoForJava(headersProvider.getAuthenticatedHeaders(token))

    /**
     * The base64 text is prefixed to form a data URI that declares image/png, whatever encoding
     * UploadUtils.convertBitmapToBase64 produces.
     */
    private fun uploadAvatarCall(token: String, bitmap: Bitmap) =
        apiService.uploadAvatar(
            headersProvider.getAuthenticatedHeaders(token),
            UploadAvatarBody("data:image/png;base64,${UploadUtils.convertBitmapToBase64(bitmap)}")
        )

    private fun deleteAvatarCall(token: String) =
        apiService.deleteAvatar(headersProvider.getAuthenticatedHeaders(token))

    /**
     * page and pageShow go into the body in that order; no bounds are checked here, so zero or
     * negative values reach the server unchanged.
     */
    private fun userBlockCompanyListForJavaCall(token: String, page: Int, pageShow: Int) =
        apiService.userBlockCompanyListForJava(
            headersProvider.getAuthenticatedHeaders(token),
            UserBlockCompanyListBody(page, pageShow)
        )

    private fun userBlockCompanyAddForJavaCall(token: String, orgNo: String) =
        apiService.userBlockCompanyAddForJava(
            headersProvider.getAuthenticatedHeaders(token),
            UserBlockCompanyAddBody(orgNo)
        )

    /**
     * The delete body takes a list, so the single orgNo is wrapped in an immutable one-element
     * list; one call removes exactly one company.
     */
    private fun userBlockCompanyDelForJavaCall(token: String, orgNo: String) =
        apiService.userBlockCompanyDelForJava(
            headersProvider.getAuthenticatedHeaders(token),
            UserBlockCompanyDelBody(Collections.singletonList(orgNo))
        )

    private fun resumeGapsCheckCall(token: String, resumeGuid: String) =
        apiService.resumeGapsCheck(
            headersProvider.getAuthenticatedHeaders(token),
            ResumeGapsCheckBody(resumeGuid)
        )

    /**
     * Same shape as addPositionsCall below; only the service method and body type differ. Both
     * send a folder id and the list of ids to add to it.
     */
    private fun addCorpsCall(token: String, jobFolderId: String, jobIdList: List<String>) =
        apiService.addCorps(
            headersProvider.getAuthenticatedHeaders(token),
            AddCorpsBody(jobFolderId, jobIdList)
        )

    private fun addPositionsCall(token: String, jobFolderId: String, jobIdList: List<String>) =
        apiService.addPositions(
            headersProvider.getAuthenticatedHeaders(token),
            AddPositionsBody(jobFolderId, jobIdList)
        )

    /**
     * Sends only the resume GUID in the body; the token goes in the headers.
     */
    private fun resumeDownloadCall(token: String, resumeGuid: String) =
        apiService.resumeDownload(
            headersProvider.getAuthenticatedHeaders(token),
            ResumeDownloadBody(resumeGuid)
        )

    // Base64 (no wrap) of the SHA-512 digest over file name, timestamp and the API key
    internal fun getHashValueForUploadResume(timestamp: Long, fileName: String): String {
        // The order is fixed: file name, then the timestamp in decimal, then the key, with no
        // separators. For example "cv.pdf" and 1700000000000 give "cv.pdf1700000000000" followed
        // by the key. Changing the order or adding a separator changes the digest.
        val inputBytes = fileName.plus(timestamp.toString())
            .plus(ApiConfig.mobileNetCoreApiForSHA512Key).toByteArray(Charsets.UTF_8)
        // SHA-512 always yields 64 bytes, whatever the input length, including an empty file name.
        val digestBytes = MessageDigest.getInstance("SHA-512").digest(inputBytes)
        // 64 bytes encode to 88 Base64 characters, with padding. NO_WRAP keeps the value on one
        // line, so it can go into a header or form field without an embedded newline.
        return Base64.encodeToString(digestBytes, Base64.NO_WRAP)
    }

    /**
     * Needs no access token; only the banner kind is passed to the request helper.
     */
    suspend fun adBanner(kind: AdBannerKind, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            action = ApiAction.API_AD_OTHER_BANNER
        ) {
            withContext(Dispatchers.IO) {
                requestAdBanner(this@ApiRepository, kind)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(resultHttpData)
        }
    }



    /**
     * The caller builds the whole ApplyMultipleBody; this method only adds the token and the
     * action code.
     */
    suspend fun applyMultiple(accessToken: String, body: ApplyMultipleBody, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_USER_APPLY_MULTIPLE) {
            withContext(Dispatchers.IO) { requestApplyMultiple(this@ApiRepository, accessToken, body) }
        }
        withContext(Dispatchers.Main) { listener.onResult(result) }
    }

    /**
     * Coroutine form of ad logging. The argument order is (type, ids), but the helper receives
     * (ids, type).
     */
    suspend fun addAdLog(type: AddAdLogType, ids: List<Int>, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_ADD_AD_LOG) {
            withContext(Dispatchers.IO) { requestAddAdLog(this@ApiRepository, ids, type) }
        }
        withContext(Dispatchers.Main) { listener.onResult(result) }
    }

    // Callback-based variant for Java callers
    fun addAdLogForJava(type: AddAdLogType, ids: List<Int>, listener: ConnectListener) {
        // Passes the builder lambda without invoking it, so no request exists until
        // getResultHttpData calls it.
        getResultHttpData(ApiAction.API_V1_ACTION_ADD_AD_LOG, { addAdLogForJavaCall(ids, type) }, listener)
    }

    suspend fun addApiLogForLevel3(requestData: AddApiLogLevel3Body, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_API_LEVEL3LOG) {
            withContext(Dispatchers.IO) { requestAddApiLogForLevel3(this@ApiRepository, requestData) }
        }
        withContext(Dispatchers.Main) { listener.onResult(result) }
    }

    /**
     * Non-suspend despite lacking a ForJava suffix: it uses the same callback path as the Java
     * variants and takes no coroutine context.
     */
    fun addCorps(accessToken: String, folderId: String, corpIds: List<String>, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_V1_ACTION_COLLECT_ADD_CORPS, { addCorpsCall(accessToken, folderId, corpIds) }, listener)
    }

    /**
     * The listener is nullable so a caller can log an exception and ignore the outcome. The
     * request is still sent and the result is dropped.
     */
    suspend fun addExceptionLog(body: AddExceptionLogBody, listener: ConnectListener?) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_ADD_EXCEPTION_LOG) {
            withContext(Dispatchers.IO) { apiService.addExceptionLog(body) }
        }
        // With a null listener the safe call does nothing, but the switch to the main dispatcher
        // still happens.
        return withContext(Dispatchers.Main) { listener?.onResult(result) }
    }

    fun addPositions(accessToken: String, folderId: String, jobIds: List<String>, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_V1_ACTION_COLLECT_ADD_POSITIONS, { addPositionsCall(accessToken, folderId, jobIds) }, listener)
    }


    // The first argument of getResultHttpData is the API action code of the request.
    suspend fun blockOrganChat(accessToken: String, organNo: String, organName: String): ResultHttpData {
        // Uses the same action code as unblockOrganChat. Blocking sends one organ number and name,
        // while unblocking sends a list of organ numbers.
        return getResultHttpData(ApiAction.API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD) {
            withContext(Dispatchers.IO) { BlockOrganChatCall(this@ApiRepository, accessToken, organNo, organName) }
        }
    }

    /**
     * Takes no token, so any authentication must already be inside the body.
     */
    suspend fun changeCondition(body: ChangeConditionBody): ResultHttpData {
        return getResultHttpData(ApiAction.API_JOB_ACTION_CHANGE_CONDITION) {
            withContext(Dispatchers.IO) { ChangeConditionCall(this@ApiRepository, body) }
        }
    }

    /**
     * The result reaches the listener through ChatMessageEditListenerCall rather than a direct
     * onResult call.
     */
    suspend fun chatMessageEdit(
        accessToken: String,
        lists: ArrayList<ChatMessagesEditBody.Lists>,
        listener: ConnectListener
    ) {
        val actionCode = ApiAction.API_JOB_ACTION_CANNED_MESSAGE_EDIT
        val data = getResultHttpData(actionCode) {
            withContext(Dispatchers.IO) { ChatMessageEditCall(this@ApiRepository, accessToken, lists) }
        }
        withContext(Dispatchers.Main) {
            ChatMessageEditListenerCall(listener, data)
        }
    }

    /**
     * Shares API_V1_ACTION_RESUME_NAME with createResume and updateResumeName, so the action code
     * alone does not tell these three results apart.
     */
    suspend fun copyResume(
        accessToken: String,
        resumeName: String,
        resumeGuid: String,
        listener: ConnectListener
    ) {
        val actionCode = ApiAction.API_V1_ACTION_RESUME_NAME
        val data = getResultHttpData(actionCode) {
            withContext(Dispatchers.IO) { CopyResumeCall(this@ApiRepository, accessToken, resumeName, resumeGuid) }
        }
        withContext(Dispatchers.Main) {
            CopyResumeListenerCall(listener, data)
        }
    }

    /**
     * Keyed by talentNo and sharing API_JOB_ACTION_USER_AI with getAutobiographyTemplate and
     * getGptAutobiographyList; the V5 variants are keyed by resume GUID.
     */
    suspend fun createGptAutobiography(
        accessToken: String,
        talentNo: String,
        listener: ConnectListener
    ) {
        val actionCode = ApiAction.API_JOB_ACTION_USER_AI
        val data = getResultHttpData(actionCode) {
            withContext(Dispatchers.IO) { CreateGptAutobiographyCall(this@ApiRepository, accessToken, talentNo) }
        }
        withContext(Dispatchers.Main) {
            CreateGptAutobiographyListenerCall(listener, data)
        }
    }



    fun deleteAvatar(accessToken: String, listener: ConnectListener) {
        // repository is simply this, captured for the lambda; the call is built only when
        // getResultHttpData invokes it.
        val repository = this
        getResultHttpData(
            ApiAction.API_JOB_ACTION_DELETE_AVATAR_NEW,
            { repository.deleteAvatarCall(accessToken) },
            listener
        )
    }

    /**
     * The request and notify helpers take no repository argument, unlike the ones passed
     * this@ApiRepository above.
     */
    suspend fun createResume(accessToken: String, resumeName: String, listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_V1_ACTION_RESUME_NAME) {
            withContext(Dispatchers.IO) {
                requestResumeName(accessToken, resumeName)
            }
        }
        withContext(Dispatchers.Main) {
            notifyCreateResult(listener, data)
        }
    }

    /**
     * All three optional inputs are forwarded unchanged, so null uuid or JSON objects reach the
     * request helper as null.
     */
    suspend fun createResumeFromVoice(
        accessToken: String,
        uuid: String?,
        analyticsJson: JsonObject?,
        syncJson: JsonObject?
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_JOB_ACTION_CREATE_RESUME_FROM_VOICE) {
            withContext(Dispatchers.IO) {
                requestCreateResumeFromVoice(
                    accessToken,
                    uuid,
                    analyticsJson,
                    syncJson
                )
            }
        }
    }

    /**
     * V5 variant: keyed by resumeGuid and sent under API_JOB_ACTION_RESUME_AI instead of the
     * talent-based USER_AI code.
     */
    suspend fun createGptAutobiographyV5(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_AI) {
            withContext(Dispatchers.IO) {
                CreateGptAutobiographyV5Call(this@ApiRepository, accessToken, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            CreateGptAutobiographyV5ListenerCall(listener, data)
        }
    }

    /**
     * The result is delivered through notifyDeleteResult on the main dispatcher rather than a
     * direct onResult call.
     */
    suspend fun deleteResume(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_V1_ACTION_RESUME_DELETED) {
            withContext(Dispatchers.IO) {
                requestDeleteResume(accessToken, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            notifyDeleteResult(listener, data)
        }
    }

    /**
     * Returns the result directly; the caller chooses the thread that reads it.
     */
    suspend fun deleteSelfImprovement(
        accessToken: String,
        resumeGuid: String,
        improvementNo: String
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_V1_ACTION_DELETE_SELF_IMPROVEMENT) {
            withContext(Dispatchers.IO) {
                requestDeleteSelfImprovement(
                    accessToken,
                    resumeGuid,
                    improvementNo
                )
            }
        }
    }

    suspend fun editSelfImprovement(
        accessToken: String,
        resumeGuid: String,
        no: String?,
        organName: String,
        courseName: String,
        startDate: String,
        endDate: String,
        result: String?,
        attachments: List<SelfImprovementAttachment>?,
        deleteAttachmentFileNoList: List<String>?,
        deleteAttachmentLinkNoList: List<String>?
    ): ResultHttpData {
        // Unlike most methods here, this block does not switch to Dispatchers.IO itself. The
        // nullable attachment and deletion lists are forwarded as given, so null and empty lists
        // stay distinct.
        return getResultHttpData(ApiAction.API_V1_ACTION_EDIT_SELF_IMPROVEMENT) {
            requestEditSelfImprovement(
                attachments,
                deleteAttachmentFileNoList,
                deleteAttachmentLinkNoList,
                accessToken,
                resumeGuid,
                no,
                organName,
                courseName,
                startDate,
                endDate,
                result
            )
        }
    }


    /**
     * SearchData comes from the older api.data package; it is passed to the helper as is.
     */
    suspend fun enterSearchResult(accessToken: String, searchData: SearchData, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(ApiAction.API_V1_ACTION_ENTER_SEARCH_RESULT) {
            withContext(Dispatchers.IO) { enterSearchResultData(accessToken, searchData) }
        }

        withContext(Dispatchers.Main) { listener.onResult(resultHttpData) }
    }

    suspend fun getApplyStatus(accessToken: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_V1_ACTION_APPLY_STATUS) {
            withContext(Dispatchers.IO) { getApplyStatusData(accessToken) }
        }
    }

    /**
     * Same action code as createGptAutobiography and getGptAutobiographyList, with talentNo as the
     * key.
     */
    suspend fun getAutobiographyTemplate(accessToken: String, talentNo: String, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(ApiAction.API_JOB_ACTION_USER_AI) {
            withContext(Dispatchers.IO) { getAutobiographyTemplateData(accessToken, talentNo) }
        }

        withContext(Dispatchers.Main) { listener.onResult(resultHttpData) }
    }


    suspend fun getAutobiographyTemplateV5(
        accessToken: String,
        resumeId: String,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_AI) {
            withContext(Dispatchers.IO) {
                getAutobiographyTemplateV5Data(accessToken, resumeId)
            }
        }

        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    /**
     * The chat list, chat detail and canned messages calls below all return their result rather
     * than taking a listener.
     */
    suspend fun getChatList(accessToken: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_JOB_ACTION_GET_CHAT_LIST) {
            withContext(Dispatchers.IO) {
                getChatListCall(accessToken)
            }
        }
    }


    suspend fun getChatDetail(
        accessToken: String,
        companyId: String,
        jobId: String
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_JOB_ACTION_GET_CHAT_DETAIL) {
            withContext(Dispatchers.IO) {
                getChatDetailCall(accessToken, companyId, jobId)
            }
        }
    }

    suspend fun getChatMessages(accessToken: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_JOB_ACTION_CANNED_MESSAGE) {
            withContext(Dispatchers.IO) {
                getChatMessagesCall(accessToken)
            }
        }
    }

    /**
     * Needs no token. It shares API_V1_ACTION_COMPANY with getCompanyDetail, which takes a full
     * body and a listener instead of a bare id.
     */
    suspend fun getCompany(companyId: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_V1_ACTION_COMPANY) {
            withContext(Dispatchers.IO) {
                getCompanyCall(companyId)
            }
        }
    }

    suspend fun getCompanyDetail(
        requestData: GetCompanyDetailBody,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(ApiAction.API_V1_ACTION_COMPANY) {
            withContext(Dispatchers.IO) {
                getCompanyDetailCall(requestData)
            }
        }

        withContext(Dispatchers.Main) {
            deliverCompanyDetail(listener, data)
        }
    }

    fun getCompanyNoticeDetail(
        accessToken: String,
        mailNo: Int,
        organNo: Int,
        listener: ConnectListener
    ) {
        // Callback form; the Int mail and organ numbers are packed into CompanyNoticeDetailBody
        // only when the lambda runs.
        getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL,
            { getCompanyNoticeDetailCall(accessToken, mailNo, organNo) },
            listener
        )
    }


    // Each fetch runs its request on the IO dispatcher and then hands the
    // result to the listener on the main thread.

    suspend fun getFindItemJson(action: Int, listener: ConnectListener) {
        // The action code comes from the caller rather than a fixed ApiAction constant, so the
        // same fetch can be reported under different codes.
        val resultData = getResultHttpData(action) {
            withContext(Dispatchers.IO) {
                getFindItemJsonCall()
            }
        }
        withContext(Dispatchers.Main) {
            deliverFindItemJson(listener, resultData)
        }
    }

    suspend fun getGptAutobiographyList(
        accessToken: String,
        talentNo: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_USER_AI) {
            withContext(Dispatchers.IO) {
                getGptAutobiographyListCall(accessToken, talentNo)
            }
        }
        withContext(Dispatchers.Main) {
            deliverGptAutobiographyList(listener, resultData)
        }
    }

    suspend fun getGptAutobiographyListV5(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener
    ) {
        // Shares API_JOB_ACTION_RESUME_AI_AI_GPT with readGptAutobiographyV5.
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_AI_AI_GPT) {
            withContext(Dispatchers.IO) {
                // A fresh request object is created per call and fetch runs inside the IO block,
                // so no request state is kept between calls.
                GptAutobiographyListV5Request(this@ApiRepository, accessToken, resumeGuid).fetch()
            }
        }
        withContext(Dispatchers.Main) {
            GptAutobiographyListV5Callback(listener, resultData).deliver()
        }
    }

    /**
     * kind is a Set, so duplicate kinds collapse before they reach the request.
     */
    suspend fun getHeaderLogin(accessToken: String, kind: Set<Int>, listener: ConnectListener) {
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_HEADER_LOGIN) {
            withContext(Dispatchers.IO) {
                HeaderLoginRequest(this@ApiRepository, accessToken, kind).fetch()
            }
        }
        withContext(Dispatchers.Main) {
            HeaderLoginCallback(listener, resultData).deliver()
        }
    }



    /**
     * 取得臨時密碼
     * */
    suspend fun getInterimPassword(
        verifyContent: String,
        verifyId: String,
        verifyBirth: String,
        verifyName: String
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_JOB_ACTION_INTER_PASSWORD) {
            // The body is built and the service is called inside the block, with no switch to
            // Dispatchers.IO. The four verification strings go into InterimPasswordBody in this
            // order.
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
        // kind is a single Int here, unlike the Set taken by getHeaderLogin.
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO) {
            withContext(Dispatchers.IO) {
                MemberInfoRequest(this@ApiRepository, accessToken, kind).fetch()
            }
        }
        withContext(Dispatchers.Main) {
            MemberInfoCallback(listener, result).deliver()
        }
    }
    /**
     * 取得該會員「不想與之聊天」的企業名單（codeNo=50045）。
     *
     * @param accessToken 會員 AppAccessToken
     * @param listener 回呼帶 `ResultHttpData`
     */
    suspend fun getOrganChatBlockList(accessToken: String, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_CHAT_ORGAN_HIDE_LIST) {
            withContext(Dispatchers.IO) {
                OrganChatBlockListRequest(this@ApiRepository, accessToken).fetch()
            }
        }
        withContext(Dispatchers.Main) {
            OrganChatBlockListCallback(listener, result).deliver()
        }
    }
    /**
     * 職缺詳情（codeNo=90003），結果在主執行緒回呼 listener。
     */
    suspend fun getPositionDetail(requestData: GetPositionDetailBody, listener: ConnectListener) {
        // The caller builds GetPositionDetailBody; no token parameter is taken here.
        val result = getResultHttpData(ApiAction.API_V1_ACTION_JOB_DETAIL) {
            withContext(Dispatchers.IO) {
                PositionDetailRequest(this@ApiRepository, requestData).fetch()
            }
        }
        withContext(Dispatchers.Main) {
            PositionDetailCallback(listener, result).deliver()
        }
    }
    /**
     * 是否開啟推播
     * */
    suspend fun getPushFlag(accessToken: String, deviceId: String): ResultHttpData {
        // The intermediate val adds nothing; the ResultHttpData is returned unchanged to the
        // caller.
        val result =  getResultHttpData(ApiAction.API_V1_ACTION_GET_PUSH_FLAG) {
            withContext(Dispatchers.IO) {
                getPushFlagRequest(accessToken, deviceId)
            }
        }
        return result
    }
    /**
     * 取得履歷上傳清單（codeNo=90013）。
     */
    suspend fun getResumeUploadList(accessToken: String): ResultHttpData {
        // Returns the upload list result to the caller without a listener.
        return getResultHttpData(ApiAction.API_V1_ACTION_GET_RESUME_UPLOAD_LIST) {
            withContext(Dispatchers.IO){
                getResumeUploadListRequest(accessToken)
            }
        }
    }


    suspend fun getSelfImprovements(
        accessToken: String,
        resumeGuid: String,
    ): ResultHttpData =
        getResultHttpData(ApiAction.API_V1_ACTION_GET_SELF_IMPROVEMENTS) {
            withContext(Dispatchers.IO) {
                getSelfImprovementsRequest(accessToken, resumeGuid)
            }
        }

    /**
     * Needs only the company id, with no token.
     */
    suspend fun getSimilarCompany(
        companyId: String,
    ): ResultHttpData =
        getResultHttpData(ApiAction.API_V1_ACTION_SIMILAR_COMPANY) {
            withContext(Dispatchers.IO) {
                getSimilarCompanyRequest(companyId)
            }
        }

    /**
     * Coroutine counterpart of getUnderageInfoForJava; both use API_JOB_ACTION_UNDERAGE_INFO.
     */
    suspend fun getUnderageInfo(
        accessToken: String,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_UNDERAGE_INFO) {
            withContext(Dispatchers.IO) {
                getUnderageInfoRequest(accessToken)
            }
        }
        // The listener is always notified on the main thread.
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    // Callback-based variant for Java callers that cannot call suspend functions.
    fun getUnderageInfoForJava(
        accessToken: String,
        listener: ConnectListener,
    ) {
        // The lambda wraps the private builder, so the service call is created only when
        // getResultHttpData invokes it.
        getResultHttpData(
            ApiAction.API_JOB_ACTION_UNDERAGE_INFO,
            { getUnderageInfoForJavaCall(accessToken) },
            listener
        )
    }

    suspend fun getUserBlockTradeList(
        accessToken: String,
        page: Int,
        pageShow: Int,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_TRADE_LIST) {
            withContext(Dispatchers.IO) {
                // The helper takes page and pageShow before the token, the reverse of this
                // method's parameter order.
                getUserBlockTradeListRequest(page, pageShow, accessToken)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    /**
     * page is a String here, unlike the Int paging in the block lists.
     */
    suspend fun getUserInfo(
        accessToken: String,
        page: String,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_GET_USER_INFO) {
            withContext(Dispatchers.IO) {
                getUserInfoData(accessToken, page)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }


suspend fun getUserInfoList(accessToken: String, listener: ConnectListener) {
        // also passes the returned ResultHttpData as it to the delivery step; the method itself
        // still returns Unit.
        getResultHttpData(ApiAction.API_JOB_ACTION_GET_USER_INFO_LIST) {
            withContext(Dispatchers.IO) { getUserInfoListData(accessToken) }
        }.also {
            withContext(Dispatchers.Main) { deliverUserInfoList(listener, it) }
        }
    }

    suspend fun getUserResumeList(accessToken: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_GET_USER_RESUME_LIST) {
            withContext(Dispatchers.IO) { getUserResumeListData(accessToken) }
        }.also {
            withContext(Dispatchers.Main) { deliverUserResumeList(listener, it) }
        }
    }

    suspend fun hideResumeUploaded(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        // The import GUID identifies the uploaded resume to hide; delivery follows the same also
        // pattern as the list calls above.
        getResultHttpData(ApiAction.API_V1_ACTION_HIDE_RESUME_UPLOADED) {
            withContext(Dispatchers.IO) { hideResumeUploadedData(accessToken, importResumeGuid) }
        }.also {
            withContext(Dispatchers.Main) { deliverHideResumeUploaded(listener, it) }
        }
    }

    /**
     * The push settings list is forwarded whole, so an empty list is sent as empty rather than
     * skipped.
     */
    suspend fun insertPushFlag(
        accessToken: String,
        deviceId: String,
        pushSetting: List<GetPushFlagResponse.PushSetting>
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_V1_ACTION_INSERT_PUSH_FLAG) {
            withContext(Dispatchers.IO) { insertPushFlagData(accessToken, deviceId, pushSetting) }
        }
    }

    /**
     * Same shape as hideResumeUploaded: the import GUID goes in, and the result is delivered on
     * the main dispatcher.
     */
    suspend fun linkResumePdf(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        getResultHttpData(ApiAction.API_V1_ACTION_LINK_RESUME_PDF) {
            withContext(Dispatchers.IO) { linkResumePdfData(accessToken, importResumeGuid) }
        }.also {
            withContext(Dispatchers.Main) { deliverLinkResumePdf(listener, it) }
        }
    }


    // Suspending network calls. Each call fetches its data on the IO dispatcher; calls that take a
    // listener then report the result on the main dispatcher.

    companion object {
        /**
         * These codes are passed to getResultHttpData in place of ApiAction constants by login,
         * npsSend, modifyWorkExperience and the two not-logged-in PDF calls.
         */
        const val CODE_LOGIN = 50000
        const val CODE_NPS_SEND = 50034
        const val CODE_MODIFY_WORK_EXPERIENCE = 90028
        const val CODE_UPLOAD_RESUME_PDF = 90017
        const val CODE_GET_RESUME_PDF_LIST = 90018
    }

    suspend fun login(
        requestData: NewLoginBody,
        listener: ConnectListener,
    ) {
        // The login body is sent as given, with no token or header argument at this level.
        val data = getResultHttpData(CODE_LOGIN) {
            withContext(Dispatchers.IO) {
                apiService.login(requestData)
            }
        }

        withContext(Dispatchers.Main) {
            notifyLoginResult(listener, data)
        }
    }

    suspend fun modifyWorkExperience(
        accessToken: String,
        modifyData: ModifyWorkExperienceBody,
    ): ResultHttpData {
        return getResultHttpData(CODE_MODIFY_WORK_EXPERIENCE) {
            withContext(Dispatchers.IO) {
                modifyWorkExperienceRequest(accessToken, modifyData)
            }
        }
    }

    /**
     * Takes no token, only the import GUID, so it serves users who are not logged in.
     */
    suspend fun notLoginGetResumePdfList(
        importResumeGuid: String,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(CODE_GET_RESUME_PDF_LIST) {
            withContext(Dispatchers.IO) {
                notLoginGetResumePdfListRequest(importResumeGuid)
            }
        }

        withContext(Dispatchers.Main) {
            notifyNotLoginGetResumePdfListResult(listener, data)
        }
    }

    /**
     * Identifies the device with deviceId instead of a token. The logged-in counterpart,
     * uploadResumePdf, uses a different action code.
     */
    suspend fun notLoginUploadResumePdf(
        importFrom: ResumeImportFrom,
        deviceId: String,
        file: File,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(CODE_UPLOAD_RESUME_PDF) {
            withContext(Dispatchers.IO) {
                notLoginUploadResumePdfRequest(file, importFrom, deviceId)
            }
        }

        withContext(Dispatchers.Main) {
            notifyNotLoginUploadResumePdfResult(listener, data)
        }
    }

    /**
     * content may be null; it is passed on with type, score and token, in an order that differs
     * from the parameters.
     */
    suspend fun npsSend(
        accessToken: String,
        type: Int,
        score: Int,
        content: String?,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(CODE_NPS_SEND) {
            withContext(Dispatchers.IO) {
                npsSendRequest(content, type, score, accessToken)
            }
        }

        withContext(Dispatchers.Main) {
            notifyNpsSendResult(listener, data)
        }
    }


    /**
     * Marks the listed autobiographies through the USER_AI_GPT_UPDATE_STATUS code; an empty idList
     * is forwarded unchanged.
     */
    suspend fun readGptAutobiography(accessToken: String, idList: List<String>, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_USER_AI_GPT_UPDATE_STATUS) {
            withContext(Dispatchers.IO) {
                readGptAutobiographyData(accessToken, idList)
            }
        }
        withContext(Dispatchers.Main) {
            deliverReadGptAutobiography(listener, result)
        }
    }

    /**
     * V5 read shares its action code with getGptAutobiographyListV5, so listeners cannot use the
     * code alone to tell list results from read results.
     */
    suspend fun readGptAutobiographyV5(accessToken: String, idList: List<String>, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_AI_AI_GPT) {
            withContext(Dispatchers.IO) {
                readGptAutobiographyV5Data(accessToken, idList)
            }
        }
        withContext(Dispatchers.Main) {
            deliverReadGptAutobiographyV5(listener, result)
        }
    }

    /**
     * Callback form, as are resumeGapsCheck just below; both send only the resume GUID besides the
     * token.
     */
    fun resumeDownload(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_DOWNLOAD, { resumeDownloadCall(accessToken, resumeGuid) }, listener)
    }

    fun resumeGapsCheck(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_GAPS_CHECK, { resumeGapsCheckCall(accessToken, resumeGuid) }, listener)
    }

    /**
     * Copies the chosen field types from the source resume to each id in resumeIds; both lists are
     * forwarded as given.
     */
    suspend fun resumeSync(
        accessToken: String,
        sourceResumeId: String,
        resumeIds: List<String>,
        fieldTypes: List<ResumeSyncFieldType>,
        listener: ConnectListener
    ) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_SYNC) {
            withContext(Dispatchers.IO) {
                resumeSyncData(accessToken, sourceResumeId, resumeIds, fieldTypes)
            }
        }
        withContext(Dispatchers.Main) {
            deliverResumeSync(listener, result)
        }
    }

    /**
     * Coroutine form; searchConditionForJava below sends the same action code through the callback
     * path.
     */
    suspend fun searchCondition(accessToken: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_V1_ACTION_SEARCH_CONDITION_RESULT) {
            withContext(Dispatchers.IO) {
                searchConditionData(accessToken)
            }
        }
    }

    fun searchConditionForJava(accessToken: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_V1_ACTION_SEARCH_CONDITION_RESULT, { searchConditionForJavaCall(accessToken) }, listener)
    }


    suspend fun searchResultsLog(body: SearchResultsLogBody, listener: ConnectListener) {
        val sendCode = ApiAction.API_JOB_ACTION_SEARCH_RESULTS_LOG
        val resultHttpData = getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                // The named argument binds the body to the service parameter by name, so it cannot
                // be swapped with other arguments.
                apiService.searchResultsLog(searchResultsLogBody = body)
            }
        }
        withContext(Dispatchers.Main) {
            deliverSearchResultsLog(listener, resultHttpData)
        }
    }

    suspend fun sendGetJson(action: Int, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(action) {
            // No switch to Dispatchers.IO here; action is used both as the result's code and as
            // the helper's input.
            requestGetJson(action, this@ApiRepository)
        }
        withContext(Dispatchers.Main) {
            notifySendGetJson(listener, resultHttpData)
        }
    }

    /**
     * Bypasses getResultHttpData entirely and returns the raw Retrofit Response, so the caller
     * must check isSuccessful and the body itself.
     */
    suspend fun sendMessage(
        accessToken: String,
        oNo: String,
        uNo: String,
        uNos: List<Int>,
        eNo: String,
        msg: String
    ): Response<VoIPMessageResponse> {
        // The final VoIPMessage argument is a fixed 6 rather than a parameter, so every message
        // sent here carries the same value there.
        return apiService.sendMessage(
            headersProvider.getAuthenticatedHeaders(accessToken),
            VoIPMessage(
                oNo,
                uNo,
                uNos,
                eNo,
                msg,
                6
            )
        )
    }

    suspend fun setUserBlockTradeUpdate(accessToken: String, tradeBlock: String, searchAble: Int, listener: ConnectListener) {
        val sendCode = ApiAction.API_JOB_ACTION_USER_BLOCK_TRADE_UPDATE
        val resultHttpData = getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                // The helper receives searchAble and tradeBlock ahead of the repository and token,
                // the reverse of this method's parameter order.
                requestUserBlockTradeUpdate(searchAble, tradeBlock, this@ApiRepository, accessToken)
            }
        }
        withContext(Dispatchers.Main) {
            notifySetUserBlockTradeUpdate(listener, resultHttpData)
        }
    }

    /**
     * experience is nullable and forwarded as is, so null reaches the request helper rather than a
     * default.
     */
    suspend fun totalWorkExperience(
        accessToken: String,
        resumeGuid: String,
        experience: Int?
    ): ResultHttpData {
        val sendCode = ApiAction.API_V1_ACTION_RESUME_TOTAL_WORK_EXPERIENCE
        return getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                requestTotalWorkExperience(this@ApiRepository, accessToken, resumeGuid, experience)
            }
        }
    }

    /**
     * Shares the hide-upload action code with blockOrganChat but sends a list, so several organs
     * can be unblocked in one call.
     */
    suspend fun unblockOrganChat(
        accessToken: String,
        organNoList: List<String>
    ): ResultHttpData {
        val sendCode = ApiAction.API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD
        return getResultHttpData(sendCode) {
            withContext(Dispatchers.IO) {
                requestUnblockOrganChat(this@ApiRepository, accessToken, organNoList)
            }
        }
    }

    suspend fun updatePassword(
        verifyContent: String,
        oldPassword: String,
        newPassword: String
    ): ResultHttpData {
        val sendCode = ApiAction.API_JOB_ACTION_UPDATE_PASS
        return getResultHttpData(sendCode) {
            // As in getInterimPassword, the body is built and sent without an explicit IO switch.
            val updatePasswordBody = UpdatePasswordBody(
                verifyContent, oldPassword, newPassword
            )
            apiService.updatePassword(updatePasswordBody)
        }
    }


    suspend fun updateResumeName(accessToken:String,resumeGuid:String,resumeName:String,listener:ConnectListener){
        // The IO block is inlined on the same line as getResultHttpData; the result is delivered
        // through notifyUpdateResumeName.
        val resultHttpData =  getResultHttpData(ApiAction.API_V1_ACTION_RESUME_NAME){ withContext(Dispatchers.IO){
            updateResumeNameRequest(this@ApiRepository, accessToken,resumeGuid,resumeName)
        } }
        withContext(Dispatchers.Main){
            notifyUpdateResumeName(listener,resultHttpData)
        }
    }

    suspend fun uploadApplyFile(accessToken:String, file: File):ResultHttpData{
        // Falls back to a generic binary type when the extension is unknown
        val mimeType : String = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase(
                Locale.ROOT))?:"application/octet-stream"
        // asRequestBody reads the file only when the request body is written, so a file deleted
        // before then makes the upload fail at send time. An unknown extension, such as "CV.XYZ"
        // lowercased to "xyz", gets application/octet-stream from the fallback above.
        val requestFile: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        // The part is sent under the form field name "uploadFile" with the file's own name, so
        // "CV.PDF" keeps its original case there.
        val uploadFile: MultipartBody.Part =
            MultipartBody.Part.createFormData("uploadFile", file.name, requestFile)

        return getResultHttpData(ApiAction.API_V1_ACTION_UPLOAD_APPLY_FILE){ withContext(Dispatchers.IO){
            uploadApplyFileRequest(this@ApiRepository, accessToken,uploadFile)
        } }
    }

    fun uploadAvatar(
        accessToken: String,
        imageBitmap: Bitmap,
        listener: ConnectListener) {
        // Callback form; the bitmap is converted to base64 only when getResultHttpData invokes the
        // builder.
        getResultHttpData(ApiAction.API_JOB_ACTION_UPLOAD_AVATAR_NEW,
            { uploadAvatarCall(accessToken, imageBitmap) }, listener)
    }

    suspend fun uploadResumePdf(accessToken: String,
                                importFrom: ResumeImportFrom,
                                file: File,
                                listener: ConnectListener){
            // Logged-in PDF upload; unlike notLoginUploadResumePdf it sends the token and no
            // device id.
            val resultHttpData =  getResultHttpData(ApiAction.API_V1_ACTION_UPLOAD_RESUME_PDF) { withContext(Dispatchers.IO){
                uploadResumePdfRequest(importFrom, file, this@ApiRepository, accessToken)
            } }
        withContext(Dispatchers.Main){
            deliverUploadResumePdf(listener, resultHttpData)
        }
    }

    suspend fun userBlockCompanyAdd(accessToken:String,keyword:String, listener: ConnectListener){
        // The keyword is forwarded as given; no trimming or empty check happens here.
        val resultHttpData =  getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_ADD){ withContext(Dispatchers.IO){
            userBlockCompanyAddRequest(this@ApiRepository, accessToken,keyword)
        } }
        withContext(Dispatchers.Main){
            deliverUserBlockCompanyAdd(listener,resultHttpData)
        }
    }

    fun userBlockCompanyAddForJava(
        accessToken: String,
        keyword:String,
        listener: ConnectListener
    ){
        // Callback counterpart of userBlockCompanyAdd. Here keyword becomes the orgNo in
        // UserBlockCompanyAddBody.
        getResultHttpData(
            ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_ADD,
            { userBlockCompanyAddForJavaCall(accessToken, keyword) }, listener)
    }


    /** 封鎖公司 移除 */
    suspend fun userBlockCompanyDel(
        accessToken: String,
        keyword: String,
        listener: ConnectListener
    ) {
        // Unlike the add call, this block does not switch to Dispatchers.IO itself.
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_DEL) {
            userBlockCompanyDelRequest(keyword, this@ApiRepository, accessToken)
        }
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
        // The keyword is wrapped into a one-element list by userBlockCompanyDelForJavaCall, so
        // only one company is removed per call.
        getResultHttpData(
            ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_DEL,
            {
                userBlockCompanyDelForJavaCall(accessToken, keyword)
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
        // No IO switch here either; paging values are passed before the repository and token.
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_LIST) {
            requestUserBlockCompanyList(page, pageShow, this@ApiRepository, accessToken)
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
        // page and pageShow go straight into UserBlockCompanyListBody, with no range check.
        getResultHttpData(
            ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_LIST,
            {
                userBlockCompanyListForJavaCall(accessToken, page, pageShow)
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
        // Add and delete below differ only in action code and helper; both take a single Int job
        // number.
        val resultData = getResultHttpData(ApiAction.API_V1_ACTION_USER_DELIVER_JOB_ADD) {
            withContext(Dispatchers.IO) {
                requestUserDeliverJobAdd(this@ApiRepository, accessToken, jobNo)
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
        // Mirrors userDeliverJobAdd; the result is always delivered to the listener on the main
        // dispatcher.
        val resultData = getResultHttpData(ApiAction.API_V1_ACTION_USER_DELIVER_JOB_DELETE) {
            withContext(Dispatchers.IO) {
                requestUserDeliverJobDelete(this@ApiRepository, accessToken, jobNo)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(resultData)
        }
    }
}
