/*
 * Runs the four-page welcome flow: a ViewPager2 fed by WelcomePagerAdapter, dot tabs, a skip link
 * and a final block with a job button and a login button. newInstance stores fromReload in the
 * arguments, and onViewCreated reads it back, then translates the texts, wires the pager and sets
 * the listeners in that order. A page-change callback and one posted check switch between skip and
 * the final block, and only a first-time viewer (fromReload false) can see the final block. Both
 * final buttons record IS_HAS_WELCOMED before navigating.
 */
package dorvovia.app1111.view.home.WelcomePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.tabs.TabLayoutMediator
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.databinding.WelcomeMainPageBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.home.HomeGuideFragment

class WelcomeMainPage : JobBaseFragment() {
    companion object {
        private const val ARG_FROM_RELOAD = "arg_from_reload"

        /**
         * Create the page through here so the reload flag reaches onViewCreated; a fragment made
         * with the bare constructor reads false.
         */
        fun newInstance(fromReload: Boolean): WelcomeMainPage {
            val fragment = WelcomeMainPage()
            fragment.arguments = bundleOf(
                ARG_FROM_RELOAD to fromReload
            )
            return fragment
        }
    }

    private var _binding: WelcomeMainPageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: WelcomeMainPageBinding
        get() = _binding!!
    private var fromReload = false
    private val welcomePagerAdapter: WelcomePagerAdapter by lazy { WelcomePagerAdapter() }

    // 使用 viewpager2 的 callback
    private val viewPager2Callback: ViewPager2.OnPageChangeCallback by lazy {
        // Lazy, so the instance registered in setupViewPager is the same one unregistered in
        // onDestroyView.
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                checkFinalButtonVisible(position)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = WelcomeMainPageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Empty body, so back press does nothing here; the page is left only through its buttons.
     */
    override fun handleOnBackPressed() {
        // do nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Must run before _binding is cleared, because binding throws once _binding is null.
        binding.vpWelcomePager.unregisterOnPageChangeCallback(viewPager2Callback)

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 取得 reload 資訊
        fromReload = arguments?.getBoolean(ARG_FROM_RELOAD, false) ?: false
        translatedTextOnView() // 文字轉換成多國語系
        setupViewPager() // pager 開始
        setListener() // button 開始設定 listener
    }

    // 檢查最後一頁按鈕是否要顯示。
    internal fun checkFinalButtonVisible(position: Int): Unit = try {
        // 最後一頁
        // but, 如果不是 new user 則不顯示最後一頁。
        val isLastPage = (position == 3 && fromReload.not())

        // pager 已經加上 views 後再來設定可視性
        binding.run {
            // Posted so visibility is set after the pager has its page views. Example: position 3
            // with fromReload false gives isLastPage true, which hides skip and shows the final
            // block. With fromReload true, skip stays visible on every page. An exception such as
            // a null binding is swallowed by the catch.
            root.post {
                tvSkip.isVisible = isLastPage.not()
                clFinalButton.isVisible = isLastPage
            }
            // Makes the run block yield Unit so the try expression matches the declared return
            // type.
            Unit
        }
    } catch (ex: Exception) {

        // ignore
    }

    // 轉去 HomeGuide 頁面
    private fun goToHomeGuide() {
        // 送出 firbase，收集使用者選擇那一個導覽動畫。
        val eventKey = when (binding.vpWelcomePager.currentItem) {
            // The event is chosen from the page showing when the user leaves. A position outside 0
            // to 3 sends no event but still navigates.
            0 -> R.string.event_set_welcome_1
            1 -> R.string.event_set_welcome_2
            2 -> R.string.event_set_welcome_3
            3 -> R.string.event_set_welcome_4
            else -> null
        }

        eventKey?.let {
            val key = getString(it)
            FirebaseAnalyticsManager.sendEvent(key, CatchLogEvent.CLICK)
        }

        // 紀錄有進行過開場頁面推薦
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        // 推薦首頁
        gotoNextPage(HomeGuideFragment.newInstance())
    }

    // 設定 button listener
    private fun setListener() = binding.run {
        // 前往首頁
        tvSkip.setOnClickListener {
            // On a reload, skip returns to the previous page without sending an event or setting
            // IS_HAS_WELCOMED.
            if (fromReload) {
                // 不是新使用者則直接回前頁
                gotoBack()
            } else {
                // 新使用者往首頁推薦
                goToHomeGuide()
            }
        }

        // 前往首頁推薦
        tvCheckJob.setOnClickListener {
            goToHomeGuide()
        }

        // 前往登入頁
        tvLoginOrRegister.setOnClickListener {
            // 紀錄有進行過開場頁面推薦
            DataManager.getInstance(baseActivity)
                .setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
            gotoNextPage(LoginFragment())
        }
    }

    // 設定 ViewPager2 所需要秀出的畫面與Indicator連結
    private fun setupViewPager(): Boolean = binding.run {
        vpWelcomePager.adapter = welcomePagerAdapter
        vpWelcomePager.registerOnPageChangeCallback(viewPager2Callback)
        // 連結兩者
        TabLayoutMediator(tabDots, vpWelcomePager) { _, _ -> }.attach()
        // 有關於第一次顯示際作用
        return@run vpWelcomePager.post {
            // Applies the skip or final-block state for the starting page once, in addition to
            // page-change callbacks. The Boolean from post is what setupViewPager returns.
            checkFinalButtonVisible(vpWelcomePager.currentItem)
        }
    }

    // 文字多國語系
    private fun translatedTextOnView() {
        binding.run {

            // These texts come from core_lib string resources through getTranslatedText, replacing
            // what the layout sets.
            tvSkip.text = getTranslatedText(core_lib.R.string.resume_skip)

            tvCheckJob.text = getTranslatedText(core_lib.R.string.login_lookJob)

            tvLoginOrRegister.text = getTranslatedText(core_lib.R.string.login_loginOrRegister)
        }
    }
}
