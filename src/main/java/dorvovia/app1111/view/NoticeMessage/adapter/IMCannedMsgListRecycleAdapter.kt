/*
 * Lists canned instant messages in one of three modes chosen by viewHolderType: a default layout
 * with edit and delete icons, an enter layout for editing text, or a selection layout for picking
 * a message to use. The adapter never changes the data itself. Each user action is sent through
 * dynamicChangeViewListener as an IMCannedMsgViewData event (header state, view change, delete
 * dialog, edited text or selected item), and the host reacts to it. In the enter layout,
 * itemChangeEnterEditType decides through getItemViewType which row gets the editable view. That
 * editor's TextWatchers are stored in the EditText tag so a rebind can remove them before adding
 * new ones. selectedPosition marks the highlighted row in the selection layout and the expanded
 * row in the enter layout.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import dorvovia.app1111.Data.IMCannedMsgListData
import dorvovia.app1111.Data.IMCannedMsgViewData
import dorvovia.app1111.DataEnum.IMCannedMsgType
import dorvovia.app1111.R
import dorvovia.app1111.R as CoreR
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemImMagViewTypeEnterEditBinding
import dorvovia.app1111.databinding.ItemImMsgEditLayerDefaultBinding
import dorvovia.app1111.databinding.ItemImMsgEditLayerEnterBinding
import dorvovia.app1111.databinding.ItemImMsgUseLayerSelectBinding

/**
 * Both constructor values may be null; a null list gives zero rows. No code in this class
 * reassigns viewHolderType, so the mode stays fixed after construction.
 */
class IMCannedMsgListRecycleAdapter(
    private var viewHolderType: IMCannedMsgType.ItemView?,
    private val cannedMsgList: ArrayList<IMCannedMsgListData.ItemList>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives every event raised by the rows. While it is null, those events go nowhere.
     */
    var dynamicChangeViewListener: ((IMCannedMsgViewData) -> Unit)? = null
    /**
     * Returns the position that should use the enter-edit view. It is asked on every
     * getItemViewType call, so a change in its answer only takes effect once rows are rebound.
     */
    var itemChangeEnterEditType: (() -> Int)? = null

    companion object {
        const val VIEW_TYPE_ENTER_EDIT = 0
        const val VIEW_TYPE_DEFAULT = 1
    }

    /**
     * Starts as NO_POSITION, so no row is highlighted or expanded until a selection row is tapped.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = cannedMsgList?.size ?: 0

    /**
     * Only the row equal to the provider's result gets VIEW_TYPE_ENTER_EDIT; e.g. a result of 2
     * leaves rows 0, 1 and 3 as default. Without a provider every row is default. Only the enter
     * layout reads this value in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemChangeEnterEditType?.let { listener ->
            val isReverse = position != listener.invoke()
            if (isReverse) VIEW_TYPE_DEFAULT else VIEW_TYPE_ENTER_EDIT
        } ?: VIEW_TYPE_DEFAULT
    }

    /**
     * Dispatch follows viewHolderType, and the holder type check keeps a mismatched holder from
     * being bound. A missing item or message binds as an empty string.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolderType) {
            IMCannedMsgType.ItemView.ITEM_VIEW_DEFAULT_LAYOUT -> {
                if (holder is AddEditItemViewHolder) {
                    holder.bind(cannedMsgList?.get(position)?.commonMessage ?: "")
                }
            }

            IMCannedMsgType.ItemView.ITEM_VIEW_ENTER_LAYOUT -> {
                if (holder is EditItemViewHolder) {
                    holder.bind(cannedMsgList?.get(position)?.commonMessage ?: "")
                }
            }

            else -> {
                if (holder is SelectItemViewHolder) {
                    holder.bind()
                }
            }
        }
    }

    /**
     * In the enter layout both view types create an EditItemViewHolder, each with a different
     * binding, and EditItemViewHolder.bind tells them apart by binding class. A null
     * viewHolderType falls through to the selection layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewHolderType) {
            IMCannedMsgType.ItemView.ITEM_VIEW_DEFAULT_LAYOUT -> {
                val binding = ItemImMsgEditLayerDefaultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return AddEditItemViewHolder(binding)
            }

            IMCannedMsgType.ItemView.ITEM_VIEW_ENTER_LAYOUT -> {
                return if (viewType == VIEW_TYPE_ENTER_EDIT) {
                    val binding = ItemImMagViewTypeEnterEditBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    EditItemViewHolder(binding)
                } else {
                    val binding = ItemImMsgEditLayerEnterBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    return EditItemViewHolder(binding)
                }
            }

            else -> {
                val binding = ItemImMsgUseLayerSelectBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectItemViewHolder(binding)
            }
        }
    }

    inner class AddEditItemViewHolder(val binding: ItemImMsgEditLayerDefaultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The edit icon sends two events in order: first switch the header to save, then ask the
         * host to change this row's view. The delete icon asks for a confirmation dialog and
         * passes the item id and position.
         */
        fun bind(itemString: String) {
            binding.tvItemMsg.text = itemString
            binding.imageEditText.setOnClickListener {
                dynamicChangeViewListener?.invoke(
                    IMCannedMsgViewData.HeaderAction(
                        headerRightText = IMCannedMsgType.HeaderRightText.SAVE
                    )
                )
                dynamicChangeViewListener?.invoke(
                    IMCannedMsgViewData.DynamicChangeViewType(
                        adapterPosition = bindingAdapterPosition
                    )
                )
            }
            binding.imageDelete.setOnClickListener {
                dynamicChangeViewListener?.invoke(
                    IMCannedMsgViewData.ShowDialogHint(
                        id = cannedMsgList?.get(bindingAdapterPosition)?.id,
                        adapterPosition = bindingAdapterPosition
                    )
                )
            }

            // Runs on every bind, so each bound row re-sends the header state. With exactly 11
            // items the add action is reported as not clickable; with any other size it is
            // clickable.
            if (cannedMsgList?.size == 11) {
                dynamicChangeViewListener?.invoke(
                    IMCannedMsgViewData.HeaderAction(
                        headerRightText = IMCannedMsgType.HeaderRightText.ADD,
                        isClickable = false
                    )
                )
            } else {
                dynamicChangeViewListener?.invoke(
                    IMCannedMsgViewData.HeaderAction(
                        headerRightText = IMCannedMsgType.HeaderRightText.ADD,
                        isClickable = true
                    )
                )
            }
        }
    }

    /**
     * Takes a generic ViewBinding because the enter layout inflates two different layouts into
     * this holder.
     */
    inner class EditItemViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemString: String) {
            when (binding) {
                is ItemImMagViewTypeEnterEditBinding -> {
                    binding.apply {
                        editTextInput.hint =
                            LanguageHelper.INSTANCE.getTranslatedText(CoreR.string.instantMessage_inputCommonMessage)
                        // Watchers from a previous bind are removed before setText, so the new
                        // text does not fire watchers tied to an older position.
                        removeTextWatchers(editTextInput)
                        editTextInput.setText(itemString)
                        editTextInput.isFocusableInTouchMode = true
                        editTextInput.isFocusable = true
                        // The editable row takes focus as soon as it is bound.
                        editTextInput.requestFocus()
                        editTextInput.setOnTouchListener { v, event ->
                            // 当触摸事件分发到EditText时，请求父布局不要拦截
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            false
                        }
                        // If the starting text is empty, save is disabled right away, before any
                        // typing.
                        if (editTextInput.text?.isEmpty() == true) {
                            dynamicChangeViewListener?.invoke(
                                IMCannedMsgViewData.HeaderAction(
                                    headerRightText = IMCannedMsgType.HeaderRightText.SAVE,
                                    isClickable = false
                                )
                            )
                        }
                        // Called after setText, so the new watchers do not see the initial text as
                        // an edit. setDoOnTextChanged reports that initial text once by itself.
                        setDoOnTextChanged(itemView, this, bindingAdapterPosition)
                    }
                }

                is ItemImMsgEditLayerEnterBinding -> {
                    binding.apply {
                        this.editTextInput.hint =
                            LanguageHelper.INSTANCE.getTranslatedText(CoreR.string.instantMessage_inputCommonMessage)
                        this.tvErrorText.text =
                            LanguageHelper.INSTANCE.getTranslatedText(CoreR.string.instantMessage_inputLimitCommonMessage)

                        this.tvItemMsg.text = itemString

                        // Only the row at selectedPosition shows the input field, filled with the
                        // item text. Other rows show plain text with gray icons and a
                        // non-clickable layoutDefault.
                        if (bindingAdapterPosition == selectedPosition) {
                            this.layoutDefault.visibility = View.GONE
                            this.layoutTextInput.visibility = View.VISIBLE
                            this.editTextInput.setText(itemString)
                        } else {
                            this.layoutDefault.isClickable = false
                            this.layoutDefault.visibility = View.VISIBLE
                            this.layoutTextInput.visibility = View.GONE

                            this.imageEditText.setImageDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.icon_edit_gray)
                            )
                            this.imageDelete.setImageDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.icon_trash_gray)
                            )
                        }
                    }
                }
            }
        }
    }

    inner class SelectItemViewHolder(val binding: ItemImMsgUseLayerSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.apply {
                // The checkmark is hidden first and shown only on the selected row, so a recycled
                // holder never keeps a stale checkmark.
                binding.imageSelect.visibility = View.GONE
                binding.tvItemMsg.text =
                    cannedMsgList?.get(bindingAdapterPosition)?.commonMessage
                if (bindingAdapterPosition == selectedPosition) {
                    binding.imageSelect.visibility = View.VISIBLE
                    binding.layoutSelectItem.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.canned_msg_select_color
                        )
                    )
                } else {
                    binding.layoutSelectItem.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.white_gray
                        )
                    )
                }
                // Moves the highlight by redrawing the previously selected row and the new one,
                // then sends the shown text as SelectItem with isSendMsg false. E.g. tapping row 4
                // after row 1 refreshes rows 1 and 4.
                binding.layoutSelectItem.setOnClickListener {
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(previousSelectedPosition)
                    notifyItemChanged(selectedPosition)
                    dynamicChangeViewListener?.invoke(
                        IMCannedMsgViewData.SelectItem(
                            itemSelectText = binding.tvItemMsg.text.toString(),
                            isSendMsg = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Finds the watchers through the tag list set by setDoOnTextChanged, ignores any entry that is
     * not a TextWatcher, then clears the tag.
     */
    private fun removeTextWatchers(textView: TextView) {
        (textView.tag as? List<*>)?.forEach { (it as? TextWatcher)?.let(textView::removeTextChangedListener) }
        textView.tag = null
    }

    /**
     * Sets the initial counter and reports the current text once. It then adds two watchers: one
     * restyles the counter and the save state on each change, the other reports the edited text
     * with the position captured at bind time.
     */
    private fun setDoOnTextChanged(
        itemView: View,
        viewBinding: ItemImMagViewTypeEnterEditBinding,
        adapterPosition: Int
    ) {
        setCoverInputCount(itemView, viewBinding.tvCountText, viewBinding.editTextInput.length(), R.string.im_cover_input_content_count_gray)
        // 初始化時呼叫一次
        dynamicChangeViewListener?.invoke(IMCannedMsgViewData.DynamicModifyEditData(adapterPosition, viewBinding.editTextInput.text.toString()))
        val countWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Three cases. Blank text, including spaces only, gives a gray counter and
                // disables save. More than 50 characters shows the error, a red underline and a
                // red counter, and disables save. Any other text hides the error, shows a blue
                // underline and sends SAVE without an isClickable value. E.g. 51 characters hits
                // the error case and 50 does not.
                if (s != null && s.isBlank()) {
                    setCoverInputCount(itemView, viewBinding.tvCountText, viewBinding.editTextInput.length(), R.string.im_cover_input_content_count_gray)
                    dynamicChangeViewListener?.invoke(IMCannedMsgViewData.HeaderAction(
                        headerRightText = IMCannedMsgType.HeaderRightText.SAVE,
                        isClickable = false))
                } else if ((s?.length ?: 0) > 50) {
                    viewBinding.tvErrorText.visibility = View.VISIBLE
                    viewBinding.tvErrorText.text =
                        LanguageHelper.INSTANCE.getTranslatedText(CoreR.string.instantMessage_inputLimitCommonMessage)
                    viewBinding.editTextInput.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.edittext_bottom_line_background_red)
                    setCoverInputCount(itemView, viewBinding.tvCountText, viewBinding.editTextInput.length(), R.string.im_cover_input_content_count_red)
                    dynamicChangeViewListener?.invoke(IMCannedMsgViewData.HeaderAction(
                        headerRightText = IMCannedMsgType.HeaderRightText.SAVE,
                        isClickable =false
                    ))
                } else {
                    viewBinding.tvErrorText.visibility = View.GONE
                    viewBinding.editTextInput.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.edittext_bottom_line_background_blue)
                    setCoverInputCount(itemView, viewBinding.tvCountText, viewBinding.editTextInput.length(), R.string.im_cover_input_content_count_blue_green)
                    dynamicChangeViewListener?.invoke(IMCannedMsgViewData.HeaderAction(headerRightText = IMCannedMsgType.HeaderRightText.SAVE))
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        viewBinding.editTextInput.addTextChangedListener(countWatcher)

        val editDataWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // s is the whole current text, and the position is the one captured when this row
                // was bound.
                dynamicChangeViewListener?.invoke(IMCannedMsgViewData.DynamicModifyEditData(adapterPosition, s.toString()))
            }

        }
        viewBinding.editTextInput.addTextChangedListener(editDataWatcher)
        // Stored here so removeTextWatchers can detach both watchers on the next bind.
        viewBinding.editTextInput.tag = listOf(countWatcher, editDataWatcher)
    }

    /**
     * Fills the count into the string resource, e.g. 12 characters puts 12 into its format
     * pattern, then renders the result as HTML so markup in the resource can style it. A null
     * TextView is skipped.
     */
    private fun setCoverInputCount(itemView: View, tvCountText: TextView?, count:Int, stringId: Int) {
        tvCountText?.apply {
            val tvDefaultText = itemView.context.getString(stringId)
            val tvDefaultSubText = String.format(tvDefaultText, count)

            text = Html.fromHtml(tvDefaultSubText, Html.FROM_HTML_MODE_COMPACT)
        }
    }
}
