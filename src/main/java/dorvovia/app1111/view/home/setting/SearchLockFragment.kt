/*
 * Lets the user search companies by keyword and add a company name or a typed keyword to a block
 * list. Typing in the search field triggers a keyword lookup, and its results fill a list and a
 * count label. Tapping a result or the lock-all button opens a confirm dialog. Confirming checks
 * the name against the already-hidden list passed in through the arguments, then either goes back
 * with a notice or calls the add endpoint. The binding exists only between onCreateView and
 * onDestroyView, so view access goes through a nullable getter.
 */
package dorvovia.app1111.view.home.setting

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.android.designsystem.extension.getDP
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyKeywordHideData
import com.lorderel.api.data.JobData.CorpHideData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.UserBlockCompanyAddResponse
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentSearchLockBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.setting.settingAdapter.CompanyLockAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SearchLockFragment : JobBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive outside that window
     * see null through binding and skip their view work.
     */
    private var _binding: FragmentSearchLockBinding? = null
    private val binding
        get() = _binding

    private val apiRepository: ApiRepository by inject()
    /**
     * Entries that are already hidden, read from the arguments in doInitialized; updateLockCompany
     * matches their companyKey to reject duplicates before calling the API.
     */
    private var dataList: ArrayList<CorpHideData> = arrayListOf()

    /**
     * adapter
     **/
    private val companyLockAdapter: CompanyLockAdapter by lazy {
        CompanyLockAdapter()
    }

    private fun callApiSearchCompanyWithKeyword(keyword: String) {
        //搜尋關鍵字不得為空白
        if (keyword.trim().isBlank()) {
            return
        }

        //user data 不能為null
        val userData = getUserData()
        // Bails out before the progress view is shown, so no spinner is left without a matching
        // dismiss.
        if (userData == null || userData.userID == null) {
            return
        }

        showProgressView()
        // The keyword is URL-encoded as it is sent; 20096 is passed through unchanged as the
        // request's first argument.
        ApiManager.getInstance().getCompanyKeywordsList(ApiAction.API_JOB_ACTION_GET_COMPANY_KEYWORD_LIST, userId, keyword) { it ->
            dismissProgressView()
            // Drops a response if the field's current trimmed text no longer equals the keyword
            // this request searched, so a slow reply for an earlier keystroke cannot overwrite
            // newer results; the progress view is dismissed either way.
            if (binding?.edLockSearch?.text?.trim().toString() != keyword) {
                return@getCompanyKeywordsList
            }
            (it.rtnData as? CompanyKeywordHideData)?.let {
                setSearchListData(keywordHideData = it)
            }

        }
    }

    private suspend fun callApiUserBlockCompanyAdd(keyword: String) {
        //user data 不能為null
        val userData = getUserData()
        val token = userData?.getAccessToken()
        // A null or blank token returns before showProgressView, so nothing needs dismissing.
        if (token.isNullOrBlank()) {
            return
        }

        showProgressView()
        apiRepository.userBlockCompanyAdd(
            token, keyword
        ) { response ->
            dismissProgressView()
            (response.rtnData as? UserBlockCompanyAddResponse)?.let { addResponse ->
                //update event
                addResponse.isSuccess?.let { success ->
                    if (success) {
                        // The analytics event is sent only when isSuccess is true; a false or null
                        // result still shows the message and leaves.
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_set_lock_company_success),
                            CatchLogEvent.CLICK
                        )
                    }
                }

                //show snackbar
                showBaseSnackBar(addResponse.message ?: "")
                // Runs whether or not the block succeeded, right after the server's message (or an
                // empty one) is shown.
                gotoBack()

            }

        }
    }

    /**
     * Does nothing when the binding is null. It must run before setListener so the adapter is
     * attached and dataList is loaded before any dialog can be confirmed.
     */
    private fun doInitialized() = binding?.also { binding ->
        //initial data
        dataList = (if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(
            ARG_CROP_HIDE_LIST, ArrayList::class.java
        )
        else arguments?.getSerializable(ARG_CROP_HIDE_LIST)) as? ArrayList<CorpHideData>
            ?: arrayListOf()

        /**
         * recycler view
         **/
        binding.rvSearchCompanyList.run {
            //default item add animation
            itemAnimator = DefaultItemAnimator()
            // Adds a 1 dp vertical divider in the gray color between rows.
            addItemDecoration(
                DividerItemDecoration(
                    Direction.VERTICAL,
                    getDP(1),
                    drawable = ResourceMethod.createDividerDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray
                        )
                    )
                )
            )
            adapter = companyLockAdapter
        }

        //firebase log event
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_lock_company), CatchLogEvent.CLICK)

    }

    private fun setListener() = binding?.also { binding ->
        //click left btn
        binding.imgBack.setOnClickListener {
            gotoBack()
        }

        //click lock all keywords btn
        binding.tvLockAllKeywords.setOnClickListener {

            // Locks the typed keyword itself rather than a listed company; a blank field is
            // ignored.
            val keyword = binding.edLockSearch.text?.trim().toString()
            if (keyword.isNotBlank()) {
                showLockCompanyDialog(keyword = keyword)
            }

        }

        //click clear keyword btn
        binding.imgClearLockSearch.setOnClickListener {
            //clear keyword view
            binding.edLockSearch.setText("")
            //clear adapter
            setSearchListData(null)
        }

        //edittext text change
        binding.edLockSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Searches only when the trimmed text is longer than one character: "ab" (length 2)
            // highlights the field, shows the clear button and sends a lookup, while "a" sends
            // nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.trim().toString().apply {
                    if (length > 1) {
                        binding.clLockSearch.setBackgroundColor(
                            ContextCompat.getColor(
                                getBaseActivity(),
                                R.color.secondary_light_blue
                            )
                        )

                        //keyword view
                        binding.imgClearLockSearch.visibility = View.VISIBLE

                        // Called on every qualifying keystroke; stale replies are filtered out by
                        // the text comparison inside callApiSearchCompanyWithKeyword.
                        callApiSearchCompanyWithKeyword(keyword = this)
                    }

                }

            }

        })

        //edittext text change
        binding.edLockSearch.addTextChangedListener(object : TextWatcher {
            // Mirrors the first watcher's threshold: when the trimmed text drops to one character
            // or less, the highlight, clear button and list are reset. Clearing the field through
            // imgClearLockSearch reaches this path as well.
            override fun afterTextChanged(s: Editable?) {
                s?.trim().toString().apply {
                    if (length <= 1) {

                        binding.clLockSearch.setBackgroundColor(
                            ContextCompat.getColor(
                                getBaseActivity(), R.color.transparent
                            )
                        )
                        binding.imgClearLockSearch.visibility = View.GONE

                        //set adapter null
                        setSearchListData(null)
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Blocks by the tapped item's companyName; items without a name do nothing.
        companyLockAdapter.onItemClick = { clickCompany ->
            val clickCompanyKeyword = clickCompany.companyName
            if (!clickCompanyKeyword.isNullOrBlank()) {
                showLockCompanyDialog(keyword = clickCompanyKeyword)
            }

        }

    }

    /**
     * Passing null clears both the list and the count label. This is used by the clear button, by
     * the short-text watcher, and when a lookup returns no rows.
     */
    private fun setSearchListData(keywordHideData: CompanyKeywordHideData?) {
        try {
            val keywordList = keywordHideData?.dataArrayList

            //set adapter
            companyLockAdapter.submitList(keywordList ?: emptyList())

            //未搜尋到資料與關鍵字為空白時不搜尋
            if (keywordList.isNullOrEmpty()) {
                // An empty or missing result restores the prompt text instead of a count.
                binding?.tvLockValueText?.text = getString(R.string.set_want_lock_keywords)
                return
            }

            //顯示筆數最多為 MAX_SEARCH_COUNT
            val resultCount = keywordList.size.coerceAtMost(MAX_SEARCH_COUNT)
            val maxShowCount = resultCount.toString()

            //got search result
            //關鍵字紅色、大小Size
            val highLightHtmlColorCode = ContextCompat.getColor(
                getBaseActivity(), R.color.lock_company_highlight
            )
            val setTextViewSize = Utils.spToPx(getBaseActivity(), 16f)

            //set do keyword span builder
            val maxShowCountText = getString(R.string.now_search_keyword, resultCount)
            // Finds where the count's digits appear in the formatted string so that only that
            // number is styled; if they are not found, startIndex is -1 and both spans are
            // skipped.
            val startIndex = maxShowCountText.indexOf(maxShowCount)
            val endIndex = maxShowCount.length + startIndex

            binding?.tvLockValueText?.apply {
                val spannable = SpannableStringBuilder()
                spannable.append(maxShowCountText)

                if (startIndex >= 0) {
                    // The color span is exclusive-inclusive, so text appended right after the
                    // number would also be colored; the size span is exclusive on both ends.
                    spannable.setSpan(
                        ForegroundColorSpan(highLightHtmlColorCode),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    //set text view size span
                    spannable.setSpan(
                        AbsoluteSizeSpan(setTextViewSize.toInt(), false),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Wraps the builder in an immutable SpannedString before handing it to the
                // TextView.
                this.text = SpannedString(spannable)

            }

        } catch (e: Throwable) {
            //failures are ignored
        }
    }

    private fun showLockCompanyDialog(keyword: String) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = getBaseActivity(),
            title = getString(R.string.lock_keywords),
            message = getString(R.string.sure_block, keyword),
            cancelText = getString(R.string.btn_cancel),
            confirmText = getString(R.string.btn_ok)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {

            // Only confirm is handled; cancelling just closes the dialog.
            override fun onConfirm(value: Boolean) {
                //更新黑名單
                updateLockCompany(companyName = keyword)
            }

        }).show(childFragmentManager)

    }

    /**
     * Runs in the view lifecycle scope, so the suspend call is cancelled if the view is destroyed,
     * and viewLifecycleOwner requires the view to exist when this is called.
     */
    private fun updateLockCompany(companyName: String) = viewLifecycleOwner.lifecycleScope.launch {
        try {
            if (dataList.isEmpty()) {
                //callApi
                callApiUserBlockCompanyAdd(keyword = companyName)
                return@launch
            }

            // An exact string match on companyKey goes back and shows the already-locked message
            // without calling the API; the return leaves the whole coroutine, not just this
            // iteration.
            dataList.forEach { corpHideData ->
                corpHideData.companyKey?.also { hideCompanyKeyword ->
                    if (hideCompanyKeyword == companyName) {
                        gotoBack()
                        showBaseSnackBar(getString(R.string.lock_keyword_same))
                        return@launch
                    }
                }
            }

            //callApi
            callApiUserBlockCompanyAdd(keyword = companyName)


        } catch (e: Throwable) {
            //failures are ignored
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the container argument is
        // not used.
        _binding = FragmentSearchLockBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        doInitialized()
        setListener()
    }

    companion object {

        /**
         * Upper bound on the number written into the result count label.
         */
        private const val MAX_SEARCH_COUNT = 999

        private const val ARG_CROP_HIDE_LIST = "ARG_CROP_HIDE_LIST"

        /**
         * The list travels as a Serializable ArrayList under ARG_CROP_HIDE_LIST; doInitialized
         * reads it back with the typed getSerializable on API 33 and above and the untyped one
         * below that.
         */
        fun newInstance(dataList: ArrayList<CorpHideData>) = SearchLockFragment().apply {
            arguments = bundleOf(ARG_CROP_HIDE_LIST to dataList)
        }
    }
}
