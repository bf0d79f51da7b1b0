/*
 * Defines the default signals filter, built from an empty list and period M5.
 */
@file:JvmName("TradeModelKt")

package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter

val DEFAULT_SIGNALS_FILTER =
    SignalsFilter(emptyList(), SignalsFilter.Period.M5)
