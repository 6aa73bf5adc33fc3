/*
 * Formatting helpers for resume screens. Comma-separated option and area texts are split, mapped
 * and translated item by item. Month totals and date ranges become display strings, and attachment
 * extensions pick an icon. The auto-update flag is read and written through PreferenceHelper. The
 * last function loads a resume's job conditions and sends an analytics event only when that load
 * succeeds.
 */
package dorvovia.app1111.helper

import android.app.Activity
import androidx.annotation.DrawableRes
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.ChangeType
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference

/**
 * 履歷畫面共用：選項與地區的翻譯、日期區間文字、附件圖示、自動更新設定。
 */
object ResumeHelper {

    private const val SEPARATOR = ","

    /** 以逗號分隔的選項名稱逐項翻譯，例如 "行政,會計" */
    @JvmStatic
    fun getTranslatedOptionsText(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        // Pieces are trimmed before translation and joined with a bare comma, so "A, B" comes back
        // as the two translations with no space between them.
        return text.split(SEPARATOR).joinToString(SEPARATOR) {
            LanguageHelper.INSTANCE.getTranslatedText(it.trim())
        }
    }

    /** 地區名稱：以逗號分隔的地區代碼逐項換成啟動時取得的地區名稱並翻譯，不是代碼的項目照原文翻譯 */
    @JvmStatic
    fun getTranslatedCityName(city: String?): String = getTranslatedOptionsText(
        city?.split(SEPARATOR)?.joinToString(SEPARATOR) { ChangeType.getInstance().getCityListForCode(it.trim()).firstOrNull()?.name ?: it }
    )

    /** 圖片附件用圖片圖示，其他副檔名用檔案圖示 */
    @JvmStatic
    @DrawableRes
    fun getFileIconResIdByExtension(extension: String): Int {
        // Case and one leading dot are ignored: ".JPG" and "png" give the image icon, while "pdf"
        // gives the file icon.
        return when (extension.lowercase().removePrefix(".")) {
            "jpg", "jpeg", "png", "gif", "bmp", "heic", "webp" -> R.drawable.bxs_image
            else -> R.drawable.bxs_file
        }
    }

    /** 自我進修期間：開始 ~ 結束，沒有結束日時只顯示開始 */
    @JvmStatic
    fun getSelfImprovementDateRangeText(startDate: String?, endDate: String?): String {
        val start = startDate.orEmpty()
        val end = endDate.orEmpty()
        // A missing start with an end present yields text that begins with " ~ ".
        return if (end.isEmpty()) start else "$start ~ $end"
    }

    /** 經歷總月數轉成「X年Y個月」 */
    @JvmStatic
    fun getDateRangeText(months: Int): String {
        // For example, 27 months gives 2 years and 3 months, 24 gives only the year part, 5 gives
        // only months, and 0 gives 0 months. The unit words come from the translated strings.
        val years = months / 12
        val rest = months % 12
        val yearText = LanguageHelper.INSTANCE.getTranslatedText("年")
        val monthText = LanguageHelper.INSTANCE.getTranslatedText("個月")
        return when {
            years > 0 && rest > 0 -> "$years$yearText$rest$monthText"
            years > 0 -> "$years$yearText"
            else -> "$rest$monthText"
        }
    }

    /** 工作經歷期間：開始 ~ 結束(在職中顯示「至今」) */
    @JvmStatic
    fun getWorkExperienceDateRangeText(info: WorkDetailInfo): String {
        val start = info.corp_sdate.orEmpty()
        // An on-job flag of 1 takes precedence over any stored end date.
        val end = if (info.corp_onjob == 1 || info.corp_edate.isNullOrEmpty()) {
            LanguageHelper.INSTANCE.getTranslatedText("至今")
        } else {
            info.corp_edate
        }
        return "$start ~ $end"
    }

    /** 語音履歷建立日期：取建立時間的日期部分，yyyy/MM/dd */
    @JvmStatic
    fun getVoiceResumeCreateDate(createTime: String?): String {
        // Keeps the first ten characters, the date part of a yyyy-MM-dd timestamp, then swaps
        // every hyphen for a slash; null gives an empty string.
        val date = createTime.orEmpty().take(10)
        return date.replace('-', '/')
    }

    @JvmStatic
    fun setResumeAutoUpdate(isOn: Boolean) {
        PreferenceHelper.resumeAutoUpdate = isOn
    }

    @JvmStatic
    fun isResumeAutoUpdate(): Boolean = PreferenceHelper.resumeAutoUpdate

    /**
     * 讀取履歷的求職條件，讀到後送出求職條件儲存事件。
     */
    @JvmStatic
    fun callApiJobConditionsDataToSendEvent(activity: Activity, resumeGuid: String) {
        val userData = UserPreference.getUserData() ?: return
        // Only a 200 code with JobConditionsData counts; any other outcome is dropped with no
        // event.
        ApiManager.getInstance().getResumeJobConditionsData(ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, resumeGuid, userData, true) { result ->
            if (result.rtnCode == 200 && result.rtnData is JobConditionsData) {
                FirebaseAnalyticsManager.sendEvent(
                    activity.getString(R.string.event_job_resumedetailcondition_save),
                    CatchLogEvent.CLICK
                )
            }
        }
    }
}
