/*
 * Lists up to six similar jobs in a RecyclerView, in one of two modes fixed by the isDelivery flag
 * passed to SameJobAdapter. SameJobAdapter stores the full list, the listener and the mode, and
 * builds the inflater, so it must run before the adapter creates any view. In the normal mode only
 * jobData is shown: a type-filtered copy of allJobData, built by getFirstTypeList and rebuilt by
 * changeType. In delivery mode allJobData is shown unfiltered, with a delivery button. Row and
 * button clicks go to the ItemLstener with the bound position.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.SimilarJobData
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

class SameJobAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mInflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var allJobData: ArrayList<SimilarJobData>? = ArrayList()
    private var jobData: ArrayList<SimilarJobData>? = ArrayList()
    private var sameJobListener: ItemLstener? = null
    private var isDelivery = false
    /**
     * Matches each job's type with equals, so a type that no job has leaves an empty list. It has
     * no effect in delivery mode, where counting and binding read allJobData.
     */
    fun changeType(type: String) {
        jobData = ArrayList()
        for (i in allJobData!!.indices) {
            if (allJobData!![i].type.equals(type)) {
                if (jobData != null) {
                    jobData!!.add(allJobData!![i])
                }
            }
        }
        notifyDataSetChanged()
    }

    fun SameJobAdapter(context: Context, allJobData: ArrayList<SimilarJobData>, sameJobListener: ItemLstener, isDelivery: Boolean) {
        mContext = context
        this.allJobData = allJobData
        this.sameJobListener = sameJobListener
        this.isDelivery = isDelivery
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        getFirstTypeList()
    }

    // Keeps only the jobs whose type matches the first job's type
    fun getFirstTypeList() {
        // An empty allJobData skips the loop, so index 0 is never read. Otherwise the first job
        // always matches itself, so the list holds at least one item. No refresh is triggered
        // here.
        jobData = ArrayList()
        for (i in allJobData!!.indices) {
            if (allJobData!![i].type.equals(allJobData!![0].type)) {
                if (jobData != null) {
                    jobData!!.add(allJobData!![i])
                }
            }
        }
    }

    // Shows at most 6 items
    override fun getItemCount(): Int {
        // For example, 9 jobs give 6 and 4 jobs give 4.
        return if (isDelivery) if (allJobData!!.size > 6) 6 else allJobData!!.size else if (jobData!!.size > 6) 6 else jobData!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).apply {
            val data: SimilarJobData
            data = if (isDelivery) allJobData!![position] else jobData!![position]
            title?.text = data.job_name
            company?.text = data.corp_name
            salary?.text = data.salary
            if (!isDelivery) {
                place?.text = data.area
            }
            relativeLayout?.setOnClickListener {
                sameJobListener!!.ItemListener(position, data.job_id)
            }
            if (isDelivery) {
                delivery?.visibility = View.VISIBLE
                // The returned string resource id is resolved at click time and passed to
                // ItemDelivery.
                val resId = Utils.setDeliveryButton(data.job_id, delivery!!)

                delivery?.setOnClickListener {
                    sameJobListener!!.ItemDelivery(position, mContext!!.getString(resId))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts feed the same holder, and in delivery mode place is never bound.
        return if (isDelivery) {
            val view: View?
            view = mInflater!!.inflate(R.layout.detail_same_job_item_deliver, parent, false)
            MyViewHolder(view)
        } else {
            val view = mInflater!!.inflate(R.layout.detail_same_job_item, parent, false)
            MyViewHolder(view)
        }
    }

    private class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView?
        val company: TextView?
        val salary: TextView?
        val place: TextView?
        val delivery: TextView?
        var relativeLayout: RelativeLayout?

        init {
            title = itemView.findViewById(R.id.same_title)
            company = itemView.findViewById(R.id.same_company)
            salary = itemView.findViewById(R.id.same_salary)
            delivery = itemView.findViewById(R.id.bt_resume)
            place = itemView.findViewById(R.id.same_place)
            relativeLayout = itemView.findViewById(R.id.same_job_layout)
        }
    }
}
