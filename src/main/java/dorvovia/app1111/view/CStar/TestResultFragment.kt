/*
 * Shows a list of report entries in a RecyclerView and lets the user turn a match setting on or
 * off with a switch. setData has to run before the view is created, because onCreateView builds
 * the ResultAdapter over the list held at that moment and copies isFromTest into DataManager. The
 * match value from the stored profile decides which of two recyclers gets the adapter and how the
 * header and background look. Tapping an item opens a detail fragment and a chip opens a job
 * search. A switch change calls ApiManager.match, and its reply comes back through onResult.
 */
package dorvovia.app1111.view.CStar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.MatchData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CStar.Adapter.ResultAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

class TestResultFragment : JobBaseFragment(), StarResultCallback {
    private var mView: View? = null
    private var adapter: ResultAdapter? = null
    private var reportDatas:  ArrayList<ReportData> = ArrayList()
    private var reportData : ReportData? = null
    private var mSwitch: SwitchCompat? = null
    private var recyclerView : RecyclerView? = null
    private var noTitleRecycler: RecyclerView? = null
    private var titleLayout: RelativeLayout? = null
    private var relativeLayout : RelativeLayout? = null
    private var profileData : ProfileData? = null
    /**
     * Stays 0 when no profile is stored, so the default is the titled recycler with the switch
     * off. A value other than -1, 0 or 1 matches no branch, which leaves both recyclers without an
     * adapter.
     */
    private var isMatch : Int = 0
    /**
     * Set only through setData. It gates the back-key handling in getFocus and is copied into
     * DataManager under TEST_RESULT_BACK.
     */
    private var isFromTest: Boolean = false

    private fun getFocus() {
        // The root view has to be focusable and focused before its key listener gets events.
        // onResume calls this, so focus is requested again each time the fragment comes back to
        // the foreground.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // When isFromTest is true, the back key is consumed on both down and up, and gotoBack()
        // runs once on key up. Other keys keep propagating.
        view?.setOnKeyListener { _, keyCode, event ->
            if (isFromTest && keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    gotoBack()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun ChipCallback(searchData: SearchData?) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_CStar_view_report_job), CatchLogEvent.CLICK)

        gotoNextPage(JobSearchResultFragment.newInstance(searchData))
    }

    override fun ResultCallback(position: Int) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_CStar_view_report), CatchLogEvent.CLICK)

        val fragment = TestResultDetailFragment()
        // The second argument counts down from the end of the list. With 3 reports, position 0
        // passes 3 and position 2 passes 1.
        fragment.setData(reportDatas[position], reportDatas.size-position)
        gotoNextPage(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null) {
            // Only a 200 reply tagged API_JOB_MATCH is handled here; any other reply reaches only
            // the base class handler.
            if (data.rtnCode == 200 && data.tag == ApiAction.API_JOB_MATCH) {
                val result = data.rtnData as? MatchData
                // A snackbar appears only when the payload reports isMatch true. A false result,
                // or rtnData of another type, shows nothing.
                if (result != null && result.payload.isMatch) {
                    showBaseSnackBar(baseActivity.getString(R.string.already_open))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The window background is set again on every resume, not just once at creation.
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.purple))
        getFocus()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.star_test_result_layout, container, false)
        relativeLayout = mView!!.findViewById(R.id.relativeLayout)
        titleLayout = mView!!.findViewById(R.id.title_layout)
        noTitleRecycler = mView!!.findViewById(R.id.result_recycler_view2)
        recyclerView = mView!!.findViewById(R.id.result_recycler_view)

        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        noTitleRecycler?.layoutManager = LinearLayoutManager(baseActivity)

        // The context is read once here and reused for the adapter and for every DataManager
        // lookup below.
        val context = context!!
        adapter = ResultAdapter(context, reportDatas, this)
        // This is written only when the view is created, so a later setData call does not update
        // the stored value.
        DataManager.getInstance(context).setData(DataManagerKey.TEST_RESULT_BACK, isFromTest)

        val backButton = mView!!.findViewById<ImageView>(R.id.back_press_icon)
        backButton.setOnClickListener{
            gotoBack()
        }

        if (DataManager.getInstance(context).getData(DataManagerKey.PROFILE_DATA) != null) {
            // The stored profile's payload.match becomes isMatch and chooses the layout branch
            // below.
            profileData = DataManager.getInstance(context).getData(DataManagerKey.PROFILE_DATA) as ProfileData
            isMatch = profileData!!.payload.match

        }

        mSwitch = mView!!.findViewById(R.id.switch_button)
        when(isMatch){
            -1 -> {
                noTitleRecycler?.adapter = adapter
                titleLayout?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                noTitleRecycler?.visibility = View.VISIBLE
                relativeLayout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.background_purple))

            }
            0 -> {
                recyclerView?.adapter = adapter
                titleLayout?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                // The switch state is set before its listener is attached further down, so this
                // initial value sends no match request.
                mSwitch?.isChecked = false
                relativeLayout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.resume_background1))

            }
            1 -> {
                recyclerView?.adapter = adapter
                titleLayout?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                mSwitch?.isChecked = true
                relativeLayout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.resume_background1))
            }
        }

        val authData = DataManager.getInstance(context)
                .getData(DataManagerKey.AUTH_DATA) as? AuthData

        // talentNo becomes an Int, and an empty or null value counts as missing. A request goes
        // out only when both the id and authData are present; otherwise the switch moves but
        // nothing is sent.
        mSwitch?.setOnCheckedChangeListener { _, isChecked ->
            val uid = talentNo?.let {
                if (it.isNotEmpty()) {
                    it.toInt()
                } else {
                    null
                }
            }
            if (uid != null && authData != null) {
                ApiManager.getInstance().match(
                        ApiAction.API_JOB_MATCH,
                        uid,
                        isChecked,
                        authData.payload.ichinokata
                ) {
                    // The reply is routed to this fragment's onResult, which decides whether to
                    // show the snackbar.
                    onResult(it)
                }
            }
        }
        return mView
    }

    fun setData(reportData: ArrayList<ReportData>, isFromTest: Boolean){
        // This replaces the list reference instead of filling the existing list. An adapter that
        // is already built keeps the list it was given.
        this.reportDatas = reportData
        this.isFromTest = isFromTest
    }

}
