/*
 * Asks the fragment's apiRepository for the delivered-job list with page type NO_QUIZ, passing the
 * token through and returning its ResultHttpData unchanged.
 */
package dorvovia.app1111.view.Application

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.UserDeliverJobListPageType

/**
 * 取得應徵夾清單 - NO_QUIZ
 */

suspend fun ApplicationBoxFragment.callApiUserDeliverJobListNoQuiz(accessToken: String): ResultHttpData {
    return apiRepository.userDeliverJobList(
        accessToken,
        UserDeliverJobListPageType.NO_QUIZ
    )
}
