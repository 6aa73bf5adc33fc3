/*
 * Payload with a single non-null title string and no other fields.
 */
package com.lorderel.newapi.model

data class AddResumeBody(val title: String)
