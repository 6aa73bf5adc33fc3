/*
 * Declares a class with no properties, constructor parameters or supertype.
 */
package com.lorderel.newapi.model

class GetResumeUploadListBody
