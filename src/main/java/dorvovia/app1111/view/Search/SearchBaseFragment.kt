/*
 * Shared base for search screens: it loads the search condition lists from preferences, builds
 * bottom-sheet pickers, writes the picked values into a SearchData and stores that in DataManager,
 * and turns selections into display strings and analytics events. A picker is set up by one of the
 * setCustomBottomSheet variants or setCustomBottomViewSheet, which replace customBottomSheet and
 * the adapter fields and reset isFirst and canClick. The adapter then reports selection counts
 * back through BottomSheetCountListener, which enables, disables or clicks the confirm button. The
 * confirm listener reads the selection with getDes() and writes it into the SearchData. Because
 * getDes() and the sheet getters always read the fields, every call refers to the sheet built
 * last.
 */
package dorvovia.app1111.view.Search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.BottomSheetOptionAdapter

import java.util.Locale

import org.koin.android.ext.android.inject

open class SearchBaseFragment : JobBaseFragment(), BottomSheetCountListener {

    /**
     * Injected through Koin; used to parse the stored condition-type JSON and the option-list JSON
     * passed to searchTypeAndTrade.
     */
    private val gson: Gson by inject()
    /**
     * Holds the adapter of the most recently built checkbox sheet. getDes(), setTvDesList and the
     * job-type confirm listener all read whatever this field holds when they run.
     */
    open lateinit var bottomSheetCheckBoxAdapter: BottomSheetCheckBoxAdapter
    open lateinit var bottomSheetOptionAdapter: BottomSheetOptionAdapter
	/**
	 * Replaced by every sheet builder, so dismiss() and show() in the listeners act on the sheet
	 * built last.
	 */
	open lateinit var customBottomSheet: CustomBottomSheet
    open lateinit var dataManager: DataManager
    /**
     * Set true when the first count callback of a multi-select sheet sees at least one checked
     * item. From then on the confirm button stays selected even if the count drops to zero.
     */
    open var canClick: Boolean = false
    /**
     * Set true by the setMatchTypeSelectClick confirm listener; this class never reads it.
     */
    open var isChange = false
    open var searchData: SearchData = SearchData()
    override lateinit var allSearchConditionTypeData: AllSearchConditionTypeData
    /**
     * True from when a sheet is built until its first multi-select count callback; that callback
     * is the only place canClick can become true.
     */
    private var isFirst: Boolean = true
    /**
     * Page code for the map filter. Selections made from this page are not written to DataManager.
     * Page code 5, used as a literal below, selects the quick-search slot.
     */
    open val FROM_MAP: Int = 1

    /**
     * Sets a white window background, fetches the DataManager singleton and loads the condition
     * types before the parent builds the view, so the lists are ready by the time any picker
     * opens.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.white))
        dataManager = DataManager.getInstance(baseActivity)
        setConditionType()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reads the preference string twice: once to test it and once to parse it. When the string is
     * empty, allSearchConditionTypeData keeps whatever value it already had.
     */
    private fun setConditionType() {
        if (PreferenceHelper.getSearchConditionTypeList().isNotEmpty()) {
            val arrayListType = PreferenceHelper.getSearchConditionTypeList()
            allSearchConditionTypeData = gson.fromJson(arrayListType, AllSearchConditionTypeData::class.java)
        }
    }

    /**
     * Parses json into a BaseOptionType list and opens SearchJobPositionFragment through
     * hideAndGoToNextPage with the list, the current selection, the callback and the limits. An
     * empty json string or a null parse result does nothing.
     */
    fun searchTypeAndTrade(json: String, dataList: ArrayList<BaseOptionType>?, callback: SearchCallback?, searchType: Int, maxCount: Int) {
        if (json.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
            val list: ArrayList<BaseOptionType>? = gson.fromJson(json, type)
            if (list != null) {
                val fragment = SearchJobPositionFragment()
                fragment.setData(list, dataList, callback, searchType, maxCount)
                hideAndGoToNextPage(fragment)
            }
        }
    }

    /**
     * Same as the overload above, but it also passes allopttionset to the fragment and navigates
     * with gotoNextPage(fragment, null, true) instead of hideAndGoToNextPage.
     */
    fun searchTypeAndTrade(json: String, dataList: ArrayList<BaseOptionType>?, callback: SearchCallback?, searchType: Int, maxCount: Int, allopttionset: Boolean) {
        if (json.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
            val list: ArrayList<BaseOptionType>? = gson.fromJson(json, type)
            if (list != null) {
                val fragment = SearchJobPositionFragment()
                fragment.setData(list, dataList, callback, searchType, maxCount, allopttionset)
                gotoNextPage(fragment, null, true)
            }
        }
    }

    /**
     * Second-level picker opened from the job-type sheet when its first selected entry has no 6.
     * The list is an entry numbered 0 labelled "all", followed by arrXJT. The preselection comes
     * from data.xjt through getJobtypeDeslist. On confirm, the distinct nos go into xjt and
     * data.type is recomputed from the outer sheet's selection.
     */
    private fun workDateType(textView: TextView, data: SearchData, isReset: Boolean, fromPage: Int, isSingle: Boolean) {
        val arrayList = ArrayList<BaseMenuType>()
        // The list is new and already empty, so this clear has no effect.
        arrayList.clear()
        arrayList.add(0, BaseMenuType(0, getTranslatedText(core_lib.R.string.searchResult_all)))
        if (allSearchConditionTypeData.arrXJT != null && allSearchConditionTypeData.arrXJT.isNotEmpty()) {
            arrayList.addAll(allSearchConditionTypeData.arrXJT)
        }

        // Maps the comma list in data.xjt back to items. When none match, it falls back to the
        // first entry, which is the "all" entry added above.
        val jobTypeDesList = getJobtypeDeslist(data, arrayList)
        val bottomSheetRecyclerView = RecyclerView(baseActivity)
        bottomSheetRecyclerView.layoutManager = LinearLayoutManager(baseActivity)
        // This local adapter hides the field of the same name. Inside this method, getDes() and
        // getCustomBottomSheet() still reach the job-type sheet built by setJobTypeSelectClick,
        // while bottomSheetCheckBoxAdapter means this new list.
        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, arrayList.menuTranslate(), jobTypeDesList.menuTranslate(), isSingle, this@SearchBaseFragment)
        bottomSheetRecyclerView.adapter = bottomSheetCheckBoxAdapter

        // Captures the outer job-type selection now, while the field adapter still belongs to the
        // job-type sheet. Both the title and the data.type written on confirm derive from it.
        val typeDes = getDes()
        val oldText = getTypeDesText(typeDes, data.isFromMapFilter)
        val title = oldText + getTranslatedText(core_lib.R.string.resume_jobType)

        // Adds the new list to the sheet that is already open, with the combined title, the
        // confirm listener and oldText, instead of building a new sheet.
        customBottomSheet.addView(title, View.OnClickListener {

            if (bottomSheetCheckBoxAdapter.getDes() != null) {
                // Removes duplicate nos before joining. Example: selected items numbered 3, 3 and
                // 7 give xjt "3,7".
                data.xjt = bottomSheetCheckBoxAdapter.getDes().distinctBy {
                    it.no
                }.joinToString(",") {
                    it.no.toString()
                }
                // data.type is the sum of the outer selection's nos, not of this list, so it
                // matches what setJobTypeSelectClick would have written.
                data.type = getTotalNo(typeDes)
            }


            // An empty inner selection shows the "all" text. Otherwise the descriptions are
            // comma-joined through getDesText.
            val ss = if (bottomSheetCheckBoxAdapter.getDes().isEmpty()) getTranslatedText(core_lib.R.string.searchResult_all) else getDesText(bottomSheetCheckBoxAdapter.getDes())

            // Produces "outer (inner)". Example: outer text "A" with inner picks "B" and "C" gives
            // "A (B,C)".
            val text = String.format(Locale.getDefault(), "%s (%s)", oldText, ss)
            textView.text = text
            // Page 5 writes to the quick-search slot. Map picks are not written here. Every other
            // page writes to the main search slot.
            if (fromPage == 5) {
                dataManager.setData(DataManagerKey.QUICKLY_SEARCH_DATA, data)
            } else if (fromPage != FROM_MAP) {
                dataManager.setData(DataManagerKey.SEARCH_DATA, data)
            }

            // Analytics uses the outer job-type text. sendFirebaseEvent turns it into one event
            // per line.
            if (isReset) sendFirebaseEvent(getString(core_lib.R.string.g_jobCategoryType), getTypeDesText(getDes(), data.isFromMapFilter)!!)
            getCustomBottomSheet().dismiss()

        }, oldText, bottomSheetRecyclerView, true)
        // Marks confirm as selected as soon as the inner page appears, before any count callback
        // arrives.
        customBottomSheet.checkButton.isSelected = true
    }

    /**
     * Opens the job-type sheet for data and shows the result in view; it does nothing when either
     * is null. On the map page and page 5 the list holds every role; on other pages the role
     * numbered 4 is left out. A role is preselected when its no shares a bit with data.type,
     * except when data.type is 23, which is treated as the "all" choice.
     */
    fun setJobTypeSelectClick(data: SearchData?, view: TextView?, fromPage: Int, isReset: Boolean) {
        if (data != null && view != null) {
            if (allSearchConditionTypeData.arrRole != null) {
                val arrayList = ArrayList<BaseMenuType>()
                val preselected = ArrayList<BaseMenuType>()

                try {
                    for (item in allSearchConditionTypeData.arrRole) {
                        when (fromPage) {
                            FROM_MAP, 5 -> {
                                arrayList.add(item)
                            }
                            else -> {
                                if (item.no != 4) {
                                    arrayList.add(item)
                                }
                            }
                        }
                        if (data.type != 23) {
                            // Bit test. Example: data.type 6 preselects roles numbered 2 and 4 (2
                            // and 6 is 2, 4 and 6 is 4) but not 1. On ordinary pages role 4 is
                            // preselected even though it is left out of the list.
                            if ((item.no and data.type) > 0)
                                preselected.add(item)
                        }
                    }
                    // Page 5 gets no "all" entry. Every other page gets one numbered 23 at the
                    // top, checked when data.type is 23.
                    if (fromPage != 5) {
                        val allOption = getTranslatedText(core_lib.R.string.searchResult_all)
                        if (data.type == 23) {
                            preselected.add(BaseMenuType(23, allOption))
                        }
                        arrayList.add(0, BaseMenuType(23, allOption))
                    }

                    setCustomBottomViewSheet(getTranslatedText(core_lib.R.string.g_jobCategoryType), View.OnClickListener {

                        try {
                            // Only the first selected entry decides the path. If its no is 6, the
                            // sheet moves on to the work-date page, single-select when opened from
                            // the map, and stays open. Otherwise data.type becomes the sum of the
                            // picked nos and xjt is reset to "-1".
                            if (bottomSheetCheckBoxAdapter.des[0] != null) {
                                if (bottomSheetCheckBoxAdapter.des[0].no == 6) {
                                    workDateType(view, data, isReset, fromPage, fromPage == FROM_MAP)
                                    return@OnClickListener
                                } else {
                                    val typeDes = getDes()
                                    view.text = getTypeDesText(typeDes, data.isFromMapFilter)
                                    data.type = getTotalNo(typeDes)
                                    data.xjt = "-1"
                                    // The map page keeps the result only in data and view. Page 5
                                    // writes to the quick-search slot, and every other page writes
                                    // to the main search slot.
                                    if (fromPage != FROM_MAP) {
                                        if (fromPage == 5) {
                                            dataManager.setData(DataManagerKey.QUICKLY_SEARCH_DATA, data)
                                        } else {
                                            dataManager.setData(DataManagerKey.SEARCH_DATA, data)
                                        }
                                    }

                                    if (isReset) {
                                        val des = getTypeDesText(typeDes, data.isFromMapFilter)
                                        des?.run {
                                            sendFirebaseEvent(getString(R.string.work_type), des)
                                        }
                                    }
                                }
                                // Reached only on the non-6 path; the early return keeps the sheet
                                // open for workDateType.
                                customBottomSheet.dismiss()
                            }
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }, arrayList.menuTranslate(), preselected.menuTranslate(), true)
                    customBottomSheet.show()

                    // When the data already holds type 6 and something is preselected, clicking
                    // confirm right away goes straight to the work-date page, provided the sheet
                    // reports isFirst.
                    if (preselected.isNotEmpty() && customBottomSheet.isFirst && data.type == 6) {
                        customBottomSheet.checkButton.callOnClick()
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }


    /**
     * Single-select version of the job-type picker with every role and no preselection.
     * setCustomBottomSheet with single set hides the check button, so BottomSheetCountListener
     * clicks it as soon as one item is checked, which runs the listener below immediately. The
     * result always goes to the main search slot.
     */
    fun setMatchTypeSelectClick(data: SearchData?, view: TextView?) {
        if (data != null && view != null) {
            if (allSearchConditionTypeData.arrRole != null) {
                val arrayList = ArrayList<BaseMenuType>()
                val preselected = ArrayList<BaseMenuType>()

                try {
                    arrayList.addAll(allSearchConditionTypeData.arrRole)
                    setCustomBottomSheet(arrayList, preselected, true, 1)
                    val bottomSheet = getCustomBottomSheet()
                    bottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.g_jobCategoryType))
                    bottomSheet.checkButton.setOnClickListener {
                        try {
                            isChange = true
                            val typeDes = getDes()
                            view.text = getTypeDesText(typeDes, data.isFromMapFilter)
                            data.type = getTotalNo(typeDes)
                            dataManager.setData(DataManagerKey.SEARCH_DATA, data)
                            bottomSheet.dismiss()
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }
                    bottomSheet.show()
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }

    /**
     * Builds a sheet of the given type around a new checkbox adapter. In single mode it hides the
     * check button and the clear button, so selection confirms through BottomSheetCountListener.
     * The right text view clears the adapter.
     */
    open fun setCustomBottomSheet(baseMenuTypes: ArrayList<BaseMenuType>, des: ArrayList<BaseMenuType>, single: Boolean, type: Int) {
        isFirst = true
        canClick = false
        customBottomSheet = CustomBottomSheet(baseActivity, type)
        bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, this)
        customBottomSheet.recyclerView?.adapter = bottomSheetCheckBoxAdapter


        if (single) {
            customBottomSheet.checkButton?.visibility = View.GONE
            customBottomSheet.showClearButton(false)
        }

        customBottomSheet.rightTextView?.setOnClickListener {
            bottomSheetCheckBoxAdapter.clear()
        }
    }

    /**
     * Variant with a selection limit. The limit goes to both the sheet (setMoreCount) and the
     * adapter. The right text view is hidden but keeps its layout space, and no clear listener is
     * attached.
     */
    fun setCustomBottomSheet(baseMenuTypes: ArrayList<BaseMenuType>?, des: ArrayList<BaseMenuType>?, single: Boolean, maxCount: Int, type: Int) {
        isFirst = true
        canClick = false
        customBottomSheet = CustomBottomSheet(baseActivity, type)
        customBottomSheet.setMoreCount(maxCount)
        bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, maxCount, this)
        customBottomSheet.rightTextView?.visibility = View.INVISIBLE
        customBottomSheet.recyclerView?.adapter = bottomSheetCheckBoxAdapter
    }


    /**
     * Option-list variant backed by BottomSheetOptionAdapter, which getOptionDes() reads later.
     * With maxCount 1 both the check button and the clear text are removed.
     */
    fun setCustomBottomSheet(baseOptionTypes: ArrayList<BaseOptionType>?, des: ArrayList<BaseOptionType>?, maxCount: Int, type: Int) {
        isFirst = true
        canClick = false
        customBottomSheet = CustomBottomSheet(baseActivity, type)
        customBottomSheet.setMoreCount(maxCount)
        bottomSheetOptionAdapter = BottomSheetOptionAdapter(baseActivity, baseOptionTypes, des, maxCount, this)


        customBottomSheet.recyclerView?.adapter = bottomSheetOptionAdapter


        if (maxCount == 1) {
            customBottomSheet.checkButton?.visibility = View.GONE
            customBottomSheet.rightTextView?.visibility = View.GONE
        }
        customBottomSheet.rightTextView?.setOnClickListener {
            bottomSheetOptionAdapter.clear()
        }
    }

    /**
     * Builds its own linear RecyclerView and a sheet of type 8 carrying the title and the confirm
     * listener directly. Unlike the first builder, single mode hides only the clear button. While
     * the check button stays visible, a single pick enables it instead of auto-confirming.
     */
    open fun setCustomBottomViewSheet(title: String?, onClickListener: View.OnClickListener?, baseMenuTypes: ArrayList<BaseMenuType>?, des: ArrayList<BaseMenuType>?, single: Boolean) {
        isFirst = true
        canClick = false

        val bottomSheetRecyclerView = RecyclerView(baseActivity)
        bottomSheetRecyclerView.layoutManager = LinearLayoutManager(baseActivity)
        bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, this)
        bottomSheetRecyclerView.adapter = bottomSheetCheckBoxAdapter

        customBottomSheet = CustomBottomSheet(baseActivity, 8, title, onClickListener, bottomSheetRecyclerView, false)
        if (single) {
            customBottomSheet.showClearButton(false)
        }
        customBottomSheet.rightTextView.setOnClickListener {
            bottomSheetCheckBoxAdapter.clear()
        }

    }

    /**
     * Called by the adapters with the single flag, the checked count and a "more" count. Single
     * mode enables confirm when something is checked, or clicks it when it is hidden, so selection
     * confirms at once. Multi mode swaps the check button for the more-layout while moreCount is
     * above zero and otherwise sets the button from canClick and the count.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (isSingle) {
            if (isCheckCount > 0) {
                if (customBottomSheet.checkButton?.visibility == View.VISIBLE) {
                    customBottomSheet.checkButton?.isSelected = true
                    customBottomSheet.checkButton?.isClickable = true
                } else
                    customBottomSheet.checkButton?.callOnClick()

            } else {
                customBottomSheet.checkButton?.isSelected = false
                customBottomSheet.checkButton?.isClickable = false
            }
        } else {
            val bottomSheet = getCustomBottomSheet()

            // Only the first callback after a build can set canClick. Example: a sheet opens with
            // two preselected items, so the first call has count 2 and canClick becomes true. If
            // the user later unchecks everything (count 0, moreCount 0), confirm still shows as
            // selected and keeps its previous clickable state.
            if (isFirst) {
                if (isCheckCount > 0) {
                    canClick = true
                }
            }
            isFirst = false

            if (moreCount > 0) {
                bottomSheet.checkButton.visibility = View.GONE
                bottomSheet.getMoreLayout().visibility = View.VISIBLE
            } else {
                bottomSheet.checkButton.visibility = View.VISIBLE
                bottomSheet.getMoreLayout().visibility = View.GONE
                if (canClick) {
                    bottomSheet.checkButton.isSelected = true
                } else {
                    if (isCheckCount > 0) {
                        bottomSheet.checkButton.isSelected = true
                        bottomSheet.checkButton.isClickable = true
                    } else {
                        bottomSheet.checkButton.isSelected = false
                        bottomSheet.checkButton.isClickable = false
                    }

                }
            }
        }
    }

    /**
     * Adds up the nos. For distinct single-bit values this equals their bitwise OR, e.g. 2 and 4
     * give 6; a repeated item is counted twice.
     */
    fun getTotalNo(des: ArrayList<BaseMenuType>): Int {
        var x = 0
        for (item in des) {
            x += (item.no)
        }
        return x
    }

    /**
     * Joins the descriptions with "/", e.g. "A" and "B" give "A/B". An empty list gives the "no
     * matter" text when notMatter is set and the "please select" text otherwise.
     */
    fun getTypeDesText(des: ArrayList<BaseMenuType>, notMatter: Boolean): String? {
        var typeDes = ""
        try {
            for (index in des.indices) {
                typeDes += if (index != des.size - 1) {
                    des[index].des + "/"
                } else des[index].des
            }

        } catch (e: Exception) {
            e.stackTrace
        }

        return if (notMatter) {
            if (typeDes.isEmpty()) getTranslatedText(core_lib.R.string.resume_nomatter) else typeDes
        } else {
            if (typeDes.isEmpty()) getTranslatedText(core_lib.R.string.g_pleaseSelect) else typeDes
        }
    }

    /**
     * Reads the field adapter, so it reflects the checkbox sheet built last, not a local adapter
     * such as the one in workDateType.
     */
    fun getDes(): ArrayList<BaseMenuType> = bottomSheetCheckBoxAdapter.getDes()

    fun getOptionDes(): ArrayList<BaseOptionType>? = bottomSheetOptionAdapter.getDes()

    // Separate JVM name so it does not clash with the property getter.
    @JvmName("getCustomBottomSheet1")
    fun getCustomBottomSheet(): CustomBottomSheet = customBottomSheet

    /**
     * Sends one analytics event per selected value, each through both sendEvent and sendGAEvent,
     * named title plus a category label, "_" and the value's name. Categories that are null are
     * skipped. excludeCompany is sent once as a whole string, and only when it is not empty.
     */
    fun sendFirebaseSearch(title: String, searchRecordData: SearchRecordData?, isCompany: Boolean) {
        val recordData = searchRecordData?.searchData

        // Only the exact values 1, 2, 4, 16 and 32 get their own job-type label. Any combination,
        // 0 or a null record falls back to the "all" text. Example: type 6 gives title plus the
        // "all" label.
        val type: String = when (recordData?.type) {
            1 -> {
                "${getString(R.string.work_type)}_${getString(R.string.jobcategory_full)}"
            }
            2 -> {
                "${getString(R.string.work_type)}_${getString(com.lorderel.R.string.jobcategory_parttime)}"
            }
            4 -> {
                "${getString(R.string.work_type)}_${getString(com.lorderel.R.string.jobcategory_workread)}"
            }
            16 -> {
                "${getString(R.string.work_type)}_${getString(com.lorderel.R.string.jobcategory_highorder)}"
            }
            32 -> {
                "${getString(R.string.work_type)}_${getString(R.string.resume_role_recomm)}"
            }

            else -> {
                getString(com.lorderel.R.string.jobcategory_all)
            }
        }

        // The type label is appended straight after title, with no separator.
        FirebaseAnalyticsManager.sendEvent("$title$type", CatchLogEvent.CLICK)
        FirebaseAnalyticsManager.sendGAEvent("$title$type")

        recordData?.dutyList?.let { dutyList ->
            for (dutyData in dutyList) {
                val dutyEvent = "${getString(R.string.company_duty)}_${dutyData.nameA}"
                FirebaseAnalyticsManager.sendEvent(title + dutyEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + dutyEvent)
            }
        }

        recordData?.areaList?.let { areaList ->
            val event = if (isCompany) R.string.com_place else R.string.job_area

            for (area in areaList) {
                val areaEvent = "${getString(event)}_${area.nameA}"
                FirebaseAnalyticsManager.sendEvent(title + areaEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + areaEvent)
            }
        }

        recordData?.advanceCompanyData?.staffTypeList?.let { staffTypeList ->

            for (staff in staffTypeList) {
                val staffEvent = "${getString(R.string.job_management)}_${staff.des}"
                FirebaseAnalyticsManager.sendEvent(title + staffEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + staffEvent)
            }
        }

        // The default list is always replaced by the real one inside the let below, so both forms
        // send the same events.
        val educationTypeList = recordData?.advancedData?.educationTypeList ?: ArrayList()

        recordData?.advancedData?.educationTypeList?.let {
            for (education in educationTypeList) {
                val educationEvent = "${getString(R.string.job_grade)}_${education.des}"
                FirebaseAnalyticsManager.sendEvent(title + educationEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + educationEvent)
            }
        }

        val experienceTypeList = recordData?.advancedData?.experienceTypeList
                ?: ArrayList()

        recordData?.advancedData?.experienceTypeList?.let {
            for (experience in experienceTypeList) {
                val experienceEvent = "${getString(R.string.job_exp)}_${experience.des}"
                FirebaseAnalyticsManager.sendEvent(title + experienceEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + experienceEvent)
            }
        }

        val featureTypeList = recordData?.advancedData?.featureList
                ?: ArrayList()

        recordData?.advancedData?.featureList?.let {
            for (feature in featureTypeList) {
                val featureEvent = "${getString(R.string.work_welfare)}_${feature.des}"
                FirebaseAnalyticsManager.sendEvent(title + featureEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + featureEvent)
            }
        }

        val langList = recordData?.advancedData?.langList
                ?: ArrayList()

        recordData?.advancedData?.langList?.let {
            for (lang in langList) {
                val langEvent = "${getString(R.string.foreign_language)}_${lang.des}"
                FirebaseAnalyticsManager.sendEvent(title + langEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + langEvent)
            }
        }

        recordData?.advancedData?.salaryData?.let {
            val salaryEvent = "${getString(R.string.work_treatment)}_${it.des}"
            FirebaseAnalyticsManager.sendEvent(title + salaryEvent, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(title + salaryEvent)
        }

        val vacationTypeList = recordData?.advancedData?.vacationTypeList
                ?: ArrayList()

        // These lists default to empty when missing, so no null check is needed before looping.
        vacationTypeList.let {
            for (vacation in it) {
                val vacationEvent = "${getString(R.string.holiday_system)}_${vacation.des}"
                FirebaseAnalyticsManager.sendEvent(title + vacationEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + vacationEvent)
            }
        }

        val workTimeTypeList = recordData?.advancedData?.workTimeTypeList
                ?: ArrayList()

        workTimeTypeList.let {
            for (workTime in it) {
                val workTimeEvent = "${getString(R.string.job_time)}_${workTime.des}"
                FirebaseAnalyticsManager.sendEvent(title + workTimeEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + workTimeEvent)
            }
        }

        recordData?.excludeTradeList?.let { excludeTradeList ->
            for (excludeTrade in excludeTradeList) {
                val excludeTradeEvent = "${getString(R.string.exclude_trade)}_${excludeTrade.nameA}"
                FirebaseAnalyticsManager.sendEvent(title + excludeTradeEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + excludeTradeEvent)
            }
        }

        recordData?.excludeCompany?.let { excludeCompany ->
            if (excludeCompany.isNotEmpty()) {
                val excludeCompanyEvent = "${getString(R.string.exclude_company)}_${excludeCompany}"
                FirebaseAnalyticsManager.sendEvent(title + excludeCompanyEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + excludeCompanyEvent)
            }
        }

        recordData?.tradeList?.let { tradeList ->
            for (trade in tradeList) {
                val tradeEvent = "${getString(R.string.job_industry_category)}_${trade.nameA}"
                FirebaseAnalyticsManager.sendEvent(title + tradeEvent, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(title + tradeEvent)
            }
        }

        val characterTypeList = recordData?.advancedData?.characterList
                ?: ArrayList()

        // Same pattern as above: a missing character list becomes an empty loop.
        for (character in characterTypeList) {
            val characterTypeEvent = "${getString(R.string.identity_category)}_${character.des}"
            FirebaseAnalyticsManager.sendEvent(title + characterTypeEvent, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(title + characterTypeEvent)
        }
    }

    /**
     * Builds the experience range text. jobExp1 equal to 1 returns the no-experience text right
     * away. Otherwise the first matching description from arrJobExp0 and from arrJobExp1 are
     * joined with "~". Example: matches "1" and "3" give "1~3", only the upper match gives "3",
     * and no match gives the "no matter" text.
     */
    fun jobExpText(jobExp0: Int, jobExp1: Int): String? {
        var value = ""
        if (jobExp1 == 1) {
            value = getTranslatedText(core_lib.R.string.search_noWorkExperience)
            return value
        }

        val year0List = ArrayList<BaseMenuType>()
        val year1List = ArrayList<BaseMenuType>()

        if (allSearchConditionTypeData.arrJobExp0 != null) {
            year0List.addAll(allSearchConditionTypeData.arrJobExp0)
        }

        if (allSearchConditionTypeData.arrJobExp1 != null) {
            year1List.addAll(allSearchConditionTypeData.arrJobExp1)
        }

        for (i in year0List.indices) {
            if (year0List[i].no == jobExp0) {
                value += year0List[i].des
                break
            }
        }

        for (i in year1List.indices) {
            if (year1List[i].no == jobExp1) {
                if (value.isNotEmpty()) value += "~"
                value += year1List[i].des
                break
            }
        }
        if (value.isEmpty()) value = getTranslatedText(core_lib.R.string.resume_nomatter)
        return value

    }

    /**
     * Splits sub on newlines and sends one event per line, each formatted from title and the line.
     * This matches the newline-joined text from getArraysText.
     */
    fun sendFirebaseEvent(title: String, sub: String) {
        val subTitle = sub.split("\n").toTypedArray()

        for (st in subTitle) {
            val subTitleWithTitle = String.format(getString(R.string.event_job_search_select_title), "${title}_$st")
            FirebaseAnalyticsManager.sendEvent(subTitleWithTitle, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(subTitleWithTitle)
        }
    }


    /**
     * Attaches a watcher that, while the field has text, hides the search icon, shows the clear
     * icon and uses the highlighted background, and reverses all three when it is empty. Any
     * argument may be null.
     */
    fun setSearchTextChange(searchText: TextView?, removeKeyword: ImageView?, ivSearch: ImageView?, background: RelativeLayout?) {
        searchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    ivSearch?.visibility = View.GONE
                    removeKeyword?.visibility = View.VISIBLE
                    background?.background = ContextCompat.getDrawable(baseActivity, R.drawable.search_hotkey_edit_background)
                } else {
                    ivSearch?.visibility = View.VISIBLE
                    removeKeyword?.visibility = View.GONE
                    background?.background = ContextCompat.getDrawable(baseActivity, R.drawable.item_border_gray_40)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

    }

    /**
     * Counts the filled work filters: school, area, salary description, and work time. Work time
     * counts only when its code is non-empty and the list is not empty; a null list with a
     * non-empty code still counts.
     */
    fun checkWorkData(searchData: SearchData): Int {
        var count = 0
        if (searchData.schoolData != null) {
            count++
        }

        if (searchData.areaList.size != 0)
            count++
        if (searchData.advancedData.salaryData.des != null)
            count++

        if (searchData.advancedData.workTimeTypeList?.size == 0 || searchData.advancedData.workTimeCode.isEmpty()) {
        } else
            count++
        return count
    }

    /**
     * Appends string to appendOK, separated by a space only when both are non-empty. Example: "A"
     * plus "B" gives "A B". When isNoMatter is set, the "no matter" text is skipped.
     */
    fun check(appendOK: java.lang.StringBuilder, string: String, isNoMatter: Boolean) {
        if (isNoMatter && string == getTranslatedText(core_lib.R.string.resume_nomatter)) return
        if (appendOK.isNotEmpty() && string.isNotEmpty())
            appendOK.append(" ")
        appendOK.append(string)
    }

    /**
     * Counts how many of the duty and area lists are non-empty, giving 0, 1 or 2.
     */
    fun checkData(searchData: SearchData): Int {
        var count = 0
        if (searchData.dutyList.size != 0) {
            count++
        }
        if (searchData.areaList.size != 0)
            count++
        return count
    }

    /**
     * Turns data.xjt into a set of trimmed-out tokens and keeps the items whose no, as a string,
     * is in the set. Example: xjt "3,7" with items 0, 3 and 5 gives [3]. xjt "-1" or null matches
     * nothing and falls back to the first item. An empty workTime list gives an empty result.
     */
    private fun getJobtypeDeslist(data: SearchData, workTime: ArrayList<BaseMenuType>): ArrayList<BaseMenuType> {
        var list: ArrayList<BaseMenuType> = ArrayList()
        if (workTime.isNotEmpty()) {
            val xjt = data.xjt?.split(",")?.filter { it.isNotBlank() }?.toSet()
                    ?: emptySet()

            list = ArrayList(workTime
                    .filter {
                        xjt.contains(it.no.toString())
                    }).ifEmpty {
                listOf(workTime.first())
            }.let {
                ArrayList(it)
            }
        }
        return list
    }

    /**
     * Replaces line breaks with ", ". A null or empty value gives the "no matter" text.
     */
    fun getMatchConditionList(matchConditionList: String?): String? {
        matchConditionList?.run {
            val newList = matchConditionList.replace("\n", ", ")
            return if (newList.isNotEmpty()) newList else getTranslatedText(core_lib.R.string.resume_nomatter)
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }


    /**
     * Joins the items with ", ". With isNameType set, layer-1 items show nameA plus the "all"
     * text, other items show nameB/name unless nameA already contains the "all" text, in which
     * case they show nameA. An empty or null list gives "no matter" only when isBasic is exactly
     * false; a null isBasic gives "please select".
     */
    @JvmOverloads
    fun getIndustryList(arrayList: ArrayList<BaseOptionType>?, isBasic: Boolean? = false, isNameType: Boolean? = false): String? {
        arrayList?.run {
            if (arrayList.isNotEmpty()) {
                val result = StringBuilder()
                for ((i, type) in (arrayList as ArrayList<BaseOptionType>).withIndex()) {
                    if (isNameType == true) {
                        if (arrayList[i].layer != 1 && !arrayList[i].nameA.contains(getTranslatedText(core_lib.R.string.searchResult_all))) {
                            result.append(arrayList[i].nameB + "/" + type.name)
                        } else if (arrayList[i].layer == 1) {
                            result.append(arrayList[i].nameA + getTranslatedText(core_lib.R.string.searchResult_all))
                        } else {
                            result.append(arrayList[i].nameA)
                        }
                    } else {
                        result.append(type.name)
                    }
                    if (i + 1 != arrayList.size) {
                        result.append(", ")
                    }
                }
                return result.toString()
            }
        }
        return if (isBasic == false) getTranslatedText(core_lib.R.string.resume_nomatter) else getTranslatedText(core_lib.R.string.g_pleaseSelect)

    }

    /**
     * Comma-joins the descriptions, e.g. "A" and "B" give "A,B". An empty list gives the "no
     * matter" text. A null list skips the run block and returns an empty string.
     */
    fun getDesText(strList: ArrayList<BaseMenuType>?): String {
        var isFirst = ""
        strList?.run {
            if (strList.size != 0) {
                for (i in strList.indices) {
                    isFirst += strList[i].des
                    if (strList.size > 1 && i != strList.size - 1) {
                        isFirst += ","
                    }
                }
            } else {
                return getTranslatedText(core_lib.R.string.resume_nomatter)
            }
        }
        return isFirst
    }

    /**
     * Returns des unless it is null or empty, in which case it returns the "no matter" text.
     */
    fun getDesText(des: String?): String? {
        val defaultValue = getTranslatedText(core_lib.R.string.resume_nomatter)
        if (des != null && des.isNotEmpty()) {
            return des
        }
        return defaultValue
    }

    /**
     * Comma-joined nos, e.g. items 3 and 5 give "3,5". getCodeCount below adds them up instead,
     * giving 8 for the same items.
     */
    fun getCodeList(arrayList: ArrayList<BaseOptionType>): String {
        val res = StringBuilder()
        for (item in arrayList) {
            if (res.isNotEmpty()) {
                res.append(",")
            }
            res.append(item.no)
        }
        return res.toString()
    }

    fun getCodeCount(arrayList: ArrayList<BaseOptionType>): Int {
        var res = 0
        for (item in arrayList) {
            res += item.no
        }
        return res
    }

    /**
     * Comma-joins nameA, adding the "all" text to layer-1 items. Unlike getArraysText, an empty
     * list returns an empty string.
     */
    fun getApiText(arrayList: ArrayList<BaseOptionType>): String {
        var areaText = ""
        if (arrayList.size != 0) {
            for (i in arrayList.indices) {
                areaText += arrayList[i].nameA
                if (arrayList[i].layer == 1) {
                    areaText += getTranslatedText(core_lib.R.string.searchResult_all)
                }
                if (i != arrayList.size - 1)
                    areaText += ","
            }

        }
        return areaText
    }

    /**
     * Shows only the first school. getBusinText, getTrainText and getMRTText below follow the same
     * first-item-or-"no-matter" rule.
     */
    fun getSchoolText(data: SearchData): String? {
        if (data.schoolList.isNotEmpty()) {
            return data.schoolList[0].nameA
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    fun getBasicText(arrayList: ArrayList<BaseOptionType>): String {
        return getArraysText(arrayList, true, false)
    }

    fun getWorkText(arrayList: ArrayList<BaseOptionType>?): String {
        return getArraysText(arrayList, false, false)
    }

    open fun getHasNameBText(arrayList: ArrayList<BaseOptionType>): String? = getArraysText(arrayList, true, true)

    /**
     * Newline-joined names that sendFirebaseEvent later splits again. An empty list gives "please
     * select" when isBasic is set and "no matter" otherwise; a null list gives an empty string.
     * With isNameB set, items that are not layer 1 and whose nameA lacks the "all" text are
     * prefixed with "nameB/". Example: X at layer 1, then Y with nameB Z, gives "X" plus the "all"
     * text, a newline, then "Z/Y".
     */
    fun getArraysText(arrayList: ArrayList<BaseOptionType>?, isBasic: Boolean, isNameB: Boolean): String {
        var areaText = ""
        try {
            if (arrayList != null) {
                if (arrayList.size == 0)
                    if (isBasic) return getTranslatedText(core_lib.R.string.g_pleaseSelect)
                    else return getTranslatedText(core_lib.R.string.resume_nomatter)

                for (i in arrayList.indices) {

                    if (isNameB) {
                        if (arrayList[i].layer != 1 && !arrayList[i].nameA.contains(getTranslatedText(core_lib.R.string.searchResult_all)))
                            areaText += arrayList[i].nameB + "/"
                    }

                    areaText += arrayList[i].nameA
                    if (arrayList[i].layer == 1) {
                        areaText += getTranslatedText(core_lib.R.string.searchResult_all)
                    }

                    if (i != arrayList.size - 1) {
                        areaText += "\n"
                    }

                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return areaText
    }

    /**
     * getDutyText, getAreaText and getTradeText use the SearchData comma-join and fall back to "no
     * matter" when it is empty.
     */
    fun getDutyText(data: SearchData): String? {
        val text = data.getDutyNameListString(",")
        if (text.isNotEmpty()) {
            return (text)
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    fun getAreaText(data: SearchData): String? {
        val text = data.getAreaNameListString(",")
        if (text.isNotEmpty()) {
            return (text)
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    fun getTradeText(data: SearchData): String? {
        val text = data.getTradeListString(",")
        if (text.isNotEmpty()) {
            return (text)
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    /**
     * A type of 0 means nothing is chosen. Any other value is rendered by SearchData using the
     * activity.
     */
    fun getTypeText(data: SearchData): String? {
        if (data.type != 0) {
            return data.getTypeString((baseActivity))
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    fun getBusinText(data: SearchData): String? {
        if (data.businList.isNotEmpty()) {
            return data.businList[0].nameA
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    fun getTrainText(data: SearchData): String? {
        if (data.trainList.isNotEmpty()) {
            return data.trainList[0].nameA
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    /**
     * Comma-joins nameA. An empty list gives the "no matter" text; a null list gives an empty
     * string.
     */
    fun getExcludeIndustryText(list: ArrayList<BaseOptionType>?): String {
        var isFirst = ""
        list?.run {
            if (list.size != 0) {
                for (i in list.indices) {
                    if (i > 0) {
                        isFirst += ","
                    }
                    isFirst += list[i].nameA
                }
            } else {
                return getTranslatedText(core_lib.R.string.resume_nomatter)
            }
        }
        return isFirst
    }

    fun getMRTText(data: SearchData): String? {
        if (data.mrtList.isNotEmpty()) {
            return data.mrtList[0].nameA
        }
        return getTranslatedText(core_lib.R.string.resume_nomatter)
    }

    /**
     * Copies the current field adapter's selection and writes its comma-joined text, or "no
     * matter", into the view.
     */
    fun setTvDesList(tvDesList: TextView?) {
        val menuList: ArrayList<BaseMenuType> = ArrayList(getDes())
        tvDesList?.text = getDesText(menuList)
    }

    /**
     * Pairs each number string with the name at the same index. Arrays of different lengths give
     * an empty list, and empty number strings are skipped. A non-numeric entry throws inside the
     * try, and the items added before it are returned. Example: ["1","","x","3"] yields only the
     * item for 1.
     */
    fun getOptionArray(numArray: Array<String>, nameArray: Array<String>): java.util.ArrayList<BaseOptionType> {
        val optionList = java.util.ArrayList<BaseOptionType>()
        return if (nameArray.size != numArray.size) {
            java.util.ArrayList()
        } else {
            try {
                for (i in numArray.indices) {
                    if (numArray[i].isNotEmpty()) {
                        val number = Integer.valueOf(numArray[i])
                        val name = nameArray[i]
                        optionList.add(newBaseOptionType(number, name))

                    }
                }
                return optionList
            } catch (e: Exception) {
                e.stackTrace
            }
            return optionList
        }
    }

    /**
     * Explains that GPS is needed for the search. Confirming opens this app's details page in
     * system settings, where the user can grant location access.
     */
    protected fun displayLocationPermissionDialog() {
        val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(core_lib.R.string.search_openGps),
                getTranslatedText(core_lib.R.string.search_searchJobWithOpenGps),
                "",
                getTranslatedText(core_lib.R.string.g_cancel),
                getTranslatedText(core_lib.R.string.g_setting)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(checked: Boolean) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                requireActivity().startActivity(intent)
            }
        })

        dialog.show(childFragmentManager)
    }

    /**
     * Shows the text in the shared custom dialog under the "tips" title, passing the caller's
     * callback along.
     */
    fun salaryDialogListener(text: String?, customDialogCallBack: CustomDialogCallBack?) {
        showCustomDialog(getTranslatedText(core_lib.R.string.g_tips), text, customDialogCallBack, true)
    }
}
