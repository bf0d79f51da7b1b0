/*
 * Wraps the Islamic account screen from the common profile package in an internal route
 * composable, adding no state or parameters of its own.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.IslamicAccountScreen

/**
 * Composes [IslamicAccountScreen] with its default arguments.
 */
@Composable
internal fun IslamicAccountRoute() {
    IslamicAccountScreen()
}
