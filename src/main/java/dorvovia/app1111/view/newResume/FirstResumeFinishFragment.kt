/*
 * Shows the closing step after a first resume is saved, with a way back home or on to matching job
 * searches. When a logged-in user taps the job button, it sends a resume switch update. It then
 * either reuses cached search data or requests the resume's job conditions behind a progress view.
 * onResult turns those conditions into SearchData, caches them in mSearchData and opens
 * JobSearchResultFragment. The resume guid comes in through newInstance's argument bundle, and
 * user data is fetched in onCreate so both requests can pass it.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.Insets

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.databinding.FragmentFirstResumeFinishBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

@StabilityInferred(parameters = 0)
class FirstResumeFinishFragment : ResumeBaseFragment() {
    private var _binding: FragmentFirstResumeFinishBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call.
     */
    private val binding get() = _binding

    private val resumeGuid: String by lazy {
        // Falls back to an empty string when the fragment was built without the RESUME_GUID
        // argument.
        arguments?.getString(RESUME_GUID) ?: ""
    }

    private var userData: UserData? = null
    /**
     * Set by the first successful conditions response; later taps navigate straight from it
     * without another request.
     */
    private var mSearchData: SearchData? = null

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    override fun handleOnBackPressed() = Unit

    companion object
    {
        private const val RESUME_GUID = "RESUME_GUID"

        @JvmStatic
        fun newInstance(resumeGuid: String): FirstResumeFinishFragment {
            return FirstResumeFinishFragment().apply { 
                arguments = Bundle().apply { 
                    putString(RESUME_GUID, resumeGuid)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = getUserData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFirstResumeFinishBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResult(data: ResultHttpData?)
    {
        super.onResult(data)
        // Only a 200 response with a body is used; every other response just hides the progress
        // view.
        if(data?.rtnCode == 200 && data.rtnData != null) {
            when(data.tag) {
                ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS -> {
                    val jobCondition = data.rtnData as JobConditionsData
                    mSearchData = SearchHelper.convertToSearchData(baseActivity, jobCondition, -1)
                    gotoSearchResultPage(mSearchData!!)
                }
            }

            dismissProgressView()
        } else {
            dismissProgressView()
        }
    }

    private fun gotoSearchResultPage(searchData: SearchData)
    {
        // A SearchData type of 6 maps to searchType 4; any other type, e.g. 2, maps to 1.
        val data = JobSearchResultFragment.newInstance(searchData, searchType = if(searchData.type == 6) 4 else 1)
        gotoNextPage(data)
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.resumeTitleBar?.apply {
            setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
            // The title bar grows by the same top inset it is padded with, so its content keeps
            // the usual bar height; e.g. an action bar size of 147 plus an inset of 63 gives 210.
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.goToHome?.setOnClickListener { clearBackstack() }
        binding?.openAndCheckJob?.setOnClickListener {
            // Logged-out users get no response to the tap.
            if (isLogin()) {
                //將履歷設為 發送中
                ApiManager.getInstance().updateResumeSwitch(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH, resumeGuid, true, userData, this)
                if(mSearchData != null) {
                    gotoSearchResultPage(mSearchData!!)
                } else {
                    showProgressView()
                    ApiManager.getInstance()
                        .getResumeJobConditionsData(ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, resumeGuid, userData, this)
                }
            }
        }
    }

}
