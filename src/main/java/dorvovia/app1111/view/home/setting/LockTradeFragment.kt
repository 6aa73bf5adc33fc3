/*
 * Shows and edits the user's blocked trades: a fixed list of toggleable categories plus a list of
 * custom trades, both filled from one server load and saved through one update call.
 * loadUserTradeViewCallApi fetches the settings and setLockTradeView fills mTradeFixedList,
 * mCustomTradeList and mSelectCustomTradeList. Each toggle, removal or picker confirmation edits
 * that shared state and then calls updateLockDataCallApi, which sends the comma-joined custom
 * numbers and the sum of checked fixed numbers. After a successful update, isReLoadViewApi
 * triggers a fresh load and isShowSnackBarHint a deletion snackbar. Opening the picker needs the
 * trade catalogue in PreferenceHelper; when it is empty, ApiManager fetches it and onResult stores
 * it and retries.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.designsystem.extension.getDP
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.TradeListData
import com.lorderel.api.data.JobData.UserBlockTradeListData
import com.lorderel.api.data.JobData.UserBlockTradeUpdate
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.LockTradeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.SettingItemCallBack
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.LockTradeLayoutBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.home.setting.settingAdapter.SelfTradeLockAdapter
import dorvovia.app1111.view.home.setting.settingAdapter.SettingListAdapter

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * 鎖定產業設定頁面
 */
class LockTradeFragment : SearchBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window binding is null, so
     * every view access below goes through safe calls.
     */
    private var _binding: LockTradeLayoutBinding? = null
    private val binding get() = _binding
    private val apiRepository: ApiRepository by inject()
    /**
     * Both flags are read and reset by the next successful update, so each one acts at most once
     * per update.
     */
    private var isShowSnackBarHint = false
    private var isReLoadViewApi = false
    /**
     * Holds the no of the last custom trade processed, or 0 after a removal or an empty selection.
     */
    private var mLockSelfNo = 0
    /**
     * Stays null until the first load; getTradeListDataOrCallApi opens the picker only once this
     * is set, to blockMax or 0.
     */
    private var totalCount: Int? = null
    private var snackBarHintString = ""
    /**
     * Replaced on every load; the same instance is handed to SettingListAdapter, so writes to
     * status change the displayed list's entries.
     */
    private var mTradeFixedList = ArrayList<TradeListData.Fixed>()
    /**
     * Trade numbers kept as strings in insertion order; joined, they form the tradeBlock value
     * sent to the server.
     */
    private val mCustomTradeList: ArrayList<String> = ArrayList()
    /**
     * Passed to the picker as the current selection.
     */
    private var mSelectCustomTradeList = ArrayList<BaseOptionType>()

    private val getAddCustomTradeData
        get() = binding?.addCustomTradeButton
    /**
     * Sums no over checked entries only; with checked entries 1 and 4 and an unchecked 2, the
     * result is 5.
     */
    private val getSearchableListToSum: Int
        get() {
            var total = 0
            mTradeFixedList.forEach {
                if (it.status) {
                    total += it.no
                }
            }
            return total
        }
    /**
     * For ["12", "34"] this gives "12,34"; an empty list gives an empty string.
     */
    private val getTradeBlockListToString: String
        get() = mCustomTradeList.joinToString(",")

    /**
     * Request code 3 ties the picker result to onSearchConfirmListener; when no catalogue is
     * cached, onResult stores the fetched one and calls this method again.
     */
    private fun getTradeListDataOrCallApi() {
        if (PreferenceHelper.tradeList.isNotEmpty()) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_blockade_self), CatchLogEvent.CLICK)
            totalCount?.let {
                searchTypeAndTrade(PreferenceHelper.tradeList, mSelectCustomTradeList, onSearchConfirmListener(), 3, it)
            }
        } else {
            ApiManager.getInstance().getTradeList(ApiAction.API_JOB_ACTION_GET_TRADE_LIST, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the load, so the adapters assigned by the load callback find
        // layout managers in place.
        initView()
        loadUserTradeViewCallApi()
    }

    private fun initView() {
        binding?.backPressIcon?.let {
            it.setOnClickListener {
                gotoBack()
            }
        }
        getAddCustomTradeData?.let {
            it.setOnClickListener {
                getTradeListDataOrCallApi()
            }
        }
        // The decoration is added once here rather than on each load, so reloads do not stack
        // extra spacing.
        binding?.selfTradeRecycleView?.let {
            it.layoutManager = LinearLayoutManager(baseActivity)
            it.itemAnimator = DefaultItemAnimator()
            // Two dp is used both at the sides and between items.
            val divider = 2.getDP()
            it.addItemDecoration(
                    SpacesItemDecoration(
                            direction = Direction.VERTICAL,
                            sideSpace = divider,
                            spaceSize = divider
                    )
            )
        }
    }

    private fun setDataToOption(tradeList: ArrayList<TradeListData.Custom>?) {
        // A null or empty list leaves all state unchanged; otherwise the selection is rebuilt,
        // while mCustomTradeList is only appended to, skipping numbers already present.
        tradeList?.takeIf { it.isNotEmpty() }?.let {
            mSelectCustomTradeList.clear()
            try {
                it.forEach { customTradeList ->
                    mLockSelfNo = customTradeList.no
                    if (!mCustomTradeList.contains(customTradeList.no.toString())) {
                        mCustomTradeList.add(customTradeList.no.toString())
                    }
                    mSelectCustomTradeList.add(newBaseOptionType(customTradeList.no, customTradeList.name))
                }
            } catch (exception: Exception) {
                exception.stackTrace
            }
        }
    }

    /**
     * Status is written before the update call, so the sum sent reflects the new check state;
     * analytics are sent only when checking, keyed by a match on the title.
     */
    private fun onTradeStatusChangeListener(): SettingItemCallBack {
        return object : SettingItemCallBack {
            override fun onCheckClick(position: Int, no: Int, title: String, isCheck: Boolean) {
                // Guards the index into mTradeFixedList before the first load has filled it.
                if (mTradeFixedList.isEmpty()) {
                    return
                }
                mTradeFixedList[position].status = isCheck
                try {
                    if (isCheck) {
                        val eventType = LockTradeType.findContains(title)
                        when (eventType) {
                            LockTradeType.BLOCKADE_PERSON -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_blockade_person), CatchLogEvent.CLICK)
                            LockTradeType.BLOCKADE_HOUSE -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_blockade_house), CatchLogEvent.CLICK)
                            LockTradeType.BLOCKADE_INSURANCE -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_blockade_insurance), CatchLogEvent.CLICK)
                            LockTradeType.BLOCKADE_FUNERAL -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_blockade_funeral), CatchLogEvent.CLICK)
                            LockTradeType.BLOCKADE_SOLD -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_blockade_sold), CatchLogEvent.CLICK)
                            else -> {

                            }
                        }
                    }
                    updateLockDataCallApi()
                } catch (e: Exception) {
                    e.stackTrace
                }
            }

            override fun onItemClick() {

            }
        }
    }

    /**
     * Removing a custom trade sets both flags, so a successful update reloads the view and shows a
     * snackbar naming the removed title; tapping an item opens the picker instead.
     */
    private fun onSelfTradeItemClickListener(): SettingItemCallBack {
        return object : SettingItemCallBack {
            override fun onCheckClick(position: Int, no: Int, title: String, isCheck: Boolean) {
                snackBarHintString = title
                mLockSelfNo = 0
                mCustomTradeList.remove(no.toString())
                isReLoadViewApi = true
                isShowSnackBarHint = true
                mSelectCustomTradeList.clear()

                // The progress view shown here is dismissed in the update callback.
                showProgressView()
                updateLockDataCallApi()
            }

            override fun onItemClick() {
                getTradeListDataOrCallApi()
            }
        }
    }

    /**
     * A confirmed selection replaces the custom list entirely; add returns false for a repeated
     * no, so duplicates are sent once and left out of addCustomTradeList.
     */
    private fun onSearchConfirmListener(): SearchCallback {
        return SearchCallback { requestCode, selectedList ->
            if (requestCode == 3) {
                mCustomTradeList.clear()
                // The picker is expected to pass a non-null list, since this asserts it.
                if (selectedList!!.isEmpty()) {
                    mLockSelfNo = 0
                    mSelectCustomTradeList.clear()
                } else {
                    val addCustomTradeList = ArrayList<BaseOptionType>()
                    for (i in selectedList.indices) {
                        val baseOptionType = selectedList[i]

                        mLockSelfNo = baseOptionType.no
                        if (mCustomTradeList.add(mLockSelfNo.toString())) {
                            addCustomTradeList.add(baseOptionType)
                        }
                    }
                }
                // Reloading after the save refreshes titles, counts and the add button from server
                // data.
                isReLoadViewApi = true
                updateLockDataCallApi()
            }
        }
    }

    private fun loadUserTradeViewCallApi() {
        showProgressView()
        // Requests page 1 with 50 entries; only the first element of data is used to build the
        // view.
        lifecycleScope.launch {
            UserPreference.getUserData()?.getAccessToken()?.let {
                apiRepository.getUserBlockTradeList(it, 1, 50) { resultHttpData ->
                    dismissProgressView()
                    resultHttpData!!.handler(baseActivity, {
                        val listData = resultHttpData.rtnData as? UserBlockTradeListData
                        // A failure whose message is null or empty shows nothing.
                        if (listData != null && listData.isSuccess) {
                            listData.data?.let { data -> setLockTradeView(data[0]) }
                        } else {
                            listData?.message?.takeIf { it.isNotEmpty() }?.let {
                                showBaseSnackBar(message = it, type = SnackBarType.ERROR)
                            }
                        }
                    })
                }
            }
        }
    }

    private fun setLockTradeView(data: UserBlockTradeListData.Data?) {
        // The fixed list is built first, then the custom list, which also sets totalCount.
        setFixedSpecificIndustryView(data)
        setCustomIndustryView(data)
    }

    private fun setCustomIndustryView(data: UserBlockTradeListData.Data?) {
        totalCount = data?.blockMax ?: 0
        binding?.tradeCount?.let { it.text = String.format(baseActivity.getString(R.string.set_lock_trade_one), totalCount) }
        // An empty string in either field shows the empty state with a count of 0; null fields do
        // not equal "" and fall to the else branch, where a null tradeBlock leaves the list empty.
        if (data?.tradeBlock == "" || data?.tradeBlockName == "") {
            binding?.customTradeTitle?.let { it.text = baseActivity.getString(R.string.set_lock_trade_data, 0, totalCount) }
            binding?.selfTradeRecycleView?.visibility = View.GONE
            getAddCustomTradeData?.visibility = View.VISIBLE
        } else {
            // The two splits are paired by index; "5,9" with "A,B" gives custom trades (5, A) and
            // (9, B).
            val tradeBlock = data?.tradeBlock?.split(",")
            val tradeBlockName = data?.tradeBlockName?.split(",")
            val tradeSelfList = ArrayList<TradeListData.Custom>()
            tradeBlock?.let {
                for (i in it.indices) {
                    val customTradeList = TradeListData.Custom()
                    customTradeList.no = it[i].toInt()
                    customTradeList.name = tradeBlockName?.get(i).orEmpty()
                    tradeSelfList.add(customTradeList)
                }
            }
            binding?.customTradeTitle?.let { it.text = baseActivity.getString(R.string.set_lock_trade_data, tradeSelfList.size, totalCount) }
            setDataToOption(tradeSelfList)
            binding?.selfTradeRecycleView?.let {
                it.visibility = View.VISIBLE
                it.adapter = SelfTradeLockAdapter(tradeSelfList, onSelfTradeItemClickListener())
            }
            data?.blockMax?.let {
                // INVISIBLE keeps the button's space in the layout; with blockMax 3 and three
                // custom trades, the button hides.
                getAddCustomTradeData?.visibility = if (tradeSelfList.size >= it) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    private fun setFixedSpecificIndustryView(data: UserBlockTradeListData.Data?) {
        // A fresh catalogue list is loaded each time, and an entry is checked when its title
        // equals any title in the server's dataList.
        mTradeFixedList = ConvertUtils.INSTANCE.getBlockTradeList(baseActivity)
        mTradeFixedList.forEach { tradeFixedList ->
            data?.dataList?.forEach { tradeList ->
                if (tradeFixedList.title == tradeList.title) {
                    tradeFixedList.status = true
                }
            }
        }
        binding?.tradeSetRecycleView?.let {
            it.layoutManager = LinearLayoutManager(baseActivity)
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = SettingListAdapter(mTradeFixedList, onTradeStatusChangeListener())
        }

    }

    /**
     * The payload is built from current state when the coroutine runs, not when a change was made.
     */
    private fun updateLockDataCallApi() {
        lifecycleScope.launch {
            UserPreference.getUserData()?.getAccessToken()?.let {
                val blockeTrade = getTradeBlockListToString
                val blockeTradeSum = getSearchableListToSum

                apiRepository.setUserBlockTradeUpdate(it, blockeTrade, blockeTradeSum) { resultHttpData ->
                    dismissProgressView()
                    resultHttpData!!.handler(baseActivity, {
                        val listData = resultHttpData.rtnData as? UserBlockTradeUpdate
                        if (listData != null && listData.isSuccess) {
                            if (isReLoadViewApi) {
                                // Each flag is cleared before it acts, so a later update does not
                                // repeat the reload or snackbar.
                                isReLoadViewApi = false
                                loadUserTradeViewCallApi()
                            }
                            if (isShowSnackBarHint) {
                                isShowSnackBarHint = false
                                val msg = String.format(baseActivity.getString(R.string.del_self_trade), snackBarHintString)
                                val snackbar = Snackbar.make(
                                    baseActivity.findViewById(android.R.id.content),
                                    msg,
                                    Snackbar.LENGTH_LONG
                                )
                                // Adds 50 pixels of vertical padding to the snackbar view.
                                snackbar.view.setPadding(0, 50, 0, 50)
                                snackbar.show()
                            } else {
                                // The success event is sent only for updates that are not
                                // custom-trade deletions.
                                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_blockade_success), CatchLogEvent.CLICK)
                            }
                        } else {
                            listData?.message?.takeIf { it.isNotEmpty() }?.let { str ->
                                showBaseSnackBar(message = str, type = SnackBarType.ERROR)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Progress is dismissed whenever rtnData is non-null, even for other tags or codes.
        data?.rtnData?.also {
            dismissProgressView()
            if (data.rtnCode == 200 && data.tag == ApiAction.API_JOB_ACTION_GET_TRADE_LIST) {
                // Keeps only BaseOptionType elements when rtnData is an array; otherwise mDataList
                // is null.
                val mDataList = (it as? Array<*>)?.filterIsInstance<BaseOptionType>()
                try {
                    // listOf wraps the whole list, so the stored JSON is an array whose single
                    // element is the filtered list; storing a non-empty string lets the retry open
                    // the picker.
                    val gson = Gson().toJson(ArrayList(listOf(mDataList)))
                    PreferenceHelper.tradeList = gson
                    getTradeListDataOrCallApi()
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class result is ignored; this fragment's view comes from the inflated binding.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = LockTradeLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        // Assigned before super.onResume(), so any use of it in the base class's onResume sees
        // this value.
        mFireBaseEvent = baseActivity.getString(R.string.event_set_blockade_industry)

        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so views are released once the base class has finished tearing down.
        _binding = null
    }
}
