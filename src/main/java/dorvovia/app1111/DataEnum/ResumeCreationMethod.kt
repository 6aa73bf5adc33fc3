package dorvovia.app1111.DataEnum

/**
 * 履歷創建方式
 */
enum class ResumeCreationMethod { PDF_IMPORT, IMAGE_IMPORT, VOICE }
