/*
 * Provides the mediator to composables through a CompositionLocal; reading it with no provider
 * runs the default factory, which throws IllegalStateException.
 */
package com.garmetor.jaldalia.feature.account.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalAccountsNavigationMediator: ProvidableCompositionLocal<AccountsNavigationMediator> =
    compositionLocalOf(defaultFactory = ::noMediatorProvided)

private fun noMediatorProvided(): AccountsNavigationMediator =
    throw IllegalStateException("No Mediator provided")
