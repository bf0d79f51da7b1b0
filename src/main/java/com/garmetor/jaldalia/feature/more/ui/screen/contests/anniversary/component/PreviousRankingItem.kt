/*
 * Renders one row summarizing a previous ranking period of a challenge, choosing its title,
 * trailing content and clickability from the ChallengePreviousRanking case. A weighted text column
 * on the left holds the title and a period counter. On the right, only the HasRatingInfo case adds
 * an optional place label and a chevron. Taps reach onClick for both Success cases, while Failure
 * rows render but ignore clicks.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun PreviousRankingItem(
    type: ChallengeType,
    ranking: ChallengePreviousRanking,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the whole padded area, including the 16dp and 12dp
    // margins, is the tap target.
    Row(
        modifier = modifier
            .clickable(
                enabled = ranking is ChallengePreviousRanking.Success,
                onClick = onClick,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the column all width left after the place label and chevron, so a long
        // title ellipsizes instead of pushing the icon off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A when used as an expression with no else must cover every case, so a new
            // ChallengePreviousRanking subtype fails to compile here until it gets a title. Empty
            // and Failure share the stub title and differ only in clickability.
            val title = when (ranking) {
                is ChallengePreviousRanking.Success.HasRatingInfo -> {
                    stringResource(R.string.contestDetails_previousRating)
                }

                is ChallengePreviousRanking.Success.Empty -> {
                    stringResource(R.string.previousRatingStub_title)
                }

                is ChallengePreviousRanking.Failure -> {
                    stringResource(R.string.previousRatingStub_title)
                }
            }

            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1,
            )

            // periodNumber is read on the base type, so every case carries it. It fills the first
            // format slot and numberLastPeriod the second.
            Text(
                text = stringResource(
                    R.string.contests_anniversaryChallenge_currentNumberOfContests,
                    ranking.periodNumber,
                    type.numberLastPeriod,
                ),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption1,
            )
        }

        // The smart cast gives access to myRating. Empty rows stay clickable but show neither a
        // place nor a chevron.
        if (ranking is ChallengePreviousRanking.Success.HasRatingInfo) {
            // A null myRating drops both the place label and its 12dp spacer, leaving only the
            // chevron.
            ranking.myRating?.let { rating ->
                Text(
                    text = stringResource(
                        R.string.contests_nth_place,
                        rating
                    ),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.body1,
                )
                HSpacer(12.dp)
            }

            Icon(
                painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_chevron_forward_24),
                contentDescription = "chevron icon",
                modifier = Modifier.size(size = 24.dp),
                tint = AppTheme.colors.contentTertiary,
            )
        }
    }
}
