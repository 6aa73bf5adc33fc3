/*
 * One display row for a self-improvement course, flagging whether deletion is offered.
 */
package dorvovia.app1111.Data

data class SelfImprovementItemData(
    val no: String,
    val organName: String,
    val courseName: String,
    val dateRange: String,
    val showDeleteButton: Boolean
)
