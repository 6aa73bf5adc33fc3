package dorvovia.app1111.DataEnum

/**
 * Display state of a collection link row.
 */
enum class CollectLinkViewType {
    EDIT,   // 編輯
    VIEW,   // 檢視(也就是有資料)
    EMPTY,  // 尚無資料
    ICON,   // 有些連結有全屬的 Button，點他可以直接新增
    DELETE  // 刪除
}
