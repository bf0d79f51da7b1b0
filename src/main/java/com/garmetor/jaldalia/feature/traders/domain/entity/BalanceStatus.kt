/*
 * Pairs a flag for whether a balance is needed with an integer value.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

data class BalanceStatus(
    val needBalance: Boolean,
    val value: Int
)
