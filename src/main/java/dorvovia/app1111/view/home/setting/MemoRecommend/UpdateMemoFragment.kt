/*
 * Edits one memo's title and content and sends the change to the server. The memo comes from
 * arguments written by newInstance. doInitialized fills the fields and the counter and leaves save
 * disabled. setListener turns save on at the first text change. Both the save button and the reset
 * dialog, which clears the fields first, call saveData. saveData shows progress and calls
 * updateMemo with this fragment as the callback. onResult then shows a snackbar and goes back on
 * success, shows a network dialog on -1, ignores -2, and shows a failure dialog for anything else.
 */
package dorvovia.app1111.view.home.setting.MemoRecommend

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.R
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.databinding.FragmentUpdateMemoBinding
import dorvovia.app1111.helper.CoverLetterHelper
import java.util.Locale

class UpdateMemoFragment : JobBaseFragment() {

    private var _binding: FragmentUpdateMemoBinding? = null
    private val binding get() = _binding

    /**
     * Holds the whole MemoData, despite the name; it is null when there are no arguments or the
     * stored value is not a MemoData.
     */
    private val memoNo by lazy {
        arguments?.let {
            // On API 33 and up the typed overload is used; older versions use the untyped call
            // with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_MEMO_NO_DATA, MemoData::class.java)
            } else {
                it.getSerializable(ARG_MEMO_NO_DATA) as? MemoData?
            }
        }
    }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME


    private fun doInitialized() = binding?.apply {
        // Caps the title at 10 characters and the content at 1000, the same 1000 that the counter
        // shows as its limit.
        CoverLetterHelper.setInputMaxCount(titleEdit, 10)
        CoverLetterHelper.setInputMaxCount(valueEdit, 1000)

        // Filled before setListener attaches the text watchers, so this prefill does not turn the
        // save button on.
        titleEdit.setText(memoNo?.memoTitle)
        valueEdit.setText(memoNo?.memoContent)
        // Counts only the content field; for example, 250 characters fills the format string with
        // 250 and 1000, and the result is rendered as compact HTML.
        valueTextCount.text = HtmlCompat.fromHtml(
            String.format(
                Locale.getDefault(),
                getString(R.string.cover_letter_content_count),
                valueEdit.length(),
                1000
            ), HtmlCompat.FROM_HTML_MODE_COMPACT

        )
        // Save stays inactive until the user changes one of the fields.
        save.isClickable = false
    }

    /**
     * Called by both the save button and the reset confirmation; the progress view shown here is
     * dismissed in onResult.
     */
    fun saveData() = binding?.apply {
        showProgressView()
        // A memo that did not load sends an empty memo number; both texts are trimmed before they
        // are sent.
        ApiManager.getInstance().updateMemo(
            ApiAction.API_JOB_ACTION_UPDATE_MEMO,
            userId,
            memoNo?.memoNo ?: "",
            titleEdit.text.toString().trim(),
            valueEdit.text.toString().trim(), this@UpdateMemoFragment
        )
    }

    private fun setListener() = binding?.apply {
        this.backPressIcon.setOnClickListener { gotoBack() }
        this.resetMemoData.setOnClickListener {
            val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                baseActivity, getString(R.string.rebackdefult), getString(R.string.check_rebackdefult),
                "", getTranslatedText(core_lib.R.string.g_cancel), getTranslatedText(core_lib.R.string.g_sure),
                false, false)
                .setCallback(object : PromptMessageDialog.PromptMessageCallback{
                    // The cleared fields are saved at once, so confirming a reset stores an empty
                    // title and content and then leaves the page through onResult.
                    override fun onConfirm(checked: Boolean) {
                        titleEdit.setText("")
                        valueEdit.setText("")
                        saveData()
                    }
                })
            dialog.show(childFragmentManager)

        }
        this.save.setOnClickListener {
            saveData()
        }
        // setOnClickListener makes the view clickable again, so keep save disabled until an edit.
        this.save.isClickable = false
        //input Text 監聽
        listOf(titleEdit, valueEdit).forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Any change to either field refreshes the counter, which still reflects only the
                // content length, and activates save; nothing turns save off again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    valueTextCount.text = HtmlCompat.fromHtml(
                        String.format(
                            Locale.getDefault(),
                            getString(R.string.cover_letter_content_count),
                            valueEdit.length(),
                            1000
                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    // The white text and gradient background are the visual cue that save is now
                    // enabled.
                    save.setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
                    save.background = ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
                    save.isClickable = true
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // The hasFocus flag is ignored: the field that fired is highlighted and the other
            // field is reset to its default colors.
            it.setOnFocusChangeListener{ view, _ ->
                //聚焦時改變Item背景顏色
                if (view == titleEdit) {
                    dataTitle.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.secondary_light_blue))
                    titleLine.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                } else {
                    dataTitle.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
                    titleLine.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.text_defult_color))
                }
                if (view == valueEdit) {
                    dataValue.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.secondary_light_blue))
                    valueLine.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                } else {
                    dataValue.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
                    valueLine.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.text_defult_color))
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUpdateMemoBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Success handling needs code 200 and non-null data; a 200 reply with null data falls
        // through to the last branch.
        if (data != null && data.rtnCode == 200 && data.rtnData != null) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_UPDATE_MEMO -> {
                    val result = data.rtnData as? CollectResult
                    // Progress is dismissed before the snackbar, and the page closes even when the
                    // cast fails and no message is shown.
                    dismissProgressView()
                    if (result != null) {
                        showBaseSnackBar(
                            result.message,
                            if (result.isStatus) SnackBarType.SUCCESS else SnackBarType.ERROR
                        )
                    }
                    gotoBack()
                }
            }
        } else if (data != null && data.rtnCode == -1) {
            // A single-button notice; progress stays visible until the user presses the button.
            val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                baseActivity,
                getTranslatedText(core_lib.R.string.g_remind),
                getTranslatedText(core_lib.R.string.regis_unstableNetworkSpeed),
                "",
                "",
                getTranslatedText(core_lib.R.string.g_sure),
                true,
                false
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onSingleButton(checked: Boolean) {
                    dismissProgressView()
                }
            })
            dialog.show(childFragmentManager)
        } else if (data != null && data.rtnCode == -2) {
            // nothing to do for this code
        } else {
            // Also reached when data is null, in which case only the progress view is dismissed
            // and no failure dialog appears.
            dismissProgressView()
            if (data != null) {
                showResultFailDialog(data.rtnCode)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setListener so the prefilled text does not fire the watchers and enable
        // save.
        doInitialized()
        setListener()
    }

    companion object {

        private const val ARG_MEMO_NO_DATA = "ARG_MEMO_NO_DATA"

        @JvmStatic
        fun newInstance(memoNo: MemoData) =
            UpdateMemoFragment().apply {
                // Read back in memoNo through getSerializable under this same key.
                arguments = bundleOf(ARG_MEMO_NO_DATA to memoNo)
            }
    }
}
