/*
 * Immutable paging metadata, with every count held as a Long.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class RatingPagination(
    val page: Long,
    val pageCount: Long,
    val pageSize: Long,
    val totalCount: Long
)
