/*
 * Row kinds for the application-box list: a select-all header or one item.
 */
package dorvovia.app1111.Data

sealed class ApplicationBoxViewData {
    data class Header(val selectAll: Boolean) : ApplicationBoxViewData()
    data class Item(val data: ApplicationBoxItemData) : ApplicationBoxViewData()
}
