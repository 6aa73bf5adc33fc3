/*
 * Holds one option code that Gson reads from JSON, with names in three languages, coordinates, an
 * image and related codes, plus screen state for expandable, selectable option lists. Only the
 * constructor fields feed equals, hashCode and copy. The transient fields in the class body are
 * skipped by both Gson and Java serialization.
 */
package com.lorderel.api.data.JobPost

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseOptionType(
    // 物件編號
    @SerializedName(value = "codeno")
    var no: Int = 0,

    // 物件層數
    @SerializedName(value = "codetype")
    var layer: Int = 0,

    // 物件英文名稱
    @SerializedName(value = "codenameA")
    var nameA: String = "",

    // 物件中文名稱
    @SerializedName(value = "codenameB")
    var nameB: String = "",

    // 物件簡體名稱
    @SerializedName(value = "codenameC")
    var nameC: String = "",

    // 緯度
    @SerializedName(value = "lat")
    var lat: String = "",

    // 經度
    @SerializedName(value = "lng")
    var lng: String = "",

    // 圖片
    @SerializedName(value = "codeimg")
    var codeimg: String = "",

    // 中文簡體編號
    @SerializedName(value = "chsAlike")
    var chsAlike: String = "",

    // 英文簡體編號
    @SerializedName(value = "CodeAlike")
    var codeAlike: String = "",

    @SerializedName(value = "chsNameA")
    var chsNameA: String = "",

    // 代碼定義
    @SerializedName(value = "CodeDefinition")
    var codeDefinition: String = ""
) : Serializable, Cloneable {

    // 物件名稱 (即 nameA)
    var name: String
        get() = nameA
        set(value) {
            // name has no backing field, so it is never serialized, and assigning it rewrites
            // nameA.
            nameA = value
        }

    // 是否展開
    @Transient
    var isExpand = false

    // 是否子層選項
    @Transient
    var isParent = false

    // 是否孫層選項（子層之子層，三層結構。例如：揪團）
    @Transient
    var isGrandParent = false

    // 底下子選項個數
    @Transient
    var childCount = 0

    // 已選擇子選項個數
    @Transient
    var selectedChildCount = 0

    // 是否為子選項的最後一項
    @Transient
    var isTheLastChild = false

    // 父層編號
    @Transient
    var parentNo = 0

    // 是否為單選
    @Transient
    var isSingleSelected = false

    // 是否已選擇
    @Transient
    var isSelected = false

    // 項目數值
    @Transient
    var value = 0

    /**
     * Starts true while every other flag starts false, so a row can be tapped unless it is
     * switched off.
     */
    @Transient
    var isClickable = true

    /**
     * Object.clone makes a shallow field-by-field copy that keeps the transient UI flags. copy()
     * would carry only the constructor fields.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
