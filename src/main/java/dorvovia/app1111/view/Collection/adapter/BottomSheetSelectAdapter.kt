/*
 * Shows a list of strings as rows. When canClick is true, tapping a row reports its index through
 * handle.moreEdit and then closes the sheet given to setCropPhotoBottomSheet, if one was given.
 * Otherwise each row is drawn in the switch_color and takes no clicks.
 */
package dorvovia.app1111.view.Collection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.InterViewCallback.OnMyJobCollection
import dorvovia.app1111.R
import dorvovia.app1111.view.newResume.CropPhotoBottomSheet

class BottomSheetSelectAdapter(private val mContext: Context, private val arrayList: ArrayList<String>, private val handle: OnMyJobCollection, private val canClick: Boolean) : RecyclerView.Adapter<BottomSheetSelectAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: View
        val textView: TextView

        init {
            item = itemView.findViewById<View>(R.id.item_selectphoto)!!
            textView = itemView.findViewById<TextView>(R.id.tv_item_title)!!
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_string_select, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = arrayList!![position]
        if(canClick){
            holder.item.setOnClickListener {
                // The index passed is the one captured when the row was bound, not read at tap
                // time.
                handle.moreEdit(position)
                // This runs after moreEdit, so the callback fires before the sheet closes. Nothing
                // is dismissed until setCropPhotoBottomSheet has been called.
                cropPhotoBottomSheet?.dismiss()
            }
        }else{
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.switch_color))
            holder.item.isClickable = false
        }
    }

    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    /**
     * This is set from outside after construction. While it is null, taps only report the index.
     */
    private var cropPhotoBottomSheet: CropPhotoBottomSheet? = null

    fun setCropPhotoBottomSheet(cropPhotoBottomSheet: CropPhotoBottomSheet?) {
        this.cropPhotoBottomSheet = cropPhotoBottomSheet
    }
}
