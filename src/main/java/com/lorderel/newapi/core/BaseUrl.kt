/*
 * Function annotation, kept at runtime, tying a method to a BaseUrlType.
 */
package com.lorderel.newapi.core

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl(val value: BaseUrlType)
