/*
 * Drives the main screen of a test flow: onResume shows a progress view and asks ApiManager for
 * auth data (unless it is cached in DataManager), then the profile, then one report per exam, with
 * each reply coming back through onResult. Auth and profile results are stored both in fields and
 * in DataManager, and the profile decides through checkCanTest which of the start, start-only,
 * report and tip views are visible. Reports collect in reportDatas, which onResume empties. The
 * progress view closes once the list's size matches the exam count, or at once when there are no
 * exams. Clicks lead to the test, to the result screen with the collected reports, or to the
 * description page.
 */
package dorvovia.app1111.view.CStar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SubjectsData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class StarMainFragment : JobBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.mView = inflater.inflate(R.layout.star_main, container, false)

        back = mView?.findViewById<ImageView>(R.id.back_press_icon)
        back?.let {
            val self = this
            it.setOnClickListener {
                self.gotoBack()
            }
        }

        start = mView?.findViewById<TextView>(R.id.start_button)
        onlyStart = mView?.findViewById<TextView>(R.id.only_start_button)
        report = mView?.findViewById<TextView>(R.id.report_button)
        tip = mView?.findViewById<TextView>(R.id.tip_text)
        description = mView?.findViewById<TextView>(R.id.description_button)
        descriptionImage = mView?.findViewById<ImageView>(R.id.description_image)
        description?.setOnClickListener(onClickListener)
        descriptionImage?.setOnClickListener(onClickListener)
        start?.setOnClickListener(onClickListener)
        onlyStart?.setOnClickListener(onClickListener)
        report?.setOnClickListener(onClickListener)
        return mView
    }

    /**
     * Only responses with rtnCode 200 are acted on here, after the base class has seen them; the
     * tag picks the step of the auth, profile and report chain.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data?.rtnCode == 200) {
            when (data.tag) {
                ApiAction.API_JOB_AUTH -> {
                    authData = data.rtnData as AuthData
                    authData?.let {
                        DataManager.getInstance(context).setData(DataManagerKey.AUTH_DATA, it)
                        // A blank talentNo skips the follow-up call; otherwise it must parse as an
                        // Int, since toInt throws on other text.
                        talentNo.takeIf { it.isNotEmpty() }?.let {
                            ApiManager.getInstance().profile(ApiAction.API_JOB_PROFILE, it.toInt(), authData!!.payload.ichinokata, this)
                        }
                    }
                }
                ApiAction.API_JOB_PROFILE -> {
                    profileData = data.rtnData as ProfileData
                    profileData?.let {
                        DataManager.getInstance(context).setData(DataManagerKey.PROFILE_DATA, it)
                        // checkCanTest runs before the exam check, so visibility follows the new
                        // profile even when no report requests are made.
                        checkCanTest()
                        if (it.payload.exams.isNotEmpty()) {
                            // one report request per exam; the progress view closes once all reports arrived
                            for (i in profileData?.payload?.exams!!.indices) {
                                talentNo.takeIf { it.isNotEmpty() }?.let {
                                    ApiManager.getInstance().report(ApiAction.API_JOB_REPORT, it.toInt(), profileData?.payload!!.exams.get(i).examID, authData!!.payload.ichinokata,this)
                                }
                            }
                        } else {
                            dismissProgressView()
                        }
                    }
                }
                ApiAction.API_JOB_REPORT -> {
                    val reportData = data.rtnData as? ReportData
                    reportData?.let {
                        // Each report is inserted at the front, so the list ends up in reverse
                        // arrival order; a reply whose rtnData is not a ReportData adds nothing,
                        // yet the count check below still runs.
                        reportDatas.add(0, it)
                    }
                    // Completion is judged by count alone: with 3 exams, the progress view closes
                    // when the third report is stored.
                    if (reportDatas.size == profileData!!.payload.exams.size) {
                        dismissProgressView()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity,
                R.drawable.purple))
        // The progress view opened here is closed in onResult, either when the profile has no
        // exams or when every report has arrived.
        showProgressView()
        DataManager.getInstance(context).setData(DataManagerKey.TEST_RESULT_BACK, false)
        // Clearing before the new requests keeps reports from an earlier visit out of the size
        // comparison in onResult.
        reportDatas.clear()
        // Cached auth data skips the auth call and goes straight to the profile request; otherwise
        // auth runs first and onResult chains into the profile request.
        if (DataManager.getInstance(context).getData(DataManagerKey.AUTH_DATA) != null) {
            authData = DataManager.getInstance(context).getData(DataManagerKey.AUTH_DATA) as AuthData
            talentNo.takeIf { it.isNotEmpty() }?.let {
                ApiManager.getInstance().profile(ApiAction.API_JOB_PROFILE, it.toInt(), authData?.payload?.ichinokata, this)
            }
        } else {
            talentNo.takeIf { it.isNotEmpty() }?.let {
                ApiManager.getInstance().auth(ApiAction.API_JOB_AUTH, it.toInt(), this)
            }
        }
    }

    /**
     * Picks one of three layouts: available with exams shows start and report, available without
     * exams shows only onlyStart, and unavailable shows the tip with a date and a gradient report
     * button. The views are dereferenced with !!, so onCreateView must have bound them first.
     */
    private fun checkCanTest() {
        if (profileData!!.payload.isAvailable) {
            profileData!!.payload.exams.takeIf { it.isNotEmpty() }?.let {
                tip!!.visibility = View.GONE
                start!!.visibility = View.VISIBLE
                report!!.visibility = View.VISIBLE
                report!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_color_3))
                onlyStart!!.visibility = View.GONE
            } ?: run {
                tip!!.visibility = View.GONE
                report!!.visibility = View.GONE
                start!!.visibility = View.GONE
                onlyStart!!.visibility = View.VISIBLE
            }
        } else {
            // A failure while building the tip text is caught so that the visibility updates below
            // still run.
            try {
                tip!!.text = baseActivity.getString(R.string.test_report_tip) + canTestDate() + baseActivity.getString(R.string.test_report_tip2)
                tip!!.visibility = View.VISIBLE
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            start!!.visibility = View.GONE
            report!!.visibility = View.VISIBLE
            report!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
            report!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
            onlyStart!!.visibility = View.GONE
        }
    }

    /**
     * Returns today plus (182 - days) + 1 days, formatted as year/month/day; for example, days =
     * 100 gives a date 83 days ahead. Any exception yields an empty string.
     */
    private fun canTestDate(): String {
        try {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, (182 - profileData!!.payload.days) + 1)
            return dateFormat.format(calendar.time)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return ""
    }

    /**
     * One listener serves all five clickable views and dispatches on the view id.
     */
    private val onClickListener = View.OnClickListener {
        when (it!!.id) {
            R.id.start_button, R.id.only_start_button -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_CStar_quiz_now), CatchLogEvent.CLICK)

                // The test start time is stored in DataManager at click time, before moving on to
                // TestFragment.
                val date = Calendar.getInstance().time
                val ft = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)
                DataManager.getInstance(context).setData(DataManagerKey.TEST_DATE_TIME, ft.format(date))

                gotoNextPage(TestFragment())
            }
            R.id.report_button -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_CStar_report), CatchLogEvent.CLICK)

                val testResultFragment = TestResultFragment()
                // Reverses this fragment's own list in place, changing the order left by the front
                // insertion in onResult, and then passes it to setData.
                reportDatas.reverse()
                testResultFragment.setData(reportDatas, false)
                gotoNextPage(testResultFragment)
            }
            R.id.description_button, R.id.description_image -> gotoNextPage(DescriptionFragment())
        }
    }

    private var mView: View? = null
    private var back: ImageView? = null
    private var start: TextView? = null
    private var onlyStart: TextView? = null
    private var report: TextView? = null
    private var tip: TextView? = null
    private var description: TextView? = null
    private var descriptionImage: ImageView? = null

    /**
     * authData is read with !! when profile and report requests are built in onResult, so it must
     * already be set by then.
     */
    private var authData: AuthData? = null
    private var profileData: ProfileData? = null
    private var subjectsData: SubjectsData? = null

    /**
     * Filled by report replies and emptied on each onResume; its size is compared with the exam
     * count to detect that all reports have arrived.
     */
    private val reportDatas: ArrayList<ReportData> = arrayListOf()

}
