/*
 * Shows an editable list of job category rows and sends row taps to lambdas the caller sets. Each
 * row has a numbered title, a category field, a years-and-months field and a delete button.
 * Callers build JobCategoryModel values, take new ids from getNewId, and pass the whole list to
 * submitData. DiffUtil matches rows by id. submitData shows the per-row controls only when there
 * is more than one row, and it rebinds every row when rows are removed or that choice flips.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemJobPositionTypeBinding
import java.util.Locale

class JobCategoryAdapter : ListAdapter<JobCategoryAdapter.JobCategoryModel, RecyclerView.ViewHolder>(diffItemCallback) {
    companion object {
        /**
         * Rows are matched by id, so an edited row keeps its identity, and data class equality
         * rebinds it when any field differs.
         */
        private val diffItemCallback = object : DiffUtil.ItemCallback<JobCategoryModel>() {
            override fun areItemsTheSame(oldItem: JobCategoryModel, newItem: JobCategoryModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: JobCategoryModel, newItem: JobCategoryModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Read on every bind and changed only in submitData's commit callback.
     */
    private var showControls = false
    var onDeleteClick: ((JobCategoryModel) -> Unit)? = null
    var onJobCategoryClick: ((JobCategoryModel) -> Unit)? = null
    var onJobTimeClick: ((JobCategoryModel) -> Unit)? = null

    data class JobCategoryModel(
        val id: Int = 0,
        val duty: String,
        val dutyN: String,
        val month: String,
        val dutyInputErrorStr: String,
        val monthInputErrorStr: String,
    )

    private var nextId = 1

    /**
     * Returns 1, 2, 3 and so on, incrementing after each return, so ids from one adapter never
     * repeat.
     */
    fun getNewId(): Int = nextId++

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as? JobPositionTypeViewHolder)?.bind(
            item = data,
            isOverOneItem = showControls,
            onJobCategoryClick = onJobCategoryClick,
            onJobTimeClick = onJobTimeClick,
            onDeleteClick = onDeleteClick
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return JobPositionTypeViewHolder.from(parent)
    }

    private class JobPositionTypeViewHolder(private val binding: ItemJobPositionTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): JobPositionTypeViewHolder {
                return JobPositionTypeViewHolder(
                    ItemJobPositionTypeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        fun bind(
            item: JobCategoryModel,
            isOverOneItem: Boolean,
            onJobCategoryClick: ((JobCategoryModel) -> Unit)? = null,
            onJobTimeClick: ((JobCategoryModel) -> Unit)? = null,
            onDeleteClick: ((JobCategoryModel) -> Unit)? = null,
        ) {
            // The title is the translated label followed by the 1-based row number taken from the
            // position at bind time, so the third row shows the label and 3.
            binding.tvJobCategoryTitle.text = String.format(
                Locale.getDefault(),
                "%s %d",
                getTranslatedText(core_lib.R.string.resume_position),
                this.bindingAdapterPosition + 1
            )

            //職務類別欄位
            binding.inputJobCategory.editText.setText(getTranslatedText(item.dutyN))
            //經歷年資欄位
            val months = item.month.toIntOrNull()
            // The month count is split into years and remaining months, so "30" gives 2 years and
            // 6 months, and a non-numeric value clears the field.
            if (months != null) {
                binding.inputJobTime.editText.setText("${months / 12}${getTranslatedText(core_lib.R.string.resume_year)}" +
                    "${months % 12}${getTranslatedText(core_lib.R.string.resume_months)}"
                )
            } else {
                binding.inputJobTime.editText.setText("")
            }


            binding.inputJobCategory.setEditTitle(getTranslatedText(core_lib.R.string.resume_jobCategory))
            binding.inputJobCategory.setEditHint(getTranslatedText(core_lib.R.string.g_pleaseSelect))
            binding.inputJobCategory.setErrText(item.dutyInputErrorStr)

            binding.inputJobTime.setEditTitle(getTranslatedText(core_lib.R.string.resume_positionYears))
            binding.inputJobTime.setEditHint(getTranslatedText(core_lib.R.string.g_pleaseSelect))
            binding.inputJobTime.setErrText(item.monthInputErrorStr)

            //多職務加上下架按鈕
            binding.tvJobCategoryTitle.visibility = if (isOverOneItem) View.VISIBLE else View.GONE
            // The title, the delete button and the job time field are visible only when the list
            // holds more than one row.
            binding.imgDeleteBtn.visibility = if (isOverOneItem) View.VISIBLE else View.GONE
            binding.inputJobTime.visibility = if (isOverOneItem) View.VISIBLE else View.GONE

            // A non-empty error message switches the background to the error style, and otherwise
            // the background is reset, because recycled holders keep the previous row's style.
            if (item.dutyInputErrorStr.isNotEmpty()) {
                binding.inputJobCategory.setEditBackgroundError()
            } else {
                binding.inputJobCategory.setEditBackgroundNormal()
            }
            if (item.monthInputErrorStr.isNotEmpty()) {
                binding.inputJobTime.setEditBackgroundError()
            } else {
                binding.inputJobTime.setEditBackgroundNormal()
            }

            // Each listener captures the item from this bind, so the callback receives the model
            // as it was when last bound.
            binding.inputJobCategory.setOnClickListener {
                onJobCategoryClick?.invoke(item)
            }
            binding.inputJobTime.setOnClickListener {
                onJobTimeClick?.invoke(item)
            }
            binding.imgDeleteBtn.setOnClickListener {
                onDeleteClick?.invoke(item)
            }
        }

        private fun getTranslatedText(@StringRes resId: Int): String {
            return LanguageHelper.INSTANCE.getTranslatedText(resId)
        }

        private fun getTranslatedText(text: String): String {
            return LanguageHelper.INSTANCE.getTranslatedText(text)
        }
    }

    fun submitData(list: List<JobCategoryModel>) {
        val oldCount = itemCount
        val newCount = list.size
        val oldShowControls = showControls
        val newShowControls = newCount > 1
        // DiffUtil rebinds only rows whose own data changed, so a full rebind is needed here. For
        // example, going from 3 rows to 2 would leave a stale number 3 on a row, and going from 2
        // rows to 1 would leave the delete button visible.
        val isRemove = newCount < oldCount || oldShowControls != newShowControls

        // showControls changes only after the new list is committed, and then every row is rebound
        // so it reads the new value. The rebind is skipped for an empty list.
        submitList(list) {
            showControls = newShowControls
            if (isRemove && itemCount > 0) {
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }
}
