/*
 * Draws one account as a horizontal row: a small avatar, the username stretched across the free
 * width, and an accent checkmark shown only when the row is selected.
 */
package com.garmetor.common.feature.profile.ui.screen.linkedaccounts.component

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

@Composable
fun AccountItem(
    account: Account,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
) {
    // Padding is appended after the caller's modifier, so it lands inside any size or click area
    // the caller set.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileAvatar(
            account.avatarUrl,
            null,
            {},
            Modifier.size(36.dp),
            false,
        )

        // Weight 1f gives the name all width left after the avatar and icon, which pushes the
        // checkmark to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = account.username,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )

        // Because selected defaults to true, callers must pass false for other rows; unselected
        // rows drop the icon, so the name widens.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_checkmark_24),
                contentDescription = "checkmark account icon",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent,
            )
        }
    }
}
