package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.registration.ui.screen.basic.BasicRegistrationScreen

internal object RegistrationSessionContent {

    @Composable
    fun invoke() {
        // The basic registration screen hands its session to the flow as its screen result.
        BasicRegistrationScreen()
    }
}
