/*
 * Shared trailing-stop constants: a minimum of one and a step of five.
 */
@file:JvmName("TrailingStopKt")

package com.garmetor.jaldalia.feature.trade.domain.entity

import java.math.BigDecimal

val trailingStopMin: BigDecimal = BigDecimal.ONE

val trailingStopStep: BigDecimal = BigDecimal(5)
