/*
 * Lets the user edit one language version of a resume autobiography, either the Chinese or the
 * English text picked by the arguments, and save it through ApiManager. onCreate takes the
 * matching text from the AutobiographyData argument into content. initView and
 * initAutobiographyData put that text in the editor with a character-count label and an input
 * length filter. A TextWatcher, attached only while resumed, keeps the label and filter current
 * and marks the save button clickable, which handleOnBackPressed reads as unsaved changes. The
 * secretary entry opens a bottom sheet whose choice comes back as a fragment result and leads to a
 * template page, whose text also returns as a fragment result, or to the GPT autobiography list
 * and creation calls; a successful save in onResult passes the updated data to the registered
 * AutobiographyListener and leaves the page.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.CreateGptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiographyResponseV5

import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.databinding.ViewResumeEditAutobiographyBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.AutobiographyBottomSheetDialogFragment
import dorvovia.app1111.view.newResume.AiAutobiographyGeneratingFragment
import dorvovia.app1111.view.newResume.AiAutobiographyListFragment
import dorvovia.app1111.view.newResume.AutobiographyTemplateFragment
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.data.AutobiographySecretaryItemData
import dorvovia.app1111.view.newResume.data.convertToAiAutobiographyListData
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog

import java.util.regex.Pattern

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class EditAutobiographyFragment : ResumeBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding and every view getter below are
     * null outside that span, and all view calls use safe calls.
     */
    private var _binding: ViewResumeEditAutobiographyBinding? = null
    private val binding get() = _binding
    private val title get() = binding?.title
    private val clearBtn get() = binding?.clearBtn
    private val magicLayout get() = binding?.magicLayout
    private val editContent get() = binding?.editContent
    private val save get() = binding?.save
    private val contentCount get() = binding?.contentCount

    private val apiRepository: ApiRepository by inject()

    /**
     * Set through setData and called in onResult after a successful save.
     */
    private var autobiograplyCallback: AutobiographyListener? = null

    /**
     * Read once from the arguments; an empty string when missing.
     */
    private val resumeGuid: String by lazy { arguments?.getString(RESUME_GUID) ?: "" }
    /**
     * A missing or unknown name falls back to CHINESE through Language.find.
     */
    private val language: Language by lazy { Language.find(arguments?.getString(LANGUAGE)) }
    /**
     * Uses the typed getSerializable on API 33 and later and the cast form before that; with no
     * arguments or no stored data a fresh AutobiographyData is used. saveAutobiographyData writes
     * into this same instance, which is then sent to the API and to the listener.
     */
    private val autobiography: AutobiographyData by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(AUTOBIOGRAPHY_DATA, AutobiographyData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(AUTOBIOGRAPHY_DATA) as? AutobiographyData
            }
        } ?: AutobiographyData()
    }
    /**
     * Text to load into the editor: the chosen language's text from onCreate, or a template string
     * from the fragment result.
     */
    private var content: String? = null

    private var userData: UserData? = null
    /**
     * Gate for the secretary entry: 100 when DataManager holds RESUME_NEED_STEP_ALL_WRITE,
     * otherwise 0.
     */
    private var sumRequired = 0

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * Attached in onResume and removed in onPause, so setText calls made while the view is being
     * built do not mark the page as changed.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        // Any edit, even one that leaves the text the same, makes the save button clickable.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            setSaveButtonEnabled(true)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val text = s.toString()
            val wordCount = countWords(text)
            // countWords returns -1 for text made only of spaces; the label then shows 0.
            val currentCount = if (wordCount < 0) 0 else wordCount

            setSaveButtonEnabled(true)
            setAutobiographyWordCount(currentCount)

            // Limit the input length so that spaces do not count toward the maximum word count
            if (wordCount >= AUTOBIOGRAPHY_MAX_COUNT) {
                // At 8000 or more counted characters the filter is pinned to the current length,
                // so no more can be typed but deleting still works.
                editContent?.filters = arrayOf(InputFilter.LengthFilter(text.length))
            } else {
                // Below the count limit but with 8000 or more raw characters, the cap becomes 8000
                // plus the number of spaces. Example: 7990 counted characters and 20 spaces give
                // length 8010, maxLength 20 and a cap of 8020, leaving room for 10 more
                // characters.
                if (editContent?.text?.length ?: 0 >= AUTOBIOGRAPHY_MAX_COUNT) {
                    val contentCount = editContent?.text?.length ?: 0
                    val maxLength = contentCount - wordCount
                    editContent?.filters = arrayOf(InputFilter.LengthFilter(maxLength + AUTOBIOGRAPHY_MAX_COUNT))
                } else {
                    editContent?.filters = arrayOf(InputFilter.LengthFilter(AUTOBIOGRAPHY_MAX_COUNT))
                }
            }
        }
    }

    /**
     * Reply handler for the creation call made when no GPT autobiography exists yet; a response
     * status of 1 opens the generating page, and any other status stays on this page.
     */
    private val createGptAutobiographyListener = ConnectListener { data ->
        dismissProgressView()
        data.handler(baseActivity, {
            (data.rtnData as? CreateGptAutobiographyResponse)?.let { response ->
                if (response.status == 1) {
                    gotoNextPage(AiAutobiographyGeneratingFragment())
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = getUserData()
        // Registered in onCreate so results from the template page and the bottom sheet reach this
        // fragment.
        setFragmentResultListener()
        content = when (language) {
            Language.CHINESE -> autobiography.autobiography
            Language.ENGLISH -> autobiography.autobiographyENG
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ViewResumeEditAutobiographyBinding.inflate(inflater, container, false)

        // Any non-null value under this key counts; the value itself is not read.
        if (DataManager.getInstance(context).getData(DataManagerKey.RESUME_NEED_STEP_ALL_WRITE) != null) {
            sumRequired = 100
        }
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener(EDIT_AUTOBIOGRAPHY_FRAGMENT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey(USE_TEMPLATE)) {
                // The template text replaces content and is loaded into the editor. The page is
                // then marked changed explicitly, since the TextWatcher is attached only from
                // onResume.
                content = bundle.getString(USE_TEMPLATE, "")
                initAutobiographyData()
                setSaveButtonEnabled(true)
            }
        }

        // Result from the bottom sheet built in showAutobiographySecretaryDialog; the click_id
        // values match the item ids set there.
        setFragmentResultListener("autobiography_bottom_sheet_dialog_request_key") { _, bundle ->
            if (bundle.containsKey("click_id")) {
                when (bundle.getString("click_id")) {
                    "ai_customization" -> {
                        // Records in DataManager whether the editor was empty before leaving for
                        // the AI flow; the template branch below does the same.
                        DataManager.getInstance(baseActivity).setData("is_autobiography_empty", "${editContent?.text}".isEmpty())
                        callGptAutobiographyListApi()
                    }

                    "style_template" -> {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_my_resume_autobiography_try),
                            CatchLogEvent.CLICK)
                        DataManager.getInstance(baseActivity).setData("is_autobiography_empty", "${editContent?.text}".isEmpty())
                        gotoNextPage(AutobiographyTemplateFragment.newInstance(), null, true)
                    }
                }
            }
        }
    }

    private fun initView() {
        binding?.autobiographySecretaryTitle?.text = getTranslatedText(core_lib.R.string.resume_autobiographySecretary)
        binding?.autobiographySecretaryDescription?.text = getTranslatedText(core_lib.R.string.resume_autobiographyTips)
        binding?.goExperienceText?.text = getTranslatedText(core_lib.R.string.resume_goToTaste)
        binding?.editContent?.hint = getTranslatedText(core_lib.R.string.resume_writeAnImpressiveAutobiography)

        // English hides the magic layout; onSoftKeyboardHide keeps it hidden for English as well.
        if (language == Language.ENGLISH) {
            magicLayout?.visibility = View.GONE
        }

        if (language == Language.CHINESE) {
            title?.text = getTranslatedText(core_lib.R.string.resume_chineseAutobiography)
        }

        if (language == Language.ENGLISH) {
            title?.text = getTranslatedText(core_lib.R.string.resume_foreignAutobiography)
        }

        save?.text = getTranslatedText(core_lib.R.string.resume_save)
        save?.setOnClickListener {
            onSaveButtonClick()
        }
        // Starts unclickable so that leaving without edits skips the unsaved-changes dialog.
        setSaveButtonEnabled(false)


        clearBtn?.text = getTranslatedText(core_lib.R.string.resume_clean)
        clearBtn?.setOnClickListener {
            onClearButtonClick()
        }

        binding?.goExperience?.setOnClickListener {
            // With the required steps done, the secretary bottom sheet opens; otherwise a dialog
            // offers to go and fill in the resume.
            if (sumRequired >= 100) {
                showAutobiographySecretaryDialog()
            } else {
                val view = View.inflate(context, R.layout.resume_dialog_resumenocomplete, null)
                CustomResumeDialog.newInstance(context, view, true, getTranslatedText(core_lib.R.string.resume_goToModify)) {
                    // On confirm, calls gotoBack twice, then opens the resume detail page built
                    // from the ResumeData stored in DataManager, if there is one.
                    gotoBack()
                    gotoBack()

                    (DataManager.getInstance(baseActivity).getData(DataManagerKey.RESUME_DATA) as? ResumeData)?.let {
                        val resumeData = it.convertToResumeDetailDefaultViewData()
                        gotoNextPage(ResumeDetailFragment.newInstance(resumeData))
                    }
                }.show(parentFragmentManager)
            }
        }

        binding?.titleBack?.setOnClickListener {
            // Goes through the dispatcher so the press reaches handleOnBackPressed and its
            // unsaved-changes check.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        initAutobiographyData()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause so only one copy of the watcher is attached at a
        // time.
        editContent?.addTextChangedListener(textWatcher)
    }

    override fun onPause() {
        super.onPause()
        editContent?.removeTextChangedListener(textWatcher)
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.let {
            it.resumeTitleBar.updatePadding(top = systemBars.top)
            // Title bar height is the action bar size plus the status bar inset, and the top
            // padding pushes its content below the status bar.
            it.resumeTitleBar.layoutParams.height = requireContext().getActionBarSize() + systemBars.top
            it.bottomSpace.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // While the keyboard shows the bottom margin is 0; otherwise it clears the bottom
                // system bar inset.
                bottomMargin = if (imeBars.bottom > 0) 0 else systemBars.bottom
            }
        }

        // Any non-zero IME bottom inset counts as the keyboard being shown.
        if (imeBars.bottom > 0) {
            onSoftKeyboardShow()
        } else {
            onSoftKeyboardHide()
        }
    }

    override fun handleOnBackPressed() {
        // A clickable save button means unsaved edits, so back asks first instead of leaving.
        if (save?.isClickable == true) {
            showChangesHaveNotBeenSavedDialog()
        } else {
            super.handleOnBackPressed()
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        // Only the autobiography save reply is handled, and only with rtnCode 200 and a
        // ResumeStatusResult; any other reply only dismisses the progress view.
        if (data?.tag == ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY) {
            if (data.rtnCode == 200) {
                if (data.rtnData != null) {
                    (data.rtnData as? ResumeStatusResult)?.let { result ->
                        if (result.isStatus) {
                            // Making save unclickable before gotoBack keeps the back check from
                            // prompting about unsaved changes.
                            setSaveButtonEnabled(false)
                            showBaseSnackBar(result.message)

                            autobiograplyCallback?.autobiograplyCallback(data, autobiography)
                            gotoBack()
                        } else {
                            // A false status shows the server message and keeps the page open with
                            // the edits intact.
                            showErrDialog(result.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the count label and the magic layout while the keyboard takes the space.
     */
    private fun onSoftKeyboardShow() {
        contentCount?.visibility = View.GONE
        magicLayout?.visibility = View.GONE
    }

    private fun onSoftKeyboardHide() {
        try {
            // Only Chinese shows the magic layout, matching initView.
            if (language == Language.CHINESE) {
                magicLayout?.visibility = View.VISIBLE
            }
            contentCount?.visibility = View.VISIBLE
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun onClearButtonClick() {
        // Clears only after the user confirms. The cleared text then passes through the
        // TextWatcher, which marks the page changed.
        showCustomDialog(getTranslatedText(core_lib.R.string.resume_clean), getTranslatedText(core_lib.R.string.resume_deleteAutobiographyConfirmTips),
            getTranslatedText(core_lib.R.string.g_sure), object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {
                    editContent?.setText("")
                }
            }, getTranslatedText(core_lib.R.string.g_cancel)) {}
    }

    private fun onSaveButtonClick() {
        // The counted characters decide the action. Example: 0 saves an empty text, 5 shows the
        // minimum-length tip, 10 to 8000 save, and 8001 or more show the maximum-length tip. Text
        // made only of spaces counts as -1, which matches no branch, so the click does nothing.
        val length = countWords("${editContent?.text}")
        when (length) {
            0 -> saveAutobiographyData()
            in 1..9 -> showCustomDialog(getTranslatedText(core_lib.R.string.g_tips), getTranslatedText(core_lib.R.string.resume_autobiographyMinLength), null)
            in 10..AUTOBIOGRAPHY_MAX_COUNT -> saveAutobiographyData()
            in AUTOBIOGRAPHY_MAX_COUNT + 1..Int.MAX_VALUE -> showCustomDialog(getTranslatedText(core_lib.R.string.g_tips), getTranslatedText(core_lib.R.string.resume_autobiographyMaxLength), null)
        }
    }

    private fun saveAutobiographyData() {
        // Writes the editor text into the shared autobiography for the current language only; the
        // other language's text is sent unchanged.
        val autobiographyStr = "${editContent?.text}"
        when (language) {
            Language.CHINESE -> {
                autobiography.autobiography = autobiographyStr
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_my_resume_chinese_save),
                    CatchLogEvent.CLICK)
            }

            Language.ENGLISH -> {
                autobiography.autobiographyENG = autobiographyStr
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_my_resume_foreign_language_save),
                    CatchLogEvent.CLICK)
            }
        }
        // The progress view stays until onResult gets the reply, since this fragment is passed as
        // the callback.
        showProgressView()
        ApiManager.getInstance().sendResumeAutobiographyData(ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, autobiography, resumeGuid, userData, this)
    }

    private fun initAutobiographyData() {
        // Null or empty content leaves the editor, the label and the filter as the layout defines
        // them. Otherwise the same cap rules as the TextWatcher apply, so loaded text is limited
        // the same way.
        if (!content.isNullOrEmpty()) {
            editContent?.setText(content)

            val wordCount = countWords("${editContent?.text}")
            setAutobiographyWordCount(wordCount)

            val contentLength = editContent?.text?.length ?: 0
            if (wordCount >= AUTOBIOGRAPHY_MAX_COUNT) {
                editContent?.filters = arrayOf(InputFilter.LengthFilter(contentLength))
            } else {
                if (contentLength >= AUTOBIOGRAPHY_MAX_COUNT) {
                    val maxLength = contentLength - wordCount
                    editContent?.filters = arrayOf(InputFilter.LengthFilter(maxLength + AUTOBIOGRAPHY_MAX_COUNT))
                } else {
                    editContent?.filters = arrayOf(InputFilter.LengthFilter(AUTOBIOGRAPHY_MAX_COUNT))
                }
            }
        }
    }

    // Counts characters other than spaces and non-breaking spaces; returns -1 if the text is only such spaces
    private fun countWords(src: String): Int {
        return try {
            val txtLength = src.length
            val spaceNumber = appearNumber(src, " ")
            val spaceGlueNumber = appearNumber(src, "\u00a0")
            if (txtLength == spaceNumber + spaceGlueNumber && txtLength != 0) {
                -1
            } else {
                txtLength - spaceNumber - spaceGlueNumber
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun appearNumber(srcText: String, findText: String): Int {
        // findText is compiled as a regular expression; a single space and U+00A0 match themselves
        // literally, and matches are counted without overlap.
        val p = Pattern.compile(findText)
        val m = p.matcher(srcText)
        var count = 0
        while (m.find()) {
            count++
        }
        return count
    }

    private fun setAutobiographyWordCount(currentCount: Int) {
        // Fills the format string with the current count and the fixed 8000 maximum.
        contentCount?.text = getString(R.string.autobiography_word_count, currentCount, AUTOBIOGRAPHY_MAX_COUNT)
    }

    /**
     * Clickability also serves as the unsaved-changes flag read by handleOnBackPressed; the text
     * color only mirrors it.
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        if (enabled) {
            save?.isClickable = true
            save?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        } else {
            save?.isClickable = false
            save?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        }
    }

    /**
     * The item ids here are the click_id values handled in setFragmentResultListener.
     */
    private fun showAutobiographySecretaryDialog() {
        val list = arrayListOf<AutobiographySecretaryItemData>()
        list.add(
            AutobiographySecretaryItemData(
                id = "style_template",
                title = getTranslatedText(core_lib.R.string.resume_applyStyleTemplate),
                description = getTranslatedText(core_lib.R.string.resume_recommendedTempleteTips),
                rightIcon = R.drawable.style_template
            )
        )
        list.add(
            AutobiographySecretaryItemData(
                id = "ai_customization",
                title = getTranslatedText(core_lib.R.string.resume_aiCustomization),
                description = getTranslatedText(core_lib.R.string.resume_generationTime),
                rightIcon = R.drawable.ai_customization
            )
        )
        val bottomSheetDialog = AutobiographyBottomSheetDialogFragment.newInstance(
            title = getTranslatedText(core_lib.R.string.resume_autobiographySecretary),
            itemData = list
        )
        bottomSheetDialog.show(baseActivity.supportFragmentManager, "")
    }

    private fun callGptAutobiographyListApi() {
        showProgressView()
        lifecycleScope.launch {
            // Runs only when userData yields an access token.
            userData?.getAccessToken()?.let {
                apiRepository.getGptAutobiographyListV5(
                    accessToken = it,
                    resumeGuid = resumeGuid,
                    listener =  ConnectListener { data ->
                        dismissProgressView()
                        data.handler(baseActivity, {
                            (data.rtnData as? GptAutobiographyResponseV5)?.let { resultData ->
                                val list = resultData.result
                                // A null or empty list starts the creation call. Any item with a
                                // non-zero status opens the list page, and a list whose items all
                                // have status 0 opens the generating page.
                                if (!list.isNullOrEmpty()) {
                                    if (list.any { response -> response.status != 0 }) {
                                        gotoNextPage(
                                            AiAutobiographyListFragment.newInstance(
                                                resultData.convertToAiAutobiographyListData()
                                            ), null, true)
                                    } else {
                                        gotoNextPage(AiAutobiographyGeneratingFragment())
                                    }
                                } else {
                                    callCreateGptAutobiographyApi(createGptAutobiographyListener)
                                }
                            }
                        })
                    }
                )
            }
        }
    }

    /**
     * The reply goes to the given listener; the only caller here passes
     * createGptAutobiographyListener.
     */
    private fun callCreateGptAutobiographyApi(listener: ConnectListener) {
        showProgressView()
        lifecycleScope.launch {
            userData?.getAccessToken()?.let {
                apiRepository.createGptAutobiographyV5(
                    accessToken = it,
                    resumeGuid = resumeGuid,
                    listener =  listener
                )
            }
        }
    }

    private fun showChangesHaveNotBeenSavedDialog() {
        // The callback paired with the return-to-save label does nothing, so the page stays. The
        // trailing lambda, given with the confirm-exit label, calls gotoBack without saving.
        showCustomDialog(
            getTranslatedText(core_lib.R.string.resume_autobiographySecretary),
            getTranslatedText(core_lib.R.string.resume_unsavedChanges),
            getTranslatedText(core_lib.R.string.resume_returnToSave),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {}
            },
            getTranslatedText(core_lib.R.string.resume_confirmExit)
        ) {
            gotoBack()
        }
    }

    /**
     * Without a listener set here, a successful save only leaves the page.
     */
    fun setData(mAutobiograplyCallback: AutobiographyListener?) {
        autobiograplyCallback = mAutobiograplyCallback
    }

    companion object {
        private const val RESUME_GUID = "RESUME_GUID"
        private const val AUTOBIOGRAPHY_DATA = "AUTOBIOGRAPHY_DATA"
        private const val LANGUAGE = "LANGUAGE"

        /**
         * The limit applies to counted characters, meaning characters other than spaces and
         * non-breaking spaces.
         */
        private const val AUTOBIOGRAPHY_MAX_COUNT = 8000
        private const val AUTOBIOGRAPHY_MIN_COUNT = 10

        /**
         * The template page must return its text under USE_TEMPLATE with this request key for the
         * editor to pick it up.
         */
        const val EDIT_AUTOBIOGRAPHY_FRAGMENT_REQUEST_KEY = "edit_autobiography_fragment_request_key"
        const val USE_TEMPLATE = "use_template"

        fun newInstance(
            resumeGuid: String,
            autobiographyData: AutobiographyData,
            language: Language
        ): EditAutobiographyFragment {
            val fragment = EditAutobiographyFragment()
            // The language is stored by name and read back through Language.find.
            fragment.arguments = bundleOf(
                RESUME_GUID to resumeGuid,
                AUTOBIOGRAPHY_DATA to autobiographyData,
                LANGUAGE to language.name,
            )
            return fragment
        }
    }

    enum class Language {
        CHINESE,
        ENGLISH;

        companion object {
            fun find(name: String?): Language {
                // Exact, case-sensitive match on the enum name; null or an unknown name gives
                // CHINESE.
                return entries.find { it.name == name } ?: CHINESE
            }
        }
    }
}
