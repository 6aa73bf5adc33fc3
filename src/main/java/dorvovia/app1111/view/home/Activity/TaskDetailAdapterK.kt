/*
 * Shows the type-0 missions of one special activity as rows, each with a title, content and an
 * action button. TaskDetailAdapter copies the activity data, listener and fragment into fields and
 * builds the filtered mission list. It must run before the RecyclerView asks for a count or binds
 * a row, because mission is only created there. onBindViewHolder picks each button's state from
 * the activity's sign-up flag and date range, plus the mission's userStatus and completeStatus.
 * Tapping an active button logs an analytics event, then hands off to the listener or opens a web
 * link.
 */
package dorvovia.app1111.view.home.Activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.SpecialActivityData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.InterViewCallback.TaskDetailListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DeepLinkUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class TaskDetailAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mContext: Context? = null
    /**
     * Activity-level data read on every bind; the sign-up flag and the sdate/edate range apply to
     * all rows alike.
     */
    private var resultData: SpecialActivityData.ResultData? = null
    /**
     * Only the type-0 missions of resultData; stays null until TaskDetailAdapter runs.
     */
    private var mission: ArrayList<SpecialActivityData.ResultData.Struct>? = null
    private var taskDetailListener: TaskDetailListener? = null
    private var jobBaseFragment: JobBaseFragment? = null

    /**
     * Keeps missions whose type is 0, in their original order; e.g. mission types [0, 2, 0] give
     * two rows. Calling it again replaces the list but does not notify the RecyclerView.
     */
    fun TaskDetailAdapter(context: Context, jobBaseFragment: JobBaseFragment, taskDetailListener: TaskDetailListener, resultData: SpecialActivityData.ResultData){
        mContext = context
        this.resultData = resultData
        this.taskDetailListener = taskDetailListener
        this.jobBaseFragment = jobBaseFragment
        mission = ArrayList<SpecialActivityData.ResultData.Struct>()
        for (i in resultData.mission.indices) {
            if (resultData.mission.get(i).type == 0) {
                mission!!.add(resultData.mission.get(i))
            }
        }
    }

    override fun getItemCount(): Int {
        return mission!!.size
    }

    //需要循環執行的代碼寫到這裡，該方法可以在數據與UI綁定的時候調用
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        val data = mission!!.get(position)
            viewHolder.taskTitle?.text = data.title
            viewHolder.taskContent?.setText(data.content)

        // When the user has not signed up (has_signup 0), the button is hidden and no state below
        // applies.
        if (resultData!!.has_signup == 0) {
            viewHolder.taskButton?.setVisibility(View.GONE)
        } else {
            //目前時間
            val isInRange = Utils.getUtils(mContext).isTimeWithinRange(
                resultData!!.sdate,
                resultData!!.edate
            )
            // Past the activity's date range the button reads expired and its click listener is
            // cleared, since a recycled holder may still carry a go listener from an earlier row.
            if (!isInRange) {
                //任務逾期
                viewHolder.taskButton?.setOnClickListener(null)
                viewHolder.taskButton?.setBackground(
                    ContextCompat.getDrawable(
                        mContext!!,
                        R.drawable.button_circle_gray
                    )
                )
                viewHolder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray_45))
                viewHolder.taskButton?.setText(mContext!!.getString(R.string.expired))

                // A mission already met, e.g. userStatus 3 against completeStatus 3, shows finish
                // instead of expired, in a darker gray.
                if (data.userStatus >= data.completeStatus) {
                    viewHolder.taskButton?.setBackground(
                        ContextCompat.getDrawable(
                            mContext!!,
                            R.drawable.button_circle_gray
                        )
                    )
                    viewHolder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray))
                    viewHolder.taskButton?.setText(mContext!!.getString(R.string.finish_task))
                }
            } else {
                // A completeStatus of 0 skips the threshold check, so the button is always go
                // whatever userStatus is.
                if (data.completeStatus == 0) {
                    viewHolder.taskButton?.setText(mContext!!.getString(R.string.go))
                    viewHolder.taskButton?.setBackground(
                        ContextCompat.getDrawable(
                            mContext!!,
                            R.drawable.btn_gradient
                        )
                    )
                    viewHolder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                    // The click does nothing when no listener was given. The event name is the
                    // title wrapped between two strings. A valid deep-link action goes to the
                    // listener; otherwise the mission url opens as a web link from the fragment.
                    viewHolder.taskButton?.setOnClickListener(View.OnClickListener { view: View? ->
                        if (taskDetailListener != null) {
                            val googleEvent = jobBaseFragment!!.getString(R.string.activity_task_list_go) + data.title + jobBaseFragment!!.getString(R.string.activity_task_go)
                            FirebaseAnalyticsManager.sendEvent(googleEvent, CatchLogEvent.CLICK)
                            if (DeepLinkUtils.isValidAction(data.getAction())) {
                                taskDetailListener!!.TaskDetailGO(data.getAction())
                            }else if(jobBaseFragment != null){
                                DeepLinkHelper.INSTANCE.openWebLink(jobBaseFragment!!, data.url, data.title)
                            }
                        }
                    })
                } else {
                    // e.g. completeStatus 2 with userStatus 1 stays go; with userStatus 2 or more
                    // it shows finished and loses its click listener.
                    if (data.userStatus >= data.completeStatus) {
                        //已完成
                        viewHolder.taskButton?.setOnClickListener(null)
                        viewHolder.taskButton?.setBackground(
                            ContextCompat.getDrawable(
                                mContext!!,
                                R.drawable.button_circle_gray
                            )
                        )
                        viewHolder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray))
                        viewHolder.taskButton?.setText(mContext!!.getString(R.string.finish_task))
                    } else {
                        viewHolder.taskButton?.setText(mContext!!.getString(R.string.go))
                        viewHolder.taskButton?.setBackground(
                            ContextCompat.getDrawable(
                                mContext!!,
                                R.drawable.btn_gradient
                            )
                        )
                        viewHolder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                        // Same click handling as the completeStatus-0 branch.
                        viewHolder.taskButton?.setOnClickListener(View.OnClickListener { view: View? ->
                            if (taskDetailListener != null) {
                                val googleEvent = jobBaseFragment!!.getString(R.string.activity_task_list_go) + data.title + jobBaseFragment!!.getString(R.string.activity_task_go)
                                FirebaseAnalyticsManager.sendEvent(googleEvent, CatchLogEvent.CLICK)
                                if (DeepLinkUtils.isValidAction(data.getAction())) {
                                    taskDetailListener!!.TaskDetailGO(data.getAction())
                                }else if(jobBaseFragment != null){
                                    DeepLinkHelper.INSTANCE.openWebLink(jobBaseFragment!!, data.url, data.title)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        val view = LayoutInflater.from(mContext).inflate(R.layout.task_detail_item, null)
        return ViewHolder(view)
    }
    
    /**
     * Views are looked up once per holder; they are nullable, so a missing id only skips that
     * update through the ?. calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val taskTitle: TextView?
        var taskContent: TextView?
        var taskButton: TextView?

        init {
            taskTitle = itemView.findViewById(R.id.task_title)
            taskContent = itemView.findViewById(R.id.task_content)
            taskButton = itemView.findViewById(R.id.task_btn)
        }
    }
}
