/*
 * Lets the user pick a map location by typed keyword, by the saved home address, by one of the
 * filter menus (area, MRT, train, business, school) or from search history. Every successful pick
 * sends coordinates and a keyword to the shared MapSelectFilterCallBack, records the keyword in
 * history, and navigates back. Each keystroke requests suggestions through ApiManager. The MRT,
 * train and shop lists are fetched the same way when they are not cached. All of these replies
 * return through onResult and are routed by their ApiAction tag. History is a JSON list in
 * PreferenceHelper.keywordSearchMap of at most five entries, where an empty string means no
 * history. mSearchData and mCallBack live in the companion object, so they are shared by all
 * instances.
 */
package dorvovia.app1111.view.Search.Map

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.utils.BaseUtils
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.MapKeywordItemData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.MapSearchItemCallBack
import dorvovia.app1111.InterViewCallback.MapSelectFilterCallBack
import dorvovia.app1111.InterViewCallback.RecordCallBack
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.Data.MapSearchData
import dorvovia.app1111.view.Search.SearchAdapter.KeywordAdapter
import dorvovia.app1111.view.Search.SearchAdapter.MapSearchAdapter
import dorvovia.app1111.view.Search.SearchAdapter.RecordAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Arrays

/**
 * View fields stay null until onCreateView assigns them, and most uses dereference them with !!.
 * Listeners, the text watcher and the history helpers must therefore only run after inflation.
 */
class MapKeywordSearchFragment : SearchBaseFragment() {
    private var adapter: RecordAdapter? = null
    private var addressLayout: RecyclerView? = null
    private var homeAddress: String? = null
    private var line: View? = null
    private var mEditKeyword: String? = null
    private var mEditText: EditText? = null
    private var mFirstLayout: RelativeLayout? = null
    private var mKeywordRecycler: RecyclerView? = null
    private var mRecordLayout: RelativeLayout? = null
    private var mRecordRecycler: RecyclerView? = null
    private var removeKeyword: ImageView? = null
    /**
     * Rebuilt from scratch by checkDataSelect. The first field of each MapSearchData is the row id
     * that the item callback switches on (0, 2, 5, 6, 7 or 8).
     */
    private val mapSearchData = ArrayList<MapSearchData>()

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // afterTextChanged runs after onTextChanged, so a one-character entry still sends a
            // suggestion request but keeps the list hidden. For example, "a" hides it and "ab"
            // shows it.
            mKeywordRecycler!!.visibility = if (editable.length > 1) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        // A non-empty text hides history and address rows, remembers the text in mEditKeyword and
        // asks the server for suggestions on every change. Replies arrive in onResult under
        // API_MAP_KEYWORD.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            if (charSequence.isNotEmpty()) {
                removeKeyword!!.visibility = View.VISIBLE
                mRecordLayout!!.visibility = View.GONE
                line!!.visibility = View.GONE
                mEditKeyword = charSequence.toString()
                addressLayout!!.visibility = View.GONE
                ApiManager.getInstance().getMapRecommendKey(
                    ApiAction.API_MAP_KEYWORD,
                    charSequence.toString(),
                    this@MapKeywordSearchFragment
                )
                return
            }
            // When the text is empty, history is shown again only if stored history exists.
            // recordArray is read only after this non-empty check.
            if (PreferenceHelper.keywordSearchMap.isNotEmpty()) {
                mRecordLayout!!.visibility =
                    if (recordArray.size == 0) View.GONE else View.VISIBLE
            } else {
                mRecordLayout!!.visibility = View.GONE
            }
            line!!.visibility = mRecordLayout!!.visibility
            removeKeyword!!.visibility = View.GONE
            // This branch only ever makes the address rows visible. When the user has no city they
            // stay as they were.
            val cityData = getUserData()?.city
            if (cityData != null && cityData.isNotEmpty()) {
                addressLayout!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs once from onCreateView. It binds stored history, or hides the history area and stores
     * an empty list, which saveRecordData turns into an empty string.
     */
    private fun getRecordData() {
        var arrayList: ArrayList<MapKeywordItemData> = ArrayList()
        if (PreferenceHelper.keywordSearchMap.isNotEmpty()) {
            setRecordData(recordArray)
            return
        }
        mRecordLayout!!.visibility = View.GONE
        line!!.visibility = View.GONE
        saveRecordData(arrayList)
    }

    /**
     * Posted from onResume with a 100 ms delay, so focus and the keyboard are requested once the
     * view is on screen.
     */
    private val runnableShow = Runnable {
        // 叫出編輯射框,及鍵盤
        mEditText!!.requestFocus()
        Utils.showKeyboard(baseActivity)
    }

    /**
     * 加入一筆查詢紀錄並去除重複的關鍵字
     */
    private fun getRecordData(lat: String, lng: String, keyword: String?): List<MapKeywordItemData> {
        // Entries are kept oldest first. Re-adding "C" to [A,B,C,D,E] drops C, leaving four
        // entries, so nothing is evicted, and the result is [A,B,D,E,C]. Adding a new F to
        // [A,B,C,D,E] evicts A, giving [B,C,D,E,F].
        var arrayList: ArrayList<MapKeywordItemData>? = ArrayList()
        // 如果有一個以上的search history
        if (PreferenceHelper.keywordSearchMap.isNotEmpty()) {
            arrayList = recordArray
        }
        val mapKeywordItemData = MapKeywordItemData()
        mapKeywordItemData.setKeyword(keyword)
        mapKeywordItemData.setLat(lat)
        mapKeywordItemData.setLng(lng)
        mapKeywordItemData.setTime(System.currentTimeMillis())

        //控制紀錄列表 個數
        arrayList!!.removeAll { it.getKeyword() == keyword }
        // The limit of five matches the " 5 " shown in the record count text built in
        // onCreateView.
        if (arrayList.size >= 5) {
            arrayList.removeAt(0)
        }
        arrayList.add(mapKeywordItemData)
        // distinctBy also collapses duplicates that were already in the stored JSON, keeping the
        // first occurrence of each keyword.
        return arrayList.distinctBy { it.getKeyword() }
    }

    /**
     * 檢查有無選取區域等選取資訊與選單顯示
     */
    private fun checkDataSelect() {
        // Row order is home address, area, MRT, school, train, trade. The address row needs a
        // non-empty user city. The five filter rows need a non-null mSearchData, and their texts
        // come from the getXxxText helpers.
        mapSearchData.clear()
        val cityData = getUserData()?.city
        if (cityData != null && cityData.isNotEmpty()) {
            homeAddress = getUserData()?.address
            mapSearchData.add(MapSearchData(0, getString(R.string.map_filter_address), homeAddress))
        }
        if (mSearchData != null) {
            mapSearchData.add(
                MapSearchData(
                    2,
                    getString(R.string.area),
                    getAreaText(mSearchData!!)
                )
            )
            // An area text equal to the no_stick string drops any stored map filter from
            // dataManager, so a stale filter is not reused.
            if (getAreaText(mSearchData!!) == getString(R.string.no_stick)) {
                dataManager!!.removeData(DataManagerKey.MAP_FILTER_DATA)
            }
            mapSearchData.add(
                MapSearchData(
                    5,
                    getString(R.string.mrt_station), getMRTText(mSearchData!!)
                )
            )
            mapSearchData.add(
                MapSearchData(
                    8,
                    getString(R.string.scrool), getSchoolText(mSearchData!!)
                )
            )
            mapSearchData.add(
                MapSearchData(
                    6,
                    getString(R.string.train_station), getTrainText(mSearchData!!)
                )
            )
            mapSearchData.add(
                MapSearchData(
                    7,
                    getString(R.string.trade_place), getBusinText(mSearchData!!)
                )
            )
        }
        // Row 0 searches the home address at once. Row 2 opens the area picker. Rows 5, 6 and 7
        // open a picker from the list cached in PreferenceHelper, or first fetch it, and onResult
        // then caches it and opens the picker. Row 8 always uses the school list from preferences
        // without fetching. Every picker reports back through selectMenuSearchListener.
        val mapSearchItemCallBack =
            MapSearchItemCallBack { id: Int ->
                when (id) {
                    0 -> {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_area_address), CatchLogEvent.CLICK
                        )
                        if (mCallBack != null) {
                            mCallBack!!.OnKeyWordCallBack(
                                0.0, 0.0, homeAddress
                            )
                        }
                        // Home-address history entries carry "0.0" coordinates, so choosing one
                        // later from history also sends 0.0, 0.0.
                        saveRecordData(getRecordData("0.0", "0.0", homeAddress))
                        gotoBack()
                    }

                    2 -> {
                        val searchJobAreaFragment = SearchJobAreaFragment()
                        // Passing MAP_FILTER_DATA and the menu listener makes the chosen area come
                        // back through selectMenuSearchListener with type 2.
                        searchJobAreaFragment.getData(
                            selectMenuSearchListener(), DataManagerKey.MAP_FILTER_DATA, 0
                        )
                        gotoNextPage(searchJobAreaFragment, null, true)
                    }

                    5 -> if (PreferenceHelper.searchMRTList.isEmpty()) {
                        getMRTList()
                    } else {
                        // The type argument 5 equals the row id and the case value that
                        // selectMenuSearchListener switches on. The same holds for 6, 7 and 8
                        // below.
                        searchTypeAndTrade(
                            PreferenceHelper.searchMRTList,
                            mSearchData?.mrtList, selectMenuSearchListener(), 5, 1
                        )
                    }

                    6 -> if (PreferenceHelper.searchTrainList.isEmpty()) {
                        getTrainList()
                    } else {
                        searchTypeAndTrade(
                            PreferenceHelper.searchTrainList,
                            mSearchData?.trainList, selectMenuSearchListener(), 6, 1
                        )
                    }

                    7 -> if (PreferenceHelper.searchBusinessList.isEmpty()) {
                        getBusinList()
                    } else {
                        searchTypeAndTrade(
                            PreferenceHelper.searchBusinessList,
                            mSearchData?.businList, selectMenuSearchListener(), 7, 1
                        )
                    }

                    8 -> searchTypeAndTrade(
                        PreferenceHelper.schoolList, mSearchData?.schoolList,
                        selectMenuSearchListener(), 8, 1
                    )
                }
            }
        val mapSearchAdapter = MapSearchAdapter(
            context, mapSearchData, mapSearchItemCallBack
        )
        // A new adapter is set on every rebuild. addressLayout is the two-column grid set up in
        // onCreateView.
        addressLayout?.adapter = mapSearchAdapter
    }

    /**
     * Clearing focus hides mFirstLayout through the focus listener. Clearing the text runs the
     * watcher's empty branch, which restores history and address rows. setListClear then empties
     * every filter and rebuilds the menu.
     */
    private fun clearKeywords() {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.map_search_map_clean),
            CatchLogEvent.CLICK
        )
        Utils.hideKeyboard(baseActivity)
        mEditText!!.clearFocus()
        mEditText!!.setText("")
        setListClear()
    }

    /**
     * Storing an empty list writes an empty string, which the history checks treat as no history.
     */
    private fun clearRecords() {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.map_search_record_clean),
            CatchLogEvent.CLICK
        )
        mRecordLayout!!.visibility = View.GONE
        line!!.visibility = View.GONE
        saveRecordData(ArrayList<MapKeywordItemData>())
    }

    /**
     * The reply arrives in onResult under API_JOB_ACTION_GET_SHOP_LIST, which caches it and opens
     * the type 7 picker. getMRTList and getTrainList follow the same pattern for types 5 and 6.
     */
    private fun getBusinList() {
        ApiManager.getInstance().getShopData(ApiAction.API_JOB_ACTION_GET_SHOP_LIST, this)
    }

    /**
     * Returns null if either string is not a number. For example, "25.03" and "abc" give null,
     * which sends selectMenuSearchListener to geocoding by keyword instead.
     */
    private fun getLatLonDouble(latStr: String, lonStr: String): Pair<Double, Double>? {
        return try {
            Pair(latStr.toDouble(), lonStr.toDouble())
        } catch (e: Exception) {
            null
        }
    }

    private fun getMRTList() {
        ApiManager.getInstance().getMRTData(ApiAction.API_JOB_ACTION_GET_MRT_LIST, this)
    }

    /**
     * Parses the stored JSON on every access, so each caller gets a fresh list. Callers check
     * keywordSearchMap for non-empty first, because Gson yields null for an empty string and the
     * non-null cast would then throw.
     */
    private val recordArray: ArrayList<MapKeywordItemData>
        get() {
            val itemType = object : TypeToken<ArrayList<MapKeywordItemData?>?>() {}.type
            return Gson().fromJson<Any>(PreferenceHelper.keywordSearchMap, itemType) as ArrayList<MapKeywordItemData>
        }

    private fun getTrainList() {
        ApiManager.getInstance().getTrainData(ApiAction.API_JOB_ACTION_GET_TRAIN_LIST, this)
    }

    /**
     * True only when all five filter lists are empty. mSearchData must be non-null, which onResume
     * ensures.
     */
    private val isUnSelect: Boolean
        get() = mSearchData!!.areaList.isEmpty() && mSearchData!!.mrtList.isEmpty() && mSearchData!!.schoolList.isEmpty() && mSearchData!!.trainList.isEmpty() && mSearchData!!.businList.isEmpty()

    /**
     * Geocoding runs on a background thread while the progress view is shown, and the result is
     * handled back on the main thread.
     */
    private fun keyWordSearch(keyword: String) {
        showProgressView()
        val baseUtils = BaseUtils.getUtils(baseActivity)
        // The context is captured before launching, so the IO block does not reach into the
        // fragment. lifecycleScope cancels the work if the fragment is destroyed first.
        val appContext = requireContext()
        lifecycleScope.launch {
            val latLngArrayList = withContext(Dispatchers.IO) {
                baseUtils.addressToLatLon(keyword, appContext)
            }
            dismissProgressView()
            // Only the first geocoding match is used. A null or empty result goes back with no
            // callback and no history entry.
            if (latLngArrayList?.isNotEmpty() == true) {
                searchByLatLon(latLngArrayList[0].latitude, latLngArrayList[0].longitude, keyword)
            } else {
                // 無法取得座標資料
                gotoBack()
            }
        }
    }

    /**
     * An empty list is stored as an empty string rather than "[]", and the isNotEmpty checks
     * elsewhere rely on this.
     */
    private fun saveRecordData(arrayList: List<MapKeywordItemData>) {
        if (arrayList.isNotEmpty()) {
            val json = Gson().toJson(arrayList)
            PreferenceHelper.keywordSearchMap = json
            return
        }
        PreferenceHelper.keywordSearchMap = ""
    }

    /**
     * The order is callback first, then history, then back navigation. The caller receives the
     * location before this fragment leaves.
     */
    private fun searchByLatLon(lat: Double, lon: Double, keyword: String) {
        if (mCallBack != null) {
            mCallBack!!.OnKeyWordCallBack(lat, lon, keyword)
        }
        saveRecordData(getRecordData(lat.toString(), lon.toString(), keyword))
        gotoBack()
    }

    /**
     * workStr falls back to the job_no_matter text when getWorkText returns null, which makes the
     * search below be skipped.
     */
    private fun selectMenuSearchListener(): SearchCallback {
        return SearchCallback { type, arrayList ->
            val workStr: String = getWorkText(arrayList)
                ?: baseActivity.getString(R.string.job_no_matter)

            //有座標時用經緯度搜尋 反之用關鍵字
            var latLngPair: Pair<Double, Double>? = null
            var searchKeyword = ""

            // An empty selection changes nothing: no filter is stored and no search runs.
            if (arrayList.size == 0) return@SearchCallback

            // Only the first selected item supplies coordinates and the search keyword.
            latLngPair =
                getLatLonDouble((arrayList[0]).lat, (arrayList[0]).lng)


            //紀錄要搜尋的
            mSearchData = SearchData()

            // A fresh SearchData replaces the shared one just above, so only the list of the
            // chosen type survives and the other filters are reset.
            when (type) {
                2 -> {
                    mSearchData!!.areaList = arrayList
                    // The area keyword joins nameB then nameA, with no separator.
                    searchKeyword = (arrayList[0]).nameB + (arrayList[0]).nameA
                }
                5 -> {
                    mSearchData!!.mrtList = arrayList
                    searchKeyword = (arrayList[0]).nameA
                }
                6 -> {
                    mSearchData!!.trainList = arrayList
                    searchKeyword = (arrayList[0]).nameA
                }
                7 -> {
                    mSearchData!!.businList = arrayList
                    searchKeyword = (arrayList[0]).nameA
                }
                8 -> {
                    mSearchData!!.schoolList = arrayList
                    searchKeyword = (arrayList[0]).nameA
                }
            }

            // The new filter is stored under MAP_FILTER_DATA even when the search below is
            // skipped.
            dataManager.setData(DataManagerKey.MAP_FILTER_DATA, mSearchData)
            if (!workStr.contains(baseActivity.getString(R.string.job_no_matter))) {
                // Parsed coordinates are searched directly. Otherwise the keyword goes through
                // geocoding, which may end in gotoBack without a result.
                if (latLngPair != null) {
                    searchByLatLon(latLngPair.first, latLngPair.second, searchKeyword)
                } else {
                    keyWordSearch(searchKeyword)
                }
            }
        }
    }

    /**
     * A button is enabled when no filter is chosen at all or when this button's own list has
     * items. For example, with an MRT station chosen and an empty area list, the area button is
     * disabled and shown as unclickable.
     */
    private fun setButtonClickStyle(view: View, arrayList: ArrayList<BaseOptionType>?) {
        // 選單選項有一個被選取就變亮
        if (isUnSelect) {
            view.isClickable = true
            view.background =
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.background_map_filter_click
                )
        } else if (arrayList != null && arrayList.isNotEmpty()) {
            view.isClickable = true
            view.background =
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.background_map_filter_click
                )
        } else {
            view.isClickable = false
            view.background =
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.background_map_filter_unclick
                )
        }
    }

    private fun setGetKeyWordSuccess(arrayList: ArrayList<MapKeywordItemData>) { //取得提示列表
        // mEditKeyword is set only by non-empty text, so this guard only stops results that arrive
        // before anything was typed.
        if (TextUtils.isEmpty(mEditKeyword)) {
            return
        }
        // The adapter only receives keywords. The full items, with coordinates, stay in the
        // captured arrayList, and clicks look them up by position.
        val keywordDataArrayList: ArrayList<KeywordData> = ArrayList()
        for (mapKeywordItemData in arrayList) {
            val keywordData = KeywordData()
            keywordData.setKeyword(mapKeywordItemData.getKeyword())
            keywordDataArrayList.add(keywordData)
        }
        val itemCallback = object : ItemLstener {
            override fun ItemDelivery(pos: Int, string: String) {
            }

            override fun ItemListener(pos: Int, id: String) {
                // Any exception, such as a non-numeric coordinate or an out-of-range position,
                // ends the click with no callback, history entry or navigation.
                try {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_area_keyword), CatchLogEvent.CLICK
                    )
                    val mapKeywordItemData = arrayList[pos]
                    if (mCallBack != null) {
                        mCallBack!!.OnKeyWordCallBack(
                            mapKeywordItemData.getLat().toDouble(),
                            mapKeywordItemData.getLng().toDouble(),
                            mapKeywordItemData.getKeyword()
                        )
                    }
                    saveRecordData(
                        getRecordData(
                            mapKeywordItemData.getLat(),
                            mapKeywordItemData.getLng(),
                            mapKeywordItemData.getKeyword()
                        )
                    )
                    gotoBack()
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
        val keywordAdapter = KeywordAdapter(
            baseActivity, mEditKeyword, keywordDataArrayList, itemCallback
        )
        val linearLayoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        // A new layout manager and adapter are attached for each suggestion reply, replacing the
        // previous list.
        mKeywordRecycler!!.layoutManager = linearLayoutManager
        mKeywordRecycler!!.adapter = keywordAdapter
    }

    private fun setListClear() {
        // mSearchData must be non-null here. The menu is rebuilt afterwards so the rows show the
        // cleared filters.
        mSearchData!!.areaList.clear()
        mSearchData!!.mrtList.clear()
        mSearchData!!.schoolList.clear()
        mSearchData!!.trainList.clear()
        mSearchData!!.businList.clear()
        checkDataSelect()
    }

    /**
     * The delete callback removes the record from the bound list and saves it; the adapter
     * removes its own row.
     */
    private fun setRecordData(arrayList: ArrayList<MapKeywordItemData>) {
        // The null checks let this run before or without the history views. Both the layout and
        // the divider line follow the list size.
        if (mRecordLayout != null) {
            mRecordLayout!!.visibility = if (arrayList.size == 0) View.GONE else View.VISIBLE
        }
        if (line != null) {
            line!!.visibility = if (arrayList.size == 0) View.GONE else View.VISIBLE
        }
        val recordCallBack: RecordCallBack = object : RecordCallBack {
            override fun SearchRecordCallback(mapKeywordItemData: MapKeywordItemData) {
                //紀錄點進去的關鍵字並找到他的座標
                val mapKeywordSelectItemData =
                    arrayList.firstOrNull { i -> i.getKeyword() == mapKeywordItemData.getKeyword() }
                // The entry is matched by keyword, and its index goes into the analytics event
                // name. If nothing matches, the index is -1 and the callback receives nulls.
                val index = arrayList.indexOf(mapKeywordSelectItemData)

                FirebaseAnalyticsManager.sendEvent(
                    String.format(
                        getString(R.string.map_search_record),
                        index
                    ), CatchLogEvent.CLICK
                )
                if (mCallBack != null) {
                    mCallBack!!.OnKeyWordCallBack(
                        mapKeywordSelectItemData?.getLat()?.toDouble(),
                        mapKeywordSelectItemData?.getLng()?.toDouble(),
                        mapKeywordSelectItemData?.getKeyword()
                    )
                }
                gotoBack()
            }

            override fun SearchRecordDeleteCallback(mapKeywordItemData: MapKeywordItemData) {
                // This mutates the same list the adapter holds and then persists it. Deleting the
                // last entry stores an empty string and hides the history area.
                arrayList.removeAll { it.getKeyword() == mapKeywordItemData.getKeyword() }
                mRecordLayout?.setVisibility(if (arrayList.size == 0) View.GONE else View.VISIBLE);
                line?.setVisibility(if (arrayList.size == 0) View.GONE else View.VISIBLE);
                saveRecordData(arrayList) // 刪除點選到的record
            }
        }
        adapter = RecordAdapter(
            baseActivity, recordCallBack, arrayList
        )

        // With reverseLayout set, the last and newest history entry is laid out at the top.
        val linearLayoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, true)
        mRecordRecycler?.setLayoutManager(linearLayoutManager);
        mRecordRecycler?.setAdapter(adapter);
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // From API 33 the typed getSerializable overload is used, and older versions use a
            // safe cast. Either result is written to the shared companion field. When there are no
            // arguments, the previous instance's value is kept.
            if (Build.VERSION.SDK_INT >= 33) {
                mSearchData = requireArguments().getSerializable(
                    SEARCH_DATA_KEY, SearchData::class.java
                )
            } else {
                mSearchData =
                    requireArguments().getSerializable(SEARCH_DATA_KEY) as? SearchData
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        // The base call's view is discarded, and this layout is used instead.
        super.onCreateView(layoutInflater, viewGroup, bundle)
        val inflate = layoutInflater.inflate(R.layout.map_filter_keyword, viewGroup, false)
        inflate.findViewById<View>(R.id.back_press_icon)
            .setOnClickListener { gotoBack() }
        (inflate
            .findViewById<View>(R.id.record_count) as TextView).text = Html.fromHtml(baseActivity.resources.getString(R.string.save_count_1) + "<font color=\"#58C1C0\"> 5 </font>" + baseActivity.resources.getString(
            R.string.save_count_2
        ), Html.FROM_HTML_MODE_COMPACT)
        addressLayout = inflate.findViewById(R.id.address_layout)
        // Address and filter rows are laid out two per row.
        addressLayout?.layoutManager = GridLayoutManager(context, 2).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        mFirstLayout = inflate.findViewById(R.id.map_keyword_search_layout)
        mKeywordRecycler = inflate.findViewById(R.id.map_keyword_recycler)
        mRecordLayout = inflate.findViewById(R.id.map_record_layout)
        mRecordRecycler = inflate.findViewById(R.id.map_record_recycler)
        line = inflate.findViewById(R.id.line)
        val recordClear = (inflate.findViewById<View>(R.id.map_record_clear)) as LinearLayout
        removeKeyword = inflate.findViewById(R.id.remove_keyword)
        // Clearing the text here goes through the text watcher's empty branch, which restores
        // history and address rows.
        removeKeyword?.setOnClickListener { mEditText!!.setText("") }
        recordClear.setOnClickListener { clearRecords() }
        mEditText = inflate.findViewById(R.id.map_keyword_edittext)
        mEditText?.addTextChangedListener(textWatcher)
        // Focus shows the search area and losing focus hides it.
        mEditText?.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                mFirstLayout?.visibility = View.VISIBLE
            } else {
                mFirstLayout?.visibility = View.GONE
            }
        }

        //mEditText 鍵盤搜尋鍵事件
        mEditText?.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            val keyword = mEditText?.text.toString()
            // A hardware Enter reports its key down and its key up: only the down searches.
            if (keyword.isNotEmpty() && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                keyWordSearch(keyword)
            }
            // Returning true consumes the editor action, even when nothing was searched.
            true
        }

        // Called after all views are found, because it sets the history layout and the divider
        // line.
        getRecordData()
        return inflate
    }

    override fun onResult(resultHttpData: ResultHttpData?) {
        super.onResult(resultHttpData)
        // Failed, non-200 or empty replies are dropped here for every tag, including suggestion
        // replies.
        if (resultHttpData == null || resultHttpData.getRtnCode() != 200 || resultHttpData.getRtnData() == null) {
            return
        }
        when (resultHttpData.getTag()) {
            ApiAction.API_JOB_ACTION_GET_MRT_LIST -> {
                if (resultHttpData.getRtnData() != null) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_area_mrt), CatchLogEvent.CLICK
                    )
                    // A reply that is not an array of options, or that is empty, leaves the cache
                    // unchanged, and the picker opens with whatever is already cached.
                    val baseOptionTypeArr =
                        resultHttpData.getRtnData() as? Array<BaseOptionType>
                    if (baseOptionTypeArr != null && baseOptionTypeArr.isNotEmpty()) {
                        val json = Gson().toJson(ArrayList(listOf(*baseOptionTypeArr)))
                        PreferenceHelper.searchMRTList = json
                    }
                }
                // Opens the MRT picker as type 5 with the current MRT selection pre-marked. This
                // needs a non-null mSearchData.
                searchTypeAndTrade(
                    PreferenceHelper.searchMRTList,
                    mSearchData!!.mrtList, selectMenuSearchListener(), 5, 1
                )
            }

            ApiAction.API_JOB_ACTION_GET_TRAIN_LIST -> {
                if (resultHttpData.getRtnData() != null) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_area_train), CatchLogEvent.CLICK
                    )
                    val baseOptionTypeArr =
                        resultHttpData.getRtnData() as? Array<BaseOptionType>
                    if (baseOptionTypeArr != null && baseOptionTypeArr.isNotEmpty()) {
                        val json = Gson().toJson(ArrayList(listOf(*baseOptionTypeArr)))
                        PreferenceHelper.searchTrainList = json
                    }
                }
                searchTypeAndTrade(
                    PreferenceHelper.searchTrainList,
                    mSearchData!!.trainList, selectMenuSearchListener(), 6, 1
                )
            }

            ApiAction.API_JOB_ACTION_GET_SHOP_LIST -> {
                if (resultHttpData.getRtnData() != null) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_area_district), CatchLogEvent.CLICK
                    )
                    val baseOptionTypeArr =
                        resultHttpData.getRtnData() as? Array<BaseOptionType>
                    if (baseOptionTypeArr != null && baseOptionTypeArr.isNotEmpty()) {
                        val json = Gson().toJson(ArrayList(listOf(*baseOptionTypeArr)))
                        PreferenceHelper.searchBusinessList = json
                    }
                }
                searchTypeAndTrade(
                    PreferenceHelper.searchBusinessList,
                    mSearchData!!.businList, selectMenuSearchListener(), 7, 1
                )
            }

            ApiAction.API_MAP_KEYWORD -> {
                dismissProgressView()
                // The suggestion reply is cast without a check, so a different type throws here.
                val rtnData = resultHttpData.getRtnData() as Array<MapKeywordItemData>
                setGetKeyWordSuccess(ArrayList(Arrays.asList(*rtnData)))
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared data is created when missing, because checkDataSelect, setListClear and
        // isUnSelect dereference it.
        if (mSearchData == null) {
            mSearchData = SearchData()
        }

        // 取得相關地址,選單等資訊
        checkDataSelect()
        Handler(Looper.getMainLooper()).postDelayed(runnableShow, 100)
    }

    /**
     * Fields here are static: one callback and one SearchData serve every instance until replaced.
     * addMapSelectFilterCallBack must be called before a pick for the result to be delivered.
     */
    companion object {
        private const val SEARCH_DATA_KEY = "SEARCH_DATA_KEY"
        private var mCallBack: MapSelectFilterCallBack? = null
        private var mSearchData: SearchData? = null
        fun addMapSelectFilterCallBack(mapSelectFilterCallBack: MapSelectFilterCallBack?) {
            mCallBack = mapSelectFilterCallBack
        }

        /**
         * The data travels in the arguments bundle, and onCreate copies it into the shared
         * mSearchData.
         */
        fun newInstance(jobSearchData: SearchData?): MapKeywordSearchFragment {
            val bundle = Bundle()
            bundle.putSerializable(SEARCH_DATA_KEY, jobSearchData)
            val mapKeywordSearchFragment = MapKeywordSearchFragment()
            mapKeywordSearchFragment.arguments = bundle
            return mapKeywordSearchFragment
        }
    }
}
