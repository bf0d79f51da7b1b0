/*
 * Immutable promotion page: a promo link, one page of numbered entries and its pagination info.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.domain.entity.UrlPath

import androidx.compose.runtime.Immutable

import java.time.LocalDateTime

import kotlin.jvm.JvmInline

@Immutable
data class NewYearDetails(
    val promoUrl: UrlPath,
    val numbers: List<Number>,
    val pagination: PaginationInfo,
) {

    @Immutable
    data class Number(val id: Id, val account: String, val date: LocalDateTime, val activated: Boolean) {
        /**
         * Id wraps a value of any type; two ids are equal when their wrapped values are equal.
         */
        @JvmInline
        value class Id(val value: Any)
    }
}
