/*
 * Opens the job category picker in a plain activity and picks one job title through three levels
 * of lists: a group, a category inside it, then a title. Koin is restarted for each test with an
 * in-memory Room database behind the language repository and the picker's view model. Each level
 * is a nested RecyclerView whose ListAdapter fills asynchronously. Every step therefore polls with
 * itemAt until the wanted rows exist, then taps them as a user would. The callback must finally
 * receive only the tapped title.
 */
package dorvovia.app1111.core_lib.dialog

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import core_lib.Repository.LanguageRepository
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.database.AppDatabase
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.JobCategoryPickerBottomSheetDialog
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.JobCategoryViewModel
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryCode
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The job category picker as the resume and search screens open it: open a category and pick one job title. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi", application = Application::class)
class JobCategoryPickerTest {

    /**
     * setTheme comes before super.onCreate so the app theme applies to the sheet's views.
     */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Koin is global, so any context still running is stopped before this test's module starts.
     * allowMainThreadQueries lets Room answer queries on the test's main thread instead of
     * throwing.
     */
    @Before fun koin() {
        val app = RuntimeEnvironment.getApplication()
        stopKoin() // the Koin that the previous test's application started
        startKoin {
            androidContext(app)
            modules(module {
                single { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build() }
                single { LanguageRepository(app, get<AppDatabase>().languageDao(), get<AppDatabase>().translationDao()) }
                viewModel { JobCategoryViewModel(get()) }
            })
        }
    }

    /**
     * Stopping here lets the next test's startKoin succeed, since Koin refuses to start twice.
     */
    @After fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The row at [position] once [ready] holds for it: the picker's lists are ListAdapters, which diff a changed list on
     * a background thread and post the result to the main looper, so a single idle() can come before it.
     */
    private fun RecyclerView.itemAt(position: Int, ready: (View) -> Boolean = { true }): View {
        // Each pass advances the main looper by one 17 ms frame and then looks for the row. After
        // 5 seconds of wall time it returns whatever is there even if ready fails, and the !!
        // throws if there is no row. The sleep gives the background diff time to finish.
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17)) // a frame: the sheet lays its lists out
            val row = findViewHolderForAdapterPosition(position)?.itemView
            // && binds tighter than ||, so this reads (row != null && ready(row)) || past the
            // deadline.
            if (row != null && ready(row) || System.currentTimeMillis() > deadline) return row!!
            Thread.sleep(10)
        }
    }

    /**
     * Finds the nested category list inside a group row.
     */
    private fun View.list() = findViewById<RecyclerView>(core_lib.R.id.rvCategory)!!

    /**
     * Kind and parent come from the code itself; the remaining five string fields are left empty.
     */
    private fun job(code: Int, name: String) = JobCategoryCode.of(code).let {
        JobCategoryModel(it, it.kind, name, it.parentOrNull(), "", "", "", "", "")
    }

    @Test
    fun pickedJobTitleIsReturned() {
        val jobs = listOf(job(10000, "Admin"), job(10100, "Office"), job(10101, "Clerk"), job(10102, "Secretary"))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        var picked: List<JobCategoryModel>? = null
        val dialog = JobCategoryPickerBottomSheetDialog.newInstance(jobs.toMutableList()).apply {
            setCallback(object : JobCategoryPickerBottomSheetDialog.Callback {
                override fun onJobCategoryPicked(jobCategories: List<JobCategoryModel>) { picked = jobCategories }
            })
        }
        // show commits asynchronously, so the idle is needed before requireView can return the
        // sheet's view.
        dialog.show(activity.supportFragmentManager, "jobCategory")
        idle()

        val groups = dialog.requireView().findViewById<RecyclerView>(core_lib.R.id.rvJobCategory)!!
        // Tapping the first group opens it.
        groups.itemAt(0).findViewById<View>(core_lib.R.id.covItem)!!.let { dorvovia.app1111.tap(it) }
        idle()
        // Waits until the opened group's nested list has rows, then taps its first category.
        groups.itemAt(0) { it.list().adapter!!.itemCount > 0 }.list().itemAt(0)
            .findViewById<View>(core_lib.R.id.covItem)!!.let { dorvovia.app1111.tap(it) }
        idle()
        // the open category lists itself first, then its job titles
        val titles = groups.itemAt(0) { it.list().itemAt(0).findViewById<ViewGroup>(core_lib.R.id.fbItem)!!.childCount == 3 }
            .list().itemAt(0).findViewById<ViewGroup>(core_lib.R.id.fbItem)!!
        // With three children, the first is the category's own entry and the two titles follow, so
        // child 2 is "Secretary".
        titles.getChildAt(2).let { dorvovia.app1111.tap(it) }
        idle()

        // Only the tapped title comes back; neither its category nor its group is included.
        assertEquals(listOf("Secretary"), picked?.map { it.name })
    }
}
