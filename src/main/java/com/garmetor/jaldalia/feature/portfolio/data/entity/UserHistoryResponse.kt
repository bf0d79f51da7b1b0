/*
 * Serializable response that bundles pagination, Statistics and a history list. The list's
 * elements are serialized contextually, so their runtime types need serializers registered in the
 * serializers module.
 */
package com.garmetor.jaldalia.feature.portfolio.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class UserHistoryResponse(
    val pagination: PaginationResponse,
    val statistics: Statistics,
    val history: List<@Contextual Any>
) {
    /**
     * Builds a response whose history list is empty.
     */
    public constructor(pagination: PaginationResponse, statistics: Statistics) :
        this(pagination, statistics, emptyList())
}
