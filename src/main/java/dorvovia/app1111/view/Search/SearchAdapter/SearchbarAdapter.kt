/*
 * Shows a list of BaseOptionType options, highlights a search keyword in each name and lets the
 * user toggle options in and out of a selected list, capped at maxCount. The adapter keeps its own
 * selectlist, and bind recomputes each option's isSelected flag from it by matching no, so the
 * flag on the shared option objects follows the list rather than the reverse. Each tap edits
 * selectlist, reports the whole list to ChangeSelectedList and rebinds the row. setConditionList
 * swaps the visible options and keyword, while setSelectList and cancelAllSelectedItems replace or
 * empty the selection.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.InterViewCallback.ChangeSelectedList
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import java.util.ArrayList

class SearchbarAdapter(allList: ArrayList<BaseOptionType>, selectList: ArrayList<BaseOptionType>?, maxCount: Int, listener: ChangeSelectedList) : RecyclerView.Adapter<SearchbarAdapter.ItemViewHolder>() {
    private var alllist : ArrayList<BaseOptionType> = ArrayList()
    private var selectlist: ArrayList<BaseOptionType> = ArrayList()
    /**
     * A value of -1 means no limit; any other value caps how many options a tap may add.
     */
    private var maxCount: Int = 0
    private val mListener: ChangeSelectedList
    private var keyWord: String = ""

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var nameText: TextView = itemView.findViewById<TextView>(R.id.searchbar_item_text)!!
        var done: ImageView = itemView.findViewById<ImageView>(R.id.searchbar_item_done)!!
        var mainlayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.searchbar_item_layout)!!
        fun bind(position: Int) {
            val type: BaseOptionType = alllist[position]
            // Reset first so an option that has left selectlist is drawn unselected; a match on no
            // in the loop sets it again.
            type.isSelected = false
            val size = selectlist.size
            for (i in 0 until size) {
                if (selectlist[i].no == type.no) {
                    type.isSelected = true
                }
            }

            if (type.isSelected) {
                nameText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.black_text_color)
                )

                done.visibility = View.VISIBLE

                mainlayout.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.bottom_sheet_select_color)
                )

            } else {

                nameText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.black_text_color_5)
                )
                done.visibility = View.GONE

                mainlayout.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.white)
                )

            }
            val nowkeyword = Utils.setKeywordColor(type.nameA, keyWord)
            // The string from Utils.setKeywordColor is parsed as HTML, so markup in it styles the
            // name.
            nameText.text = Html.fromHtml(nowkeyword, Html.FROM_HTML_MODE_COMPACT)
            // position is captured at bind time and reused below for notifyItemChanged.
            mainlayout.setOnClickListener {

                if (type.isSelected) {

                    val size = selectlist.size
                    for (i in 0 until size) {
                        if (selectlist[i].no == type.no) {
                            // Only the first entry with the same no is removed, and break stops
                            // the loop before the shifted indexes are read.
                            selectlist.removeAt(i)
                            break
                        }
                    }

                    type.isSelected = false

                    done.visibility = View.GONE

                    mainlayout.setBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                    )


                } else {
                    // With maxCount 3 and three options already chosen, the tap adds nothing, yet
                    // the listener below still gets the unchanged list.
                    if (maxCount == -1 || selectlist.size < maxCount) {
                        selectlist.add(type)

                        type.isSelected = true

                        done.visibility = View.VISIBLE

                        mainlayout.setBackgroundColor(
                                ContextCompat.getColor(itemView.context, R.color.bottom_sheet_select_color)
                        )
                    }
                }
                // The listener receives the adapter's own selectlist object, so later taps change
                // the list it was handed.
                mListener.changeSelectedList(selectlist)
                // Rebinding redraws the row from selectlist, which also updates the text colour
                // that the branches above leave alone.
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.searchbar_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return alllist.size
    }

    init {
        alllist = allList
        // The initial selection is copied, so taps do not edit the caller's list; a null
        // selectList throws here because of !!.
        selectlist.addAll(selectList!!)
        this.maxCount = maxCount
        mListener = listener
    }

    fun cancelAllSelectedItems(){
        selectlist.clear()
        mListener.changeSelectedList(selectlist)
        notifyDataSetChanged()
    }

    fun setConditionList(allList: ArrayList<BaseOptionType>, keyWord: String){
        alllist = allList
        this.keyWord= keyWord
        notifyDataSetChanged()
    }

    fun setSelectList(selectList: ArrayList<BaseOptionType>){
        // Unlike the constructor, this keeps the caller's list itself, so later taps add to and
        // remove from that list.
        selectlist = selectList
        notifyDataSetChanged()
    }

}
