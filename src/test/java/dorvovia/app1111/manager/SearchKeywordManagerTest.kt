/*
 * Checks the search keyword history kept in the preferences. It saves one keyword twice and
 * another padded with spaces under the job type, and saves a third under the company type. Each
 * type's history comes back newest first, with no repeats and with spaces trimmed. Removing by
 * index drops an entry only from that type's list.
 */
package dorvovia.app1111.manager

import android.app.Application
import com.google.gson.Gson
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Search keyword history, kept per search type in the local preferences: newest first, no repeats. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SearchKeywordManagerTest {

    /**
     * Stops Koin after the test as well, so no later test finds this one's Koin still started.
     */
    @After fun stop() = stopKoin()

    @Test
    fun keywordsAreKeptNewestFirstPerType() {
        // Koin is stopped first in case an earlier test left one running. It then starts with
        // nothing but a Gson single.
        stopKoin(); startKoin { modules(module { single { Gson() } }) }
        // The preferences must be initialized with the application before the keyword manager
        // reads or writes them.
        PreferenceHelper.initialized(RuntimeEnvironment.getApplication())
        val job = PreferenceHelper.KeywordRecordType.Job

        SearchKeywordManager.saveSearchKeyword(job, "cook")
        SearchKeywordManager.saveSearchKeyword(job, " driver ")
        // Saving "cook" again moves it to the front instead of adding it twice. The expected order
        // is therefore "cook", "driver", even though "driver" was saved after the first "cook".
        SearchKeywordManager.saveSearchKeyword(job, "cook")
        SearchKeywordManager.saveSearchKeyword(PreferenceHelper.KeywordRecordType.Company, "bank")

        // " driver " is stored trimmed as "driver".
        assertEquals(listOf("cook", "driver"), SearchKeywordManager.getKeywordHistory(job))
        // Index 0 is the newest entry, "cook".
        SearchKeywordManager.removeKeywordAt(job, 0)
        assertEquals(listOf("driver"), SearchKeywordManager.getKeywordHistory(job))
        // The company history holds only its own keyword, untouched by the job saves and the
        // removal.
        assertEquals(listOf("bank"), SearchKeywordManager.getKeywordHistory(PreferenceHelper.KeywordRecordType.Company))
    }
}
