/*
 * Page data for creating a resume, as a parcelable sealed type with two cases.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import com.lorderel.api.data.JobPost.EducationInfo
import kotlinx.parcelize.Parcelize

//创建简历->的页面数据
sealed class CreateSimplifiedResumeViewData : Parcelable {

    @Parcelize
    data class ResumeMain(val resumeName: String) : CreateSimplifiedResumeViewData()

    /**
     * EducationInfo must be a type Parcelize can write, or this won't compile.
     */
    @Parcelize
    data class Register(val educationInfo: EducationInfo) : CreateSimplifiedResumeViewData()
}
