/*
 * Same request as the NO_QUIZ variant but with page type QUIZ, returning the repository's
 * ResultHttpData as is.
 */
package dorvovia.app1111.view.Application

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.UserDeliverJobListPageType

/**
 * 取得應徵夾清單 - QUIZ
 */

suspend fun ApplicationBoxFragment.callApiUserDeliverJobListQuiz(accessToken: String): ResultHttpData {
    return apiRepository.userDeliverJobList(
        accessToken,
        UserDeliverJobListPageType.QUIZ
    )
}
