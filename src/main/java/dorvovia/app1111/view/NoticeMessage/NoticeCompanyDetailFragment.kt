/*
 * The mail detail arrives in the arguments. Once the view exists, the page fills the header and
 * hands the mail list to one adapter. A file tap on that adapter starts a download, and a date tap
 * picks an entry from the bottom model's calendar set.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.lorderel.api.data.JobData.CompanyNoticeDetailData

import dorvovia.app1111.databinding.NoticeCompanyDetailBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.manager.DarkModeManager
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeCompanyDetailAdapter

/**
 * One company message thread (interview invitations and notices): the company and job in the
 * header, the mails in order below; a mail's attachment is downloaded by DownloadInterViewDocTask
 * and an offered interview date is marked as the chosen one.
 */
class NoticeCompanyDetailFragment : NoticeBaseFragment() {

    companion object {
        private const val ARG_MAIL_DETAIL = "ARG_MAIL_DETAIL"

        @JvmStatic
        fun newInstance(mailDetail: CompanyNoticeDetailData) = NoticeCompanyDetailFragment().apply {
            arguments = bundleOf(ARG_MAIL_DETAIL to mailDetail)
        }
    }

    private var _binding: NoticeCompanyDetailBinding? = null

    @Suppress("DEPRECATION")
    private val mailDetail: CompanyNoticeDetailData? by lazy {
        // Null when the argument is missing or of another type; onViewCreated then returns before
        // filling anything.
        arguments?.getSerializable(ARG_MAIL_DETAIL) as? CompanyNoticeDetailData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = NoticeCompanyDetailBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list shows the loading cover while it fetches the detail; this page, once shown, takes it down.
        dismissProgressView()
        val detail = mailDetail ?: return
        val binding = _binding ?: return
        binding.backPressIcon.setOnClickListener { gotoBack() }
        binding.noticeCompanyName.text = detail.organName
        binding.noticePositionTitle.text = detail.jobName

        // Empty when there is no bottom model, so every date tap is then ignored.
        val calendarSet = detail.bottonModel?.calendar_set.orEmpty()
        // Declared before it is assigned because the date-tap lambda passed to the constructor
        // calls back into this same adapter.
        lateinit var adapter: NoticeCompanyDetailAdapter
        // A file tap gives the download task a JSON body holding the file's number, plus the
        // user's access token, or an empty one when there is no user. A date tap at a position
        // past the calendar set is ignored.
        adapter = NoticeCompanyDetailAdapter(
            detail.dataList ?: arrayListOf(),
            DarkModeManager.isDarkMode(activity),
            onFileClick = { file ->
                val body = JsonObject().apply { addProperty("mailfileno", file.mailfileno) }
                DownloadInterViewDocTask(requireContext(), childFragmentManager).execute(
                    file.downloadurl, body.toString(), getUserData()?.getNcAccessToken().orEmpty(), file.showfilename
                )
            },
            onInterviewDateClick = { _, datePosition ->
                calendarSet.getOrNull(datePosition)?.let { adapter.setSelectData(it) }
            }
        )
        // The mail detail number is set only when the bottom model carries one.
        detail.bottonModel?.mailDetailNo?.let { adapter.setMailDetailNo(it) }
        binding.noticeCompanyMessageRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.noticeCompanyMessageRecycler.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
