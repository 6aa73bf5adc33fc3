/*
 * Keeps the app config JSON from Firebase Remote Config in local storage. On first access, the
 * object sets a 12-minute fetch interval, an empty-object default for "AppConfig" and a real-time
 * update listener. Both that listener and fetchRemoteConfig activate the values, parse the JSON
 * with Gson, and save the job project's acts and the spec lists through DataManager. initContext
 * must run before any save, because saving reads the lateinit appContext. Without it, the access
 * throws, and the exception is recorded to Crashlytics rather than propagated, like every other
 * parse or save failure.
 */
package dorvovia.app1111.RemoteConfig

import android.content.Context

import com.lorderel.CustomLib.framework.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.ApiLogHelper

/**
 * FireBase遠端配置客戶端，負責管理和更新應用程式的遠端配置。
 */
object AppConfigClient {
    private const val TAG = "AppConfigClient"

    /**
     * The init block uses remoteConfig, so this lazy value resolves as soon as the object is first
     * accessed.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy { Firebase.remoteConfig }
    private val crashlytics: FirebaseCrashlytics by lazy { Firebase.crashlytics }
    /**
     * Set only by initContext and read only inside updateLocalSaveData.
     */
    private lateinit var appContext: Context  // 宣告 applicationContext 變數

    /**
     * 初始化遠端配置設定
     */
    init {
        // 設定最小抓取間隔時間為 12 分鐘
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 12 * 60L }
        // The returned task is not awaited, so later calls do not wait for these settings to
        // apply.
        remoteConfig.setConfigSettingsAsync(configSettings)

        // 設定預設值
        remoteConfig.setDefaultsAsync(mapOf("AppConfig" to "{}"))

        // 配置更新監聽器
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            // An update only signals that new values exist; activate() must finish before
            // getString returns them.
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // 配置有更新
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val configJson = remoteConfig.getString("AppConfig")
                        val configData = parseJsonToConfig(json = configJson)
                        configData?.let { tempData -> updateLocalSaveData(configData = tempData) }
                    } else {
                        // If activation fails, nothing is parsed or saved, and locally stored data
                        // stays as it was.
                        task.exception
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                // 配置更新失敗
            }
        })
    }

    /**
     * 將遠端配置JSON字串轉換為ConfigData對象。
     *
     * @param json 包含配置數據的JSON字串。
     * @return 轉換後的ConfigData對象，如果解析失敗則返回null。
     */
    private fun parseJsonToConfig(json: String): ConfigData? {
        return runCatching {
            // Gson returns null rather than throwing for an empty string, so an empty value is
            // turned into an exception that gets recorded.
            if (json.isEmpty()) {
                throw IllegalStateException("RemoteConfig 資料為空")
            }
            Gson().fromJson(json, ConfigData::class.java)
        }.onFailure {
            crashlytics.recordException(it)
        }.getOrNull()
    }

    /**
     * 更新本地儲存數據
     * @param configData 包含要更新的配置數據的ConfigData對象。
     */
    private fun updateLocalSaveData(configData: ConfigData) {
        runCatching {
            // Only the first Android entry whose prj equals "job" is used; any other entries are
            // ignored.
            val osConfig = configData.appConfig.android
                .firstOrNull { it.prj == "job" }

            checkNotNull(osConfig) { "RemoteConfig 資料為空" }

            val acts = checkNotNull(osConfig.acts) { "RemoteConfig 資料為空" }

            // 儲存數據ID
            val act = acts.map { it.id }
            // The three lists stay index-aligned: position i in ids, ctrls and msgs comes from the
            // same act.
            val actCtrl = acts.map { it.ctrl }
            val actMsg = acts.map { it.msg }

            // 紀錄Remote的參數Switch數據
            ApiLogHelper.checkUpdateRemoteSwitch = act.toString()

            (DataManager.getInstance(appContext))?.apply {
                // 儲存JOBAPP行動
                setData(DataManagerKey.ANDROID_JOB_ACTS_ID, act)
                // setData is called one key at a time, so a failure partway can leave some keys
                // updated and others not.
                setData(DataManagerKey.ANDROID_JOB_ACTS_CTRL, actCtrl)
                setData(DataManagerKey.ANDROID_JOB_ACTS_MSG, actMsg)

                //Remote儲存
                setData(DataManagerKey.APP_CONFIG_IDS, configData.spec.ids)
                // The spec lists are stored exactly as parsed, with no filtering by project.
                setData(DataManagerKey.APP_CONFIG_CTRLS, configData.spec.ctrls)
                setData(DataManagerKey.APP_CONFIG_MSGS, configData.spec.msgs)
            } ?: throw IllegalStateException("RemoteConfig 資料為空")
        }.onFailure {
            crashlytics.recordException(it)
        }
    }

    /**
     * 抓取遠端配置數據。
     *
     * @param onComplete 當操作完成時的回調，提供 ConfigData?。
     */
    fun fetchRemoteConfig(onComplete: (ConfigData?) -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val configJson = remoteConfig.getString("AppConfig")

                val configData = parseJsonToConfig(json = configJson)
                // A null result means the JSON was empty or unparseable; local data is then left
                // untouched.
                if (configData != null) {
                    updateLocalSaveData(configData = configData)
                    // The save is attempted before onComplete runs, but a failed save is only
                    // recorded, so the callback still receives the parsed data.
                    onComplete(configData)
                } else {
                    onComplete(null)
                }
            } else {
                // When fetching fails, onComplete is never invoked, so callers get no callback at
                // all for that attempt.
                task.exception
            }
        }
    }

    /**
     * 初始化 applicationContext，確保能夠安全使用 DataManager
     * @param context 上下文
     */
    fun initContext(context: Context) {
        // Keeps the application context, which lives as long as the process, matching this
        // object's lifetime.
        this.appContext = context.applicationContext // 初始化 applicationContext
    }

    // 各種系統控制類型，用於遠端配置管理

    /** 系統關閉 */
    const val SYSTEM_SHUT_DOWN = 101

    /** 關閉 Facebook 登入 */
    const val CLOSE_FACEBOOK = 102

    /** 開啟語音搜尋功能 */
    const val VOICE_ON = 103

    /** 開啟工作聊天功能 */
    const val OPEN_JOB_TO_CHAT = 104

    /** 開啟新版 API */
    const val NEW_API_IS_OPEN = 105

    /** 開啟新版 API 日誌 */
    const val NEW_API_LOG_IS_OPEN = 106

    /** 發送點擊流數據 */
    const val SEND_CLICK_STREAM = 107

    /** 隱藏履歷匯入功能 */
    const val HIDE_RESUME_IMPORT = 108

    /** 隱藏AI助理 */
    const val HIDE_AI_ASSISTANT = 109
}
