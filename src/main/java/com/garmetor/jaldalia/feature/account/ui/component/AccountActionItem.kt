/*
 * Renders one card of a lazy list of account interactions: the item at the given index becomes a
 * fixed-size clickable surface with a picture above a one-line title. Clicking reports that
 * interaction to onActionClick. The picture depends on the interaction type: a profile shows its
 * avatar with a trading-state dot, wallets show an icon that can carry a warning badge, and every
 * other type shows a plain icon.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.theme.AppTheme

private class AccountActionItem(
    private val items: List<Account.Interaction>,
    private val onActionClick: (Account.Interaction) -> Unit,
    private val account: Account?,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index comes from the lazy list and must be within the bounds of items; an index past
        // the end throws IndexOutOfBoundsException.
        val action = items[index]

        Column(
            modifier = with(scope) {
                Modifier
                    .size(
                        width = 128.dp,
                        height = 96.dp,
                    )
                    .surface(
                        shape = RoundedCornerShape(16.dp),
                        color = AppTheme.colors.surfaceLayer1,
                        onClick = { onActionClick(action) },
                    )
                    .padding(16.dp)
                    .animateItem()
            },
            verticalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterVertically,
            ),
        ) {
            when (action) {
                is Account.Interaction.Profile -> Avatar(
                    url = action.avatarUrl,
                    text = action.avatarName,
                    size = AvatarSize.L,
                    badge = {
                        Avatar.Dot(
                            scope = this,
                            backgroundColor = account?.takeIf { it.wasTrader && it.kind != Account.Kind.Copyright }?.let {
                                AppTheme.colors.contentAccent
                            } ?: AppTheme.colors.contentPositive,
                            borderColor = AppTheme.colors.surfaceLayer1,
                        )
                    },
                )

                is Account.Interaction.Wallets -> Box(
                    modifier = Modifier
                        .size(40.dp)
                        .surface(shape = RoundedCornerShape(12.dp), color = AppTheme.colors.surfaceLayer2)
                        .padding(8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The 40 dp box with 8 dp padding leaves 24 dp, the icon's own size, so this
                    // icon lines up with the plain icon in the else branch.
                    Icon(
                        painter = painterResource(action.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.colors.contentAccent,
                    )

                    // hasUnverifiedCard is nullable and null counts as false, so the badge shows
                    // only for an explicit true.
                    if (action.hasUnverifiedCard == true) {
                        // The 20 dp badge is aligned to the bottom-end of the padded area, which
                        // ends at 32 dp, then shifted 12 dp, so it spans 24 to 44 dp and overhangs
                        // the box's 40 dp corner by 4 dp.
                        Icon(
                            painter = painterResource(com.garmetor.uikit.R.drawable.ic_warning_solid_12),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.BottomEnd)
                                .offset(12.dp, 12.dp)
                                .surface(shape = CircleShape, color = AppTheme.colors.surfaceLayer1)
                                .padding(4.dp),
                            tint = AppTheme.colors.contentNegative,
                        )
                    }
                }

                else -> Icon(
                    painter = painterResource(action.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .surface(shape = RoundedCornerShape(12.dp), color = AppTheme.colors.surfaceLayer2)
                        .padding(8.dp),
                    tint = AppTheme.colors.contentAccent,
                )
            }

            // The title is limited to one line with an ellipsis, so a long string cannot wrap
            // inside the 64 dp content height.
            Text(
                text = stringResource(action.carouselTitleRes),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
