/*
 * The key joins the types, sorted by their natural order and written as names, to the filter's
 * string form with a hyphen. The order of types in the input therefore never changes the key.
 */
@file:JvmName("SignalsCacheKt")

package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter

private fun Signal.Type.typeLabel(): CharSequence =
  name

fun signalsCacheKey(types: List<Signal.Type>, filter: SignalsFilter): String =
  listOf(
    types.sorted().joinToString(transform = Signal.Type::typeLabel),
    filter.toString(),
  ).joinToString(separator = "-")
