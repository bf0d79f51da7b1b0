/*
 * Renders a scrollable column of contest cards and reports which contest was tapped. ContestList
 * places one ContestCard per Contest, and the card's click callback carries that contest back to
 * the caller. Each card shows a cropped banner image, the title with an optional "new" badge, and
 * the description. Anniversary and BestOfTheBest contests also get a prize row built by
 * TotalPrizeSection. Every card ends with a days-based progress bar, and no state is kept here
 * beyond what each Contest supplies.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.PrizeInfo
import com.garmetor.uikit.component.ContestProgressTime
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ContestList(
    list: List<Contest>,
    onContestClick: (Contest) -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Items are addressed by position with no key, and each lambda captures the contest read
        // at that index, so a tap reports the contest the card was composed from.
        items(list.size) { index ->
            val contest = list[index]
            ContestCard(
                contest = contest,
                onClick = { onContestClick(contest) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun ContestCard(
    contest: Contest,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = with(AppTheme) {
    // The click handler goes into the surface modifier, so the whole rounded card is the tap
    // target. The caller's modifier is extended rather than replaced, so its width and padding
    // still apply.
    Column(
        modifier = modifier.surface(
            shape = RoundedCornerShape(16.dp),
            color = colors.surfaceLayer1,
            onClick = onClick,
        ),
    ) {
        // The image is stretched to full width at a fixed 160dp height and cropped, so banners of
        // any aspect ratio fill the same band.
        AsyncImage(
            model = contest.image,
            contentDescription = "${contest.title} contest image",
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            contentScale = ContentScale.Crop,
        )

        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = contest.title,
                    color = colors.contentPrimary,
                    style = typography.subhead1,
                )
                // The badge sits in the same row as the title and only appears for contests
                // flagged as new. Otherwise the title stands alone.
                if (contest.isNew) {
                    Box(
                        modifier = Modifier.surface(
                            shape = RoundedCornerShape(9.dp),
                            color = colors.surfaceLayerNegative,
                        ).padding(horizontal = 4.dp, vertical = 1.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = stringResource(R.string.new_indicator),
                            color = colors.contentContrast,
                            style = typography.caption2,
                        )
                    }
                }
            }

            VSpacer(4.dp)

            Text(
                text = contest.description,
                color = colors.contentSecondary,
                style = typography.caption1,
            )

            // Only the two prize-bearing variants add the 16dp spacer and the prize row. NewYear
            // and Unknown fall straight through to the spacer before the progress bar, so they
            // draw no empty prize area.
            when (contest) {
                is Contest.Anniversary -> {
                    VSpacer(16.dp)
                    TotalPrizeSection(
                        prizeFundLabel = contest.prizeFundLabel,
                        prizeFund = contest.prizeFund,
                        prizePlacesLabel = contest.prizePlacesLabel,
                        prizePlaces = contest.prizePlaces,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                is Contest.BestOfTheBest -> {
                    VSpacer(16.dp)
                    TotalPrizeSection(
                        prizeFundLabel = contest.prizeFundLabel,
                        prizeFund = contest.prizeFund,
                        prizePlacesLabel = contest.prizePlacesLabel,
                        prizePlaces = contest.prizePlaces,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                is Contest.NewYear, is Contest.Unknown -> Unit
            }

            VSpacer(16.dp)

            // Completed contests get a fixed label. Any other status puts a pluralized day count
            // into the final-label string. For example, daysLeft = 3 selects the plural form for 3
            // and passes 3 as its argument.
            val progressBarLabel = if (contest.status == Contest.Status.Completed)
                stringResource(R.string.challenge_completed_progress_bar_label) else
                stringResource(
                    R.string.contests_progressBar_final,
                    pluralStringResource(R.plurals.days, contest.daysLeft, contest.daysLeft),
                )
            // The bar is given daysLeft as progress against totalDays as max, for example 3 of 30.
            // The end date is formatted as a short day and month without a zone. The start date
            // uses the full date-time formatter with its default zone handling. The end text is
            // hidden once the contest is completed.
            ContestProgressTime(
                title = progressBarLabel,
                progress = contest.daysLeft,
                endText = contest.endDate.formatWithTimeZone(
                    formatter = UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT,
                    appendZone = false,
                ),
                startText = contest.startDate.formatWithTimeZone(
                    formatter = UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME,
                ),
                max = contest.totalDays,
                highlighted = false,
                showEnd = contest.status != Contest.Status.Completed,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Two equal-weight halves show the fund on the left and the place count on the right.
 */
@Composable
private fun TotalPrizeSection(
    prizeFundLabel: String,
    prizeFund: Money,
    prizePlacesLabel: String,
    prizePlaces: Int,
    modifier: Modifier = Modifier,
) = with(AppTheme) {
    // Both PrizeInfo boxes take weight 1f, so they split the width left after the 16dp gap evenly,
    // whatever their text lengths.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fund is turned into display text through formatMoney and aligned to the start edge.
        PrizeInfo(
            label = prizeFundLabel,
            value = prizeFund.formatMoney(),
            background = colors.surfaceLayer2,
            alignment = Alignment.Start,
            labelStyle = typography.caption1,
            valueStyle = typography.subhead1,
            modifier = Modifier.weight(1f),
        )
        // The place count is shown as a plain integer string aligned to the end edge, mirroring
        // the fund box.
        PrizeInfo(
            label = prizePlacesLabel,
            value = prizePlaces.toString(),
            background = colors.surfaceLayer2,
            alignment = Alignment.End,
            labelStyle = typography.caption1,
            valueStyle = typography.subhead1,
            modifier = Modifier.weight(1f),
        )
    }
}
