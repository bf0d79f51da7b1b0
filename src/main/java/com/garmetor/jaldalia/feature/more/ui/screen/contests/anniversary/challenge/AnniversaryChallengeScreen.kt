/*
 * Renders the detail screen for one active anniversary challenge and forwards the screen's one-off
 * events to a flow handler. The view model is looked up in the shared view-model store, and
 * MviScreen feeds its state and intents into the layout on each recomposition. Under a fixed top
 * bar, a scrolling column stacks cards: points summary, time progress, prizes, the top of the
 * current rating, an optional list around the user's place, and a previous-rankings section. That
 * last section is gated by state and by a feature toggle. Values that change come from
 * state.challenge, while the title and the last-period count come from the challenge argument.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource

import com.garmetor.common.domain.entity.money.format
import com.garmetor.common.domain.mapper.asServerZoned
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.ui.entity.toggle.featureIsEnabled
import com.garmetor.core.translations.R as translationsR
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.PreviousRankingItem
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.UserRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.ProgressBar
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.evlarex.mvi.MviScreen

/**
 * Caps how many rows of currentRating are drawn: a list of 8 shows 5, a list of 3 shows all 3, and
 * an empty list shows only the card title.
 */
private const val RATING_LIMIT = 5
/**
 * Text shown in place of a value that is absent, such as a null place for the user or a null prize
 * entry.
 */
private const val VALUES_SEPARATOR = "—"

/**
 * Composes the screen and always returns null, since the only return statement sits after the
 * composable body. The challenge argument does two jobs: it is handed to the store when the view
 * model is created, and it supplies the title and numberLastPeriod directly. Counts, points, dates
 * and ratings are all read from state.challenge instead.
 */
@Composable
internal fun AnniversaryChallengeScreen(
    challenge: AnniversaryChallenge.Active,
    model: AnniversaryChallengeViewModel = run {
        // Both composition locals are read here because they can only be read inside composition,
        // not inside the remember lambda.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on the store alone, so the lookup runs once per store instance and later
        // recompositions reuse the same view model, even if a different challenge is passed.
        remember(store) {
            // The store returns an untyped value, so the result is cast to the concrete view model
            // class; a mismatching entry would throw here.
            store.get(flowKey, AnniversaryChallengeViewModel::class, false, challenge) as AnniversaryChallengeViewModel
        }
    },
): AnniversaryChallengeResult? {
    // Captured during composition because the LaunchedEffect coroutine below cannot read a
    // composition local itself.
    val flowEngine = LocalFlowEngine.current
    // MviScreen supplies the current state and the intent callbacks; everything inside recomposes
    // when the state changes.
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        // The top bar sits outside the scrolling column, so it stays pinned while the cards below
        // scroll.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The subtitle fills two placeholders: the current count from state and the
            // last-period number from the challenge type.
            TopAppBar(
                title = challenge.type.title.resolveRef(),
                subtitle = stringResource(
                    id = translationsR.string.contests_anniversaryChallenge_currentNumberOfContests,
                    state.challenge.numberCurrentPeriod,
                    challenge.type.numberLastPeriod,
                ),
                navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
            )
            // Only this inner column scrolls; its height is unbounded, which is why the cards
            // below use fixed spacers rather than weights.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VSpacer(24.dp)
                // Points card: the total and the place, then a horizontally scrolling row of
                // per-source point blocks.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Declared inside the card so it is visible only here; it draws a caption
                    // above a value on the second surface layer.
                    @Composable
                    fun InfoBlock(title: String, value: String) {
                        Column(
                            modifier = Modifier
                                .background(
                                    color = AppTheme.colors.surfaceLayer2,
                                    shape = RoundedCornerShape(16.dp),
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = title,
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption1,
                            )
                            Text(
                                text = value,
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body2,
                            )
                        }
                    }

                    VSpacer(16.dp)
                    // The total column takes weight 1f, which pushes the ranking column to the
                    // right edge.
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Column(
                            modifier = Modifier.weight(weight = 1f),
                            verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(id = translationsR.string.total),
                                color = AppTheme.colors.contentTertiary,
                                style = AppTheme.typography.body2,
                            )
                            // The count argument chooses the plural form and the same number fills
                            // the placeholder, so 1 and 5 points can read differently depending on
                            // the locale's rules.
                            Text(
                                text = pluralStringResource(
                                    id = translationsR.plurals.points_score,
                                    count = state.challenge.points,
                                    state.challenge.points,
                                ),
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.headline5,
                            )
                        }
                        // Without a weight this column is as wide as its widest text, which gives
                        // the End alignment of the caption below something to align against.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Right-aligns the caption within the column, so it lines up with the
                            // place text under it when that text is wider.
                            Text(
                                modifier = Modifier.align(Alignment.End),
                                text = stringResource(id = translationsR.string.contests_anniversaryChallenge_ranking),
                                color = AppTheme.colors.contentTertiary,
                                style = AppTheme.typography.body2,
                            )
                            // A null meRating shows the dash; otherwise its value fills the place
                            // string.
                            Text(
                                text = state.challenge.meRating?.let {
                                    stringResource(id = translationsR.string.contests_nth_place, it)
                                } ?: VALUES_SEPARATOR,
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.headline5,
                            )
                        }
                    }
                    VSpacer(16.dp)
                    // Spacer items pad the row: 16dp before the first block, 12dp between blocks
                    // and 16dp after the last. The spacers scroll along with the blocks.
                    LazyRow {
                        item { Spacer(modifier = Modifier.width(16.dp)) }
                        item {
                            InfoBlock(
                                title = stringResource(id = translationsR.string.contests_anniversaryChallenge_tradingActivity),
                                value = pluralStringResource(
                                    id = translationsR.plurals.points_score,
                                    count = state.challenge.tradingPoints,
                                    state.challenge.tradingPoints,
                                ),
                            )
                        }
                        item { Spacer(modifier = Modifier.width(12.dp)) }
                        item {
                            InfoBlock(
                                title = stringResource(id = translationsR.string.contests_anniversaryChallenge_deposits),
                                value = pluralStringResource(
                                    id = translationsR.plurals.points_score,
                                    count = state.challenge.depositPoints,
                                    state.challenge.depositPoints,
                                ),
                            )
                        }
                        item { Spacer(modifier = Modifier.width(12.dp)) }
                        item {
                            InfoBlock(
                                title = stringResource(id = translationsR.string.referrals),
                                value = pluralStringResource(
                                    id = translationsR.plurals.points_score,
                                    count = state.challenge.referralPoints,
                                    state.challenge.referralPoints,
                                ),
                            )
                        }
                        item { Spacer(modifier = Modifier.width(16.dp)) }
                    }
                    VSpacer(16.dp)
                }
                VSpacer(24.dp)
                // Time card: a days-left line, a progress bar, and the start and end dates under
                // it.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Read afresh whenever this block recomposes and not remembered, so the
                    // days-left value only updates when something triggers a recomposition.
                    val now = ZonedDateTime.now()
                    // Whole days, truncated, between the raw start and end dates. For example, the
                    // 1st at 10:00 to the 31st at 10:00 gives 30.
                    val totalDays =
                        ChronoUnit.DAYS.between(state.challenge.startDate, state.challenge.endDate).toInt()
                    // The end date goes through asServerZoned before being compared with now, and
                    // the remainder is truncated to whole days. For example, with now on the 21st
                    // at 12:00 and an end on the 31st at 10:00, the gap is 9 days 22 hours, which
                    // gives 9.
                    val daysLeft =
                        ChronoUnit.DAYS.between(now, state.challenge.endDate.asServerZoned()).toInt()
                    Text(
                        text = pluralStringResource(
                            id = translationsR.plurals.ends_in_days,
                            count = daysLeft,
                            daysLeft,
                        ),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )
                    VSpacer(12.dp)
                    // Progress is the elapsed days, total minus left. With the numbers above, that
                    // is 30 − 9 = 21 of 30.
                    ProgressBar(
                        total = totalDays,
                        progress = totalDays - daysLeft,
                        backgroundColor = AppTheme.colors.surfaceLayerTranslucent,
                        progressColor = AppTheme.colors.contentAccent,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    VSpacer(4.dp)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The start date takes the weight, so the end date is pushed to the right
                        // end of the row.
                        Text(
                            text = state.challenge.startDate.formatWithTimeZone(
                                UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME,
                            ),
                            modifier = Modifier
                                .weight(weight = 1f),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )
                        Text(
                            text = state.challenge.endDate.formatWithTimeZone(
                                UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME,
                            ),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )
                    }
                }
                RoundedHorizontalDivider()
                VSpacer(8.dp)
                // Prize card: a two-by-two grid in which each place has its own surface and
                // content colours.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = translationsR.string.contests_anniversaryChallenge_rewardsUponCompletion),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )
                    VSpacer(24.dp)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Entries 0, 1 and 2 of prizeList map to first, second and third place. A
                        // null entry shows the dash instead of a formatted amount.
                        PrizeBlock(
                            containerColor = AppTheme.colors.placeSurface1,
                            label = stringResource(id = translationsR.string.contests_first_place),
                            value = state.challenge.prizeList[0]?.format() ?: VALUES_SEPARATOR,
                            contentColor = AppTheme.colors.placeContent1,
                            modifier = Modifier
                                .weight(weight = 1f),
                        )
                        PrizeBlock(
                            containerColor = AppTheme.colors.placeSurface2,
                            label = stringResource(id = translationsR.string.contests_second_place),
                            value = state.challenge.prizeList[1]?.format() ?: VALUES_SEPARATOR,
                            contentColor = AppTheme.colors.placeContent2,
                            modifier = Modifier
                                .weight(weight = 1f),
                        )
                    }
                    VSpacer(12.dp)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        PrizeBlock(
                            containerColor = AppTheme.colors.placeSurface3,
                            label = stringResource(id = translationsR.string.contests_third_place),
                            value = state.challenge.prizeList[2]?.format() ?: VALUES_SEPARATOR,
                            contentColor = AppTheme.colors.placeContent3,
                            modifier = Modifier
                                .weight(weight = 1f),
                        )
                        // getOrNull returns null for a list of three or fewer, so the fourth block
                        // appears only when index 3 exists and is non-null.
                        if (state.challenge.prizeList.getOrNull(3) != null) {
                            PrizeBlock(
                                containerColor = AppTheme.colors.placeSurface4,
                                label = stringResource(id = translationsR.string.contests_fourthToTenth_places),
                                value = state.challenge.prizeList[3]?.format() ?: VALUES_SEPARATOR,
                                contentColor = AppTheme.colors.placeContent4,
                                modifier = Modifier
                                    .weight(weight = 1f),
                            )
                        } else {
                            // An empty Box with the same weight keeps the third-place block at
                            // half the row's width when there is no fourth block.
                            Box(modifier = Modifier.weight(weight = 1f))
                        }
                    }
                }
                VSpacer(24.dp)
                // Current-rating card: a title, then up to RATING_LIMIT user rows.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = translationsR.string.contestDetails_currentRating),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )
                    // Each row is flagged as the user's own when its rating equals meRating; the
                    // comparison is remembered per pair of those two values.
                    state.challenge.currentRating.take(RATING_LIMIT).forEachIndexed { index, user ->
                        val isMe = remember(user.rating, state.challenge.meRating) { state.challenge.meRating == user.rating }
                        // The top border has alpha 0 on the first row and 1 on every other, so
                        // lines appear only between rows. They are indented 16dp from the start.
                        UserRanking(
                            user = user,
                            isMe = isMe,
                            modifier = Modifier
                                .fillMaxWidth()
                                .borderTop(
                                    strokeWidth = 1.dp,
                                    color = AppTheme.colors.borderRegular,
                                    alpha = remember(index) { if (index == 0) 0f else 1f },
                                    startIndent = 16.dp,
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        )
                    }
                }
                // This card is skipped both when meRatingPull is null and when it is an empty
                // list; otherwise it repeats the row styling of the card above, without a title.
                state.challenge.meRatingPull?.takeIf { it.isNotEmpty() }?.let { userList ->
                    VSpacer(24.dp)
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The index restarts at 0 in this list, so its first row has no top line
                        // either.
                        userList.forEachIndexed { index, user ->
                            val isMe = remember(user.rating, state.challenge.meRating) { state.challenge.meRating == user.rating }
                            UserRanking(
                                user = user,
                                isMe = isMe,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .borderTop(
                                        strokeWidth = 1.dp,
                                        color = AppTheme.colors.borderRegular,
                                        alpha = remember(index) { if (index == 0) 0f else 1f },
                                        startIndent = 16.dp,
                                    )
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                            )
                        }
                    }
                }
                // The section is drawn only when state marks it visible. Inside it, the feature
                // toggle chooses between the real list and the static stub.
                if (state.previousRankingsVisible) {
                    VSpacer(24.dp)
                    if (featureIsEnabled(Feature.Cabinet.PreviousChallengeRatings)) {
                        PreviousRanking(
                            type = challenge.type,
                            list = state.previousRankings,
                            onRankingClick = intents.openRanking,
                            onOpenAll = intents.openAllPreviousRankings,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                        )
                    } else {
                        PreviousRankingStub(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth())
                    }
                }
                VSpacer(16.dp)
            }
        }
    }
    // Keyed on the view model, so collection restarts only when a different model instance
    // arrives.
    LaunchedEffect(model) {
        // Every event is handled, including one equal to the one before it. collectLatest cancels
        // a handler still running when a newer event arrives.
        model.screenEvents.collectLatest {
            // A fresh handler is built around the captured flow engine for each event and invoked
            // with that event.
            AnniversaryChallengeScreenInlinedHandler(flowEngine)(it)
        }
    }
    // The only return value; the nullable result type is never filled in this code.
    return null
}

/**
 * Draws the previous-rankings card: a header with an "all" button, then either one item per
 * ranking or a shimmer placeholder when the list is empty. Only clicks on HasRatingInfo rankings
 * are forwarded; Empty and Failure items do nothing when tapped.
 */
@Composable
private fun PreviousRanking(
    type: ChallengeType,
    list: List<ChallengePreviousRanking>,
    onRankingClick: (ChallengePreviousRanking.Success.HasRatingInfo) -> Unit,
    onOpenAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(8.dp)
        Row(
            modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title takes the remaining width and is cut to one line with an ellipsis, so a
            // long translation cannot push the button off the row.
            Text(
                text = stringResource(id = translationsR.string.contestDetails_previousRating),
                modifier = Modifier.padding(vertical = 10.dp).weight(1f),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Disabled while the list is empty, which is also when the shimmer is showing.
            TextButton(
                onClick = onOpenAll,
                enabled = list.isNotEmpty(),
                size = ButtonSize.Medium,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                content = {
                    Text(
                        text = stringResource(id = translationsR.string.all_caps),
                        style = AppTheme.typography.subhead2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
            )
        }
        if (list.isNotEmpty()) {
            // Each item gets a top divider except the first, matching the line rule of the rating
            // cards.
            list.forEachIndexed { index, ranking ->
                PreviousRankingItem(
                    type = type,
                    ranking = ranking,
                    onClick = {
                        when (ranking) {
                            is ChallengePreviousRanking.Success.HasRatingInfo -> onRankingClick(ranking)
                            is ChallengePreviousRanking.Success.Empty, is ChallengePreviousRanking.Failure -> {
                                // Do nothing
                            }
                        }
                    },
                    modifier = Modifier
                        .dividerTop(color = AppTheme.colors.borderRegular, enabled = index != 0)
                        .fillMaxWidth(),
                )
            }
        } else {
            VSpacer(8.dp)
            // A 192dp shimmer stands in for the list while it is empty. Its width is left
            // unspecified and taken from fillMaxWidth minus the 16dp side padding.
            ShimmerSpacer(
                width = Dp.Unspecified,
                height = 192.dp,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
            VSpacer(8.dp)
        }
    }
}

/**
 * A static card with the previous-rating title and a centred title and description, framed by 70dp
 * spacers. It takes no data and has no actions, and unlike the other helpers it is public.
 */
@Composable
fun PreviousRankingStub(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top padding of 18dp, with the text on a single line and an ellipsis if it is too long.
        Text(
            text = stringResource(id = translationsR.string.contestDetails_previousRating),
            modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp).fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.subhead1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        VSpacer(70.dp)
        Text(
            text = stringResource(id = translationsR.string.previousRatingStub_title),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5,
        )
        VSpacer(12.dp)
        Text(
            text = stringResource(id = translationsR.string.previousRatingStub_description),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )
        VSpacer(70.dp)
    }
}

/**
 * A coloured box with a caption and a one-line value. The caller's modifier comes first, so a
 * weight passed in applies to the outer box before the surface and padding.
 */
@Composable
private fun PrizeBlock(
    containerColor: Color,
    label: String,
    value: String,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    // The surface is applied before the padding, so the 16dp and 12dp insets fall inside the
    // coloured, rounded background.
    Column(
        modifier = modifier
            .surface(color = containerColor, shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
        // The value uses the caller's content colour and is cut with an ellipsis after one line,
        // so a long formatted amount does not change the block's height.
        Text(
            text = value,
            color = contentColor,
            style = AppTheme.typography.subhead1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
