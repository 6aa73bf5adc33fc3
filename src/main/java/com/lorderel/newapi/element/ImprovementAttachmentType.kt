/*
 * Maps improvement attachment kinds, file or link, to integer codes and resolves codes back.
 */
package com.lorderel.newapi.element

enum class ImprovementAttachmentType(val value: Int) {
    /** 檔案 */
    FILE(1),

    /** 連結 */
    LINK(2),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int) = values().associateBy(ImprovementAttachmentType::value)[code] ?: FILE
    }
}
