/*
 * Looks up on-screen text for the current language in a local database and falls back to the app's
 * string resources when no stored text is found. It also replaces the stored rows for a language
 * code. Each lookup reads the language code from the second element of
 * PreferenceHelper.getSystemLanguage(). It does the lookup on the IO dispatcher inside
 * runBlocking, so the caller waits for the result.
 */
package core_lib.Repository

import android.content.Context

import androidx.annotation.StringRes

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dorvovia.app1111.core_lib.database.dao.LanguageDao
import dorvovia.app1111.core_lib.database.dao.TranslationDao
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.helper.PreferenceHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * 1. 用於本機語系查表
 * 2. 依不同語系查表，並設定資料
 * 3. 透過 Context 存取 strings 表搜尋螢幕上的文字
 */
class LanguageRepository(
    private val context: Context,
    private val languageDao: LanguageDao,
    private val translationDao: TranslationDao
) {
    /**
     * 取對應語系原文
     */
    fun getTranslatedText(@StringRes resId: Int, vararg formatArgs: Any): String = runBlocking {
        // runBlocking holds the calling thread until this IO block returns, including when it is
        // called from the main thread.
        withContext(Dispatchers.IO) {
            val stringResourceName = context.resources.getResourceEntryName(resId)
            val systemLanguage = PreferenceHelper.getSystemLanguage()
            // Rows are matched by language code plus the resource's entry name, which is the part
            // of the resource name after "string/".
            val result = languageDao.getTranslatedText(systemLanguage.second, stringResourceName)?.showText
            try {
                if (!result.isNullOrEmpty()) {
                    // Stored text holds literal two-character escapes, so "a\\nb" becomes two
                    // lines before formatting.
                    val replaceResult = result.replace("\\n", "\n").replace("\\t", "\t")
                    String.format(replaceResult, *formatArgs)
                } else {
                    context.getString(resId, *formatArgs)
                }
            } catch (e: Exception) {
                Timber.e("getTranslatedText: ${e.message}")
                FirebaseCrashlytics.getInstance().recordException(Exception("在 getTranslatedText 發生錯誤! stringResourceName: $stringResourceName\n${e.message}"))
                // This retries without format arguments, so a bad stored format or mismatched
                // arguments still yields the plain resource text.
                context.getString(resId)
            }
        }
    }

    /**
     * 取對應語系原文
     */
    fun getTranslatedTextByStrId(strId: String, vararg formatArgs: Any): String = runBlocking {
        withContext(Dispatchers.IO) {
            val systemLanguage = PreferenceHelper.getSystemLanguage()
            val result = languageDao.getTranslatedTextByStrId(systemLanguage.second, strId)?.showText
            try {
                if (!result.isNullOrEmpty()) {
                    val replaceResult = result.replace("\\n", "\n").replace("\\t", "\t")
                    String.format(replaceResult, *formatArgs)
                } else {
                    // getIdentifier returns 0 when no string resource has this name. The throw
                    // below sends control to the catch, which returns strId itself.
                    val id = context.resources.getIdentifier(strId, "string", context.packageName)
                    if (id != 0) {
                        context.getString(id, *formatArgs)
                    } else {
                        throw Exception("找不到 strId: $strId")
                    }
                }
            } catch (e: Exception) {
                Timber.e("getTranslatedTextByStrId: ${e.message}")
                FirebaseCrashlytics.getInstance().recordException(Exception("在 getTranslatedTextByStrId 發生錯誤! strId: $strId\n${e.message}"))
                strId
            }
        }
    }

    /**
     * 取得對照表
     */
    fun getDictionaryMap(): Map<String, String> = runBlocking {
        withContext(Dispatchers.IO) {
            val systemLanguage = PreferenceHelper.getSystemLanguage()
            // The items are keyed by fromText. When two rows share a fromText, associate keeps the
            // later one's showText. A null result gives an empty map.
            val items = translationDao.getTranslationItems(systemLanguage.second)
            items?.associate { it.fromText to it.showText }?.toMap() ?: mapOf()
        }
    }

    /**
     * Save values locally
     */
    suspend fun insertItems(items: List<LanguageEntity>, languageCode: String) {
        withContext(Dispatchers.IO) {
            // The old rows for this language code are deleted before the insert, so keys missing
            // from the new list do not survive.
            languageDao.deleteItemsByLanguage(languageCode)
            languageDao.insertAll(items)
        }
    }

    suspend fun insertTranslationItems(items: List<TranslationEntity>, languageCode: String) {
        withContext(Dispatchers.IO) {
            // This uses the same delete-then-insert replacement on the translation table.
            translationDao.deleteTranslationItemsByLanguage(languageCode)
            translationDao.insertTranslationItems(items)
        }
    }
}
