/*
 * Shows a list of radio-button rows, either resume entries or search-history keyword pairs
 * depending on type, with an extra footer button row for history only. The selected row is found
 * once by matching lastSelectItem against each item, then kept in cachedSelectedPosition, which
 * every bind reads to decide which row is checked. A click moves that cached position and asks
 * RecyclerView to rebind the old and new rows, so only one stays checked. Click callbacks are set
 * through the add...Listener functions; until then row clicks reach nothing.
 */
package dorvovia.app1111.view.home.labelSource.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.R
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.databinding.ItemHomeLabelButtonBinding
import dorvovia.app1111.databinding.ItemHomeLabelSourceViewBinding

class SourcePageAdapter(
    val type: LabelType,
    val dataList: List<Any>,
    val lastSelectItem: String,
    val onSearchClick: (() -> Unit)? = null,
    val onItemEditClickListener: ((position: Int) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the matching add...Listener function is called, so a click before that is
     * silently dropped.
     */
    private var onHistoryItemOnClickListener: ((keyword: String, position: Int) -> Unit)? = null
    private var onResumeItemOnClickListener: ((resumeId: String) -> Unit)? = null

    /**
     * NO_POSITION means the selection has not been worked out yet; the first read of
     * selectedPosition fills it in.
     */
    private var cachedSelectedPosition = RecyclerView.NO_POSITION

    private val TYPE_FOOTER = 1
    private var TYPE_NORMAL = 0

    fun addHistoryItemSelectListener(callback: (keyword: String, position: Int) -> Unit) {
        onHistoryItemOnClickListener = callback
    }

    fun addResumeItemSelectListener(callback: (resumeId: String) -> Unit) {
        onResumeItemOnClickListener = callback
    }

    // The search history list ends with an extra footer row
    override fun getItemCount(): Int {
        return when (type) {
            LabelType.RESUME_MATCH -> dataList.size
            LabelType.SEARCH_HISTORICAL -> dataList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the history list reaches index dataList.size, because its count adds one; resume
        // lists never produce a footer.
        return if (position == dataList.size) TYPE_FOOTER
        else TYPE_NORMAL
    }

    /**
     * Later matches overwrite earlier ones, so with duplicate codes the last index wins, and with
     * no match the first row (0) is chosen. Example: [("a","1"),("b","2")] with lastSelectItem "2"
     * gives 1.
     */
    private fun getSearchHistoricalLastPosition(): Int {
        var position = 0
        dataList.forEachIndexed { index, s ->
            if ((s as? Pair<*, *>)?.second as String? == lastSelectItem) position = index
        }
        cachedSelectedPosition = position
        return position
    }

    /**
     * Same scan as the history version, but compares resumeGuid; items that are not ResumeData
     * never match.
     */
    private fun getResumeMatchLastPosition(): Int {
        var position = 0
        dataList.forEachIndexed { index, resumeInfo ->
            if ((resumeInfo as? ResumeData)?.resumeGuid == lastSelectItem) position = index
        }
        cachedSelectedPosition = position
        return position
    }

    val selectedPosition: Int
        get() = if (cachedSelectedPosition != RecyclerView.NO_POSITION) cachedSelectedPosition
        else when (type) {
            LabelType.RESUME_MATCH -> getResumeMatchLastPosition()
            LabelType.SEARCH_HISTORICAL -> getSearchHistoricalLastPosition()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FooterViewHolder -> holder.bind()
            is SourceViewHolder -> holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_FOOTER -> FooterViewHolder(
                ItemHomeLabelButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_NORMAL -> SourceViewHolder(
                ItemHomeLabelSourceViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> SourceViewHolder(
                ItemHomeLabelSourceViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    inner class SourceViewHolder(val binding: ItemHomeLabelSourceViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Any) {
            // A holder no longer attached to a position has nothing valid to compare with the
            // selection, so binding stops.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val label = binding.radioButton
            val editButton = binding.imgEdit

            when (type) {
                LabelType.RESUME_MATCH -> {
                    val resume = category as? ResumeData
                    label.text = resume?.resumeName
                    // A null icon clears any start drawable the recycled view still shows.
                    label.drawableStart(null)
                    // Must run before selectPosition so setting isChecked does not fire a listener
                    // left from a previous bind of this view.
                    label.setLastTimeItem()
                    label.selectPosition { position ->
                        val resumeId = (dataList[position] as? ResumeData)?.resumeGuid
                        resumeId?.let { onResumeItemOnClickListener?.invoke(it) }
                    }
                    // Runs after the text is set, so the suffix is added to this bind's resume
                    // name.
                    label.setSelectedTitle()

                    editButton.visibility = View.VISIBLE
                    editButton.setOnClickListener {
                        // Reads the position at click time rather than bind time, so later moves
                        // in the list are taken into account.
                        onItemEditClickListener?.invoke(bindingAdapterPosition)
                    }
                }
                LabelType.SEARCH_HISTORICAL -> {
                    // Items that are not pairs become an empty pair, giving a row with empty text.
                    val pair = category as? Pair<*, *> ?: Pair("", "")
                    val keyword = pair.first as String?
                    val code = pair.second as String
                    label.text = keyword
                    label.drawableStart(R.drawable.ic_historical_clock)
                    label.setLastTimeItem()
                    // The history callback receives the pair's second value as the code, not the
                    // shown keyword.
                    label.selectPosition { position -> onHistoryItemOnClickListener?.invoke(code, position) }

                    // Recycled views may have been shown as resume rows, so the edit button is
                    // hidden explicitly.
                    editButton.visibility = View.GONE
                }
            }
        }

        private fun RadioButton.setSelectedTitle() {
            val text =
                if (bindingAdapterPosition == selectedPosition) "${this.text.toString()}(目前)" else this.text
            this.text = text
        }

        private fun RadioButton.setLastTimeItem() {
            setOnCheckedChangeListener(null)
            // Example: with selectedPosition 2, only the row at position 2 is checked.
            this.isChecked = bindingAdapterPosition == selectedPosition
        }

        private fun RadioButton.drawableStart(icon: Int?) {
            val drawable = icon?.let { ContextCompat.getDrawable(itemView.context, it) }
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }

        // A click moves the selection and refreshes both the old and the new row
        private fun RadioButton.selectPosition(callback: (position: Int) -> Unit) {
            // The click listener is only installed once the checked state first changes. Example:
            // row 2 is selected and row 4 is tapped: rows 2 and 4 are rebound and the cache
            // becomes 4, so row 4 binds checked and row 2 unchecked.
            setOnCheckedChangeListener { a, isChecked ->
                a.setOnClickListener {
                    if (cachedSelectedPosition != bindingAdapterPosition) {
                        notifyItemChanged(cachedSelectedPosition)
                        notifyItemChanged(bindingAdapterPosition)
                        cachedSelectedPosition = bindingAdapterPosition
                    }
                }
                // Unchecking a row reports nothing; only the newly checked row triggers the
                // callback.
                if (!isChecked) return@setOnCheckedChangeListener
                callback(bindingAdapterPosition)
            }
        }
    }

    inner class FooterViewHolder(val binding: ItemHomeLabelButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The footer button forwards to onSearchClick and does nothing when that was not
            // supplied.
            binding.searchNullBtn.setOnClickListener {
                onSearchClick?.invoke()
            }
        }
    }
}
