/*
 * Shows memo titles as a single-choice list and reports the chosen row index to a
 * DeliveryItemPositionCallback. The chosen index is kept in selectedPos and is re-applied on every
 * bind. The view that last showed it is kept in lastText, so a tap can clear the old highlight
 * directly without a rebind.
 */
package dorvovia.app1111.view.Application.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.MemoData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.R
import java.util.ArrayList

class MemoAdapter(private val mContext: Context, var memoData: ArrayList<MemoData>, var deliveryItemPositionCallback: DeliveryItemPositionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Starts as a detached TextView, so it is never null before the first chosen row is bound.
     */
    var lastText: TextView
    private var selectedPos = 0

    init {
        lastText = TextView(mContext)
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var memoText: TextView
        var space: View

        init {
            memoText = itemView.findViewById<TextView>(R.id.memo_item)!!
            space = itemView.findViewById<View>(R.id.memo_item_space)!!
        }
    }

    override fun getItemCount(): Int {
        return memoData.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(mViewHolder: RecyclerView.ViewHolder, pos: Int) {
        val holder = mViewHolder as ViewHolder
        holder.memoText.text = memoData[pos].memoTitle
        // The chosen row is selected and reported to the callback when it is bound; the first
        // memo is the default choice.
        holder.memoText.isSelected = pos == selectedPos
        if (pos == selectedPos) {
            deliveryItemPositionCallback.mailPositionCallback(pos)
            lastText = holder.memoText
        }
        // Only the last row shows its spacer. For example, with 3 memos, pos 2 gets VISIBLE while
        // pos 0 and 1 get GONE.
        if (pos == memoData.size - 1) {
            holder.space.visibility = View.VISIBLE
        } else {
            holder.space.visibility = View.GONE
        }
        // A tap on a row that is already selected does nothing. Otherwise the row becomes
        // selected, selectedPos and the callback get the tapped index, and the earlier selection
        // is cleared.
        holder.memoText.setOnClickListener { if (!holder.memoText.isSelected) {
            holder.memoText.isSelected = true
            selectedPos = pos
            deliveryItemPositionCallback.mailPositionCallback(pos)
            // After recycling, lastText can be this very view; without the identity check it would
            // be selected and then at once unselected.
            if (holder.memoText !== lastText) {
                lastText.isSelected = false
                lastText = holder.memoText
            }
        } }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.memo_item, viewGroup, false)
        return ViewHolder(view)
    }
}
