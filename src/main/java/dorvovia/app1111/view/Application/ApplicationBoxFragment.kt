/*
 * Shows the user's saved jobs in two tabs, fed by two server lists, and keeps each as an immutable
 * item list that every change replaces before showList redraws. loadList fetches both lists and
 * merges locally saved quiz answers to set each job's quiz state. It also re-registers the job ids
 * with ApplicationBoxDataHolder. It runs on view creation, after a delete and when the shared
 * fragment result arrives. Check boxes, the select-all header, the counter and the next button all
 * follow the current tab's list. Applying sends the checked jobs to DeliveryFragment unless one
 * still has unanswered questions.
 */
package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.UserDeliverJobListResponse
import dorvovia.app1111.Data.ApplicationBoxItemData
import dorvovia.app1111.Data.ApplicationBoxViewData
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.DataEnum.ApplicationBoxQuizState
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.FragmentApplicationBoxBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.Adapter.ApplicationBoxAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import kotlinx.coroutines.launch

/**
 * 應徵夾: the jobs saved to apply later, in two tabs (jobs without and with screening questions).
 * Items can be removed, their questions answered ahead (ApplicationQuestionFragment), and the checked
 * ones applied to in one go (DeliveryFragment, APPLICATION_BOX).
 */
class ApplicationBoxFragment : JobBaseFragment(), BelongsToHomeTab {
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through binding?., so a
     * callback that arrives later, such as a finished load, skips the view updates.
     */
    private var _binding: FragmentApplicationBoxBinding? = null
    private val binding get() = _binding

    internal val apiRepository: ApiRepository by injectApiRepository()

    /**
     * Without arguments the page is not a home tab and does show the back button.
     */
    private val isHomeTab get() = arguments?.getBoolean(IS_HOME_TAB) ?: false
    private val showBack get() = arguments?.getBoolean(SHOW_BACK) ?: true

    override val tabBarType: TabBarType = TabBarType.APPLICATION_BOX
    override val tabBarVisible: Boolean
        get() = isHomeTab

    /** 0: no questions, 1: with questions */
    private var selectedTab = 0
    /**
     * Replaced rather than mutated on every load or check change; check state lives only here and
     * resets to unchecked on each load.
     */
    private var noQuizItems = listOf<ApplicationBoxItemData>()
    private var quizItems = listOf<ApplicationBoxItemData>()

    private var adapter: ApplicationBoxAdapter? = null

    /**
     * The list of whichever tab is selected; check, select-all and apply actions all work on this
     * list only.
     */
    private val currentItems get() = if (selectedTab == 0) noQuizItems else quizItems

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentApplicationBoxBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleBack?.isVisible = showBack
        binding?.titleBack?.setOnClickListener { gotoBack() }
        adapter = ApplicationBoxAdapter(
            primaryColor = ContextCompat.getColor(baseActivity, R.color.blue_color),
            filledOutBackgroundColor = ContextCompat.getColor(baseActivity, R.color.checkbox_gray_color),
            onDeleteButtonClicked = { positionId -> removeItem(positionId) },
            onFillOutButtonClicked = { data ->
                gotoNextPage(ApplicationQuestionFragment.newInstance(data.positionId, data.positionName, data.quizzes))
            },
            onItemClicked = { positionId ->
                itemAt(positionId)?.let { data ->
                    gotoNextPage(JobDetailPageFragment().apply { setId(data.positionId.toString()) })
                }
            }
        ).apply {
            // A row's check box updates just that job. The header's select-all covers every job in
            // the current tab, though setChecked skips closed ones.
            setOnItemCheckBoxChangeListener { data, isChecked -> setChecked(setOf(data.positionId), isChecked) }
            setOnSelectAllCheckBoxChangeListener { isChecked -> setChecked(currentItems.map { it.positionId }.toSet(), isChecked) }
        }
        binding?.recyclerView?.adapter = adapter
        binding?.tabLayout?.apply {
            addTab(newTab().setText(R.string.applicationbox_unfilled))
            addTab(newTab().setText(R.string.applicationbox_filled))
            // Added after both tabs, so the automatic selection of the first tab does not fire it;
            // selectedTab starts at 0 to match.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTab = tab.position
                    showList()
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        binding?.nextButton?.setOnClickListener { applyChecked() }
        // ApplicationQuestionFragment (answers saved) and DeliveryFragment (applied) both ask for a refresh.
        setFragmentResultListener("application_box_fragment_request_key") { _, _ -> loadList() }
        loadList()
    }

    /** The adapter's row callbacks hand back the job's positionId, not the row's place in the list. */
    private fun itemAt(positionId: Int): ApplicationBoxItemData? =
        currentItems.firstOrNull { it.positionId == positionId }

    /** Reads both lists from the server; the saved answers decide whether a quiz is filled. */
    fun loadList() {
        // Without user data or a token nothing loads, and the lists keep their previous contents.
        val accessToken = UserPreference.getUserData()?.getNcAccessToken() ?: return
        lifecycleScope.launch {
            // The two requests run one after the other. A failed call or an unexpected payload
            // leaves that tab empty rather than stopping the load.
            val noQuiz = callApiUserDeliverJobListNoQuiz(accessToken).rtnData as? UserDeliverJobListResponse
            val quiz = callApiUserDeliverJobListQuiz(accessToken).rtnData as? UserDeliverJobListResponse
            val saved = ApplicationBoxDataHolder.INSTANCE.getQuizzesAndAnswers(baseActivity)
            noQuizItems = noQuiz?.data.orEmpty().map { toItem(it, saved) }
            quizItems = quiz?.data.orEmpty().map { toItem(it, saved) }
            // The holder's job id set is rebuilt from scratch, so ids no longer in either list
            // drop out of it.
            ApplicationBoxDataHolder.INSTANCE.clearJobIds()
            ApplicationBoxDataHolder.INSTANCE.addJobIds((noQuizItems + quizItems).map { it.positionId }.toSet())
            showList()
        }
    }

    private fun toItem(data: UserDeliverJobListResponse.Data, saved: Map<Int, List<com.lorderel.newapi.model.Quiz>>): ApplicationBoxItemData {
        // When answers are saved for this job, updateQuizzes merges them into the server's quiz
        // list; otherwise the server list is used as is.
        val quizzes = saved[data.jobId]?.let { ApplicationBoxDataHolder.INSTANCE.updateQuizzes(it, data.quizzes) } ?: data.quizzes
        // No quizzes means NO_QUIZ even if answers were saved; otherwise isFillOutComplete picks
        // FILLED or UNFILLED.
        val state = when {
            quizzes.isEmpty() -> ApplicationBoxQuizState.NO_QUIZ
            ApplicationBoxDataHolder.INSTANCE.isFillOutComplete(quizzes) -> ApplicationBoxQuizState.FILLED
            else -> ApplicationBoxQuizState.UNFILLED
        }
        // showCheckBox and isClosed both come from jobStatus, so a closed job shows no check box
        // and setChecked leaves it unchanged.
        return ApplicationBoxItemData(
            positionId = data.jobId,
            positionName = data.jobName,
            companyName = data.corpName,
            workLocation = data.area,
            workTreatment = data.salary,
            updatedAt = data.date,
            showCheckBox = data.jobStatus,
            isChecked = false,
            isClosed = !data.jobStatus,
            quizState = state,
            quizzes = quizzes
        )
    }

    private fun showList() {
        val items = currentItems
        binding?.emptyView?.root?.isVisible = items.isEmpty()
        binding?.recyclerView?.isVisible = items.isNotEmpty()
        // The counter and the next button follow the checked items of the current tab only.
        val checked = items.count { it.isChecked }
        binding?.totalSelect?.text = checked.toString()
        binding?.nextButton?.isEnabled = checked > 0
        // The header goes first and is checked when every open item is checked. For example, two
        // checked open jobs plus one closed job give a checked header, and so does a tab holding
        // only closed jobs. An empty tab gets no header.
        adapter?.submitList(
            if (items.isEmpty()) emptyList()
            else listOf<ApplicationBoxViewData>(ApplicationBoxViewData.Header(items.filter { !it.isClosed }.all { it.isChecked }))
                + items.map { ApplicationBoxViewData.Item(it) }
        )
    }

    /**
     * Touches only the current tab's list, and closed jobs keep their state whatever ids are
     * passed.
     */
    private fun setChecked(positionIds: Set<Int>, isChecked: Boolean) {
        val update = { list: List<ApplicationBoxItemData> ->
            list.map { if (it.positionId in positionIds && !it.isClosed) it.copy(isChecked = isChecked) else it }
        }
        if (selectedTab == 0) noQuizItems = update(noQuizItems) else quizItems = update(quizItems)
        showList()
    }

    private fun removeItem(positionId: Int) {
        val data = itemAt(positionId) ?: return
        // On success the job's saved answers are dropped and both lists reload; on failure the
        // message is shown only when it is not empty.
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(baseActivity, data.positionId, true, { _, _ -> }, { success, message ->
            if (success) {
                ApplicationBoxDataHolder.INSTANCE.removeQuizzesAndAnswers(baseActivity, data.positionId)
                loadList()
            } else if (message.isNotEmpty()) {
                showBaseSnackBar(message)
            }
        })
    }

    /** Jobs with questions go only once every question is answered. */
    private fun applyChecked() {
        val checked = currentItems.filter { it.isChecked }
        if (checked.isEmpty()) return
        // A single UNFILLED job blocks the whole batch with a snack bar; NO_QUIZ and FILLED jobs
        // pass.
        if (checked.any { it.quizState == ApplicationBoxQuizState.UNFILLED }) {
            showBaseSnackBar(getString(R.string.applicationbox_unfilled))
            return
        }
        // Each DeliveryData carries the quizzes as merged by toItem, so saved answers travel with
        // the application.
        val deliveryDataList = checked.map {
            DeliveryData(
                jobId = it.positionId,
                jobName = it.positionName,
                companyName = it.companyName,
                workplace = it.workLocation,
                salary = it.workTreatment,
                quiz = it.quizzes
            )
        }
        gotoNextPage(DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.APPLICATION_BOX, deliveryDataList))
    }

    companion object {
        private const val IS_HOME_TAB = "is_home_tab"
        private const val SHOW_BACK = "show_back"

        /**
         * Stores both flags in the arguments, so they survive fragment recreation; the getters
         * above read them back.
         */
        @JvmStatic
        fun newInstance(isHomeTab: Boolean, showBack: Boolean): ApplicationBoxFragment {
            return ApplicationBoxFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_HOME_TAB, isHomeTab)
                    putBoolean(SHOW_BACK, showBack)
                }
            }
        }
    }
}
