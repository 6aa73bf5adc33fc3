package dorvovia.app1111.view.JobDetail

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorderel.CustomLib.framework.BaseActivity
import dorvovia.app1111.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The report form's own checks, before anything is sent (suggestReply). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ReportBottomSheetTest {
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** Nothing picked: the form is refused and says the date is missing; picking a reason sets the subject, picking it again clears it. */
    @Test fun reportWithNothingPickedIsRefused() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = ReportBottomSheet(activity)
        sheet.show()

        assertTrue(sheet.checkBoxIsEmpty())
        assertEquals("", sheet.subject)
        assertEquals(View.VISIBLE, sheet.findViewById<TextView>(R.id.txt_happen_time_msg)!!.visibility)

        sheet.ItemListener(0, "")
        assertEquals(activity.getString(R.string.report_1), sheet.subject)
        sheet.ItemListener(0, "")
        assertEquals("", sheet.subject)
    }
}
