/*
 * Bank record identified by a typed Id and listing titled string details.
 */
package com.garmetor.common.feature.finances.domain.entity

data class Bank(
    val id: Id,
    val details: List<Detail>,
) {

    /**
     * Wrapping the String keeps bank ids from being mixed with other strings.
     */
    @JvmInline
    value class Id(val value: String)

    data class Detail(val title: String, val value: String)

}
