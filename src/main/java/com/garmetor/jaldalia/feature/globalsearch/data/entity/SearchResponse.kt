/*
 * Models a search reply as either empty or one SearchResult, decoded by SearchSerializer instead
 * of the generated sealed serializer.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity

import kotlinx.serialization.Serializable

@Serializable(with = SearchSerializer::class)
sealed interface SearchResponse {

    @Serializable
    data object Empty : SearchResponse

    @Serializable
    data class Result(val result: SearchResult) : SearchResponse
}
