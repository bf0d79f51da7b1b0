/*
 * Wraps an insertion-ordered map of quote entries whose values are untyped.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.jaldalia.feature.dashboard.data.serializer.QuotesSerializer
import kotlinx.serialization.Serializable

/**
 * QuotesSerializer replaces the generated serializer for the whole class.
 */
@Serializable(with = QuotesSerializer::class)
data class QuotesNetworkModel(val value: LinkedHashMap<String, Any>)
