/*
 * Fetches autobiography templates for the current resume, previews them in three tabs and sends
 * the chosen text back as a fragment result. onCreate reads the resume guid from DataManager.
 * onViewCreated sets up the tabs before it starts the request, whose callback fills templateList
 * and selects tab 0. Tab clicks go through tabClickListener to changeTab, which highlights one tab
 * and shows the matching template in magicContent. Applying asks for confirmation in a dialog,
 * then posts magicContent's text and goes back.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import core_lib.R
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.databinding.FragmentAutobiographyTemplateBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AutobiographyHelper
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AutobiographyTemplateFragment : JobBaseFragment() {

    //region properties
    private var _binding: FragmentAutobiographyTemplateBinding? = null
    /**
     * binding is null before onCreateView and after onDestroyView, so every use goes through ?.
     * and does nothing during those times.
     */
    private val binding get() = _binding

    private val itemMagic1 get() = binding?.tabItemSelfcontent1
    private val itemMagic2 get() = binding?.tabItemSelfcontent2
    private val itemMagic3 get() = binding?.tabItemSelfcontent3
    private val apiRepository: ApiRepository by inject()
    /**
     * Template texts in response order; entry i is shown by tab i.
     */
    private val templateList = mutableListOf<String>()

    /**
     * The tag set in initView (0, 1 or 2) is the index passed to changeTab; a view without an Int
     * tag would make the cast throw.
     */
    private val tabClickListener = View.OnClickListener {
        val position = it.tag as Int
        changeTab(position)
    }

    private var resumeGuid: String? = null
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME
    //endregion

    companion object {
        @JvmStatic
        fun newInstance() = AutobiographyTemplateFragment()
    }

    //region override fun
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (DataManager.getInstance(baseActivity).getData(DataManagerKey.RESUME_DATA) as? ResumeData)?.let {
            resumeGuid = it.resumeGuid
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first so the tabs have their tags and listeners before the callback
        // calls changeTab(0).
        callAutobiographyTemplateApi()
    }

    /**
     * Back presses go to a confirmation dialog instead of leaving the page directly.
     */
    override fun handleOnBackPressed() {
        showLeaveDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAutobiographyTemplateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; after this, all the binding-based
        // getters return null.
        _binding = null
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.toolbar?.let { toolbar ->
            toolbar.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = 0,
            )
            // The height grows by the top inset, so the bar keeps a full action bar height below
            // its top padding; for example, 56 plus an inset of 24 gives 80.
            toolbar.layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
    }
    //endregion

    //region other fun
    private fun callAutobiographyTemplateApi() {
        showProgressView()

        lifecycleScope.launch {
            // Without a stored user token, the coroutine ends before any request is made.
            val accessToken = UserPreference.getUserData()?.getAccessToken() ?: return@launch
            apiRepository.getAutobiographyTemplateV5(
                accessToken = accessToken,
                resumeId = resumeGuid ?: "",
                listener = ConnectListener { data ->
                    dismissProgressView()
                    data.handler(baseActivity, {
                        val response = data.rtnData as? AutobiographyTemplateResponseV5
                        // Null entries are dropped before the texts are stored, so a result of [a,
                        // null, b] gives tab 0 a, tab 1 b, and leaves tab 2 without text.
                        templateList.addAll(response?.result.orEmpty().filterNotNull())
                        // This runs even when the cast yields null, so tab 0 is still selected
                        // with an empty list.
                        changeTab(0)
                    })
                },
            )
        }
    }

    private fun initView() {
        binding?.apply {
            title.text = getTranslatedText(R.string.resume_autobiographySecretary)
            referrerSave.text = getTranslatedText(R.string.resume_applyTemplate)
            referrerClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            referrerSave.setOnClickListener { applyTemplate() }
        }

        itemMagic1?.apply {
            // Titles carry a 1-based suffix, while the tag is the 0-based index.
            settitleName("${getTranslatedText(R.string.resume_autobiography)}1")
            tag = 0
            setNeedWriteSuccess(true)
            setOnClickListener(tabClickListener)
        }
        itemMagic2?.apply {
            settitleName("${getTranslatedText(R.string.resume_autobiography)}2")
            tag = 1
            setNeedWriteSuccess(true)
            setOnClickListener(tabClickListener)
        }
        itemMagic3?.apply {
            settitleName("${getTranslatedText(R.string.resume_autobiography)}3")
            tag = 2
            setNeedWriteSuccess(true)
            setOnClickListener(tabClickListener)
        }
    }

    /**
     * For an index from 0 to 2, exactly one tab ends up selected; any other index deselects all
     * three.
     */
    private fun changeTab(index: Int) {
        itemMagic1?.apply {
            setTitleClicked(index == 0)
            isSelected = index == 0
        }
        itemMagic2?.apply {
            setTitleClicked(index == 1)
            isSelected = index == 1
        }
        itemMagic3?.apply {
            setTitleClicked(index == 2)
            isSelected = index == 2
        }

        if (index < templateList.size) {
            // Three tabs show templateList by position. A tab past the templates the response
            // held leaves the content text unchanged.
            binding?.magicContent?.text = templateList[index]
        }
    }

    private fun applyTemplate() {
        // The check compares with true, so a missing or non-Boolean value takes the overwrite
        // branch.
        if (DataManager.getInstance(baseActivity).getData("is_autobiography_empty") == true) {
            AutobiographyHelper.createApplyTemplateDialog(
                baseActivity,
                AutobiographyHelper.getApplyTemplateDialogWidth(baseActivity),
            ) {
                navigationToEditAutobiographyFragment()
            }.show(baseActivity.supportFragmentManager)
        } else {
            AutobiographyHelper.createOverwriteContentDialog(baseActivity) {
                navigationToEditAutobiographyFragment()
            }.show()
        }
    }

    private fun navigationToEditAutobiographyFragment() {
        // The text is read from magicContent, so it is whatever the last changeTab showed.
        setFragmentResult(
            "edit_autobiography_fragment_request_key",
            bundleOf("use_template" to binding?.magicContent?.text.toString()),
        )
        // The result is set before leaving, so it is already queued for the listener of this key.
        gotoBack()
    }

    private fun showLeaveDialog() {
        showCustomDialog(
            getTranslatedText(R.string.resume_backToPreviousPage),
            getTranslatedText(R.string.resume_noAutobiographyTemplate),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                // This callback ignores text input; only the no-argument callback below acts.
                override fun dataCallBack(editstr: String) {}

                override fun dataCallBack() {
                    // Dismisses any progress view that is still showing, so a pending load's
                    // spinner does not outlast the page.
                    dismissProgressView()
                    gotoBack()
                }
            },
            getTranslatedText(R.string.resume_stayOnPage),
            {},
        )
    }
    //endregion
}
