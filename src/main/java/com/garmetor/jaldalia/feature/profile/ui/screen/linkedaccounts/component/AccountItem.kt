/*
 * Renders one linked account as a row with an avatar, the username and, when selected, an
 * accent-tinted checkmark. The caller's modifier wraps the padded row, and the Row's 12dp spacing
 * separates the three parts.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.profile.domain.entity.Account
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.theme.AppTheme

/**
 * isSelected defaults to true, so the checkmark shows unless a caller passes false explicitly.
 */
@Composable
internal fun AccountItem(
    account: Account,
    modifier: Modifier = Modifier,
    isSelected: Boolean = true
) {
    // The caller's modifier comes before the padding, so any background or size it sets also
    // covers the 16dp/12dp padded area.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is fixed at 36dp and receives an empty lambda.
        ProfileAvatar(
            account.avatarUrl,
            null,
            { },
            Modifier.size(36.dp),
            false,
        )
        // weight(1f) gives the username all width left after the avatar and the optional icon,
        // which pushes the checkmark to the row's end.
        Text(
            text = account.username,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )
        // When false, nothing is drawn after the name, and the weighted text takes up that space
        // too.
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_checkmark_24),
                contentDescription = "checkmark account icon",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent
            )
        }
    }
}
