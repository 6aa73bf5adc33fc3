/*
 * Holds uppercase extension names and three fixed sets built from them, which FileConstraint
 * implementations return as their allowed formats.
 */
package dorvovia.app1111.DataEnum

/**
 * Centralized file format constants
 */
object FileFormats {
    // Image formats
    const val JPG = "JPG"
    const val GIF = "GIF"
    const val PNG = "PNG"
    const val BMP = "BMP"

    // Document formats
    const val DOC = "DOC"
    const val DOCX = "DOCX"
    const val XLS = "XLS"
    const val XLSX = "XLSX"
    const val PPT = "PPT"
    const val PPTX = "PPTX"
    const val PDF = "PDF"

    // Archive formats
    const val ZIP = "ZIP"
    const val RAR = "RAR"

    // Predefined format sets
    val COMMON_DOC_FORMATS = setOf(JPG, PNG, PDF, GIF, DOCX, DOC, PPTX, PPT)

    val IMAGE_ONLY_FORMATS = setOf(JPG, GIF, PNG, BMP)

    val ATTACHMENT_FORMATS = setOf(
        JPG, GIF, PNG, BMP, ZIP, RAR, DOC, DOCX, XLS, XLSX, PPT, PPTX, PDF
    )
}
