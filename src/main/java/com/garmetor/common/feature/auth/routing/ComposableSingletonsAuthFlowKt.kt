/*
 * Exposes one top-level composable lambda, created once, that renders the password recovery
 * success screen.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.auth.ui.screen.password.success.PasswordRecoverySuccessScreen

internal val passwordRecoverySuccessLambda: @Composable () -> Unit = {
    PasswordRecoverySuccessScreen()
}
