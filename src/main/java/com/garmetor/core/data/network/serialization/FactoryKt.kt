/*
 * Wraps this serializer and a Json instance into a Retrofit converter factory.
 */
package com.garmetor.core.data.network.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import retrofit2.Converter

fun KSerializer<*>.asJsonConverterFactory(
    json: Json,
): Converter.Factory = SerializerFactory(serializer = this, json = json)
