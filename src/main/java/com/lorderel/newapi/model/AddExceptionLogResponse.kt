/*
 * Declares a response type with no fields and no body, so it carries no data.
 */
package com.lorderel.newapi.model

class AddExceptionLogResponse
