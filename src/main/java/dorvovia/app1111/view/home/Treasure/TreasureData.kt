/*
 * A mutable card holder; the drawable id defaults to 0 and every text field defaults to null.
 */
package dorvovia.app1111.view.home.Treasure

import androidx.annotation.DrawableRes

/**
 * 求職百寶箱的一張卡片：圖示、標題、說明與連結
 */
class TreasureData {
    @DrawableRes
    var imageID: Int = 0
    var title: String? = null
    var value: String? = null
    var url: String? = null
}
