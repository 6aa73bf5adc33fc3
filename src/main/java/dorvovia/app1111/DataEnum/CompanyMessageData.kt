/*
 * Builds company chat-list rows from API chat data and turns the raw last-message payload into a
 * typed preview. `from` chooses the preview by the numeric last-message type. Type 0 keeps the
 * text as it is. Type 6 is decoded as a call record by `parseCallMessage`. Any other type, and any
 * call payload that fails to decode, becomes `Unsupported`. A call preview's direction comes from
 * comparing the caller id with the current user's id.
 */
package dorvovia.app1111.DataEnum

import com.lorderel.api.data.JobData.GetChatList
import com.jaldelin.model.VoIPMessage
import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.DateMethod
import kotlinx.serialization.json.Json

data class CompanyMessageData(
    val companyId: Int,
    val jobId: Int,
    val companyName: String,
    val jobName: String,
    val companyLogoUrl: String,
    val time: String,
    val unreadCount: Int,
    val lastMessage: LastMessageInfo
) {
    /**
     * The sealed hierarchy lets callers handle every preview kind, text, call or unsupported, in
     * one exhaustive `when`.
     */
    sealed class LastMessageInfo {
        data class Text(val content: String) : LastMessageInfo()
        /**
         * `durationSeconds` is set only for finished calls. For an incoming call, `showIcon` is
         * true, and `isMissed` is true in every case except a finished call.
         */
        data class CallMessage(
            val isIncoming: Boolean,
            val statusText: String,
            val durationSeconds: Int?,
            val showIcon: Boolean,
            val isMissed: Boolean
        ) : LastMessageInfo()
        object Unsupported : LastMessageInfo()
    }

    companion object {
        /**
         * Returns null when the string does not decode as a `VoIPMessage`; otherwise it maps each
         * call outcome to a localized status line for the current user's side of the call.
         */
        private fun parseCallMessage(json: Json, message: String, currentUserId: String?): LastMessageInfo.CallMessage? {
            // `runCatching` turns a decode exception into null, so one malformed payload does not
            // abort building the whole row.
            val voipMessage: VoIPMessage? = runCatching {
                json.decodeFromString<VoIPMessage>(message)
            }.getOrNull()

            if (voipMessage == null) return null

            // The id is compared as a string; for example, a `currentUserId` of "42" and a
            // `callerId` of 42 make the call outgoing, while a null `currentUserId` makes every
            // call incoming.
            val isOutgoing = currentUserId == voipMessage.callerId.toString()

            return when (voipMessage) {
                is VoIPMessage.Finished -> {
                    val seconds = voipMessage.durationSeconds
                    // Only finished calls carry a duration, which is formatted into an outgoing or
                    // incoming status string.
                    LastMessageInfo.CallMessage(
                        isIncoming = !isOutgoing,
                        statusText = if (isOutgoing) {
                            LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_callStatusOutgoingWithTime, DateMethod.formatDuration(seconds))
                        } else {
                            LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_callStatusIncomingWithTime, DateMethod.formatDuration(seconds))
                        },
                        durationSeconds = seconds,
                        showIcon = !isOutgoing,
                        isMissed = false
                    )
                }

                is VoIPMessage.Busy -> {
                    // A busy line reads as busy to the caller and as missed to the receiver.
                    LastMessageInfo.CallMessage(
                        isIncoming = !isOutgoing,
                        statusText = LanguageHelper.INSTANCE.getTranslatedText(
                            if (isOutgoing)
                                R.string.instantMessage_callStatusBusy
                            else
                                R.string.instantMessage_callStatusMissed
                        ),
                        durationSeconds = null,
                        showIcon = !isOutgoing,
                        isMissed = !isOutgoing
                    )
                }

                is VoIPMessage.Cancelled -> {
                    // A cancelled call reads as cancelled to the caller and as missed to the
                    // receiver.
                    LastMessageInfo.CallMessage(
                        isIncoming = !isOutgoing,
                        statusText = LanguageHelper.INSTANCE.getTranslatedText(
                            if (isOutgoing)
                                R.string.instantMessage_callStatusOutgoingCancelled
                            else
                                R.string.instantMessage_callStatusMissed
                        ),
                        durationSeconds = null,
                        showIcon = !isOutgoing,
                        isMissed = !isOutgoing
                    )
                }

                is VoIPMessage.Restricted, is VoIPMessage.Missed, is VoIPMessage.Rejected -> {
                    // These three outcomes share one mapping: the caller sees no response, and the
                    // receiver sees a missed call.
                    LastMessageInfo.CallMessage(
                        isIncoming = !isOutgoing,
                        statusText = LanguageHelper.INSTANCE.getTranslatedText(
                            if (isOutgoing)
                                R.string.instantMessage_callStatusNoRespond
                            else
                                R.string.instantMessage_callStatusMissed
                        ),
                        durationSeconds = null,
                        showIcon = !isOutgoing,
                        isMissed = !isOutgoing
                    )
                }
            }
        }



        /**
         * Only the last-message preview is derived; every other field is copied directly from the
         * API record.
         */
        fun from(
            json: Json,
            apiData: GetChatList.Data.ChatData,
            currentUserId: String?
        ): CompanyMessageData {

            val lastMessageInfo = when (apiData.chatLastType) {
                // TEXT
                0 -> {
                    LastMessageInfo.Text(
                        content = apiData.chatLastMsg
                    )
                }

                // VOIP CALL
                6 -> {
                    // If the call payload cannot be parsed, the row still shows, with an
                    // unsupported preview.
                    parseCallMessage(
                        json = json,
                        message = apiData.chatLastMsg,
                        currentUserId = currentUserId
                    )
                        ?: LastMessageInfo.Unsupported
                }

                // 其他訊息類型
                else -> {
                    LastMessageInfo.Unsupported
                }
            }

            // `notifyCount` becomes `unreadCount` and `companyLogo` becomes `companyLogoUrl`.
            return CompanyMessageData(
                companyId = apiData.companyId,
                jobId = apiData.jobId,
                companyName = apiData.companyName,
                jobName = apiData.jobName,
                companyLogoUrl = apiData.companyLogo,
                time = apiData.time,
                unreadCount = apiData.notifyCount,
                lastMessage = lastMessageInfo
            )
        }
    }
}
