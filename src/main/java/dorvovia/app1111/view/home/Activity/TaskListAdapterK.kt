/*
 * Fills a RecyclerView with one card per entry of a special-activity result list. Each card has a
 * banner image, an optional strategy-link button, a signup button, a nested task list driven by
 * TaskDetailAdapterK, and a row of mission image buttons. Link taps send an analytics click event,
 * then open the URL through DeepLinkHelper with the fragment as host. A signup tap goes either to
 * TaskDetailListener or to the login page. TaskListAdapter must be called before the list is
 * shown, because the count and bind code dereference the stored data with !!.
 */
package dorvovia.app1111.view.home.Activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.data.JobData.SpecialActivityData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.InterViewCallback.TaskDetailListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.ImageTextView
import dorvovia.app1111.view.Login.LoginFragment

class TaskListAdapterK(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mContext: Context? = null
    private var jobBaseFragment: JobBaseFragment? = null
    private var taskDetailListener: TaskDetailListener? = null
    private var specialActivityData: SpecialActivityData? = null

    /**
     * Despite its name, this is an ordinary method and not a constructor. It stores the context,
     * host fragment, listener and data that every later bind reads, so it must run before the
     * adapter is attached.
     */
    fun TaskListAdapter(context: Context, jobBaseFragment: JobBaseFragment, taskDetailListener: TaskDetailListener, specialActivityData: SpecialActivityData) {
        mContext = context
        this.specialActivityData = specialActivityData
        this.jobBaseFragment = jobBaseFragment
        this.taskDetailListener = taskDetailListener
    }

    /**
     * One row per element of result; throws NullPointerException if TaskListAdapter has not stored
     * the data yet.
     */
    override fun getItemCount(): Int {
        return specialActivityData!!.result.size
    }

    /**
     * Every bind resets the row's image click, signup button and mission buttons, because holders
     * are recycled and would otherwise keep state from the activity they showed before. Each view
     * reference is null-checked because findViewById in ViewHolder may have returned null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderK: ViewHolder = holder as ViewHolder
        val result: SpecialActivityData.ResultData = specialActivityData!!.result[position]
        // The corner radius is applied on every bind, not once when the holder is created.
        if (holderK.customLayoutView != null) holderK.customLayoutView!!.setRadius(40f)
        if (result.banner != null) {
            ImageUtils.getInstance(mContext).display(true, holderK.activityImage, result.banner, "TaskListImage")
        }


        // content holds the strategy link; a null or empty value hides the button instead of
        // wiring a click.
        if (result.content==null || result.content!!.isEmpty()) {
            if (holderK.taskUrlBtn != null) holderK.taskUrlBtn!!.visibility = View.GONE
        } else {
            if (holderK.taskUrlBtn != null) {
                holderK.taskUrlBtn!!.setOnClickListener {
                    // The analytics name is the "go" string, then the activity title, then a
                    // suffix string. The banner handler below uses a different suffix, and the
                    // mission handler adds "_" before its suffix.
                    val eventName =
                        jobBaseFragment!!.getString(R.string.activity_task_list_go) + result.title + jobBaseFragment!!.getString(
                            R.string.activity_task_list_raiders
                        )
                    // run makes the fragment the receiver, so the this passed to openWebLink is
                    // the fragment rather than the adapter.
                    jobBaseFragment?.run {
                        FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                        DeepLinkHelper.INSTANCE.openWebLink(
                            this,
                            result.content!!,
                            mContext?.getString(R.string.task_strategy)
                        )
                    }
                }
            }
        }

        // A tap on the banner opens bannerUrl only when it is non-empty; otherwise the image's
        // listener is cleared so a recycled row does not open an earlier activity's link.
        if (result.bannerUrl != null && !result.bannerUrl!!.isEmpty()) {
            if (holderK.activityImage != null) {
                holderK.activityImage!!.setOnClickListener {
                    val eventName =
                        jobBaseFragment!!.getString(R.string.activity_task_list_go) + result.title + jobBaseFragment!!.getString(
                            R.string.activity_task_list_dm
                        )
                    jobBaseFragment?.run {
                        FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                        DeepLinkHelper.INSTANCE.openWebLink(
                            this,
                            result.bannerUrl!!,
                            mContext?.getString(R.string.activity_task_list_go) + result.title
                        )
                    }
                }
            }
        } else {
            if (holderK.activityImage != null) holderK.activityImage!!.setOnClickListener(null)
        }

        // The server's signup message replaces the button label only when it is present; otherwise
        // the label from the layout or an earlier bind stays.
        if (result.has_signup_msg != null) {
            if (holderK.joinBtn != null) holderK.joinBtn!!.text = result.has_signup_msg
        }
        // Only 0 takes this branch. Any other value, for example 1, gets the white background,
        // gray text and no click action.
        if (result.has_signup == 0) { // 還沒報名
            if (holderK.joinBtn != null) holderK.joinBtn!!.background =
                ContextCompat.getDrawable(
                    (mContext)!!, R.drawable.btn_gradient
                )
            if (holderK.joinBtn != null) holderK.joinBtn!!.setTextColor(
                ContextCompat.getColor(
                    (mContext)!!, R.color.only_white
                )
            )
            if (holderK.joinBtn != null) holderK.joinBtn!!.setOnClickListener {
                // When logged in, the listener handles signup. If the listener call evaluates to
                // null, which includes a null listener, the elvis falls through to the same login
                // route used for logged-out users.
                if (PreferenceHelper.isLogin()) {
                    taskDetailListener?.TaskSignup(result) ?: run {
                        jobBaseFragment?.run {
                            baseActivity?.let {
                                // Sets JOIN_ACTIVITY_TASK to true in DataManager before
                                // LoginFragment opens, marking that login was started from a join
                                // tap.
                                DataManager.getInstance(mContext).setData(DataManagerKey.JOIN_ACTIVITY_TASK, true)
                                FragmentSwitchManager.gotoNextPage(
                                    it,
                                    LoginFragment()
                                )
                            }
                        }
                    }
                } else {
                    jobBaseFragment?.run {
                        baseActivity?.let {
                            DataManager.getInstance(mContext).setData(DataManagerKey.JOIN_ACTIVITY_TASK, true)
                            FragmentSwitchManager.gotoNextPage(it, LoginFragment())
                        }
                    }
                }
            }
        } else {
            if (holderK.joinBtn != null) holderK.joinBtn!!.background =
                ContextCompat.getDrawable(
                    (mContext)!!, R.drawable.text_bg_white_button
                )
            if (holderK.joinBtn != null) holderK.joinBtn!!.setTextColor(
                ContextCompat.getColor(
                    (mContext)!!, R.color.gray
                )
            )
            // Clearing the listener keeps a recycled button from still calling TaskSignup for an
            // activity the user has already joined.
            if (holderK.joinBtn != null) holderK.joinBtn!!.setOnClickListener(null)
        }


        // A new animator and layout manager are created on each bind, replacing whatever the
        // recycled nested list had.
        if (holderK.taskRecyclerview != null) holderK.taskRecyclerview!!.itemAnimator =
            DefaultItemAnimator()
        if (holderK.taskRecyclerview != null) holderK.taskRecyclerview!!.layoutManager =
            LinearLayoutManager(mContext)
        if (specialActivityData!!.result != null && !specialActivityData!!.result.isEmpty()) {
            // A fresh nested adapter is built for this row's ResultData on every bind; its setup
            // dereferences mContext, jobBaseFragment and taskDetailListener with !!, so all three
            // must be non-null.
            val adapter = TaskDetailAdapterK()
            adapter.TaskDetailAdapter(
                mContext!!,
                jobBaseFragment!!,
                taskDetailListener!!,
                result
            )
            if (holderK.taskRecyclerview != null) holderK.taskRecyclerview!!.adapter = adapter
        }

        // Old mission buttons are removed first; without this, each rebind would append another
        // set.
        if (holderK.otherTaskButton != null) holderK.otherTaskButton!!.removeAllViews()

        // Only missions with type 1 become buttons; missions with any other type are skipped.
        for (i in 0 until result.mission.size) {
            if (result.mission[i]!!.type == 1) {
                val imageTextView = ImageTextView(
                    mContext
                )
                imageTextView.setView(result.mission[i]!!.img, "")
                // The first button added gets no layout params and no margin; each later one gets
                // a 15 dp left margin. For example, three type-1 missions give margins 0, 15 dp
                // and 15 dp.
                if (holderK.otherTaskButton == null || holderK.otherTaskButton!!.childCount != 0) {
                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    params.setMargins(
                        Utils.getdp(
                            mContext, 15f
                        ), 0, 0, 0
                    )
                    imageTextView.layoutParams = params // 設置新的marginParams
                }
                // The lambda captures the loop index i, so each button opens the URL of its own
                // mission.
                imageTextView.setOnClickListener {
                    val eventName =
                        jobBaseFragment!!.getString(R.string.activity_task_list_go) + result.title + "_" + jobBaseFragment!!.getString(
                            R.string.activity_task_list_feedback
                        )
                    jobBaseFragment?.run {
                        FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                        DeepLinkHelper.INSTANCE.openWebLink(
                            this, result.mission[i]!!.url,
                            mContext?.getString(R.string.activity_task_list_feedback)
                        )
                    }
                }
                if (holderK.otherTaskButton != null) holderK.otherTaskButton!!.addView(
                    imageTextView
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null root means the item layout's own root layout params are not
        // applied, and RecyclerView supplies default params instead. The view is created from the
        // stored mContext, not from the parent's context.
        val view = LayoutInflater.from(mContext).inflate(R.layout.task_activity_item, null)
        return ViewHolder(view)
    }

    /**
     * Looks up the six views once, when the holder is created, so binds reuse the references; any
     * of them may be null if the layout lacks that id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var customLayoutView: CustomLayoutView? = null
        var taskRecyclerview: RecyclerView? = null
        var otherTaskButton: LinearLayout? = null
        var taskUrlBtn: LinearLayout? = null
        var activityImage: ImageView? = null
        var joinBtn: TextView? = null

        init {
            customLayoutView = itemView.findViewById(R.id.custom_activity_layout)
            taskRecyclerview = itemView.findViewById(R.id.task_recyclerview)
            otherTaskButton = itemView.findViewById(R.id.other_task_button)
            taskUrlBtn = itemView.findViewById(R.id.task_url_btn)
            joinBtn = itemView.findViewById(R.id.join_activity_btn)
            activityImage = itemView.findViewById(R.id.activity_image)
        }
    }
}
