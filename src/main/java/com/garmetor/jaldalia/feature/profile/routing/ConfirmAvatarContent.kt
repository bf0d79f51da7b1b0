/*
 * A stateless composable entry that shows the avatar confirmation screen with no arguments.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.confirmavatar.ConfirmAvatarScreen

internal data object ConfirmAvatarContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConfirmAvatarScreen()
    }
}
