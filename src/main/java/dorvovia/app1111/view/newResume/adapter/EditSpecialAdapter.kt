/*
 * Shows a list of checkable options from `BaseMenuType` entries. `intValueList` holds the `no` of
 * every checked option. `setData` fills the rows and the selection. Binding restores each checkbox
 * from the selection, and every toggle updates the selection and sends the whole list to
 * `EditSpecialCallback`. The options labelled with the `live_people` and `new_live_people` strings
 * exclude each other: checking one removes the other from the selection, and the resulting redraw
 * unticks it.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseMenuType
import dorvovia.app1111.InterViewCallback.EditSpecialCallback
import dorvovia.app1111.R

class EditSpecialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the rows in display order. `intValueList` is the selection, kept as `no` values
     * rather than positions.
     */
    var charactertpes = ArrayList<BaseMenuType>()
    var intValueList = ArrayList<Int>()
    var editSpecialCallback: EditSpecialCallback? = null
    /**
     * This is used only to load the two string resources that identify the mutually exclusive
     * options.
     */
    var content: Context? = null
    /**
     * `livePos` and `newPos` stay -1 until a row with the matching text has been bound. The
     * exclusion therefore applies only after both rows have been bound at least once.
     */
    var livePos: Int = -1
    var newPos: Int = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var characterLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.layout_character)!!
        var characterCheckBox: CheckBox = view.findViewById<CheckBox>(R.id.checkbox_character)!!
        var characterText: TextView = view.findViewById<TextView>(R.id.tv_character)!!

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.resume_edit_special_item, parent, false)
        )
        return viewHolder
    }

    override fun getItemCount(): Int {
        return charactertpes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        itemHolder.characterText.text = charactertpes[position].des
        // Detach the listener of a recycled holder before restoring the checked state
        itemHolder.characterCheckBox.setOnCheckedChangeListener(null)
        // The checkbox is ticked when the row's `no` appears anywhere in the selection.
        itemHolder.characterCheckBox.isChecked = intValueList.indexOf(charactertpes[position].no) != -1

        itemHolder.characterLayout.setOnClickListener {
            // Setting `isChecked` fires the listener below, so a tap on the row and a tap on the
            // box follow the same path.
            itemHolder.characterCheckBox.isChecked = !itemHolder.characterCheckBox.isChecked
        }

        if (charactertpes[position].des.equals(content?.getString(R.string.live_people))) {
            livePos = position
        }

        if (charactertpes[position].des.equals(content?.getString(R.string.new_live_people))) {
            newPos = position
        }

        itemHolder.characterCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The live_people and new_live_people options exclude each other
                if (position == livePos && newPos != -1) {
                    // Example: the live row is at position 3 and the new row at 5. Checking row 3
                    // removes row 5's `no` from the selection, and `removeList` redraws so row 5
                    // appears unchecked.
                    removeList(charactertpes[newPos].no)
                } else if (position == newPos && livePos != -1) {
                    removeList(charactertpes[livePos].no)
                }
                intValueList.add(charactertpes[position].no)
            } else {
                removeList(charactertpes[position].no)
            }
            // The callback receives the same list instance each time, not a copy.
            editSpecialCallback?.EditSpecial(intValueList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeList(no: Int) {
        val index = intValueList.indexOf(no)
        if (index != -1) {
            intValueList.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun setData(
        content: Context,
        charactertpes: ArrayList<BaseMenuType>,
        intValueList: ArrayList<Int>,
        editSpecialCallback: EditSpecialCallback
    ) {
        this.content = content
        // Rows are appended to any rows already here, and then the first two entries of the
        // combined list are dropped. For example, a fresh adapter given 5 entries shows 3 rows. No
        // redraw is requested in this method.
        this.charactertpes.addAll(charactertpes)
        this.charactertpes.removeAt(0)
        this.charactertpes.removeAt(0)
        // The caller's list object is kept as-is, so toggles change that same list.
        this.intValueList = intValueList
        this.editSpecialCallback = editSpecialCallback
    }

}
