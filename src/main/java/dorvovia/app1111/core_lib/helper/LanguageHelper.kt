/*
 * Provides one app-wide LanguageHelper, created lazily under synchronization, that resolves
 * localized text through an injected LanguageRepository. Resource-id and string-id lookups go
 * straight to the repository. Plain-text lookups use an in-memory dictionary loaded once from it.
 * Downloaded language and translation rows pass through to the repository, and reloadDictionaryMap
 * refreshes the cached dictionary afterwards.
 */
package dorvovia.app1111.core_lib.helper

import androidx.annotation.StringRes
import core_lib.Repository.LanguageRepository
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 本地化
 */
class LanguageHelper private constructor() : KoinComponent {

    companion object {
        @JvmStatic
        val INSTANCE: LanguageHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LanguageHelper()
        }
    }

    private val languageRepository: LanguageRepository by inject()

    /**
     * Loaded on the first plain-text lookup. The insert methods don't update it, so call
     * reloadDictionaryMap after saving new rows.
     */
    private val dictionaryMap: MutableMap<String, String> by lazy {
        languageRepository.getDictionaryMap().toMutableMap()
    }

    fun getTranslatedText(@StringRes resId: Int, vararg formatArgs: Any): String {
        return languageRepository.getTranslatedText(resId, *formatArgs)
    }

    fun getTranslatedText(text: String?): String {
        val translatedStr = dictionaryMap[text]

        // Falls back to the input, then to an empty string: an unmatched "Hello" gives "Hello",
        // and null gives "".
        return translatedStr ?: text ?: ""
    }

    fun getTranslatedTextByStrId(strId: String, vararg formatArgs: Any): String {
        return languageRepository.getTranslatedTextByStrId( strId, *formatArgs)
    }

    /**
     * 下載語言包時，使用
     *
     * @param items 資料
     */
    suspend fun insertLanguageDataToDatabase(
        items: List<LanguageEntity>,
        languageCode: String
    ) {
        languageRepository.insertItems(items, languageCode)
    }

    /**
     * 儲存至 DB
     *
     * @param items 資料
     */
    suspend fun insertTranslationDataToDatabase(
        items: List<TranslationEntity>,
        languageCode: String
    ) {
        languageRepository.insertTranslationItems(items, languageCode)
    }

    /**重新讀取一次字典*/
    fun reloadDictionaryMap() {
        dictionaryMap.clear()
        dictionaryMap.putAll(languageRepository.getDictionaryMap())
    }
}
