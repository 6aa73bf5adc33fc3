/*
 * Runs a paged questionnaire of six questions per page, then submits the answers and opens the
 * result page. onResume fetches the questions (or reuses ones already loaded), and onResult passes
 * them to setTestData, which slices out the current page for the adapter. The adapter reports each
 * choice through AnswerCallback, which records it in answers and enables Next or Finish once every
 * question so far is answered. Finish submits answers with the elapsed time; the submit, profile
 * and report responses then arrive in onResult in that order, ending on TestResultFragment.
 */
package dorvovia.app1111.view.CStar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AnswersArray
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SubjectsData
import com.lorderel.api.data.JobData.SubmitData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.InterViewCallback.StarCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.CStar.Adapter.TestAdapter
import dorvovia.app1111.view.CustomView.MultistageProgress
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared state: page is 1-based; answers holds one entry per question for the whole test; answer
 * holds only the choices for the page on screen.
 */
class TestFragment : JobBaseFragment(), StarCallback {
    private var mView: View? = null;
    private var back: ImageView? = null
    private var finishPercent: TextView? = null
    private var btFinish: TextView? = null
    private var btNext: TextView? = null
    private var multistageProgress: MultistageProgress? = null
    private var recyclerView: RecyclerView? = null
    private var testAdapter: TestAdapter? = null
    /**
     * The slice of questions shown on the current page, at most six, refilled on each page change.
     */
    private val subjects = ArrayList<SubjectsData.Playload.SubjectsList>()
    private var subjectsData: SubjectsData? = null
    /**
     * Six slots of choice values for the current page, indexed by position within the page; it
     * stays null until the first answer arrives.
     */
    private var answer: ArrayList<Int>? = null
    /**
     * Indexed by question number minus one; an entry with sn 0 is a question not yet answered.
     */
    internal val answers = ArrayList<AnswersArray>()
    private var page = 1
    /**
     * Grows by 9 per page turn; the last page always shows 90 instead.
     */
    private var percent = 0
    private var totalPage = 0
    private var profileData: ProfileData? = null
    /**
     * Collects one report per exam in the profile and is compared against the exam count to know
     * when every report is in.
     */
    private val reportDatas = ArrayList<ReportData>()
    private var authData: AuthData? = null
    private var scrollView: NestedScrollView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.star_test_layout, container, false)
        scrollView = mView!!.findViewById(R.id.scroll_view)
        back = mView!!.findViewById(R.id.back_press_icon)
        btFinish = mView!!.findViewById(R.id.finish_button)
        // The back icon goes through the activity's back dispatcher rather than closing the page
        // itself.
        if (back != null) {
            back!!.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        finishPercent = mView!!.findViewById(R.id.finish_percent)
        if (finishPercent != null) {
            // The label starts at percent, which is 0 when the view is first built.
            val percentValue = String.format(baseActivity.getString(R.string.finish_percent_values), percent)
            finishPercent!!.text = percentValue
        }

        btNext = mView!!.findViewById(R.id.next_button)
        multistageProgress = mView!!.findViewById(R.id.progress)
        recyclerView = mView!!.findViewById(R.id.test_recyclerview)
        if (recyclerView != null) {
            recyclerView!!.layoutManager = LinearLayoutManager(baseActivity)
        }
        return mView
    }


    //設定開始測驗需要的data
    private fun setTestData() {
        // Each slot gets the same AnswersArray(0, 0) placeholder, which AnswerCallback reads as
        // unanswered. When returning to the page with the questions already loaded, the sizes
        // match and the recorded answers are kept.
        if (answers.size != subjectsData!!.payload.subjects.size) { //題目還沒記錄過
            val answerArray = AnswersArray(0, 0)
            for (i in 0 until subjectsData!!.payload.subjects.size) {
                answers.add(answerArray)
            }
        }
        subjects.clear()
        // Takes indices (page-1)*6 up to but not including page*6, capped at the list size; page 2
        // of 20 questions gives indices 6 to 11.
        for (i in (page - 1) * 6 until subjectsData!!.payload.subjects.size) {
            if (i < page * 6) {
                subjects.add(subjectsData!!.payload.subjects[i])
            }
        }
        initData()
    }

    private fun initData() {//測驗進入點，顯示進度並設定題目列表
        // A partial last page counts as a page: 20 questions give 4 pages, the last holding
        // questions 19 and 20.
        totalPage = (subjectsData!!.payload.subjects.size + 5) / 6 // 6題一頁
        // Redraws the progress bar with totalPage stages and marks the current page.
        multistageProgress!!.setMultistagProgress(totalPage, Color.parseColor("#BFE8E8"), ContextCompat.getColor(baseActivity, R.color.background_purple))
        multistageProgress!!.setProgress(page)
        testAdapter = TestAdapter(baseActivity, subjects, this)
        recyclerView!!.adapter = testAdapter
        // A fresh adapter is given the saved page choices, so selections survive a rebuild such as
        // returning from another screen.
        if (answer != null && !answer!!.isEmpty()) {
            if (testAdapter != null) testAdapter!!.setAnswer(answer)
        }
    }


    /**
     * sn is the 1-based question number, sc is stored with it in answers, and on is kept in the
     * page-local list.
     */
    override fun AnswerCallback(sn: Int, sc: Int, on: Int) {
        val answerData = AnswersArray(sn, sc)
        // Replaces the entry in place, so answering a question again overwrites it instead of
        // adding a second entry.
        answers.removeAt(sn - 1)
        answers.add(sn - 1, answerData)
        // Also rebuilds the six zero slots after a page turn, because Next clears this list.
        if (answer == null || answer!!.size < 1) { // 第一題被填寫直接存起來變爲arraylist
            answer = ArrayList()
            for (i in 0..5) {
                answer!!.add(i, 0)
            }
        }
        // Example: question 14 gives 14 % 6 - 1 = 1, the second slot of page 3; question 12 gives
        // -1 and maps to slot 5.
        val integer = sn % 6 - 1 //answer 只有 0 ~ 5 6題答案 ，故只有 -1，0,1,2,3,4,5個index，n=-1時使用答案存在第5格的answer answer[5]

        answer!![if (integer == -1) 5 else integer] = on
        var allSelect = false
        // Checks every question from the first up to the end of the current page; any unanswered
        // one returns early and leaves the buttons as they are.
        for (i in 0 until minOf(page * 6, answers.size)) {
            if (answers[i].sn == 0) {
                return
            }
            allSelect = true
        }
        if (allSelect) {
            btNext!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient) //然後接著上面的按鈕顯示
            btNext!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white)) //然後接著上面的按鈕顯示
            btNext!!.isClickable = true
            btNext!!.setOnClickListener(onClickListener) //初始化按鈕監聽器
            // Finish is enabled only on the last page, and only once all questions are answered.
            if (page == totalPage) { //最後一頁
                btFinish!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient) //然後接著上面的按鈕顯示
                btFinish!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white)) //然後接著上面的按鈕顯示
                btFinish!!.isClickable = true
                btFinish!!.setOnClickListener(onClickListener)
            }
        } else {
            btNext!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_button)
            btNext!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
            btNext!!.isClickable = false
            btNext!!.setOnClickListener(null)
        }
    }

    override fun handleOnBackPressed() {
        // Asks before leaving; the dialog callbacks do nothing, so only the leave action, handled
        // in the trailing lambda, leaves the test.
        showCustomDialog(
                baseActivity.getString(R.string.remind_title),
                baseActivity.getString(R.string.sure_to_leave),
                baseActivity.getString(R.string.stay_test),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}
                    override fun dataCallBack() {}
                },
                baseActivity.getString(R.string.leave_page)
        ) {
            gotoBack()
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) {
            return
        }
        // Only code 200 is handled; a failed report response still hides the progress view so the
        // screen is not left blocked.
        if (data.rtnCode == 200) {
            when (data.tag) {
                ApiAction.API_JOB_AUTH -> {//auth的結果
                    authData = data.rtnData as AuthData //auth
                    // An empty talentNo becomes null, so every request that needs it is skipped.
                    val talentNo = if (talentNo.isNotEmpty()) talentNo else null
                    if (talentNo != null && authData != null) {
                        DataManager.getInstance(context).setData(DataManagerKey.AUTH_DATA, authData)
                        // Auth is stored first so later profile and submit handling can read it
                        // back from DataManager.
                        ApiManager.getInstance().profile(ApiAction.API_JOB_PROFILE, talentNo.toInt(), authData!!.payload.ichinokata, this)
                    }
                }
                ApiAction.API_JOB_PROFILE -> {
                    profileData = data.rtnData as ProfileData //答題紀錄
                    val pData = profileData
                    if (pData != null) {
                        DataManager.getInstance(context).setData(DataManagerKey.PROFILE_DATA, pData)
                        if (pData.payload.exams.size > 0) {
                            // Clears old reports before requesting new ones, so the count check in
                            // the report branch counts only this round.
                            reportDatas.clear()
                            if (pData.payload.exams.size > 0) {
                                // Sends one report request per exam, from the last exam to the
                                // first; each response arrives separately in the report branch.
                                for (i in pData.payload.exams.size - 1 downTo 0) {
                                    val talentNo = if (talentNo.isNotEmpty()) talentNo else null
                                    if (talentNo != null) {
                                        ApiManager.getInstance().report(
                                                ApiAction.API_JOB_REPORT,
                                                talentNo.toInt(),
                                                (pData.payload.exams[i] as ProfileData.Playload.ExamsArray).examID,
                                                authData!!.payload.ichinokata, this
                                        )
                                    }
                                }
                            }
                        } else {
                            // With no exams there are no reports to wait for, so the progress view
                            // is hidden here.
                            dismissProgressView()
                        }
                    }
                }
                ApiAction.API_JOB_SUBJECTS -> {
                    // The questions response starts the test, building the answer slots and
                    // showing the first page.
                    subjectsData = data.rtnData as SubjectsData //題目
                    if (subjectsData != null) {
                        setTestData()
                    }
                }
                ApiAction.API_JOB_SUBMIT -> {//確認傳送返回的值
                    if (data.rtnData is SubmitData) {
                        // Reads auth back from DataManager; with none stored it authenticates
                        // first, and the auth branch then requests the profile.
                        val authData = DataManager.getInstance(context)
                                .getData(DataManagerKey.AUTH_DATA) as? AuthData
                        val talentNo = if (talentNo.isNotEmpty()) talentNo else null
                        if (talentNo != null) {
                            if (authData != null) ApiManager.getInstance()
                                    .profile(ApiAction.API_JOB_PROFILE, talentNo.toInt(), authData.payload.ichinokata, this) //再呼叫一次profile抓狀態
                            else {
                                ApiManager.getInstance().auth(ApiAction.API_JOB_AUTH, talentNo.toInt(), this) //auth
                            }
                        }
                    }
                }

                ApiAction.API_JOB_REPORT
                -> {
                    val reportData = data.rtnData as ReportData
                    // Each report goes to the front, so the list ends in reverse order of arrival.
                    reportDatas.add(0,reportData)
                    // Only after every exam's report has arrived does it leave the test for the
                    // report page and hide the progress view; if a request fails the count is
                    // never reached.
                    if (reportDatas.size == profileData!!.payload.exams.size) {
                        val testResultFragment = TestResultFragment()
                        testResultFragment.setData(reportDatas, true)
                        gotoBack()
                        gotoNextPage(testResultFragment)
                        dismissProgressView()
                    }
                }
            }
        } else if (data.tag == ApiAction.API_JOB_REPORT) {
            dismissProgressView()
        }
    }


    override fun onResume() {
        super.onResume()
        baseActivity.window
                .setBackgroundDrawable(
                        ContextCompat
                                .getDrawable(baseActivity, R.drawable.purple)
                )
        // Reloads only when TEST_RESULT_BACK holds false; null, true or a non-Boolean value skips
        // the refresh.
        if (DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.TEST_RESULT_BACK) != null && (DataManager.getInstance(baseActivity)
                        .getData(DataManagerKey.TEST_RESULT_BACK) as? Boolean) == false
        ) { //回來時的刷新
            if (subjectsData != null) { //有沒有題目資料
                // Questions already loaded are reused, keeping the page and recorded answers.
                setTestData()
            } else { //有沒有auth資料
                if (DataManager.getInstance(baseActivity)
                                .getData(DataManagerKey.AUTH_DATA) != null) {
                    authData = DataManager.getInstance(baseActivity)
                            .getData(DataManagerKey.AUTH_DATA) as? AuthData
                }
                val talentNo = if (talentNo.isNotEmpty()) talentNo else null
                if (talentNo != null) {

                    // Requests the questions; the auth token may be null here if no auth was
                    // stored.
                    ApiManager.getInstance().subjects(ApiAction.API_JOB_SUBJECTS, talentNo.toInt(), authData?.payload?.ichinokata, this)
                }
            }
        }
    }

    /**
     * Shared by Next and Finish, which tell their clicks apart by view id. It is attached only
     * after AnswerCallback has run, so answer is never null when Next clears it.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        val id = v.id
        if (id == R.id.next_button) {//下一頁
            scrollView!!.fullScroll(NestedScrollView.FOCUS_DOWN)
            if (page < totalPage) {
                // With 4 pages the label reads 9 on page 2 and 18 on page 3, then page 4 shows 90.
                page++
                percent += 9
                val percentValue = String.format(baseActivity.getString(R.string.finish_percent_values), percent)
                finishPercent!!.text = percentValue
                // On the last page Finish takes Next's place; on other pages Next stays.
                if (page == totalPage) {
                    val percentValue = String.format(baseActivity.getString(R.string.finish_percent_values), 90)
                    finishPercent!!.text = percentValue
                    btFinish!!.visibility = View.VISIBLE
                    btNext!!.visibility = View.GONE
                } else {
                    btFinish!!.visibility = View.GONE
                    btNext!!.visibility = View.VISIBLE
                }
                multistageProgress!!.setMultistagProgress(totalPage, Color.parseColor("#7353D4"), ContextCompat.getColor(baseActivity, R.color.background_purple)) //進度條
                multistageProgress!!.setProgress(page)
                // Empties the page choices so AnswerCallback starts the new page with six zero
                // slots.
                answer!!.clear()
                subjects.clear()
                for (i in (page - 1) * 6 until subjectsData!!.payload.subjects.size) {
                    if (i < page * 6) subjects.add(subjectsData!!.payload.subjects[i])
                }
                // Reuses the adapter when one exists, and only builds a new one if none was set
                // up.
                if (testAdapter != null) {
                    testAdapter!!.setNextPage(subjects)
                } else {
                    testAdapter = TestAdapter(context, subjects, this)
                    recyclerView!!.adapter = testAdapter
                }
                // Next stays disabled until every question on the new page has been answered.
                btNext!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_button)
                btNext!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                btNext!!.isClickable = false
                btNext!!.setOnClickListener(null)
            }
            // Scrolls to the bottom before the page changes and back to the top after, so the new
            // page opens at its first question.
            scrollView!!.fullScroll(NestedScrollView.FOCUS_UP)
        } else if (id == R.id.finish_button) {
            showCustomDialog(
                    baseActivity.getString(R.string.remind_title),
                    baseActivity.getString(R.string.sure_to_send),
                    baseActivity.getString(R.string.resume_tips_ok),
                    object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) {}
                        override fun dataCallBack() {
                            // The current time is formatted and parsed again with the same pattern
                            // as the stored start time, so both are cut to whole seconds before
                            // subtracting.
                            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                            val time = sdf.format(Date())
                            try {
                                val testSdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                                val testStartTime = DataManager.getInstance(context).getData(DataManagerKey.TEST_DATE_TIME) as String
                                val testStartDate = testStartTime.let { testSdf.parse(it) } //進入測驗的時間
                                val updateDate = testSdf.parse(time)
                                // Elapsed seconds; a start of 10:00:05 and a finish of 10:03:20
                                // give 195.
                                val s = ((updateDate!!.time - testStartDate?.time!!) / 1000).toInt()
                                showProgressView()
                                view?.clearFocus()
                                // Without user data nothing is sent, but the progress view shown
                                // above stays up.
                                val userdata = getUserData()
                                if (userdata != null) {
                                    ApiManager.getInstance()
                                            .submit(ApiAction.API_JOB_SUBMIT, userdata.talentNo.toInt(), s, userdata.name, userdata.userID, answers, authData!!.payload.ichinokata, { data: ResultHttpData -> onResult(data) })
                                }
                            } catch (ex: ParseException) {
                                // Only a parse failure is caught; it is printed, and nothing is
                                // submitted.
                                ex.printStackTrace()
                            }
                        }
                    },
                    baseActivity.getString(R.string.being_not_2)
            ) {}
        }
    }
}
