/*
 * Pairs an Input with output, a list of rows whose entries are untyped and may be null.
 */
package com.lorderel.newapi.model

data class ApiRes(
    val input: Input,
    val output: List<List<Any?>>
)
