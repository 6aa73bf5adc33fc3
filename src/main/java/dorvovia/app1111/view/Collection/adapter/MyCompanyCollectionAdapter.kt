/*
 * Shows saved companies in a RecyclerView list, with an optional trailing loading row. An optional
 * trailing loading row comes after the data rows and is counted through mNextFlag. Each data row
 * is drawn by JobViewHolder.bind from one CollectCompanyData and the adapter-wide editMode.
 * Outside edit mode, taps go to OnJobListHandle; in edit mode, taps toggle each item's isSelect
 * flag, rebuild mSelectList and report to SearchRecordCallback. Callers read the selection through
 * getmSelectList after selection calls such as setAll, setEditMode or a row tap.
 */
package dorvovia.app1111.view.Collection.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.CollectCompanyData

import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ListSearchCompanyItemBinding

import java.util.ArrayList

class MyCompanyCollectionAdapter(
    private var mDataList: ArrayList<CollectCompanyData>,
    private var editMode: Boolean,
    private val mSearchRecordCallback: SearchRecordCallback,
    private val mHandle: OnJobListHandle?,
    private val onNewJobNotificationSwitchClickListener: (Boolean, String) -> Unit,
    private val handpickedClickListener: (CollectCompanyData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Either 0 or 1, added to the data count so that one extra row past the last item can be shown
     * as the loading row.
     */
    private var mNextFlag = 0

    /**
     * Holds the selected items in list order; it is replaced with a new ArrayList on every rebuild
     * rather than cleared in place.
     */
    private var mSelectList: ArrayList<CollectCompanyData>

    init {
        mSelectList = ArrayList()
        // mSelectList has no initializer, so it must be assigned here before any bind reads it.
        setNextFlag(false)
    }

    private fun onItemBindViewHolder(holder: JobViewHolder, position: Int) {
        val data = mDataList[position]
        holder.bind(data)
    }

    /**
     * Binding the loading row shows its progress part, hides its error part and asks the handler
     * to fetch more, so scrolling the row into view starts the next page load; with a null handler
     * nothing is requested.
     */
    private fun onLoadingBindViewHolder(holder: LoadingViewHolder) {
        holder.nextLayout.visibility = View.VISIBLE
        holder.errorLayout.visibility = View.GONE
        mHandle?.onLoadMoreLHandle()
    }

    /**
     * The first state set matches an unchecked box and the second a checked box, so unchecked
     * draws in the line color and checked in blue_green.
     */
    private fun setCheckBox(context: Context, checkBox: CheckBox) {
        checkBox.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.line),
                ContextCompat.getColor(context, R.color.blue_green)
            )
        )
    }

    private fun setNextFlag(flag: Boolean) {
        mNextFlag = if (flag) 1 else 0
    }

    override fun getItemCount(): Int {
        // With 10 items and mNextFlag 1 this returns 11, and position 10 is the loading row.
        return mDataList.size + mNextFlag
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the data size maps to the loading type.
        return if (mDataList.size <= position) TYPE_LOADING else TYPE_DATA
    }

    /**
     * Returns the live list, but setAll, setEditMode and row taps swap in a new list, so a
     * reference kept by a caller goes stale after any of them.
     */
    fun getmSelectList(): ArrayList<CollectCompanyData> = mSelectList

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        if (mHolder is JobViewHolder) {
            onItemBindViewHolder(mHolder, position)
        } else {
            // Every holder that is not a JobViewHolder is treated as the loading holder.
            onLoadingBindViewHolder(mHolder as LoadingViewHolder)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Any view type other than TYPE_DATA gets the list_error_item layout.
        return if (viewType == TYPE_DATA) {
            val binding = ListSearchCompanyItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            JobViewHolder(binding)
        } else {
            val view = inflater.inflate(R.layout.list_error_item, viewGroup, false)
            LoadingViewHolder(view)
        }
    }

    fun setAll(isAll: Boolean) {
        // Rebuilds the selection from scratch: with isAll true it holds every item in list order,
        // with false it stays empty.
        mSelectList = ArrayList()
        for (i in mDataList.indices) {
            mDataList[i].isSelect = isAll
            if (isAll) {
                mSelectList.add(mDataList[i])
            }
        }
        // The callback is told about the change with 0 before the rows are redrawn.
        mSearchRecordCallback.SearchRecordCallback(0)
        notifyDataSetChanged()
    }

    /**
     * Clears every isSelect flag and empties mSelectList.
     */
    fun setEditMode(flag: Boolean) {
        // bind reads editMode when each row is bound and picks that row's click listener then, so
        // notifyDataSetChanged below is what swaps every visible row between collect and select
        // behavior.
        editMode = flag
        mSelectList = ArrayList()
        for (i in mDataList.indices) {
            mDataList[i].isSelect = false
        }
        notifyDataSetChanged()
    }

    val isEditMode: Boolean
        get() = editMode

    fun setListData(data: ArrayList<CollectCompanyData>) {
        // Only the list reference is replaced; mSelectList keeps whatever it held before.
        mDataList = data
        notifyDataSetChanged()
    }

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mainLayout: FrameLayout
        var nextLayout: ViewGroup
        var errorLayout: ViewGroup

        init {
            // The !! makes creation throw if list_error_item lacks any of these three ids.
            mainLayout = itemView.findViewById<FrameLayout>(R.id.mainLayout)!!
            nextLayout = itemView.findViewById<ViewGroup>(R.id.nextLayout)!!
            errorLayout = itemView.findViewById<ViewGroup>(R.id.errorLayout)!!
        }
    }

    inner class JobViewHolder(private val binding: ListSearchCompanyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CollectCompanyData) = with(binding) {
            val context = root.context
            handpickedLayout.text.text =
                LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.home_handPickJob)

            companyNameText.text = data.companyName
            companyArea.text = data.district

            descriptionText.text = data.trade
            companyJobCount.text = String.format(
                "%s %s",
                LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.searchResult_jobVacancy),
                data.totalCount.toString()
            )

            // These defaults are reset on every bind because recycled holders keep the last row's
            // state; later branches override them.
            titleView.visibility = View.GONE
            tvClose.visibility = View.GONE
            newJobSwitch.visibility = View.VISIBLE

            // The badge row is shown only when at least one flag is set; each badge is then shown
            // or hidden on its own, so an item with isLtd and isTop shows exactly those two.
            if (data.isLtd || data.isHappiness || data.isForeign || data.isScience || data.isTop) {
                typeLayout.visibility = View.VISIBLE

                if (data.isLtd) {
                    ltdText.visibility = View.VISIBLE
                } else {
                    ltdText.visibility = View.GONE
                }

                if (data.isHappiness) {
                    rinitiativeText.visibility = View.VISIBLE
                } else {
                    rinitiativeText.visibility = View.GONE
                }

                if (data.isForeign) {
                    foreignText.visibility = View.VISIBLE
                } else {
                    foreignText.visibility = View.GONE
                }

                if (data.isScience) {
                    science.visibility = View.VISIBLE
                } else {
                    science.visibility = View.GONE
                }

                if (data.isTop) {
                    topText.visibility = View.VISIBLE
                } else {
                    topText.visibility = View.GONE
                }
            } else {
                typeLayout.visibility = View.GONE
            }

            collectButton.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_24_list_like)
            )

            // A closed company shows the closed label, keeps the job-count area's space but hides
            // it, and grays its text on white; valid companies use the read background or, when
            // unread, the notice bar color.
            if (!data.isValid) {
                tvClose.visibility = View.VISIBLE
                companyJobCountLayout.visibility = View.INVISIBLE
                listLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                companyNameText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
                companyArea.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.line_gray
                    )
                )
                descriptionText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.line_gray
                    )
                )
                newJobSwitch.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.line_gray
                    )
                )
            } else {
                if (data.isRead) {
                    tvClose.visibility = View.GONE
                    companyJobCountLayout.visibility = View.VISIBLE
                    listLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.read_background_2
                        )
                    )
                    companyNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    companyArea.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color
                        )
                    )
                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color
                        )
                    )
                    newJobSwitch.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color
                        )
                    )
                } else {
                    tvClose.visibility = View.GONE
                    companyJobCountLayout.visibility = View.VISIBLE
                    listLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.notice_bar_color
                        )
                    )
                    companyNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    companyArea.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color
                        )
                    )
                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color
                        )
                    )
                    newJobSwitch.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color
                        )
                    )
                }
            }
            // Zero jobs leaves the count area unselected, and its click handler below ignores taps
            // in that case.
            companyJobCountLayout.isSelected = data.totalCount > 0

            // In edit mode the collect button is INVISIBLE rather than GONE so the row layout
            // keeps its width.
            if (editMode) {
                newJobSwitch.visibility = View.GONE
                collectCheckBox.visibility = View.VISIBLE
                collectButton.visibility = View.INVISIBLE
            } else {
                newJobSwitch.visibility = View.VISIBLE
                collectCheckBox.visibility = View.GONE
                collectButton.visibility = View.VISIBLE
            }

            collectButton.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time; this and
                // the other handler taps use !!, so these rows need a non-null handler.
                mHandle!!.onClickCollect(bindingAdapterPosition, data)
            }

            if (!this@MyCompanyCollectionAdapter.isEditMode) {
                listLayout.setOnClickListener {
                    // Closed companies do not open; a long toast explains instead.
                    if (data.isValid) {
                        mHandle!!.onClickJobItem(bindingAdapterPosition, data)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.tips_company_is_closed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                listLayout.setOnClickListener {
                    // The checkbox view and the item's flag are toggled separately, then the
                    // selection is rebuilt from all flags in list order: with A, B, C and only B
                    // selected, tapping C gives [B, C].
                    collectCheckBox.isChecked = !collectCheckBox.isChecked
                    data.isSelect = !data.isSelect
                    mSelectList = ArrayList()
                    for (i in mDataList.indices) {
                        if (mDataList[i].isSelect) {
                            mSelectList.add(mDataList[i])
                        }
                    }
                    // Unlike the other handlers this passes the position captured at bind time.
                    mSearchRecordCallback.SearchRecordCallback(position)
                }
            }

            // The switch starts from isNewPosition; the click handler does not write back to the
            // item.
            if (data.isNewPosition) {
                newJobSwitch.isChecked = true
            } else {
                newJobSwitch.isChecked = false
            }

            // The listener passes the switch's isChecked value at click time together with the
            // company id.
            newJobSwitch.setOnClickListener {
                onNewJobNotificationSwitchClickListener(
                    newJobSwitch.isChecked,
                    data.companyID
                )
            }

            // The tint is reapplied on every bind, so each recycled checkbox gets the same colors.
            setCheckBox(context, collectCheckBox)
            // The checkbox state comes from mSelectList membership, not data.isSelect. After
            // setEditMode clears isSelect and the selection list, rows show unchecked.
            collectCheckBox.isChecked = mSelectList.contains(data)

            // The tap on the job count only reaches the handler when the company has at least one
            // job.
            companyJobCountLayout.setOnClickListener {
                if (data.totalCount > 0) {
                    mHandle!!.onClickJobMore(bindingAdapterPosition, data)
                }
            }

            // The handpicked entry appears only for valid companies with a non-empty
            // handpickedUrl; otherwise it is hidden.
            if (data.isValid && !data.handpickedUrl.isNullOrEmpty()) {
                handpickedLayout.root.visibility = View.VISIBLE
                handpickedLayout.root.setOnClickListener {
                    handpickedClickListener(data)
                }
            } else {
                handpickedLayout.root.visibility = View.GONE
            }
        }

        /**
         * Because the binding names this view listlayout, bind reaches it only through this
         * property; the other fields point at the same views that bind reaches directly through
         * the binding.
         */
        val listLayout: LinearLayout = binding.listlayout
        val scienceText: AppCompatTextView = binding.science
        val companyNameText: TextView = binding.companyNameText
        val locationText: TextView = binding.companyArea
        val tradeText: TextView = binding.descriptionText
        val collectButton: ImageView = binding.collectButton
        val jobCount: TextView = binding.companyJobCount
        val titleLayout: RelativeLayout = binding.titleView
        val countLayout: RelativeLayout = binding.companyJobCountLayout
    }

    companion object {
        /**
         * onCreateViewHolder compares only against TYPE_DATA, so any other value builds the
         * loading row.
         */
        private const val TYPE_DATA = 0
        private const val TYPE_LOADING = 1
    }
}
