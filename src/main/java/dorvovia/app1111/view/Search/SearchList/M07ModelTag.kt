package dorvovia.app1111.view.Search.SearchList

/**
 * The kinds of search filter a job list can show and remove: the section of a
 * SearchConditionTypeData.SearchFilter and the type of a SearchConditionTypeData.DataFromFilter.
 */
object M07ModelTag {
    const val INTEREST = 1
    const val EXPERIENCE = 2
    const val EMPLOYMENT_FORM = 3
    const val LANGUAGE = 4
    const val LANGUAGE_COMMUNICATION = 5
    const val LANGUAGE_READ = 6
    const val LANGUAGE_WRITE = 7
    const val INDUSTRY = 8
    const val BENEFIT = 9
    const val WORK = 10
    const val CUBIN_CREW = 11
    const val PREFERENTIAL_CONDITION = 12
    const val DRIVER_LICENSE = 13
    const val SKILL = 14
    const val MEDIA_SPECIALTY = 15
    const val OFFICE_SOFTWARE = 16
    const val OFFICE_SOFTWARE_VERSION = 17
}
