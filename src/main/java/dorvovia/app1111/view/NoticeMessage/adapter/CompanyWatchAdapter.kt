/*
 * Shows watched companies grouped under "today", "this week" and "longer ago" headers, and can add
 * one loading row at the end that asks for the next page when it is bound. Data rows are bound
 * from mDataList. The loading row exists only while mNextFlag is 1, so getItemCount,
 * getItemViewType and onBindViewHolder all treat mDataList.size as the boundary between the two.
 * In edit mode each row shows a checkbox instead of the collect button. Checked items go into
 * mSelectList, and its size is reported through NoticeMessageDeleteCallback after each change. A
 * header is placed wherever a row's date group differs from the previous row's.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.CompanyViewData

import core_lib.R

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ListErrorItemBinding
import dorvovia.app1111.databinding.ListSearchCompanyItemBinding
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * noticeMessageDeleteCallback may be null; selection counts and the all-selected state are then
 * simply not reported anywhere.
 */
class CompanyWatchAdapter(
    private val mDataList: ArrayList<CompanyViewData>,
    private var editMode: Boolean,
    private val noticeMessageDeleteCallback: NoticeMessageDeleteCallback?,
    private val onJobItemClick: (CompanyViewData) -> Unit,
    private val onCollectButtonClick: (Int, CompanyViewData) -> Unit,
    private val onJobMoreClick: (CompanyViewData) -> Unit,
    private val onHandpickedClick: (CompanyViewData) -> Unit,
    private val onLoadMore: () -> Unit
) : StickyViewAdapter() {
    /**
     * Items chosen in edit mode. Membership is tested with contains and remove, so it depends on
     * how CompanyViewData defines equality.
     */
    private var mSelectList: ArrayList<CompanyViewData>

    // 1 表示列表尾端多顯示一列載入中
    private var mNextFlag = 0

    /**
     * The adapter starts with nothing selected and without the trailing loading row.
     */
    init {
        mSelectList = arrayListOf()
        setNextFlag(false)
    }

    /**
     * Returns the live list, not a copy. setAll swaps in a new list object, so a list obtained
     * earlier stops tracking later selections.
     */
    fun getSelectList(): java.util.ArrayList<CompanyViewData> {
        return mSelectList
    }

    // 以新綁定的資料取代已選清單中同一公司的舊資料
    private fun checkReloadList(CompanyViewData: CompanyViewData) {
        // Matches by organ_no only. The replacement is appended at the end, so selection order
        // shifts. The early return means only the first match is replaced.
        for (i in mSelectList.indices) {
            if (mSelectList[i].organ_no == CompanyViewData.organ_no) {
                mSelectList.removeAt(i)
                mSelectList.add(CompanyViewData)
                return
            }
        }
    }

    /**
     * Every view type other than TYPE_DATA gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DATA -> {
                val binding = ListSearchCompanyItemBinding.inflate(inflater, parent, false)
                JobViewHolder(binding)
            }

            else -> {
                val binding = ListErrorItemBinding.inflate(inflater, parent, false)
                LoadingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is JobViewHolder) {
            viewHolder.bind(mDataList[position])
        } else if (viewHolder is LoadingViewHolder) {
            viewHolder.bind()
        }
    }

    /**
     * Parses date_in as yyyy-MM-dd and passes it with the current time to getGapCount, returning
     * that result. If parsing fails, the stack trace is printed and 0 is returned, which
     * getGroupName treats as today.
     */
    private fun getDay(deliverData: CompanyViewData): Int {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val nowTime = Date(System.currentTimeMillis())
        try {
            val dataTime = simpleDateFormat.parse(deliverData.date_in)
            return getGapCount(dataTime, nowTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Rebuilds the selection from scratch. With true it holds every item of mDataList once,
     * because contains skips duplicates; with false it is empty. All rows are then redrawn so the
     * checkboxes match, and the new count is reported, e.g. 12 items gives deleteCallback(12).
     */
    fun setAll(select: Boolean) {
        mSelectList = arrayListOf()
        if (select) {
            for (CompanyViewData: CompanyViewData in mDataList) {
                if (!mSelectList.contains(CompanyViewData)) {
                    mSelectList.add(CompanyViewData)
                }
            }
        }
        notifyDataSetChanged()
        noticeMessageDeleteCallback?.deleteCallback(mSelectList.size)
    }


    /**
     * Adds one row when mNextFlag is 1, e.g. 20 companies plus a next page gives 21.
     */
    override fun getItemCount(): Int {
        return mDataList.size + mNextFlag
    }

    /**
     * Does not notify the adapter, so the caller must refresh the list for the loading row to
     * appear or disappear.
     */
    fun setNextFlag(next: Boolean) {
        this.mNextFlag = if (next) 1 else 0
    }

    /**
     * Positions past the data can only exist through mNextFlag, and they are the loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < mDataList.size) TYPE_DATA else TYPE_LOADING
    }


    /**
     * Picks the header label from getDay. Below 1 means today, 1 to 6 means this week, and 7 or
     * more means longer ago; e.g. a day value of 3 gives the this-week text. It indexes mDataList
     * directly, so it must be called with data positions only.
     */
    override fun getGroupName(position: Int): String {
        val data: CompanyViewData = mDataList[position]
        val day: Int = getDay(data)
        return when {
            day < 1 -> LanguageHelper.INSTANCE.getTranslatedText(R.string.g_today)

            day < 7 -> LanguageHelper.INSTANCE.getTranslatedText(R.string.g_this_week)

            else -> LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_longerAgo)
        }
    }

    /**
     * A row starts a group if it is the first row or its label differs from the previous row's
     * label. The loading row never starts a group. Each call parses two dates, because labels are
     * recomputed rather than cached.
     */
    override fun isItemHeader(position: Int): Boolean {
        return if (position < mDataList.size) {
            if (position == 0) {
                true
            } else {
                val name: String = getGroupName(position - 1)
                val nextName: String = getGroupName(position)
                name != nextName
            }
        } else false
    }

    /**
     * Texts that never change are set once in init. Everything else is reset in bind, because
     * holders are recycled across rows.
     */
    inner class JobViewHolder(private val binding: ListSearchCompanyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.handpickedLayout.text.text =
                LanguageHelper.INSTANCE.getTranslatedText(R.string.home_handPickJob)
            binding.companyWatchDate.visibility = View.VISIBLE
        }

        /**
         * Each branch below sets both states of visibility, color and listeners, so a recycled
         * holder carries nothing over from the row it showed before.
         */
        fun bind(data: CompanyViewData) = with(binding) {
            val context = binding.root.context
            // Keeps the selected copy in step with the newly bound object, so the contains check
            // further down compares against current data.
            checkReloadList(data)

            companyNameText.text = data.organ_name
            companyArea.text = data.city
            descriptionText.text = data.trade
            companyJobCount.text =
                LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_jobVacancy) + " " + data.job_count
            tvClose.text =
                LanguageHelper.INSTANCE
                    .getTranslatedText(R.string.notification_close_job)
            // bindingAdapterPosition is read at bind time to decide whether this row shows the
            // group title above it.
            if (bindingAdapterPosition == 0 || isItemHeader(bindingAdapterPosition)) {
                binding.titleView.visibility = View.VISIBLE
                binding.titleText.text = getGroupName(bindingAdapterPosition)
            } else {
                binding.titleView.visibility = View.GONE
            }
            companyWatchDate.text = data.date_in

            if (data.isCollected) {
                collectButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        dorvovia.app1111.R.drawable.icon_24_list_like
                    )
                )

                val colorStateList: ColorStateList? =
                    AppCompatResources.getColorStateList(context, dorvovia.app1111.R.color.collect_red)
                ImageViewCompat.setImageTintList(collectButton, colorStateList)
            } else {
                collectButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        dorvovia.app1111.R.drawable.ic_drawer_favorite
                    )
                )
                val colorStateList: ColorStateList? =
                    AppCompatResources.getColorStateList(context, dorvovia.app1111.R.color.new_love)
                ImageViewCompat.setImageTintList(collectButton, colorStateList)
            }

            // Invalid entries hide the job count, show the closed label and gray out the area and
            // description. The handpicked badge appears only for valid rows with a non-empty
            // handpickedUrl.
            if (data.isValid()) {
                companyJobCountLayout.visibility = View.VISIBLE
                tvClose.visibility = View.GONE
                companyNameText.setTextColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.black))
                companyArea.setTextColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.normal_text_color))
                descriptionText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        dorvovia.app1111.R.color.normal_text_color
                    )
                )
                if (!data.handpickedUrl.isNullOrEmpty()) {
                    binding.handpickedLayout.root.visibility = View.VISIBLE
                    binding.handpickedLayout.root.setOnClickListener {
                        onHandpickedClick(data)
                    }
                } else {
                    binding.handpickedLayout.root.visibility = View.GONE
                }

            } else {
                companyJobCountLayout.visibility = View.INVISIBLE
                tvClose.visibility = View.VISIBLE
                companyNameText.setTextColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.black))
                companyArea.setTextColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.line_gray))
                descriptionText.setTextColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.line_gray))
                binding.handpickedLayout.root.visibility = View.GONE
            }

            if (data.isRead) {
                listlayout.setBackgroundColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.read_background_2))
                companyNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                listlayout.setBackgroundColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.notice_bar_color))
                companyNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            // Marks counts above zero as selected for styling. The click listener at the end of
            // bind likewise acts only when job_count is above zero.
            companyJobCountLayout.isSelected = (data.job_count > 0)

            collectButton.setOnClickListener {
                // The position is read at click time, so it reflects any moves that happened after
                // binding.
                onCollectButtonClick(bindingAdapterPosition, data)
            }
            listlayout.setOnClickListener {
                // In edit mode, tapping the row toggles the checkbox through performClick, which
                // runs the checkbox listener below.
                if (!isEditMode()) {
                    onJobItemClick(data)
                } else {
                    collectCheckBox.performClick()
                }
            }

            if (editMode) {
                collectButton.visibility = View.GONE
                collectCheckBox.visibility = View.VISIBLE
            } else {
                collectButton.visibility = View.VISIBLE
                collectCheckBox.visibility = View.INVISIBLE
            }
            newJobSwitch.setTextColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.button_color))
            collectCheckBox.isChecked = mSelectList.contains(data)

            // Reports the all-selected state on every bind. Using <= also covers a selection that
            // holds more entries than the list.
            noticeMessageDeleteCallback?.AllCheckBox(mDataList.size <= mSelectList.size)

            // Checking adds the item, skipping duplicates; unchecking removes it. Both then report
            // the new count and whether everything is selected.
            collectCheckBox.setOnClickListener {
                if (collectCheckBox.isChecked) {
                    if (!mSelectList.contains(data))
                        mSelectList.add(data)
                } else {
                    mSelectList.remove(data)
                }

                noticeMessageDeleteCallback?.deleteCallback(mSelectList.size)
                noticeMessageDeleteCallback?.AllCheckBox(mDataList.size <= mSelectList.size)

            }

            companyJobCountLayout.setOnClickListener {
                if (data.job_count > 0) {
                    onJobMoreClick(data)
                }
            }
        }
    }


    /**
     * Binding this row is what requests the next page. onLoadMore therefore runs again each time
     * the row is rebound, e.g. after scrolling away and back.
     */
    private inner class LoadingViewHolder(private val binding: ListErrorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() = with(binding) {
            nextLayout.root.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            onLoadMore()
        }
    }
    /**
     * Clears isSelect on every item and redraws all rows, so each holder switches between the
     * collect button and the checkbox.
     */
    fun setEditMode(edit: Boolean) {
        this.editMode = edit
        mDataList.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_DATA = 0
        private const val TYPE_LOADING = 1
    }
}
