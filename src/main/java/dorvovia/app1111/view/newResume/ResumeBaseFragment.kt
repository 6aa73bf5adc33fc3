/*
 * Base fragment that resume screens extend. It loads every option list from ChangeType once in
 * onCreate, builds date pickers with ranges chosen by a type code, and turns stored codes into
 * display text. It decides alternative-service and internship eligibility from basic and education
 * data. Its download and job-matching actions, and the position search, open other pages; download
 * and matching run only after an age check. The lists set in onCreate are shared state that
 * subclasses and canWorkDay read. canWorkDay relies on the exact order that getGotoWorkDayTypes
 * gives mGotoWorkDayTypes.
 */
package dorvovia.app1111.view.newResume

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.MultiPicker.DateData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.ChangeType
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchJobPositionFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class ResumeBaseFragment : SearchBaseFragment() {
    private val gson: Gson by inject()
    /**
     * Menu lists start empty and are filled by setupData during onCreate, so reading them before
     * onCreate runs yields empty lists.
     */
    var mInternShipTypes: ArrayList<BaseMenuType> = arrayListOf()
    var mMilitaryTypes: ArrayList<BaseMenuType> = arrayListOf()
    var mMarryTypes: ArrayList<BaseMenuType> = arrayListOf()
    var mCarTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mCarlicenseTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mSalaryTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mGotoWorkDayTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mLangTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mLanglevelTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mDialectTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mDialectlevelTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mKeymethodTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mKeySpeedChtTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mExperienceYearTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mKeySpeedEngTypes:ArrayList<BaseMenuType> = arrayListOf()
    var mJobTypes :ArrayList<BaseMenuType> = arrayListOf()
    var mArrWorkType :ArrayList<BaseMenuType> = arrayListOf()
    var mWorkTimeTypes :ArrayList<BaseMenuType> = arrayListOf()
    var mVacationTypes :ArrayList<BaseMenuType> = arrayListOf()
    var disabledTypes :ArrayList<BaseMenuType> = arrayListOf()//身障類別
    var toolsTypes :ArrayList<BaseMenuType> = arrayListOf()//輔具
    var aborigineTypes:ArrayList<BaseMenuType> = arrayListOf()
    private var charactertpes:ArrayList<BaseMenuType> = arrayListOf()

    /**
     * Option lists use BaseOptionType, whose nameA and nameB parts getArraysText joins into
     * display text.
     */
    var mDutyTypes : ArrayList<BaseOptionType> = arrayListOf()
    var mTradesTypes : ArrayList<BaseOptionType> = arrayListOf()
    var mCityTypes : ArrayList<BaseOptionType> = arrayListOf()
    var mCompSkillTypes :ArrayList<BaseOptionType> = arrayListOf()
    var mWorkAbilityTypes :ArrayList<BaseOptionType> = arrayListOf()
    var mLicenseTypes : ArrayList<BaseOptionType> = arrayListOf()

    /**
     * Type codes for getDatePicker(String?, Int); any other value takes the same range as
     * DATE_MILITARY.
     */
    companion object {
        const val DATE_BIRTHDAY = 0
        const val DATE_MILITARY = 1
        const val DATE_CANWORKDAY = 2
        const val DATE_VETERAN = 3
    }

    /**
     * Builds a picker whose range and preselected day depend on type, all as "yyyy/MM/dd" strings
     * parsed by one formatter. Month is Calendar.MONTH + 1 because Calendar months start at zero.
     * Single-digit parts such as "2000/1/1" still parse, because SimpleDateFormat reads numbers
     * regardless of pattern width. A parse error is caught and yields a plain picker with no range
     * set.
     */
    @SuppressLint("SimpleDateFormat")
    fun getDatePicker(stDate: String?, type: Int): CustomDatePicker {
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        val calendar= Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH ) + 1
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val startDate:String
        val endDate:String
        val selectDate:String
        when (type) {
            DATE_BIRTHDAY -> {
                // Birthday range runs from 1 January a hundred years back to today, with day
                // 1/1/2000 preselected when no date is given.
                startDate = "${(year - 100)}/01/01"
                endDate = "${year}/${month}/${date}"
                selectDate = if (stDate.isNullOrEmpty()) "2000/1/1" else  stDate
            }
            DATE_MILITARY -> {
                startDate = "${(year - 65)}/1/1"
                endDate = "${year}/${month}/${date}"
                selectDate = if (stDate.isNullOrEmpty()) "${year}/${month}/${date}" else  stDate
            }
            DATE_VETERAN -> {
                startDate = "${year}/${month}/${date}"
                // Veteran range ends at the last day of next month, capped at December. In month 3
                // the end is the last day of month 4 (30). In month 12 it stays month 12, day 31.
                val maxMonth = minOf(month + 1,12)
                // set() takes a zero-based month, so maxMonth - 1 is passed; getActualMaximum then
                // gives that month's length, including 29 for a leap February.
                val maxDay = Calendar.getInstance().apply { set(year, maxMonth - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
                endDate = "${year}/${maxMonth}/${maxDay}"
                selectDate = if (stDate.isNullOrEmpty()) "${year}/${month}/${date}" else  stDate
            }
            DATE_CANWORKDAY->{
                startDate = "${year}/${month}/${date}"
                // Start-work range runs from today to 31 December three years ahead.
                val maxYear = year + 3
                endDate = "${maxYear}/12/31"
                selectDate = if (stDate.isNullOrEmpty()) "${year}/${month}/${date}" else  stDate
            }
            else -> {
                startDate = "${(year - 65)}/1/1"
                endDate = "${year}/${month}/${date}"
                selectDate = if (stDate.isNullOrEmpty()) "${year}/${month}/${date}" else  stDate
            }
        }
        return try {
            val dateData = DateData()
            // A null parse result becomes 0 rather than failing, so the picker still gets a value.
            dateData.selectDate = sdf.parse(selectDate)?.time ?: 0
            dateData.startDate = sdf.parse(startDate)?.time ?: 0
            dateData.endDate = sdf.parse(endDate)?.time ?: 0
            val datePicker = CustomDatePicker(requireActivity())
            if(type == DATE_VETERAN){
                // Only the veteran picker hides the year, since its range never leaves the current
                // year.
                datePicker.setHideYear()
            }
            datePicker.setDefultDate(dateData)
            datePicker.setDefultTime(dateData)
            datePicker
        } catch (e: Throwable) {
            e.printStackTrace()
            CustomDatePicker(requireActivity())
        }
    }

    /**
     * Builds a picker from Calendars directly. A null argument leaves the matching DateData field
     * as DateData sets it.
     */
    fun getDatePicker(startDate: Calendar?, endDate: Calendar?, defaultDate: Calendar?) = DateData().apply {
        defaultDate?.let {
            selectDate = it.timeInMillis
        }
        startDate?.let {
            this.startDate = it.timeInMillis
        }
        endDate?.let {
            this.endDate = it.timeInMillis
        }
    }.let {
        CustomDatePicker(requireActivity()).apply {
            setDefultDate(it)
            setDefultTime(it)
        }
    }

    /**
     * True when the comma list holds demo as an item after trimming. For "3, 1024" and 1024 it is
     * true; null or empty text gives false.
     */
    private fun checkInt(stringList: String?, demo: Int): Boolean {
        stringList.takeIf { !it.isNullOrEmpty() }?.split(",")?.takeIf { it.isNotEmpty() }?.let { list ->
            return list.any { it.trim() == demo.toString() }
        }
        return false
    }

    /**
     * Result order is fixed: entry no 0 ("pay any time") first, then each server entry, then entry
     * no 1 ("specified date") last. Server entries have their des changed in place to the "after
     * offer" prefix plus the translated des.
     */
    private fun getGotoWorkDayTypes(list: List<BaseMenuType>) = buildList {
        add(newBaseMenuType(0, getTranslatedText(R.string.resume_getPayAnyTime)))
        list.forEach {
            it.des = getTranslatedText(R.string.resume_afterGetOffer) + getTranslatedText(it.des)
            add(it)
        }
        add(newBaseMenuType(1, getTranslatedText(R.string.resume_specifiedDate)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupData()
    }

    /**
     * Only some lists pass through menuTranslate; the rest keep the text ChangeType returns.
     */
    private fun setupData() {
        mInternShipTypes = ChangeType.getInstance().getResumeMenuTypeList(30)
        mJobTypes = ChangeType.getInstance().getResumeMenuTypeList(9).menuTranslate()
        mArrWorkType = ChangeType.getInstance().getResumeMenuTypeList(33).menuTranslate()
        mWorkTimeTypes = ChangeType.getInstance().getResumeMenuTypeList(11).menuTranslate()
        mVacationTypes = ChangeType.getInstance().getResumeMenuTypeList(12).menuTranslate()
        mDutyTypes = ChangeType.getInstance().getDutyList(1)
        mTradesTypes = ChangeType.getInstance().tradeList
        mCityTypes = ChangeType.getInstance().cityList
        mCompSkillTypes = ChangeType.getInstance().computerSkillList
        mWorkAbilityTypes = ChangeType.getInstance().workAbilityList
        mLicenseTypes = ChangeType.getInstance().certifyList
        mMarryTypes = ChangeType.getInstance().getResumeMenuTypeList(0)
        disabledTypes = ChangeType.getInstance().getResumeMenuTypeList(4)
        toolsTypes = ChangeType.getInstance().getResumeMenuTypeList(5)
        charactertpes = ChangeType.getInstance().getResumeMenuTypeList(3).menuTranslate()
        aborigineTypes = ChangeType.getInstance().getResumeMenuTypeList(6)
        mCarTypes = ChangeType.getInstance().getResumeMenuTypeList(8).menuTranslate()
        mCarlicenseTypes = ChangeType.getInstance().getResumeMenuTypeList(7).menuTranslate()
        mSalaryTypes = ChangeType.getInstance().getResumeMenuTypeList(10).menuTranslate()
        // Copied into an ArrayList because buildList returns a read-only List.
        mGotoWorkDayTypes = ChangeType.getInstance().getResumeMenuTypeList(29)
            .let { getGotoWorkDayTypes(it) }
            .let { ArrayList(it) }
        // Puts a "not provided" entry with no 0 at the front, so index 0 is always that choice.
        mExperienceYearTypes = ChangeType.getInstance().getResumeMenuTypeList(18).menuTranslate().apply {
            add(
                0,
                BaseMenuType(0, getTranslatedText(R.string.resume_notAvailableProvide))
            )
        }
        mLangTypes = ChangeType.getInstance().getResumeMenuTypeList(22)
        mLanglevelTypes = ChangeType.getInstance().getResumeMenuTypeList(23)
        mDialectTypes = ChangeType.getInstance().getResumeMenuTypeList(24)
        mDialectlevelTypes = ChangeType.getInstance().getResumeMenuTypeList(25)
        mKeymethodTypes = ChangeType.getInstance().getResumeMenuTypeList(28)
        mKeySpeedChtTypes = ChangeType.getInstance().getResumeMenuTypeList(26)
        mKeySpeedEngTypes = ChangeType.getInstance().getResumeMenuTypeList(27)
        mMilitaryTypes = ChangeType.getInstance().getResumeMenuTypeList(1)
    }

    /**
     * Turns start-work settings into display text. hireToOnboard and expire pick a key; keys match
     * an mGotoWorkDayTypes entry, and other day counts map to a bucket index. Null data gives "".
     */
    fun canWorkDay(data: JobConditionsData?): String {
        if (data == null) return ""
        val hireToOnboard = data.hireToOnboard
        // A null expire becomes "", which never equals specialDate, so it takes key 1 and returns
        // "".
        val expire = data.expire ?: ""
        val specialDate = "1911/01/01"
        val timeKey = when {
            // 0 with exactly "1911/01/01" selects entry no 0; 0 with any other expire selects key
            // 1. Values above 1000 are used as an entry no directly.
            hireToOnboard == 0 && expire == specialDate -> 0
            hireToOnboard == 0 && expire != specialDate -> 1
            hireToOnboard > 1000 -> hireToOnboard // 文字
            else -> -1
        }

        if (timeKey != -1) {
            val type = mGotoWorkDayTypes.find { it.no == timeKey }
            val lastNo = mGotoWorkDayTypes.lastOrNull()?.no
            // Key 1 matches the "specified date" entry that getGotoWorkDayTypes appends last, so
            // the expire text itself is returned instead of a label.
            return if (lastNo != null && timeKey == lastNo) {
                expire
            } else {
                type?.des ?: ""
            }
        }

        // Day counts map to list positions. 10 gives index 2, the second server entry. 61 to 1000,
        // as well as negatives, give index 6. If the list is shorter, getOrNull returns null and
        // the result is "".
        val type = when (hireToOnboard) {//自動換算
            in 1..7 -> mGotoWorkDayTypes.getOrNull(1)
            in 8..14 -> mGotoWorkDayTypes.getOrNull(2)
            in 15..21 -> mGotoWorkDayTypes.getOrNull(3)
            in 22..30 -> mGotoWorkDayTypes.getOrNull(4)
            in 31..60 -> mGotoWorkDayTypes.getOrNull(5)
            else -> mGotoWorkDayTypes.getOrNull(6)
        }
        return type?.des ?: ""
    }

    fun checkAlternatives(basic: BasicInfoData?, education: EducationData?): Boolean {  //檢查求職條件是否為替代役
        return if (basic != null && education != null && basic.nationality == 0 && basic.sex == 1) { //本國籍、男性
            // Any military value other than 2 or 4 rules the person out at once.
            if (!(2 == basic.military || 4 == basic.military)) {  // 2：服役中,4：保留後備軍人身分
                false
            } else if (checkInt(basic.character, 1024)) {
                false
            } else education.detailEducation?.let {
                // Both formatters are used only for their pattern strings; the end date is read as
                // "yyyy/MM/dd", then reformatted to its year.
                val format =  SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val format1 = SimpleDateFormat("yyyy", Locale.getDefault())
                val year = Calendar.getInstance().get(Calendar.YEAR)
                // Entries are checked in order, and the first that decides returns. One that
                // qualifies by level but has no end date returns false right away, so later
                // entries are not checked.
                it.forEach { eachArrayListData->
                    eachArrayListData.run {
                        when {
                            (this.education>=5 && this.education!=9) && (educationUp==0 || educationUp==2) -> {
                                if (!education_edate.isNullOrEmpty()) {
                                    val resultYear =
                                        Utils.getCalendarString(
                                            Utils.getCalendar(education_edate, format.toPattern()),
                                            format1.toPattern()
                                        ).toIntOrNull()
                                    // diffYear stays null when the year can't be parsed, which
                                    // matches no case, so the scan moves on.
                                    var diffYear: Int? = null
                                    if (resultYear != null) {
                                        diffYear = resultYear - year
                                    }
                                    when (educationUp) {
                                        0 ->  {
                                            when (diffYear) {
                                                // For educationUp 0, ending this year or next year
                                                // qualifies. For example, an end year one above the
                                                // current year gives diffYear 1, which returns true.
                                                0, 1 -> {
                                                    return true
                                                }
                                            }
                                        }
                                        2 ->  {
                                            when (diffYear) {
                                                // For educationUp 2, only an end date in the current
                                                // year qualifies.
                                                0 -> return true
                                            }
                                        }
                                        else -> {}
                                    }
                                } else {
                                    return false
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // No entry qualified.
                false
            } ?: false
        } else {
            false
        }
    }


    /**
     * True only when some education entry has education 4 and educationUp 0. Null data or an empty
     * list gives false.
     */
    fun checkInternship(educationData: EducationData?) =
        educationData?.let {
            if (it.detailEducation.isNullOrEmpty()) {
                false
            } else {
                it.detailEducation.any { internship -> internship.education == 4 && internship.educationUp == 0 }//需是在校生
            }
        } ?: false


    /**
     * Runs only for adults; underage users get no action. resumeType 0 shows a download error
     * toast. Any other type logs two click events, then opens the download page for resumGuid.
     */
    fun downloadResume(resumGuid: String, resumeType: Int) {
        checkUnderageState(object : OnCheckAgeStateListener {
            override fun adultState() {
                if (resumeType == 0) {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.resume_download_error), Toast.LENGTH_SHORT).show()
                } else {
                    val gaRemoveClick = requireContext().getString(R.string.event_member_resume_download)
                    val gaEventKey = requireContext().getString(R.string.event_my_resume_download)
                    FirebaseAnalyticsManager.sendEvent(gaRemoveClick, CatchLogEvent.CLICK)
                    FirebaseAnalyticsManager.sendEvent(gaEventKey, CatchLogEvent.CLICK)
                    gotoNextPage(ResumeDownloadFragment.newInstance(resumGuid))
                }
            }

            override fun underageState() {
            }
        })
    }

    /**
     * Joins options with commas and no spaces. With isNameB, nameB goes directly before nameA when
     * the option no, as a decimal string, has at least six digits and its 5th–6th digits are not
     * "00". For example, 1234560 gives nameB + nameA, while 1234000 or 12345 give only nameA.
     */
    fun getArraysText(list: List<BaseOptionType>, isNameB: Boolean) =
        StringBuilder().apply {
            list.onEachIndexed { index, mData ->
                if (isNameB) {
                    mData.no
                        .toString()
                        .takeIf { it.length >= 6 }
                        ?.substring(4, 6)
                        ?.takeIf { it != "00" }
                        ?.let { append(mData.nameB)
                        }
                }
                append(mData.nameA)
                if (index != list.lastIndex) append(",")
            }
        }.toString()

    /**
     * Both wrappers pass only the formatter's pattern to Utils, not the formatter itself.
     */
    fun getCalendar(dateStr: String?, dateFormat:SimpleDateFormat):Calendar{
      return Utils.getCalendar(dateStr, dateFormat.toPattern())
    }

    fun getCalendarString(calendar: Calendar?, dateFormat:SimpleDateFormat):String{
        return  Utils.getCalendarString(calendar, dateFormat.toPattern())
    }

    /**
     * Treats "0" the same as missing, so both show as "".
     */
    fun getChangeCommaText(text: String?) = if (!text.isNullOrEmpty() && text != "0") text else ""

    /**
     * Changes the cached list in place on every call and returns that same instance, so callers
     * share and may change it.
     */
    fun getCharacterTypes() = charactertpes.apply {
        for (data in this) {
            if (data.no == 1024) {
                data.des = getTranslatedText(R.string.resume_newMigrant)
            }
        }
    }

    /**
     * Comma-joins each des, writing a null des as an empty item; an empty list gives "".
     */
    fun getDataDes(list : List<BaseMenuType>):String{
        val tempValue = StringBuilder()
        for (i in list.indices) {
            tempValue.append(list[i].des ?: "")
            if (i < list.size - 1) {
                tempValue.append(",")
            }
        }
        return tempValue.toString()
    }

    /**
     * Comma-joins the no values in list order; an empty list gives "".
     */
    fun getDataNos(list : List<BaseMenuType>) :String{
        val tempValue = StringBuilder()
        for (i in list.indices) {
            tempValue.append(list[i].no)
            if (i < list.size - 1) {
                tempValue.append(",")
            }
        }
        return tempValue.toString()
    }

    /**
     * Returns at most one entry, the first whose no equals key. A null list or no match gives an
     * empty list.
     */
    fun getDeslist(key: Int, baseMenuTypes: ArrayList<BaseMenuType>?): ArrayList<BaseMenuType> {
        return ArrayList(listOfNotNull(baseMenuTypes?.find { it.no == key }))
    }

    /**
     * Always includes nameB where the digit rule in getArraysText allows it.
     */
    override fun getHasNameBText(arrayList: ArrayList<BaseOptionType>) = getArraysText(arrayList,true)

    /**
     * Removes every occurrence of key, not only the first.
     */
    fun getRemoveKeyDes(text:String , key :String): String{
        return text.replace(key, "")
    }

    /**
     * Splits on commas without trimming, so "1, 2" gives "1" and " 2"; null or empty gives an
     * empty array.
     */
    fun getStringArray(text :String?) = if (text.isNullOrEmpty()) emptyArray<String>() else text.split(",").toTypedArray()

    /**
     * Only line feeds are removed; carriage returns stay.
     */
    fun removeN(string: String): String {
        return string.replace("\n".toRegex(), "")
    }

    /**
     * After the age check, fetches job conditions for the resume under a progress view. The
     * progress view is dismissed before the result is handled on every path.
     */
    fun resumePair(userData: UserData, resumeGuid: String) {
        checkUnderageState(object : OnCheckAgeStateListener {
            override fun adultState() {
                showProgressView()
                ApiManager.getInstance().getResumeJobConditionsData(ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, resumeGuid, userData) { result ->
                    dismissProgressView()
                    // tag is set to 0 before onResult so the handler can tell which request this
                    // result came from.
                    result.tag = 0
                    onResult(result)
                    // Opens matching job search results only on code 200 with a JobConditionsData
                    // payload; other results go only to onResult.
                    if (result.rtnCode == 200) {
                        val data = result.rtnData as? JobConditionsData
                        if (data != null) {
                            gotoNextPage(JobSearchResultFragment.newInstance(SearchHelper.convertToSearchData(baseActivity, data, -1), null, 8, null, null))
                        }
                    }
                }
            }
            override fun underageState() {}
        })
    }

    protected fun resumeReview(){
        DeepLinkHelper.INSTANCE.openWebLink(this, FunSwitchDataHolder.INSTANCE.getResumeReviewUrl(),null,false)
    }

    /**
     * Does nothing when there is no stored user; otherwise it stores the same user with the new
     * photo uri.
     */
    fun saveUserPhotoData(uri: String?) {
        val userData = getUserData()?.apply {
            photoUrl = uri
        }
        userData?.let {
            setUserData(it)
        }
    }

    fun searchTypeAndTrade(
        roleNo: Int, dataList: ArrayList<BaseOptionType>, callback: SearchCallback, searchType: Int, maxCount: Int, allOptionSet: Boolean, isAdd: Boolean
    ) {
        // roleNo 6 reads the same stored list as role 2.
        val type = if (roleNo == 6) 2 else roleNo
        val jsonValue = PreferenceHelper.getWorkTypeList(type)
        jsonValue.run {
            // Returns without opening a page when nothing is stored for this type.
            if (isNullOrEmpty()) return
            val typeArrayList: ArrayList<BaseOptionType> = gson.fromJson(this, object : TypeToken<ArrayList<BaseOptionType>>() {}.type)
            // A local function so each branch gets a new fragment already filled with the parsed
            // options and the caller's settings.
            fun item() = SearchJobPositionFragment().apply {
                setData(typeArrayList, dataList, callback, searchType, maxCount, allOptionSet)
            }

            if (isAdd) {
                // isAdd only picks which gotoNextPage overload is called; both open the same kind
                // of page.
                gotoNextPage(item(), null, true)
            } else {
                gotoNextPage(item())
            }
        }
    }


    /**
     * Shows a bottom sheet with view filling its content area and centered. The confirm button
     * gets onClickListener and starts selected; the right-hand text is hidden but keeps its space.
     */
    fun setBottomSheet(view: View, onClickListener: View.OnClickListener,title:String) {
        CustomBottomSheet(requireContext(), 0, view).apply {
            // 新增自定義內容layout
            addViewLayout.apply {
                val param = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                param.gravity = Gravity.CENTER
                layoutParams = param
            }

            // 確定button
            checkButton.apply {
                setOnClickListener(onClickListener)
                isSelected = true
            }
            rightTextView.visibility = View.INVISIBLE
            setBottomSheetTitle(title)
            show()
            // The shown sheet is kept in customBottomSheet so other code can reach it after this
            // returns.
            customBottomSheet = this
        }
    }

    /**
     * The editing, error and normal styles each set the same four views; only the error style
     * shows errText.
     */
    fun setEditBackgroundEditing(mSetLayout:View,mTitle :TextView,mLineView: View,errText:TextView) {
        val context = mSetLayout.context
        mSetLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.on_text_changeing))
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.button_color))
        mLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_green))
        errText.visibility = View.GONE
    }

    fun setEditBackgroundError(mSetLayout:View,mTitle :TextView,mLineView: View,errText:TextView) {
        val context = mSetLayout.context
        mSetLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.error_edit_red))
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.error_line_red))
        mLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.error_line_red))
        errText.visibility = View.VISIBLE
    }

    fun setEditBackgroundNormal(mSetLayout:View,mTitle :TextView,mLineView: View,errText:TextView) {
        val context = mSetLayout.context
        mSetLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.text_defult_color))
        mLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_gray_color))
        errText.visibility = View.GONE
    }

    /**
     * Shows a reminder dialog with message and a single confirm button whose handler does nothing,
     * so tapping it only closes the dialog.
     */
    fun showErrDialog(message: String?) {
        showCustomDialog(
            getTranslatedText(R.string.g_remind),
            message, "", null, getTranslatedText(R.string.g_sure),
            {}
        )
    }
}
