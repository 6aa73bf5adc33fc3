/*
 * Serializable list of canned messages, each holding its text and an integer id.
 */
package dorvovia.app1111.Data

import java.io.Serializable

data class IMCannedMsgListData(
    val list: List<ItemList>
)  : Serializable {

    data class ItemList(
        val commonMessage: String = "",

        val id: Int
    )  : Serializable
}
