/*
 * Shows a list of special activities in a RecyclerView, with an empty-state layout when there are
 * none. Once the view exists it requests the list, and every network response comes back through
 * onResult, which branches on the response tag. Sign-up requests come from adapter items through
 * TaskSignup. A successful sign-up triggers a fresh list request, and each list response replaces
 * the adapter. The from value set through setData only chooses which analytics event name a
 * sign-up click is logged under.
 */
package dorvovia.app1111.view.home.Activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ActivityTaskSignUpData
import com.lorderel.api.data.JobData.SpecialActivityData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.InterViewCallback.TaskDetailListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

import kotlin.jvm.JvmField

@StabilityInferred(parameters = 0)
open class TaskFragmentK : JobBaseFragment(), TaskDetailListener {
    /**
     * Both views are looked up in onViewCreated and dereferenced with !! in onResult, so list
     * responses are expected only after the view has been created.
     */
    private var notActivityLayout: LinearLayout? = null
    private var taskRecyclerView: RecyclerView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.task_layout, container, false)
        // The inflated task_layout is wrapped by setTitleBar, and that wrapper is what the
        // fragment returns.
        return setTitleBar(view, container, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guests are queried with talent number "0"
        val talentID: String? = if (getUserData() != null) {
            getUserData()?.talentNo
        } else "0"
        notActivityLayout = view.findViewById(R.id.not_activity_layout)
        taskRecyclerView = view.findViewById(R.id.task_activity_recyclerview)
        // findViewById can return null if the id is missing from the layout, so the RecyclerView
        // is set up only when it was found.
        if (taskRecyclerView != null) taskRecyclerView!!.itemAnimator = DefaultItemAnimator()
        if (taskRecyclerView != null) taskRecyclerView!!.layoutManager =
            LinearLayoutManager(baseActivity)
        // This progress view is hidden at the start of onResult, whichever response arrives.
        showProgressView()
        // Passing this as the callback routes the response to onResult tagged
        // API_JOB_SPECIAL_ACTIVITY_LIST.
        ApiManager.getInstance().getSpecialActivityList(ApiAction.API_JOB_SPECIAL_ACTIVITY_LIST, 1, 10, talentID, 0, 0, this)
        mFireBaseEvent = getString(R.string.activity_task_list)
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, not only when the view is first created.
        setTitle(baseActivity!!.getString(R.string.activity_task))
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        when (data!!.tag) {
            // sign-up response: reload the list on success
            ApiAction.API_JOB_SPECIAL_ACTIVITY_SIGN_UP -> {
                if (data.rtnCode == 200 && data.rtnData != null) {
                    if ((data.rtnData as ActivityTaskSignUpData).result.status) {
                        // The reload uses talentNo rather than the guest-aware talentID. No
                        // progress view is shown for it, because onResult has already dismissed
                        // the one shown for the sign-up.
                        ApiManager.getInstance().getSpecialActivityList(
                            ApiAction.API_JOB_SPECIAL_ACTIVITY_LIST,
                            1,
                            10,
                            talentNo,
                            0,
                            0,
                            this
                        )
                    }
                }
            }

            // activity list response
            ApiAction.API_JOB_SPECIAL_ACTIVITY_LIST -> {
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val activityData = data.rtnData as SpecialActivityData
                    if (activityData.result != null) {
                        // For example, a result of size 0 shows the empty layout and hides the
                        // list, while size 3 does the reverse. A null result leaves both
                        // visibilities unchanged.
                        notActivityLayout!!.visibility =
                            if (activityData.result.size == 0) View.VISIBLE else View.GONE
                        taskRecyclerView!!.visibility =
                            if (activityData.result.size > 0) View.VISIBLE else View.GONE
                    }
                    // A new adapter is built for every list response instead of updating the old
                    // one. It is only set when the result is present.
                    if (activityData.result != null) {
                        val adapter = TaskListAdapterK()
                        // This fragment is passed for two parameters, and it implements
                        // TaskDetailListener.
                        adapter.TaskListAdapter(baseActivity!!, this, this, activityData)
                        taskRecyclerView!!.adapter = adapter
                    }
                } else {
                    // A non-200 code or missing data is treated the same as an empty list.
                    notActivityLayout!!.visibility = View.VISIBLE
                    taskRecyclerView!!.visibility = View.GONE
                }
            }
        }
    }

    override fun TaskDetailGO(deeplink: String?) {
        // The item's deep link, possibly null, is handed on unchanged with this fragment as the
        // host.
        DeepLinkHelper.INSTANCE.handleDeepLink(this@TaskFragmentK, deeplink)
    }

    override fun TaskSignup(resultData: SpecialActivityData.ResultData?) {
        // Without user data the tap does nothing: no event is logged and no request is sent.
        if (getUserData() != null) {
            // from starts at 0, which equals fromFButton. So unless setData(fromGridList) was
            // called, the event is logged under event_activity_singup.
            if (from == TaskFragmentK.Companion.fromFButton) {
                val s =
                    baseActivity!!.getString(R.string.event_activity_singup) + resultData!!.title
                FirebaseAnalyticsManager.sendEvent(
                    s,
                    CatchLogEvent.CLICK
                )
            } else {
                val s =
                    baseActivity!!.getString(R.string.event_list_my_task_signup) + resultData!!.title
                FirebaseAnalyticsManager.sendEvent(
                    s,
                    CatchLogEvent.CLICK
                )
            }
            showProgressView()
            // The response returns with the sign-up tag, and a success status reloads the list.
            ApiManager.getInstance().getSpecialActivitySignup(
                ApiAction.API_JOB_SPECIAL_ACTIVITY_SIGN_UP,
                resultData!!.sid,
                talentNo,
                this
            )
        }
    }

    private var from = 0
    /**
     * Call this before sign-ups happen. It only affects which analytics event name is used.
     */
    fun setData(from: Int) {
        this.from = from
    }

    companion object {
        /**
         * These are mutable fields exposed to Java, so changing them changes what TaskSignup
         * compares from against.
         */
        @JvmField
        var fromGridList = 1
        @JvmField
        var fromFButton = 0
    }
}
