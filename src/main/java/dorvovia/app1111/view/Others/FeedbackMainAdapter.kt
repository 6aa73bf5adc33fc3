/*
 * Shows a list of FeedBackData entries. Each row displays the entry's des text and passes a tap on
 * the row layout to a FeedbackItemListener. setData must run before the RecyclerView creates
 * views, because onCreateViewHolder inflates with the stored context and throws if it is still
 * null. The list is held by reference, so a caller that changes it must notify the adapter itself.
 */
package dorvovia.app1111.view.Others

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.InterViewCallback.FeedbackItemListener
import dorvovia.app1111.R

import java.util.ArrayList

class FeedbackMainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var baseMenuTypeArrayList = ArrayList<FeedBackData>()
    private var mContext: Context? = null
    private var feedbackItemListener: FeedbackItemListener? = null

    override fun getItemCount(): Int {
        return baseMenuTypeArrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this ViewHolder type is ever created by onCreateViewHolder, so the cast holds and
        // there is a single view type.
        val menuholder = holder as ViewHolder
        val bean = baseMenuTypeArrayList[position]

        if (menuholder.itemTitle != null) {
            val str = bean.des
            menuholder.itemTitle!!.text = str
        }

        if (menuholder.itemLayout != null) {
            // The bean is captured at bind time, but the listener field is read at click time, so
            // a later setData call changes which listener receives taps on rows already bound.
            menuholder.itemLayout!!.setOnClickListener {
                if (feedbackItemListener != null) {
                    feedbackItemListener!!.ItemListener(bean)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the layout_ params on the row XML's root are not
        // applied against the RecyclerView.
        val view = LayoutInflater.from(mContext!!).inflate(R.layout.feedback_item, null)
        return ViewHolder(view)
    }

    fun setData(
        context: Context,
        baseMenuTypeArrayList: ArrayList<FeedBackData>,
        feedbackItemListener: FeedbackItemListener
    ) {
        mContext = context
        // Keeps the caller's list instance. FeedbackMainFragment clears and refills this same
        // list, then calls notifyDataSetChanged.
        this.baseMenuTypeArrayList = baseMenuTypeArrayList
        this.feedbackItemListener = feedbackItemListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemTitle: TextView? = null
        val itemLayout: RelativeLayout?

        init {
            itemTitle = itemView.findViewById<View>(R.id.item_title) as TextView?
            itemLayout = itemView.findViewById<View>(R.id.item_layout) as RelativeLayout?
        }
    }
}
