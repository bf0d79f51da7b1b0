/*
 * Decodes paging metadata from JSON with kotlinx.serialization.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only page keeps its JSON name; the other three properties are renamed from snake_case keys.
 */
@Serializable
data class PaginationModel(
    val page: Long,
    @SerialName("page_count")
    val pageCount: Long,
    @SerialName("page_size")
    val pageSize: Long,
    @SerialName("total_count")
    val totalCount: Long
)
