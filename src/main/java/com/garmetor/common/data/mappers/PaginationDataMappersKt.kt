/*
 * Copies pagination fields one-to-one from the response to the domain model, renaming page to
 * currentPage.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.data.entity.PaginationResponse
import com.garmetor.common.domain.entity.pagination.PaginationInfo

fun PaginationResponse.toDomainModel(): PaginationInfo {
    return PaginationInfo(
        currentPage = page,
        pageCount = pageCount,
        totalCount = totalCount
    )
}
