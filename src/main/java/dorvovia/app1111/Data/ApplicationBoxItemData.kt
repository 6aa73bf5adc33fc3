/*
 * Carries one application-box row's position and company details, mutable display flags, quiz
 * state and quizzes, with a copy that changes only the checked flag.
 */
package dorvovia.app1111.Data

import com.lorderel.newapi.model.Quiz
import dorvovia.app1111.DataEnum.ApplicationBoxQuizState

data class ApplicationBoxItemData(
    val positionId: Int,
    val positionName: String,
    val companyName: String,
    val workLocation: String,
    val workTreatment: String,
    val updatedAt: String,
    var showCheckBox: Boolean,
    var isChecked: Boolean,
    var isClosed: Boolean,
    val quizState: ApplicationBoxQuizState,
    val quizzes: List<Quiz>
) {
    /**
     * Takes the current values of the var flags, so later changes here don't reach the result; the
     * quizzes list is shared by reference.
     */
    fun copy(isChecked:Boolean): ApplicationBoxItemData {
        return ApplicationBoxItemData(
            positionId = this.positionId,
            positionName = this.positionName,
            companyName = this.companyName,
            workLocation = this.workLocation,
            workTreatment = this.workTreatment,
            updatedAt = this.updatedAt,
            showCheckBox = this.showCheckBox,
            isChecked = isChecked,
            isClosed = this.isClosed,
            quizState = this.quizState,
            quizzes = this.quizzes
        )
    }
}
