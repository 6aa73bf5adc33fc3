/*
 * Builds a RecyclerView list of job-position options from one flat BaseOptionType list and reports
 * the options under a tapped row to a ListItemOnclickListener. The constructor sorts the input
 * into three tiers, either by layer or by option number depending on mType, and getItemCount and
 * setData then read those tiers. In the layered mode each row is a top-tier entry that expands to
 * show its middle-tier children. In the numbered mode each row is a middle-tier entry with nothing
 * to expand. setmSelectedList writes per-row counts of selected options into the tier entries and
 * redraws the list.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import dorvovia.app1111.InterViewCallback.ListItemOnclickListener
import dorvovia.app1111.R
import dorvovia.app1111.R as CoreLibR
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.CustomView.JobPositionItemView

/**
 * Options are taken only at construction; mAlloptionset decides whether a tapped child's list
 * starts with an extra "all" entry built from that child.
 */
@StabilityInferred(parameters = 0)
class JobPositionAdapter(private val context: Context,
                         baseOptionType: ArrayList<BaseOptionType>,
                         private val mType: Int,
                         private val mAlloptionset: Boolean,
                         private val listItemOnclickListener: ListItemOnclickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Top tier: layer-1 entries, filled only in the layered mode, where each one is a row.
     */
    private val baseOptionTypeC = ArrayList<BaseOptionType>()
    /**
     * Middle tier: layer-2 entries, or entries whose no is a multiple of 100 but not of 10000;
     * children in the layered mode, rows in the numbered mode.
     */
    private val baseOptionTypeB = ArrayList<BaseOptionType>()
    /**
     * Bottom tier: every remaining entry; these are what the listener receives, matched to a
     * middle-tier entry by nameB.
     */
    private val baseOptionTypeA = ArrayList<BaseOptionType>()
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Positions of expanded rows, stored as strings; kept across rebinds so a recycled holder
     * shows the same state for the same position.
     */
    private val layoutPos = ArrayList<String>()
    /**
     * Position of the row that last sent a list to the listener.
     */
    private var changePos = 0
    private var isDoubleLevel = false

    init {
        setDataList(baseOptionType)
    }

    // Types listed here are grouped by option number instead of by layer
    private fun checkType(mType: Int): Boolean {
        // mType 10 and any value not listed fall to the layered mode.
        return when (mType) {
            5, 6, 7, 8, 11, 12, 1001, 1003, 1004, 1005 -> true
            else -> false
        }
    }

    private fun getTranslatedText(@StringRes resId: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(resId)
    }

    /**
     * Fills one holder for adapter position pos from the tier chosen by isDoubleLevel and sets
     * click listeners that capture pos, so every rebind replaces them.
     */
    @SuppressLint("DefaultLocale")
    private fun setData(myHolder: MyHolder?, pos: Int) {
        myHolder?.let {
            if (!isDoubleLevel && baseOptionTypeC != null) {
                if (baseOptionTypeC[pos].nameC == null || baseOptionTypeC[pos].nameC?.isNotEmpty() == false) {
                    it.itemText.text = baseOptionTypeC[pos].nameB
                } else {
                    it.itemText.text = baseOptionTypeC[pos].nameC
                }

                if (baseOptionTypeC[pos].selectedChildCount > 0) {
                    it.totalCount.visibility = View.VISIBLE
                    it.totalCount.text = String.format("%d", baseOptionTypeC[pos].selectedChildCount)
                } else {
                    it.totalCount.visibility = View.GONE
                }

                // A recycled holder may still carry another row's children, so they are cleared
                // before the matching middle-tier entries are added again.
                it.linearLayout.removeAllViews()
                for (type in baseOptionTypeB) {
                    // A child belongs to this row only when its nameC is non-null and equals the
                    // row's nameC, so a row with null nameC gets no children.
                    if (type.nameC != null && type.nameC == baseOptionTypeC[pos].nameC) {
                        val mJobPositionItemView = JobPositionItemView(context)
                        mJobPositionItemView.positionText.text = type.nameB
                        val mBaseOptionTypeList = ArrayList<BaseOptionType>()
                        val nameB = mJobPositionItemView.positionText.text.toString()
                        mJobPositionItemView.positionLayout.setOnClickListener {
                            // The list is rebuilt on every tap, so earlier taps leave nothing in
                            // it.
                            mBaseOptionTypeList.clear()

                            if (mAlloptionset){
                                // 全選
                                newBaseOptionType(type).let {
                                    if(!it.name.lowercase().contains(getTranslatedText(CoreLibR.string.searchResult_all)))
                                        it.name += " ${getTranslatedText(CoreLibR.string.searchResult_all)}"
                                    mBaseOptionTypeList.add(it)
                                }
                            }

                            // Collects bottom-tier entries whose nameB equals the child's label;
                            // after a mismatch the scan stops once the list holds two or more
                            // items. For example, with no "all" item, nameB y and entries [x, y,
                            // y, z, y]: x is skipped at size 0, both y's are added, z stops the
                            // scan at size 2, and the last y is left out. With the "all" item
                            // present, a single match already reaches size 2.
                            for (i in 0 until baseOptionTypeA.size) {
                                when(baseOptionTypeA[i].nameB == nameB) {
                                    true -> mBaseOptionTypeList.add(baseOptionTypeA[i])
                                    else -> if (mBaseOptionTypeList.size > 1) break
                                }
                            }
                            changePos = pos
                            listItemOnclickListener.listItemOnclickListener(mBaseOptionTypeList)
                        }

                        val value = type.selectedChildCount
                        if (value > 0)
                            mJobPositionItemView.countText.text = String.format("%d", value)

                        it.linearLayout.addView(mJobPositionItemView)
                    }
                }

                // Expansion follows layoutPos, not the recycled view's previous state.
                if (layoutPos.indexOf(pos.toString()) != -1) {
                    it.linearLayout.visibility = View.VISIBLE
                    it.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_up)
                    it.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray)
                } else {
                    it.linearLayout.visibility = View.GONE
                    it.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_down)
                    it.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray)
                }

                // The lambda ignores its View argument, so it still refers to the holder;
                // recording or forgetting pos in layoutPos lets the state survive rebinding.
                it.layout.setOnClickListener { _ ->
                    if (it.linearLayout.visibility==View.GONE) {
                        it.linearLayout.visibility = View.VISIBLE
                        it.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_up)
                        it.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray)
                        layoutPos.add(pos.toString())
                    } else {
                        it.linearLayout.visibility = View.GONE
                        it.itemImg.setImageResource(R.drawable.icon_16_arrow_gray_down)
                        it.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray)
                        layoutPos.remove(pos.toString())
                    }
                }
            } else if (baseOptionTypeB != null) {
                // Numbered mode: the row is a middle-tier entry labelled by nameA and has no
                // children, so the child container is only cleared.
                it.itemText.text = baseOptionTypeB[pos].nameA
                if (baseOptionTypeB[pos].selectedChildCount > 0) {
                    it.totalCount.visibility = View.VISIBLE
                    it.totalCount.text = String.format("%d", baseOptionTypeB[pos].selectedChildCount)
                } else {
                    it.totalCount.visibility = View.GONE
                }

                it.linearLayout.removeAllViews()
                val mBaseOptionTypeList = ArrayList<BaseOptionType>()
                // The tap compares bottom-tier nameB against this label, which holds the row's
                // nameA.
                val nameC = it.itemText.text.toString()

                for (typeB in baseOptionTypeB) {
                    // This compares row data from baseOptionTypeB against the row at the same
                    // position in baseOptionTypeB, so the row always gets its own click handler.
                    if (typeB.nameA == baseOptionTypeB[pos].nameA) {
                        it.layout.setOnClickListener {
                            mBaseOptionTypeList.clear()
                            for (baseOptionType in baseOptionTypeA) {
                                val nameBA = baseOptionType.nameB
                                if (nameBA == nameC) {
                                    mBaseOptionTypeList.add(baseOptionType)
                                }
                            }
                            changePos = pos
                            listItemOnclickListener.listItemOnclickListener(mBaseOptionTypeList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the tiers in input order and is called once from init. In the numbered mode no 20000
     * is dropped, 20100 goes to the middle tier and 20103 to the bottom tier. In the layered mode
     * any layer other than 1 or 2 lands in the bottom tier.
     */
    private fun setDataList(baseOptionType: ArrayList<BaseOptionType>) {
        isDoubleLevel = checkType(mType)
        for (type in baseOptionType) {
            if (!isDoubleLevel) {
                if (type.layer == 1) {
                    baseOptionTypeC.add(type)
                    // For mType 10, each layer-1 entry also yields a middle-tier item with the
                    // translated "all" word appended to nameB. setData lists it under its row when
                    // its nameC is non-null and matches.
                    if (mType == 10) {
                        newBaseOptionType(type).let { mBaseOptionTypeRemoveIndustryGroupB ->
                            mBaseOptionTypeRemoveIndustryGroupB.nameB += " ${getTranslatedText(CoreLibR.string.searchResult_all)}"
                            baseOptionTypeB.add(mBaseOptionTypeRemoveIndustryGroupB)
                        }
                    }
                } else if (type.layer == 2) {
                    baseOptionTypeB.add(type)
                } else {
                    baseOptionTypeA.add(type)
                }
            } else {
                if (type.no % 10000 == 0) { // do nothing
                } else if (type.no % 100 == 0) {
                    baseOptionTypeB.add(type)
                } else {
                    baseOptionTypeA.add(type)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count comes from whichever tier the current mode uses as rows.
        return if (!isDoubleLevel) baseOptionTypeC.size
               else baseOptionTypeB.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") pos: Int) {
        val holder = viewHolder as MyHolder
        // Exceptions from setData, such as an index past the end of a tier, are caught here and
        // not rethrown.
        try {
            setData(holder, pos)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.job_position_item, viewGroup, false)
        return MyHolder(view)
    }

    /**
     * Recounts selectedChildCount on every middle-tier entry, and in the layered mode on every
     * top-tier entry, from the given selection, then redraws all rows. Middle-tier entries match
     * by nameB. For mType 11 the no values must also agree after integer division by 100, so a
     * selected 20103 counts toward 20100 but 20203 does not.
     */
    fun setmSelectedList(mSelectedList: ArrayList<BaseOptionType>) {
        for (baseOptionTypeB in baseOptionTypeB) {
            var i = 0
            when (mType) {
                11 -> {
                    for (baseOptionTypeSelect in mSelectedList) {
                        if (baseOptionTypeSelect.nameB == baseOptionTypeB.nameB) {
                            if (baseOptionTypeSelect.no / 100 == baseOptionTypeB.no / 100) i++
                        }
                    }
                }
                else -> {
                    for (baseOptionTypeSelect in mSelectedList) {
                        if (baseOptionTypeSelect.nameB == baseOptionTypeB.nameB) {
                            i++
                        }
                    }
                }
            }

            baseOptionTypeB.selectedChildCount = i
        }

        if(!isDoubleLevel) {
            // Top-tier entries match by nameC, and Kotlin's == counts two null nameC values as
            // equal.
            for (position in 0 until baseOptionTypeC.size) {
                var i = 0
                for (position_1 in 0 until mSelectedList.size) {
                    if (mSelectedList[position_1].nameC == baseOptionTypeC[position].nameC)
                        i++
                }
                baseOptionTypeC[position].selectedChildCount = i
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Each lookup uses !!, so job_position_item must contain all six ids or creating a holder
     * throws a NullPointerException.
     */
    private inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemText: TextView = itemView.findViewById<TextView>(R.id.job_positionC)!!
        var totalCount: TextView = itemView.findViewById<TextView>(R.id.total_count)!!
        var itemImg: ImageView = itemView.findViewById<ImageView>(R.id.ic_switch)!!
        var layout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.position_bor)!!
        var linearLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.job_positionB)!!
        var backgroundLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.background_layout)!!
    }
}
