/*
 * Runs a full-screen picker in which the user chooses job positions, industries, departments,
 * stations, skills or schools, and reports the chosen BaseOptionType list back through a
 * SearchCallback. setData must be called before the view is created, because it fills the
 * companion-object fields that onViewCreated reads to build the adapters, the title and the search
 * rules for the given type. Selections live in optionTypes, which is shared with
 * JobPositionAdapter (the browse list) and SearchbarAdapter (keyword results). After each change,
 * setTitleText redraws the header counter and the removable chips. School types (1003, 1004, 1005)
 * search through a remote keyword API whose reply arrives in onResult, and they keep user-typed
 * school names as JSON in PreferenceHelper; every other type filters allList locally.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SchoolKeyWordData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.InterViewCallback.ChangeSelectedList
import dorvovia.app1111.InterViewCallback.ListItemOnclickListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.SearchJobPositionBinding
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.view.CustomView.ChoseView
import dorvovia.app1111.view.Search.SearchAdapter.SearchbarAdapter

import core_lib.R as CoreR

import java.util.Locale

class SearchJobPositionFragment : SearchBaseFragment() {

    private var _binding: SearchJobPositionBinding? = null
    /**
     * Convenience overload that allows at most 50 selections by default and always passes true for
     * alloptionset.
     */
    fun setData(mBaseOptionTypes: java.util.ArrayList<BaseOptionType>?, mDes: java.util.ArrayList<BaseOptionType>?, mSearchCallback: SearchCallback?, mType: Int,mMaxCount:Int=50) {
        setData(mBaseOptionTypes, mDes, mSearchCallback, mType, mMaxCount, true)
    }

    /**
     * Stores the inputs in companion (static) fields rather than on the instance, so the last call
     * wins for every instance of this fragment. Both option lists pass through optionTranslate
     * before they are stored. maxCount -1 means unlimited.
     */
    fun setData(mBaseOptionTypes: java.util.ArrayList<BaseOptionType>?, mDes: java.util.ArrayList<BaseOptionType>?, mSearchCallback: SearchCallback?, mType: Int,mMaxCount:Int,mAlloptionset:Boolean) {
        searchCallback = mSearchCallback
        baseOptionTypes = mBaseOptionTypes.optionTranslate()
        des = mDes.optionTranslate()
        type = mType
        maxCount = mMaxCount
        alloptionset = mAlloptionset

    }
    /**
     * Null between onDestroyView and the next onCreateView, which is why every view accessor below
     * is nullable.
     */
    private val binding get() = _binding

    /**
     * Current selection. It is reassigned in itemOptionOnClick, so the adapters receive it again
     * through their setters after each change.
     */
    private var optionTypes = ArrayList<BaseOptionType>()
    private var jobPositionAdapter: JobPositionAdapter? = null
    private var searchbarAdapter: SearchbarAdapter? = null
    /**
     * Searchable pool: layer-3 options (layer-2 for type 12), saved custom names, or remote school
     * hits.
     */
    private val allList: ArrayList<BaseOptionType> = ArrayList()
    /**
     * Options matching the current keyword; for school types it also decides in confirm whether a
     * custom name is saved.
     */
    private val selectAllList: ArrayList<BaseOptionType> = ArrayList()
    private var titleType = ""
    private var keyWord = ""
    /**
     * User-entered custom school names, loaded from and saved back to PreferenceHelper per school
     * type.
     */
    private var otherOptionList = ArrayList<BaseOptionType>()

    private val confirm: TextView? get() = binding?.confirm
    private val titleText: TextView? get() = binding?.titleText
    private val openAndClose: ImageView? get() = binding?.imgOpenClose
    private val flexboxLayout: FlexboxLayout? get() = binding?.flexbox
    private val titleLayout: LinearLayout? get() = binding?.titleLayout
    private val flexboxRelative: RelativeLayout? get() = binding?.flexboxLayout
    private val removeKey: ImageView? get() = binding?.removeKeyword
    private val searchBar: RelativeLayout? get() = binding?.searchBar
    private val searchBarEdit: EditText? get() = binding?.searchBarEdit
    private val clearAllButton: ImageView? get() = binding?.clearAllButton
    private val jobPositionList: RecyclerView? get() = binding?.choseJobList
    private val btnOtherName: TextView? get() = binding?.btnSetting
    private val inputOtherName: TextView? get() = binding?.inputOthername
    private val back: ImageView? get() = binding?.iconBack
    private val layoutOther: LinearLayout? get() = binding?.layoutOthername
    private val setSchoolBar: RelativeLayout? get() = binding?.bottomBarSetSchool

    private val gson = Gson()

    companion object{
        const val REQUEST_KEY_GOTO_BACK = "SearchJobPositionRequestKeyGotoBack"
        // Static so setData can fill it before the fragment exists; onDestroy clears
        // searchCallback so the callback is not held after the fragment goes away.
        private var searchCallback: SearchCallback? = null
        private var baseOptionTypes: java.util.ArrayList<BaseOptionType>? = null
        private var des: java.util.ArrayList<BaseOptionType>?= null
        private var type:Int=0
        private var maxCount = 0
        private const val noCenter =false
        private var alloptionset = true
    }





    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SearchJobPositionBinding.inflate(inflater, container, false)
        return binding?.root
    }




    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the callback is released; the other companion fields keep their values until the
        // next setData.
        searchCallback = null
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        // Button and empty-state texts come from getTranslatedText rather than plain resource
        // lookups.
        binding?.confirm?.text = getTranslatedText(CoreR.string.g_sure)
        binding?.inputOthername?.text = getTranslatedText(CoreR.string.picker_notFoundSetYourOwn)
        binding?.btnSetting?.text = getTranslatedText(CoreR.string.regis_saveSettings)
        binding?.tvNoDataTitle?.text = getTranslatedText(CoreR.string.search_no_result)
        binding?.tvNoDataContent?.text = getTranslatedText(CoreR.string.search_no_result_retry_search)


    }

    /**
     * Bottom-sheet and search-bar selections both go through itemOptionOnClick, which also enables
     * the confirm button.
     */
    private fun changeSelectedList() = ChangeSelectedList { mSelectList ->
        itemOptionOnClick(mSelectList)

    }

    private val onClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.confirm -> {
                // For school types with nothing picked and no keyword matches, confirm saves the
                // typed text as a custom school instead of reporting an empty selection.
                if (optionTypes.size == 0 && selectAllList.size == 0 && (type == 1003||type == 1005||type == 1004)) {
                    sendOtherName()
                    gotoBack()


                } else {
                    searchCallback?.searchPosition(type, optionTypes)
                    gotoBack()

                }
                return@OnClickListener
            }
            R.id.icon_back -> {
                gotoBack()
                return@OnClickListener
            }
            R.id.title_layout -> {
                // The chip panel only opens when it is hidden and there is at least one selection;
                // in every other case the tap collapses it.
                if (flexboxLayout?.visibility == View.GONE && !optionTypes.isEmpty()) {
                    openAndClose?.setImageResource(R.drawable.icon_arrow_gray_up)
                    flexboxLayout?.visibility = View.VISIBLE
                    flexboxRelative?.visibility = View.VISIBLE
                } else {
                    openAndClose?.setImageResource(R.drawable.icon_arrow_gray_down)
                    flexboxLayout?.visibility = View.GONE
                    flexboxRelative?.visibility = View.GONE
                }
                return@OnClickListener
            }
            R.id.remove_keyword -> {
                // Setting empty text fires the search watcher's empty branch, which resets keyWord
                // and shows the saved custom names.
                searchBarEdit?.setText("")
                removeKey?.visibility = View.GONE
                searchBar?.setBackgroundColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.white
                    )
                )
                return@OnClickListener
            }
        }
    }
    private val otherOnclick = View.OnClickListener {
        sendOtherName()
        gotoBack()
    }
    /**
     * Copies the list into the existing optionTypes object instead of replacing it, so every
     * holder of that reference sees the new contents.
     */
    private fun ItemOptionOnClickListener(mSelectList: java.util.ArrayList<BaseOptionType>) {
        optionTypes.clear()
        optionTypes.addAll(mSelectList)

        jobPositionAdapter?.setmSelectedList(mSelectList)
        searchbarAdapter?.setSelectList(optionTypes)

        setTitleText()

    }

    private fun onListItemOnclickListener() = ListItemOnclickListener { mSelectList: java.util.ArrayList<BaseOptionType> ->
        if (mSelectList.size == 0) {
            return@ListItemOnclickListener
        }
        // The first entry's layer chooses the path: anything except layer 1 opens a bottom sheet
        // of sub-options, while layer 1 toggles that single option.
        val layer = mSelectList[0].layer
        if (layer != 1) {
            // Passes the current selection and limit so the sheet can show what is checked and
            // enforce maxCount.
            setCustomBottomSheet(mSelectList, optionTypes, maxCount, 1)

            val customBottomSheet: CustomBottomSheet = getCustomBottomSheet()
            customBottomSheet.setBottomSheetTitle(mSelectList[0].nameB)
            customBottomSheet.checkButton.setOnClickListener {
                try {
                    val tmpSelectList: java.util.ArrayList<BaseOptionType> = java.util.ArrayList<BaseOptionType>()
                    val optionDes = getOptionDes()
                    if (optionDes != null)
                        // Rebuilds the selection from the sheet's checked options and drops any
                        // layer-1 entry whose nameC matches the tapped group.
                        for ((i,item) in optionDes.withIndex()) {
                            if (item != null) {
                                tmpSelectList.add(item)
                            }
                            if (item != null) {
                                if (item.layer == 1 && item.nameC == mSelectList[0].nameC) {
                                    tmpSelectList.remove(tmpSelectList[i])
                                }}
                        }

                    itemOptionOnClick(tmpSelectList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                customBottomSheet.dismiss()
            }
            customBottomSheet.show()
        } else {
            // Example with maxCount 3 and selection [A(c1), B(c2), C(c3)]: tapping D(c1) removes
            // A, leaving 2 < 3, so D is added and the result is [B, C, D]. Tapping E(c9) leaves 3,
            // which is not below 3, so nothing changes. Tapping a selected option removes it by
            // nameC and skips the add by nameA, which deselects it.
            var isAdd = true
            val newList: java.util.ArrayList<BaseOptionType> = java.util.ArrayList(optionTypes)
            for (i in optionTypes.indices) {
                if (optionTypes[i].nameA == mSelectList[0].nameA) {
                    isAdd = false
                }
                if (optionTypes[i].nameC == mSelectList[0].nameC) {
                    newList.remove(optionTypes[i])
                }
            }
            // When the limit is reached the tap is ignored without any message.
            if (maxCount == -1 || newList.size < maxCount) {
                if (isAdd) {
                    newList.add(mSelectList[0])
                }
                ItemOptionOnClickListener(newList)
            }
        }
    }

    /**
     * Takes the given list itself as the new selection, not a copy. A null list keeps the current
     * selection but still enables confirm and refreshes the title.
     */
    private fun itemOptionOnClick(selectList: java.util.ArrayList<BaseOptionType>?) {
        confirm?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        confirm?.setOnClickListener(onClickListener)
        selectList?.let {
            optionTypes = it
            jobPositionAdapter?.setmSelectedList(selectList)
        }

        searchbarAdapter?.setSelectList(optionTypes)
        setTitleText()

    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Handles the school keyword lookup started in the search watcher. Replies that are not
        // 200 or have no data leave the lists unchanged.
        if (data != null && data.rtnCode == 200 && data.rtnData != null) {

            allList.clear()

           (data.rtnData as? Array<Any?>)?.filterIsInstance<SchoolKeyWordData>()?.withIndex()?.forEach {
                // Each hit's position in the reply becomes its id; only SchoolKeyWordData elements
                // are kept.
                allList.add(newBaseOptionType(it.index, getTranslatedText(it.value.keyword)))
            }


            // selectAllList is cleared here, so it holds only matches for the current keyWord.
            selectAllList.clear()
            for (i in allList) {
                    // Unlike the local filter, this match is case-sensitive and only checks nameA.
                    if (i.nameA.contains(keyWord))
                        selectAllList.add(i)
            }

            searchbarAdapter?.setConditionList(selectAllList, keyWord)
            // Search results start unselected each time a reply arrives.
            searchbarAdapter?.setSelectList(java.util.ArrayList())
            // With no hits, the no-data message, the custom-name input and the set-school bar show
            // and confirm hides; with hits the reverse applies.
            binding?.clNoData?.visibility = if (selectAllList.isEmpty()) View.VISIBLE else View.GONE
            layoutOther?.visibility = if (selectAllList.isEmpty()) View.VISIBLE else View.GONE
            setSchoolBar?.visibility = if (selectAllList.isEmpty()) View.VISIBLE else View.GONE
            confirm?.visibility = if (selectAllList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setSchoolBar?.visibility = View.GONE
        layoutOther?.visibility = View.GONE
        btnOtherName?.setOnClickListener(otherOnclick)
        // The chip panel is capped at half the screen height.
        flexboxRelative?.layoutParams?.height = Utils.getHeightPixels(baseActivity)/2
        inputOtherName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Only the button's look changes; otherOnclick stays attached in both branches, so
            // tapping it with empty text still saves an entry.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()){
                    btnOtherName?.setOnClickListener(otherOnclick)
                    btnOtherName?.background = ContextCompat.getDrawable(baseActivity, R.drawable.button_circle_green)
                    btnOtherName?.setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
                }else{
                    btnOtherName?.setOnClickListener(null)
                    btnOtherName?.setOnClickListener(otherOnclick)
                    btnOtherName?.background = ContextCompat.getDrawable(baseActivity, R.drawable.button_circle_gray)
                    btnOtherName?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                }
            }


        })

        // Sets the header prefix and search hint for each picker type. Unlisted types keep an
        // empty prefix and the layout's hint.
        when (type) {
            0 -> titleType = baseActivity.getString(R.string.chosen)
            1 -> {
                titleType = getTranslatedText(CoreR.string.resume_selectedDuties)
                searchBarEdit?.hint = getTranslatedText(CoreR.string.jobCatgoryPicker_clickHereAndKeyJobName)
            }
            3,10 -> {
                titleType = getTranslatedText(CoreR.string.picker_selectedIndustry)
                searchBarEdit?.hint = getTranslatedText(CoreR.string.picker_industrySearch)
            }
            1001,11 -> {
                // In single-select department mode the title is fixed text and the arrow is
                // hidden; setTitleText skips this mode, so no counter or chips are drawn.
                if (maxCount == 1) {
                    titleText?.text = getTranslatedText(CoreR.string.picker_selectDepartment)
                    openAndClose?.visibility = View.GONE
                } else {
                    titleType = getTranslatedText(CoreR.string.picker_selectedDepartment)
                    searchBarEdit?.hint = getTranslatedText(CoreR.string.picker_departmentSearch)
                }
            }
            5 -> {
                titleType = baseActivity.getString(R.string.chosen_mrt_station)
                searchBarEdit?.setHint(R.string.search_mrt_station)
            }
            6 -> {
                titleType = baseActivity.getString(R.string.chosen_train_station)
                searchBarEdit?.setHint(R.string.search_train_station)
            }
            7 -> {
                titleType = baseActivity.getString(R.string.chosen_trade_place)
                searchBarEdit?.setHint(R.string.search_trade_place)
            }
            12 -> {
                titleType = getTranslatedText(CoreR.string.picker_selectedSpecialization)
                searchBarEdit?.hint = getTranslatedText(CoreR.string.picker_specializationSearch)

            }
            13 -> {
                titleType = getTranslatedText(CoreR.string.picker_selectedCertification)
                searchBarEdit?.hint = getTranslatedText(CoreR.string.picker_certificationSearch)
            }
            14 -> {
                titleType = getTranslatedText(CoreR.string.picker_selectedSkills)
                searchBarEdit?.hint = getTranslatedText(CoreR.string.picker_skillsSearch)
            }
            8,1003,1004,1005 -> {
                titleType = getTranslatedText(CoreR.string.picker_schoolSelect)
                searchBarEdit?.hint = getTranslatedText(CoreR.string.picker_searchSchool)
                // School searches are limited to 40 characters, which also caps the length of
                // saved custom names.
                searchBarEdit?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
            }
        }

        setTitleText()
        jobPositionList?.layoutManager = LinearLayoutManager(baseActivity)
        jobPositionList?.itemAnimator = DefaultItemAnimator()

        // Without baseOptionTypes, none of the list, search or preselection setup below runs.
        if (baseOptionTypes != null) {
            // School types start with a greyed confirm that has no listener, and with the shared
            // base list emptied, so only keyword hits and saved names can be chosen.
            if (type == 1004 || type==1005||type == 1003){
                confirm?.setTextColor(ContextCompat.getColor(baseActivity, R.color.text_color_hint))
                baseOptionTypes?.clear()
            }else{
                confirm?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                confirm?.setOnClickListener(onClickListener)
            }


            jobPositionAdapter = JobPositionAdapter(baseActivity, baseOptionTypes!!, type, alloptionset, onListItemOnclickListener())

            if (des != null) {

                try {
                    for (item in des!!){
                        // A layer-3 preselection with empty nameB and nameC gets those names
                        // filled in from the base list by setAnotherSelectMode.
                        if (item.layer == 3 && item.nameB.isEmpty() && item.nameC.isEmpty()) {
                            setAnotherSelectMode()
                        }
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }

                des?.let { optionTypes.addAll(it) }
                setTitleText()
            }
            // School types never attach the browse adapter, so the list stays blank until the
            // search adapter takes over.
            if (type != 1004 && type != 1005 && type !=1003) {
                jobPositionAdapter?.setmSelectedList(optionTypes)
                jobPositionList?.adapter = jobPositionAdapter
            }

            // Type 12 searches its layer-2 options; every other type searches layer-3 entries
            // only.
            baseOptionTypes?.forEach {
                    if (type == 12){
                        if (it.layer == 2) {
                            allList.add(it)
                        }
                    }else{
                        if (it.layer == 3){
                        allList.add(it)

                    }}
            }

            otherOptionList.clear()
            try {
                // Saved custom names exist only for the three school types; other types read an
                // empty string and load nothing.
                val otherListStr = when (type) {
                    1004 -> PreferenceHelper.resumeElementary
                    1005 -> PreferenceHelper.resumeHighSchool
                    1003 -> PreferenceHelper.resumeUniversity
                    else -> ""
                }

                if (otherListStr.isNotEmpty()) {
                    otherOptionList = gson.fromJson(
                        otherListStr,
                        object : TypeToken<java.util.ArrayList<BaseOptionType>>() {}.type
                    )
                    // Saved names are merged into allList so they show up in searches like any
                    // other option.
                    allList.addAll(otherOptionList)
                }
            } catch (e: Exception) {
                e.message
            }


            // Shares allList and the current optionTypes with the search adapter; maxCount lets it
            // enforce the same limit.
            searchbarAdapter = SearchbarAdapter(allList, optionTypes, maxCount, changeSelectedList())
            // Focusing the search box switches the list to search results. Losing focus only
            // refreshes the browse adapter and does not switch the list back.
            searchBarEdit?.setOnFocusChangeListener { view, b ->
                if (b) {
                    jobPositionList?.adapter = searchbarAdapter
                } else {
                    jobPositionAdapter?.notifyDataSetChanged()
                }
            }
            searchBarEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    if (s.toString().isNotEmpty()) {
                        searchBar?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.on_text_changeing))
                        removeKey?.visibility = View.VISIBLE
                        selectAllList.clear()
                        keyWord = s.toString()
                        // School types query the server with the keyword and an education id from
                        // DataManager (0 if unset), and onResult fills the list. Other types
                        // filter locally.
                        if (type == 1003 ||type == 1005||type == 1004){
                            var eduId = 0
                            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.RESUME_SCHOOL_EDUCATION) != null)
                                eduId = DataManager.getInstance(baseActivity)
                                    .getData(DataManagerKey.RESUME_SCHOOL_EDUCATION) as Int
                            ApiManager.getInstance().getResumeSchoolKey(ApiAction.API_JOB_RESUME_SCHOOL, keyWord, eduId, this@SearchJobPositionFragment)
                        }else {
                        for (i in allList) {
                            // Case-insensitive match against five name and code fields, all
                            // lowercased with Locale.ROOT; for example "eng" matches "Engineer".
                            if (i.nameA.lowercase(Locale.ROOT).contains( s.toString().lowercase(Locale.ROOT) )
                                    || i.codeAlike.lowercase(Locale.ROOT).contains( s.toString().lowercase(Locale.ROOT) )
                                    || i.chsAlike.lowercase(Locale.ROOT).contains( s.toString().lowercase(Locale.ROOT) )
                                    || i.codeDefinition.lowercase(Locale.ROOT).contains( s.toString().lowercase(Locale.ROOT) )
                                    || i.chsNameA.lowercase(Locale.ROOT).contains( s.toString().lowercase(Locale.ROOT) ) )
                                selectAllList.add(i)
                        }

                        searchbarAdapter?.setConditionList(selectAllList, s.toString())
                        binding?.clNoData?.visibility = if (selectAllList.isEmpty()) View.VISIBLE else View.GONE
                        layoutOther?.visibility = View.GONE
                        setSchoolBar?.visibility = View.GONE
                        confirm?.visibility = View.VISIBLE}
                    } else {
                        // Clearing the box shows the saved custom names instead of all options.
                        keyWord = ""
                        searchbarAdapter?.setConditionList(otherOptionList, s.toString())
                        searchBar?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.white))
                        binding?.clNoData?.visibility = View.GONE
                        removeKey?.visibility = View.GONE
                        layoutOther?.visibility = View.GONE
                        setSchoolBar?.visibility = View.GONE
                        confirm?.visibility = View.VISIBLE
                    }
                }
            })

        }



        // && binds tighter than ||, so the listener is set unless type is 11 or 1001 and maxCount
        // is 1 (single-select department), e.g. type 11 with maxCount 5 still gets it.
        if (type != 11 && type != 1001 || maxCount != 1) {
            titleLayout?.setOnClickListener(onClickListener)
        }
        back?.setOnClickListener(onClickListener)

        removeKey?.setOnClickListener(onClickListener)

        // Clear-all appears only in multi-select mode. It empties the selection in place and
        // updates only the header, not the chips built by setTitleText.
        if (maxCount>1) {
            clearAllButton?.visibility = View.VISIBLE
            clearAllButton?.setOnClickListener {
                optionTypes.clear()
                setPageTitle()
                flexboxRelative?.visibility = View.GONE
                flexboxLayout?.removeAllViews()
                jobPositionAdapter?.setmSelectedList(optionTypes)
                searchbarAdapter?.setSelectList(optionTypes)
            }
        }else{
            clearAllButton?.visibility = View.GONE
        }

        //開啟時收合起來
        titleLayout?.performClick()
    }


    /**
     * Adds the typed text to the saved custom names unless an entry with the same name already
     * exists, stores the list for the current school type, and reports the whole custom list, not
     * just the new name.
     */
    private fun sendOtherName(){
        var isOther = false
        for (i in otherOptionList.indices){
            if(otherOptionList[i].name==searchBarEdit!!.text.toString()){
                isOther = true
            }
        }

        if(!isOther) {
            // The new entry's id is the list size before the add, so ids run 0, 1, 2 in order of
            // entry.
            otherOptionList.add(newBaseOptionType(otherOptionList.size, searchBarEdit!!.text.toString()))
        }


        when (type) {
            1003 -> PreferenceHelper.resumeUniversity = gson.toJson(otherOptionList)
            1004 -> PreferenceHelper.resumeElementary = gson.toJson(otherOptionList)
            1005 -> PreferenceHelper.resumeHighSchool = gson.toJson(otherOptionList)
        }
        searchCallback?.searchPosition(type, otherOptionList)
    }
    /**
     * Changes the des entries in place, copying nameB and nameC from the base option with the same
     * no.
     */
    private fun setAnotherSelectMode() {
        if (baseOptionTypes != null) {
            for (type1 in baseOptionTypes!!)
                if (des != null) {
                    for (type in des!!) {
                        if (type1.no == type.no) {
                            type.nameB = type1.nameB
                            type.nameC = type1.nameC
                        }
                    }
                }
        }
    }


     /**
      * Redraws only the header counter, leaving the chips alone, so a chip can delete itself
      * without the whole row being rebuilt.
      */
     private fun setPageTitle() {
         var html = titleType

        if (maxCount!=-1) {
            if (type == 1004||type == 1005||type == 1003) {
                openAndClose?.visibility = View.GONE
            } else {
                // Example: prefix "Selected", 2 chosen, maxCount 5 gives "Selected 2/5" with the 2
                // in teal.
                html += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font>/" + maxCount
            }
        } else {
            // Unlimited mode (maxCount -1) shows a grey /999 as the ceiling.
            html += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font><font color=\"#ADADAD\">/999</font>"
        }

        titleText?.text = Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT)

    }

    private fun setTitleText() {
        // Skipped in single-select department mode. Otherwise it stores the selection under
        // AREA_LIST_ARRAY in DataManager, then rebuilds the header and one chip per selection.
        if (type != 11 && type !=1001||maxCount!=1) {
            DataManager.getInstance(baseActivity).setData(DataManagerKey.AREA_LIST_ARRAY, optionTypes)
            var html = titleType
            if (maxCount!=-1) {
                if (type == 1004||type == 1005||type == 1003) {
                    openAndClose!!.visibility = View.GONE
                } else {
                    html += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font>/" + maxCount
                }
            } else {
                html += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font><font color=\"#ADADAD\">/999</font>"
            }

            titleText?.text = Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT)
            flexboxLayout?.removeAllViews()
            for (i in optionTypes.indices) {
                val chooseView = ChoseView(baseActivity)
                val optionType = optionTypes[i]
                chooseView.setTitleText(optionType.nameA)
                // A chip's delete removes its own option by identity, hides the panel once nothing
                // is left, and syncs both adapters.
                chooseView.delete.setOnClickListener {
                    flexboxLayout?.removeView(chooseView)
                    optionTypes.remove(optionType)
                    if (optionTypes.size == 0) {
                        flexboxRelative?.visibility = View.GONE
                    }
                    setPageTitle()
                    jobPositionAdapter?.setmSelectedList(optionTypes)
                    searchbarAdapter?.setSelectList(optionTypes)
                }

                flexboxLayout?.addView(chooseView)
            }
        }
    }

    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        // Posts an empty result under REQUEST_KEY_GOTO_BACK before navigating, so a listener on
        // the parent fragment manager learns that the picker closed on every exit path.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_GOTO_BACK, bundleOf())
        super.gotoBack(tag, isIncludeSelf)
    }

}
