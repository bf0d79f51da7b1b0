/*
 * Shows the user's profile as one tappable row on a rounded surface: an avatar, a column with the
 * display name and an optional verification line, and a trailing chevron. All values come from
 * UserUi, and the verification status is turned into a string resource and text colour through the
 * title and contentColor mapper extensions. The click goes to the row as a whole, since none of
 * the children is clickable.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.ui.mapper.contentColor
import com.garmetor.jaldalia.feature.more.ui.mapper.title
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.UserUi
import com.garmetor.uikit.R
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ProfileInfo(ui: UserUi, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(
            url = ui.avatarUrl,
            text = ui.avatarName,
            size = AvatarSize.L
        )

        HSpacer(width = 12.dp)

        // Weight 1f gives the column all the width left after the avatar, spacer and chevron,
        // which keeps the chevron at the end however long the name is, and the 12dp end padding
        // keeps the text clear of it.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = ui.displayName,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )

            // The status line is drawn only when verificationStatus is non-null; when it is null
            // the column holds just the name, and spacedBy adds no extra gap.
            ui.verificationStatus?.run {
                Text(
                    text = stringResource(this.title),
                    color = this.contentColor,
                    style = AppTheme.typography.caption1
                )
            }
        }

        val iconRes = R.drawable.ic_chevron_forward_24

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary
        )
    }
}
