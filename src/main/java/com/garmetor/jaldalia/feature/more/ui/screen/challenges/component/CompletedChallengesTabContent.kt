/*
 * Renders one card per won challenge entry, each showing the challenge title, a period count, an
 * action button, total points, the user's place and a progress bar dated with the last record
 * date. The public composable walks the map, works out the points from the ranking data and passes
 * plain values to the private card composable, which only lays them out. The card surface and its
 * inner button both call the same callback with that card's challenge type.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.component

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
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import com.garmetor.uikit.component.ContestProgressTime
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.PrizeInfo
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate

/**
 * Cards follow the map's iteration order, and unique keys mean each type appears at most once. An
 * empty map leaves an empty Column. Every card shows the same lastRecordDate.
 */
@Composable
fun CompletedChallengesTabContent(
    wonActions: Map<ChallengeType, ChallengePreviousRanking.Success>,
    lastRecordDate: LocalDate,
    onClick: (ChallengeType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        wonActions.forEach { (type, data) ->
            // Points of the cutout entry matching the user's own rating, 0 if absent
            val totalPoints = remember(data) {
                // The first cutout entry whose rating equals myRating wins if there are
                // duplicates, and its points pass through toInt. With myRating 3 and cutout
                // ratings/points [(1, 500), (3, 120)], this gives 120. If myRating is 4, nothing
                // matches and the result is 0.
                data.myPlaceCutout.find { it.rating == data.myRating }?.points?.toInt()
                    ?: 0
            }
            // The card surface and its TextButton both call onClick(type), so a tap on either
            // reports the same challenge.
            CompletedChallengeItem(
                type = type,
                points = totalPoints,
                place = data.myRating,
                date = lastRecordDate,
                onClick = {
                    onClick(type)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                        onClick = {
                            onClick(type)
                        }
                    )
            )
        }
    }
}

/**
 * Stateless layout: all values come in ready-made. A null place is shown as a dash rather than a
 * rank.
 */
@Composable
private fun CompletedChallengeItem(
    type: ChallengeType,
    points: Int,
    place: Int?,
    date: LocalDate,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(6.dp)
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this text column the width left over after the button, so long
            // titles wrap instead of pushing the button off the row.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = type.title.resolveRef(),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1,
                )
                // numberLastPeriod is passed as both format arguments, so the resource may use it
                // in either or both of its placeholders.
                Text(
                    text = stringResource(
                        R.string.contests_anniversaryChallenge_currentNumberOfContests,
                        type.numberLastPeriod,
                        type.numberLastPeriod
                    ),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
            }
            TextButton(
                size = ButtonSize.Medium,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                onClick = onClick,
            ) {
                Text(type.action.title.resolveRef())
            }
        }
        VSpacer(16.dp)
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // pluralStringResource uses points both to pick the plural form and as the format
            // argument. For example, 1 selects the singular form and 5 the plural form of
            // points_score.
            PrizeInfo(
                label = stringResource(R.string.total),
                value = pluralStringResource(
                    R.plurals.points_score,
                    points,
                    points
                ),
                background = AppTheme.colors.surfaceLayer2,
                alignment = Alignment.Start,
                labelStyle = AppTheme.typography.caption1,
                valueStyle = AppTheme.typography.subhead1,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
            HSpacer(16.dp)
            // The second box aligns its content to the end, mirroring the start-aligned total box.
            // The two share the row equally through matching weights, with a 16.dp gap between
            // them.
            PrizeInfo(
                label = stringResource(R.string.contests_anniversaryChallenge_ranking),
                value = place?.let { stringResource(R.string.contests_nth_place, it) }
                    ?: "—",
                background = AppTheme.colors.surfaceLayer2,
                alignment = Alignment.End,
                labelStyle = AppTheme.typography.caption1,
                valueStyle = AppTheme.typography.subhead1,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        }
        VSpacer(16.dp)
        // The progress arguments (0 of a limit of 1, not live, not rolling) are constants here.
        // Only the title and the start text, which is the shared date in short day-month format,
        // come from outside.
        ContestProgressTime(
            title = stringResource(R.string.challenge_completed_progress_bar_label),
            subtitle2 = "",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            progress = 0,
            limit = 1,
            isLive = false,
            start = date.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT),
            colorBar = AppTheme.colors.surfaceLayerPositive,
            isRollOn = false
        )
    }
}
