/*
 * Nests job category models for a picker: a group holds sections, each section holds items, and
 * every level carries its own selected flag.
 */
package dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model

data class JobCategoryGroup (
    val selected: Boolean,
    val group: JobCategoryModel,
    val sections: List<JobCategorySection>,

    ) {
    data class Item(
        val selected: Boolean,
        val enabled: Boolean,
        val model: JobCategoryModel
    )

    data class JobCategorySection(
        val selected: Boolean,
        val section: JobCategoryModel,
        val items: List<Item>,
    )
}
