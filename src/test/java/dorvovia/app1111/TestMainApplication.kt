package dorvovia.app1111

import com.lorderel.CustomLib.framework.DataManager
import org.koin.core.context.GlobalContext

/**
 * Robolectric runs this in place of MainApplication (its "Test" + name rule): the same start, after stopping the
 * Koin that the previous test's MainApplication started, since Koin's global context outlives each test here.
 * DataManager's instance, which keeps the previous test's preferences, is dropped as a new process would have none.
 * Robolectric starts no content provider of the manifest, so the Facebook SDK's start-up provider is run here.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        GlobalContext.stopKoin()
        DataManager::class.java.getDeclaredField("dataManager").apply { isAccessible = true }.set(null, null)
        com.facebook.internal.FacebookInitProvider().apply { attachInfo(this@TestMainApplication, null) }
        super.onCreate()
    }
}
