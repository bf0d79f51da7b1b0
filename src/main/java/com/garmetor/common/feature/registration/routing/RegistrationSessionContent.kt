package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.ui.screen.basic.BasicRegistrationScreen

internal object RegistrationSessionContent {

    @Composable
    fun invoke(): RegistrationSession? {
        // Yields the session from the basic registration screen, or null when it produces none.
        val session = BasicRegistrationScreen()
        return session
    }
}
