/*
 * Renders a notice conversation as a RecyclerView list. Each item's sendkind picks one of three
 * layouts: company, member or remote interview. A date header appears wherever an item's first ten
 * characters of datesend differ from the previous item's. Attachment lists go to nested
 * NoticeCompanyDetailFileAdapter instances, and interview slots go to a DateSelectAdapter. Callers
 * set the selected slot through setSelectData and the closing banner through showCloseLayout, and
 * binding reads both. setMailDetailNo must be called before setSelectData, or no row is refreshed.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CalendarSetList
import com.lorderel.api.data.JobData.CompanyNoticeDetailItem
import dorvovia.app1111.R
import dorvovia.app1111.databinding.CompanyNoticeDetailItemBinding
import dorvovia.app1111.view.NoticeMessage.CompanyNoticeType

/**
 * onFileClick is handed to every nested attachment adapter. onInterviewDateClick receives the
 * bound item's adapter position and the value DateSelectAdapter passes to its date listener.
 */
class NoticeCompanyDetailAdapter(
    private val mData: ArrayList<CompanyNoticeDetailItem>,
    private val isDarkMode: Boolean,
    private val onFileClick: (CompanyNoticeDetailItem.DownloadFile) -> Unit,
    private val onInterviewDateClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<NoticeCompanyDetailAdapter.ViewHolder>() {

    /**
     * Null until setSelectData runs. Every DateSelectAdapter built during binding receives the
     * current value.
     */
    private var selectData: CalendarSetList? = null
    /**
     * Compared with each item's maildetailno to find the one row that setSelectData refreshes.
     */
    private var mailDetailNo: String? = null
    /**
     * The closing banner needs both this flag and a non-empty isApplyAvailableMessage, and it
     * shows only on the last row.
     */
    private var isClose = false
    private var isApplyAvailableMessage: String? = null

    class ViewHolder(
        val binding: CompanyNoticeDetailItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding =
            CompanyNoticeDetailItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (mData.isEmpty()) return
        // A sendkind other than 0, 1 or 5 matches no branch. The recycled holder then keeps the
        // layout state of the item it last showed, and only the date header below is updated.
        val mailData = mData[position]

        // sendkind: 0 = 企業, 1 = 會員, 5 = 遠端面試
        when (mailData.sendkind) {
            0 -> {
                bindCompanyView(holder, mailData, position)
            }
            1 -> {
                bindMemberView(holder, mailData, position)
            }
            5 -> {
                showRemoteInterviewMessage(holder, mailData)
            }
        }


        //*********顯示標題組件*********
        //添加标题布局可见性刷新
        if (isItemHeader(position)) {
            // Position 0 never reaches this branch, because isItemHeader returns false for it.
            // datesend must be at least ten characters long, or substring throws.
            holder.binding.dateLayout.visibility = View.VISIBLE
            holder.binding.date.text = mData[position].datesend.substring(0, 10)
        } else {
            holder.binding.dateLayout.visibility = View.GONE
        }
    }

    private fun bindCompanyView(
        holder: ViewHolder,
        mailData: CompanyNoticeDetailItem,
        position: Int
    ) {
        //*********顯示企業主旨內容組件*********
        holder.binding.run {
            val context = root.context
            memberLayout.visibility = View.GONE
            companyLayout.visibility = View.VISIBLE
            //特殊訊息欄位，ex: 面試邀請、補件通知
            val textTitle = getMessageTypeText(context, mailData.notify_type)
            if (!textTitle.isNullOrEmpty()) {
                companyNormalLayout.visibility = View.GONE
                companyTypeLayout.visibility = View.VISIBLE
                noticeMessageStyle.text = textTitle
                //是否逾期
                expiredText.visibility =
                    if (mailData.isTimeoverdue) View.VISIBLE else View.GONE
                //是否回覆提示
                wishDateText.text = when {
                    // replydatein wins over wishreplydate. If both are null or empty, the hint is
                    // cleared so that a recycled holder shows no stale text.
                    !mailData.replydatein.isNullOrEmpty() -> {
                        context.getString(R.string.`is`) +
                                mailData.replydatein +
                                context.getString(R.string.is_reply_done)
                    }
                    !mailData.wishreplydate.isNullOrEmpty() -> {
                        context.getString(R.string.please) +
                                mailData.wishreplydate +
                                context.getString(R.string.reply)
                    }
                    else -> ""
                }
                //內容主旨
                noticeFirstMessage.text = mailData.mailcontent
            } else {
                companyTypeLayout.visibility = View.GONE
                companyNormalLayout.visibility = View.VISIBLE
                //內容主旨
                companyNormalContentText.text = mailData.mailcontent
            }
            //檔案清單
            if (!mailData.downloadFile.isNullOrEmpty()) {
                companyFileLayout.visibility = View.VISIBLE
                // A new layout manager and adapter are created on every bind, so the attachment
                // list is rebuilt each time the row is rebound.
                companyAttaches.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                companyAttaches.adapter = NoticeCompanyDetailFileAdapter(
                    mailData.downloadFile!!, NoticeCompanyDetailFileAdapter.COMPANY, onFileClick
                )
            } else {
                companyFileLayout.visibility = View.GONE
            }

            //面試日期顯示與設定 (template kind 3)
            timeDateRecyclerview.visibility = View.GONE
            // The grid is hidden before this check so that a recycled holder does not keep the
            // previous item's slots.
            if (!mailData.calendar_set.isNullOrEmpty()) {
                // Without a kind 3 template, timeDateRecyclerview stays hidden.
                mailData.template?.let { t ->
                    if (t.kind == 3) {
                        timeDateRecyclerview.visibility = View.VISIBLE
                        timeDateRecyclerview.layoutManager = GridLayoutManager(context, 2)
                        val interviewList =
                            ArrayList(mailData.calendar_set).apply {
                                removeAll { it.calendarno == "0" }
                                add(
                                    CalendarSetList(
                                        "0",
                                        context.getString(R.string.chose_other_date)
                                    )
                                )
                            }
                        timeDateRecyclerview.adapter =
                            DateSelectAdapter(context, interviewList, selectData).apply {
                                // The position is captured at bind time, and the DateSelectAdapter
                                // callback value is passed on with it.
                                setOnDateClickListener { onInterviewDateClick(position, it) }
                            }
                    }
                }
            }
            //時間(底部顯示)
            timeText.text = mailData.datesend
            //顯示申請可用狀態訊息
            showApplyAvailableMessage(position, holder)
        }
    }

    /**
     * Hides the whole company layout instead of resetting its children, so those children keep
     * whatever state the last company bind gave them.
     */
    private fun bindMemberView(holder: ViewHolder, mailData: CompanyNoticeDetailItem, position: Int) {
        //*********顯示會員主旨內容組件*********
        holder.binding.run {
            val context = root.context
            companyLayout.visibility = View.GONE
            memberLayout.visibility = View.VISIBLE
            //內容
            contentText.text = mailData.mailcontent
            //時間
            memberTimeText.text = mailData.datesend
            //oviewdate 判斷是否已讀信件, 有值就是已讀, null值就是未讀.
            textRead.visibility = if (mailData.oviewdate.isNullOrEmpty()) View.GONE else View.VISIBLE
            //附件
            if (!mailData.downloadFile.isNullOrEmpty()) {
                fileLayout.visibility = View.VISIBLE
                attaches.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                attaches.adapter = NoticeCompanyDetailFileAdapter(
                    mailData.downloadFile!!, NoticeCompanyDetailFileAdapter.MEMBER, onFileClick
                )
            } else {
                fileLayout.visibility = View.GONE
            }
            //顯示申請可用狀態訊息
            showApplyAvailableMessage(position, holder)
        }
    }

    /**
     * notify_type 0 is handled here. Every other value goes to CompanyNoticeType, whose result may
     * be null.
     */
    private fun getMessageTypeText(context: Context, notifyType: Int): String? =
        when (notifyType) {
            0 -> {
                context.getString(R.string.notice_msg)
            }
            else -> {
                CompanyNoticeType.getNotifyTypeString(notifyType, context)
            }
        }

    /**
     * Every sub-layout is set explicitly, because the holder may have shown a company or member
     * row before. closeLayout is always hidden here, so the banner never appears on a
     * remote-interview row, even when it is the last one.
     */
    private fun showRemoteInterviewMessage(holder: ViewHolder, mailData: CompanyNoticeDetailItem) {
        holder.binding.run {
            companyLayout.visibility = View.VISIBLE
            companyTypeLayout.visibility = View.VISIBLE
            companyNormalLayout.visibility = View.GONE
            memberLayout.visibility = View.GONE
            noticeMessageStyle.text = getMessageTypeText(root.context, mailData.notify_type)
            timeText.text = mailData.datesend
            noticeFirstMessage.text =mailData.mailcontent
            expiredText.visibility = View.GONE
            wishDateText.text = ""
            companyFileLayout.visibility = View.GONE
            timeDateRecyclerview.visibility = View.GONE
            closeLayout.visibility = View.GONE
        }
    }

    //获取当前position所在group的名字
    fun getGroupName(position: Int): String {
        // Both branches return the same value. When the prefixes differ it returns header, and
        // otherwise preHeader, which equals header. The result is therefore always the first ten
        // characters of this item's own datesend.
        val header: String = mData[position].datesend.substring(0, 10)
        if (position > 0) {
            val preHeader: String = mData[position - 1].datesend.substring(0, 10)
            if (preHeader != header) return header
            //groupname相同，返回前一组的name
            return preHeader
        }
        return header
    }

    override fun getItemCount() = mData.size

    fun isItemHeader(position: Int): Boolean {
        // Only positions from 1 to size-1 can be headers. For example, if the prefixes read A, A,
        // B, the results are false, false, true.
        if (mData.isNotEmpty() && position < mData.size && position != 0) {
            val header: String = mData[position - 1].datesend.substring(0, 10)
            val datesend: String = mData[position].datesend.substring(0, 10)
            return header != datesend
        }
        return false
    }

    fun setMailDetailNo(mailDetailNo: String) {
        this.mailDetailNo = mailDetailNo
    }

    fun setSelectData(selectData: CalendarSetList) {
        this.selectData = selectData
        // If mailDetailNo is null or empty, or no item matches it, nothing is redrawn. selectData
        // is still stored and takes effect at the next bind.
        this.mailDetailNo?.takeIf { it.isNotEmpty() }?.run {
            mData.indexOfFirst { it.maildetailno == this }
                .takeIf { it != -1 }
        }?.let { notifyItemChanged(it) }
    }

    /**
     * Only stores state and calls no notify method. The banner appears when the last row is next
     * bound.
     */
    fun showCloseLayout(replyMsg: String) {
        isClose = true
        isApplyAvailableMessage = replyMsg
    }

    fun showApplyAvailableMessage(position: Int, holder: ViewHolder) {
        val binding = holder.binding
        // Requires the last position, isClose, and a non-empty message. mData must be non-empty
        // for size-1 to be a valid position.
        if (position == mData.size - 1 && isClose && !isApplyAvailableMessage.isNullOrEmpty()) {
            //Apply available
            binding.closeLayout.visibility = View.VISIBLE
            // Dark mode gets 0.87 opacity and light mode gets 0.5.
            binding.closeLayout.alpha = when {
                isDarkMode -> 0.87f
                else -> 0.5f
            }
            binding.tvReplyMsg.text = isApplyAvailableMessage
        } else {
            binding.closeLayout.visibility = View.GONE
        }
    }

}
