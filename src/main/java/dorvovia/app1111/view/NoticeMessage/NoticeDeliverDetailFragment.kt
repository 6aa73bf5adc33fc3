/*
 * Shows the details of one job application record passed in through the fragment arguments: the
 * position title, the company name, a snapshot resume row and the tracking history list.
 * newInstance stores the record in a bundle, and deliverData reads it back lazily. onViewCreated
 * first fills the views and then wires the clicks, which open a web view, the job detail page or
 * the company page through gotoNextPage. The binding exists only between onCreateView and
 * onDestroyView, and the helper methods do nothing while it is null.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.ApplyRecordData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.databinding.NoticeDeliverDetailBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeDeliverDetailAdapter

class NoticeDeliverDetailFragment : NoticeBaseFragment() {

    private var _binding: NoticeDeliverDetailBinding? = null

    /**
     * This is null when the argument is missing or is not an ApplyRecordData. API 33+ uses the
     * typed getSerializable, and older versions fall back to a safe cast.
     */
    private val deliverData: ApplyRecordData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_DELIVER_DATA, ApplyRecordData::class.java)
        } else {
            arguments?.getSerializable(ARG_DELIVER_DATA) as? ApplyRecordData
        }
    }

    private val dataManager: DataManager by lazy {
        DataManager.getInstance(requireContext())
    }

    private val noticeDeliverDetailAdapter : NoticeDeliverDetailAdapter by lazy {
        NoticeDeliverDetailAdapter()
    }

    /**
     * Nothing is filled in and no screen-name event is sent unless both the binding and the record
     * are present.
     */
    private fun doInitialized() = _binding?.also { binding ->
        deliverData?.let { data ->
            binding.snapshotResumeLayout.visibility = if (data.snapshotUrl.isNullOrBlank()) View.GONE else View.VISIBLE

            binding.noticePositionTitle.text = data.position0
            binding.noticeCompanyName.text = data.organ

            binding.applicationList.layoutManager = LinearLayoutManager(baseActivity)
            binding.applicationList.adapter = noticeDeliverDetailAdapter
            val coreDataList = deliverData?.track_detail ?: ArrayList()
            // The tracking list is shown newest-last-first: [A, B, C] becomes [C, B, A]. A missing
            // track_detail gives an empty list.
            val newData= coreDataList.reversed()
            noticeDeliverDetailAdapter.setData(newData)

            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                getString(R.string.event_notice_application_detail)
            )
        }
    }

    private fun setListener() = _binding?.also { binding ->
        binding.backPressIcon.setOnClickListener {
            gotoBack()
        }

        binding.snapshotResumeLayout.setOnClickListener {
            // The tap is ignored unless Utils.canClickAgain() allows it. A null snapshotUrl is
            // passed as an empty string, although the row is hidden in that case.
            if (Utils.canClickAgain()) {
                deliverData?.let {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_notice_application_detail_resume), CatchLogEvent.CLICK)
                    gotoNextPage(WebViewFragment.newInstance(it.snapshotUrl?:"", getString(R.string.snapshot_resume), true))
                }
            }
        }

        binding.noticePositionTitle.setOnClickListener {
            val getJobContainData = JobDetailPageFragment.newInstance(3)
            // A missing employeeno becomes an empty id.
            getJobContainData.setId(deliverData?.employeeno?:"")
            gotoNextPage(getJobContainData)
        }

        binding.noticeCompanyName.setOnClickListener {
            // A missing organno becomes an empty company id.
            val detailFragment = CompanyDetailFragment.newInstance(deliverData?.organno?:"", 3)
            gotoNextPage(detailFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the unread count is requested once per fragment instance, not on
        // every view recreation.
        getUnReadCount(dataManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, using the fragment's layoutInflater property.
        _binding = NoticeDeliverDetailBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that code running after the view is gone finds no binding and skips its work.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
    }

    companion object {

        private const val ARG_DELIVER_DATA = "ARG_DELIVER_DATA"

        /**
         * The record is stored as a Serializable under ARG_DELIVER_DATA, so it is restored with
         * the arguments when the fragment is recreated.
         */
        fun newInstance(deliverData: ApplyRecordData) = NoticeDeliverDetailFragment().apply {
            arguments = bundleOf(ARG_DELIVER_DATA to deliverData)
        }
    }
}
