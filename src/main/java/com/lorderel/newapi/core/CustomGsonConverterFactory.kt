/*
 * Wraps Retrofit's GsonConverterFactory built on the shared gsonInstance; the private constructor
 * leaves create() as the only way to make one. Request bodies go straight to the delegate, while
 * each response converter first checks the body's length before handing it to Gson.
 */
package com.lorderel.newapi.core

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson conversion with the shared [gsonInstance]; an empty response body reads as null instead of
 * failing the call.
 */
class CustomGsonConverterFactory private constructor(
    private val delegate: GsonConverterFactory
) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(): CustomGsonConverterFactory =
            CustomGsonConverterFactory(GsonConverterFactory.create(gsonInstance))
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // When the delegate has no converter for this type, null lets Retrofit try the next
        // factory.
        val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
        // contentLength() is 0 only when the length is known to be zero; a body of unknown length
        // (-1) still goes to Gson.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else converter.convert(body)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
