/*
 * Saves downloaded language and translation lists under one language code, rebuilds the in-memory
 * dictionary, then reports success.
 */
package dorvovia.app1111

import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.helper.LanguageHelper

internal class JobLangConnectResult(
    private val languageList: List<LanguageEntity>,
    private val languageCode: String,
    private val translationList: List<TranslationEntity>,
    private val onComplete: (success: Boolean) -> Unit
) {
    suspend operator fun invoke() {
        LanguageHelper.INSTANCE.insertLanguageDataToDatabase(languageList, languageCode)
        LanguageHelper.INSTANCE.insertTranslationDataToDatabase(translationList, languageCode)
        // The reload runs after both inserts so the dictionary map is built from the freshly
        // stored rows.
        LanguageHelper.INSTANCE.reloadDictionaryMap()

        // Only ever reports true; an exception from the inserts propagates and skips this
        // callback.
        onComplete(true)
    }
}
