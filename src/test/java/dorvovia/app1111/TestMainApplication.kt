package dorvovia.app1111

import androidx.datastore.preferences.core.edit
import com.lorderel.CustomLib.framework.DataManager
import org.koin.core.context.GlobalContext

/**
 * Robolectric runs this in place of MainApplication (its "Test" + name rule): the same start, after stopping the
 * Koin that the previous test's MainApplication started, since Koin's global context outlives each test here.
 * DataManager's instance, which keeps the previous test's preferences, is dropped as a new process would have none.
 * Robolectric starts no content provider of the manifest, so the Facebook SDK's start-up provider is run here.
 */
class TestMainApplication : MainApplication() {
    val openActivities = mutableListOf<android.app.Activity>()

    /**
     * A test ends with its screens open, which a new process would not have: their windows are taken down, so that a
     * late network reply of this test can't lay out their views while the next test's application is not there yet.
     */
    override fun onTerminate() {
        // The app's HTTP calls run as AsyncTasks, which hand their answers to the main looper: one still running after
        // Robolectric has emptied that looper for the next test would be taken by the next test's application (a late
        // login's answer signed the next test's user in). They are let finish first, as an ended process takes its calls.
        (android.os.AsyncTask.THREAD_POOL_EXECUTOR as java.util.concurrent.ThreadPoolExecutor).let { pool ->
            repeat(1000) { if (pool.activeCount > 0 || pool.queue.isNotEmpty()) Thread.sleep(10) }
        }
        openActivities.forEach { runCatching { it.windowManager.removeViewImmediate(it.window.decorView) } }
        super.onTerminate()
    }

    /** Makes a taken Kotlin lazy delegate [taken] uninitialised again, so that its next read runs [fresh]. */
    private fun renew(taken: Any, fresh: () -> Any) {
        taken.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(taken, fresh)
        taken.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(taken, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    override fun onCreate() {
        // Retrofit hands a call's answer to the main thread when it finds it runs on Android, which it tells by the VM's
        // name: a JVM's is not Android's, and the answers came on OkHttp's threads, where the app's listeners touch views
        // (a saved result's row redrawn there threw, and its snackbar never showed). It is given Android's while it looks.
        System.getProperty("java.vm.name").let { vm ->
            System.setProperty("java.vm.name", "Dalvik")
            try { Class.forName("retrofit2.Platform", true, javaClass.classLoader) } finally { System.setProperty("java.vm.name", vm) }
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) { openActivities += activity }
            override fun onActivityDestroyed(activity: android.app.Activity) { openActivities -= activity }
            override fun onActivityStarted(activity: android.app.Activity) {}
            override fun onActivityResumed(activity: android.app.Activity) {}
            override fun onActivityPaused(activity: android.app.Activity) {}
            override fun onActivityStopped(activity: android.app.Activity) {}
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
        })
        // Crashlytics hands an uncaught exception on to the handler it found, and when there is none (a plain JVM has
        // no platform crash handler) it exits the process, here the whole test JVM: the stand-in for the platform's
        // handler prints it, so that the test run goes on and reports.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught exception in thread ${thread.name}:")
                e.printStackTrace()
            }
        }
        GlobalContext.stopKoin()
        DataManager::class.java.getDeclaredField("dataManager").apply { isAccessible = true }.set(null, null)
        com.facebook.internal.FacebookInitProvider().apply { attachInfo(this@TestMainApplication, null) }
        // The application-box holder and the job and company favourites helpers are process singletons (lazy INSTANCEs)
        // that keep the job ids an earlier test boxed or saved, and their ApiRepository with that test's server: made
        // anew, as in a new process.
        listOf(
            dorvovia.app1111.holder.ApplicationBoxDataHolder::class.java,
            dorvovia.app1111.helper.JobCollectHelper::class.java,
            dorvovia.app1111.helper.CompanyCollectHelper::class.java,
        ).forEach { type ->
            val taken = type.getDeclaredField("INSTANCE\$delegate").apply { isAccessible = true }.get(null)
            renew(taken) { type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }
        }
        // Likewise the AI assistant's holder: it keeps the previous test's chat and the proactive events it sent, which a
        // new process sends again.
        dorvovia.app1111.holder.AIAssistantDataHolder::class.java.let { type ->
            val taken = type.getDeclaredField("INSTANCE\$delegate").apply { isAccessible = true }.get(null)
            taken.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(taken, type.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        }
        super.onCreate()
        // The application-box holder is a process singleton: its ApiRepository (with the base URL of the server of the
        // test that first used it) is taken afresh from this test's Koin, as a new process would.
        dorvovia.app1111.holder.ApplicationBoxDataHolder.INSTANCE.let { holder ->
            holder.javaClass.getDeclaredField("apiRepository\$delegate").apply { isAccessible = true }
                .set(holder, lazy { GlobalContext.get().get<com.lorderel.newapi.core.ApiRepository>() })
        }
        // The app's preferences DataStore is one per process and keeps the previous test's entries (e.g. the activity
        // sheets viewed today) in memory: emptied, as a new install's is.
        kotlinx.coroutines.runBlocking<Unit> {
            com.android.data.utils.datastore.DataStoreUtil.getDataStore(this@TestMainApplication).edit { it.clear() }
        }
        // Likewise the activity-sheet manager (a Kotlin object, whose delegates are static final): its taken
        // ActivityRepository and UserPreference are dropped, so that they are taken again from this test's Koin.
        mapOf(
            "activityRepository" to com.android.data.repository.ActivityRepository::class,
            "userPreference" to dorvovia.app1111.prefs.UserPreference::class,
        ).forEach { (name, type) ->
            val taken = dorvovia.app1111.manager.ActivitySheetManager::class.java.getDeclaredField("$name\$delegate")
                .apply { isAccessible = true }.get(null)
            renew(taken) { GlobalContext.get().get<Any>(type) }
        }
        // Likewise UserPreference and the log and search helpers (Kotlin objects): the sign-in registers the talent with
        // UserPreference's VoipRepository, and the helpers send through their repositories; each is taken again from
        // this test's Koin (whose Retrofits have this test's server), not kept from the first test that used it.
        listOf(
            Triple(dorvovia.app1111.prefs.UserPreference::class, "voipRepository", com.jaldelin.newapi.VoipRepository::class),
            Triple(dorvovia.app1111.helper.ApiLogHelper::class, "apiService", com.lorderel.newapi.core.ApiRepository::class),
            Triple(dorvovia.app1111.helper.ApiExceptionLogHelper::class, "apiRepository", com.lorderel.newapi.core.ApiRepository::class),
            Triple(dorvovia.app1111.helper.SearchResultsLogHelper::class, "apiRepository", com.lorderel.newapi.core.ApiRepository::class),
            Triple(dorvovia.app1111.helper.VoiceProcessingWorker::class, "apiRepository", com.lorderel.newapi.core.ApiRepository::class),
            Triple(dorvovia.app1111.helper.VoiceProcessingWorker::class, "i18nApiRepository", com.lorderel.newapi.core.I18nApiRepository::class),
            Triple(dorvovia.app1111.helper.PartTimeSearchHelper::class, "i18nApiRepository", com.lorderel.newapi.core.I18nApiRepository::class),
            Triple(dorvovia.app1111.helper.TestHelper::class, "v5ApiRepository", com.lorderel.newapi.core.V5ApiRepository::class),
        ).forEach { (owner, name, type) ->
            val taken = owner.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
            renew(taken) { GlobalContext.get().get<Any>(type) }
        }
        // A new process has no call in progress: the call state an earlier test's call service left (which the main
        // screen's floating call icon follows) is cleared.
        com.jaldelin.model.MumbleService.updateCallStatus(null)
        // The home page's companion state (resume changed, the resume and search record its tabs are fed by) is
        // process-wide: a new process starts without it.
        dorvovia.app1111.view.home.HomeFragment.apply {
            needReFetchResume = false; refreshResumePage = false; targetResumeData = null; targetSearchRecordData = null
        }
        // The home's popup queue offers the announcement once per process: a new process has not shown it.
        dorvovia.app1111.manager.HomePagePopupManager::class.java.getDeclaredField("hasShowDeclare").apply { isAccessible = true }.setBoolean(null, false)
        // The time of the last tap that Utils.canClickAgain let through is process-wide too, and read against a clock that
        // each test starts anew: an earlier test's later time would turn this test's taps away as double taps.
        dorvovia.app1111.Utils.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // FileProvider keeps each authority's roots (the files, cache and external folders) process-wide: an earlier
        // test's, in its own temporary folders, would refuse this test's files.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
