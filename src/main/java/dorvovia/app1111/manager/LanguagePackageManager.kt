/*
 * Passes the language list, the chosen language code, the translations and the completion callback
 * to JobLangConnectResult, then invokes it at once inside this suspend call. saveLanguages itself
 * returns nothing, so any outcome reaches callers through onComplete.
 */
package dorvovia.app1111.manager

import dorvovia.app1111.JobLangConnectResult
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity

/**
 * 語系包管理：將下載的語系包寫入資料庫 (LanguageDao / TranslationDao) 並重新載入字典
 */
object LanguagePackageManager {
    suspend fun saveLanguages(
        languageList: List<LanguageEntity>,
        languageCode: String,
        translationList: List<TranslationEntity>,
        onComplete: (success: Boolean) -> Unit,
    ) {
        JobLangConnectResult(languageList, languageCode, translationList, onComplete)()
    }
}
