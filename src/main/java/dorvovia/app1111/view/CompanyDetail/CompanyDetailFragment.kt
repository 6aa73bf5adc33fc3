/*
 * Loads and shows one company and lets the user act on it. onViewCreated wires both lists, the
 * buttons and the collect-folder result listener, then loadCompany fetches the company and, once
 * that call finishes, its similar companies. setCompany fills the header and rebuilds contentList
 * as title and content row pairs for the detail adapter. The collect button, the saved snackbar
 * and the folder listener all go through CompanyCollectHelper, which keeps the set of collected
 * company ids. Report submissions go out through ApiManager with this fragment as the callback,
 * and onResult closes the progress view they opened.
 */
package dorvovia.app1111.view.CompanyDetail

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.company.Company
import com.lorderel.newapi.model.company.GetCompanyResponse
import com.lorderel.newapi.model.company.GetSimilarCompanyResponse
import com.lorderel.newapi.model.company.SimilarCompany

import dorvovia.app1111.BuildConfig
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.ShareHelper
import dorvovia.app1111.databinding.CompanyDetailLayoutBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyDetailContentAdapter
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.SimilarCompanyAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.JobDetail.ReportBottomSheet
import dorvovia.app1111.view.Login.LoginFragment

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * A company's page: its intro, benefits, contacts and places, read with getCompany (90004), the
 * similar companies under it (90029), and the collect, share, other-jobs and report actions.
 */
class CompanyDetailFragment : JobBaseFragment(), DetailConentCallback {

    companion object {
        private const val ARG_COMPANY_ID = "ARG_COMPANY_ID"
        private const val ARG_FROM = "ARG_FROM"

        @JvmStatic
        @JvmOverloads
        fun newInstance(companyId: String?, from: Int = 0): CompanyDetailFragment {
            val fragment = CompanyDetailFragment()
            // A null id is stored as an empty string, so companyId below is never null.
            fragment.arguments = bundleOf(ARG_COMPANY_ID to (companyId ?: ""), ARG_FROM to from)
            return fragment
        }
    }

    private val apiRepository: ApiRepository by inject()
    private var _binding: CompanyDetailLayoutBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; code that can run after the view is
     * gone, such as the coroutine and the helper callbacks, reads _binding with ?. instead.
     */
    private val binding get() = _binding!!
    /**
     * Null until getCompany returns data; shareCompany and DetailConentCallback do nothing while
     * it is null.
     */
    internal var company: Company? = null
    /**
     * Passed by reference to CompanyDetailContentAdapter, so setCompany clears and refills this
     * same list and then notifies the adapter; assigning a new list would leave the adapter on the
     * old one.
     */
    private val contentList = arrayListOf<JobDetailContentData>()
    /**
     * Shared the same way with SimilarCompanyAdapter and refilled in loadCompany.
     */
    private val similarList = arrayListOf<SimilarCompany>()

    /**
     * Read lazily from the arguments; it is empty when none were set.
     */
    val companyId: String by lazy { arguments?.getString(ARG_COMPANY_ID).orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CompanyDetailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.detailContentRecycler.layoutManager = LinearLayoutManager(baseActivity)
        // The two lambdas handle a row's link, opened as a web page with an empty URL when linkUrl
        // is null, and the places row, opened as a CompanyPlaceFragment.
        binding.detailContentRecycler.adapter = CompanyDetailContentAdapter(
            contentList,
            this,
            { info -> openActivityWeb(info.linkUrl ?: "", false) },
            { places -> gotoNextPage(CompanyPlaceFragment.newInstance(getString(R.string.company_stay), places)) }
        )
        binding.sameCompanyRecycle.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        // Tapping a similar company opens a new CompanyDetailFragment for that company's id.
        binding.sameCompanyRecycle.adapter = SimilarCompanyAdapter(similarList) {
            gotoNextPage(newInstance(it.companyID.toString()))
        }
        binding.icBack.setOnClickListener { baseActivity.onBackPressed() }
        binding.collectButton.setOnClickListener { onCollectClick() }
        binding.moreButton.setOnClickListener { showReportSheet() }
        binding.vacancies.setOnClickListener { gotoNextPage(OtherJobFragment.newInstance(companyId)) }
        binding.companyBrand.setOnClickListener { shareCompany() }
        // One spinner toggle, reused by the folder move and folder create calls.
        val showLoading = { show: Boolean -> if (show) showProgressView() else dismissProgressView() }
        // Handles what the folder sheet and the name dialog send back: a chosen folder moves the
        // collected company, a new-folder request opens the name dialog, and a typed name creates
        // the folder. Both move and create are given showFavoriteSnackbar to report back with.
        CompanyCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            moveFolder = { folder -> CompanyCollectHelper.INSTANCE.moveCollectFolder(this, folder, showLoading, ::showFavoriteSnackbar) },
            showFolderNameInputDialog = { CompanyCollectHelper.INSTANCE.showFolderNameInputDialog(this) },
            createFolder = { name -> CompanyCollectHelper.INSTANCE.createCompanyCollectFolder(this, name, showLoading, ::showFavoriteSnackbar) },
        )
        // Runs last, after both adapters exist, so the notifications in loadCompany and setCompany
        // reach them.
        loadCompany()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment itself can outlive its view, for example
        // while it sits in the back stack.
        _binding = null
    }

    private fun loadCompany() {
        showProgressView()
        // Tied to the view's lifecycle, so the requests are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = apiRepository.getCompany(companyId)
            // The spinner closes as soon as the company call returns, so the similar-company
            // request runs without it.
            dismissProgressView()
            (result.rtnData as? GetCompanyResponse)?.data?.let { setCompany(it) }
            // Sent only after getCompany has returned, because the coroutine runs the two calls
            // one after the other.
            val similar = apiRepository.getSimilarCompany(companyId)
            (similar.rtnData as? GetSimilarCompanyResponse)?.data?.let {
                similarList.clear()
                similarList.addAll(it)
                // The similar section shows only when the list is non-empty. A failed or
                // non-matching response skips this block and leaves the section and the list as
                // they were.
                _binding?.sameLayout?.isVisible = similarList.isNotEmpty()
                _binding?.sameCompanyRecycle?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setCompany(data: Company) {
        company = data
        // company is set even when the view is gone, so later actions still have the data.
        val b = _binding ?: return
        b.titleName.text = data.companyName
        b.companyNameText.text = data.companyName
        // Draws the first character of the name; setImage then shows the logo in its place when
        // companyLogo is not empty.
        b.companyLogo.setText(data.companyName, 1)
        b.companyLogo.setImage(data.companyLogo, 1)
        b.vacancies.text = data.positionCount.toString()
        // A true flag adds this id to the helper's collected set before the icon is drawn; a false
        // one leaves the helper's record unchanged.
        if (data.isCollect) CompanyCollectHelper.INSTANCE.addCollectCompanyId(companyId)
        showCollectState()

        // Rows are rebuilt from scratch in this order: duty, benefits, address, phone, website,
        // interview notice, places. A section is skipped when its data is null or empty.
        contentList.clear()
        addContent(getString(R.string.company_duty), data.brief)
        data.benefitArray?.takeIf { it.isNotEmpty() }?.let {
            // Benefits get a title row followed by one content row that carries the whole list and
            // its tip.
            contentList.add(JobDetailContentData().apply { title = getString(R.string.company_benefit) })
            contentList.add(JobDetailContentData().apply {
                setContentType(true)
                companyBenefitList = it
                benefitTip = data.benefitTip
            })
        }
        // The address content row also carries the company's coordinates.
        addContent(getString(R.string.company_address), data.address)?.apply {
            setxPoint(data.xPoint)
            setyPoint(data.yPoint)
        }
        addContent(getString(R.string.phone), data.tel)
        addContent(getString(R.string.company_web_url), data.web)
        addContent(getString(R.string.interview_notice), data.interViewFileWeb)
        if (data.linkPlaceArray.isNotEmpty()) {
            contentList.add(JobDetailContentData().apply { title = getString(R.string.company_stay) })
            contentList.add(JobDetailContentData().apply {
                setContentType(true)
                // Each linked place is copied field by field into the CompanyDetail.Place type
                // that placeArrayList holds.
                placeArrayList = ArrayList(data.linkPlaceArray.map { p ->
                    CompanyDetail.Place().apply {
                        setLinkImg(p.linkImg); setLinkInfo(p.linkInfo); setLinkKind(p.linkKind); setLinkStr(p.linkStr)
                    }
                })
            })
        }
        b.detailContentRecycler.adapter?.notifyDataSetChanged()
    }

    private fun addContent(title: String, content: String?): JobDetailContentData? {
        // Null or empty content adds nothing and returns null, so the ?.apply at the address call
        // is skipped as well.
        if (content.isNullOrEmpty()) return null
        // Each section is two rows: a title-only row, then a content row (setContentType(true))
        // that repeats the title. Only the content row is returned.
        contentList.add(JobDetailContentData().apply { this.title = title })
        return JobDetailContentData().apply {
            setContentType(true)
            this.title = title
            this.content = content
        }.also { contentList.add(it) }
    }

    private fun showCollectState() {
        // Reads the helper's collected set, so the icon follows changes the helper made, not the
        // company's isCollect flag.
        _binding?.collectButton?.setImageResource(
            if (CompanyCollectHelper.INSTANCE.isCompanyCollected(companyId)) R.drawable.list_heart_selected
            else R.drawable.list_heart
        )
    }

    internal fun onCollectClick() {
        // Collecting needs a signed-in user; otherwise the login page opens and nothing is sent.
        if (!isLogin()) {
            gotoNextPage(LoginFragment())
            return
        }
        if (CompanyCollectHelper.INSTANCE.isCompanyCollected(companyId)) {
            // On removal, the icon and the unfavorite snackbar update only when the callback
            // reports true.
            CompanyCollectHelper.INSTANCE.delCollectCompany(baseActivity, companyId) {
                if (it) {
                    showCollectState()
                    CompanyCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            // On adding, the icon is refreshed whatever the outcome, since the helper's set
            // decides it. The saved snackbar appears only on success.
            CompanyCollectHelper.INSTANCE.collectCompany(baseActivity, companyId) { isSuccess, msg ->
                showCollectState()
                if (isSuccess) showFavoriteSnackbar(msg)
            }
        }
    }

    /** The saved snackbar; its edit action opens the folder sheet, whose choice the listener set in onViewCreated moves to. */
    private fun showFavoriteSnackbar(msg: String) {
        CompanyCollectHelper.INSTANCE.showFavoriteSnackbar(view, msg) {
            // The folder list is fetched first with the spinner up, and the choose-folder sheet
            // opens with what the fetch returns.
            CompanyCollectHelper.INSTANCE.callApiGetCompanyCollectFolder(
                this,
                { show -> if (show) showProgressView() else dismissProgressView() },
                { folderList -> CompanyCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, folderList) }
            )
        }
    }

    private fun shareCompany() {
        val data = company ?: return
        ShareHelper(baseActivity, data.shareTitle, data.shareContent, data.shareLink).share()
    }

    /** The report sheet: a subject, what happened and when; the form's own checks say what is missing. */
    internal fun showReportSheet(): ReportBottomSheet {
        val dm = DisplayMetrics()
        baseActivity.windowManager.defaultDisplay.getMetrics(dm)
        val reportSheet = ReportBottomSheet(baseActivity)
        // The sheet is given the full display height in pixels.
        reportSheet.setHeight(dm.heightPixels)
        reportSheet.rightTextView.setOnClickListener {
            if (!isLogin()) {
                gotoNextPage(LoginFragment())
                return@setOnClickListener
            }
            // isBreak starts as the form's own empty check. An empty subject also sets it and
            // shows its own tip dialog.
            var isBreak = reportSheet.checkBoxIsEmpty()
            if (reportSheet.subject.isNullOrEmpty()) {
                showCustomDialog(getString(R.string.title_tip), getString(R.string.choseType), ReportDialogCallBack1(), true)
                isBreak = true
            }
            // Only a complete form is sent, and the sheet closes right after the request starts.
            if (!isBreak) {
                sendReport(reportSheet.subject, reportSheet.question, reportSheet.happenTime)
                reportSheet.dismiss()
                return@setOnClickListener
            }
            // Otherwise one more tip is chosen: a missing happen time comes first, then a question
            // that is empty or shorter than 5 characters. For example, "test" has 4 characters and
            // gets the content tip.
            if (reportSheet.happenTime.isNullOrEmpty()) {
                showCustomDialog(getString(R.string.title_tip), getString(R.string.please_full_happen_time), ReportDialogCallBack2(), true)
            } else if (reportSheet.question.isNullOrEmpty() || reportSheet.question.length < 5) {
                showCustomDialog(getString(R.string.title_tip), getString(R.string.please_input_content), ReportDialogCallBack3(), true)
            }
        }
        reportSheet.show()
        return reportSheet
    }

    private fun sendReport(reportSubject: String, reportQuestion: String, happenDate: String) {
        // The user data may be null; name, email and phone are then passed as null.
        val data = getUserData()
        showProgressView()
        // Besides the form fields, the request carries the device model, the OS release, the
        // formatted app version and a context string: the company name, a newline, then the id
        // label with companyId.
        ApiManager.getInstance().suggestReply(
            ApiAction.API_JOB_ACTION_SUGGEST_REPORT,
            userId,
            reportSubject,
            reportQuestion,
            data?.name,
            data?.email,
            data?.mobilePhone,
            Build.MODEL,
            Build.VERSION.RELEASE,
            String.format(getString(R.string.job_version), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE),
            "${company?.companyName}\n${getString(R.string.company_id)}$companyId",
            "",
            happenDate,
            this
        )
    }

    override fun onResult(taskResultData: ResultHttpData?) {
        super.onResult(taskResultData)
        // Closes the spinner that sendReport opened, whatever the result.
        dismissProgressView()
    }

    /** The content rows' taps: "TEL", "WEB", "MAP" and "InterView" (CompanyDetailContentAdapter). */
    override fun DetailConentCallback(ID: String) {
        val data = company ?: return
        // MAP builds a map search URL with xPoint and yPoint as the query, so xPoint 1.5 and
        // yPoint 2.5 give query=1.5,2.5. Any other ID is opened as a URL as it stands.
        when (ID) {
            "TEL" -> actionToCallPhone(data.tel)
            "WEB" -> openActivityWeb(data.web, false)
            "MAP" -> openActivityWeb("https://www.google.com/maps/search/?api=1&query=${data.xPoint},${data.yPoint}", false)
            "InterView" -> openActivityWeb(data.interViewFileWeb, false)
            else -> openActivityWeb(ID, false)
        }
    }

    override fun DetailContentMailCallback(mail: String) {
        // Opens the address as a mailto: link through the same web opener.
        openActivityWeb("mailto:$mail", false)
    }

    override fun SalaryWebView(url: String) {
        openActivityWeb(url, false)
    }

    override fun ShowSameList(i: Int) {
        // Scrolls smoothly so the top of the similar-companies section comes into view.
        _binding?.nestedScrollView?.smoothScrollTo(0, _binding?.sameLayout?.top ?: 0)
    }
}
