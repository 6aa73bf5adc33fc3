/*
 * Sorts strings in reverse natural order.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import java.util.Comparator

import kotlin.comparisons.compareValues

internal class DescendingStringComparator<T> : Comparator<T> {

    override fun compare(a: T?, b: T?): Int {
        // Because the arguments are swapped, a null string sorts after every non-null one.
        return compareValues(b as String?, a as String?) // 調換參數位置，b 放在前面，a 放在後面
    }
}
