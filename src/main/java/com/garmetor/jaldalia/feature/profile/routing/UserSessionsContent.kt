/*
 * A stateless composable entry that shows the user sessions screen with no arguments.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.usersessions.UserSessionsScreen

internal data object UserSessionsContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UserSessionsScreen()
    }
}
