/*
 * Lists strings as numbered rows in a RecyclerView, inflating each row from secret_item and
 * keeping a reference to the caller's list. SecretAdapter uses it for the lines of each section.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.R

import java.util.ArrayList

class SecretItemAdapter (val context: Context, secrets: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private var secrets = ArrayList<String>()

    init {
        this.secrets = secrets
        this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        return secrets.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = secrets[position]
        val myHolder = holder as MyViewHolder

        // Numbering is 1-based and follows list position: the string "x" at position 0 shows as
        // "1. x", and an empty string shows as "1. ".
        myHolder.detail.text = "${position+1}. $data"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.secret_item, parent, false)
        return MyViewHolder(view)
    }

    private inner class MyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detail: TextView = itemView.findViewById(R.id.detail_text)
    }
}
