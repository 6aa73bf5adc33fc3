/*
 * Nests picker state three levels deep, group to sections to areas, each with its own selected
 * flag; only areas also carry enabled.
 */
package dorvovia.app1111.core_lib.dialog.regionPicker.model

// base of a group
data class RegionGroup(
    val selected: Boolean,
    val group: RegionModel,
    val sections: List<RegionSection>,
) {
    data class RegionSection(
        val selected: Boolean,
        val section: RegionModel,
        val items: List<RegionArea>,
    )

    data class RegionArea(
        val selected: Boolean,
        val enabled: Boolean,
        val area: RegionModel,
    )
}
