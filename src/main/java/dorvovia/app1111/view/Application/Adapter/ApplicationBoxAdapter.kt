/*
 * A RecyclerView ListAdapter that shows one list of ApplicationBoxViewData, where a Header entry
 * becomes a row with a select-all checkbox and each Item entry becomes an application row with
 * texts, a checkbox, a delete button and a fill-out button. A submitted list is diffed by
 * DiffCallback, mapped to view types by getItemViewType, inflated in onCreateViewHolder and bound
 * by the two onBindViewHolder overloads. Checkbox taps do not change adapter state themselves;
 * they are reported through the listeners set with setOnItemCheckBoxChangeListener and
 * setOnSelectAllCheckBoxChangeListener. The shown check state changes only when the caller submits
 * a new list. A header whose selectAll flag changed is rebound through a payload that touches only
 * its checkbox.
 */
package dorvovia.app1111.view.Application.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.model.Quiz
import dorvovia.app1111.Data.ApplicationBoxItemData
import dorvovia.app1111.Data.ApplicationBoxViewData
import dorvovia.app1111.DataEnum.ApplicationBoxQuizState
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ViewApplicationBoxHeaderItemBinding
import dorvovia.app1111.databinding.ViewApplicationBoxItemBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobViewHelper

/**
 * primaryColor tints checkboxes and paints the delete and fill-out buttons, and
 * filledOutBackgroundColor replaces it on the fill-out button of FILLED rows. The three callbacks
 * are fixed at construction, while the two checkbox listeners are set later and may be null.
 */
class ApplicationBoxAdapter(
    @ColorInt private val primaryColor: Int,
    @ColorInt private val filledOutBackgroundColor: Int,
    private val onDeleteButtonClicked: (position: Int) -> Unit,
    private val onFillOutButtonClicked: (data: ApplicationBoxItemData) -> Unit,
    private val onItemClicked: (position: Int) -> Unit
) : ListAdapter<ApplicationBoxViewData, RecyclerView.ViewHolder>(DiffCallback()) {
    companion object {
        /**
         * Payload keys are matched by string equality in the payload overload of onBindViewHolder.
         */
        private const val UPDATE_HEADER_CHECK_BOX = "update_header_check_box"
        private const val UPDATE_ITEM_CHECK_BOX = "update_item_check_box"
    }

    /**
     * When this is null, item checkbox clicks report nothing because it is invoked with ?.; set it
     * with setOnItemCheckBoxChangeListener.
     */
    private var onItemCheckBoxChanged: ((data: ApplicationBoxItemData, isChecked: Boolean) -> Unit)? =
        null

    /**
     * When this is null, select-all taps are swallowed but reported to no one.
     */
    private var onSelectAllCheckBoxChanged: ((isChecked: Boolean) -> Unit)? = null

    class DiffCallback : DiffUtil.ItemCallback<ApplicationBoxViewData>() {
        override fun areItemsTheSame(
            oldItem: ApplicationBoxViewData,
            newItem: ApplicationBoxViewData
        ): Boolean {
            return when {
                // Any two Header entries count as the same row, so the header is updated in place
                // and never removed and re-inserted.
                oldItem is ApplicationBoxViewData.Header && newItem is ApplicationBoxViewData.Header -> true
                oldItem is ApplicationBoxViewData.Item && newItem is ApplicationBoxViewData.Item -> {
                    // Item rows keep their identity by positionId, so a row whose texts change but
                    // whose positionId stays the same is updated, not moved.
                    oldItem.data.positionId == newItem.data.positionId
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: ApplicationBoxViewData,
            newItem: ApplicationBoxViewData
        ): Boolean {
            return when {
                oldItem is ApplicationBoxViewData.Header && newItem is ApplicationBoxViewData.Header -> {
                    // Only selectAll is compared for the header, because its label is re-read from
                    // LanguageHelper on every full bind.
                    oldItem.selectAll == newItem.selectAll
                }
                oldItem is ApplicationBoxViewData.Item && newItem is ApplicationBoxViewData.Item -> {
                    // The check state, quiz state, quizzes and the displayed texts and closed flag
                    // are compared, so a change to any of them rebinds the row.
                    oldItem.data.isChecked == newItem.data.isChecked
                            && oldItem.data.isClosed == newItem.data.isClosed
                            && oldItem.data.positionName == newItem.data.positionName
                            && oldItem.data.companyName == newItem.data.companyName
                            && oldItem.data.workLocation == newItem.data.workLocation
                            && oldItem.data.workTreatment == newItem.data.workTreatment
                            && oldItem.data.updatedAt == newItem.data.updatedAt
                            && oldItem.data.quizState == newItem.data.quizState
                            && areQuizzesTheSame(oldItem.data.quizzes, newItem.data.quizzes)
                }
                else -> false
            }
        }

        /**
         * Compares element by element in order with Quiz equality, so [a, b] against [b, a] gives
         * false, and two empty lists give true.
         */
        private fun areQuizzesTheSame(oldQuizzes: List<Quiz>, newQuizzes: List<Quiz>): Boolean {
            return if (oldQuizzes.size != newQuizzes.size) {
                false
            } else {
                oldQuizzes.indices.all { index ->
                    oldQuizzes[index] == newQuizzes[index]
                }
            }
        }

        /**
         * DiffUtil asks for a payload only when areItemsTheSame is true and areContentsTheSame is
         * false. A null return makes RecyclerView do a full rebind through the two-argument
         * onBindViewHolder.
         */
        override fun getChangePayload(
            oldItem: ApplicationBoxViewData,
            newItem: ApplicationBoxViewData
        ): Any? {
            return when {
                oldItem is ApplicationBoxViewData.Header && newItem is ApplicationBoxViewData.Header -> {
                    // For the header, selectAll is the only compared field, so a content change
                    // always means selectAll changed and this branch yields the payload.
                    if (oldItem.selectAll != newItem.selectAll) {
                        UPDATE_HEADER_CHECK_BOX
                    } else {
                        null
                    }
                }
                oldItem is ApplicationBoxViewData.Item && newItem is ApplicationBoxViewData.Item -> {
                    // Item changes carry no payload, so any compared field change rebinds the
                    // whole row.
                    null
                }
                else -> null
            }
        }
    }

    /**
     * The casts rely on getItemViewType, so a HeaderViewHolder is only ever given a Header entry
     * and an ItemViewHolder an Item entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is HeaderViewHolder -> {
                val data = getItem(position) as ApplicationBoxViewData.Header
                holder.bind(data)
            }
            is ItemViewHolder -> {
                val applicationData = (getItem(position) as ApplicationBoxViewData.Item).data
                holder.bind(applicationData, onDeleteButtonClicked)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, which super routes to the two-argument overload
        // above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is looked at, and a payload matching neither key leaves the
            // row untouched.
            when (payloads[0]) {
                UPDATE_HEADER_CHECK_BOX -> {
                    val data = getItem(position) as ApplicationBoxViewData.Header
                    val viewHolder = holder as HeaderViewHolder
                    viewHolder.updateCheckBox(data.selectAll)
                }
                // Rebinds only an item row's checkbox and its click listener, leaving the texts
                // and buttons as they were.
                UPDATE_ITEM_CHECK_BOX -> {
                    val applicationData = (getItem(position) as ApplicationBoxViewData.Item).data
                    val viewHolder = holder as ItemViewHolder
                    viewHolder.updateCheckBox(applicationData)
                }
            }
        }
    }

    /**
     * Builds a colour state list with primaryColor for the checked state and the gray resource for
     * the unchecked state. It is applied on every checkbox update, so recycled views always get
     * the current tint.
     */
    private fun setCheckBoxButtonTintList(context: Context, checkBox: CheckBox) {
        val checkedColor = primaryColor
        val uncheckedColor = ContextCompat.getColor(context, R.color.checkbox_gray_color)

        val checkboxColorState = ResourceMethod.generateCheckedColorStateList(
            checkedColor,
            uncheckedColor
        )

        checkBox.buttonTintList = checkboxColorState
    }

    /**
     * Enum ordinals serve as view type ints, and onCreateViewHolder compares against the same
     * ordinals, so the two stay consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ApplicationBoxViewData.Header -> ViewType.HEADER.ordinal
            is ApplicationBoxViewData.Item -> ViewType.ITEM.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than HEADER's ordinal is inflated as an item row.
        return if (viewType == ViewType.HEADER.ordinal) {
            HeaderViewHolder(
                ViewApplicationBoxHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                ViewApplicationBoxItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun setOnItemCheckBoxChangeListener(listener: ((data: ApplicationBoxItemData, isChecked: Boolean) -> Unit)?) {
        onItemCheckBoxChanged = listener
    }

    fun setOnSelectAllCheckBoxChangeListener(listener: ((isChecked: Boolean) -> Unit)?) {
        onSelectAllCheckBoxChanged = listener
    }

    private inner class HeaderViewHolder(
        private var binding: ViewApplicationBoxHeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        fun bind(data: ApplicationBoxViewData.Header) {
            with(binding) {
                // The label comes from LanguageHelper, not from the layout, so it follows the
                // app's chosen language.
                checkBox.text =
                    LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_selectAllOption)
                setCheckBoxButtonTintList(context, checkBox)
            }

            updateCheckBox(data.selectAll)
        }

        @SuppressLint("ClickableViewAccessibility")
        fun updateCheckBox(isChecked: Boolean) {
            binding.checkBox.isChecked = isChecked
            binding.checkBox.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    onSelectAllCheckBoxChanged?.invoke(!isChecked)
                    true
                } else {
                    // Non-UP events (down, move, cancel) are passed on without firing the
                    // callback.
                    false
                }
            }
        }
    }

    private inner class ItemViewHolder(
        private var binding: ViewApplicationBoxItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        /**
         * Chosen once, when the holder is created, from the app mode at that moment, so a holder
         * keeps this colour for as long as it is reused.
         */
        @ColorInt
        private val workTreatmentTextColor = when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.NONE -> ContextCompat.getColor(context, R.color.blue_color)
            AppMode.PART_TIME -> ContextCompat.getColor(context, R.color.part_time_blue_color)
            AppMode.FAST_ON_JOB -> ContextCompat.getColor(
                context,
                R.color.core_job_card_work_treatment_text
            )
        }

        private fun getTranslatedText(@StringRes strRes: Int): String {
            return LanguageHelper.INSTANCE.getTranslatedText(strRes)
        }

        /**
         * A closed row shows the translated closed label, a space and the name, for example
         * "<label> Clerk", in the disabled colour. An open row shows the bare name in black. Both
         * branches set the colour, so a recycled row never keeps the other state's colour.
         */
        private fun setPositionName(positionName: String, isClosed: Boolean) {
            with(binding.positionName) {
                if (isClosed) {
                    text = getTranslatedText(core_lib.R.string.applicationbox_job_closed).plus(" ")
                        .plus(positionName)
                    setTextColor(ContextCompat.getColor(context, R.color.list_disabled_text))
                } else {
                    text = positionName
                    setTextColor(ContextCompat.getColor(context, R.color.black_text_color))
                }
            }
        }

        private fun setCompanyName(companyName: String, isClosed: Boolean) {
            with(binding.companyName) {
                text = companyName
                setTextColor(
                    ContextCompat.getColor(
                        context, if (isClosed) {
                            R.color.list_disabled_text
                        } else {
                            R.color.system_grey_600
                        }
                    )
                )
            }
        }

        /**
         * The text is always rebuilt with the treatment colour first. Only for closed rows is it
         * copied into a new SpannableString with a disabled-colour span over the full length and
         * set again.
         */
        private fun setOtherInfo(
            context: Context,
            workLocation: String,
            workTreatment: String,
            isClosed: Boolean
        ) {
            with(binding.otherInfo) {
                text = getOtherInfoText(workLocation, workTreatment)
                if (isClosed) {
                    val spannableString = SpannableString(this.text)
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.list_disabled_text
                            )
                        ), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setText(spannableString)
                }
            }
        }

        /**
         * With workLocation "Taipei" and workTreatment "30000", the joined text is "Taipei  |
         * 30000". The five-character separator puts the treatment at index 11, so the coloured
         * span runs from 11 to 16.
         */
        fun getOtherInfoText(workLocation: String, workTreatment: String): CharSequence {
            val text = SpannableString(
                listOf(
                    workLocation,
                    workTreatment
                ).joinToString(separator = "  |  ")
            )
            // lastIndexOf finds the trailing treatment segment even if workTreatment also appears
            // inside workLocation; an empty workTreatment gives a zero-length span.
            val index = text.lastIndexOf(workTreatment)

            text.setSpan(
                ForegroundColorSpan(workTreatmentTextColor),
                index,
                index + workTreatment.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return text
        }

        /**
         * Called from bind and from the item-checkbox payload branch, so everything the checkbox
         * needs, tint, visibility, state and click handling, is set here.
         */
        fun updateCheckBox(data: ApplicationBoxItemData) {
            setCheckBoxButtonTintList(context, binding.checkBox)
            // This clears any checked-change listener before isChecked is set below, so that
            // assignment does not fire one. Changes are reported through the click listener
            // instead.
            binding.checkBox.setOnCheckedChangeListener(null)
            if (data.showCheckBox) {
                binding.checkBox.visibility = View.VISIBLE
                // A CheckBox toggles itself before its click listener runs. The unfilled branch
                // therefore forces it back off after reporting false, while other states report
                // the inverse of the isChecked captured at bind time.
                binding.checkBox.setOnClickListener {
                    // An item whose quiz is still unfilled can't be selected
                    if (data.quizState == ApplicationBoxQuizState.UNFILLED) {
                        onItemCheckBoxChanged?.invoke(data, false)
                        binding.checkBox.isChecked = false
                    } else {
                        onItemCheckBoxChanged?.invoke(data, !data.isChecked)
                    }
                }
                binding.checkBox.isChecked = data.isChecked
            } else {
                // INVISIBLE keeps the checkbox's layout space, and the box is unchecked so a
                // recycled row does not show a stale tick.
                binding.checkBox.visibility = View.INVISIBLE
                binding.checkBox.isChecked = false
            }
        }

        /**
         * The button is restyled with primaryColor on each bind. A click passes the row's
         * positionId, not its adapter position, to the callback.
         */
        private fun setDeleteButton(
            onDeleteButtonClicked: (position: Int) -> Unit,
            data: ApplicationBoxItemData
        ) {
            binding.deleteButton.apply {
                background = ResourceMethod.createHollowCircleDrawable(
                    strokeColor = primaryColor
                )
                setTextColor(primaryColor)
                setOnClickListener {
                    onDeleteButtonClicked(data.positionId)
                }
            }
        }

        private fun setFillOutButton(
            data: ApplicationBoxItemData,
            onFillOutButtonClicked: (data: ApplicationBoxItemData) -> Unit
        ) {
            // The background is reset to primaryColor before the state switch, so a recycled row
            // that was FILLED does not keep filledOutBackgroundColor when it shows UNFILLED.
            binding.fillOutButton.apply {
                background = ResourceMethod.createSolidCircleDrawable(primaryColor)
                when (data.quizState) {
                    ApplicationBoxQuizState.NO_QUIZ -> {
                        visibility = View.GONE
                    }
                    ApplicationBoxQuizState.UNFILLED -> {
                        visibility = View.VISIBLE
                        text = getTranslatedText(core_lib.R.string.applicationbox_unfilled)
                    }
                    ApplicationBoxQuizState.FILLED -> {
                        background =
                            ResourceMethod.createSolidCircleDrawable(filledOutBackgroundColor)
                        visibility = View.VISIBLE
                        text = getTranslatedText(core_lib.R.string.applicationbox_filled)
                    }
                }
                // The click listener is set in every state, but a NO_QUIZ button is GONE and
                // receives no clicks.
                setOnClickListener {
                    onFillOutButtonClicked(data)
                }
            }
        }

        /**
         * Binds the texts and the date first, then the checkbox, the buttons and finally the row
         * click. Each step overwrites every property it touches, because holders are reused across
         * rows.
         */
        fun bind(
            data: ApplicationBoxItemData,
            onDeleteButtonClicked: (position: Int) -> Unit,
        ) {
            with(binding) {
                deleteButton.text = getTranslatedText(core_lib.R.string.g_delete)
            }
            setPositionName(data.positionName, data.isClosed)
            setCompanyName(data.companyName, data.isClosed)
            setOtherInfo(context, data.workLocation, data.workTreatment, data.isClosed)
            // The date is shown only if it parses as yyyy-MM-dd; otherwise the text is cleared.
            JobViewHelper.stringToTimestamp(data.updatedAt, "yyyy-MM-dd")?.let {
                binding.updatedAt.text = JobViewHelper.timestampToFormattedDate(it.toLong(), "yyyy/MM/dd")
            } ?: run {
                binding.updatedAt.text = ""
            }

            updateCheckBox(data)

            setDeleteButton(
                onDeleteButtonClicked,
                data,
            )

            setFillOutButton(
                data,
                onFillOutButtonClicked,
            )

            // The row listener is cleared for closed rows, so a reused holder that last showed an
            // open row stops reporting clicks. Open rows pass their positionId to onItemClicked.
            if (data.isClosed) {
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener {
                    onItemClicked(data.positionId)
                }
            }
        }
    }

    /**
     * Only the ordinals are used, as view type ints in getItemViewType and onCreateViewHolder.
     */
    enum class ViewType {
        HEADER,
        ITEM
    }
}
