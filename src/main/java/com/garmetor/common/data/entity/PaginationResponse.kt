/*
 * Paging metadata decoded by kotlinx.serialization, with the snake_case keys page_count and
 * total_count mapped to camelCase properties.
 */
package com.garmetor.common.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginationResponse(
    val page: Int,
    @SerialName("page_count") val pageCount: Int,
    @SerialName("total_count") val totalCount: Int,
) {
    companion object;
}
