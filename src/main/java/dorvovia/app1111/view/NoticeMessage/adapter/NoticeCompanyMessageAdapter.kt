/*
 * Shows a paged list of company notice messages in a RecyclerView, with one extra loading row at
 * the end while more pages exist. The ListAdapter diffs items by mailno, and DataViewHolder fills
 * each row with its star, read state, title, block state and checkbox. In selection mode
 * (settingCompanyMail) rows show checkboxes, and the selected mails are kept in mailIdList, which
 * all holders share. Changes to that list are reported through NoticeMessageDeleteCallback as a
 * count and an all-selected flag. Binding the loading row calls LoadingMore, while star toggles
 * and row clicks go to OnCompanyNoticeCallback and also change the item object in place.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CompanyMailNo
import com.lorderel.api.data.JobData.CompanyNoticeData
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.InterViewCallback.OnCompanyNoticeCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.toFormattedString
import dorvovia.app1111.core_lib.extension.toLocalDateTime
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ListErrorItemBinding
import dorvovia.app1111.databinding.NoticeCompanyItemNewBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.view.NoticeMessage.CompanyNoticeType

/**
 * isFilter makes the normal title colour black instead of blue and stops a click from marking an
 * item as read. Both callbacks may be null, and in that case their events are simply dropped.
 */
class NoticeCompanyMessageAdapter(
    private val isFilter: Boolean = false,
    private val callback: OnCompanyNoticeCallback?,
    private val noticeMessageDeleteCallback: NoticeMessageDeleteCallback?
) : ListAdapter<CompanyNoticeData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * TYPE_DATA is used for every position inside currentList, and TYPE_LOADING for the single
         * footer row that follows it.
         */
        private const val TYPE_DATA = 0
        private const val TYPE_LOADING = 1
        val DIFF_CALLBACK: DiffUtil.ItemCallback<CompanyNoticeData> = object : DiffUtil.ItemCallback<CompanyNoticeData>() {
            override fun areItemsTheSame(oldItem: CompanyNoticeData, newItem: CompanyNoticeData): Boolean {
                // Items count as the same mail when their mailno matches, so resubmitting a list
                // keeps the existing rows for those mails.
                return oldItem.mailno == newItem.mailno
            }

            override fun areContentsTheSame(oldItem: CompanyNoticeData, newItem: CompanyNoticeData): Boolean {
                // Only mailno and these five flags are compared, so an item whose other fields
                // (such as jobName or date) change while these stay equal is not rebound by the
                // diff.
                return oldItem.mailno == newItem.mailno &&
                        oldItem.isStar == newItem.isStar &&
                        oldItem.isTviewed == newItem.isTviewed &&
                        oldItem.replyStatus == newItem.replyStatus &&
                        oldItem.isEmpvalid == newItem.isEmpvalid &&
                        oldItem.isCorpvalid == newItem.isCorpvalid
            }
        }
    }

    /**
     * hasNextPage decides whether the footer row exists, and isSetting turns selection mode on.
     */
    private var hasNextPage = false
    private var isSetting = false
    /**
     * Holds the selected mails, at most one entry per mailno, and is read by every DataViewHolder
     * when it binds.
     */
    private val mailIdList: ArrayList<CompanyMailNo> = ArrayList()

    init {
        // hasNextPage already starts false, so this call changes nothing and the adapter starts
        // without a footer.
        setNextFlag(false)
    }

    /**
     * The footer sits at index currentList.size, so with 20 items, passing true inserts row 20 and
     * passing false removes it. The adapter is notified only when the flag actually changes.
     */
    fun setNextFlag(hasNextPage: Boolean) {
        if (this.hasNextPage != hasNextPage) {
            this.hasNextPage = hasNextPage
            if (hasNextPage) {
                notifyItemInserted(currentList.size)
            } else {
                notifyItemRemoved(currentList.size)
            }
        }
    }

    fun reSetStar(pos: Int) {
        if (pos >= 0 && pos < currentList.size) {
            // The item in currentList is changed in place, then the row is rebound. Positions
            // outside 0 until currentList.size are ignored.
            currentList[pos].isStar = !currentList[pos].isStar
            notifyItemChanged(pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < currentList.size) TYPE_DATA else TYPE_LOADING
    }

    override fun getItemCount(): Int {
        // For example, 20 items with another page to load gives 21 rows.
        return currentList.size + if (hasNextPage) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DATA) {
            val binding = NoticeCompanyItemNewBinding.inflate(inflater, parent, false)
            DataViewHolder(binding)
        } else {
            val binding = ListErrorItemBinding.inflate(inflater, parent, false)
            LoadingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Neither holder takes the position as a parameter; DataViewHolder reads
        // bindingAdapterPosition itself.
        when (holder) {
            is DataViewHolder -> holder.bind()
            is LoadingViewHolder -> holder.bind()
        }
    }

    inner class LoadingViewHolder(val binding: ListErrorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows the "next" layout, hides the error layout and asks the callback to load more. It
         * returns null when there is no callback, and it runs again every time the footer is
         * rebound.
         */
        fun bind(): Unit? {
            binding.nextLayout.root.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
            
            return noticeMessageDeleteCallback?.LoadingMore()
        }
    }

    inner class DataViewHolder(val binding: NoticeCompanyItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val position = bindingAdapterPosition
            // Stops the bind when the position is NO_POSITION (negative) or falls on the footer
            // index.
            if (position < 0 || position >= currentList.size) return

            val data = currentList[position]
            val context = itemView.context

            // 綁定星號按鈕
            bindStarButton(context, data, position)

            // 綁定選擇框可見性
            bindCheckboxVisibility()

            // 綁定未讀狀態背景
            bindUnreadStatus(context, data)

            // 綁定郵件內容
            bindMailContent(context, data)

            // 綁定封鎖狀態
            bindBlockStatus(context, data)

            // 綁定選擇框選中狀態
            bindCheckboxState(data)

            // 綁定點擊事件
            bindClickListeners(data, position)
        }

        /**
         * The icon follows data.isStar. The click listener is gated by Utils.canClickAgain, and it
         * reports the position captured at bind time together with the new state.
         */
        private fun bindStarButton(context: Context, data: CompanyNoticeData, position: Int) {
            binding.starBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (data.isStar) R.drawable.star_on else R.drawable.star_off
                )
            )

            binding.starBtn.setOnClickListener {
                if (!Utils.canClickAgain()) return@setOnClickListener

                // The new state is worked out from data at click time, so repeated taps alternate
                // between on and off.
                val newStarState = !data.isStar
                binding.starBtn.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (newStarState) R.drawable.star_on else R.drawable.star_off
                    )
                )

                callback?.OnMailStarUpdate(position, data.mailno, data.organNo, newStarState)
                // The new state is stored only after the callback runs, so the callback still sees
                // the old isStar value on data.
                data.isStar = newStarState
            }
        }

        /**
         * In selection mode the checkbox layout is shown and the main layout gets a right padding
         * of -110. Outside selection mode the checkbox is hidden and unchecked, and titleView is
         * hidden in both modes.
         */
        private fun bindCheckboxVisibility() {
            if (isSetting) {
                binding.deliverNoticeMainLayout.setPadding(0, 0, -110, 0)
                binding.checkboxLayout.visibility = View.VISIBLE
            } else {
                binding.deliverNoticeMainLayout.setPadding(0, 0, 0, 0)
                binding.checkboxLayout.visibility = View.GONE
                binding.checkBox.isChecked = false
            }
            binding.titleView.visibility = View.GONE
        }

        private fun bindUnreadStatus(context: Context, data: CompanyNoticeData) {
            // An unviewed item (isTviewed false) gets notice_bar_color; a viewed item gets
            // read_background_2.
            val backgroundColor = if (!data.isTviewed) {
                R.color.notice_bar_color
            } else {
                R.color.read_background_2
            }

            binding.deliverNoticeMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, backgroundColor)
            )
        }

        private fun bindMailContent(context: Context, data: CompanyNoticeData) {
            // 設置郵件標題
            val mailTypeText = buildMailTitle(context, data)
            binding.noticeDeliverMailtype.text = mailTypeText

            // This black is only a starting value, because bindBlockStatus runs later and sets the
            // title colour again.
            binding.noticeDeliverMailtype.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )

            // 設置職位和公司名稱
            binding.noticeDeliverPosition.text = data.jobName
            binding.noticeDeliverCompanyname.text = data.organName

            // 格式化日期
            val formattedDate = getFormattedDate(data.date)
            binding.noticeDeliverDate.text = formattedDate
        }

        /**
         * The title is the label for notifyType, followed by "：" and either the expired text (when
         * isTimeoverdue) or the replyStatus label. The suffix is skipped when notifyType is 5 or
         * the status label is empty. For example, a type label "A" with a status label "B" gives
         * "A：B".
         */
        private fun buildMailTitle(context: Context, data: CompanyNoticeData): String {
            val notifyTypeText = getNotifyType(context, data.notifyType)

            return when {
                notifyTypeText.isNotEmpty() -> {
                    var mailTypeTxt = notifyTypeText
                    val statusText = getStatus(context, data.replyStatus)
                    if (statusText.isNotEmpty() && data.notifyType != 5) {
                        mailTypeTxt += if (data.isTimeoverdue) {
                            "：${LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.notification_invitation_has_expired)}"
                        } else {
                            "：$statusText"
                        }
                    }
                    mailTypeTxt
                }

                data.notifyType == 0 && "".isEmpty() -> {
                    // Used when notifyType is 0 and no type label was found, and gets the expired
                    // suffix when isTimeoverdue is true.
                    var mailTypeTxt = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.notification_normal_message)
                    if (data.isTimeoverdue) {
                        mailTypeTxt += "：${LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.notification_invitation_has_expired)}"
                    } else if (mailTypeTxt.isNotEmpty()) {
                        val statusText = getStatus(context, data.replyStatus)
                        if (mailTypeTxt != LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.notification_normal_message)) {
                            mailTypeTxt += "：$statusText"
                        }
                    }
                    mailTypeTxt
                }

                else -> ""
            }
        }

        private fun bindBlockStatus(context: Context, data: CompanyNoticeData) {
            // A row counts as blocked when either validity flag is false. Both branches set all
            // three text colours, so a recycled row never keeps the wrong colour.
            val isBlocked = !data.isEmpvalid || !data.isCorpvalid
            binding.noticeBlockLayout.visibility = if (isBlocked) View.VISIBLE else View.GONE

            if (isBlocked) {
                // 設置灰色文字
                binding.noticeDeliverMailtype.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
                binding.noticeDeliverPosition.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
                binding.noticeDeliverCompanyname.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )

                // 設置關閉文字
                binding.closeText.text = when {
                    // isEmpvalid is checked first, so the job-closed text wins when both flags are
                    // false.
                    !data.isEmpvalid -> LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.notification_job_closed)
                    !data.isCorpvalid -> LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.notification_close_job)
                    else -> ""
                }
            } else {
                // 恢復正常顏色
                val colorResId = if (isFilter) R.color.black else R.color.blue_text_color_2

                binding.noticeDeliverMailtype.setTextColor(
                    ContextCompat.getColor(
                        context,
                        colorResId
                    )
                )
                binding.noticeDeliverPosition.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                binding.noticeDeliverCompanyname.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            }
        }

        private fun bindCheckboxState(data: CompanyNoticeData) {
            // 設置選中狀態
            binding.checkBox.isChecked = mailIdList.any { it.mailno == data.mailno }

            // 回調全選狀態
            noticeMessageDeleteCallback?.let {
                val isAllSelected = if (isFilter) {
                    // The all-selected flag means at least as many selections as items: 10 items
                    // with 10 selected reports true.
                    currentList.size <= mailIdList.size
                } else {
                    currentList.size <= mailIdList.size
                }
                it.AllCheckBox(isAllSelected)
            }
        }

        private fun bindClickListeners(data: CompanyNoticeData, position: Int) {
            // 選擇框點擊事件
            binding.checkBox.setOnClickListener {
                // Android has already toggled isChecked when this listener runs, so setMailIdList
                // reads the new state.
                setMailIdList(data)
            }

            // 項目點擊事件
            binding.deliverNoticeMainLayout.setOnClickListener {
                if (isSetting) {
                    // A row tap in selection mode toggles the box itself and then updates the list
                    // the same way a checkbox tap does.
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    setMailIdList(data)
                } else {
                    if (Utils.canClickAgain()) {
                        callback?.OnCompanyNoticeClick(data)

                        if (!isFilter) {
                            data.isTviewed = true
                            // The position is read again at click time, because the position
                            // captured at bind time may be stale after the list changes.
                            val currentPos = bindingAdapterPosition
                            if (currentPos != RecyclerView.NO_POSITION) notifyItemChanged(currentPos)
                        }
                    }
                }
            }
        }

        /**
         * Adds the mail when checked, skipping it if its mailno is already present, or removes
         * every entry with that mailno when unchecked. It then reports the new count and the
         * all-selected flag.
         */
        private fun setMailIdList(data: CompanyNoticeData) {
            if (binding.checkBox.isChecked) {
                val exists = mailIdList.any { it.mailno == data.mailno }
                if (!exists) {
                    mailIdList.add(CompanyMailNo(data.mailno, data.organNo))
                }
            } else {
                mailIdList.removeAll { it.mailno == data.mailno }
            }

            // 通知回調
            noticeMessageDeleteCallback?.deleteCallback(mailIdList.size)

            // 更新全選狀態
            noticeMessageDeleteCallback?.let {
                val isAllSelected = currentList.size <= mailIdList.size
                it.AllCheckBox(isAllSelected)
            }
        }

        private fun getFormattedDate(date: String?): String {
            // Returns "" for null or empty input and for text that does not parse as "yyyy-MM-dd
            // HH:mm:ss". Otherwise it returns month and day as "MM/dd".
            if (TextUtils.isEmpty(date)) return ""

            return date?.let {
                val localDateTime = it.toLocalDateTime("yyyy-MM-dd HH:mm:ss")
                localDateTime?.let { dateTime ->
                    dateTime.toFormattedString("MM/dd")
                } ?: ""
            } ?: ""
        }
    }

    // 輔助方法
    private fun getNotifyType(context: Context, notifyType: Int): String {
        // The translated type list is rebuilt on every call, which means once per row bind.
        // Entries numbered -1 never match, so a notifyType of -1 has no label.
        val list = CompanyNoticeType.getNotifyTypes(context).menuTranslate()
        val menuType = list.find { it.no == notifyType && it.no != -1 }
        return menuType?.des ?: ""
    }

    private fun getStatus(context: Context, replyStatus: Int): String {
        // Same lookup as getNotifyType but with no excluded number, so any matching status number
        // returns its description.
        val list = CompanyNoticeType.getNotifyStatus(context).menuTranslate()
        val menuType = list.find { it.no == replyStatus }
        return menuType?.des ?: ""
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see later selection changes.
     */
    fun getMailIdList(): ArrayList<CompanyMailNo> = mailIdList

    fun setAll(isAll: Boolean) {
        // The list is cleared first, then refilled with every item in currentList or left empty.
        // notifyDataSetChanged rebinds every row so the checkboxes and the all-selected flag
        // refresh, and then the new count is reported.
        mailIdList.clear()
        if (isAll) {
            currentList.forEach { data ->
                val companyMailNo = CompanyMailNo(data.mailno, data.organNo)
                if (!mailIdList.contains(companyMailNo)) {
                    mailIdList.add(companyMailNo)
                }
            }
        }
        notifyDataSetChanged()

        noticeMessageDeleteCallback?.deleteCallback(mailIdList.size)
    }

    fun settingCompanyMail(isSetting: Boolean) {
        // Rebinding every row applies or removes checkbox visibility and the padding shift.
        this.isSetting = isSetting
        notifyDataSetChanged()
    }

    /**
     * Clears the selection without notifying the adapter or the callbacks, so the rows show the
     * change only on their next bind.
     */
    fun clearMailIdList()  = mailIdList.clear()
}
