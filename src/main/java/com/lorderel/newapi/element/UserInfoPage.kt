/*
 * Holds string constants in a companion object, each naming one section of user info such as
 * education or skill, usable without an instance.
 */
package com.lorderel.newapi.element

class UserInfoPage {
    companion object {
        const val LICENSE = "license"
        const val EDUCATION = "education"
        const val WORK_EXPERIENCE = "work_experience"
        const val CONDITION = "condition"
        const val SKILL = "skill"
        const val AUTOBIOGRAPHY = "autobiography"
        const val LIFE = "life"
        const val RECOMMENDER = "recommender"
        const val INFO = "info"
        const val SCHOOL = "school"
        const val PROUD = "proud"
    }
}
