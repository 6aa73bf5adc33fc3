/*
 * Orders chat messages newest first by comparing their time fields with the arguments swapped.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.lorderel.newapi.model.GetChatDetailResponse

import java.util.Comparator

import kotlin.comparisons.compareValues

internal class DescendingChatMessageComparator<T> : Comparator<T> {

    override fun compare(a: T?, b: T?): Int {
        // A non-ChatMessage or null element fails the cast.
        return compareValues((b as GetChatDetailResponse.ChatMessage).time, (a as GetChatDetailResponse.ChatMessage).time) // 調換參數位置，b 放在前面，a 放在後面
    }
}
