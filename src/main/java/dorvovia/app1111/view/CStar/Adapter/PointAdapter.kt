/*
 * Shows a list of Point entries in a RecyclerView, one star_point_item row per entry. The
 * constructor keeps a reference to the caller's list and gets a LayoutInflater from the context.
 * onCreateViewHolder inflates rows through that inflater, and onBindViewHolder fills the name and
 * the two point values by position.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.R
import dorvovia.app1111.view.CStar.Data.Point

import java.util.ArrayList

class PointAdapter (context: Context, pointData: ArrayList<Point>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The empty list is only a placeholder; init replaces it with the constructor's list, so the
     * adapter reads the caller's list directly.
     */
    private var pointData = ArrayList<Point>()
    private var inflater: LayoutInflater? = null

    init {
        this.pointData = pointData
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount() = pointData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = pointData[position]
        val myHolder = holder as MyViewHolder
        myHolder.title.text = data.name
        // The suffix comes from the inflater's context, which is the context passed to the
        // constructor. A myPoint of 12 shows as "12" followed by the R.string.sec text.
        myHolder.myPoint.text = "${data.myPoint}${inflater!!.context.getString(R.string.sec)}"
        myHolder.otherPoint.text = "${data.otherPoint}${inflater!!.context.getString(R.string.sec)}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.star_point_item, parent, false)
        return MyViewHolder(view)
    }

    private inner class MyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.name_title)
        val myPoint: TextView = itemView.findViewById(R.id.my_point)
        val otherPoint: TextView = itemView.findViewById(R.id.other_point)
    }
}
