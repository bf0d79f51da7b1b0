/*
 * Draws one leaderboard row for a challenge participant: an avatar with a rating badge laid over
 * its corner, the username taking the spare width, and the points score split into a number and a
 * caption on the right. The isMe flag switches the row to its highlighted form. That form adds a
 * faint horizontal gradient behind the row, accent colours on the badge, name and score, and a
 * label chip beside the name. backgroundColor is only used for the badge of other users.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.component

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
import com.garmetor.core.translations.R as TranslationStrings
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
    // The gradient is applied before the caller's modifier, so padding passed in by the caller
    // sits inside the tinted area instead of shrinking it.
    Row(
        modifier = Modifier
            .then(other = if (isMe) Modifier.background(
                brush = Brush.horizontalGradient(
                    colorStops =
                        *AppTheme.colors.gradientMySelf
                            .map { 
 // Each colour stop keeps its offset and only its colour is changed to alpha 0.1, so the
 // gradient's layout stays as the theme defines it while the row is tinted only lightly.
 color
                            -> Pair(color.first, color.second.copy(alpha = 0.1f))
                        }.toTypedArray()
                )
            ) else Modifier)
            .then(other = modifier),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // TopStart stacks the badge on the avatar's top-left corner, and the badge's -4dp x offset
        // moves it slightly past the avatar's left edge.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Avatar(
                avatar = user.avatar,
                null,
                size = AvatarSize.L,
            )
            Text(
                modifier =
                    Modifier
                        .offset(x = (-4).dp)
                        .surface(
                            color =
                                if (isMe) {
                                    AppTheme.colors.contentAccent
                                } else {
                                    backgroundColor
                                },
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                text = user.rating.toString(),
                color =
                    if (isMe) {
                        AppTheme.colors.contentOnAccent
                    } else {
                        AppTheme.colors.contentContrast
                    },
                style = AppTheme.typography.caption2,
            )
        }
        // weight(1f) gives the name all the width left after the avatar and score column, which
        // pushes the score to the row's end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = user.username,
                color = if (isMe) AppTheme.colors.contentAccent else AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
            // The label chip appears only on the current user's row, next to the name.
            if (isMe) {
                Text(
                    modifier =
                        Modifier
                            .surface(
                                color = AppTheme.colors.surfaceLayerTranslucent,
                                shape = RoundedCornerShape(8.dp),
                            )
                            .padding(horizontal = 4.dp, vertical = 1.dp),
                    text = stringResource(TranslationStrings.string.me_label),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.caption2,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // points goes through toInt() both as the count that picks the plural form and as the
            // format argument. The formatted string is then split on single spaces, so a text such
            // as "5 points" becomes a number and a caption.
            val texts = pluralStringResource(
                TranslationStrings.plurals.points_score,
                user.points.toInt(),
                user.points.toInt(),
            ).split(" ")
            // The first word is drawn large. If the string has no space, this and the caption
            // below show the same whole text.
            Text(
                text = texts.first(),
                color = if (isMe) AppTheme.colors.contentAccent else AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
            // Only the last word is used as the caption, so any words between the first and last
            // are not shown.
            Text(
                text = texts.last(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
    }
}
