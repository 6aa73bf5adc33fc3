package com.android.presentation.dialog.activitySheet

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.android.data.di.coreDataModule
import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.repository.ActivityRepository
import com.android.data.utils.configs.EnvironmentConfig
import com.android.designsystem.widget.carousel.CarouselIndicatorView
import com.android.presentation.di.corePresentationModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** H-08: the marketing activity sheet, from MasaApiService's get-activity to the sheet, shown once a day. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ActivitySheetTest {
    private lateinit var server: StubServer

    @Before fun start() {
        server = StubServer.start()
        EnvironmentConfig.initialize(AppType.JOB, "test-security-key")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coreDataModule, corePresentationModule)
        }
    }

    @After fun stop() {
        stopKoin()
        server.stop()
    }

    private fun <T : Any> await(what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        error("no $what; served ${server.served}, missed ${server.misses}")
    }

    @Test fun searchPageSheetShowsFetchedActivitiesOncePerDay() {
        val repository = GlobalContext.get().get<ActivityRepository>()
        val saved = runBlocking { repository.fetchAndSaveToCache() }.getOrThrow()
        assertEquals(listOf("Search tips", "Resume week"), saved.map { it.categoryTitle })
        assertTrue(runBlocking { repository.hasActivityByViewKey(JobActivityViewKey.TAB_SEARCH) })

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(dorvovia.app1111.R.style.AppTheme) }.setup().get()
        val sheet = ActivitySheetDialogFragment.newInstance(JobActivityViewKey.TAB_SEARCH, "Amy")
        sheet.show(activity.supportFragmentManager)

        // The search page's two items, looping, with two indicator dots.
        val list = await("the sheet's list") {
            sheet.dialog?.findViewById<RecyclerView>(core.presentation.R.id.rvActivities)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        val adapter = list.adapter as ActivityAdapter
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        assertEquals(2, sheet.dialog!!.findViewById<CarouselIndicatorView>(core.presentation.R.id.civActivities)!!.totaIndicators)
        // Page 1 bound in a plain parent: the list lays out no pages while its layout names no layout manager.
        val page = adapter.createViewHolder(FrameLayout(activity), 0).also { adapter.bindViewHolder(it, 1) }.itemView
        assertEquals("See what cooks earn in your city.", page.findViewById<TextView>(core.presentation.R.id.tvContent)!!.text.toString())
        assertEquals(View.VISIBLE, page.findViewById<TextView>(core.presentation.R.id.tvRightButton)!!.visibility)

        // Shown today: the search page's sheet is not offered again, the resume page's still is.
        await("the viewed mark") {
            true.takeIf { !runBlocking { repository.hasActivityByViewKey(JobActivityViewKey.TAB_SEARCH) } }
        }
        assertFalse(runBlocking { repository.hasActivityByViewKey(JobActivityViewKey.TAB_SEARCH) })
        assertTrue(runBlocking { repository.hasActivityByViewKey(JobActivityViewKey.TAB_RESUME) })
    }
}
