/*
 * Keyword search screen: as the user types, it fetches suggestions, and it also shows chips of
 * saved keyword history and, for some callers, a hot keyword section. A caller must first call
 * setData, which stores the initial text, the result listener and a caller code in companion
 * fields; onCreateView reads these to pick a history bucket and to fill the views. Each non-blank
 * text change sends either a company search or a keyword-list request, depending on the saved tab
 * position. onResult turns both kinds of response into a KeywordData list, which getkeywordResult
 * shows through KeywordAdapter. A keyword picked by the editor action, a history chip or a
 * suggestion row goes back through keyBack to the listener after Utils.clearHtml, and the editor
 * action and suggestion rows also save it to history.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper.KeywordRecordType
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.Search.SearchAdapter.KeywordAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

class JobKeyWordSearchFragment : JobBaseFragment(),
    ItemLstener,
    SearchRecordCallback {
    /**
     * Public flag read in two places: when true, clearing the text does not report an empty
     * keyword to the listener, and onResume leaves mFireBaseEvent unset.
     */
    var isFromList = false

    private var mView: View? = null

    private var searchBarLayout: RelativeLayout? = null

    private var keywordResultList: RecyclerView? = null

    private var guessKeywordResultList: RelativeLayout? = null

    private var removeKeyword: ImageView? = null

    private var topKeywordData: TopKeywordData? = null

    /**
     * Latest suggestion list, which ItemListener indexes by row position; it is null until the
     * first successful result reaches getkeywordResult.
     */
    private var keywordDataList: ArrayList<KeywordData>? = null

    private var keywordDataArrayList: ArrayList<KeywordData> = ArrayList()

    private var keywordRecordLayout: RelativeLayout? = null

    /**
     * History bucket chosen from the caller code in onCreateView. It stays null for any code
     * outside 50..55, and then history is never read, saved, cleared or edited.
     */
    private var keyWorkType: KeywordRecordType? = null

    private var showHotKey = false

    var dataManager: DataManager? = null
    
    private var inflater: LayoutInflater? = null

    /**
     * Latest text reported by the text watcher; the editor action reports and saves this value
     * rather than reading the EditText.
     */
    private var keyWork = ""

    /**
     * Starts as TAB_JOB and is replaced by SEARCH_TABPOSITION from DataManager when that is set.
     * TAB_COMPANY sends every lookup to the company search API instead of the keyword list API.
     */
    private var tabposition = DataManagerKey.TAB_JOB

    private var searchBarLine: View? = null

    private fun checkResultSize(keyword: ArrayList<String?>?) {
        if (keyword != null && keyword.size >= 10) {
            keyword.removeAt(keyword.size - 1)
            checkResultSize(keyword)
        }
    }

    private var back: ImageView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.inflater = inflater
        // After this block topKeywordData is never null: a missing HOT_KEYWORD entry falls back to
        // an empty TopKeywordData.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.HOT_KEYWORD) != null) {
            topKeywordData =
                DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.HOT_KEYWORD) as TopKeywordData
        }
        if (topKeywordData == null) {
            topKeywordData = TopKeywordData()
        }

        // Caller codes 50 and 54 share the main keyword history and show hot keywords
        when (from) {
            50 -> {
                keyWorkType = KeywordRecordType.Main
                showHotKey = true
            }
            51 -> {
                keyWorkType = KeywordRecordType.Job
                showHotKey = false
            }
            52 -> {
                keyWorkType = KeywordRecordType.Work
                showHotKey = false
            }
            53 -> {
                keyWorkType = KeywordRecordType.Company
                showHotKey = false
            }
            54 -> {
                keyWorkType = KeywordRecordType.Main
                showHotKey = true
            }
            55 -> {
                keyWorkType = KeywordRecordType.Map
                showHotKey = false
            }
        }

        mView = inflater.inflate(R.layout.job_search_keyword, container, false)

        keywordSearchBar = mView!!.findViewById(R.id.keyword_search_bar_edit)

        val hotWordChipGroup = mView!!.findViewById<ChipGroup>(R.id.hot_key_keyword_chip)
        keywordResultList = mView!!.findViewById<RecyclerView>(R.id.cardView_keyword_searching_list)
        guessKeywordResultList = mView!!.findViewById(R.id.keyword_searching)
        removeKeyword = mView!!.findViewById(R.id.remove_keyword)
        back = mView!!.findViewById(R.id.ic_back)

        val clearKeywords = mView!!.findViewById<LinearLayout>(R.id.clear_keyword_layout)
        val hotListLayout = mView!!.findViewById<RelativeLayout>(R.id.hot_list_layout)


        val layoutManager = GridLayoutManager(context, 1)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        keywordRecordLayout = mView!!.findViewById<RelativeLayout>(R.id.keyword_layout)
        // Suggestions appear in a vertical list; each getkeywordResult call replaces its adapter.
        keywordResultList!!.layoutManager = LinearLayoutManager(getBaseActivity())
        keywordResultList!!.itemAnimator = DefaultItemAnimator()

        hotListLayout.visibility = if(showHotKey) View.VISIBLE else View.GONE

        // With no history bucket the list is empty, so the record section is hidden below.
        val keywordList: List<String> = keyWorkType?.run {
            SearchKeywordManager.getKeywordHistory(this)
        }?: listOf()

        if (keywordList.isNotEmpty()) {
            keywordRecordLayout!!.visibility = View.VISIBLE
            val recordChipGroup = mView!!.findViewById<ChipGroup>(R.id.record_chip)
            // Each chip captures its index i, not its text, and clickKeyChip re-reads the history
            // on tap. With history ["a","b"], tapping the second chip calls clickKeyChip(1) and
            // yields "b" only if the stored list has not changed since.
            for (i in keywordList.indices) {
                val chip = inflater.inflate(
                    R.layout.key_chip_layout,
                    hotWordChipGroup,
                    false
                ) as Chip
                chip.setChipBackgroundColorResource(R.color.chip_gray)
                chip.text = keywordList[i]
                recordChipGroup.addView(chip)
                chip.setOnClickListener { clickKeyChip(i) }
            }
        } else {
            keywordRecordLayout!!.visibility = View.GONE
        }

        // The text watcher is not attached yet, so this setText sends no request; the block below
        // sends the first lookup for the preset text explicitly.
        keywordSearchBar!!.setText(edittext)

        // The tab position must be read before the first request, because it decides which API is
        // called.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.SEARCH_TABPOSITION) != null) {
            tabposition =
                DataManager.getInstance(getBaseActivity())
                    .getData(DataManagerKey.SEARCH_TABPOSITION) as Int
        }

        if (keywordSearchBar!!.text == null || keywordSearchBar!!.text.toString().isEmpty()) {
            removeKeyword!!.visibility = View.GONE
            keywordResultList!!.visibility = View.GONE
            guessKeywordResultList!!.visibility = View.GONE
        } else {
            // Puts the cursor after the preset text so typing appends to it; the response is
            // handled in onResult under the matching tag or action.
            keywordSearchBar!!.setSelection(keywordSearchBar!!.text.length)
            removeKeyword!!.visibility = View.VISIBLE
            if (tabposition == DataManagerKey.TAB_COMPANY) {
                val searchData = SearchData()
                searchData.historyType = SearchData.Group.COMPANY
                searchData.fieldSort = 1
                searchData.keyword = keywordSearchBar!!.text.toString()
                ApiManager.getInstance().getCompanyDataList(
                    ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
                    searchData,
                    1,
                    getUserData(),
                    this
                )
            } else {
                ApiManager.getInstance()
                    .getKeywordsList(
                        ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                        keywordSearchBar!!.text.toString(),
                        userId, this
                    )
            }
        }
        // For callers other than 50, the current keyWork is reported and the screen goes back
        // first. Saving then runs for any set bucket, and saveKeyWordRecode reports the cleaned
        // keyword again unless it is blank. Returning true consumes the action.
        keywordSearchBar!!.setOnEditorActionListener { _, _, event ->
            // A hardware Enter reports its key down and its key up: only one of them acts.
            if (event != null && event.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener true

            if (from != 50) {
                keyBack(keyWork)
                gotoBack()
            }

            keyWorkType?.let {
                val result = Utils.clearHtml(keyWork)
                saveKeyWordRecode(it, result)
            }


            true
        }
        // The analytics event depends on the caller: 50 has its own event, 54 sends none, and all
        // others share one. setText("") also fires the text watcher, which can report an empty
        // keyword.
        removeKeyword!!.setOnClickListener {
            when (from) {
                50 -> {
                    val eventString = getString(R.string.event_search_keyword_clear_home)
                    FirebaseAnalyticsManager.sendEvent(eventString, CatchLogEvent.CLICK)
                }
                54 -> {
                }
                else -> {
                    val eventString = getString(R.string.event_search_keyword_clear)
                    FirebaseAnalyticsManager.sendEvent(eventString, CatchLogEvent.CLICK)
                }
            }
            keywordSearchBar!!.setText("")
            removeKeyword!!.visibility = View.GONE
            keywordResultList!!.visibility = View.GONE
            guessKeywordResultList!!.visibility = View.GONE
        }

        // Clears the stored history for this bucket and hides the section; the chips already added
        // stay in their group.
        clearKeywords.setOnClickListener {
            keyWorkType?.let {
                SearchKeywordManager.clearKeywordHistory(it)
            }
            keywordRecordLayout!!.visibility = View.GONE
        }

        keywordSearchBar!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every change that is not blank sends its own request, with no delay or cancelling,
            // and whichever response onResult handles last fills the list.
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                keyWork = s.toString()
                // Trimming drops characters up to and including space, so text "  " sends no
                // request. It is also not empty, so the views below keep their current state.
                if (keyWork.trim { it <= ' ' } != "") {
                    removeKeyword!!.visibility = View.VISIBLE
                    if (tabposition == DataManagerKey.TAB_COMPANY) {
                        val searchData = SearchData()
                        searchData.historyType = SearchData.Group.COMPANY
                        searchData.fieldSort = 1
                        searchData.keyword = keyWork
                        ApiManager.getInstance().getCompanyDataList(
                            ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
                            searchData,
                            1,
                            getUserData(),
                            this@JobKeyWordSearchFragment
                        )
                    } else
                        ApiManager.getInstance()
                            .getKeywordsList(
                                ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                                keyWork,
                                userId,
                                this@JobKeyWordSearchFragment
                            )
                }

                // Only fully empty text hides the suggestions and, unless isFromList, reports ""
                // to the listener.
                if (keyWork.isEmpty()) {
                    if (!isFromList) keyBack(keyWork)
                    removeKeyword!!.visibility = View.GONE
                    keywordResultList!!.visibility = View.GONE
                    guessKeywordResultList!!.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        dataManager = DataManager.getInstance(getBaseActivity())
        // Focus and keyboard are requested 100 ms later on the main looper via runnableShow.
        showKeyBoard()
        back!!.setOnClickListener { gotoBack() }
        searchBarLayout = mView!!.findViewById(R.id.hot_key_layout)
        searchBarLine = mView!!.findViewById(R.id.edit_bottom_line)
        scrollView = mView!!.findViewById(R.id.scroll_view)
        return mView
    }

    /**
     * The range check discards an index made stale by a history change, for example after
     * SearchRecordDeleteCallback. Caller 50 logs an event with the index put into the string and
     * stays on screen; any other caller goes back. Both then report the keyword.
     */
    private fun clickKeyChip(pos: Int) {
        keyWorkType?.let {
            val keywordList: List<String> =
                SearchKeywordManager.getKeywordHistory(it)

            if (pos in 0 until keywordList.size) {
                val keyWord = keywordList[pos]
                keywordSearchBar?.setText(keyWord)

                if (from == 50) {
                    val event = getString(
                        R.string.event_search_keyword_index_home
                    )
                    val storeEvent = String.format(event, pos)
                    FirebaseAnalyticsManager.sendEvent(storeEvent, CatchLogEvent.CLICK)
                } else {
                    gotoBack()
                }

                keyBack(keyWord)
            }
        }
    }

    /**
     * pos indexes keywordDataList, which must still be the list the adapter shows; the s argument
     * is ignored. The raw keyword is reported first, and saveKeyWordRecode then reports the
     * cleaned one again.
     */
    override fun ItemListener(pos: Int, s: String) {
        if (from != 50) {
            gotoBack()
        }

        keyBack(keywordDataList!![pos].keyword)

        keyWorkType?.let {
            val result = Utils.clearHtml(keywordDataList!![pos].keyword)
            saveKeyWordRecode(it, result)
        }

    }

    /**
     * Blank keywords are neither saved nor reported; otherwise the keyword is stored under the
     * given bucket and then sent to the listener.
     */
    private fun saveKeyWordRecode(type: KeywordRecordType, keyword: String) {
        if (keyword.isBlank()) return
        SearchKeywordManager.saveSearchKeyword(type, keyword)
        keyBack(keyword)
    }

    override fun ItemDelivery(pos: Int, s: String) {}

    /**
     * A tap on a history row takes the same path as a tap on a history chip.
     */
    override fun SearchRecordCallback(pos: Int) {
        clickKeyChip(pos)
    }

    /**
     * Removes by index from the stored history; chips already drawn are not rebuilt here.
     */
    override fun SearchRecordDeleteCallback(pos: Int) {
        keyWorkType?.let { SearchKeywordManager.removeKeywordAt(it, pos) }
    }


    /**
     * Both fields end up holding the same list. Views change only while a context exists, so a
     * response arriving after detach updates the lists but touches no view. A new adapter gets the
     * current keyWork each time.
     */
    private fun getkeywordResult(keywordDataArrayList: ArrayList<KeywordData>) {
        this.keywordDataArrayList = keywordDataArrayList
        keywordDataList = keywordDataArrayList
        if (context != null) {
            if (keywordDataArrayList.size > 0) {
                val keywordAdapter = KeywordAdapter(
                    getBaseActivity(),
                    keyWork,
                    keywordDataList,
                    this
                )
                keywordResultList!!.adapter = keywordAdapter
                guessKeywordResultList!!.visibility = View.VISIBLE
                keywordResultList!!.visibility = View.VISIBLE
            } else {
                guessKeywordResultList!!.visibility = View.GONE
                // An empty response hides the whole suggestion area, not just the list.
                keywordResultList!!.visibility = View.GONE
            }
        }
    }

    override fun getAllowEnterTransitionOverlap(): Boolean {
        return super.getAllowEnterTransitionOverlap()
    }

    /**
     * Posted 100 ms after onCreateView by showKeyBoard: it focuses the shared search field, if one
     * is set, and opens the keyboard.
     */
    private val runnableShow: Runnable = object : Runnable {
        override fun run() {
            keywordSearchBar?.requestFocus()
            Utils.showKeyboard(getBaseActivity())
        }
    }

    private val runnableHide: Runnable = object : Runnable {
        override fun run() {
            Utils.hideKeyboard(getBaseActivity())
        }
    }

    private fun showKeyBoard() {
        Handler(Looper.getMainLooper()).postDelayed(
            runnableShow,
            100
        )
    }

    private fun hideKeyBoard() {
        Handler(Looper.getMainLooper()).postDelayed(
            runnableHide,
            200
        )
    }

    private var scrollView: ScrollView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        // mFireBaseEvent is assigned before super.onResume() runs.
        if (!isFromList) mFireBaseEvent = getBaseActivity().getString(R.string.event_search_keyword_page)
        super.onResume()
        keywordSearchBar!!.isFocusable = true
        keywordSearchBar!!.onFocusChangeListener = onFocusChangeListener
        // Any touch on the scroll view drops focus and hides the keyboard. Returning true consumes
        // the event, so the scroll view's own touch handling does not run.
        scrollView!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                keywordSearchBar!!.clearFocus()
                val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mView!!.windowToken, 0)
                return true
            }
        })
    }

    /**
     * While shouldHideOnKeyboardClose is true, gaining focus gives the bar the highlighted
     * background and a blue-green line. Losing focus, or any change while the flag is false, hides
     * the keyboard and resets the bar to no background and a gray line.
     */
    private val onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (shouldHideOnKeyboardClose) {
                if (hasFocus) {
                    searchBarLayout!!.background =
                        ContextCompat.getDrawable(
                            getBaseActivity(),
                            R.drawable.search_hotkey_edit_color
                        )
                    searchBarLine!!.setBackgroundColor(
                        ContextCompat.getColor(getBaseActivity(), R.color.blue_green)
                    )
                    shouldHideOnKeyboardClose = true
                    return@OnFocusChangeListener
                }
            }
            Utils.hideKeyboard(getBaseActivity())
            searchBarLayout!!.background = null
            searchBarLine!!.setBackgroundColor(
                ContextCompat.getColor(getBaseActivity(), R.color.line_gray)
            )
        }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // keywordSearchBar is shared by all instances, so it is cleared only if it is still this
        // view's EditText; a newer instance's field stays in place.
        if (keywordSearchBar != null && keywordSearchBar === mView?.findViewById<EditText>(R.id.keyword_search_bar_edit)) {
            keywordSearchBar = null
        }
    }

    /**
     * Public switch read by onFocusChangeListener; setting it false turns off the focus highlight.
     */
    var shouldHideOnKeyboardClose = true

    /**
     * Nothing is sent when no listener was given or the keyword is null; otherwise the listener
     * gets the Utils.clearHtml result.
     */
    private fun keyBack(k: String?) {

        if (keyWordListener != null && k != null) {
            keyWordListener!!.KeyWordListener(Utils.clearHtml(k))
        }
    }

    /**
     * Company responses are matched by tag and keyword-list responses by action. Failure codes
     * other than the excluded ones open a failure dialog.
     */
    override fun onResult(ev: ResultHttpData?) {
        super.onResult(ev)
        if (ev?.tag != null && ev.tag == ApiAction.API_JOB_ACTION_SEARCH_COMPANY) {
            if (ev.rtnCode == 200) {
                if (ev.rtnData != null) {
                    val result = ev.rtnData as CompanyListData
                    val companyList = ArrayList<CompanyData>()
                    // Each company name becomes a KeywordData so both searches share
                    // getkeywordResult; a null or empty company list shows an empty result.
                    if (result.list != null && result.list.size > 0) {
                        // The conversion runs only while the fragment is attached; when detached
                        // it yields null, and nothing is added.
                        val converted = if (context != null) {
                            ConvertUtils.INSTANCE.convertCompanyDataList(result)
                        } else {
                            null
                        }
                        converted?.let { companyList.addAll(it) }
                    }
                    val keywordList = ArrayList<KeywordData>()
                    for (cd in companyList) {
                        val keywordData = KeywordData()
                        keywordData.keyword = cd.companyName
                        keywordList.add(keywordData)
                    }
                    getkeywordResult(keywordList)
                }
            } else if (ev.rtnCode != -5 &&
                ev.rtnCode != -2
            ) {
                showResultFailDialog(ev.rtnCode)
            }
        }

        if (ev?.action != null && ev.action == ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST) {
            if (ev.rtnCode == 200) {
                // A 200 response's rtnData is cast to Array<KeywordData> and copied into an
                // ArrayList.
                getkeywordResult(ArrayList((ev.rtnData as Array<KeywordData>).asList()))
            } else if (ev.rtnCode != -2) {
                showResultFailDialog(ev.rtnCode)
            }
        }
    }

    /**
     * Values go into companion fields, so this must run before onCreateView, and they stay in
     * place for every instance created later until the next call.
     */
    fun setData(text: String?, mKeyWordListener: KeyWordListener?, formWhere: Int) {
        edittext = text
        keyWordListener = mKeyWordListener
        from = formWhere
    }

    companion object {
        /**
         * Held in the companion object, so one search field is shared by every instance; it is
         * released when the view that set it is destroyed, and changetablayout() clears whichever
         * field was created last.
         */
        private var keywordSearchBar: EditText? = null

        /**
         * Empties the shared field, which fires that fragment's text watcher and hides its
         * suggestions; it does nothing when no field is set.
         */
        fun changetablayout() {
            if (keywordSearchBar != null) {
                keywordSearchBar!!.setText("")
            }
        }

        /**
         * Preset text that onCreateView puts into the field; null leaves it empty.
         */
        private var edittext: String? = null

        /**
         * Caller code that picks the history bucket, hot keyword visibility, analytics events and
         * whether picks return to the previous screen.
         */
        private var from = 0

        private var keyWordListener: KeyWordListener? = null
    }
}
