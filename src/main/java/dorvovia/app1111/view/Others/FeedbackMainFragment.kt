/*
 * Builds the feedback home screen. Three category tabs (member, job, app operation) each fill one
 * shared list of FeedBackData that a FeedbackMainAdapter displays, and a phone row calls
 * onCallPhoneClick. onCreateView wires the tabs, selects the first one, loads the member entries
 * and hands memberArray to the adapter by reference. Every later tab tap clears and refills that
 * same list, then notifies the adapter. Tapping a row opens a FeedbackFragment set up with that
 * entry. Because the adapter holds the list instance, memberArray must only be changed in place,
 * never reassigned.
 */
package dorvovia.app1111.view.Others

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.DataEnum.FeedbackType
import dorvovia.app1111.InterViewCallback.FeedbackItemListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.view.CustomView.ChoseImageText

import java.util.ArrayList

class FeedbackMainFragment : JobBaseFragment(), FeedbackItemListener {
    var memberLayout: ChoseImageText? = null
    var jobLayout: ChoseImageText? = null
    var appLayout: ChoseImageText? = null
    var recyclerView: RecyclerView? = null
    /**
     * Despite its name, this holds whichever category is shown. The adapter shares this instance,
     * so reassigning the field would leave the adapter showing the old list.
     */
    var memberArray = ArrayList<FeedBackData>()

    /**
     * The lint suppression covers the full-list notify used after each refill, since every
     * category swap replaces all rows at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private var onClickListener = View.OnClickListener { view ->
        when (view.id) {
            // Each tab branch highlights the tab, refills memberArray, then notifies. The notify
            // must come after the refill so the rows are rebound from the new contents.
            R.id.member_layout -> {
                setSelect(0)
                loadMemberArrayList()
                recyclerView?.adapter?.notifyDataSetChanged()
            }
            R.id.job_layout -> {
                setSelect(1)
                loadResumeArrayList()
                recyclerView?.adapter?.notifyDataSetChanged()
            }
            R.id.app_layout -> {
                setSelect(2)
                loadAPPArrayList()
                recyclerView?.adapter?.notifyDataSetChanged()
            }
            // The phone row changes neither the selected tab nor the list; it only triggers
            // onCallPhoneClick.
            R.id.phone_layout -> {
                onCallPhoneClick()
            }
        }
    }

    /**
     * Called by the adapter when a row is tapped. The tapped entry is handed to a new
     * FeedbackFragment with setData before that page is pushed.
     */
    override fun ItemListener(feedBackData: FeedBackData) {
        val fragment = FeedbackFragment()
        fragment.setData(feedBackData)
        gotoNextPage(fragment, null, true)
    }

    /**
     * App-operation tab with five entries. Only the first has non-empty third and fourth
     * arguments; the other four pass empty strings for both.
     */
    fun loadAPPArrayList() {
        // Clearing first makes repeated loads safe: calling this twice still gives five rows, not
        // ten.
        memberArray.clear()
        memberArray.add(
            FeedBackData(
                FeedbackType.APP_OPERATION,
                baseActivity.getString(R.string.app_operation_problem),
                baseActivity.getString(R.string.app_tip_1),
                baseActivity.getString(R.string.app_tip_2)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.FUNCTION, baseActivity.getString(R.string.addition_suggestions), "",
                ""
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.LOCATION,
                baseActivity.getString(R.string.area_addition_suggestions), "", ""
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.CERTIFICATE,
                baseActivity.getString(R.string.certify_addition_suggestions), "", ""
            )
        )
        memberArray.add(FeedBackData(FeedbackType.TALKING, baseActivity.getString(R.string.testimonials), "", ""))
    }

    /**
     * Member tab, also the default one on creation, with six entries. Some strings are reused:
     * LOGIN_LOGOUT shares member_tip_4 with FORGET_PASSWORD, and NEWSLETTER and OTHER_MEMBER both
     * use member_tip_8 with an empty last argument.
     */
    fun loadMemberArrayList() {
        memberArray.clear()
        memberArray.add(
            FeedBackData(
                FeedbackType.REGISTER,
                baseActivity.getString(R.string.join_member), baseActivity.getString(R.string.member_tip_1),
                baseActivity.getString(R.string.member_tip_2)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.FORGET_PASSWORD,
                baseActivity.getString(R.string.forget_psw), baseActivity.getString(R.string.member_tip_3),
                baseActivity.getString(R.string.member_tip_4)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.LOGIN_LOGOUT,
                baseActivity.getString(R.string.logout_question), baseActivity.getString(R.string.member_tip_5),
                baseActivity.getString(R.string.member_tip_4)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.CHANGE_NAME_GENDER_BIRTHDAY,
                baseActivity.getString(R.string.update_name_sex), baseActivity.getString(R.string.member_tip_6),
                baseActivity.getString(R.string.member_tip_7)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.NEWSLETTER,
                baseActivity.getString(R.string.email_send_setting), baseActivity.getString(R.string.member_tip_8),
                ""
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.OTHER_MEMBER,
                baseActivity.getString(R.string.other_member_question), baseActivity.getString(R.string.member_tip_8),
                ""
            )
        )
    }

    /**
     * Job tab with eight entries, loaded into the same shared list. Only COMPANY_CONTACT passes an
     * empty last argument.
     */
    fun loadResumeArrayList() {
        memberArray.clear()
        memberArray.add(
            FeedBackData(
                FeedbackType.RESUME_EDIT,
                baseActivity.getString(R.string.setting_resume_edit), baseActivity.getString(R.string.resume_tip_1),
                baseActivity.getString(R.string.resume_tip_2)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.RESUME_OPEN,
                baseActivity.getString(R.string.open_resume_edit), baseActivity.getString(R.string.resume_tip_3),
                baseActivity.getString(R.string.resume_tip_4)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.UPLOAD_PHOTO_FILE,
                baseActivity.getString(R.string.upload_pic), baseActivity.getString(R.string.resume_tip_5),
                baseActivity.getString(R.string.resume_tip_6)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.MATCHING_REPORT,
                baseActivity.getString(R.string.job_notify), baseActivity.getString(R.string.resume_tip_7),
                baseActivity.getString(R.string.resume_tip_8)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.JOB_APPLY_SALARY,
                baseActivity.getString(R.string.workplace_representation), baseActivity.getString(R.string.resume_tip_9),
                baseActivity.getString(R.string.resume_tip_10)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.COMPANY_CONTACT,
                baseActivity.getString(R.string.blocked_company_contact_me), baseActivity.getString(R.string.resume_tip_11),
                ""
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.OTHER_RESUME,
                baseActivity.getString(R.string.other_resume_question), baseActivity.getString(R.string.resume_tip_12),
                baseActivity.getString(R.string.resume_tip_13)
            )
        )
        memberArray.add(
            FeedBackData(
                FeedbackType.OTHER_JOB,
                baseActivity.getString(R.string.other_job_question), baseActivity.getString(R.string.resume_tip_14),
                baseActivity.getString(R.string.resume_tip_15)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded. The layout is inflated here and passed through
        // setTitleBar, whose result is asserted non-null.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = setTitleBar(inflater.inflate(R.layout.feedback_main_layout, container, false), container, inflater)!!
        memberLayout = view.findViewById(R.id.member_layout)
        jobLayout = view.findViewById(R.id.job_layout)
        appLayout = view.findViewById(R.id.app_layout)
        // Unlike the three tabs, the phone row is taken as non-null with no check, so the layout
        // must contain phone_layout.
        val phoneLayout: LinearLayout = view.findViewById(R.id.phone_layout)
        recyclerView = view.findViewById(R.id.recycler_view)

        // Each tab gets its label plus a gray and a green drawable, and setSelect later toggles
        // each tab through isSelete.
        if (memberLayout != null)
            memberLayout!!.setData(
                baseActivity.getString(R.string.member_related),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_54_work_part_time_gray),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_54_work_part_time_green)
            )
        if (jobLayout != null)
            jobLayout!!.setData(
                baseActivity.getString(R.string.job_related),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_view_work_jobs_gray),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_view_work_jobs_green)
            )

        if (appLayout != null)
            appLayout!!.setData(
                baseActivity.getString(R.string.app_operation),
                ContextCompat.getDrawable(baseActivity, R.drawable.setting_gray),
                ContextCompat.getDrawable(baseActivity, R.drawable.setting_green)
            )

        memberLayout?.setOnClickListener(onClickListener)
        jobLayout?.setOnClickListener(onClickListener)
        appLayout?.setOnClickListener(onClickListener)
        phoneLayout.setOnClickListener(onClickListener)

        // The initial state must match the list loaded next: tab 0 is highlighted and memberArray
        // holds the member rows.
        setSelect(0)

        loadMemberArrayList()

        // The list is filled before the adapter is created, so the first layout pass already shows
        // the six member rows without any notify.
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)

        val adapter = FeedbackMainAdapter()
        // Passing memberArray itself lets the click handlers refresh the screen just by changing
        // the list and notifying.
        adapter.setData(baseActivity, memberArray, this)
        recyclerView?.adapter = adapter

        return view
    }

    override fun onResume() {
        // mFireBaseEvent is assigned before super.onResume, so the base class already sees this
        // screen's event name if it reads the field there.
        mFireBaseEvent = baseActivity.getString(R.string.event_feedback_main)
        super.onResume()
        // Setting the title on every resume reapplies it whenever this screen returns to the
        // foreground, for example after a pushed FeedbackFragment is popped.
        setTitle(baseActivity.getString(R.string.feedback))
    }

    /**
     * Highlights one tab by index: 0 is member, 1 is job and 2 is app. Any other value, such as 3,
     * deselects all three.
     */
    fun setSelect(chose: Int) {
        memberLayout?.isSelete(chose == 0)
        jobLayout?.isSelete(chose == 1)
        appLayout?.isSelete(chose == 2)
    }
}
