/*
 * Shows the user's job notification subscriptions, with "AJNP" entries first. The list either
 * comes in through setArray or is fetched from the API when the cached list is empty. After the
 * texts are translated, onViewCreated sets up the recycler and calls getNoticeJobData, which picks
 * one of two paths. A non-empty subscribeList is shown without a request. Otherwise a progress
 * view appears, and the response fills subscribeList and switches between the list and the no-data
 * layout. Tapping an item logs an event, saves a read record to local SQLite, notifies the
 * callback and opens a job list for the item's comma-separated position IDs. setArray must be
 * called before the view is created for its list to be used.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.api.data.JobData.SubscribeData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.InterViewCallback.NoticeWorkCallback
import dorvovia.app1111.R
import dorvovia.app1111.databinding.WorkNoticeLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeWorkAdapter
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchFragment

class NoticeWorkFragment : NoticeBaseFragment() {

    private var _binding: WorkNoticeLayoutBinding? = null

    /**
     * This is set only through setArray. Without it, the read notification on item click is
     * skipped.
     */
    private var noticeWorkCallback: NoticeWorkCallback? = null

    /**
     * The cache is shared by setArray, the API response and the click flow. While it is non-empty,
     * no network request is made.
     */
    private var subscribeList: List<SubscribeData> = listOf()
    private fun doInitialized() = _binding?.also { binding ->
        binding.noDataLayout.noticeNodataImg.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_ill_8_activity
            )
        )
        // The recycler is configured before loading so that setNoticeList can attach its adapter.
        setRecyclerView(binding.noticeWorkRecycler.getmRecyclerView())
        getNoticeJobData()
    }

    /**
     * 取得通知配對列表 -20130
     */
    private fun getNoticeJobData() = _binding?.also { binding ->
        getUserData()?.let {
            if (subscribeList.isNotEmpty()) {
                binding.noticeWorkRecycler.visibility = View.VISIBLE
                binding.noDataLayout.root.visibility = View.GONE
                dismissProgressView()
                setNoticeList(subscribeList)
                // This returns only from the also lambda, which skips the API request.
                return@also
            } else {
                showProgressView()
            }

            ApiManager.getInstance().getNoticeTabListByPage(
                ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE,
                getUserData()?.getUserID(),
                16
            ) { data ->
                onResult(data)
                // The progress view is dismissed for every response. On a non-200 code, the views
                // keep their previous visibility and the list is not updated.
                dismissProgressView()
                if (data.rtnCode == 200) {
                    // A wrong type or a null subscribeList becomes an empty list, which shows the
                    // no-data layout.
                    val mCoreData = data.rtnData as? NoticeTabListData
                    subscribeList = mCoreData?.subscribeList ?: listOf()
                    setNoticeList(subscribeList)
                    if (subscribeList.isNotEmpty()) {
                        binding.noticeWorkRecycler.visibility = View.VISIBLE
                        binding.noDataLayout.root.visibility = View.GONE
                    } else {
                        binding.noticeWorkRecycler.visibility = View.GONE
                        binding.noDataLayout.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Item點擊
     */
    private fun handleItemClick(data: SubscribeData) {
        // "AJNP" items log the new-job event; every other type logs the pair-notice event.
        if (data.type == "AJNP") {
            FirebaseAnalyticsManager.sendEvent(
                requireContext().getString(R.string.event_notice_job_new_job),
                CatchLogEvent.CLICK
            )
        } else {
            FirebaseAnalyticsManager.sendEvent(
                requireContext().getString(R.string.event_notice_job_pair_notice),
                CatchLogEvent.CLICK
            )
        }

        // The read state is saved and the callback notified before navigating away.
        this.save(data)
        noticeWorkCallback?.NoticeWorkRead()
        // For example, "12,34" gives ["12", "34"]. An empty positionIDs gives [""].
        val copyWith = data.positionIDs.split(",")
        hideAndGoToNextPage(NoticeWorkJobFragment.newInstance(copyWith))
    }

    private fun save(subscribeData: SubscribeData) {
        val db = localSQLiteManager
        val saveData = ReadData()
        // Read records are tagged "DB_Work" and keyed by the item's positionIDs, with its update
        // time as the date.
        saveData.type = "DB_Work"
        saveData.readId = subscribeData.positionIDs
        saveData.date = subscribeData.getUpdateTime()
        db.saveReadData(saveData)
    }

    private fun setListener() = _binding?.also { binding ->
        binding.noDataLayout.noticeFindJob.setOnClickListener {
            gotoNextPage(SearchFragment.newInstance())
        }
    }

    private fun setNoticeList(mSubscribeList: List<SubscribeData>) = _binding?.also { binding ->
        val list = mSubscribeList.sortedByDescending { it.type == "AJNP" }
        subscribeDataRead(ArrayList(list))
        // A new adapter is built on every call, with clicks routed to handleItemClick.
        val adapter = NoticeWorkAdapter(list) {
            handleItemClick(it)
        }
        binding.noticeWorkRecycler.setStickyViewAdapter(adapter)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WorkNoticeLayoutBinding.inflate(inflater, container, false)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The no-data texts are set before initialization so that the empty state shows translated
        // strings.
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    /**
     * 將外部陣列丟入
     *
     * @param subscribeList
     * @param noticeWorkCallback
     */
    fun setArray(
        subscribeList: ArrayList<SubscribeData>,
        noticeWorkCallback: NoticeWorkCallback
    ) {
        // Both values are only stored here. The list is displayed the next time getNoticeJobData
        // runs, which happens from onViewCreated.
        this.noticeWorkCallback = noticeWorkCallback
        this.subscribeList = subscribeList
    }

    private fun translatedTextOnView() = _binding?.also { binding ->
        val mNoData = binding.noDataLayout
        mNoData.noticeNodataText.text = getTranslatedText(core_lib.R.string.notification_no_new_job_notifications)
        mNoData.noticeFindJob.text = getTranslatedText(core_lib.R.string.notification_go_find_job)
    }
}
