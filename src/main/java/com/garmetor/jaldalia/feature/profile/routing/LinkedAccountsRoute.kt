/*
 * Wraps the linked accounts screen from the common profile package in an internal route
 * composable, adding no state or parameters of its own.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.linkedaccounts.LinkedAccountsScreen

/**
 * Composes [LinkedAccountsScreen] with its default arguments.
 */
@Composable
internal fun LinkedAccountsRoute() {
    LinkedAccountsScreen()
}
