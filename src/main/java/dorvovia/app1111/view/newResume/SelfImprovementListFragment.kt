/*
 * Shows one resume's self-improvement entries as a list where the user can add, edit or delete
 * entries. The screen loads the entries from ApiRepository on view creation and keeps the last
 * good response in selfImprovement. That field, together with isDeleteMode, decides which rows the
 * adapter shows and which toolbar buttons are visible. A delete goes through a confirm dialog,
 * then the delete API, then a fresh fetch. The edit screen reports back under FRAGMENT_REQUEST_KEY
 * to trigger a fetch, and each successful fetch is published to ResumeDetailFragment as a fragment
 * result.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.designsystem.extension.getDP
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.DelSelfImprovementResponse
import com.lorderel.newapi.model.GetSelfImprovementsResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.Data.EditSelfImprovementViewData
import dorvovia.app1111.Data.SelfImprovementViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToSelfImprovementItemData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentSelfImprovementListBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.SelfImprovementAdapter
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch

/**
 * 在校表現-列表 Fragment
 */
class SelfImprovementListFragment : JobBaseFragment() {
    /**
     * Set to null in onDestroyView, and every use goes through a safe call, so late callbacks
     * leave views untouched once the view is gone.
     */
    private var _binding: FragmentSelfImprovementListBinding? = null
    private val binding get() = _binding

    /**
     * While true, rows render with their delete control, item clicks are ignored and the Add row
     * is left out.
     */
    private var isDeleteMode = false
    /**
     * Holds the last successful fetch and stays null until one succeeds, so until then add and
     * item clicks do nothing.
     */
    private var selfImprovement: SelfImprovement? = null
    private val apiRepository: ApiRepository by inject()

    /**
     * Built once and kept across view recreation; the item-click lambda reads isDeleteMode at
     * click time, not at creation.
     */
    private val selfImprovementAdapter by lazy {
        SelfImprovementAdapter(
            onItemClick = { if (isDeleteMode.not()) onItemClick(it) },
            onDeleteButtonClick = { onDeleteButtonClick(it) },
            onAddButtonClick = { onAddButtonClick() }
        )
    }

    /**
     * Falls back to an empty string if the argument is missing, and is passed unchanged to both
     * API calls and to the edit screen.
     */
    private val resumeGuid: String by lazy {
        arguments?.getString(RESUME_GUID) ?: ""
    }

    override val edgeToEdgeType: EdgeToEdgeType
        get() = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    /**
     * The top inset is added both as padding and as extra height, so the bar's content keeps
     * action-bar height; e.g. an action bar of 147 px with a 63 px inset gives a 210 px bar.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.titleBar?.let {
            val topInset = systemBars.top
            it.updatePadding(top = topInset)

            it.layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSelfImprovementListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Texts are set before initView, and the fetch runs last so the adapter and toolbar exist when
     * results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
        setFragmentResultListener()
        callApiGetSelfImprovements()
    }

    private fun initView(): FragmentSelfImprovementListBinding? {
        return binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(baseActivity)
            recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    direction = Direction.VERTICAL,
                    spaceSize = 8.getDP(),
                    endSpace = 8.getDP()
                )
            )
            // Qualified so it picks the fragment's adapter, not a name from the binding receiver.
            recyclerView.adapter = this@SelfImprovementListFragment.selfImprovementAdapter

            titleBack.setOnClickListener { gotoBack() }

            // The list is resubmitted because each row's look and the presence of the Add row both
            // depend on the mode.
            tvDelete.setOnClickListener {
                isDeleteMode = true
                tvDelete.isVisible = false
                tvCancel.isVisible = true
                selfImprovementAdapter.submitList(convertSelfImprovementToViewData())
            }
            tvCancel.setOnClickListener {
                isDeleteMode = false
                tvDelete.isVisible = true
                tvCancel.isVisible = false
                selfImprovementAdapter.submitList(convertSelfImprovementToViewData())
            }

            setToolbarActionButton()
        }
    }

    private fun translatedTextOnView(): FragmentSelfImprovementListBinding? {
        return binding?.apply {
            title.text = getTranslatedText(core_lib.R.string.resume_selfImprovement)
            tvDelete.text = getTranslatedText(core_lib.R.string.g_delete)
            tvCancel.text = getTranslatedText(core_lib.R.string.g_cancel)
        }
    }

    /**
     * From initView this usually runs while selfImprovement is still null, which hides both
     * buttons; it runs again after each fetch.
     */
    private fun setToolbarActionButton(): FragmentSelfImprovementListBinding? {
        return binding?.apply {
            // 刪除、取消按鈕只在有資料時顯示
            if (selfImprovement?.improvementList?.isNotEmpty() == true) {
                tvDelete.isVisible = !isDeleteMode
                tvCancel.isVisible = isDeleteMode
            } else {
                tvDelete.isVisible = false
                tvCancel.isVisible = false
            }
        }
    }

    /**
     * The progress view is shown before the request and dismissed when the response arrives; only
     * status 1 counts as success, and any other status or response type shows its message in an
     * error snackbar.
     */
    private fun callApiGetSelfImprovements() {
        showProgressView()
        lifecycleScope.launch {
            val userData = UserPreference.getUserData() ?: return@launch
            val token = userData.getNcAccessToken() ?: return@launch
            val data = apiRepository.getSelfImprovements(accessToken = token, resumeGuid)
            dismissProgressView()
            data.handler(baseActivity, onSuccess = {
                val response = data.rtnData as? GetSelfImprovementsResponse
                if (response?.status == 1) {
                    selfImprovement = response.data
                    // When the list becomes empty, for example after deleting the last entry,
                    // delete mode is left so the Add row can return and neither toolbar button
                    // shows.
                    if (selfImprovement?.improvementList.isNullOrEmpty()) isDeleteMode = false
                    selfImprovementAdapter.submitList(convertSelfImprovementToViewData())
                    setToolbarActionButton()
                    passUpdatedDataToResumeBonusFragment()
                } else {
                    showBaseSnackBar(response?.message.orEmpty(), SnackBarType.ERROR)
                }
            })
        }
    }

    /**
     * On success it refetches the whole list instead of editing local state, which also
     * republishes the data to the detail screen.
     */
    private fun callApiDeleteSelfImprovement(improvementNo: String) {
        showProgressView()
        lifecycleScope.launch {
            val userData = UserPreference.getUserData() ?: return@launch
            val token = userData.getNcAccessToken() ?: return@launch
            val data = apiRepository.deleteSelfImprovement(accessToken = token, resumeGuid, improvementNo)
            dismissProgressView()
            data.handler(baseActivity, onSuccess = {
                val response = data.rtnData as? DelSelfImprovementResponse
                if (response?.status == 1) {
                    callApiGetSelfImprovements()
                } else {
                    showBaseSnackBar(response?.message.orEmpty(), SnackBarType.ERROR)
                }
            })
        }
    }

    /**
     * Each entry becomes an Item row; an Add row follows only outside delete mode and below the
     * limit. For example, max 5 with 2 entries gives 2 Items plus an Add titled with the add text
     * and "(2/5)"; at 5 of 5, or with a null max read as 0, no Add row is added.
     */
    private fun convertSelfImprovementToViewData(): List<SelfImprovementViewData> {
        val max = selfImprovement?.max ?: 0
        val list = selfImprovement?.improvementList ?: emptyList()
        return mutableListOf<SelfImprovementViewData>().apply {
            list.forEach {
                add(SelfImprovementViewData.Item(it.convertToSelfImprovementItemData(isDeleteMode)))
            }
            if (!isDeleteMode && list.size < max) {
                val addText = getTranslatedText(core_lib.R.string.resume_addSelfImprovement)
                val exceedText = String.format(java.util.Locale.getDefault(), "(%d/%d)", list.size, max)
                val addTextWithExceedText = "$addText$exceedText"
                add(SelfImprovementViewData.Add(title = addTextWithExceedText))
            }
        }
    }

    private fun onItemClick(item: SelfImprovementViewData.Item) {
        selfImprovement?.let {
            // Looks the entry up by no; if nothing matches, the click does nothing.
            val improvement = it.improvementList.find { improvement -> improvement.no == item.data.no } ?: return
            // Passing FRAGMENT_REQUEST_KEY makes the edit screen's result reach the listener
            // registered below.
            val data = EditSelfImprovementViewData(FRAGMENT_REQUEST_KEY, resumeGuid, it.attachmentMax, it.attachmentSize, improvement)
            hideAndGoToNextPage(EditSelfImprovementFragment.newInstance(data))
        }
    }

    private fun onDeleteButtonClick(item: SelfImprovementViewData.Item) {
        showDeleteDialog(item.data.no)
    }

    private fun onAddButtonClick() {
        selfImprovement?.let {
            // Same as the edit path but with no existing entry, which opens the screen for adding.
            val data = EditSelfImprovementViewData(FRAGMENT_REQUEST_KEY, resumeGuid, it.attachmentMax, it.attachmentSize)
            hideAndGoToNextPage(EditSelfImprovementFragment.newInstance(data))
        }
    }

    // 把更新後的資料傳給履歷編輯頁的獎勵資訊
    private fun passUpdatedDataToResumeBonusFragment() {
        val result = bundleOf(
            ResumeDetailFragment.SELF_IMPROVEMENT_DATA to selfImprovement,
        )
        setFragmentResult(ResumeDetailFragment.UPDATE_DATA, result)
    }

    /**
     * A fetch runs only if the bundle holds BUNDLE_KEY_IS_UPDATED set to true; a missing key
     * counts as no change.
     */
    private fun setFragmentResultListener() {
        setFragmentResultListener(FRAGMENT_REQUEST_KEY) { _, bundle ->
            // 編輯、新增 獎勵資訊 返回此頁時，如果有做新增 / 編輯 要重新 call 更新 api
            val isUpdated = bundle.containsKey("BUNDLE_KEY_IS_UPDATED") &&
                bundle.getBoolean("BUNDLE_KEY_IS_UPDATED")
            if (isUpdated) callApiGetSelfImprovements()
        }
    }

    private fun showDeleteDialog(improvementNo: String) {
        // The confirmation question is passed as the dialog message, while the dialog title is an
        // empty string.
        val title = getTranslatedText(core_lib.R.string.resume_confirmDeletePersonalTrainingData)
        val confirmText = getTranslatedText(core_lib.R.string.g_delete).let {
            // The delete label is styled in the self-improvement error text colour and bold.
            TextMethod.create(it).color(
                it,
                ContextCompat.getColor(baseActivity, R.color.core_self_improvement_error_text)
            ).bold(it).build()
        }

        val subTitle = ""

        PromptMessageDialog.newInstance(
            title = subTitle,
            message = title,
            cancelText = TextMethod.changeColorFromText(
                getTranslatedText(core_lib.R.string.g_cancel),
                ContextCompat.getColor(baseActivity, R.color.core_self_improvement_cancel_button_text)
            ),
            confirmText = confirmText
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            // Only confirmation is handled; isDontRemindMe is ignored and cancelling does nothing
            // here.
            override fun onConfirm(isDontRemindMe: Boolean) {
                callApiDeleteSelfImprovement(improvementNo)
            }
        }).show(childFragmentManager)
    }

    companion object {
        /**
         * Travels to the edit screen inside EditSelfImprovementViewData so that its result comes
         * back to this fragment.
         */
        private const val FRAGMENT_REQUEST_KEY = "SELF_IMPROVEMENT_LIST_FRAGMENT_REQUEST_KEY"

        private const val RESUME_GUID = "RESUME_GUID"

        /**
         * 用resumeGuid來辨別要新增獎勵資訊的履歷
         */
        @JvmStatic
        fun newInstance(resumeGuid: String) =
            SelfImprovementListFragment().apply {
                // Kept in arguments so the resume GUID survives fragment recreation and is read
                // lazily by resumeGuid.
                arguments = bundleOf(
                    RESUME_GUID to resumeGuid,
                )
            }
    }
}
