/*
 * Paging state: current page, number of pages and total items.
 */
package com.garmetor.common.domain.entity.pagination

data class PaginationInfo(
    val currentPage: Int,
    val pageCount: Int,
    val totalCount: Int,
)
