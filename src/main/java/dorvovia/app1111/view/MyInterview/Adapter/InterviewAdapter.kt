/*
 * Binds a list of InterviewDataNew records to rows of the interview_item layout for a
 * RecyclerView, in either an upcoming or a past mode chosen by isFuture. onCreateViewHolder
 * inflates a row and MyHolder looks up its views once. onBindViewHolder then fills in the text,
 * sets visibility by position and by record fields, and routes taps on the company, job, more and
 * contact views to InterviewCallback. Because holders are recycled, each bind sets every toggled
 * view again, and MyHolder keeps the inflated time colour and ball background so rows can be
 * restored.
 */
package dorvovia.app1111.view.MyInterview.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.InterviewDataNew

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.view.MyInterview.InterviewCallback

/**
 * isFuture is fixed for the adapter's lifetime, so every row of one list is bound in the same
 * mode. The list is read directly on each bind rather than copied.
 */
class InterviewAdapter(
    context: Context,
    private val jobMailDataList : ArrayList<InterviewDataNew>,
    private val isFuture: Boolean,
    private val interviewCallback: InterviewCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext = context
    private val mInflater : LayoutInflater

    init {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        return jobMailDataList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as MyHolder).let {
            val interview = jobMailDataList[position]
            var timeText = Utils.setPostTime(interview.date, it.time.context)
            // The status is written back into the list element, not only displayed, and the icon
            // choice below reads it from there. In an upcoming list it is always already_start, so
            // the already_finish branch further down is reached only in a past list.
            interview.mailStatus = if (isFuture) mContext.getString(R.string.already_start)
                             else mContext.getString(R.string.already_finish)
            // Upcoming interviews show the status only on the first item
            if (!isFuture || position == 0) {
                // For a past row the time text becomes the posted time, then status_front, the
                // already_finish string and status_back, all joined with no separator.
                timeText += mContext.getString(R.string.status_front) + interview.mailStatus + mContext.getString(R.string.status_back)
            }
            it.time.text = timeText
            it.companyName.text = interview.organ_name
            it.jobName.text = interview.job_name
            // Position 0 hides the connecting line and shows the top padding. Later rows show the
            // line and spacers, and only the last of them shows the bottom padding. In a one-item
            // list the single row takes the position 0 branch, so its bottom padding stays GONE.
            when (position) {
                0 -> {
                    it.line.visibility = View.INVISIBLE
                    it.paddingLayout.visibility = View.VISIBLE
                    it.space.visibility = View.GONE
                    it.spaceLine.visibility = View.GONE
                    it.paddingBottomLayout.visibility = View.GONE
                }
                else -> {
                    it.line.visibility = View.VISIBLE
                    it.paddingLayout.visibility = View.GONE
                    it.space.visibility = View.VISIBLE
                    it.spaceLine.visibility = View.VISIBLE
                    if ((position) == jobMailDataList.size - 1) {
                        it.paddingBottomLayout.visibility = View.VISIBLE
                    } else {
                        it.paddingBottomLayout.visibility = View.GONE
                    }

                }
            }
            // A record whose names are both null or empty, or whose positionStatus or
            // companyStatus is false, shows the closed text instead of the job and company names.
            // Those two click targets are then hidden as well.
            if ((interview.organ_name .isNullOrEmpty() && interview.job_name.isNullOrEmpty())  ){
                it.jobClosedText.visibility = View.VISIBLE
                it.jobName.visibility = View.GONE
                it.companyName.visibility = View.GONE
            } else if (interview.positionStatus && interview.companyStatus){
                it.jobClosedText.visibility = View.GONE
                it.jobName.visibility = View.VISIBLE
                it.companyName.visibility = View.VISIBLE
            } else {
                it.jobClosedText.visibility = View.VISIBLE
                it.jobName.visibility = View.GONE
                it.companyName.visibility = View.GONE
            }

            // The more and online views appear only for a non-null, non-empty zoom_id, and
            // paddingView then copies the more view's visibility.
            it.moreInformation.visibility = if (interview.zoom_id != null && interview.zoom_id.isNotEmpty()) View.VISIBLE else View.GONE
            it.onlineTag.visibility = if (interview.zoom_id != null && interview.zoom_id.isNotEmpty()) View.VISIBLE else View.GONE
            it.paddingView.visibility = it.moreInformation.visibility
            // Only a past row or the first row changes the icon and colour. Other rows get back
            // the colour and ball the holder was inflated with.
            when {
                interview.mailStatus == mContext.getString(R.string.already_finish) -> {
                    it.imgBall.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_confirm_success))
                    it.imgBall.setBackgroundResource(R.drawable.gray_circle)
                }
                position == 0 -> {
                    it.time.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color))
                    it.imgBall.setBackgroundResource(R.drawable.circle_blue_chose)
                }
                else -> {
                    it.time.setTextColor(it.defaultTimeColors)
                    it.imgBall.background = it.defaultBallBackground
                }
            }


            it.interviewLayout.setOnClickListener {

            }
            it.companyName.setOnClickListener {
                interviewCallback.OnCompanyCallBack(interview.organ_no)
            }
            it.jobName.setOnClickListener {
                interviewCallback.OnJobCallBack(interview.job_no)
            }
            it.moreInformation.setOnClickListener {
                interviewCallback.OnMore(interview)
            }

            // This is reset to VISIBLE on every bind because a recycled holder may come from a
            // hidden state. A past list then hides the contact, more and padding views, overriding
            // the zoom_id result above.
            it.contactLayout.visibility = View.VISIBLE
            it.contactLayout.setOnClickListener {
                interviewCallback.OnConnect(interview)
            }
            if (!isFuture) {
                it.contactLayout.visibility = View.GONE
                it.moreInformation.visibility = View.GONE
                it.paddingView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(viewGruop: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply while the RecyclerView does the attaching.
        val convertView = mInflater.inflate(R.layout.interview_item, viewGruop, false)
        return MyHolder(convertView)
    }

    /**
     * Views are looked up once per inflated row. The !! makes a layout that lacks any of these ids
     * fail when the holder is created, not at bind time.
     */
    private inner class MyHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val interviewLayout = itemView.findViewById<LinearLayout>(R.id.interview_layout)!!
        val time = itemView.findViewById<TextView>(R.id.interview_time)!!
        val companyName = itemView.findViewById<TextView>(R.id.interview_company_name)!!
        val jobName = itemView.findViewById<TextView>(R.id.interview_job_name)!!
        val line = itemView.findViewById<TextView>(R.id.connect_last_line)!!
        val contactLayout = itemView.findViewById<LinearLayout>(R.id.interview_content_layout)!!
        val contentTxt = itemView.findViewById<TextView>(R.id.interview_content)!!
        val paddingLayout = itemView.findViewById<LinearLayout>(R.id.padding_layout)!!
        val imgBall = itemView.findViewById<ImageView>(R.id.interview_ball)!!
        val space = itemView.findViewById<TextView>(R.id.space)!!
        val spaceLine = itemView.findViewById<TextView>(R.id.space_line)!!
        val paddingBottomLayout = itemView.findViewById<LinearLayout>(R.id.padding_layout_bottom)!!
        val moreInformation = itemView.findViewById<LinearLayout>(R.id.more_information)!!
        val onlineTag = itemView.findViewById<TextView>(R.id.online_tag)!!
        val paddingView = itemView.findViewById<View>(R.id.padding_view)!!
        val jobClosedText = itemView.findViewById<TextView>(R.id.job_closed_text)!!
        /**
         * These are captured right after inflation, before any bind recolours the row, so the else
         * branch in onBindViewHolder can restore the original look on a recycled holder.
         */
        val defaultTimeColors = time.textColors
        val defaultBallBackground = imgBall.background
    }
}
