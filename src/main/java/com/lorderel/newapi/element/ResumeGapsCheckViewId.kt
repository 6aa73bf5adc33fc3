/*
 * String ids for resume fields checked for gaps. Each string is the exact value matched, so
 * renaming one changes which field it names.
 */
package com.lorderel.newapi.element

class ResumeGapsCheckViewId {
    companion object {
        const val EXPIRE = "expire"
        const val EDUCATION_SDATE = "education_sdate"
        const val MAJOR = "major"
        const val EXPERIENCE = "experience"
        const val SALARY_TYPE = "salaryType"
        const val TRADE = "trade"
        const val EDUCATION_DISTRICT = "educationDistrict"
        const val CITY = "city"
        const val ADDRESS = "address"
    }
}
