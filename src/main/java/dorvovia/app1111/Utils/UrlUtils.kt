/*
 * Builds and classifies links that the app opens. getOpenType reads a query flag to choose web or
 * native handling. replaceUrlParameters fills double-brace placeholders from the stored user
 * profile and the resume search conditions. getAutoLoginUrl wraps a URL in a signed login link. If
 * the login GUID has expired, it first refreshes the GUID through the repository and saves it to
 * UserPreference, and only then computes the signature. Every failure path hands back the caller's
 * URL unchanged.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.net.Uri

import com.lorderel.api.data.JobData.RefreshSaltData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.core.V5ApiRepository

import dorvovia.app1111.BuildConfig
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.prefs.UserPreference

import java.net.URLEncoder
import java.security.MessageDigest

class UrlUtils {
    enum class OpenType {
        WEB,
        NATIVE
    }

    companion object {
        @JvmStatic
        fun getOpenType(url: String): OpenType {
            // Only the exact value "1111" of outOpen gives WEB. A missing parameter or any other
            // value falls back to NATIVE.
            return when (Uri.parse(url).getQueryParameter("outOpen")) {
                "1111" -> OpenType.WEB
                else -> OpenType.NATIVE
            }
        }

        @JvmStatic
        fun replaceUrlParameters(context: Context, url: String?): String {
            var resultUrl = ""
            // A null or empty input yields an empty string, never null.
            if (url == null || url.isEmpty()) return resultUrl
            // The closing braces are part of each match, so placeholders that share a prefix stay
            // distinct: {{EMAIL}} never touches {{EMAILC}}, and {{R3POSITION}} never touches
            // {{R3POSITIONDES}}. Missing user or search data turns a placeholder into an empty
            // string. Only the name and email are URL-encoded; the other values are inserted as
            // they are.
            resultUrl =
                url.replace("{{APIEXTOKEN}}", UserPreference.getUserData()?.getAccessToken() ?: "")
                    .replace(
                        "{{NETCODETOKEN}}",
                        UserPreference.getUserData()?.getNcAccessToken() ?: ""
                    ).replace("{{ID}}", UserPreference.getUserData()?.userID ?: "")
                    .replace("{{TNO}}", UserPreference.getUserData()?.talentNo ?: "")
                    .replace("{{Name}}", URLEncoder.encode(UserPreference.getUserData()?.name ?: "", "UTF-8"))
                    .replace("{{AGE}}", UserPreference.getUserData()?.age?.toString() ?: "")
                    .replace("{{SEX}}", UserPreference.getUserData()?.sex?.toString() ?: "")
                    .replace("{{EMAIL}}", URLEncoder.encode(UserPreference.getUserData()?.email ?: "", "UTF-8"))
                    .replace(
                        "{{EMAILC}}",
                        UserPreference.getUserData()?.isEmailConfirmed?.toString() ?: ""
                    ).replace("{{MOBILE}}", UserPreference.getUserData()?.mobilePhone ?: "")
                    .replace(
                        "{{MOBILEC}}",
                        UserPreference.getUserData()?.isMobileConfirmed?.toString() ?: ""
                    ).replace("{{AISESSIONID}}", PreferenceHelper.getAppUUID())
                    .replace("{{OS}}", "16").replace("{{APPVERSION}}", BuildConfig.VERSION_NAME)
                    .replace(
                        "{{LIVECITY}}",
                        ResumeDataHolder.INSTANCE.searchConditionData?.cityName ?: ""
                    ).replace(
                        "{{MILITARY}}",
                        ResumeDataHolder.INSTANCE.searchConditionData?.military?.toString() ?: ""
                    ).replace(
                        "{{R3ROLE}}",
                        ResumeDataHolder.INSTANCE.searchConditionData?.role?.toString() ?: ""
                    ).replace(
                        "{{R3POSITION}}",
                        ResumeDataHolder.INSTANCE.searchConditionData?.position0 ?: ""
                    ).replace(
                        "{{R3POSITIONDES}}",
                        ResumeDataHolder.INSTANCE.searchConditionData?.position0Des ?: ""
                    ).replace(
                        "{{R2EDUCATIONUP}}",
                        ResumeDataHolder.INSTANCE.searchConditionData?.educationUp?.toString() ?: ""
                    )
            return resultUrl
        }

        suspend fun getAutoLoginUrl(
            context: Context,
            v5ApiRepository: V5ApiRepository,
            originalUrl: String
        ): String {
            val userData = UserPreference.getUserData()
            // Without a talent number there is nothing to sign, so the original URL is returned.
            userData?.talentNo ?: return originalUrl
            val talentNo = userData.talentNo ?: return originalUrl
            // A single timestamp is taken so that the hashed value and the timestamp query
            // parameter always agree.
            val now = System.currentTimeMillis()
            fun doAutoLogin(): String {
                return generateAutoLoginUrl(
                    originalUrl, userData.loginGuid, talentNo, now
                )
            }
            // An empty talent number skips signing and falls through to return the original URL.
            if (talentNo.isNotEmpty()) {
                // 如果 loginGuid 過期, 透過刷新 Salt 刷新
                if (now / 1000 > userData.dateFail) {
                    val refreshResult = v5ApiRepository.refreshResult(talentNo)
                    // A return code other than 200, or data that is not RefreshSaltData, aborts
                    // with the original URL and leaves the stored user data untouched.
                    if (refreshResult.rtnCode != 200) {
                        return originalUrl
                    }

                    val refreshSaltData = refreshResult.rtnData as? RefreshSaltData ?: return originalUrl
                    userData.loginGuid = refreshSaltData.loginGuid
                    userData.dateFail = refreshSaltData.dateFail
                    // The refreshed GUID and expiry are saved before the link is built, so later
                    // calls skip the refresh until the new expiry passes.
                    UserPreference.setUserData(context, userData)
                    return doAutoLogin()
                }
                else {
                    return doAutoLogin()
                }
            }
            return originalUrl
        }

        private fun generateAutoLoginUrl(
            originalUrl: String,
            loginGuid: String,
            talentNo: String,
            now: Long
        ): String {

            try {

                val sha256 = MessageDigest.getInstance("SHA-256")
                // The GUID, talent number and millisecond timestamp are joined as text with no
                // separators. For example, GUID "ab", tNo "12" and now 345 hash the string
                // "ab12345". The hex form of the digest becomes the tokens parameter.
                val toBeDigest = (loginGuid + talentNo + now).toByteArray(Charsets.UTF_8)
                val result = sha256.digest(toBeDigest)
                // The original URL is URL-encoded into ref, so its own query characters do not mix
                // with the login link's parameters.
                return "https://www.talentsite.example/talents/login.asp" +
                        "?agent=mobile_1111_14sp_android" +
                        "&tNo=$talentNo" +
                        "&timestamp=$now" +
                        "&tokens=${AesEncryptMethod.toHex(result)}" +
                        "&ref=${URLEncoder.encode(originalUrl, "UTF-8")}"
            } catch (e: Exception) {
                // Any exception, such as an unavailable digest algorithm, falls back to the
                // unsigned original URL.
                e.printStackTrace()
                return originalUrl
            }
        }
    }


}
