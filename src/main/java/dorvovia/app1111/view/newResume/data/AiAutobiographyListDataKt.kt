/*
 * Builds AiAutobiographyListData from either response shape, copying dataStep and all three
 * counters directly.
 */
package dorvovia.app1111.view.newResume.data

import com.lorderel.newapi.model.GptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiographyResponseV5

/**
 * A null list becomes an empty list, so autobiographyList is never null.
 */
fun GptAutobiographyResponse.convertToAiAutobiographyListData() =
    AiAutobiographyListData(
        dataStep = dataStep,
        gptCount = gptCount,
        gptCurrentCount = gptCurrentCount,
        gptMaxCount = gptMaxCount,
        autobiographyList = list ?: listOf()
    )

/**
 * The V5 response keeps its entries under result rather than list, and a null result is replaced
 * with an empty list in the same way.
 */
fun GptAutobiographyResponseV5.convertToAiAutobiographyListData() =
    AiAutobiographyListData(
        dataStep = dataStep,
        gptCount = gptCount,
        gptCurrentCount = gptCurrentCount,
        gptMaxCount = gptMaxCount,
        autobiographyList = result ?: listOf()
    )
