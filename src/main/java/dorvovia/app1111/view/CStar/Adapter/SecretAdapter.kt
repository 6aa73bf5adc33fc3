/*
 * Shows each weaks entry as a titled section whose body is a nested RecyclerView listing the
 * entry's lines. At construction, setData splits every weakness text on newlines into details, so
 * details[i] always matches weaks[i]. Each bind gives the row's nested list a new
 * LinearLayoutManager and a new SecretItemAdapter over those prebuilt lines.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.ReportData

import dorvovia.app1111.R

import java.util.ArrayList

/**
 * context is declared nullable, but init dereferences it with !!, so a null context throws while
 * the adapter is being built.
 */
class SecretAdapter (val context: Context?, weaks: ArrayList<ReportData.weaks>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var weaks = ArrayList<ReportData.weaks>()

    private val inflater: LayoutInflater
    private val details = ArrayList<ArrayList<String>>()
    private var itemHeight = 0
    private var realHeight = 0

    init {
        this.weaks = weaks
        this.inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setData()
    }

    /**
     * Runs once from init, so later changes to weaks are not reflected in details. "a\nb" becomes
     * ["a", "b"], a trailing newline adds an empty last line, and an empty text gives one empty
     * line.
     */
    private fun setData() {
        for (i in weaks.indices) {
            val temp = ArrayList<String>()
            val result = weaks[i].weakness
            val split = result.split("\n").toTypedArray()
            java.util.Collections.addAll(temp, *split)
            details.add(temp)
        }
    }

    override fun getItemCount(): Int {
        return weaks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder
        myHolder.title.text = weaks[position].name

        // A fresh layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous section's lines.
        myHolder.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SecretItemAdapter(context!!, details[position])
        myHolder.recyclerView.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.secret_list_item, parent, false)
        return MyViewHolder(view)
    }

    private inner class MyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title_text)
        val recyclerView: androidx.recyclerview.widget.RecyclerView = itemView.findViewById(R.id.recycler)
    }
}
