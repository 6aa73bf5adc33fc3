/*
 * Response type with no fields, so nothing from the body is kept.
 */
package com.lorderel.newapi.model

class CatchLogResponse
