package dorvovia.app1111.DataEnum

/**
 * Tells whether an application has a quiz bank and whether it was filled.
 */
enum class ApplicationBoxQuizState {
    NO_QUIZ,    // 沒題庫
    UNFILLED,   // 有題庫&沒填寫
    FILLED      // 有題庫&已填寫
}
