/*
 * Renders the anniversary contest's completed challenges as a column of cards, one per entry in
 * the map passed to CompletedChallengesTabContent. That function turns each
 * ChallengePreviousRanking.Success into a nullable points value and a nullable rank, then passes
 * them to the private CompletedChallengeItem. The item shows a dash for whichever of the two is
 * null. The card surface and its text button both call onChallengeClick with the same challenge
 * type, and every card shows the same end date.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component

import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.renderAllButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking.Success
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking.Success.Empty
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking.Success.HasRatingInfo
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.PrizeInfo
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.ContestProgressTime
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate

/**
 * Cards follow the map's iteration order, and an empty map gives an empty column with no cards;
 * endContest is shared by all cards rather than taken per challenge.
 */
@Composable
fun CompletedChallengesTabContent(
    data: Map<ChallengeType, Success>,
    endContest: LocalDate,
    onChallengeClick: (challengeType: ChallengeType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        for ((type, completed) in data) {
            // Points of the cutout entry whose rating matches the user's own rating
            val points = remember(completed) {
                // The remember key is the Success instance, so the lookup reruns only when that
                // value changes. Empty maps to null, so the card shows a dash instead of a number.
                when (completed) {
                    is Empty -> null
                    is HasRatingInfo -> {
                        // Only the first cutout entry with a matching rating counts. If no entry
                        // matches, or the matching entry has no points, the result is 0 rather
                        // than null, so the card shows zero points while still showing the rank.
                        // For example, with myRating 3 and cutout ratings 1, 3 and 5, the entry
                        // rated 3 supplies the points.
                        completed.myPlaceCutout
                            .firstOrNull { it.rating == completed.myRating }
                            ?.points
                            ?.toInt()
                            ?: 0
                    }
                }
            }

            // For HasRatingInfo the rank is myRating itself; for Empty it is null and the ranking
            // box shows a dash.
            val places = (completed as? HasRatingInfo)?.myRating
            CompletedChallengeItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)) {
                        // The click handler on the surface and the button's onClick both call
                        // onChallengeClick with the same type, so tapping anywhere on the card
                        // behaves like tapping the button.
                        onChallengeClick(type)
                    },
                type = type,
                points = points,
                rank = places,
                date = endContest,
                onClick = {
                    onChallengeClick(type)
                },
            )
        }
    }
}

/**
 * Renders, from top to bottom, a title row with a button, two info boxes and a progress bar.
 */
@Composable
private fun CompletedChallengeItem(
    type: ChallengeType,
    points: Int?,
    rank: Int?,
    date: LocalDate,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 6dp spacer plus the text column's 16dp top padding puts the title 22dp below the
        // card top, while the button sits only 6dp down.
        VSpacer(6.dp)
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = type.title.resolveRef(),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1,
                )
                // type.numberLastPeriod fills both format arguments of this string.
                Text(
                    text = stringResource(
                        id = R.string.contests_anniversaryChallenge_currentNumberOfContests,
                        type.numberLastPeriod,
                        type.numberLastPeriod,
                    ),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
            }
            // The horizontal padding on the end side of the row is only 4dp, which lets the button
            // sit close to the card edge.
            TextButton(
                size = ButtonSize.Medium,
                onClick = onClick,
                contentPadding = PaddingValues(
                    horizontal = 12.dp,
                    vertical = 10.dp,
                ),
            ) { renderAllButton() }
        }
        VSpacer(16.dp)
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrizeInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f),
                label = stringResource(R.string.total),
                value = points?.let {
                    // The points value chooses the plural form and is also the number formatted
                    // into the string; for example, 0 uses the locale's form for zero.
                    pluralStringResource(R.plurals.points_score, points, points)
                } ?: "—",
                alignment = Alignment.Start,
                labelStyle = AppTheme.typography.caption1,
                valueStyle = AppTheme.typography.subhead1,
                background = AppTheme.colors.surfaceLayer2,
            )
            HSpacer(16.dp)
            PrizeInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1F),
                label = stringResource(R.string.contests_anniversaryChallenge_ranking),
                value = rank?.let {
                    // The rank is formatted into the place string, so a myRating of 3 appears as
                    // that string with 3 filled in.
                    stringResource(R.string.contests_nth_place, rank)
                } ?: "—",
                alignment = Alignment.End,
                labelStyle = AppTheme.typography.caption1,
                valueStyle = AppTheme.typography.subhead1,
                background = AppTheme.colors.surfaceLayer2,
            )
        }
        VSpacer(16.dp)
        // The progress, max, start text and highlight flags are fixed for every card; only the
        // formatted end date changes between challenges.
        ContestProgressTime(
            title = stringResource(R.string.challenge_completed_progress_bar_label),
            progress = 0,
            endText = date.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT),
            startText = "",
            max = 1,
            highlighted = false,
            showEnd = false,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            progressColor = AppTheme.colors.surfaceLayerPositive,
        )
        // This trailing spacer matches the 16dp gaps between the sections above.
        VSpacer(16.dp)
    }
}
