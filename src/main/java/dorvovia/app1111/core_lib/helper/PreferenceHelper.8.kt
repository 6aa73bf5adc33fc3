package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil
import org.koin.core.component.KoinComponent

class PreferenceHelper : KoinComponent{
    // Writes the value with the editor call that matches its declared class.
    private inline fun <reified T> PreferenceUtil.put(key: String, value: T) {
        val editor = sharedPreferences.edit()
        when (T::class) {
            Int::class -> editor.putInt(key, value as Int)
            Long::class -> editor.putLong(key, value as Long)
            String::class -> editor.putString(key, value as String)
            Boolean::class -> editor.putBoolean(key, value as Boolean)
            Float::class -> editor.putFloat(key, value as Float)
            else -> throw IllegalArgumentException("Unsupported type")
        }.apply()
    }

    fun setPartTimeHomeFilterSetting(value: String) {
        findSp(PreferenceType.APP_SETTING)?.put("part_time_home_filter_setting", value)
    }

    fun setRegisterTimeStamp(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("Register_time_stamp", value)
    }

    fun setQuickJobSearch(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("everyDayJobSearch", value)
    }

    fun setNoticeDetail(value:Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.put("noticeDetail", value)
    }

    fun setPassword(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("password", value)
    }

    fun setPhoneModel(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("PhoneModel", value)
    }

    fun setParamEMPVersionJson(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("paramEmpVisionJson", value)
    }

    fun setParamResumeVersionJson(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("paramResumeVisionJson", value)
    }

    fun setParamFindVersionJson(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("paramFindVisionJson", value)
    }

    fun setOptionDataVersion(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put("option_data_version", value)
    }

    fun setPassInterview(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.put("pass_interview", value)
    }

    // A null value removes the stored mode.
    fun setPartTimeMode(value: Boolean?) {
        val util = findSp(PreferenceType.LOCAL_DATA) ?: return
        val editor = util.sharedPreferences.edit()
        if (value == null) {
            editor.remove("is_part_time_mode")
        } else {
            util.put("is_part_time_mode", value)
        }
        editor.apply()
    }

    fun setNotLoginAIAssistantUsedTimes(value: Int) {
        findSp(PreferenceType.APP_SETTING)?.put("not_login_ai_assistant_used_times", value)
    }
}
