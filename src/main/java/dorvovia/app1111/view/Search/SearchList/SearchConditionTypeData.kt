package dorvovia.app1111.view.Search.SearchList

/**
 * The filters a job list currently applies, one SearchFilter section per M07ModelTag kind; a
 * section with an empty filterList is not shown.
 */
class SearchConditionTypeData {

    val empIndustry = SearchFilter(M07ModelTag.INDUSTRY)
    var empBenefit: SearchFilter? = SearchFilter(M07ModelTag.BENEFIT)
    val work = SearchFilter(M07ModelTag.WORK)
    val cabinCrew = SearchFilter(M07ModelTag.CUBIN_CREW)
    val preferentialCondition = SearchFilter(M07ModelTag.PREFERENTIAL_CONDITION)
    val driverLicense = SearchFilter(M07ModelTag.DRIVER_LICENSE)
    val skill = SearchFilter(M07ModelTag.SKILL)
    val mediaSpecialty = SearchFilter(M07ModelTag.MEDIA_SPECIALTY)
    val officeSoftware = SearchFilter(M07ModelTag.OFFICE_SOFTWARE)
    val officeSoftwareInfo = SearchFilter(M07ModelTag.OFFICE_SOFTWARE_VERSION)

    /**
     * One filter offered in the filter sheet. For the language kinds, languageType is the index of
     * the language entry in the search parameters.
     */
    class DataFromFilter(val type: Int) {
        var languageType = 0
    }

    /**
     * A section of applied filters of one kind; each item's id is the code removed from the
     * search parameters.
     */
    class SearchFilter(val type: Int) {
        val filterList: MutableList<Filter> = ArrayList()
    }

    data class Filter(val id: Int, val name: String)
}
