/*
 * Pairs a job ID with the time it was read, as a Parcelable.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

@Parcelize
data class HomeJobPairReadData(val jobId: String, val readTime: Calendar): Parcelable
