/*
 * Retrofit converter factory that encodes and decodes bodies with one fixed KSerializer and Json,
 * ignoring the requested type and annotations. It returns a converter for every type, so Retrofit
 * uses it for any body it asks about while this factory is registered ahead of others.
 */
package com.garmetor.core.data.network.serialization

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class SerializerFactory<T>(
    private val serializer: KSerializer<T>,
    private val json: Json,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<T, RequestBody> = Converter<T, RequestBody> { value ->
        RequestBody.create(jsonMediaType, json.encodeToString(serializer, value))
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, T> = Converter<ResponseBody, T> { body ->
        json.decodeFromString(
            deserializer = serializer,
            string = body.string(),
        )
    }
}
