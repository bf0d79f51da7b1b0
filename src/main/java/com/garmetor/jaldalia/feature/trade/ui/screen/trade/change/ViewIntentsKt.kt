/*
 * Bundles the two trailing stop intents into one callbacks object for composables.
 */
@file:JvmName("ViewIntentsKt")

package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.garmetor.jaldalia.feature.trade.ui.entity.TrailingStopCallbacks

@Composable
internal fun ViewIntents.rememberTrailingStopCallbacks(): TrailingStopCallbacks =
  remember(this) {
    TrailingStopCallbacks(
      changeTrailingStop,
      toggleTrailingStop
    )
  }
