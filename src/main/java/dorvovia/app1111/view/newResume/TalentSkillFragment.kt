/*
 * Runs the resume screen for computer skills, typing ability, licenses and work skills. It edits a
 * TalentData passed in its arguments and sends it to the server on save. Two copies of that data
 * are kept: talentData holds what the screen shows and what gets saved, while tempTalentData
 * collects typing-picker changes until a confirm step copies them across. Multi-select lists open
 * a search screen that reports back through searchPosition with a type code of 12, 13 or 14, and
 * typing speeds use NumberPicker sheets. After a successful save, onResult hands the reply and a
 * JSON copy of talentData to the parent through a fragment result.
 */
package dorvovia.app1111.view.newResume

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.core.graphics.Insets
import androidx.core.os.bundleOf

import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import core_lib.R

import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentTalentSkillBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.data.CopyData

import java.util.Locale

class TalentSkillFragment : ResumeBaseFragment(), SearchCallback {
    companion object {
        private const val ARG_TALENT_DATA = "ARG_TALENT_DATA"
        private const val RESUME_GUID = "RESUME_GUID"
        /**
         * Builds the fragment with the resume GUID and the TalentData stored as a Serializable.
         * The TalentData must be present, because doInitialized closes the screen when it cannot
         * read it back.
         */
        fun newInstance(resumeGuid: String, talentData: TalentData): TalentSkillFragment {
            val fragment = TalentSkillFragment()
            val args = Bundle()
            args.putString(RESUME_GUID, resumeGuid)
            args.putSerializable(ARG_TALENT_DATA, talentData)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentTalentSkillBinding? = null
    private val binding get() = _binding
    /**
     * Read once on first use; an absent argument becomes an empty string rather than null.
     */
    private val resumeGuid: String by lazy { arguments?.getString(RESUME_GUID).orEmpty() }

    /**
     * Committed copy that is shown on screen and sent on save. tempTalentData is a separate copy
     * that the typing pickers write into before the user confirms.
     */
    var talentData: TalentData? = null
    var tempTalentData: TalentData? = null
    private var userData: UserData? = null

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = getUserData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentTalentSkillBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any result still stored under UPDATE_DATA in the parent fragment manager when
        // this view goes away, including one posted by onResult that was never read.
        parentFragmentManager.clearFragmentResult(ResumeDetailFragment.UPDATE_DATA)
        _binding = null
    }

    /**
     * Pushes the title bar below the status bar and grows its height by the same inset. For
     * example, an action bar size of 168 px with a top inset of 72 px gives a 240 px bar with 72
     * px of top padding.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.resumeTitleBar?.apply {
            setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
        // The keyboard covers the navigation bar, so no bottom inset while it is shown
        binding?.bottomLayout?.root?.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, if (imeBars.bottom > 0) 0 else systemBars.bottom)
        }
    }

    private fun doInitialized() = binding?.run {
        arguments?.let {
            // Android 13 (API 33) added the typed getSerializable overload. Older versions use the
            // untyped call with a safe cast, which yields null if the stored value has the wrong
            // type.
            @Suppress("DEPRECATION")
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(ARG_TALENT_DATA, TalentData::class.java)
            else it.getSerializable(ARG_TALENT_DATA) as? TalentData

            data?.let {
                // Two separate copies are made, so picker changes held in tempTalentData do not
                // reach talentData until a confirm step copies them over.
                this@TalentSkillFragment.talentData = CopyData.getInstance().copyTalentData(data)
                tempTalentData = CopyData.getInstance().copyTalentData(data)
            }
        }
        titleOtherkey.apply {
            // Caps each of the three free-text fields at 500 characters.
            setMaxCount(500)
        }
        titleOtherlicense.apply {
            setMaxCount(500)
        }
        titleOtherworkSkill.apply {
            setMaxCount(500)
        }
        // If the argument was missing or unreadable, the failure is logged to Crashlytics with the
        // user and resume ids, and the screen is left instead of showing empty data.
        if (talentData != null && tempTalentData != null) {
            setTalentSkill(talentData!!)
        } else {
            Firebase.crashlytics.recordException(
                Exception("TalentData is null.\nUserId：$userId\nResumeGuid：$resumeGuid")
            )
            gotoBack()
        }
    }

    private fun setTalentSkill(talentData: TalentData) = binding?.run {
        inputComputer.text = getChangeCommaText(ResumeHelper.getTranslatedOptionsText(talentData.compSkillN))
        // A keyMethod of 0 means no Chinese input method, so the field stays empty. Otherwise the
        // field shows the method name followed by the translated words-per-minute text built from
        // keyinC.
        if (talentData.keyMethod == 0) inputChtinput.text = ""
        else inputChtinput.text = String.format(
            Locale.getDefault(),
            "%s%s",
            getChangeCommaText(getTranslatedText(talentData.keyMethodN)),
            getTranslatedText(
                R.string.resume_wordsPerMinute,
                getChangeCommaText(talentData.keyinC.toString())
            )
        )
        // An English speed of 0 is treated as not set and leaves the field empty.
        if (talentData.keyinE == 0) inputEngkey.text = "" else inputEngkey.text =
            getTranslatedText(R.string.resume_charactersPerMinute, getChangeCommaText(talentData.keyinE.toString()))
        titleOtherkey.editText.setText(talentData.otherCompSkill)
        titleOtherlicense.editText.setText(talentData.otherCertify)
        titleOtherworkSkill.editText.setText(talentData.otherSkill)
        // Counters are filled directly here because textWatcher only updates the counter of
        // whichever field has focus.
        otherkeyContextCount.text = titleOtherkey.editText.text.toString().length.toString()
        otherlicenseContextCount.text = titleOtherlicense.editText.text.toString().length.toString()
        otherworkContextCount.text = titleOtherworkSkill.editText.text.toString().length.toString()
        inputLicense.text = getChangeCommaText(ResumeHelper.getTranslatedOptionsText(talentData.certifyN))
        inputWorkSkill.text = getChangeCommaText(ResumeHelper.getTranslatedOptionsText(talentData.workAbiltiyN))
    }

    /**
     * Fills the titles, hints and save button label through getTranslatedText.
     */
    private fun translatedTextOnView() = binding?.run {
        title.text = getTranslatedText(R.string.resume_skillsCertificate)
        // 電腦相關技能
        titleSkill.text = getTranslatedText(R.string.resume_computerRelated)
        inputComputer.hint = getTranslatedText(R.string.g_pleaseSelect)
        titleOtherkey.setEditTitle(getTranslatedText(R.string.resume_otherComputerSkills))
        titleOtherkey.setEditHint(getTranslatedText(R.string.resume_ifCantFindSkill))
        // 中文打字
        titleChtinput.text = getTranslatedText(R.string.resume_chineseTyping)
        inputChtinput.hint = getTranslatedText(R.string.g_pleaseSelect)
        // 英文打字
        titleEngkey.text = getTranslatedText(R.string.resume_englishTyping)
        inputEngkey.hint = getTranslatedText(R.string.g_pleaseSelect)
        // 專業證照
        tvLicense.text = getTranslatedText(R.string.resume_professionalLicense)
        inputLicense.hint = getTranslatedText(R.string.g_pleaseSelect)
        titleOtherlicense.setEditTitle(getTranslatedText(R.string.resume_otherCertify))
        titleOtherlicense.setEditHint(getTranslatedText(R.string.resume_ifCantFindCertifyTyping))
        // 工作技能
        tvWorkSkill.text = getTranslatedText(R.string.resume_workSkills)
        inputWorkSkill.hint = getTranslatedText(R.string.g_pleaseSelect)
        titleOtherworkSkill.setEditTitle(getTranslatedText(R.string.resume_otherSkills))
        titleOtherworkSkill.setEditHint(getTranslatedText(R.string.resume_ifCantFindWorkSkills))
        // save Button
        bottomLayout.saveButton.text = getTranslatedText(R.string.resume_save)
    }

    private fun setListener() = binding?.run {
        titleBack.setOnClickListener {
            gotoBack()
        }
        // 工作技能
        workSkill.setOnClickListener {
            // Turns the stored comma list of option numbers into entries, dropping trailing
            // empties, so "3,7," becomes ["3","7"]. For each entry it then picks the first item in
            // mWorkAbilityTypes with that number, to preselect it in the search screen. Each entry
            // must parse as an Int, since toInt throws otherwise.
            val array = talentData?.workAbility?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray() ?: arrayOf()
            val workAbities = ArrayList<BaseOptionType>()
            for (i in array.indices) if (array[i].isNotEmpty()) for (j in mWorkAbilityTypes.indices) if ((mWorkAbilityTypes[j] != null) && array[i].toInt() == mWorkAbilityTypes[j].no) {
                workAbities.add(mWorkAbilityTypes[j])
                break
            }
            // 工作技能
            searchTypeAndTrade(PreferenceHelper.workabilityList, workAbities, this@TalentSkillFragment, 14, 100, false)
        }
        // 電腦技能
        itemComputerskill.setOnClickListener {
            // Uses the same parsing as the work-skill list, but against mCompSkillTypes. Code 12
            // routes the result to compSkill in searchPosition.
            val array = talentData?.compSkill?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray() ?: arrayOf()
            val computerSkills = ArrayList<BaseOptionType>()
            for (i in array.indices) if (array[i].isNotEmpty()) for (j in mCompSkillTypes.indices) if ((mCompSkillTypes[j] != null) && array[i].toInt() == mCompSkillTypes[j].no) {
                computerSkills.add(mCompSkillTypes[j])
                break
            }
            // 電腦技能
            searchTypeAndTrade(PreferenceHelper.computerSkillList, computerSkills, this@TalentSkillFragment, 12, 100, false)
        }
        // 中文主要打字方法 ChineseInputMethod
        itemChtinput.setOnClickListener {
            val oldType = ArrayList<BaseMenuType>()
            oldType.add(newBaseMenuType(talentData?.keyMethod, talentData?.keyMethodN))
            val newType = ArrayList<BaseMenuType>()
            newType.addAll(mKeymethodTypes)
            // A restore-defaults entry numbered 0 is put first; choosing it clears both the input
            // method and the speed.
            newType.add(0, newBaseMenuType(0, getTranslatedText(R.string.resume_restoreDefaults)))
            setCustomBottomViewSheet(
                getTranslatedText(R.string.resume_chineseInputMethod),
                {
                    // Only the first checked item is used as the input method.
                    if (bottomSheetCheckBoxAdapter.des.isNullOrEmpty()) return@setCustomBottomViewSheet
                    val no = bottomSheetCheckBoxAdapter.des[0]
                    tempTalentData?.keyMethod = no.no
                    tempTalentData?.keyMethodN = no.des
                    // Choosing a real method keeps the sheet open and moves it to the speed picker
                    // through setChtKey. The values are committed only when that step is
                    // confirmed.
                    if (no.no > 0) setChtKey()
                    else { // 不會中文打字
                        tempTalentData?.keyinC = 0
                        setLangC()
                        customBottomSheet.dismiss()
                    }
                },
                newType.menuTranslate(),
                oldType.menuTranslate(),
                true
            )
            // When customBottomSheet.isFirst holds and a method is already saved, the confirm
            // button is pressed in code. The sheet then opens straight on the speed step for that
            // method.
            if (customBottomSheet.isFirst && oldType[0].no > 0) customBottomSheet.checkButton.callOnClick()
            customBottomSheet.show()
        }
        // 英文打字速度
        binding?.itemEngkey?.setOnClickListener {
            // Copies the list, so inserting the restore-defaults entry at index 0 leaves
            // mKeySpeedEngTypes unchanged.
            val datas = ArrayList(mKeySpeedEngTypes)

            datas.add(0, newBaseMenuType(0, getTranslatedText(R.string.resume_restoreDefaults)))
            // Picker index n maps to n*10 characters per minute, and index 0, the restore-defaults
            // entry, maps to 0. For example, keyinE 40 opens at index 4, and moving to index 6
            // stores 60 in tempTalentData.
            val numPicker = setNumberPicker(datas, talentData!!.keyinE / 10)
            numPicker.setOnValueChangedListener { _, _, newVal -> tempTalentData?.keyinE = newVal * 10 }
            val bottomSheet = CustomBottomSheet(
                baseActivity,
                0,
                numPicker
            )
            bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.resume_englishTypingSpeedPerMinute))

            bottomSheet.showClearButton(false)
            bottomSheet.checkButton.setOnClickListener(View.OnClickListener {
                // Only confirming copies the picked speed into talentData; a temporary value of 0
                // clears the field.
                talentData?.keyinE = (tempTalentData?.keyinE ?: 0)
                if (tempTalentData?.keyinE == 0) inputEngkey.text = ""
                else inputEngkey.text =
                    getTranslatedText(R.string.resume_charactersPerMinute, getChangeCommaText(talentData?.keyinE.toString()))
                bottomSheet.dismiss()
            })
            bottomSheet.checkButton.isSelected = true
            bottomSheet.show()
        }
        // 證照
        itemLicense.setOnClickListener {
            // Uses the same parsing against mLicenseTypes. Code 13 sends the result to certify in
            // searchPosition.
            val array = talentData?.certify?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray() ?: arrayOf()
            val certifications = ArrayList<BaseOptionType>()
            for (i in array.indices) if (array[i].isNotEmpty()) for (j in mLicenseTypes.indices) if (mLicenseTypes[j] != null && array[i].toInt() == mLicenseTypes[j].no) {
                certifications.add(mLicenseTypes[j])
                break
            }
            // 證照
            searchTypeAndTrade(PreferenceHelper.certifyList, certifications, this@TalentSkillFragment, 13, 100, false)
        }
        // 儲存
        bottomLayout.saveButton.setOnClickListener(View.OnClickListener {
            // Each free-text field is written back to the TalentData field it was loaded from in
            // setTalentSkill: work skills to otherSkill, licenses to otherCertify, and computer
            // skills to otherCompSkill.
            if (titleOtherkey.editText != null) talentData?.otherSkill = titleOtherworkSkill.editText.text.toString()
            if (titleOtherlicense.editText != null) talentData?.otherCertify =
                titleOtherlicense.editText.text.toString()
            if (titleOtherworkSkill.editText != null) talentData?.otherCompSkill =
                titleOtherkey.editText.text.toString()
            FirebaseAnalyticsManager.sendEvent(getString(dorvovia.app1111.R.string.event_my_resume_expertise_save), CatchLogEvent.CLICK)
            // This fragment is passed as the callback, and its onResult handles the reply for this
            // action.
            talentData?.let { ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, it, resumeGuid, userData, this@TalentSkillFragment) }
        })

        titleOtherkey.setOnFocusChangeListener(focusChangeListener)
        titleOtherlicense.setOnFocusChangeListener(focusChangeListener)
        titleOtherworkSkill.setOnFocusChangeListener(focusChangeListener)

        titleOtherkey.editText.addTextChangedListener(textWatcher)
        titleOtherlicense.editText.addTextChangedListener(textWatcher)
        titleOtherworkSkill.editText.addTextChangedListener(textWatcher)
    }

    /**
     * One listener serves all three fields. It compares the reporting view with each field's edit
     * text by identity, gives the matching field the editing background and resets the other two.
     * hasFocus is not checked.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
        binding?.run {
            if (v === titleOtherkey.editText) titleOtherkey.setEditBackgroundEditing() else titleOtherkey.setEditBackgroundNormal()
            if (v === titleOtherlicense.editText) titleOtherlicense.setEditBackgroundEditing() else titleOtherlicense.setEditBackgroundNormal()
            if (v === titleOtherworkSkill.editText) titleOtherworkSkill.setEditBackgroundEditing() else titleOtherworkSkill.setEditBackgroundNormal()
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // One watcher is shared by all three fields and gets no reference to its own field, so it
        // uses focus to decide which counter to update. For example, twelve typed characters set
        // that counter to 12.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding?.run {
                if (titleOtherkey.editText.isFocused) otherkeyContextCount.text = titleOtherkey.editText.text.toString().length.toString()
                else if (titleOtherlicense.editText.isFocused) otherlicenseContextCount.text = titleOtherlicense.editText.text.toString().length.toString()
                else if (titleOtherworkSkill.editText.isFocused) otherworkContextCount.text = titleOtherworkSkill.editText.text.toString().length.toString()
            }
        }
        override fun afterTextChanged(s: Editable) {}
    }

    // 中文打字
    private fun setChtKey() {
        // The Chinese speed list has no restore entry, so index n maps to (n+1)*10 words per
        // minute. For example, keyinC 30 opens at index 2, and keyinC 0 gives -1, which
        // setNumberPicker raises to 0.
        val numPicker = setNumberPicker(mKeySpeedChtTypes, talentData!!.keyinC / 10 - 1)
        numPicker.setOnValueChangedListener { _, _, newVal -> tempTalentData?.keyinC = (newVal + 1) * 10 }
        // Adds the picker to the already open customBottomSheet, passing the chosen method name
        // along with it.
        customBottomSheet.addView(
            getTranslatedText(R.string.resume_chineseTypingSpeedPerMinute), {
                // If no speed is held, 0 becomes 10, the value at index 0. This covers a picker
                // that was confirmed without being moved.
                if (tempTalentData?.keyinC == 0) tempTalentData?.keyinC = 10
                setLangC()
                customBottomSheet.dismiss()
            }, tempTalentData?.keyMethodN, numPicker, true
        )
        customBottomSheet.checkButton.isSelected = true
    }

    // 中文打字結果
    fun setLangC() {
        // Commits the Chinese method and speed from tempTalentData, falling back to 0 when a value
        // is null. It then redraws the field in the same format setTalentSkill uses.
        talentData?.keyinC = tempTalentData?.keyinC ?: 0
        talentData?.keyMethod = tempTalentData?.keyMethod ?: 0
        talentData?.keyMethodN = tempTalentData?.keyMethodN

        binding?.run {
            if (tempTalentData?.keyMethod == 0) inputChtinput.text = ""
            else inputChtinput.text = String.format(
                Locale.getDefault(),
                "%s%s",
                getChangeCommaText(talentData?.keyMethodN),
                getTranslatedText(R.string.resume_wordsPerMinute, getChangeCommaText(talentData?.keyinC.toString()))
            )
        }
    }

    private fun setNumberPicker(baseMenuType: ArrayList<BaseMenuType>, key: Int): NumberPicker {
        // Negative start indexes are clamped to 0. Entries with a null des show as empty strings,
        // and wrapping is off so the wheel stops at both ends.
        val key = if (key < 0) 0 else key
        val newArray = Array(baseMenuType.size) { "" }
        for (i in baseMenuType.indices) newArray[i] = baseMenuType[i].des ?: ""
        val numPicker = NumberPicker(baseActivity)
        numPicker.displayedValues = newArray
        numPicker.maxValue = newArray.size - 1
        numPicker.minValue = 0
        numPicker.value = key
        numPicker.wrapSelectorWheel = false
        return numPicker
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Only a 200 reply for the skill-save action is handled here; other replies get only the
        // base class handling above.
        if (data != null && data.rtnCode == 200 && data.action == ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL) {
            val status = data.rtnData as? ResumeStatusResult
            if (status != null) {
                // A false status shows its message. A true one posts the raw reply and talentData
                // as JSON under UPDATE_DATA, using ResumeDetailFragment's keys, for the parent to
                // read.
                if (!status.isStatus) showErrDialog(status.message)
                else parentFragmentManager.setFragmentResult(
                    ResumeDetailFragment.UPDATE_DATA, bundleOf(
                        ResumeDetailFragment.RESULT_HTTP_DATA to data,
                        ResumeDetailFragment.COMPUTER_SKILL_DATA to Gson().toJson(this@TalentSkillFragment.talentData)
                    )
                )
            }
        }
    }

    // TalentSkill
    override fun searchPosition(types: Int, resultSearch: ArrayList<BaseOptionType?>?) {
        // Null options are dropped before joining, so the number and name lists stay aligned. For
        // example, options numbered 3 and 7 give "3,7".
        val result = resultSearch?.filterNotNull() ?: listOf()
        val newNo = result.joinToString(separator = ",") { it.no.toString() }

        // 電腦相關
        // COMPUTER_SKILL_LIST
        if (types == 12) {
            talentData?.compSkill = newNo
            talentData?.compSkillN = result.joinToString(separator = ",") { it.name }
            binding?.inputComputer?.text = getChangeCommaText(talentData?.compSkillN)
        } else if (types == 13) { // 證照
            talentData?.certify = newNo
            talentData?.certifyN = result.joinToString(separator = ",") { it.name }
            binding?.inputLicense?.text = getChangeCommaText(talentData?.certifyN)
        } else if (types == 14) { // 工作技能 // WORK_ABILITY_LIST
            talentData?.workAbility = newNo
            talentData?.workAbiltiyN = result.joinToString(separator = ",") { it.name }
            binding?.inputWorkSkill?.text = getChangeCommaText(talentData?.workAbiltiyN)
        }
    }
}
