/*
 * Shows the user's interviews in two tabs, upcoming first and past second. onCreateView wires the
 * tab layout, shows a progress view and requests the upcoming list. onResult stores that list and
 * then requests the past list. Only when the past list arrives are both lists sorted, the pager
 * built and the progress view dismissed. The two lists are fields shared between these steps.
 * Showing the first tab logs a screen name and may show unwatched tutorial pages, and a separate
 * button opens a bottom sheet offering a phone call.
 */
package dorvovia.app1111.view.MyInterview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.InterviewDataList
import com.lorderel.api.data.JobData.InterviewDataNew
import com.lorderel.function.connect.ResultHttpData
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.KeepPromisesHelperBottomSheetDialogFragment
import dorvovia.app1111.view.Search.SearchAdapter.ViewPagerAdapter
import org.koin.android.ext.android.inject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

@StabilityInferred(parameters = 0)
class MyInterviewFragment : JobBaseFragment() {
    private var mTabLayout: TabLayout? = null
    private var mTabViewPager: ViewPager? = null
    private var childFragMang: FragmentManager? = null

    var dataManager: DataManager? = null

    private var keepPromisesHelperButton: ImageView? = null

    private val tutorialHelper: TutorialHelper by inject()
    /**
     * Filled only by onResult. Both lists are replaced with empty ones in onCreateView, so a
     * recreated view does not append a second copy of earlier results.
     */
    private var futureInterview: ArrayList<InterviewDataNew> = arrayListOf()
    private var passInterview: ArrayList<InterviewDataNew> = arrayListOf()

    /**
     * Tag for the past-interview request, matched in onResult's when. It must differ from
     * ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW, or the first branch would take the response
     * and the pager would never be built.
     */
    private var API_JOB_ACTION_GET_INTERVIEW_LIST_PASS = 100

    private fun getGuide() {
        launchAndRepeatStarted({
            // takeIf turns an empty list into null, so the elvis returns from the launched block
            // and nothing is saved or shown.
            val activePages = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.MY_INTERVIEW).takeIf { it.isNotEmpty() } ?: return@launchAndRepeatStarted
            val idsToSave = activePages.toDrawableIds()
            // The drawable ids of the pages about to be shown are recorded as watched before the
            // tutorial is displayed.
            tutorialHelper.saveWatchedDrawableIds(requireContext(), idsToSave)
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.Image(activePages.map { TutorialSection.Page.WithCustomButton(it.drawableResId) })
                )
            )
        })
    }

    /**
     * Runs only after both lists are loaded and sorted, so each tab title carries the final count.
     * For example, three upcoming interviews put 3 into the future_interview format string. Pages
     * are added upcoming then past, and the page listener's positions 0 and 1 depend on that
     * order.
     */
    private fun setupViewPager(viewPager: ViewPager?) {
        if (viewPager == null) {
            return
        }
        val future_interview = String.format(
            getBaseActivity().getString(R.string.future_interview),
            futureInterview.size
        )
        val pass_interview = String.format(
            getBaseActivity().getString(R.string.pass_interview),
            passInterview.size
        )
        val adapter = ViewPagerAdapter(childFragMang)

        adapter.addFragment(
            FutureInterviewFragment.newInstance(futureInterview),
            future_interview
        )
        adapter.addFragment(
            PassInterviewFragment.newInstance(passInterview),
            pass_interview
        )
        viewPager?.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter's two pages, so tabs 0 and 1 exist
        // when their tags are set.
        mTabLayout!!.setupWithViewPager(viewPager)
        mTabLayout!!.getTabAt(0)!!.tag = "Deliver"
        mTabLayout!!.getTabAt(1)!!.tag = "Notice"
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            // Position 0 logs the upcoming-interview screen and checks again for unwatched
            // tutorials. Position 1 only logs the past-interview screen.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    val screenName = getString(R.string.event_my_interview_future)
                    FirebaseAnalyticsManager.sendScreenName(getBaseActivity(), screenName)
                    getGuide()
                } else if (position == 1) {
                    val screenName = getString(R.string.event_my_interview_pass)
                    FirebaseAnalyticsManager.sendScreenName(getBaseActivity(), screenName)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataManager = DataManager.getInstance(getBaseActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = setTitleBar(
            inflater.inflate(R.layout.interview_fragment, container, false),
            container, inflater
        )!!

        childFragMang = childFragmentManager

        mTabLayout = view.findViewById(R.id.interview_tabs)
        mTabViewPager = view.findViewById(R.id.interview_viewpager)
        // The pager has no adapter yet. setupViewPager links the tabs again once the adapter
        // exists.
        mTabLayout?.setupWithViewPager(mTabViewPager)

        futureInterview = arrayListOf()
        passInterview = arrayListOf()
        showProgressView()
        // The response comes back through onResult. The progress view stays up until the
        // past-interview response is handled there.
        ApiManager.getInstance()
            .getInterviewList(ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW, 0, getUserData(), this)
        // On a fresh view the pager starts at page 0. ViewPager does not call onPageSelected for
        // the page shown first, so the tutorial check is made here.
        if (mTabViewPager?.currentItem == 0) {
            getGuide()
        }
        return view
    }

    // Upcoming interviews are loaded first; once they arrive, past interviews are requested.
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // The two list requests are chained: the past-interview request is sent once the 50016
        // response arrives, so a tag of 100 always arrives with futureInterview already filled
        // (empty when that response has no list).
        when (data?.getTag()) {
            ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW -> {
                val interviewDataList = if (data.getRtnData() != null) data.getRtnData() as InterviewDataList else null
                // Any of these cases means no upcoming list: null result, no data, an empty data
                // array, a null first element, or a null list in it. Only the first element's list
                // is ever used.
                if (interviewDataList == null || interviewDataList.getData() == null || interviewDataList.getData().size <= 0 || interviewDataList.getData()[0] == null || interviewDataList.getData().get(
                        0
                    ).getData_list() == null
                ) {
                    // With no upcoming interviews, or a failed request, the past ones are still
                    // asked for, so that the tabs are built and the progress view closed.
                    ApiManager.getInstance().getInterviewList(API_JOB_ACTION_GET_INTERVIEW_LIST_PASS, 1, getUserData(), this)
                    return
                }
                // Appends to the list that onCreateView emptied, so it holds only this response's
                // entries.
                futureInterview.addAll(interviewDataList.getData()[0].getData_list())
                ApiManager.getInstance().getInterviewList(API_JOB_ACTION_GET_INTERVIEW_LIST_PASS, 1, getUserData(), this)
            }
            API_JOB_ACTION_GET_INTERVIEW_LIST_PASS -> {
                val interviewDataList = if (data.getRtnData() != null) data.getRtnData() as InterviewDataList else null
                if (interviewDataList != null && interviewDataList.getData() != null && interviewDataList.getData().size > 0 && interviewDataList.getData()[0] != null && interviewDataList.getData()[0].getData_list() != null) {
                    // A missing past list leaves passInterview empty, and the tabs are still built
                    // below with a count of 0.
                    passInterview.addAll((interviewDataList.getData()[0].getData_list()))
                }

                // Upcoming interviews are sorted oldest first by parsing each date as yyyy/MM/dd
                // HH:mm. A date that fails to parse makes the comparison return 1 regardless of
                // argument order.
                Collections.sort(
                    futureInterview, object : Comparator<InterviewDataNew> {
                        override fun compare(o1: InterviewDataNew?, o2: InterviewDataNew?): Int {
                            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                            try {
                                return sdf.parse(o1!!.getDate())!!.compareTo(sdf.parse(o2!!.getDate()))
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            return 1
                        }
                    })
                // Past interviews are sorted newest first, because o2's date is compared to o1's.
                // Parse failures return 1, the same as for the upcoming list.
                Collections.sort(
                    passInterview, object : Comparator<InterviewDataNew> {
                        override fun compare(o1: InterviewDataNew?, o2: InterviewDataNew?): Int {

                            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                            try {
                                val date = sdf.parse(o1!!.getDate())
                                return sdf.parse(o2!!.getDate())!!.compareTo(date)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            return 1
                        }
                    })

                // This is the only place the adapter is built and the progress view closed. Both
                // happen once per load, after the chained requests finish.
                setupViewPager(mTabViewPager)
                dismissProgressView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is restored when returning to this screen.
        val cTitle = getBaseActivity().getResources().getString(R.string.my_interview)
        setTitle(cTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        keepPromisesHelperButton = view.findViewById(R.id.keep_promises_helper_button)
        keepPromisesHelperButton?.setOnClickListener {
            // actionToCallPhoneWithoutAlert is passed as a function reference for the bottom sheet
            // to call. The sheet is shown in the child fragment manager with an empty tag.
            val dialog = KeepPromisesHelperBottomSheetDialogFragment.newInstance(::actionToCallPhoneWithoutAlert)
            dialog.show(childFragmentManager, "")
        }
    }
}
