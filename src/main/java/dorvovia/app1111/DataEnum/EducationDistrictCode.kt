/*
 * Codes that separate domestic (0) from foreign (1) education districts.
 */
package dorvovia.app1111.DataEnum

enum class EducationDistrictCode(val code: Int) {
    DOMESTIC(0),
    FOREIGN(1)
}
