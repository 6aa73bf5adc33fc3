/*
 * Reports an application-box button click with its list position and job data.
 */
package dorvovia.app1111.InterViewCallback

import com.lorderel.api.data.JobData.JobData

fun interface OnApplicationBoxButtonClickListener {
    fun onApplicationButtonBoxClick(position: Int, jobData: JobData)
}
