/*
 * Holds fixed integer limits, grouped into nested objects named after screens. Some of those
 * groups repeat the same field names with different values. Each value is a const val, so the
 * compiler inlines it wherever it is used.
 */
package dorvovia.app1111.Utils

object SheetMaxCount {
    /**
     * Shares the WORK_PLACE and JOB_TYPE names with Resume but has the opposite values, 5 and 10
     * instead of 10 and 5.
     */
    object HomeGuide {
        const val WORK_PLACE = 5
        const val JOB_TYPE = 10
    }

    object Resume {
        const val WORK_PLACE = 10
        const val JOB_TYPE = 5
        const val WORK_SKILL = 100
        const val COMPUTER_LICENSE = 100
        const val EXPERTISE_LICENSE = 100
    }

    object SearchJob {
        const val WORK_AREA = 10
        const val JOB_TYPE = 10
        const val COMPANY_INDUSTRY = 6
    }

    /**
     * SCHOOL is 1 here and in SearchFastOnJob, while the other fields in this group are 6 or 10.
     */
    object SearchPartTime {
        const val WORK_AREA = 10
        const val JOB_TYPE = 10
        const val MAJOR = 6
        const val COMPANY_INDUSTRY = 6
        const val SCHOOL = 1
    }

    object Matching{
        const val WORK_PLACE = 10
        const val JOB_TYPE = 10
        const val MAJOR = 6
        const val INDUSTRY_TYPE = 6
        const val COMPUTER_SKILL = 6
        const val EXPERTISE_LICENSE = 6
    }

    object SearchFastOnJob {
        const val WORK_AREA = 10
        const val JOB_TYPE = 10
        const val SCHOOL = 1
    }

    object SearchCompany {
        const val COMPANY_AREA = 10
        const val COMPANY_INDUSTRY = 6
    }
}
