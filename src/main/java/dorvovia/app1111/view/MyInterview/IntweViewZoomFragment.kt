/*
 * Shows one online interview's details as labelled fields, filled from an InterviewDataNew record
 * that a caller hands over through setData. The record must be set before onCreateView runs,
 * because the views read it only once while being built. With no record, every value is null.
 * Tapping the meeting link opens it through openActivityWeb, another row opens a fixed page, and a
 * header row expands or collapses an info text. onResume sets the page title each time the
 * fragment comes back to the front.
 */
package dorvovia.app1111.view.MyInterview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.api.data.JobData.InterviewDataNew
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.view.CustomView.CustomEditText

@StabilityInferred(parameters = 0)
class IntweViewZoomFragment : JobBaseFragment() {
    /**
     * Stays null until setData is called, and is read only while the view is built.
     */
    var jobMailData: InterviewDataNew? = null
    /**
     * Kept as a field so the toggle listener can read and change its visibility after onCreateView
     * returns.
     */
    var infoText: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The `!!` throws if setTitleBar returns null instead of the root view.
        val root = setTitleBar(inflater.inflate(R.layout.interview_zoom_layout, container, false), container, inflater)!!
        // Each field below takes the same steps: a title, a value from the record or null, then
        // setOnlyText(true) and setmLineViewPadding().
        val job_name: CustomEditText = root.findViewById(R.id.company_name)
        job_name.setEditTitle(baseActivity.getString(R.string.company_name))
        job_name.setValueText(if (jobMailData == null) null else jobMailData!!.organ_name)
        job_name.setOnlyText(true)
        job_name.setmLineViewPadding()

        val job_name_link: CustomEditText = root.findViewById(R.id.position_name)
        job_name_link.setEditTitle(baseActivity.getString(R.string.job_name))
        job_name_link.setValueText(if (jobMailData == null) null else jobMailData!!.job_name)
        job_name_link.setOnlyText(true)
        job_name_link.setmLineViewPadding()

        val interview_time: CustomEditText = root.findViewById(R.id.interview_time)
        interview_time.setEditTitle(baseActivity.getString(R.string.interview_time))
        interview_time.setValueText(if (jobMailData == null) null else jobMailData!!.date)
        interview_time.setOnlyText(true)
        interview_time.setmLineViewPadding()

        val download_zoom: LinearLayout = root.findViewById(R.id.download_zoom)
        // The address is fixed and does not come from the record.
        download_zoom.setOnClickListener { v: View? -> openActivityWeb("https://play.google.com/store/apps/details?id=us.zoom.videomeetings&hl=zh_TW&gl=US", false) }

        val zoom_url_text: TextView = root.findViewById(R.id.zoom_url_text)
        zoom_url_text.text = if (jobMailData == null) null else jobMailData!!.zoom_url
        // Setting the text to null leaves it empty, so temp is "" when there is no record or link.
        // In that case no click listener is attached.
        val temp = zoom_url_text.text.toString()
        // The listener reads the text again at tap time rather than capturing temp.
        if (temp.isNotEmpty()) zoom_url_text.setOnClickListener { v: View? -> openActivityWeb(zoom_url_text.text.toString(), false) }

        val zoom_id: CustomEditText = root.findViewById(R.id.zoom_ID)
        zoom_id.setEditTitle(baseActivity.getString(R.string.zoom_id))
        zoom_id.setValueText(if (jobMailData == null) null else jobMailData!!.zoom_id)
        zoom_id.setOnlyText(true)
        zoom_id.setmLineViewPadding()

        val zoom_password: CustomEditText = root.findViewById(R.id.zoom_password)
        zoom_password.setEditTitle(baseActivity.getString(R.string.zoom_password))
        zoom_password.setValueText(if (jobMailData == null) null else jobMailData!!.zoom_pwd)
        zoom_password.setOnlyText(true)
        zoom_password.setmLineViewPadding()

        infoText = root.findViewById(R.id.info_text)
        val watch_layout: LinearLayout = root.findViewById(R.id.watch_layout)
        val watch_text: TextView = root.findViewById(R.id.watch_text)
        val watch_arrow: ImageView = root.findViewById(R.id.watch_arrow)
        // Toggles the info text between expanded and collapsed
        watch_layout.setOnClickListener { v: View? ->
            if (infoText != null && infoText!!.visibility == View.GONE) {
                // The first tap expands the text only if the layout starts info_text as GONE.
                infoText?.visibility = View.VISIBLE
                watch_text.text = baseActivity.getString(R.string.close_hide)
                watch_arrow.setImageResource(R.drawable.icon_16_arrow_gray_up)
            } else {
                // This branch also runs when infoText is VISIBLE, INVISIBLE or null. With null,
                // the `?.` call skips it, but the label and arrow still switch to the collapsed
                // state.
                infoText?.visibility = View.GONE
                watch_text.text = baseActivity.getString(R.string.extend)
                watch_arrow.setImageResource(R.drawable.icon_16_arrow_gray_down)
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // The title is set here, not in onCreateView, so it is applied again each time the
        // fragment resumes.
        val title = baseActivity.resources.getString(R.string.online_interview)
        setTitle(title)
    }

    fun setData(jobMailData: InterviewDataNew) {
        // A call after the view exists only updates the field, and the shown views keep their old
        // values.
        this.jobMailData = jobMailData
    }
}
