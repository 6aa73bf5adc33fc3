/*
 * Shows the user's blocked company keywords, loads them from the server, and lets the user delete
 * entries or open a search page to add more. onViewCreated wires the click listeners and starts
 * getUserLockCompanyList, whose callback flattens the response into mLockDataArray and redraws
 * through setupDefaultLayout. A delete goes through deleteCallBack: after the user confirms, it
 * removes matching entries locally, redraws, then calls updateDelKeyWord, and a successful delete
 * reloads the list from the server. Views exist only between onCreateView and onDestroyView, so
 * all view access goes through the nullable binding.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.CorpHideData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.UserBlockCompanyDelResponse
import com.lorderel.newapi.model.UserBlockCompanyListResponse

import dorvovia.app1111.InterViewCallback.LockCompanyDeleteAndEdit
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.LockCompanyLayoutBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.view.home.setting.settingAdapter.LockCompanyDataAdapter

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class LockCompanyFragment : JobBaseFragment() {

    private var _binding : LockCompanyLayoutBinding? = null
    /**
     * Returns null once onDestroyView has run, so network callbacks that arrive late skip their
     * view updates instead of touching a destroyed view.
     */
    private val binding: LockCompanyLayoutBinding? get() = _binding


    private val apiRepository: ApiRepository by inject()
    /**
     * Current list shown on screen; every load replaces it in full rather than merging.
     */
    internal val mLockDataArray: MutableList<CorpHideData> = mutableListOf()


    /**
     * Passed to each LockCompanyDataAdapter so its rows can trigger a delete.
     */
    private val deleteCallBack = object : LockCompanyDeleteAndEdit{
        override fun OnDelete(position: Int, title: String?) {

            if (mLockDataArray.isEmpty()) return

            // Iterating this snapshot lets entries be removed from mLockDataArray inside the loop
            // without a ConcurrentModificationException.
            val tempArray = ArrayList(mLockDataArray)
            // The dialog text and the server call use the key at position, while the loop below
            // removes every entry whose key equals title, so duplicate keys are removed together.
            val tempTitle = mLockDataArray[position].companyKey
            showCustomDialog(getString(R.string.delete_keyword), getString(R.string.sure_to_del)+tempTitle+
                    getString(R.string.sure_to_lock_2), object : CustomDialogCallBack {
                override fun dataCallBack() {
                    try {
                        val iter = tempArray.iterator()
                        while (iter.hasNext()) {
                            val jdata = iter.next()
                            if (jdata.companyKey == title) {
                                mLockDataArray.remove(jdata)
                            }
                        }
                        // The local list is updated and redrawn before the server call; any
                        // exception in this block, including a null key at the !! below, is
                        // swallowed by the empty catch.
                        setupDefaultLayout(mLockDataArray)
                        updateDelKeyWord(tempTitle!!)
                    } catch (e: Exception) {
                    }
                }

                override fun dataCallBack(editstr: String?) {

                }

            })
        }

        override fun OnEdit(position: Int, title: String?) {

        }

    }

    private fun getUserLockCompanyList() {
        // Does nothing when there is no user or the token is blank; otherwise asks for page 1 with
        // up to 50 items.
        viewLifecycleOwner.lifecycleScope.launch {
            getUserData()?.getAccessToken()?.takeIf { it.isNotBlank() }?.let { mAccessToken ->
                showProgressView()
                apiRepository.userBlockCompanyList(
                    mAccessToken,
                    1,
                    50,
                    ConnectListener { httpData ->
                        super.onResult(httpData)
                        dismissProgressView()

                        (httpData?.rtnData as? UserBlockCompanyListResponse)?.data?.let { blockData ->
                            // Flatten the keywords of every block group into one list
                            val companyKeyword = mutableListOf<UserBlockCompanyListResponse.DataX>()
                            // Groups with a null dataList add nothing.
                            blockData.forEach {
                                companyKeyword.addAll(it.dataList ?: emptyList())
                            }
                            val corpHideData = companyKeyword.map {
                                CorpHideData().apply {
                                    companyKey = it.keyword
                                }
                            }
                            mLockDataArray.run {
                                clear()
                                addAll(corpHideData)
                            }
                            // Only the first group's blockMax is used, and it is 0 when there are
                            // no groups or the value is null.
                            val blockMax = blockData.takeIf { it.isNotEmpty() }?.firstOrNull()?.blockMax?.toInt() ?: 0

                            // Example: blockMax 10 with 3 entries shows the add button; 10
                            // entries, or an empty list, hides it.
                            binding?.addButton?.visibility = if (mLockDataArray.isNotEmpty() && blockMax > mLockDataArray.size) View.VISIBLE else View.GONE
                            binding?.nowLockCount2?.text = getString(R.string.now_lock_count_2, blockMax)

                            setupDefaultLayout(mLockDataArray)
                        }
                    }
                )
            }
        }
    }


    /**
     * Switches between the empty layout and the list layout; runCatching swallows any error, and
     * the list branch changes nothing when getUserData() returns null.
     */
    private fun setupDefaultLayout(lockDataArray: List<CorpHideData>): LockCompanyLayoutBinding? = binding?.apply  {
        runCatching {
            if (lockDataArray.isEmpty()) {
                noLockDataLayout.visibility = View.VISIBLE
                lockDataLayout.visibility = View.GONE
            } else {
                getUserData()?.let {
                    // A new adapter is built on every redraw, so rows always reflect the list
                    // passed in.
                    val layout = LockCompanyDataAdapter(lockDataArray, deleteCallBack)
                    locktotalCount.text = lockDataArray.size.toString()
                    lockDataList.adapter = layout
                    noLockDataLayout.visibility = View.GONE
                    lockDataLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setListener() = binding?.apply{
        backPressIcon.setOnClickListener {
            gotoBack()
        }
        // Both add controls hide the two layouts and pass a copy of the current list, so the next
        // page cannot change this fragment's list directly.
        listOf(
            addTradeDataLayout,
            addButton
        ).forEach {
            it.setOnClickListener {
                noLockDataLayout.visibility = View.GONE
                lockDataLayout.visibility = View.GONE
                gotoNextPage(SearchLockFragment.newInstance(ArrayList(mLockDataArray)))
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates from the fragment's own layoutInflater without attaching to container; the
        // system adds the returned root itself.
        _binding = LockCompanyLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        getUserLockCompanyList()
    }

    /**
     * Handles results delivered by tag through the base class, separate from the ConnectListener
     * callbacks above.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()

        when (data?.tag) {

            ApiAction.API_JOB_ACTION_CORP_HIDE_LIST -> {
                when {
                    data?.rtnCode == 200 && data.rtnData != null -> {

                        (data.rtnData as? List<CorpHideData>)?.let {
                            mLockDataArray.clear()
                            mLockDataArray.addAll(it)
                            setupDefaultLayout(mLockDataArray)
                        }

                    }
                }
            }

            ApiAction.API_JOB_ACTION_UPDATE_CORP_HIDE -> {
                when {
                    data?.rtnCode == 200 && data.rtnData != null -> {

                        (data.rtnData as? CollectResult)?.let {

                            showBaseSnackBar(it.message)
                            // After an update succeeds, the list is reloaded from the server
                            // rather than edited locally.
                            getUserLockCompanyList()

                        }

                    }
                }
            }
        }
    }

    private fun updateDelKeyWord(delKeyWord : String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Skipped entirely when there is no user or the token is blank, in which case the
            // server keeps the keyword even though it was removed locally.
            getUserData()?.getAccessToken()?.takeIf { it.isNotBlank() }?.let { mAccessToken ->
                showProgressView()
                apiRepository.userBlockCompanyDel(
                    mAccessToken,
                    delKeyWord,
                    ConnectListener { data ->
                        super.onResult(data)
                        dismissProgressView()
                        (data?.rtnData as? UserBlockCompanyDelResponse)?.run {
                            // The message is shown whether or not the delete worked, and is blank
                            // when null; only a confirmed success reloads the list.
                            showBaseSnackBar(message ?: "")
                            if (isSuccess == true) getUserLockCompanyList()
                        }
                    }
                )

            }
        }
    }

    override fun onResume() {
        // Set before super.onResume() so the value is already in place when the base class's
        // onResume runs.
        mFireBaseEvent = getString(R.string.event_set_blockade_company)
        super.onResume()
    }
}
