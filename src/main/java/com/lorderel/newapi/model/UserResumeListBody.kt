/*
 * Request body with no fields of its own beyond BaseBody.
 */
package com.lorderel.newapi.model

class UserResumeListBody: BaseBody()
