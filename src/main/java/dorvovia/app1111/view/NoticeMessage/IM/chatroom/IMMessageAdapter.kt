/*
 * Renders a chat thread in a RecyclerView from a list of ChatMessage items, using one of four row
 * layouts: date separators, company messages, user messages and system notices. getItemViewType
 * picks the layout from the item's kind, sender and message type, and onCreateViewHolder inflates
 * the matching holder. onBindViewHolder casts the item and passes it to that holder's bind,
 * together with the shared Gson and Json instances and the two click callbacks. Message holders
 * expand placeholders into inline button markup, decode phone-call records into a status line, and
 * route markdown taps to the callbacks. Recycled rows have their holder's release called.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.android.designsystem.extension.inflateBinding
import com.lorderel.newapi.element.ChatMsgType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.jaldelin.model.VoIPMessage
import core_lib.R.string as I18nR
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView
import dorvovia.app1111.UtilsView.widget.markdown.model.MarkdownButton
import dorvovia.app1111.core_lib.enumeration.LinkType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.DateMethod
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.ItemImCompanyMessageBinding
import dorvovia.app1111.databinding.ItemImDateMessageBinding
import dorvovia.app1111.databinding.ItemImSystemMessageBinding
import dorvovia.app1111.databinding.ItemImUserMessageBinding
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.model.ChatMessage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Gson serialises the MarkdownButton objects that are written inline into message text. Json
 * decodes the phone-call records carried by PHONE_CALL_JSON messages.
 */
class IMMessageAdapter(
    private val gson: Gson,
    private val json: Json,
) : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(diff) {

    /**
     * Read at bind time and passed into each holder's listener, so replacing it affects only rows
     * bound afterwards. Rows already on screen keep the previous callback until they are rebound,
     * and null means link taps are ignored.
     */
    var onLinkClick: ((linkType: LinkType, text: String) -> Unit)? = null
    /**
     * Receives the button model when an inline button built from dynamicDataToC is tapped. It is
     * captured per bind in the same way as onLinkClick.
     */
    var onSystemButtonClick: ((MarkdownButton) -> Unit)? = null

    /**
     * Parsing and formatting helpers shared by every row holder. release is the hook that
     * onViewRecycled calls on each of them.
     */
    private abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null or non-object input, such as an array, a primitive or JSON null, yields an empty
         * map, so the placeholder fold in the holders then leaves the message text unchanged.
         */
        protected fun asMapOrEmpty(jsonElement: JsonElement?): Map<String, JsonElement> {
            return when {
                jsonElement == null || !jsonElement.isJsonObject -> emptyMap()
                else -> jsonElement.asJsonObject.entrySet().associate { it.key to it.value }
            }
        }

        /**
         * Only a JSON string value is returned. A missing key, an explicit JSON null, a number, a
         * boolean, an object or an array all give null; for example, {"text": 5} yields null for
         * "text".
         */
        protected fun getStringOrNull(jsonElement: JsonElement?, key: String): String? {
            return when {
                jsonElement == null || !jsonElement.isJsonObject -> null
                else -> {
                    val target = jsonElement.asJsonObject.get(key) ?: return null
                    when {
                        target.isJsonPrimitive && target.asJsonPrimitive.isString -> target.asString
                        else -> null
                    }
                }
            }
        }

        /**
         * Keeps only the hour and minute of a "yyyy/MM/dd HH:mm:ss" timestamp, so a time of day of
         * 14:05:09 shows as 14:05. Any parse failure yields an empty string instead of throwing
         * out of bind.
         */
        protected fun getTimeString(time: String): String {
            return runCatching {
                TextMethod.formatDateString(time, "yyyy/MM/dd HH:mm:ss", "HH:mm")
            }.getOrElse {
                ""
            }
        }

        /**
         * Resolves the text through LanguageHelper rather than through the view's context
         * resources.
         */
        protected fun getTranslatedText(@StringRes strId: Int): String = LanguageHelper.INSTANCE.getTranslatedText(strId)

        /**
         * Called from onViewRecycled. Holders that contain a markdown view release it here, and
         * the date holder does nothing.
         */
        abstract fun release()

    }

    /**
     * Row for messages whose sender is 0, including SYSTEM-type messages, because getItemViewType
     * tests the sender before the message type.
     */
    private class CompanyViewHolder(private val binding: ItemImCompanyMessageBinding) : BaseViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): CompanyViewHolder = CompanyViewHolder(parent.inflateBinding(ItemImCompanyMessageBinding::inflate))
        }

        /**
         * Every bind sets the background, text colour, tail and date visibility, content and
         * listener anew, because a recycled holder still carries the state of the item it showed
         * before.
         */
        fun bind(
            item: ChatMessage.Message,
            gson: Gson,
            json: Json,
            onLinkClick: ((linkType: LinkType, text: String) -> Unit)?,
            onSystemButtonClick: ((MarkdownButton) -> Unit)?
        ) {
            val context = binding.root.context
            val msgType = item.message.msgType
            binding.run {
                imgAvatar.setAvatar(
                    logoUrl = item.companyLogo,
                    name = item.companyName,
                )
                // Revoked messages get the revoke background, the disabled text colour and no tail
                // or time. The else branch restores the normal look, so a row reused from a
                // revoked message does not stay grey.
                if (item.message.revokeFlag) {
                    clMsg.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.background_im_company_revoke_message
                    )
                    tvMsg.setMarkdownParams(
                        textColor = ContextCompat.getColor(
                            context, core.designSystem.R.color.disable_icon_text
                        ),
                    )
                    tail.visibility = View.GONE
                    tvDate.visibility = View.GONE
                } else {
                    clMsg.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_im_left_message
                    )
                    tvMsg.setMarkdownParams(
                        textColor = ContextCompat.getColor(
                            context, core.designSystem.R.color.general_gray_primary
                        ),
                    )
                    tail.visibility = View.VISIBLE
                    tvDate.visibility = View.VISIBLE
                }

                // Unhandled message types show an empty text bubble so a recycled view never keeps
                // the previous content.
                when (msgType) {
                    ChatMsgType.TEXT -> handleGeneralMessage(context, item)
                    ChatMsgType.SYSTEM -> handleSystemMessage(context, gson, item)
                    ChatMsgType.PHONE_CALL_JSON -> handlePhoneMessage(json, item)
                    else -> {
                        showMarkdownMessage()
                        setMarkdownMsg(ContextCompat.getColor(context, R.color.blue_green), "")
                    }
                }
                // The time text is set even when tvDate was hidden above for a revoked message, so
                // it is already correct if the row is later reused for a normal message.
                tvDate.text = getTimeString(item.message.time)
                clMsg.updatePadding(
                    left = 12.getDP(),
                    right = 12.getDP(),
                    top = 10.getDP(),
                    bottom = 10.getDP()
                )
                // A new listener is set on each bind, so taps go to the callbacks passed for this
                // item rather than those captured when the row was last bound.
                tvMsg.setClickListener(object : MarkdownView.ClickListener {
                    override fun onLinkClick(type: LinkType, linkStr: String) {
                        onLinkClick?.invoke(type, linkStr)
                    }

                    override fun onButtonClick(model: MarkdownButton) {
                        onSystemButtonClick?.invoke(model)
                    }
                })
            }
        }

        /**
         * Delegates to the markdown view's release when the adapter recycles this row. The binding
         * itself is kept and reused on the next bind.
         */
        override fun release() {
            binding.tvMsg.release()
        }

        /**
         * For a revoked message the replacement text is shown when replaceMessage is non-null.
         * Otherwise, or when the message is not revoked, the original msg is shown.
         */
        private fun handleGeneralMessage(context: Context, item: ChatMessage.Message) {
            showMarkdownMessage()
            setMarkdownMsg(
                ContextCompat.getColor(context, R.color.blue_green),
                item.message.replaceMessage.takeIf { item.message.revokeFlag } ?: item.message.msg
            )
        }

        /**
         * dynamicDataToC is read as an object whose keys name placeholders in msg and whose values
         * describe buttons. Each qualifying entry turns every "[key]" into a (button) block
         * holding the button's Gson JSON, surrounded by blank lines. For example, msg "Pay [k]
         * now" with {"k":{"text":"Open","url":"u"}} becomes "Pay ", a blank line, the Open button
         * block, a blank line, then " now". Entries that do not qualify leave their placeholder as
         * plain text, and the result is rendered with blue_green links.
         */
        private fun handleSystemMessage(context: Context, gson: Gson, item: ChatMessage.Message) {
            showMarkdownMessage()
            val buttonColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button)
            val buttonTextColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button_text)
            val linkColor = ContextCompat.getColor(context, R.color.blue_green)
            val jsonMap = asMapOrEmpty(item.message.dynamicDataToC)
            // Each "[key]" placeholder in the message becomes an inline button block
            val newMsg = jsonMap.entries.fold(item.message.msg) { msg, entry ->
                val text = getStringOrNull(entry.value, "text")
                val url = getStringOrNull(entry.value, "url")
                val ajbl = getStringOrNull(entry.value, "ajbl")
                when {
                    // Because && binds tighter than ||, an entry qualifies when text is non-blank,
                    // or when url and ajbl are both non-blank. An entry with only a url, or only
                    // an ajbl, is skipped.
                    text.isNullOrBlank().not() || url.isNullOrBlank().not() && ajbl.isNullOrBlank()
                        .not() -> {
                        // text wins whenever it is present; url becomes the label only when text
                        // is absent. In the regex below, \Q and \E quote the key, so characters
                        // such as '.' or '*' in a key match literally.
                        val button = MarkdownButton(
                            text = text ?: url.orEmpty(),
                            buttonTint = buttonColor,
                            textColor = buttonTextColor,
                            actionUrl = url.orEmpty(),
                            actionDeeplinkCode = ajbl.orEmpty(),
                        )
                        "\\[\\Q${entry.key}\\E]".toRegex().replace(msg) {
                            "\n\n(button)${gson.toJson(button)}(/button)\n\n"
                        }
                    }
                    else -> msg
                }
            }
            setMarkdownMsg(linkColor, newMsg)
        }

        /**
         * Decoding errors are swallowed into null, which falls through to an empty description and
         * a hidden duration line. In this row every non-Finished outcome (Busy, Restricted,
         * Missed, Rejected, Cancelled) shows the same missed-call text.
         */
        private fun handlePhoneMessage(json: Json, item: ChatMessage.Message) {
            showPhoneMessage()
            val phoneMessage = runCatching {
                json.decodeFromString(VoIPMessage.serializer(), item.message.msg)
            }.getOrNull()
            val description = when (phoneMessage) {
                is VoIPMessage.Finished -> getTranslatedText(I18nR.instantMessage_voip)
                is VoIPMessage.Busy,
                is VoIPMessage.Restricted,
                is VoIPMessage.Missed,
                is VoIPMessage.Rejected,
                is VoIPMessage.Cancelled -> getTranslatedText(I18nR.instantMessage_callStatusMissed)
                else -> ""
            }
            // Only a Finished record has durationSeconds, which DateMethod.formatDuration turns
            // into the sub line.
            val duration = when (phoneMessage) {
                is VoIPMessage.Finished -> DateMethod.formatDuration(phoneMessage.durationSeconds)
                else -> ""
            }

            binding.run {
                tvPhoneMessage.text = description
                tvPhoneSubmessage.text = duration
                // The sub line is hidden whenever the duration is blank, which covers every
                // non-Finished or undecodable record.
                tvPhoneSubmessage.isVisible = duration.isNotBlank()
            }
        }

        /**
         * showMarkdownMessage and showPhoneMessage switch between the two content areas. Each
         * message handler calls one of them first, so exactly one area is visible afterwards.
         */
        private fun showMarkdownMessage() {
            binding.run {
                tvMsg.isVisible = true
                clPhoneMessage.isVisible = false
            }
        }

        private fun showPhoneMessage() {
            binding.run {
                tvMsg.isVisible = false
                clPhoneMessage.isVisible = true
            }
        }

        private fun setMarkdownMsg(@ColorInt linkColor: Int, raw: String) {
            binding.tvMsg.run {
                setMarkdownText(raw, linkColor)
            }
        }
    }

    /**
     * Row for sender 1 messages of any type except SYSTEM. Unlike the company row, its background,
     * tail and date visibility do not react to revokeFlag; only the displayed text switches to
     * replaceMessage.
     */
    private class UserViewHolder(private val binding: ItemImUserMessageBinding) : BaseViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): UserViewHolder = UserViewHolder(parent.inflateBinding(ItemImUserMessageBinding::inflate))
        }

        /**
         * Follows the company row's order without the revoke styling: content by message type,
         * then the time, the padding and a fresh click listener.
         */
        fun bind(
            item: ChatMessage.Message,
            gson: Gson,
            json: Json,
            onLinkClick: ((linkType: LinkType, text: String) -> Unit)?,
            onSystemButtonClick: ((MarkdownButton) -> Unit)?
        ) {
            val context = binding.root.context
            val msgType = item.message.msgType
            when (msgType) {
                ChatMsgType.TEXT -> handleGeneralMessage(context, item)
                ChatMsgType.SYSTEM -> handleSystemMessage(context, gson, item)
                ChatMsgType.PHONE_CALL_JSON -> handlePhoneMessage(json, item)
                else -> Unit
            }
            binding.tvDate.text = getTimeString(item.message.time)
            binding.clMsg.updatePadding(
                left = 12.getDP(),
                right = 12.getDP(),
                top = 10.getDP(),
                bottom = 10.getDP()
            )
            binding.tvMsg.setClickListener(object : MarkdownView.ClickListener {
                override fun onLinkClick(type: LinkType, linkStr: String) {
                    onLinkClick?.invoke(type, linkStr)
                }

                override fun onButtonClick(model: MarkdownButton) {
                    onSystemButtonClick?.invoke(model)
                }
            })
        }

        override fun release() {
            binding.tvMsg.release()
        }

        private fun handleGeneralMessage(context: Context, item: ChatMessage.Message) {
            showMarkdownMessage()
            setMarkdownMsg(
                ContextCompat.getColor(context, R.color.blue_green),
                item.message.replaceMessage.takeIf { item.message.revokeFlag } ?: item.message.msg
            )
        }

        /**
         * Uses the same placeholder expansion and entry rules as the company row, with links in
         * blue_green.
         */
        private fun handleSystemMessage(context: Context, gson: Gson, item: ChatMessage.Message) {
            showMarkdownMessage()
            val buttonColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button)
            val buttonTextColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button_text)
            val linkColor = ContextCompat.getColor(context, R.color.blue_green)
            val jsonMap = asMapOrEmpty(item.message.dynamicDataToC)
            // Each "[key]" placeholder in the message becomes an inline button block
            val newMsg = jsonMap.entries.fold(item.message.msg) { msg, entry ->
                val text = getStringOrNull(entry.value, "text")
                val url = getStringOrNull(entry.value, "url")
                val ajbl = getStringOrNull(entry.value, "ajbl")
                when {
                    text.isNullOrBlank().not() || url.isNullOrBlank().not() && ajbl.isNullOrBlank()
                        .not() -> {
                        val button = MarkdownButton(
                            text = text ?: url.orEmpty(),
                            buttonTint = buttonColor,
                            textColor = buttonTextColor,
                            actionUrl = url.orEmpty(),
                            actionDeeplinkCode = ajbl.orEmpty(),
                        )
                        "\\[\\Q${entry.key}\\E]".toRegex().replace(msg) {
                            "\n\n(button)${gson.toJson(button)}(/button)\n\n"
                        }
                    }
                    else -> msg
                }
            }
            setMarkdownMsg(linkColor, newMsg)
        }

        /**
         * Unlike the company row, outcomes get distinct texts. Busy has its own text; Restricted,
         * Missed and Rejected share a no-response text; Cancelled gets a short outgoing-cancelled
         * text. Undecodable payloads still give an empty status and no duration.
         */
        private fun handlePhoneMessage(json: Json, item: ChatMessage.Message) {
            showPhoneMessage()
            val phoneMessage = runCatching {
                json.decodeFromString(VoIPMessage.serializer(), item.message.msg)
            }.getOrNull()
            val description = when (phoneMessage) {
                is VoIPMessage.Finished -> getTranslatedText(I18nR.instantMessage_voip)
                is VoIPMessage.Busy -> getTranslatedText(I18nR.instantMessage_callStatusBusy)
                is VoIPMessage.Restricted,
                is VoIPMessage.Missed,
                is VoIPMessage.Rejected -> getTranslatedText(I18nR.instantMessage_callStatusNoRespond)
                is VoIPMessage.Cancelled -> getTranslatedText(I18nR.instantMessage_callStatusOutgoingCancelledShort)
                else -> ""
            }
            val duration = when (phoneMessage) {
                is VoIPMessage.Finished -> DateMethod.formatDuration(phoneMessage.durationSeconds)
                else -> ""
            }

            binding.run {
                tvPhoneMessage.text = description
                tvPhoneSubmessage.text = duration
                tvPhoneSubmessage.isVisible = duration.isNotBlank()
            }
        }

        private fun showMarkdownMessage() {
            binding.run {
                tvMsg.isVisible = true
                clPhoneMessage.isVisible = false
            }
        }

        private fun showPhoneMessage() {
            binding.run {
                tvMsg.isVisible = false
                clPhoneMessage.isVisible = true
            }
        }

        private fun setMarkdownMsg(@ColorInt linkColor: Int, raw: String) {
            binding.tvMsg.run {
                setMarkdownText(raw, linkColor)
            }
        }
    }

    /**
     * Row for every message the other two message rows do not take: sender 1 SYSTEM messages and
     * any sender other than 0 or 1. It shows only the expanded markdown and the time, with no
     * branching on message type and no phone rendering.
     */
    private class SystemViewHolder(private val binding: ItemImSystemMessageBinding) : BaseViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): SystemViewHolder = SystemViewHolder(parent.inflateBinding(ItemImSystemMessageBinding::inflate))
        }

        fun bind(
            item: ChatMessage.Message,
            gson: Gson,
            onLinkClick: ((linkType: LinkType, text: String) -> Unit)?,
            onSystemButtonClick: ((MarkdownButton) -> Unit)?
        ) {
            val context = binding.root.context
            binding.tvTime.text = getTimeString(item.message.time)
            setMarkdownMsg(context, item, gson)
            binding.tvMsg.setClickListener(object : MarkdownView.ClickListener {
                override fun onLinkClick(type: LinkType, linkStr: String) {
                    onLinkClick?.invoke(type, linkStr)
                }

                override fun onButtonClick(model: MarkdownButton) {
                    onSystemButtonClick?.invoke(model)
                }
            })
        }

        override fun release() {
            binding.tvMsg.release()
        }

        private fun setMarkdownMsg(context: Context, item: ChatMessage.Message, gson: Gson) {
            val buttonColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button)
            val buttonTextColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button_text)
            // Links here use the system hyper-link colour, whereas the company and user rows
            // render links in blue_green.
            val linkColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_hyper_link)
            // Expansion follows the same rules as in the message rows. An entry needs a non-blank
            // text, or both url and ajbl, and every "[key]" is replaced by a button block.
            val jsonMap = asMapOrEmpty(item.message.dynamicDataToC)
            // Each "[key]" placeholder in the message becomes an inline button block
            val newMsg = jsonMap.entries.fold(item.message.msg) { msg, entry ->
                val text = getStringOrNull(entry.value, "text")
                val url = getStringOrNull(entry.value, "url")
                val ajbl = getStringOrNull(entry.value, "ajbl")
                when {
                    text.isNullOrBlank().not() || url.isNullOrBlank().not() && ajbl.isNullOrBlank()
                        .not() -> {
                        val button = MarkdownButton(
                            text = text ?: url.orEmpty(),
                            buttonTint = buttonColor,
                            textColor = buttonTextColor,
                            actionUrl = url.orEmpty(),
                            actionDeeplinkCode = ajbl.orEmpty(),
                        )
                        "\\[\\Q${entry.key}\\E]".toRegex().replace(msg) {
                            "\n\n(button)${gson.toJson(button)}(/button)\n\n"
                        }
                    }
                    else -> msg
                }
            }
            binding.tvMsg.run {
                setMarkdownText(newMsg, linkColor)
            }
        }

    }

    /**
     * Separator row that shows a day label for a ChatMessage.Date whose date string follows
     * "yyyy/MM/dd".
     */
    private class DateViewHolder(private val binding: ItemImDateMessageBinding) : BaseViewHolder(binding.root) {
        private val inputFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        companion object {
            fun from(parent: ViewGroup): DateViewHolder {
                val context = parent.context
                return DateViewHolder(parent.inflateBinding(ItemImDateMessageBinding::inflate)).apply {
                    // Set once at creation, since the rounded background with a 14 dp radius is
                    // the same for every date and bind changes only the text.
                    binding.tvDate.background = ResourceMethod.createRoundedRectangleDrawable(
                        ContextCompat.getColor(context, core.designSystem.R.color.opacity_primary_70),
                        14f.getDP()
                    )
                }
            }
        }

        /**
         * The label is relative to the device's current date at bind time, so a row bound just
         * before midnight keeps "today" until it is rebound.
         */
        fun bind(item: ChatMessage.Date) {
            binding.tvDate.text = runCatching {
                val date = LocalDate.parse(item.date, inputFormatter)
                val today = LocalDate.now()
                // Positive for past dates, so a date one day before today gives 1. A future date
                // gives a negative value and falls through to the year rules below.
                val daysDiff = ChronoUnit.DAYS.between(date, today)

                // 0 shows the translated today text and 1 the yesterday text. Other dates in the
                // current year show month/day only, and any other year shows the full
                // year/month/day.
                when {
                    daysDiff == 0L -> LanguageHelper.INSTANCE.getTranslatedText(I18nR.g_today)
                    daysDiff == 1L -> LanguageHelper.INSTANCE.getTranslatedText(I18nR.g_yesterday)
                    date.year == today.year -> date.format(DateTimeFormatter.ofPattern("MM/dd"))
                    else -> date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                }
            }.getOrElse {
                // A date that does not match the pattern is logged and shown as its raw string, so
                // a bad value never throws from bind.
                Timber.e(it)
                item.date
            }
        }

        /**
         * Nothing to release, because this row has no markdown view.
         */
        override fun release() = Unit
    }

    /**
     * Order matters: the sender 0 check comes before the message-type check, so a sender 0 SYSTEM
     * message becomes a company row. A sender 1 non-SYSTEM message becomes a user row; every other
     * message, such as a sender 1 SYSTEM message or a sender 2 message, falls to the system row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is ChatMessage.Date -> TYPE_DATE
            item is ChatMessage.Message && item.message.sender == 0 -> TYPE_COMPANY
            item is ChatMessage.Message && item.message.sender == 1 && item.message.msgType != ChatMsgType.SYSTEM -> TYPE_USER
            item is ChatMessage.Message -> TYPE_SYSTEM
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    /**
     * The casts rely on getItemViewType pairing each holder type with the matching item class. A
     * holder given another kind of item would throw a ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CompanyViewHolder -> holder.bind(
                item as ChatMessage.Message, gson, json, onLinkClick, onSystemButtonClick
            )
            is UserViewHolder -> holder.bind(
                item as ChatMessage.Message, gson, json, onLinkClick, onSystemButtonClick
            )
            is DateViewHolder -> holder.bind(item as ChatMessage.Date)
            is SystemViewHolder -> holder.bind(
                item as ChatMessage.Message, gson, onLinkClick, onSystemButtonClick
            )
            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

    /**
     * View type values come only from getItemViewType, and an unknown value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COMPANY -> CompanyViewHolder.from(parent)
            TYPE_USER -> UserViewHolder.from(parent)
            TYPE_DATE -> DateViewHolder.from(parent)
            TYPE_SYSTEM -> SystemViewHolder.from(parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Releases the markdown view whenever RecyclerView recycles a row. The BaseViewHolder check
     * matches every holder this adapter creates.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BaseViewHolder) holder.release()
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only
         * need to be distinct from one another.
         */
        private const val TYPE_COMPANY = 0
        private const val TYPE_USER = 1
        private const val TYPE_DATE = 2
        private const val TYPE_SYSTEM = 99

        /**
         * The identity and content checks are delegated to compareKey and compareItem, resolved
         * within the ChatMessage companion scope. ListAdapter uses this callback to work out the
         * row updates when a new list is submitted.
         */
        private val diff = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                return with(ChatMessage) { oldItem.compareItem(newItem) }
            }

            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                return with(ChatMessage) { oldItem.compareKey(newItem) }
            }

        }
    }
}
