/*
 * Reads bundled raw JSON and remote config text through a weakly held activity, converts option
 * and language data to and from JSON with Gson, and persists version markers in PreferenceHelper.
 * Instances come only from init, and every method that needs the activity falls back to a default
 * (empty string, null, false or doing nothing) once the activity has been collected. Language
 * package versions are stored as one JSON map keyed by the current system language. Option
 * versions are stored as serialized OptionsVersionData and expanded into a fixed list of typed
 * version entries.
 */
package dorvovia.app1111.helper

import androidx.fragment.app.FragmentActivity

import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.BuildConfig
import dorvovia.app1111.Data.OptionsVersionTypeData
import dorvovia.app1111.DataEnum.OptionsVersionType
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The private constructor forces creation through init. Holding the activity in a WeakReference
 * means this helper does not keep it from being garbage collected.
 */
class LogoPagePrependSetUpHelper private constructor(private val context: WeakReference<FragmentActivity?>) {
    companion object {
        fun init(activity: FragmentActivity?): LogoPagePrependSetUpHelper {
            return LogoPagePrependSetUpHelper(WeakReference(activity))
        }
    }

    /**
     * When the activity is gone or the raw resource yields null, an empty string is parsed
     * instead. Gson returns null for empty input, so callers can get null even though the return
     * type is T.
     */
    fun <T> getLocalResJson(resRawJson: Int, dataClazz: Class<T>): T {
        context.get()?.let {
            JsonParserUtils.get(it, resRawJson)?.run {
                return Gson().fromJson(this, dataClazz)
            } ?: run {
                return Gson().fromJson("", dataClazz)
            }
        } ?: run {
            return Gson().fromJson("", dataClazz)
        }
    }

    /**
     * Returns "" both when the activity is gone and when JsonParserUtils returns null, so callers
     * never receive null.
     */
    fun getLocalResJson(resRawJson: Int): String {
        val localData = if (context.get() != null) {
            JsonParserUtils.get(context.get(), resRawJson)
        } else {
            ""
        }
        return localData ?: ""
    }

    /**
     * For example, ["a", "", "c"] returns true at index 1, ["a", "b", "c", ""] returns false
     * because index 3 is never checked, and an empty list returns true before any loop runs.
     */
    fun checkConfigArrayInAmongIsEmpty(configTextArray: ArrayList<String>?): Boolean {
        return if (configTextArray != null && configTextArray.isEmpty()) {
            true
        } else {
            run out@{
                // only the first three config texts are checked
                configTextArray?.let { textArray ->
                    for (index in 0..2) {
                        // With three or more entries only indices 0..2 are checked; a non-empty
                        // list shorter than three counts its missing entries as empty, while a
                        // null list returns false.
                        if (textArray.getOrNull(index).isNullOrEmpty()) {
                            // The labelled return leaves only the run block and makes true the
                            // result of the else branch.
                            return@out true
                        }
                    }
                }
                // This unlabelled return exits the whole function. It is reached when the list is
                // null or none of the first three entries is null or empty.
                return false
            }
        }
    }

    /**
     * Runs the block inside a fresh coroutineScope. The call therefore suspends until the block
     * and any children it launches finish, and their failures propagate to the caller.
     */
    suspend fun <T> coroutineAsync(block: suspend CoroutineScope.() -> T) = coroutineScope {
        block.invoke(this)
    }

    fun getBaseDataSource(data: ResultHttpData): String? {
        // Only BaseOptionType elements are kept. A non-list rtnData gives null, while a list with
        // no matching elements gives the JSON text "[]".
        val defineType: List<BaseOptionType>? = (data.rtnData as? ArrayList<*>)?.filterIsInstance<BaseOptionType>()
        var dataSource: String? = null
        defineType?.run {
            dataSource = Gson().toJson(defineType)
        }
        return dataSource
    }

    /**
     * Returns null when the activity is gone. Otherwise returns whatever AppConfigUtils holds for
     * the SYSTEM_SHUT_DOWN key.
     */
    fun getConfigText(): ArrayList<String>? {
        return context.get()?.let { activity ->
            AppConfigUtils.INSTANCE.configMsg(activity, AppConfigClient.SYSTEM_SHUT_DOWN)
        }
    }

    fun getDataSource(data: Any?): String? {
        return data?.run {
            Gson().toJson(data)
        }
    }

    /**
     * Returns null when nothing is stored or the current language has no entry. The map key is the
     * second element of getSystemLanguage(), the same key saveLocalLanguageVersion writes.
     */
    fun getLocalLanguageVersion(): String? {
        val preferenceHelper = PreferenceHelper
        val languageMap = preferenceHelper.getLanguagePackageVersion()
        return if (languageMap.isEmpty()) {
            null
        } else {
            val mapType = object : TypeToken<Map<String, String>>() {}.type
            val map: Map<String, String>? = Gson().fromJson(languageMap, mapType)
            (map ?: HashMap())[preferenceHelper.getSystemLanguage().second]
        }
    }

    /**
     * Reads back the JSON written by saveLocalOptionDataVersion.
     */
    fun getLocalOldData(): OptionsVersionData? {
        return Gson().fromJson(PreferenceHelper.getOptionDataVersion(), OptionsVersionData::class.java)
    }

    /**
     * Always yields the same 19 entries in this order. A null data object or a null field becomes
     * the literal string "null" through the string template, not an empty value.
     */
    fun getVersionList(data: OptionsVersionData?): ArrayList<OptionsVersionTypeData> {
        return ArrayList<OptionsVersionTypeData>().apply {
            add(OptionsVersionTypeData(OptionsVersionType.RESUME_ITEM_VERSION, "${data?.arrayItemVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.DUTY_VERSION, "${data?.dutyVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.TRADE_VERSION, "${data?.tradeVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.CITY_VERSION, "${data?.cityVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.MAJOR_VERSION, "${data?.majorVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.NATION_VERSION, "${data?.nationVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.CERTIFY_VERSION, "${data?.certifyVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.COMP_SKILL_VERSION, "${data?.computerSkillVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.SCHOOL_VERSION, "${data?.schoolVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.BENEFIT_VERSION, "${data?.benefitVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.SEARCH_VERSION, "${data?.searchVersion}"))
            add(OptionsVersionTypeData(OptionsVersionType.MRT_VERSION, "${data?.mrtVision}"))
            add(OptionsVersionTypeData(OptionsVersionType.TRA_VERSION, "${data?.traVision}"))
            add(OptionsVersionTypeData(OptionsVersionType.SHOP_VERSION, "${data?.shopVision}"))
            add(OptionsVersionTypeData(OptionsVersionType.WORK_ABILITY_VERSION, "${data?.workAbilityVision}"))
            add(OptionsVersionTypeData(OptionsVersionType.MATCH_VERSION, "${data?.matchVision}"))
            add(OptionsVersionTypeData(OptionsVersionType.PARAM_EMP_VERSION, "${data?.paramEmpVision}"))
            add(OptionsVersionTypeData(OptionsVersionType.PARAM_RESUME_VERSION, "${data?.paramResumeVision}"))
            add(OptionsVersionTypeData(OptionsVersionType.FIND_VERSION, "${data?.findVision}"))
        }
    }

    /**
     * Devices whose screen size class is LARGE or above count as tablets; the result is false when
     * the activity is gone.
     */
    fun isPad(): Boolean {
       return context.get()?.run {
            (resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
        } ?: run {
           false
       }
    }

    /**
     * Performs a one-time migration from the nullable part-time flag to an app mode code. The flag
     * is then cleared to null, so later calls find nothing and change nothing.
     */
    fun migrateAppModeParams() {
        val preferenceHelper = PreferenceHelper
        val isPartTime = preferenceHelper.isPartTimeMode()
        isPartTime?.let { isimp ->
            preferenceHelper.setAppMode(if (isimp) AppMode.PART_TIME.code else AppMode.FULL_TIME.code)
            preferenceHelper.setPartTimeMode(null)
        }
    }

    /**
     * Merges into the stored map rather than replacing it, so only the current language's entry is
     * overwritten. It also records the app's VERSION_NAME alongside. If nothing is stored yet,
     * Gson yields null and the merge starts from an empty map.
     */
    fun saveLocalLanguageVersion(timeString: String) {
        val preferenceHelper = PreferenceHelper
        val languageMap = preferenceHelper.getLanguagePackageVersion()
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        val formattedMap: Map<String, String>? = Gson().fromJson(languageMap, mapType)
        val map = (formattedMap ?: HashMap()).toMutableMap().apply {
            put(preferenceHelper.getSystemLanguage().second, timeString)
        }
        preferenceHelper.setLanguagePackageVersion(Gson().toJson(map))
        preferenceHelper.setLanguagePackageAppVersion(BuildConfig.VERSION_NAME)
    }

    fun saveLocalOptionDataVersion(response: OptionsVersionData) {
       PreferenceHelper.setOptionDataVersion(Gson().toJson(response))
    }

    /**
     * Writes only when no date is stored yet, so the first recorded date is kept. If the activity
     * is gone, nothing is written and a later call will try again.
     */
    fun saveTodayInstallOpenDate() {
        if (PreferenceHelper.isFirstToStartAppDate().isEmpty()) {
            context.get()?.let {
                val currentDate = Utils.getUtils(it).convertCurrentDateFormat("yyyy-MM-dd")
                PreferenceHelper.setFirstToStartAppDate(currentDate)
            }
        }
    }

    /**
     * The no-argument confirm callback passes finalBtnText to onclickEvent, while btnText is only
     * the label shown on the button.
     */
    fun showAppConfigDialog(
        title: String, contentText: String,
        btnText: String, finalBtnText: String, onclickEvent: (String) -> Unit
    ) {
        CustomAlertDialogNew.newInstance(
            context.get(),
            title,
            contentText,
            btnText,
            object : CustomDialogCallBack {
                // The string variant of the callback is ignored, so text input from the dialog
                // never reaches onclickEvent.
                override fun dataCallBack(editstr: String) {

                }

                override fun dataCallBack() {
                    onclickEvent.invoke(finalBtnText)
                }

            },
            null,
            null
        ).apply {
            show()
            setSingleConfirmButton(true) // 設為單一選項，沒有取消按鈕
        }
    }
}
