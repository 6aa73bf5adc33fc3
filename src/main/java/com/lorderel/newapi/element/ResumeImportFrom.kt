/*
 * Maps resume import sources to integer codes and resolves codes back.
 */
package com.lorderel.newapi.element

enum class ResumeImportFrom(val value: Int) {
    PDF(1),
    CAMERA(2);

    companion object {
        /**
         * A value with no entry, such as 5, falls back to PDF.
         */
        fun find(value: Int): ResumeImportFrom {
            return values().associateBy(ResumeImportFrom::value)[value] ?: PDF
        }
    }
}
