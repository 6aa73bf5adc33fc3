package dorvovia.app1111.view.Search.Data

/**
 * One row of the map's keyword page: the condition type (0 address, 2 area, 5 MRT, 6 train,
 * 7 business district, 8 school), its title and the value chosen for it.
 */
data class MapSearchData(
    val type: Int,
    val title: String,
    val value: String?
)
