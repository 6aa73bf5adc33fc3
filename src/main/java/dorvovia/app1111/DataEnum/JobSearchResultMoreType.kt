/*
 * Search result more-menu actions by code; fromCode returns SORT for any code outside 1 to 3.
 */
package dorvovia.app1111.DataEnum

enum class JobSearchResultMoreType(val code: Int) {
    SORT(1),
    VIEW_MODE(2),
    PAIR(3);

    companion object {
        fun fromCode(code: Int): JobSearchResultMoreType {
            return entries.associateBy(JobSearchResultMoreType::code)[code] ?: SORT
        }
    }
}
