/*
 * Decides from a language-version response whether to download the job language package again, and
 * completes the deferred once the reload or download callback finishes. It also stores the
 * function-switch version, marketing list version and custom-theme flag.
 */
package dorvovia.app1111

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.model.LatestJobLangVersionResponse
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import kotlinx.coroutines.CompletableDeferred

internal class LanguageVersionCheck(
    private val data: ResultHttpData,
    private val logoActivity: LogoActivity,
    private val deferred: CompletableDeferred<Unit>,
) {
    suspend operator fun invoke() {
        (data.rtnData as? LatestJobLangVersionResponse).let {
            val languageVersion = it?.langJobVersion
            val localLanguageVersion = logoActivity.helper.getLocalLanguageVersion()
            // A response of another type gives null here, so empty values are stored.
            PreferenceHelper.setFunctionSwitchVersion(it?.funcVersion ?: "")
            logoActivity.marketingListVersion = it?.marketingListVersion ?: ""

            when {

                // When the test file exists, the saved version is cleared and a full download is
                // forced.
                Utils.isTestFileExist() -> logoActivity.run {
                    helper.saveLocalLanguageVersion("")
                    callApiJobLang {
                        deferred.complete(Unit)
                    }
                }

                //語言包已是最新版本，直接重新載入字典
                localLanguageVersion != null && localLanguageVersion == languageVersion &&
                        PreferenceHelper.getLanguagePackageAppVersion().isNotEmpty() &&
                        PreferenceHelper.getLanguagePackageAppVersion() == BuildConfig.VERSION_NAME -> {
                        // Skipping the download also requires the package to be saved under this
                        // exact app version name, so an app upgrade refreshes it.
                        LanguageHelper.INSTANCE.reloadDictionaryMap()
                        deferred.complete(Unit)
                }

                else -> logoActivity.callApiJobLang { success ->
                    if (success)
                    //更新成功就只存語言包版本號
                        logoActivity.helper.saveLocalLanguageVersion(languageVersion ?: "")
                    // Completed on failure too, leaving the old saved version.
                    deferred.complete(Unit)
                }
            }
            PreferenceHelper.setCustomTheme(it?.customTheme == true)
        }
    }
}
