/*
 * Shows the signup screen as registration flow content, with no parameters or state.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.registration.ui.screen.signup.SignupScreen

internal object RegistrationSignupContent : @Composable () -> Unit {
    
    @Composable
    override operator fun invoke() {
        SignupScreen()
    }
}
