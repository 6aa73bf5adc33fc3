/*
 * Builds a lookup of city and district nodes from a flat option list, then arranges a set of
 * selected area codes into groups. Each group is a city followed by its chosen districts. The
 * constructor does the conversion once, and each getCityAndDistrictGrouped call only reads the
 * resulting map.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobPost.BaseOptionType
import core_lib.R
import dorvovia.app1111.Data.AreaNode
import dorvovia.app1111.core_lib.helper.LanguageHelper

class OtherJobAreaHelper(
    rawList: List<BaseOptionType>
) {
    companion object {
        private const val LAYER_COUNTRY = 1
        private const val LAYER_CITY = 2
        private const val LAYER_DISTRICT = 3
    }

    /**
     * Keyed by no. If several items share a number, associateBy keeps the last one.
     */
    private val nodeMap: Map<Int, AreaNode> =
        convertToAreaNodes(rawList).associateBy { it.no }

    private fun toValidNodes(areaCodes: List<Int>): List<AreaNode> {
        return areaCodes.mapNotNull(nodeMap::get)
            .filter { it.type == LAYER_CITY || it.type == LAYER_DISTRICT }
    }

    private fun toCities(areaNodes: List<AreaNode>): List<AreaNode> {
        return areaNodes
            .mapNotNull { it.parentCode }
            .distinct()
            .mapNotNull(nodeMap::get)
    }

    /**
     * Districts are sorted by no within each city, while the cities keep the order they are given
     * in.
     */
    private fun buildGroupedList(
        cities: List<AreaNode>,
        districts: List<AreaNode>
    ): List<AreaNode> {
        return buildList {
            for (city in cities) {
                val children = districts
                    .filter { it.parentCode == city.no }
                    .sortedBy { it.no }

                add(city)
                addAll(children)
            }
        }
    }

    /**
     * Country-layer items are dropped. Cities are named with the translated g_all text in
     * full-width brackets, and districts are named "nameB nameA".
     */
    private fun convertToAreaNodes(list: List<BaseOptionType>): List<AreaNode> {
        val cityMap = list
            .filter { it.layer == LAYER_CITY }
            .associate { it.nameA to it.no }

        return list
            .filter { it.layer != LAYER_COUNTRY }
            .map { item ->
                AreaNode(
                    no = item.no,
                    name = if (item.layer == LAYER_CITY) {
                        "${item.nameA}（${LanguageHelper.INSTANCE.getTranslatedText(R.string.g_all)}）"
                    } else {
                        "${item.nameB} ${item.nameA}"
                    },
                    type = item.layer,
                    parentCode = if (item.layer == LAYER_DISTRICT) {
                        // A district's parent is found by matching its nameB against city nameA
                        // values. If no city matches, parentCode is null and the district can
                        // never be grouped. If two cities share a name, the last one wins.
                        cityMap[item.nameB]
                    } else null
                )
            }
    }

    /**
     * Codes that are unknown, or that are not at city or district layer, are ignored. A district
     * whose parent city cannot be found is left out of the result.
     */
    fun getCityAndDistrictGrouped(
        areaCodes: List<Int>
    ): List<AreaNode> {

        val nodes = toValidNodes(areaCodes)

        val districts = nodes.filter { it.type == LAYER_DISTRICT }

        val inputCities = nodes.filter { it.type == LAYER_CITY }

        // Cities that were selected directly come first, followed by parents reached only through
        // a chosen district. For example, codes [district d of city c] give [c, d]. Duplicates are
        // removed by no.
        val cities =
            (inputCities + toCities(districts))
                .distinctBy { it.no }

        return buildGroupedList(
            cities = cities,
            districts = districts
        )
    }
}
