package dorvovia.app1111.view.newResume

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.view.CustomView.setViewDefaultTranslatedText

// This part of ResumeDetailFragment covers the translated page texts, the view data
// lookup from the arguments, back navigation, and the lifecycle callbacks that set up
// and tear down the view. Members used here but declared in other parts:
//   private val basicInfoView: ResumeDetailItemView?
//   private val jobConditionView: ResumeDetailItemView?
//   private val educationInfoView: ResumeDetailItemView?
//   private val workExperienceView: ResumeDetailItemView?
//   private val selfImprovementView: ResumeDetailItemView?
//   private val schoolExperienceView: ResumeDetailItemView?
//   private val languageExperienceView: ResumeDetailItemView?
//   private val computerSkillView: ResumeDetailItemView?
//   private val autobiographyView: ResumeDetailItemView?
//   private val recommenderView: ResumeDetailItemView?
//   private val collectionView: ResumeDetailItemView?
//   private val binding: FragmentResumeDetailBinding?
//   private fun adjustPageTitleLayout(): FragmentResumeDetailBinding?
//   private fun callApiRStepAll()
//   private fun initView(): FragmentResumeDetailBinding?
//   private fun openJobConditionPage()
//   private fun setFragmentResultListener()
//   private fun setResumeStep(resumeStep: List<out ResumeStep>)
//   private fun showResumeGuide()
@StabilityInferred(parameters = 0)
class ResumeDetailFragment : ResumeBaseFragment() {

    /**
     * Read once from the arguments written by newInstance under the same "RESUME_DATA" key. A
     * fragment built without them, or with another Parcelable type there, throws on first access
     * instead of running with a null view data.
     */
    private val viewData: ResumeDetailViewData by lazy {
        requireNotNull(
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 the typed getParcelable overload is used; older releases
                    // only have the untyped call, so the result is cast and a wrong type becomes
                    // null.
                    bundle.getParcelable("RESUME_DATA", ResumeDetailViewData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("RESUME_DATA") as? ResumeDetailViewData
                }
            }
        ) { "viewData must be provided to ResumeDetailFragment" }
    }
    private var _binding: FragmentResumeDetailBinding? = null

    private var userData: UserData? = null

    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        // The marker is removed before the event is sent, so a later back press does not send the
        // same event a second time.
        if (DataManager.getInstance(baseActivity).getData("resume_updated_wait_send_event") != null) {
            DataManager.getInstance(baseActivity).removeData("resume_updated_wait_send_event")
            ResumeHelper.callApiJobConditionsDataToSendEvent(
                baseActivity,
                viewData.resumeGuid
            )
            // The cached search conditions are refreshed once the conditions event has been sent
            // for this resume.
            ResumeDataHolder.INSTANCE.fetchResumeSearchConditionDataWithoutLifecycle(null)
        }
        super.gotoBack(tag, isIncludeSelf)

        // The result is posted after super.gotoBack, and the listener under this key receives
        // UPDATE_RESUME on every back press, whether or not the marker was present.
        setFragmentResult("DELIVERY_FRAGMENT_REQUEST_KEY", bundleOf(
            "UPDATE_RESUME" to true
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // User data and the data manager are set in onCreate rather than with the view, so they
        // stay for the fragment's whole life and survive view recreation.
        userData = getUserData()
        dataManager = DataManager.getInstance(baseActivity)
        // The steps come from the arguments at creation; callApiRStepAll refreshes them once the
        // view exists.
        setResumeStep(viewData.resumeStep)
        setFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentResumeDetailBinding.inflate(inflater, container, false)
        // Goes through the binding member declared with the other members rather than _binding; it
        // returns the view that was just inflated.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so the fragment holds no views while it sits in
        // the back stack.
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When a hidden fragment is shown again, onViewCreated does not run, so the steps are
        // reloaded here to show edits made on other pages.
        if (!hidden) {
            callApiRStepAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // The window background is set on each resume, because other pages may have changed the
        // shared activity window.
        baseActivity.window.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(baseActivity, R.color.core_resume_detail_background_title)))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are applied before initView, which may then overwrite some of them with data.
        translatedTextOnView()
        initView()
        adjustPageTitleLayout()
        callApiRStepAll()
        showResumeGuide()

        // The route is cleared before it is acted on, so recreating the view, for example on
        // return from a child page, does not open the job condition page again.
        viewData.resumeRoute?.let { route ->
            viewData.resumeRoute = null
            // Only JOB_CONDITION opens a page here; the other routes leave the user on this
            // overview.
            when (route) {
                DeepLinkHelper.ResumeRoute.JOB_CONDITION -> {
                    openJobConditionPage()
                }
                DeepLinkHelper.ResumeRoute.BASIC_INFO,
                DeepLinkHelper.ResumeRoute.EDUCATION,
                DeepLinkHelper.ResumeRoute.WORK_EXPERIENCE,
                DeepLinkHelper.ResumeRoute.SCHOOL_EXPERIENCE,
                DeepLinkHelper.ResumeRoute.LANGUAGE,
                DeepLinkHelper.ResumeRoute.SKILL,
                DeepLinkHelper.ResumeRoute.AUTOBIOGRAPHY,
                DeepLinkHelper.ResumeRoute.RECOMMENDER,
                DeepLinkHelper.ResumeRoute.PORTFOLIO -> {
                    // Do nothing for these routes
                }
            }
        }
    }

    /**
     * Returns null, and changes nothing, when no view binding exists.
     */
    private fun translatedTextOnView(): FragmentResumeDetailBinding? {
        return binding?.run {
            pageTitle.text = getTranslatedText(R.string.resume_editResume)
            tvResumeReview.text = getTranslatedText(R.string.resume_resumeHealthCheckup)
            tvResumePreview.text = getTranslatedText(R.string.resume_resumePriview)

            basicInfoView?.setTitle(getTranslatedText(R.string.resume_normalInfo))
            basicInfoView?.setViewDefaultTranslatedText()
            jobConditionView?.setTitle(getTranslatedText(R.string.resume_deliverConditions))
            jobConditionView?.setViewDefaultTranslatedText()
            educationInfoView?.setTitle(getTranslatedText(R.string.resume_educationInfo))
            educationInfoView?.setViewDefaultTranslatedText()
            workExperienceView?.setTitle(getTranslatedText(R.string.resume_workExperience))
            workExperienceView?.setViewDefaultTranslatedText()
            bonusItemLayout.bonusItemTitle.text = getTranslatedText(R.string.resume_plusItems)
            selfImprovementView?.setTitle(getTranslatedText(R.string.resume_selfImprovement))
            selfImprovementView?.setViewDefaultTranslatedText()
            schoolExperienceView?.setTitle(getTranslatedText(R.string.resume_schoolSociety))
            schoolExperienceView?.setViewDefaultTranslatedText()
            languageExperienceView?.setTitle(getTranslatedText(R.string.resume_languageAbility))
            languageExperienceView?.setViewDefaultTranslatedText()
            computerSkillView?.setTitle(getTranslatedText(R.string.resume_skillsCertificate))
            computerSkillView?.setViewDefaultTranslatedText()
            autobiographyView?.setTitle(getTranslatedText(R.string.resume_personalAutobiography))
            autobiographyView?.setViewDefaultTranslatedText()
            recommenderView?.setTitle(getTranslatedText(R.string.resume_recommender))
            recommenderView?.setViewDefaultTranslatedText()
            collectionView?.setTitle(getTranslatedText(R.string.resume_portfolio))
            collectionView?.setViewDefaultTranslatedText()
            addBonusButton.text = getTranslatedText(R.string.resume_editPlusItems)
            addBonusReminderView.title.text =
                getTranslatedText(R.string.resume_fillPlusItemsGetInterview)
            // Only the feature-marked part of the joined sentence is tinted blue; the part is
            // found in the full text by its own translated string.
            addBonusReminderView.description.setText(
                TextMethod.changeColorFromText(
                    getTranslatedText(R.string.resume_fillin) +
                            getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked) +
                            getTranslatedText(R.string.resume_letBossKnowYou),
                    getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked),
                    ContextCompat.getColor(baseActivity, R.color.blue_color)
                )
            )
            resumeUpdateReminderLayout.resumeUpdateReminderChipHeader.text =
                "${getTranslatedText(R.string.resume_needUpdate)}："
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ResumeDetailViewData): ResumeDetailFragment =
            ResumeDetailFragment().apply {
                // The key must match the one viewData reads.
                arguments = bundleOf("RESUME_DATA" to data)
            }
    }
}
