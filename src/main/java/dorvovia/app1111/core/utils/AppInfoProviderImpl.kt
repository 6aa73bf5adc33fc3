/*
 * Reports the build's version name and the stored user's talentNo, falling back to "0" when no
 * user data is stored.
 */
package dorvovia.app1111.core.utils

import com.lorderel.newapi.core.AppInfoProvider

import dorvovia.app1111.BuildConfig
import dorvovia.app1111.prefs.UserPreference

class AppInfoProviderImpl() : AppInfoProvider {

    override val appVersion: String = BuildConfig.VERSION_NAME

    override val talentNo: String
        get() = UserPreference.getUserData()?.talentNo ?: "0"
}
