/*
 * Builds prompt texts and feature flags from remote act settings held in DataManager, through one
 * shared instance that keeps no state of its own. configMsg finds the act entry with the requested
 * id in parallel id, ctrl and msg lists, then turns each code into text through the spec tables.
 * It always returns three strings, in the order id text, message text, ctrl text. The two boolean
 * checks read only the act-id list.
 */
package dorvovia.app1111.RemoteConfig

import android.content.Context

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.function.utils.Utils

import dorvovia.app1111.Utils.DataManagerKey

/**
 * 使用配置文件手項為psID，psCtrl，psMsg，組成公式把對應的internalID帶入
 */
class AppConfigUtils {

    companion object {
        /** use lazy mode for safe thread*/
        @JvmStatic
        val INSTANCE: AppConfigUtils by lazy { AppConfigUtils() }
    }

    /** 取的指定的KEY，在對應的ARRAY之中，取的對應的VALUE*/
    private fun getMapValueByKey(mapList: List<Map<String, String>>?, key: String): String {
        // Returns the value from the first map that has the key, or an empty string when the list
        // is null, no map has the key, or that value is null.
        var message: String? = ""
        mapList?.firstOrNull { it.contains(key) }?.let {
            message = it[key]
        }
        return message ?: ""
    }

    /** 取得指定的ACT ID ，全局的CONFIG，再NEW出一個 */
    fun configMsg(context: Context, id: Int): ArrayList<String> {
        /** 提示語內容*/
        val message = arrayListOf<String>()

        // Index i of ids, ctrls and msgs describes one act, so the three lists are read in step.
        val ids = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_ID) as? List<*>
        val ctrls = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_CTRL) as? List<*>
        val msgs = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_MSG) as? List<*>

        val psIDs = DataManager.getInstance(context).getData(DataManagerKey.APP_CONFIG_IDS) as? List<Map<String, String>>
        val psCtrls = DataManager.getInstance(context).getData(DataManagerKey.APP_CONFIG_CTRLS) as? List<Map<String, String>>
        val psMsgs = DataManager.getInstance(context).getData(DataManagerKey.APP_CONFIG_MSGS) as? List<ConfigData.Msg>

        var actIDConfigStr = ""
        var actMsgIDConfigStr = ""
        var actCtrlConfigStr = ""

        // If any act list is missing or empty, three empty strings come back, so callers can still
        // read positions 0 to 2.
        if (ids.isNullOrEmpty() || ctrls.isNullOrEmpty() || msgs.isNullOrEmpty()) {
            message.add(actIDConfigStr)
            message.add(actMsgIDConfigStr)
            message.add(actCtrlConfigStr)
            return message
        }

        // The loop does not stop at a match, so a repeated id takes its texts from the last valid
        // index, e.g. ids [5, 7, 5] with id 5 uses index 2.
        for ((index, a) in ids.withIndex()) {
            if (a == id && ctrls.size > index && msgs.size > index) {

                val psID = (ids[index] as? Int)?.toString() ?: ""
                val psCtrl = (ctrls[index] as? Int)?.toString() ?: ""
                // Null when the entry is not an Int, so no Msg id matches and the message text
                // stays empty.
                val psMsg = msgs[index] as? Int


                actIDConfigStr = getMapValueByKey(psIDs, psID)
                actCtrlConfigStr = getMapValueByKey(psCtrls, psCtrl)
                actMsgIDConfigStr = psMsgs?.firstOrNull { it.id == psMsg }?.content ?: ""
            }
        }

        // Order is id, message, ctrl, not the ctrl-before-message order used above.
        message.add(actIDConfigStr)
        message.add(actMsgIDConfigStr)
        message.add(actCtrlConfigStr)

        return message
    }

    /** 決定是否開放簡歷匯入*/
    fun isHideResumeImport(context: Context): Boolean {
        // When the test file exists, the result is false whatever the config holds.
        if (Utils.isTestFileExist()) {
            return false
        }
        val ids = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_ID) as? List<Int>
        return ids?.contains(AppConfigClient.HIDE_RESUME_IMPORT) ?: false
    }

    /** 當前職缺是否可聊天*/
    fun isJobCanChat(context: Context): Boolean {
        val ids = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_ID) as? List<Int>
        // No list means no chat; act id 104 (OPEN_JOB_TO_CHAT) in the list opens it.
        return ids != null && ids.contains(AppConfigClient.OPEN_JOB_TO_CHAT)
    }
}
