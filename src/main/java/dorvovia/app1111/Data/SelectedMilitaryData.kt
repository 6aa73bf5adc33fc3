/*
 * Holds one chosen military entry: its numeric code, name and optional date.
 */
package dorvovia.app1111.Data

data class SelectedMilitaryData(
    val militaryCode: Int,
    val militaryName: String,
    val militaryDate: String?
)
