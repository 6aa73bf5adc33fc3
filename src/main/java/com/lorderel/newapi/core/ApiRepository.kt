package com.lorderel.newapi.core

import android.graphics.Bitmap
import android.util.Base64
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.UploadUtils
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.AddAdLogType
import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.AddAdLogBody
import com.lorderel.newapi.model.AddCorpsBody
import com.lorderel.newapi.model.AddPositionsBody
import com.lorderel.newapi.model.CompanyNoticeDetailBody
import com.lorderel.newapi.model.ResumeDownloadBody
import com.lorderel.newapi.model.ResumeGapsCheckBody
import com.lorderel.newapi.model.UploadAvatarBody
import com.lorderel.newapi.model.UserBlockCompanyAddBody
import com.lorderel.newapi.model.UserBlockCompanyDelBody
import com.lorderel.newapi.model.UserBlockCompanyListBody
import java.security.MessageDigest
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Wraps ApiService calls, attaching token or authenticated headers from headersProvider. The
 * suspend methods run requests on Dispatchers.IO.
 */
class ApiRepository(
    private val apiService: ApiService,
    private val appVersion: String,
    private val headersProvider: ApiHeadersProvider
) {

    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType,
        listener: ConnectListener
    ) {
        val resultHttpData = getResultHttpData(
            errorId = 90007
        ) {
            withContext(Dispatchers.IO) {
                when (pageType) {
                    UserDeliverJobListPageType.All -> apiService.userDeliverJobListXlDatasetAll(
                        headersProvider.getTokenHeaders(accessToken)
                    )

                    UserDeliverJobListPageType.Search -> apiService.userDeliverJobListXlDatasetSearch(
                        headersProvider.getTokenHeaders(accessToken)
                    )

                    UserDeliverJobListPageType.Html -> apiService.userDeliverJobListXlDatasetHtml(
                        headersProvider.getTokenHeaders(accessToken)
                    )

                    UserDeliverJobListPageType.Global -> apiService.userDeliverJobListXlDatasetGlobal(
                        headersProvider.getTokenHeaders(accessToken)
                    )
                }
            }
        }
        // The callback runs on the main thread so listeners can update the UI. The request itself
        // stays on IO.
        withContext(Dispatchers.Main) {
            listener.connectCallback(resultHttpData)
        }
    }

    /**
     * This overload returns the result to the caller instead of using a listener. Keep its errorId
     * and branches in step with the callback version above.
     */
    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType
    ): ResultHttpData {
        return getResultHttpData(
            errorId = 90007
        ) {
            withContext(Dispatchers.IO) {
                when (pageType) {
                    UserDeliverJobListPageType.All -> apiService.userDeliverJobListXlDatasetAll(
                        headersProvider.getTokenHeaders(accessToken)
                    )

                    UserDeliverJobListPageType.Search -> apiService.userDeliverJobListXlDatasetSearch(
                        headersProvider.getTokenHeaders(accessToken)
                    )

                    UserDeliverJobListPageType.Html -> apiService.userDeliverJobListXlDatasetHtml(
                        headersProvider.getTokenHeaders(accessToken)
                    )

                    UserDeliverJobListPageType.Global -> apiService.userDeliverJobListXlDatasetGlobal(
                        headersProvider.getTokenHeaders(accessToken)
                    )
                }
            }
        }
    }

    private fun createRequestBodyFromJsonObject(jsonObject: JSONObject): RequestBody {
        val json = jsonObject.toString()
        // The charset is named explicitly so the server decodes the JSON text as UTF-8.
        return json.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * These builders only create the call with its headers and body. Executing it is left to the
     * caller.
     */
    private fun searchConditionForJavaCall(token: String) =
        apiService.searchConditionForJava(headersProvider.getAuthenticatedHeaders(token))

    private fun getCompanyNoticeDetailCall(token: String, mailNo: Int, organNo: Int) =
        apiService.getCompanyNoticeDetail(
            headersProvider.getAuthenticatedHeaders(token),
            CompanyNoticeDetailBody(mailNo = mailNo, organNo = organNo)
        )

    /**
     * Unlike the other call builders, this one sends no headers and takes no token.
     */
    private fun addAdLogForJavaCall(companyIds: List<Int>, companyLogType: AddAdLogType) =
        apiService.addAdLogForJava(AddAdLogBody(companyIds, companyLogType.value))

    private fun getUnderageInfoForJavaCall(token: String) =
        apiService.getUnderageInfoForJava(headersProvider.getAuthenticatedHeaders(token))

    private fun uploadAvatarCall(token: String, bitmap: Bitmap) =
        apiService.uploadAvatar(
            headersProvider.getAuthenticatedHeaders(token),
            UploadAvatarBody("data:image/png;base64,${UploadUtils.convertBitmapToBase64(bitmap)}")
        )

    private fun deleteAvatarCall(token: String) =
        apiService.deleteAvatar(headersProvider.getAuthenticatedHeaders(token))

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

    private fun resumeDownloadCall(token: String, resumeGuid: String) =
        apiService.resumeDownload(
            headersProvider.getAuthenticatedHeaders(token),
            ResumeDownloadBody(resumeGuid)
        )

    // Base64 (no wrap) of the SHA-512 digest over file name, timestamp and the API key
    internal fun getHashValueForUploadResume(timestamp: Long, fileName: String): String {
        // The server must rebuild this exact string to check the hash, so keep the order: file
        // name, then the timestamp in decimal, then the key. For "cv.pdf" and 123 the text starts
        // "cv.pdf123", with the key appended.
        val inputBytes = fileName.plus(timestamp.toString())
            .plus(ApiConfig.mobileNetCoreApiForSHA512Key).toByteArray(Charsets.UTF_8)
        val digestBytes = MessageDigest.getInstance("SHA-512").digest(inputBytes)
        // SHA-512 gives 64 bytes, which encode to 88 characters ending in "==". NO_WRAP keeps the
        // result on one line so it can be sent as a single value.
        return Base64.encodeToString(digestBytes, Base64.NO_WRAP)
    }

    suspend fun adBanner(kind: AdBannerKind, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            errorId = 50047
        ) {
            withContext(Dispatchers.IO) {
                when (kind) {
                    // Banners are requested with a fixed token string instead of a user token,
                    // since this method receives no access token.
                    AdBannerKind.InputSearch -> apiService.adBannerCurSearch(headersProvider.getTokenHeaders("mobileNetApp"))
                    AdBannerKind.InputPc -> apiService.adBannerCurPc(headersProvider.getTokenHeaders("mobileNetApp"))
                    AdBannerKind.InputMB -> apiService.adBannerCurWeb(headersProvider.getTokenHeaders("mobileNetApp"))
                    AdBannerKind.InputCoro -> apiService.adBannerCurCoro(headersProvider.getTokenHeaders("mobileNetApp"))
                    AdBannerKind.InputHome -> apiService.adBannerCurHome(headersProvider.getTokenHeaders("mobileNetApp"))
                }
            }
        }
        // The listener is invoked on the main thread only after the IO work has finished, so
        // callbacks may touch views directly.
        withContext(Dispatchers.Main) {
            listener.connectCallback(resultHttpData)
        }
    }

}
