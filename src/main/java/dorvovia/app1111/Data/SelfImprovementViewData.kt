/*
 * List entries: either a course row or an add entry with a title.
 */
package dorvovia.app1111.Data

sealed class SelfImprovementViewData {
    data class Item(val data: SelfImprovementItemData) : SelfImprovementViewData()

    data class Add(val title: String) : SelfImprovementViewData()
}
