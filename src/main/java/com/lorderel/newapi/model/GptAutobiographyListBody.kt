/*
 * Request body carrying a resume GUID, plus whatever BaseBody contributes.
 */
package com.lorderel.newapi.model

data class GptAutobiographyListBody(
    val resumeGuid: String
) : BaseBody()
