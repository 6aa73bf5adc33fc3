package dorvovia.app1111.view.newResume

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.BaseResumeResult
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.databinding.ResumeMainFragmentBinding
import dorvovia.app1111.helper.VoiceProcessingChecker
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.data.ResumeUtils
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog

class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {

    internal var userData: UserData? = null
    private var authData: AuthData? = null
    private var profileData: ProfileData? = null

    private var mNeedBottomMenu = false

    private var mDataManager: DataManager? = null

    private var addResumeBottomSheetDialog: AddResumeBottomSheetDialog? = null
    private var autoShowAddResumeMethodDialog = false
    private var isResumeNeedTutorialShow = false
    private var btCStar: TextView? = null
    private var cStarQuestion: ImageView? = null
    private var rvResumeTip: RecyclerView? = null
    private var voiceProcessingChecker: VoiceProcessingChecker? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = getUserData()
    }

    //履歷列表小提示that keeps user entrance track
    private var isFromTip = false

    private var _binding: ResumeMainFragmentBinding? = null

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ResumeMainFragmentBinding.inflate(inflater, container, false)
        mDataManager = DataManager.getInstance(baseActivity)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar is dismissed here and in onPause so it does not outlive the view it was
        // shown over.
        Utils.dismissSnackBar()
        addResumeBottomSheetDialog = null
        // The checker is stopped before its reference is cleared so it does not keep running after
        // the view is gone.
        voiceProcessingChecker?.stop()
        voiceProcessingChecker = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The work runs after the assistant view's next layout pass, and only while a binding
        // exists; otherwise nothing is posted.
        binding?.aiAssistantView?.post {
            isBottomteprest = true
            showContent()
        }
        // The screen-name event depends on whether the user arrived from the resume tip list.
        if (!this.isFromTip) {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                baseActivity.getString(R.string.event_member)
            )
        } else {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity, getString(R.string.event_resume_tip_to_resume_main)
            )
        }

        if (isResumeNeedTutorialShow) {
            isResumeNeedTutorialShow = false
        }
    }

    override fun onPause() {
        super.onPause()
        Utils.dismissSnackBar()
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        when (data?.tag) {
            20066 -> {
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val result = data.rtnData as? ResumeStatusResult
                    // The snackbar and refresh happen only when the status is true; any other
                    // reply to tag 20066 is ignored without a message.
                    if (result?.isStatus == true) {
                        showBaseSnackBar(getTranslatedText(core_lib.R.string.resume_updateResumeSuccess))
                        refresh()
                    }
                }
            }

            20063 -> {
                // The switch result is applied only when the payload has the expected type, so an
                // unexpected payload is ignored without an error.
                if (data.rtnCode == 200 && data.rtnData is BaseResumeResult) {
                    switchResumeSuccess(data.rtnData as BaseResumeResult)
                }
            }

            40002 -> {
                when (data?.rtnCode) {
                    200 -> {
                        profileData = data.rtnData as? ProfileData
                        if (null != profileData) {
                            DataManager.getInstance(context)
                                .setData(DataManagerKey.PROFILE_DATA, profileData)
                            // A profile without a payload or exams counts as zero exams, so it
                            // takes the branch that shows the button without a report.
                            val size = profileData?.payload?.exams?.size ?: 0
                            if (size > 0) {
                                getLatestReport()
                            } else {
                                btCStar?.visibility = View.VISIBLE
                                btCStar?.setOnClickListener {
                                    safeNavigate(
                                        R.id.action_personalNtceFragment_to_chartforDailyFragment,
                                        createBundle("isOpenMainMenu", false)

                                    )
                                }
                                dismissProgressView()
                                // Returning here ends handling of this reply; no other branch of
                                // the when runs for the same tag.
                                return
                            }
                        }
                    }
                }

            }

            40000 -> {
                when (data?.rtnCode) {
                    200 -> {
                        authData = data.rtnData as? AuthData
                        authData?.let {
                            DataManager.getInstance(context)
                                .setData(DataManagerKey.AUTH_DATA, authData)
                            ApiManager.getInstance().profile(
                                40002,
                                Integer.valueOf(userData?.talentNo ?: ""),
                                authData?.payload?.ichinokata,
                                this
                            )

                        }
                    }
                }

            }

            30016 -> {
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val result = data.rtnData as CheckIsPointData
                    // A reply whose status is false but which carries data changes neither the
                    // list nor its visibility. Only empty or missing data hides the tip list.
                    if (result?.result?.data.isNullOrEmpty().not()) {
                        if (result.result.status) {
                            // At most the first three tips are shown
                            val filterData =
                                if (result.result.data.size > 3) {
                                    arrayListOf<CheckIsPointData.Result.Data>().apply {
                                        for (i in 0..2) {
                                            this.add(result.result.data[i])
                                        }
                                    }
                                } else {
                                    result.result.data
                                }
                            rvResumeTip?.visibility = View.VISIBLE
                            getResumeTipAdapter().submitList(filterData)
                        }
                    } else {
                        rvResumeTip?.visibility = View.GONE
                    }
                }

                // isOnResume is set to false after each 30016 reply, so the menu-type request
                // under 20089 is skipped only for the first reply after the flag was set to true.
                if (!isOnResume) {
                    ApiManager.getInstance().getTypeInfoData(20089, this)
                }
                isOnResume = false
            }

            20089 -> {
                if (data.rtnCode == 200 && data.rtnData is AllResumeMenuTypeData) {
                    val allResumeMenuTypeData = data.rtnData as AllResumeMenuTypeData
                    ResumeUtils.saveResumeUseData(baseActivity, allResumeMenuTypeData)
                }
                dismissProgressView()
            }

            40005 ->
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val natalProfileData = data.rtnData as? ReportData
                    if (natalProfileData != null && natalProfileData.payload != null) {
                        btCStar?.visibility = View.VISIBLE
                        cStarQuestion?.visibility = View.VISIBLE
                        // Only the first planet entry is used for the button text and the help
                        // dialog, so the payload is expected to hold at least one planet.
                        val planetsList = natalProfileData.payload.planets[0].desc
                        cStarQuestion?.setOnClickListener {
                            // Each tap builds a new WebView and passes the HTML through loadData
                            // as a UTF-8 "text/html" string; a null description shows an empty
                            // page.
                            val customBuilder: WebView = WebView(requireContext()).apply {
                                settings.defaultTextEncodingName = "UTF-8"
                                loadData(planetsList.orEmpty(), "text/html", "UTF-8")
                            }
                            AlertDialog.Builder(requireContext())
                                .setView(customBuilder)
                                .show()
                        }
                        btCStar?.text =
                            """${natalProfileData.payload.planets[0].planet} ${natalProfileData.payload.planets[0].mode}"""
                        btCStar?.setOnClickListener {
                            val customBuilder: WebView = WebView(requireContext()).apply {
                                settings.defaultTextEncodingName = "UTF-8"
                                loadData(natalProfileData.payload?.html.orEmpty(), "text/html", "UTF-8")
                            }

                            AlertDialog.Builder(requireContext())
                                .setView(customBuilder)
                                .show()
                        }
                    }
                }
        }
    }

    fun setData(needBottomMenu: Boolean) {
        mNeedBottomMenu = needBottomMenu
    }

    private var isOnResume = false

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.titleMain?.setPadding(0, systemBars.top, 0, 0)
    }

    fun swithChange(resumeData: ResumeData, isCheck: Boolean) {
        if (isCheck) {
            // Turning a resume on first goes through the underage check with a handler; turning it
            // off sends the switch update right away under tag 20063.
            checkUnderageState(SwithChangeHandler(resumeData, this))
        } else {
            ApiManager.getInstance()
                .updateResumeSwitch(20063, resumeData.resumeGuid, isCheck, userData, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_resume_list_screen_view)

        // The four result launchers are registered in onViewCreated, so each new view of this
        // fragment gets a fresh set.
        this.permissionsCaller = contractsPermissionResult()
        this.chooserPhotoCaller = contractsChooserPhoto()
        this.cropImageCaller = contractsCropImage()
        this.openCameraCaller = contractsOpenCamera()


        initView()
        displayActivitySheet()

        // The transcription text can be null when the result bundle has no "transcription_text"
        // entry, and it is passed on to showAddResume as it is.
        setFragmentResultListener("REQUEST_KEY_VOICE_RESUME_RESULT") { s, bundle ->
            val transcriptionText = bundle.getString("transcription_text")

            showAddResume(transcriptionText)
        }

        // The auth call answers under tag 40000; a 200 reply then requests the profile under
        // 40002, and a profile with exams requests the latest report, which lands under 40005.
        getResumeListFromApi()
        ApiManager.getInstance()
            .auth(40000, Integer.valueOf(userData?.talentNo ?: ""), this)


        val resumeMainData = arguments?.let {
            // From API 33 on, the typed getParcelable overload is used; older releases only have
            // the untyped call, so the result is cast and becomes null if it is not a
            // ResumeMainViewData.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("resume_main_data", ResumeMainViewData::class.java)
            } else {
                it.getParcelable<Parcelable>("resume_main_data") as? ResumeMainViewData
            }
        }
        // Only these two values of the "resume_main_data" argument act; any other value, or a
        // missing one, does nothing here.
        when (resumeMainData) {
            is ResumeMainViewData.ShowResumePairDialog -> {
                // The argument is overwritten with null so a later onViewCreated for the same
                // fragment instance, such as one after returning from another screen, does not
                // open the pair dialog again.
                arguments?.putParcelable("resume_main_data", null)
                showResumePairDialog(resumeMainData.resumeData)
            }

            is ResumeMainViewData.ShowAddResumeMethodDialog -> {
                // The argument is removed for the same reason: the add-resume dialog is requested
                // once per argument, not on every view recreation.
                arguments?.remove("resume_main_data")
                autoShowAddResumeMethodDialog = true
            }

            else -> {}
        }

        setListener()
    }

    private var chooserPhotoCaller: ActivityResultLauncher<String>? = null
    private var cropImageCaller: ActivityResultLauncher<Intent>? = null
    private var openCameraCaller: ActivityResultLauncher<Intent>? = null
    private var permissionsCaller: ActivityResultLauncher<Array<String>>? = null

    companion object {


        @JvmStatic
        fun newInstance(data: ResumeMainViewData) = ResumeMainFragment().apply {
            arguments = bundleOf(
                "resume_main_data" to data,
            )
        }
    }
}
