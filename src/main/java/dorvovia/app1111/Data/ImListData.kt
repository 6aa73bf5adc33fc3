/*
 * Models chat-list rows as a sealed type: an assistant row, one row per company chat, and a
 * trailing hint. converterToImListData builds the list in that fixed order from server chat data,
 * and the two infix helpers let a list diff match rows by key or by content.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.GetChatList

import dorvovia.app1111.DataEnum.CompanyMessageData

import kotlinx.serialization.json.Json

sealed class ImListData {

    companion object {
        /**
         * Content check via data-class equality; only same-subclass pairs are compared, so
         * LastMessageHint against itself returns false here.
         */
        infix fun ImListData.compareItem(target: ImListData): Boolean {
            if (this is AssistantMessage && target is AssistantMessage) {
                return this == target
            }
            if (this is CompanyMessage && target is CompanyMessage) {
                return this == target
            }
            return false
        }

        /**
         * Key check: assistant rows match on id and company rows match on companyId.
         */
        infix fun ImListData.compareKey(target: ImListData): Boolean {
            if (this is AssistantMessage && target is AssistantMessage) {
                return this.id == target.id
            }
            if (this is CompanyMessage && target is CompanyMessage) {
                return this.data.companyId == target.data.companyId
            }
            return false
        }

        @JvmStatic
        fun converterToImListData(
            json: Json,
            talentNo: String,
            chatDataList: List<GetChatList.Data.ChatData>?,
            assistantMessage: AssistantMessage
        ): List<ImListData> {
            // A null list is treated as empty, which gives only the assistant row and the hint.
            val receiveData: List<GetChatList.Data.ChatData> = chatDataList ?: ArrayList()

            receiveData.map {
                CompanyMessageData.from(json, it, talentNo)
            }.map {
                CompanyMessage(it)
            }.let {
                // The order is fixed: assistant first, company rows in input order, hint last, so
                // two chats give four rows.
                val result: MutableList<ImListData> = ArrayList()

                result.add(assistantMessage)
                result.addAll(it)
                result.add(LastMessageHint)
                result
            }.let {
                return it
            }
        }
    }

    data class AssistantMessage(
        val id: Int = -1,
        val message: String,
        val date: Long,
        val unreadCount: Int
    ) : ImListData()

    data class CompanyMessage(
        val data: CompanyMessageData
    ) : ImListData()

    data object LastMessageHint : ImListData()
}
