/*
 * Shows personal settings as two tabbed pages in a ViewPager2: notification settings and member
 * settings. newInstance stores the starting page and a flag in the arguments Bundle, and lazy
 * properties read them back. onViewCreated sets the title, builds the pager and tabs, selects the
 * starting page and wires the back button. Each page selection sends a screen-name analytics
 * event. onDestroyView removes that callback and drops the binding.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentSettingHostBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import kotlinx.parcelize.Parcelize

/**
 * SettingHostFragment 個人設定頁宿主 Fragment
 *
 * 採用 TabLayout + ViewPager2 架構：
 * - 通知設定（getTranslatedText(core_lib.R.string.setting_notificationSettings)）與會員設定兩頁，使用 TabLayout + ViewPager2 切換。
 *
 * 技術實作上，本檔負責：
 * 1) 透過 SettingHostAdapter 建立兩個頁面 Fragment。
 * 2) 透過 TabLayoutMediator 連動 Tab 與 ViewPager。
 * 3) 蒐集 defaultPage arg 用來控制初始可見頁。
 * 4) 在頁面切換時，送出對應頁面的畫面統計事件。
 */
class SettingHostFragment : JobBaseFragment() {

    // Host 自身 ViewBinding，後續提供 TabLayoutMediator 與 ViewPager2 使用。
    private var _binding: FragmentSettingHostBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * ToPage 宿主頁初始頁位置對照
     *
     * @property page 頁面索引，0 = 通知設定，1 = 會員設定
     */
    @Parcelize
    enum class ToPage(val page: Int) : Parcelable {
        /**
         * The page values must match the positions SettingHostAdapter.createFragment handles (0
         * and 1), because doInitialized passes page straight to setCurrentItem.
         */
        NotificationSetting(0),
        MemberSetting(1),
    }

    /**
     * defaultPage 宿主初始頁指定
     *
     * 若未帶入 arg，預設為通知設定頁。
     */
    private val defaultPage: ToPage by lazy {
        // With no arguments, a missing key or a value that is not a ToPage, the result is null,
        // and the fallback picks NotificationSetting.
        arguments?.let {
            // API 33 and above use the typed getParcelable; older versions read an untyped
            // Parcelable and cast it safely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_DEFAULT_PAGE, ToPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_DEFAULT_PAGE) as? ToPage
            }
        } ?: ToPage.NotificationSetting
    }

    /**
     * scrollResumeManager 傳給會員管理頁的滑動復原旗標，未帶入 arg 時為 false。
     */
    private val scrollResumeManager: Boolean by lazy {
        // getBoolean already returns false for a missing key, so the elvis operator only covers a
        // null arguments Bundle.
        arguments?.getBoolean(ARG_SCROLL_RESUME_MANAGER) ?: false
    }

    /**
     * ViewPager2 頁面切換時的統計 callback
     * - onPageSelected 時依頁面送出畫面名稱統計事件
     */
    private val pageChangeListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // runCatching swallows failures such as requireActivity throwing when the fragment
                // is detached. Positions other than 0 and 1 send no event.
                runCatching {
                    when (position) {
                        0 -> FirebaseAnalyticsManager.sendScreenName(requireActivity(), getString(R.string.event_notice))
                        1 -> FirebaseAnalyticsManager.sendScreenName(requireActivity(), getString(R.string.event_member_set))
                    }
                }
            }
        }
    }

    /**
     * SettingHostFragment 建立時就直接宣告 HOST 模式。
     */
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated without the container, so it is not attached to a parent here.
        _binding = FragmentSettingHostBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    /**
     * Only the top padding takes the status-bar inset, and the other sides keep their current
     * padding; imeBars is not used.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding.navTopBar.setPadding(
            binding.navTopBar.paddingLeft,
            systemBars.top,
            binding.navTopBar.paddingRight,
            binding.navTopBar.paddingBottom
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // One lazy callback instance outlives view re-creation, so it is removed from the old
        // pager here and registered on the new pager by doInitialized.
        binding.vpSetting.unregisterOnPageChangeCallback(pageChangeListener)
        _binding = null
    }

    /**
     * translatedTextOnView 將設定宿主頁的頂部標題設為多語字串。
     */
    private fun translatedTextOnView() {
        binding.navTopBar.title = getTranslatedText(core_lib.R.string.home_mySettings)
    }

    private fun doInitialized() {
        // The adapter must be set before TabLayoutMediator.attach(), which needs an adapter.
        // setCurrentItem runs last, with no smooth scroll, and any failure is ignored. For
        // example, MemberSetting opens at position 1.
        with(binding) {
            // Step 1: 建立雙頁 ViewPager adapter，透傳會員管理頁的滑動復用旗標
            vpSetting.adapter = SettingHostAdapter(this@SettingHostFragment, scrollResumeManager)
            // Step 2: 註冊 pageChange callback，送出統計事件
            vpSetting.registerOnPageChangeCallback(pageChangeListener)

            // Step 3: 透過 TabLayoutMediator 自動連動 TabLayout 與 ViewPager2 的切換行為
            TabLayoutMediator(tabSetting, vpSetting) { tab, position ->
                tab.text = when (position) {
                    0 -> getTranslatedText(core_lib.R.string.setting_notificationSettings)
                    1 -> getTranslatedText(core_lib.R.string.setting_memberManagement)
                    else -> ""
                }
            }.attach()

            // Step 4: 套用外部指定的初始頁，例如從其他入口直接跳到會員管理頁
            runCatching { vpSetting.setCurrentItem(defaultPage.page, false) }
        }
    }

    private fun setListener() {
        // The leading icon of the top bar uses gotoBack for back navigation.
        binding.navTopBar.setLeadingIconClick { gotoBack() }
    }

    companion object {
        /**
         * These keys must match the ones the defaultPage and scrollResumeManager properties read.
         */
        private const val ARG_DEFAULT_PAGE = "arg_default_page"
        private const val ARG_SCROLL_RESUME_MANAGER = "arg_scroll_resume_manager"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            defaultPage: ToPage = ToPage.NotificationSetting,
            scrollResumeManager: Boolean = false,
        ): SettingHostFragment = SettingHostFragment().apply {
            arguments = bundleOf(
                ARG_DEFAULT_PAGE to defaultPage,
                ARG_SCROLL_RESUME_MANAGER to scrollResumeManager,
            )
        }
    }
}
