package dorvovia.app1111.view.CustomView

/**
 * 兼職待遇選單的一列：標題列或可點選的選項
 */
data class PartTreatItemData(
    val content: String,
    val isTitle: Boolean = false,
    val isSelected: Boolean = false,
    val onClick: (() -> Unit)? = null,
)
