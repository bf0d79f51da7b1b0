/*
 * JSON media type attached to request bodies built by SerializerFactory.
 */
package com.garmetor.core.data.network.serialization

import okhttp3.MediaType.Companion.toMediaType

val jsonMediaType = "application/json".toMediaType()
