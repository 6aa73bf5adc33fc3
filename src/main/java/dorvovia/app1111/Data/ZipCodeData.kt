/*
 * Holds a zip code with its county and district names.
 */
package dorvovia.app1111.Data

data class ZipCodeData(
    val zip: String,
    val countyName: String,
    val districtName: String,
)
