package dorvovia.app1111.core_lib.dialog

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import core_lib.Repository.LanguageRepository
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.database.AppDatabase
import dorvovia.app1111.core_lib.dialog.regionPicker.RegionPickerBottomSheetDialog
import dorvovia.app1111.core_lib.dialog.regionPicker.RegionPickerViewModel
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionCode
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionKind
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionModel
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

/** The area picker as the search screens open it: pick a city's district from the list and confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi", application = Application::class)
class RegionPickerTest {

    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Before fun koin() {
        val app = RuntimeEnvironment.getApplication()
        stopKoin() // the Koin that the previous test's application started
        startKoin {
            androidContext(app)
            modules(module {
                single { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build() }
                single { LanguageRepository(app, get<AppDatabase>().languageDao(), get<AppDatabase>().translationDao()) }
                viewModel { RegionPickerViewModel(get(), get()) }
            })
        }
    }

    @After fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The row at [position] once [ready] holds for it: the picker's lists are ListAdapters, which diff a changed list on
     * a background thread and post the result to the main looper, so a single idle() can come before it.
     */
    private fun RecyclerView.row(position: Int, ready: (View) -> Boolean = { true }): View {
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17)) // a frame: the sheet lays its lists out
            val row = findViewHolderForAdapterPosition(position)?.itemView
            if (row != null && ready(row) || System.currentTimeMillis() > deadline) return row!!
            Thread.sleep(10)
        }
    }

    private fun RecyclerView.clickItem(position: Int, view: (View) -> View = { it }) {
        dorvovia.app1111.tap(view(row(position)))
        idle()
    }

    @Test
    fun pickedDistrictIsReturnedOnConfirm() {
        val taiwan = RegionModel(RegionCode.of(100000), RegionKind.COUNTRY, "Taiwan", null)
        val taipei = RegionModel(RegionCode.of(100100), RegionKind.PROVINCE_OR_CITY, "Taipei", taiwan.code)
        val zhongzheng = RegionModel(RegionCode.of(100101), RegionKind.DISTRICT, "Zhongzheng", taipei.code)
        val datong = RegionModel(RegionCode.of(100102), RegionKind.DISTRICT, "Datong", taipei.code)

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        var picked: List<RegionModel>? = null
        val dialog = RegionPickerBottomSheetDialog.newInstance(listOf(taiwan, taipei, zhongzheng, datong), maxSelectCount = 3)
            .setCallback(object : RegionPickerBottomSheetDialog.Callback {
                override fun onRegionPicked(regions: List<RegionModel>) { picked = regions }
            })
        dialog.show(activity.supportFragmentManager, "region")
        idle()

        val root = dialog.requireView()
        // the north group is open first: expand Taipei, then pick Datong (after the city's "all" entry)
        val sections = root.findViewById<RecyclerView>(core_lib.R.id.rvSection)!!
        sections.clickItem(0) { it.findViewById<View>(core_lib.R.id.covItem)!! }
        val areas = sections.row(0) { it.findViewById<RecyclerView>(core_lib.R.id.rvArea)!!.adapter!!.itemCount > 2 }
            .findViewById<RecyclerView>(core_lib.R.id.rvArea)!!
        areas.clickItem(2)

        root.findViewById<View>(core_lib.R.id.btnConfirm)!!.findViewById<View>(core_lib.R.id.clButton)!!.let { dorvovia.app1111.tap(it) }
        idle()
        assertEquals(listOf("Datong"), picked?.map { it.name })
    }

    @Test
    fun pickedCityIsReturnedByItsName() {
        // the city's own entry reads "all" in the list, but the pick handed back is the city
        assertEquals(listOf("Taipei"), pickInTaipei(emptyList(), 0))
    }

    @Test
    fun preselectedCityIsDroppedByItsTap() {
        // reopened with Taipei picked before: a tap on it drops it, which frees its districts
        assertEquals(listOf("Datong"), pickInTaipei(listOf(100100), 0, 2))
    }

    /** Opens the picker (up to 3) with [selectedIds], expands Taipei, taps its areas at [positions] and confirms. */
    private fun pickInTaipei(selectedIds: List<Int>, vararg positions: Int): List<String>? {
        val taiwan = RegionModel(RegionCode.of(100000), RegionKind.COUNTRY, "Taiwan", null)
        val taipei = RegionModel(RegionCode.of(100100), RegionKind.PROVINCE_OR_CITY, "Taipei", taiwan.code)
        val zhongzheng = RegionModel(RegionCode.of(100101), RegionKind.DISTRICT, "Zhongzheng", taipei.code)
        val datong = RegionModel(RegionCode.of(100102), RegionKind.DISTRICT, "Datong", taipei.code)

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        var picked: List<RegionModel>? = null
        val dialog = RegionPickerBottomSheetDialog.newInstance(listOf(taiwan, taipei, zhongzheng, datong), 3, selectedIds)
            .setCallback(object : RegionPickerBottomSheetDialog.Callback {
                override fun onRegionPicked(regions: List<RegionModel>) { picked = regions }
            })
        dialog.show(activity.supportFragmentManager, "region")
        idle()

        val root = dialog.requireView()
        val sections = root.findViewById<RecyclerView>(core_lib.R.id.rvSection)!!
        sections.clickItem(0) { it.findViewById<View>(core_lib.R.id.covItem)!! }
        positions.forEach { position ->
            val areas = sections.row(0) { it.findViewById<RecyclerView>(core_lib.R.id.rvArea)!!.adapter!!.itemCount > 2 }
                .findViewById<RecyclerView>(core_lib.R.id.rvArea)!!
            dorvovia.app1111.tap(areas.row(position) { it.isEnabled })
            idle()
        }
        root.findViewById<View>(core_lib.R.id.btnConfirm)!!.findViewById<View>(core_lib.R.id.clButton)!!.let { dorvovia.app1111.tap(it) }
        idle()
        return picked?.map { it.name }
    }
}
