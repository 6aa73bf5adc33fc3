package dorvovia.app1111.core_lib.dialog.nationalityPicker.model

/**
 * Render-friendly wrapper for UI lists.
 */
data class NationalityItem(
    val selected: Boolean,
    val enabled: Boolean,
    val model: NationalityModel
)
