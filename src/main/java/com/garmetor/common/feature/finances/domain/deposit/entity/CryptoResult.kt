/*
 * Immutable value holding three strings for a crypto deposit result, compared by value.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

data class CryptoResult(
    val title: String,
    val address: String,
    val deposit: String,
)
