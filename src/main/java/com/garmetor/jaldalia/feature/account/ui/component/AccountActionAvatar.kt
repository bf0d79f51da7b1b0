/*
 * Draws the badge dot for an account avatar and colors it by the account's trading state.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarConfiguration
import com.garmetor.uikit.theme.AppTheme

private class AccountActionAvatar(
    private val account: Account?,
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        configuration: AvatarConfiguration,
    ) {
        Avatar.Dot(
            scope = scope,
            backgroundColor = account?.takeIf { it.wasTrader && it.kind != Account.Kind.Copyright }?.let {
                AppTheme.colors.contentAccent
            } ?: AppTheme.colors.contentPositive,
            borderColor = AppTheme.colors.surfaceLayer1,
        )
    }
}
