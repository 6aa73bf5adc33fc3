/*
 * Describes two dialog requests as a Parcelable sealed hierarchy, so an exhaustive when covers
 * both: one without arguments and one carrying a ResumeData.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.api.data.JobData.ResumeData
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
sealed class ResumeMainViewData : Parcelable {
    @StabilityInferred(parameters = 0)
    @Parcelize
    data object ShowAddResumeMethodDialog : ResumeMainViewData()
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class ShowResumePairDialog(val resumeData: ResumeData) : ResumeMainViewData()
}
