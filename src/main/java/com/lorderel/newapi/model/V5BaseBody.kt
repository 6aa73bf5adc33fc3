package com.lorderel.newapi.model

/**
 * v5 request body的基本元件，action 為固定function的字串
 * */
abstract class V5BaseBody(
    open val action: String
)
