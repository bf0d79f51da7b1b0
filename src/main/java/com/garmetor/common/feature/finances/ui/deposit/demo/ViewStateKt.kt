/*
 * Defines two fixed preset amount lists, both of the List<BigDecimal> type used by
 * ViewState.amountReplacements. Each list has six values in ascending order.
 */
@file:JvmName("ViewStateKt")

package com.garmetor.common.feature.finances.ui.deposit.demo

import java.math.BigDecimal

val eurUsdReplacements = listOf(
    BigDecimal("100"),
    BigDecimal("200"),
    BigDecimal("500"),
    BigDecimal("1000"),
    BigDecimal("5000"),
    BigDecimal("10000"),
)

val vndReplacements = listOf(
    BigDecimal("2500000"),
    BigDecimal("5000000"),
    BigDecimal("15000000"),
    BigDecimal("30000000"),
    BigDecimal("150000000"),
    BigDecimal("300000000"),
)
