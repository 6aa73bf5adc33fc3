/*
 * Upload body pairing an Int source code with an untyped PDF payload.
 */
package com.lorderel.newapi.model

data class UploadResumePDFBody(
    val uploadFrom: Int,
    val uploadPDF: Any
)
