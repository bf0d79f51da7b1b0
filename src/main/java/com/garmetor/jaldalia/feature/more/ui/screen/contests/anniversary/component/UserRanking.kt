/*
 * Renders one row of a contest leaderboard: the avatar with a rating badge laid over its top-left
 * corner, the username, and a right-aligned points figure split into a number and a unit. The isMe
 * flag drives every highlight: a faint gradient behind the row, accent colours on the badge, name
 * and score, and an extra label after the name. The caller's modifier is applied after that
 * highlight, and backgroundColor is used only for the rating badge of other users.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengeUser
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.theme.AppTheme

@Composable
fun UserRanking(
    user: ChallengeUser,
    isMe: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surfaceLayerContrast,
) {
    // The highlight is a separate modifier so it can go ahead of the caller's modifier in the
    // chain; when isMe is false it is the empty Modifier, which adds nothing.
    val modifierMySelf = if (isMe) {
        val alpha = 0.1f
        // Each gradient stop keeps its position, but its colour is set to alpha 0.1, so the theme
        // gradient shows as a faint tint; a stop (0.5, opaque colour) becomes (0.5, that colour at
        // 10% opacity).
        val gradientColorsWithAlpha = AppTheme.colors.gradientMySelf.map { (position, color) ->
            position to color.copy(alpha = alpha)
        }.toTypedArray()

        Modifier.background(Brush.horizontalGradient(colorStops = gradientColorsWithAlpha))
    } else {
        Modifier
    }

    // Because the background comes before the caller's modifier, any padding the caller passes
    // sits inside the tinted area rather than outside it.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .then(modifierMySelf)
            .then(modifier),
    ) {
        // Box stacks its children in order, so the rating text is drawn over the avatar; its -4dp
        // offset moves it past the avatar's left edge without changing the layout size.
        Box(contentAlignment = Alignment.TopStart) {
            Avatar(
                user.avatar,
                null,
                AvatarSize.L,
            )
            Text(
                text = user.rating.toString(),
                style = AppTheme.typography.caption2,
                color =  if (isMe) AppTheme.colors.contentOnAccent else AppTheme.colors.contentContrast,
                modifier = Modifier
                    .offset(x = -4.dp)
                    .surface(
                        color = if (isMe) AppTheme.colors.contentAccent else backgroundColor,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(
                        horizontal = 4.dp,
                        vertical = 1.dp,
                    ),
            )
        }

        // Weight 1 gives the name row all leftover width, which pushes the points column to the
        // row's end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = user.username,
                style = AppTheme.typography.body1,
                color = if (isMe) AppTheme.colors.contentAccent else AppTheme.colors.contentPrimary,
            )
            if (isMe) {
                Text(
                    text = stringResource(R.string.me_label),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.caption2,
                    modifier = Modifier
                        .surface(
                            color = AppTheme.colors.surfaceLayerTranslucent,
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(
                            horizontal = 4.dp,
                            vertical = 1.dp,
                        ),
                )
            }
        }

        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The points value is converted to Int both to pick the plural form and to fill it in,
            // and the result is split on spaces; for a result like "12 points", first() gives "12"
            // and last() gives "points". A result with no space shows the whole string in both
            // texts, and any middle words are dropped.
            val points = pluralStringResource(R.plurals.points_score, user.points.toInt(), user.points.toInt()).split(" ")
            Text(
                text = points.first(),
                style = AppTheme.typography.body1,
                color = if (isMe) AppTheme.colors.contentAccent else AppTheme.colors.contentPrimary,
            )
            Text(
                text = points.last(),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )
        }
    }
}
