/*
 * One attachment, where title and type must be given and no, link and file default to null.
 */
package com.lorderel.newapi.model

import com.lorderel.newapi.element.ImprovementAttachmentType

data class SelfImprovementAttachment(
    val no: String? = null,
    val title: String,
    val type: ImprovementAttachmentType,
    val link: String? = null,
    val file: SelfImprovementAttachmentFile? = null
)
