/*
 * Lists resumes with a radio-style image, a review icon and an edit icon per row. The selection is
 * kept as the chosen resume's guid. While it is empty, the first row is drawn as selected. A row
 * click stores the guid from the row's tag, reports the position through
 * DeliveryItemPositionCallback and redraws every row so the old mark clears.
 */
package dorvovia.app1111.view.Application.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper

import java.util.ArrayList

class ChoseResumeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var lastText: TextView
    var resumeData: ArrayList<ResumeData>
    var deliveryItemPositionCallback: DeliveryItemPositionCallback
    private val mContext: Context
    private val inflater: LayoutInflater

    private var guid = ""

    override fun getItemCount(): Int {
        return resumeData.size
    }

    constructor(
        mContext: Context,
        resumeData: ArrayList<ResumeData>,
        deliveryItemPositionCallback: DeliveryItemPositionCallback
    ) {
        this.mContext = mContext
        lastText = TextView(mContext)
        this.resumeData = resumeData
        this.deliveryItemPositionCallback = deliveryItemPositionCallback
        this.inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(mViewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") pos: Int) {

        val holder = mViewHolder as ViewHolder

        //有選到 & 目前這個disply item跟選到同一個: (ResumeData.getResumeGuid().equals(guid))
        //都沒選到時，預設選第一第一顆: (guid.length() == 0 && pos == 0)
        if (resumeData[pos].resumeGuid == guid || (guid.length == 0 && pos == 0)) {
            holder.radioButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_radiobuttons_selected))
        } else {
            holder.radioButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon__radiobuttons_not_selected))
        }
        // The tag carries the guid to the click listener, which reads it back from the clicked
        // view.
        holder.item_layout.tag = resumeData[pos].resumeGuid
        holder.item_layout.setOnClickListener { view ->
            guid = view.tag as String //取得Tag
            deliveryItemPositionCallback.resumePositionCallback(pos)
            // A full refresh is needed so the previously selected row is rebound with the
            // unselected image. The pos captured here stays correct only while the list is
            // unchanged between binds.
            notifyDataSetChanged()
        }
        holder.resumeName.text = resumeData[pos].resumeName
        holder.iconReview.setOnClickListener { view ->
            if (Utils.canClickAgain()) {
                deliveryItemPositionCallback.reviewResumeCallback(pos)
            }
        }
        holder.iconEdit.setOnClickListener { view ->
            if (Utils.canClickAgain()) {
                deliveryItemPositionCallback.editResumeCallback(pos)
            }
        }
        holder.simpleResumeTag.setText(LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.resume_cv))
        // Both branches set visibility, because a recycled holder keeps whatever the previous row
        // left. Only resume_type 1 shows the tag.
        if (resumeData[pos].resume_type == 1) {
            holder.simpleResumeTag.visibility = View.VISIBLE
        } else {
            holder.simpleResumeTag.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val view = inflater.inflate(R.layout.chose_resume_item, viewGroup, false)

        return ViewHolder(view)


    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var item_layout: LinearLayout
        var resumeName: TextView
        var iconReview: ImageView
        var iconEdit: ImageView
        var radioButton: ImageView
        var simpleResumeTag: TextView

        init {
            item_layout = itemView.findViewById<LinearLayout>(R.id.item_layout)!!
            resumeName = itemView.findViewById<TextView>(R.id.item_title)!!
            iconReview = itemView.findViewById<ImageView>(R.id.ic_review)!!
            iconEdit = itemView.findViewById<ImageView>(R.id.ic_edit)!!
            radioButton = itemView.findViewById<ImageView>(R.id.radio_button)!!
            simpleResumeTag = itemView.findViewById<TextView>(R.id.simple_resume_tag)!!

        }

    }

    /**
     * Replaces the list reference only, so the caller must notify the adapter for the rows to
     * change. The stored guid is kept, so the old selection carries over if a resume with that
     * guid remains.
     */
    fun setArrayData(resumeData: ArrayList<ResumeData>) {
        this.resumeData = resumeData
    }


}
