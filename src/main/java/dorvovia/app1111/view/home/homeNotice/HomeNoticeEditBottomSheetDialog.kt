/*
 * Shows a bottom sheet where the user picks which home notice items appear and in what order. Two
 * in-memory lists, selected and unselected, are loaded once and are the only state the user edits;
 * every tap, drag or save copies them into two adapters through refreshSelectListUI, which also
 * updates the count label, the minimum-size prompt and the save button. The save button's enabled
 * state is the unsaved-edits flag: setEnableSaveButton flips isCancelable, and dismiss, the back
 * key and taps outside then open a discard confirmation instead of closing. Saving stores the
 * selected ids in display order as JSON and sends one analytics event per id.
 */
package dorvovia.app1111.view.home.homeNotice

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import core_lib.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.DialogBottomSheetHomeNoticeEditBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import java.util.Collections

/**
 * Implements ItemTouchHelperContract so that ItemMoveCallback can report drags in the selected
 * list through onRowMoved. Callers create it with newInstance() and may chain setCallback().
 */
class HomeNoticeEditBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetHomeNoticeEditBinding>(
        DialogBottomSheetHomeNoticeEditBinding::inflate
    ), ItemTouchHelperContract {

    /**
     * Called from onDismiss after every close, whether the user saved, discarded or had no edits.
     */
    interface Callback {
        fun onDismiss()
    }

    private var callback: Callback? = null

    /**
     * These two lists hold the edits. The adapters only ever receive copies of them. The order of
     * the selected list is the order that gets saved.
     */
    private val userSelectedHomeNoticeList = mutableListOf<HomeNoticeDataModel>()
    private val userUnSelectedHomeNoticeList = mutableListOf<HomeNoticeDataModel>()

    private val selectedAdapter by lazy { HomeNoticeEditAdapter(true) }
    private val unselectedAdapter by lazy { HomeNoticeEditAdapter(false) }
    /**
     * The touch helper is attached only to the selected list in doInitialized, so only that list
     * can be dragged.
     */
    private val selectedItemMoveCallback by lazy { ItemMoveCallback(this) }
    private val selectedItemTouchHelper by lazy { ItemTouchHelper(selectedItemMoveCallback) }

    override fun DialogBottomSheetHomeNoticeEditBinding.destroy() {
        callback = null
    }

    /**
     * The order matters. translatedTextOnView sets plain labels first. doInitialized then
     * refreshes the lists, and that refresh overwrites the selected label with the version that
     * includes the count.
     */
    override fun DialogBottomSheetHomeNoticeEditBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    /**
     * While save is enabled there are unsaved edits, so the discard prompt opens instead of
     * closing. Both the save path and the confirm path disable save before calling dismiss, so
     * that second call gets through.
     */
    override fun dismiss() {
        if (binding.tvSaveBtn.isEnabled) {
            displayPromptLeaveDialog()
            return
        }
        super.dismiss()
    }

    /**
     * This runs from onStart, when the dialog and its window views exist. The back key is consumed
     * for both key-down and key-up while not cancelable, which blocks the default cancel. The
     * prompt opens only on ACTION_UP, so one press shows one prompt.
     */
    private fun setupDialogState() {
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        bottomSheetDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && !isCancelable) {
                if (event.action == KeyEvent.ACTION_UP) displayPromptLeaveDialog()
                true
            } else false
        }
        // This replaces the sheet's own outside-tap handler, so an outside tap either cancels
        // normally or asks before throwing away edits.
        bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.touch_outside
        )?.setOnClickListener {
            if (isCancelable) bottomSheetDialog.cancel() else displayPromptLeaveDialog()
        }
        bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.run {
            BottomSheetBehavior.from(this).apply {
                // Opening fully expanded and skipping the collapsed state means a downward drag
                // hides the sheet directly when there are no unsaved edits.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = isCancelable
                isDraggable = true
            }
        }
    }

    private fun translatedTextOnView() {
        binding.apply {
            tvTitle.text = getTranslatedText(R.string.home_customContent)
            tvIsChooseText.text = getTranslatedText(R.string.home_isSelected)
            tvNoChooseText.text = getTranslatedText(R.string.home_toBeSelected)
            tvSaveBtn.text = getTranslatedText(R.string.resume_save)
            // The digit of MIN_SELECTED_SIZE in the translated message is recolored; the message
            // must be changed together with that constant.
            tvErrorPrompt.text = TextMethod.changeColorFromText(
                getTranslatedText(R.string.home_pleaseSelectAtLeastFourOptionsAddMoreFeatures),
                MIN_SELECTED_SIZE.toString(),
                ContextCompat.getColor(requireContext(), dorvovia.app1111.R.color.blue)
            )
        }
    }

    /**
     * Data is loaded once per view. The refresh uses false because nothing has been edited yet,
     * which also leaves the sheet cancelable.
     */
    private fun doInitialized() {
        binding.apply {
            HomeNoticeDataModel.getHomeNoticeSelection().also { mapData ->
                userSelectedHomeNoticeList.addAll(mapData.selected)
                userUnSelectedHomeNoticeList.addAll(mapData.unselected)
            }

            rvIsChooseList.adapter = selectedAdapter
            rvNoChooseList.adapter = unselectedAdapter

            selectedItemTouchHelper.attachToRecyclerView(rvIsChooseList)
            refreshSelectListUI(false)
        }
    }

    /**
     * A fresh copy goes to each adapter every time because the backing lists are changed in place.
     * Passing the same instance again would give the adapter no new list to compare.
     */
    private fun refreshSelectListUI(saveable: Boolean) {
        binding.apply {
            selectedAdapter.submitList(userSelectedHomeNoticeList.toList())
            unselectedAdapter.submitList(userUnSelectedHomeNoticeList.toList())

            setInChooseText(userSelectedHomeNoticeList.size)

            // With fewer than four selected, the prompt takes the save button's place. For
            // example, with 3 selected the save button is hidden while setEnableSaveButton(true)
            // still marks the edits as unsaved.
            toggleErrorPrompt(userSelectedHomeNoticeList.size < MIN_SELECTED_SIZE)
            checkTextLabelVisible()
            setEnableSaveButton(saveable)
        }
    }

    private fun checkTextLabelVisible() {
        binding.apply {
            tvIsChooseText.visibility =
                if (userSelectedHomeNoticeList.isNotEmpty()) View.VISIBLE else View.GONE
            tvNoChooseText.visibility =
                if (userUnSelectedHomeNoticeList.isNotEmpty()) View.VISIBLE else View.GONE
            // The divider appears only when both lists have items, so it never sits above or below
            // an empty section.
            middleDivider.visibility = if (
                userSelectedHomeNoticeList.isNotEmpty() && userUnSelectedHomeNoticeList.isNotEmpty()
            ) View.VISIBLE else View.GONE
        }

    }

    /**
     * For a count of 5 the label reads the translated text followed by " 5", with only " 5"
     * colored. Wrapping the result in a SpannedString stores an immutable copy rather than the
     * builder.
     */
    private fun setInChooseText(count: Int) {
        binding.tvIsChooseText.text = SpannableStringBuilder().apply {
            append(getTranslatedText(R.string.home_isSelected))
            val string = " $count"
            append(
                string,
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), dorvovia.app1111.R.color.blue_green)
                ),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.run {
            SpannedString(this)
        }
    }

    // 只有已選清單可拖曳排序
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Only the two given positions are exchanged. A drag across several rows ends in the
        // expected order only if it is reported as a chain of one-step moves.
        Collections.swap(userSelectedHomeNoticeList, fromPosition, toPosition)
        refreshSelectListUI(true)
    }

    /**
     * A selected item is appended to the end of the other list. For example, unselecting B from
     * [A,B,C,D] gives [A,C,D], appends B to the unselected list and shows the prompt because 3 <
     * 4. runCatching swallows any exception, including one thrown by the refresh.
     */
    private fun handleUserSelectResult(item: HomeNoticeDataModel, isSelected: Boolean) {
        kotlin.runCatching {
            if (isSelected) {
                userSelectedHomeNoticeList.add(item)
                userUnSelectedHomeNoticeList.remove(item)
            } else {
                userSelectedHomeNoticeList.remove(item)
                userUnSelectedHomeNoticeList.add(item)
            }
            refreshSelectListUI(true)
        }
    }

    private fun setListener() {
        binding.apply {
            imgCancel.setOnClickListener { dismiss() }
            selectedAdapter.onItemClicked = ::handleUserSelectResult
            unselectedAdapter.onItemClicked = ::handleUserSelectResult
            tvSaveBtn.setOnClickListener {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_edit_save),
                    CatchLogEvent.CLICK
                )
                // currentList is the copy last submitted by refreshSelectListUI, so it matches the
                // selected list in its dragged order. Save is turned off before dismiss so that
                // dismiss closes without prompting.
                selectedAdapter.currentList.toList().also { newList ->
                    newList.forEach { item -> sendFirebaseEvent(item.id) }
                    PreferenceHelper.homeItemSwitchData = Gson().toJson(newList.map { it.id })
                }
                setEnableSaveButton(false)
                dismiss()
            }
        }
    }

    /**
     * Maps each known id to its own analytics event. An id without a branch sends nothing.
     */
    private fun sendFirebaseEvent(id: Int) {
        when (id) {
            2 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_watched),
                    CatchLogEvent.CLICK
                )
            }

            3 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_message),
                    CatchLogEvent.CLICK
                )
            }

            0 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_record),
                    CatchLogEvent.CLICK
                )
            }

            5 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_my_match),
                    CatchLogEvent.CLICK
                )
            }

            4 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_job),
                    CatchLogEvent.CLICK
                )
            }

            7 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_system),
                    CatchLogEvent.CLICK
                )
            }

            1 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_company),
                    CatchLogEvent.CLICK
                )
            }

            6 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_home_set_notice_activity),
                    CatchLogEvent.CLICK
                )
            }
        }
    }

    /**
     * Enabling save makes the sheet non-cancelable, and disabling it makes the sheet cancelable
     * again. This is how dismiss, back and outside taps tell whether there are unsaved edits.
     */
    private fun setEnableSaveButton(saveable: Boolean) {
        isCancelable = !saveable
        binding.tvSaveBtn.apply {
            isEnabled = saveable
            background = if (saveable) ContextCompat.getDrawable(
                requireContext(),
                dorvovia.app1111.R.drawable.button_circle_green
            ) else ContextCompat.getDrawable(
                requireContext(),
                dorvovia.app1111.R.drawable.button_circle_gray
            )
            setTextColor(
                if (saveable) ContextCompat.getColor(
                    requireContext(),
                    dorvovia.app1111.R.color.only_white
                ) else ContextCompat.getColor(
                    requireContext(),
                    dorvovia.app1111.R.color.line_gray
                )
            )
        }
    }

    /**
     * The error prompt and the save button are never visible at the same time.
     */
    private fun toggleErrorPrompt(isShow: Boolean) {
        binding.apply {
            tvErrorPrompt.visibility = if (isShow) View.VISIBLE else View.GONE
            tvSaveBtn.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Cancel leaves the sheet open with the edits kept. Confirm clears the unsaved flag and closes
     * without writing anything to preferences.
     */
    private fun displayPromptLeaveDialog() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            requireContext(),
            title = getTranslatedText(R.string.g_remind),
            message = getTranslatedText(R.string.home_unsavedChangesAreYouSureYouWantToDiscardEdits),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.g_sure)

        )
            .setCallback(object : PromptMessageDialog.PromptMessageCallback {

                override fun onCancel(isChecked: Boolean) {
                    super.onCancel(isChecked)
                }

                override fun onConfirm(isChecked: Boolean) {
                    setEnableSaveButton(false)
                    dismiss()
                }

                override fun onSingleButton(isChecked: Boolean) {
                    super.onSingleButton(isChecked)
                }

                override fun onDismiss() {
                    super.onDismiss()
                }
            }).show(childFragmentManager)
    }

    /**
     * Returns this so it can be chained after newInstance().
     */
    fun setCallback(callback: Callback): HomeNoticeEditBottomSheetDialog {
        this.callback = callback
        return this
    }

    /**
     * Runs on every start, so the listeners and sheet behavior are set again after the dialog is
     * shown again.
     */
    override fun onStart() {
        super.onStart()
        setupDialogState()
    }

    /**
     * Runs after the base class has handled the close, then notifies the caller if one is still
     * set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeNoticeEditBottomSheetDialog {
            return HomeNoticeEditBottomSheetDialog().apply {
                arguments = bundleOf()
            }
        }

        /**
         * The translated error message contains this number, which translatedTextOnView recolors.
         * Changing the constant means changing that message too.
         */
        private const val MIN_SELECTED_SIZE = 4
    }
}
