/*
 * Checks that the job detail "more" sheet, shown inside a page fragment, hands the picked option
 * back to that page. The sheet is built from two items, and its list is checked for both rows.
 * Tapping the second row must deliver the number 2 under "on_click" to a result listener on the
 * page's child fragment manager. The listener is registered before the sheet is shown, and the
 * looper is drained after each step so results arrive before the assertion.
 */
package dorvovia.app1111.UtilsView.dialog.moreDialog

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import dorvovia.app1111.tap

/** Job detail "more" menu: the option picked in the "more" sheet goes back to the page that opened it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MoreBottomSheetDialogFragmentTest {
    /**
     * setTheme runs before super.onCreate so the app theme is in place before anything in the
     * activity or its fragments inflates.
     */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test fun pickedOptionIsReturnedToThePage() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The page is added without a container, so it has no view; it only provides the child
        // fragment manager that hosts the sheet.
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        var picked: Int? = null
        // With the page as lifecycle owner, the result reaches this listener only while the page
        // is at least STARTED, which setup() has already brought about.
        page.childFragmentManager.setFragmentResultListener("more_bottom_sheet_dialog_fragment_request_key", page) { _, bundle ->
            picked = bundle.getInt("on_click")
        }

        val sheet = MoreBottomSheetDialogFragment.newInstance(
            listOf(MoreBottomSheetViewData(1, "Share"), MoreBottomSheetViewData(2, "Report"))
        )
        sheet.show(page.childFragmentManager, "")
        // Runs the show transaction now, so the sheet has a view for requireView below.
        page.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // The holder is null until the list has laid out that position; the !! fails the test here
        // in that case.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Report", row.findViewById<TextView>(R.id.title)!!.text.toString())
        tap(row)
        shadowOf(Looper.getMainLooper()).idle()

        // The value 2 is the first argument given to the "Report" item, not its adapter position,
        // which is 1.
        assertEquals(2, picked)
    }
}
