package dorvovia.app1111

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.databinding.SearchMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resources the build makes with aapt: a screen's layout inflates through its own binding class, with the app theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MainApplication is not in the build yet
class ResourcesTest {
    @Test
    fun searchScreenInflatesThroughItsBindingWithTheAppTheme() {
        val app = RuntimeEnvironment.getApplication()
        val binding = SearchMainBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))

        // the Material tab bar needs the MaterialComponents theme to inflate
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.app_name))
        assertTrue(binding.tabs is TabLayout)
        assertEquals(1, binding.tabs.tabCount)
        assertEquals(View.VISIBLE, binding.viewpager.visibility)
        // a string the code formats keeps its argument
        assertTrue(app.getString(core_lib.R.string.apply_fileSizeLimit, "5 MB").contains("5 MB"))
    }
}
