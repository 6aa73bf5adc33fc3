/*
 * Checks that a read record is kept once per id and type: a plain save and a full save of "J100"
 * as "job" leave a single job record carrying the later fields, and deleting it leaves the
 * "company" record in place.
 */
package dorvovia.app1111.manager

import android.app.Application
import dorvovia.app1111.view.Search.Data.ReadData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local read-records database: a job read is stored once per id and type, and can be removed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LocalSQLiteManagerTest {

    /**
     * Runs after each test so that the singleton manager has to be initialized again before its
     * next use.
     */
    @After fun close() = LocalSQLiteManager.release()

    @Test
    fun readJobIsRecordedOnceAndCanBeDeleted() {
        LocalSQLiteManager.initialized(RuntimeEnvironment.getApplication())
        LocalSQLiteManager.save("J100", "job")
        LocalSQLiteManager.saveReadData(ReadData().apply {
            type = "job"; readId = "J100"; positionName = "Cook"; positionCompany = "Diner"
        })
        LocalSQLiteManager.save("C7", "company")

        // Both writes for "J100" went to type "job", so a list of exactly one id shows that the
        // second write did not add a duplicate.
        val jobs = LocalSQLiteManager.loadReadData("job")
        assertEquals(listOf("J100"), jobs.map { it.readId })
        // "Cook" comes only from saveReadData, so this shows the full record's fields are the ones
        // kept.
        assertEquals("Cook", jobs.single().positionName)

        LocalSQLiteManager.delete("job", "J100")
        assertEquals(0, LocalSQLiteManager.loadReadData("job").size)
        // The delete names both type and id, so the "C7" company record is untouched.
        assertEquals(1, LocalSQLiteManager.loadReadData("company").size)
    }
}
