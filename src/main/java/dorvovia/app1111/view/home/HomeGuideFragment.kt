/*
 * Lets the user choose full-time or part-time mode before entering the home page. onViewCreated
 * fills the translated labels, wires the listeners, hides the job-condition panel and preselects
 * the mode AppModeHelper currently reports. selectMode is the one place that updates selectedMode,
 * the two checkable layouts and whether the confirm button is enabled. Confirming stores the mode
 * through AppModeHelper, then clears the back stack and swaps in MainActivity's home page. The
 * login button pushes LoginFragment on top instead.
 */
package dorvovia.app1111.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.FragmentMainGuideBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Login.LoginFragment

/**
 * 首頁導覽：第一次使用時選擇求職模式 (全職 / 兼職)，選定後回到該模式的首頁
 */
class HomeGuideFragment : JobBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = HomeGuideFragment().apply {
            arguments = bundleOf()
        }
    }

    private var _binding: FragmentMainGuideBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it once _binding is cleared
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /** 目前選擇的模式，未選擇時為 NONE */
    private var selectedMode = AppMode.NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setListener()
        binding.jobConditionSelectView.root.isVisible = false
        // Preselecting through selectMode keeps the checks and the button in step with the stored
        // mode; a stored NONE leaves both layouts unchecked and the button disabled.
        selectMode(AppModeHelper.getAppMode())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment instance may still be
        // kept on the back stack.
        _binding = null
    }

    private fun translatedTextOnView() = with(binding.workTypeSelectView) {
        tvTitle.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
        tvFullTimeTitle.text = getTranslatedText(core_lib.R.string.g_fullTime)
        tvPartTimeTitle.text = getTranslatedText(core_lib.R.string.home_partTimeWork)
        btnNext.text = getTranslatedText(core_lib.R.string.g_ok)
        btnLogin.text = getTranslatedText(core_lib.R.string.home_login)
    }

    private fun setListener() = with(binding.workTypeSelectView) {
        fullTimeGuideLayout.isCheckable = true
        partTimeGuideLayout.isCheckable = true
        fullTimeGuideLayout.setOnClickListener { selectMode(AppMode.FULL_TIME) }
        partTimeGuideLayout.setOnClickListener { selectMode(AppMode.PART_TIME) }
        btnNext.setOnClickListener {
            // 設定模式後清空返回堆疊並換上該模式的首頁：彈出與替換同批執行，原首頁不會先滑入再被換掉
            val main = activity as? MainActivity ?: return@setOnClickListener
            AppModeHelper.setAppMode(selectedMode, main.bottomTabBar)
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so back does not return
            // to this guide.
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            FragmentSwitchManager.replacePage(main, main.getHomePage())
        }
        btnLogin.setOnClickListener { gotoNextPage(LoginFragment()) }
    }

    private fun selectMode(mode: AppMode) = with(binding.workTypeSelectView) {
        selectedMode = mode
        fullTimeGuideLayout.isChecked = mode == AppMode.FULL_TIME
        partTimeGuideLayout.isChecked = mode == AppMode.PART_TIME
        // 選擇模式後才能進入首頁
        btnNext.isEnabled = mode == AppMode.FULL_TIME || mode == AppMode.PART_TIME
    }
}
