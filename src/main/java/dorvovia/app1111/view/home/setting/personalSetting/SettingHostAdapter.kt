package dorvovia.app1111.view.home.setting.personalSetting

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * SettingHostAdapter 設定頁的 ViewPager2 Adapter
 *
 * 負責管理 2 個頁面：通知設定與會員設定。
 * 使用 FragmentStateAdapter，每個頁面的 Fragment 實例由 Adapter 管理生命週期。
 *
 * @param fragment 宿主 Fragment，供 FragmentStateAdapter 取得 childFragmentManager
 * @param scrollResumeManager 會員管理頁的滑動復用旗標，透傳給 SettingMemberFragment
 */
class SettingHostAdapter(
    fragment: SettingHostFragment,
    private val scrollResumeManager: Boolean,
) : FragmentStateAdapter(fragment) {

    /**
     * Must stay in step with ToPage and the tab titles; 2 means valid positions are 0 and 1 only.
     */
    override fun getItemCount(): Int = 2

    /**
     * Position 0 is the notification page and 1 the member page, matching ToPage.page values.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SettingNotifyFragment.newInstance()
        1 -> SettingMemberFragment.newInstance(scrollResumeManager)
        else -> throw IndexOutOfBoundsException("Invalid position: $position")
    }
}
