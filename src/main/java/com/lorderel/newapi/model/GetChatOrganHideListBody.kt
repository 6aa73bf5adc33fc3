/*
 * Request body class that adds no fields to BaseBody; unlike an object, each use builds a new
 * instance.
 */
package com.lorderel.newapi.model

class GetChatOrganHideListBody : BaseBody()
