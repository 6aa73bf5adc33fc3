/*
 * Each row of the home job list is one of these: an empty placeholder, a section subtitle, or one
 * of three job kinds that each wrap a JobData.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.JobData

sealed class HomeJobViewData {
    object Empty: HomeJobViewData()
    data class Subtitle(
        val title: String
    ): HomeJobViewData()

    data class FullJob(
        val jobData: JobData
    ): HomeJobViewData()

    data class PartJob(
        val jobData: JobData
    ): HomeJobViewData()

    data class FastOnJob(
        val jobData: JobData
    ): HomeJobViewData()
}
