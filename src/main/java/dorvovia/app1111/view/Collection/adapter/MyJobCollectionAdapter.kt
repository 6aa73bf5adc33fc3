/*
 * Shows collected job records in a RecyclerView, and each row behaves one of three ways: edit
 * mode, apply mode or normal browsing. Selection state is kept in two places that the code keeps
 * in step: each record's isSelected flag, and mSelectList, which is rebuilt from those flags on
 * every tap-toggle. Taps in normal mode and on the collect button go out through mHandle. Taps on
 * the application-box button go to the constructor lambda, and selection changes are reported
 * through mSearchRecordCallback. Edit mode is checked before apply mode in bind, so when both are
 * on, rows behave as in edit mode.
 */
package dorvovia.app1111.view.Collection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.newapi.element.Role
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.databinding.ListCollectJobItemBinding
import dorvovia.app1111.helper.JobViewHelper

/**
 * mDataList may be passed as null, but getItemCount, setAll, setEditMode and bind dereference it
 * with !!, so a list must be set before the RecyclerView lays out or any of those are called.
 */
class MyJobCollectionAdapter(
    private val mBaseActivity: BaseActivity,
    private var mDataList: ArrayList<CollectListByPageResult>?,
    private var editMode: Boolean,
    private val mSearchRecordCallback: SearchRecordCallback,
    private val mHandle: OnJobListHandle,
    private val onApplicationBoxButtonClicked: (Int, CollectListByPageResult) -> Unit
) :
    RecyclerView.Adapter<MyJobCollectionAdapter.JobViewHolder>() {
    /**
     * Changed only through setapplyMode; bind reads it only when editMode is false.
     */
    private var isApplyMode = false

    /**
     * Every reset and rebuild assigns a new ArrayList instead of clearing this one, so a list
     * obtained earlier from getmSelectList does not see later changes.
     */
    private var mSelectList: ArrayList<CollectListByPageResult> = ArrayList()

    fun getmSelectList(): ArrayList<CollectListByPageResult> {
        return mSelectList
    }

    fun isApplyMode(): Boolean {
        return isApplyMode
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Sets every record's flag to isAll and, when true, fills mSelectList with all records in list
     * order; with false the selection ends up empty. The callback always receives 0 here.
     */
    fun setAll(isAll: Boolean) {
        mSelectList = ArrayList()
        for (i in 0 until mDataList!!.size) {
            mDataList!![i].isSelected = isAll
            if (isAll) {
                mSelectList.add(mDataList!![i])
            }
        }
        mSearchRecordCallback.SearchRecordCallback(0)
        notifyDataSetChanged()
    }

    /**
     * Clears all flags and the selection both when entering and when leaving edit mode, so no
     * selection carries across the switch; unlike setAll it does not call the callback.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        mSelectList = ArrayList()
        for (i in 0 until mDataList!!.size) {
            mDataList!![i].isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * mSelectList is left as it is, so it can still hold records that are not in the new list.
     */
    fun setListData(data: ArrayList<CollectListByPageResult>?) {
        mDataList = data
        notifyDataSetChanged()
    }

    /**
     * 設定是否進入投遞職務箱模式
     */
    fun setapplyMode(applyMode: Boolean) {
        isApplyMode = applyMode
        // The flag is removed as soon as it is seen, so only the next call takes this branch. The
        // earlier selection is kept, and any record sharing a positionID with it is checked again.
        // For example, if mSelectList holds IDs A and C and the list holds A, B and C, then A and
        // C are flagged and B is left alone.
        if (DataManager.getInstance(mBaseActivity).getData(DataManagerKey.IS_BACK_FROM_DELIVERY) != null) {
            DataManager.getInstance(mBaseActivity)
                    .removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)

            // 重新綁定所選職務
            mDataList?.forEach { data ->
                if (mSelectList.map { it.positionID }.contains(data.positionID)) {
                    data.isSelected = true
                }
            }
        } else {
            // Without the flag, entering or leaving apply mode drops the selection and clears
            // every flag.
            mSelectList = ArrayList()
            if (mDataList != null) {
                for (i in mDataList!!.indices) {
                    if (mDataList!![i].isSelected) {
                        mDataList!![i].isSelected = false
                    }
                }
            }
        }

        notifyDataSetChanged()
        // Called after the redraw is requested, always with 0.
        mSearchRecordCallback.SearchRecordCallback(0)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): JobViewHolder {
        val binding = ListCollectJobItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return JobViewHolder(binding)
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // Throws if no list has been set.
        return mDataList!!.size
    }

    inner class JobViewHolder(val binding: ListCollectJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        fun bind(position: Int) {
            // The click listeners below capture this position and the data record at bind time.
            val data = mDataList!![position]

            // Set names and titles
            binding.jobName.text = data.position
            binding.companyName.text = data.companyName
            binding.workLocation.text = data.district

            binding.workTreatment.text =
                    JobViewHelper.buildSalaryText(
                            context =  context,
                            salary =  data.salary,
                            salaryCommit =  data.salaryCommit,
                            salaryColor =  R.color.blue_color)

            JobViewHelper.setTagLayout(
                    tagLayout = binding.tagLayout,
                    isRemind = data.isRemind,
                    isRinitiative = data.rinitiative?.toIntOrNull() ?: 0,
                    isHandpicked = !data.handpickedUrl.isNullOrEmpty(),
                    // 判斷是否為急徵
                    isFastOnJob = Role.fromCode(data.role) == Role.FAST_ON_JOB,
                    fastOnJobTime = data.fastOnJobTime,)

            // Convert the collect date to the displayed format
            val unixTime = JobViewHelper.stringToTimestamp(data.collectTime, "yyyy-MM-dd")
            // The date text is cleared unless collectTime parses as yyyy-MM-dd.
            binding.date.text = ""
            unixTime?.let {
                binding.date.text = JobViewHelper.timestampToFormattedDate(it, "yyyy/MM/dd", context.getString(R.string.today))
            }

            // Set the heart icon
            binding.collectButton.setImageResource(R.drawable.list_heart_selected)

            // Set background for read items
            if (!data.isRead) {
                // Unread rows get a white card and read rows the list_read_background colour.
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.list_read_background))
            }

            // Check if the job is closed and set opacity accordingly
            if (data.isValid) {
                binding.root.alpha = 1f
            } else {
                binding.root.alpha = 0.4f
                // Closed jobs are dimmed and prefixed with the job_closed text. Because jobName is
                // set again from data.position earlier in bind, the prefix does not stack when a
                // row is rebound.
                binding.jobName.text = context.getString(R.string.job_closed) + binding.jobName.text
            }

            // Handle edit mode or apply mode
            when {
                editMode -> {
                    binding.checkBox.visibility = View.VISIBLE
                    // A tap on the whole row toggles both the checkbox and the record's flag. It
                    // then rebuilds mSelectList from all flags in list order and reports the
                    // tapped position.
                    binding.root.setOnClickListener {
                        binding.checkBox.isChecked = !binding.checkBox.isChecked
                        mDataList!![position].isSelected = !mDataList!![position].isSelected
                        mSelectList = ArrayList()
                        for (j in mDataList!!.indices) {
                            if (mDataList!![j].isSelected) {
                                mSelectList.add(mDataList!![j])
                            }
                        }
                        mSearchRecordCallback.SearchRecordCallback(position)
                    }
                }
                isApplyMode -> {
                    // Only records that are both multi-apply and valid can be selected in apply
                    // mode.
                    if (data.isMultiApply && data.isValid) {
                        binding.checkBox.visibility = View.VISIBLE
                        binding.root.setOnClickListener {
                            binding.checkBox.isChecked = !binding.checkBox.isChecked
                            mDataList!![position].isSelected = !mDataList!![position].isSelected
                            mSelectList = ArrayList()
                            for (j in mDataList!!.indices) {
                                if (mDataList!![j].isSelected) {
                                    mSelectList.add(mDataList!![j])
                                }
                            }
                            mSearchRecordCallback.SearchRecordCallback(position)
                        }
                    } else {
                        // INVISIBLE keeps the checkbox's space, and the empty listener replaces
                        // any listener left on a recycled row, so taps do nothing.
                        binding.checkBox.visibility = View.INVISIBLE
                        binding.root.setOnClickListener { }
                    }
                }
                else -> {
                    // Only this branch makes the collect button visible; the other modes leave it
                    // as it was.
                    binding.checkBox.visibility = View.GONE
                    binding.collectButton.visibility = View.VISIBLE
                    binding.root.setOnClickListener { mHandle.onClickJobItem(position, data) }
                }
            }

            // Collect button click listener
            binding.collectButton.setOnClickListener { mHandle.onClickCollect(position, data) }

            // Set the checkbox status
            binding.checkBox.isChecked = mDataList!![position].isSelected

            // Handle application box button
            binding.applicationBoxButton.setImageResource(
                    if (data.isDeliverFolder) R.drawable.icon_list_application_box_selected
                    else R.drawable.icon_list_application_box)

            // The icon shows isDeliverFolder as it was at bind time. The tap only passes position
            // and record to the lambda, so the icon changes only when the row is bound again.
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClicked(position, data)
            }
        }
    }
}
