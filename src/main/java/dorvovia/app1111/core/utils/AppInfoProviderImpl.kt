package dorvovia.app1111.core.utils

import com.lorderel.newapi.core.AppInfoProvider

import dorvovia.app1111.prefs.UserPreference

class AppInfoProviderImpl() : AppInfoProvider {

    override fun getAppVersion(): String = "5.9.27.29"

    /**
     * Falls back to "0" when no user data is loaded.
     */
    override fun getTalentNo(): String {
        return UserPreference.userData?.talentNo ?: "0"
    }
}
