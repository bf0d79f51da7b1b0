/*
 * Renders the details of an active challenge as one scrolling Compose screen driven by
 * ChallengeDetailsViewModel through MviScreen, which hands each new ViewState and the ViewIntents
 * callbacks to the content lambda. The body is a stack of rounded cards: total points and own
 * place, three fixed rule tiles, a day-based progress bar between the start and end dates, prize
 * tiles, the top rows of the current standings, the rows around the user, and previous rankings.
 * Screen events from the model are collected in a LaunchedEffect and passed, together with the
 * flow engine taken from the composition, to handleChallengeDetailsEvent. PreviousRanking,
 * PreviousRankingStub and PrizeBlock only lay out the values passed to them and hold no state.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.format
import com.garmetor.common.domain.mapper.asServerZoned
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.ui.entity.toggle.featureIsEnabled
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.component.PreviousRankingItem
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.component.UserRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.ProgressBar
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.MviScreen
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.collectLatest

/**
 * Caps how many rows of state.challenge.currentRating the standings card draws; take keeps the
 * first five, and a shorter list is drawn in full.
 */
private const val RATING_LIMIT = 5
/**
 * Placeholder text shown wherever a value is missing, such as no own place or a null prize entry.
 */
private const val VALUES_SEPARATOR = "\u2014"

/**
 * The challenge argument is used twice: it is handed to the view model lookup, and it supplies the
 * title and numberLastPeriod directly, while every other value on screen comes from state.
 */
@Composable
fun ChallengeDetailsScreen(
    challenge: Challenge.Active,
    model: ChallengeDetailsViewModel = run {
        // The default model is resolved from two composition locals, the view model store and the
        // key of the current flow; both reads need composable scope, which is why they sit inside
        // run in the default value.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup is remembered with store as its only key, so recompositions reuse one
        // instance and only a different store triggers a new lookup; a changed flowKey or
        // challenge alone does not. The cast throws ClassCastException if the store hands back
        // another type.
        remember(store) {
            store.get(flowKey, ChallengeDetailsViewModel::class, false, challenge) as ChallengeDetailsViewModel
        }
    },
): ChallengeDetailsResult? {
    // ViewIntents is built reflectively through its no-argument constructor and remembered, so one
    // instance lives for the whole composition; newInstance fails at runtime if that constructor
    // is missing or not accessible.
    MviScreen<ViewState, ViewIntents>(model, remember { ViewIntents::class.java.newInstance() }) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        // The outer column fills the screen minus navigation bar insets, and only the inner column
        // scrolls, so the top bar stays pinned while the cards move.
        Column(
            modifier = Modifier.navigationBarPaddings().fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The subtitle fills a two-placeholder string with the current period number from
            // state and numberLastPeriod from the challenge type, for example 3 and 12.
            TopAppBar(
                title = challenge.type.title.resolveRef(),
                subtitle = stringResource(R.string.contests_anniversaryChallenge_currentNumberOfContests, state.challenge.numberCurrentPeriod, challenge.type.numberLastPeriod),
                navigationIcon = {
                    IconButton(onClick = intents.navigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )

            // The whole body scrolls as one column; the standings below use forEach rather than a
            // lazy list, so every row is composed at once.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                VSpacer(24.dp)

                //Block with points and place
                Column(
                    Modifier.padding(horizontal = 16.dp).background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Local composable visible only inside this card; it draws a caption title
                    // above a body value on a rounded second-layer surface and serves the three
                    // tiles in the LazyRow below.
                    @Composable
                    fun InfoBlock(title: String, value: String) {
                        Column(
                            Modifier.background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(16.dp)).padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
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
                    Row(
                        Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weight gives this column all width left over after the ranking
                        // column, which pushes the ranking to the right edge.
                        Column(
                            Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(
                                text = stringResource(R.string.total),
                                color = AppTheme.colors.contentTertiary,
                                style = AppTheme.typography.body2,
                            )
                            // The points count both picks the plural form and fills the
                            // placeholder, so 1 and 40 select different quantity strings.
                            Text(
                                text = pluralStringResource(
                                    R.plurals.points_score,
                                    state.challenge.points,
                                    state.challenge.points
                                ),
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.headline5,
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(
                                modifier = Modifier.align(Alignment.End),
                                text = stringResource(R.string.contests_anniversaryChallenge_ranking),
                                color = AppTheme.colors.contentTertiary,
                                style = AppTheme.typography.body2,
                            )
                            // A null meRating shows the separator; otherwise the number fills the
                            // place template, for example 7.
                            Text(
                                text = (state.challenge.meRating?.let {
                                    stringResource(
                                        R.string.contests_nth_place,
                                        it
                                    )
                                }) ?: VALUES_SEPARATOR,
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.headline5,
                            )
                        }
                    }
                    VSpacer(16.dp)

                    // A horizontally scrolling row of three tiles; the spacer items supply the 16
                    // dp edges and 8 dp gaps, since no contentPadding or arrangement is set on the
                    // row.
                    LazyRow {
                        item { Spacer(Modifier.width(16.dp)) }
                        // The tile values are literals chosen by type: ORDERS gets the
                        // start-and-end text, 50 and 20%, and any other type gets the actions-only
                        // text, 250 and 5%; none of them come from state.
                        item { InfoBlock(stringResource(R.string.startAndAction), if (state.challenge.type == ChallengeType.ORDERS) stringResource(R.string.startAndEnd) else stringResource(R.string.contestDetails_actionsOnly)) }
                        item { Spacer(Modifier.width(8.dp)) }
                        item { InfoBlock(stringResource(R.string.contestDetails_minNumberOfActions), if (state.challenge.type == ChallengeType.ORDERS) "50" else "250") }
                        item { Spacer(Modifier.width(8.dp)) }
                        item { InfoBlock(stringResource(R.string.contestDetails_successRate), if (state.challenge.type == ChallengeType.ORDERS) "20%" else "5%") }
                        item { Spacer(Modifier.width(16.dp)) }
                    }
                    VSpacer(16.dp)
                }
                VSpacer(24.dp)

                //Block with start and end date
                Column(
                    Modifier.padding(horizontal = 16.dp).background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)).padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // now is read when this block composes, so the remaining count changes only
                    // when something triggers a recomposition.
                    val now = ZonedDateTime.now()
                    // DAYS.between counts whole days and drops the remainder, so a start and end
                    // 30 days and 5 hours apart give 30.
                    val daysCount = ChronoUnit.DAYS.between(
                        state.challenge.startDate,
                        state.challenge.endDate
                    ).toInt()
                    // Remaining days run from the current time to the end date converted by
                    // asServerZoned, while the total above uses the raw dates. Once the end has
                    // passed, the result is zero or negative.
                    val remainDays =
                        ChronoUnit.DAYS.between(
                            now,
                            state.challenge.endDate.asServerZoned()
                        ).toInt()
                    // With a total of 30 and 10 remaining, passed is 20, so the bar below fills 20
                    // of 30.
                    val passedDays = daysCount - remainDays
                    // remainDays both picks the plural form and fills the placeholder, so 1 and 10
                    // select different forms.
                    val remainedDaysString =
                        pluralStringResource(
                            R.plurals.ends_in_days,
                            remainDays,
                            remainDays
                        )

                    Text(
                        text = remainedDaysString,
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )

                    VSpacer(12.dp)
                    ProgressBar(
                        total = daysCount,
                        progress = passedDays,
                        backgroundColor = AppTheme.colors.surfaceLayerTranslucent,
                        valueColor = AppTheme.colors.contentAccent,
                        modifier = Modifier.fillMaxWidth().height(8.dp)
                    )
                    VSpacer(4.dp)

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The start date takes the free width so the end date sits at the right
                        // edge; both use the same day-month-year-time pattern through
                        // formatWithTimeZone.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = state.challenge.startDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )
                        Text(
                            text = state.challenge.endDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )
                    }
                }

                RoundedHorizontalDivider()


                //Block with prizes
                VSpacer(8.dp)
                Column(
                    Modifier.padding(horizontal = 16.dp).background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)).padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.contests_anniversaryChallenge_rewardsUponCompletion),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )
                    VSpacer(24.dp)

                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                        // The first three prize tiles read prizeList at 0, 1 and 2 with plain
                        // indexing, and a null entry shows the separator. Each tile has weight 1,
                        // so the two tiles in a row share its width equally.
                        PrizeBlock(
                            AppTheme.colors.placeSurface1,
                            stringResource(R.string.contests_first_place),
                            state.challenge.prizeList[0]?.format() ?: VALUES_SEPARATOR,
                            AppTheme.colors.placeContent1,
                            Modifier.weight(1f)
                        )
                        PrizeBlock(
                            AppTheme.colors.placeSurface2,
                            stringResource(R.string.contests_second_place),
                            state.challenge.prizeList[1]?.format() ?: VALUES_SEPARATOR,
                            AppTheme.colors.placeContent2,
                            Modifier.weight(1f)
                        )
                    }

                    VSpacer(12.dp)

                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                        PrizeBlock(
                            AppTheme.colors.placeSurface3,
                            stringResource(R.string.contests_third_place),
                            state.challenge.prizeList[2]?.format() ?: VALUES_SEPARATOR,
                            AppTheme.colors.placeContent3,
                            Modifier.weight(1f)
                        )

                        // The fourth tile, for places four to ten, is drawn only when index 3
                        // exists and holds a non-null prize; getOrNull keeps the check from
                        // reading past the end of the list.
                        if (state.challenge.prizeList.getOrNull(3) != null) {
                            // A list element is not smart-cast by the check above, so the prize is
                            // read again and the elvis below keeps the call null-safe.
                            val prize = state.challenge.prizeList[3]
                            PrizeBlock(
                                AppTheme.colors.placeSurface4,
                                stringResource(R.string.contests_fourthToTenth_places),
                                prize?.format() ?: VALUES_SEPARATOR,
                                AppTheme.colors.placeContent4,
                                Modifier.weight(1f)
                            )
                        } else {
                            // An empty box with the same weight keeps the third-place tile at half
                            // width instead of letting it stretch across the row.
                            Box(
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
                //current standings
                VSpacer(24.dp)
                Column(
                    Modifier.padding(horizontal = 16.dp).background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title spans the full width of the enclosing Column.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.contestDetails_currentRating),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )
                    state.challenge.currentRating.take(RATING_LIMIT)
                        .forEachIndexed { index, userRanking ->
                            val isMe = remember(userRanking.rating, state.challenge.meRating) { userRanking.rating == state.challenge.meRating }
                            // The first row gets alpha 0 so no top border is drawn right under the
                            // title; each later row gets a full-opacity divider.
                            val borderAlpha = remember(index) { if (index == 0) 0f else 1f }
                            UserRanking(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .borderTop(1.dp, AppTheme.colors.borderRegular, borderAlpha, 16.dp)
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                user = userRanking,
                                isSuccess = isMe,
                            )
                        }
                }

                // The second standings card appears only when meRatingPull is non-null and has
                // entries; its rows are drawn in list order under the same highlight and divider
                // rules as above, with no row limit.
                state.challenge.meRatingPull.takeIf { !it.isNullOrEmpty() }?.let { list ->
                    VSpacer(24.dp)
                    Column(
                        Modifier.padding(horizontal = 16.dp).background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        list.forEachIndexed { index, userRanking ->
                            val isMe = remember(userRanking.rating, state.challenge.meRating) { userRanking.rating == state.challenge.meRating }
                            val borderAlpha = remember(index) { if (index == 0) 0f else 1f }
                            UserRanking(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .borderTop(1.dp, AppTheme.colors.borderRegular, borderAlpha, 16.dp)
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                user = userRanking,
                                isSuccess = isMe,
                            )
                        }
                    }
                }

                // State decides whether this section shows at all; the feature toggle then picks
                // between the real list and the static placeholder card.
                if (state.previousRankingsVisible) {
                    VSpacer(24.dp)

                    if (featureIsEnabled(Feature.Cabinet.PreviousChallengeRatings)) {
                        PreviousRanking(
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                            type = challenge.type,
                            list = state.previousRankings,
                            openRanking = intents.openRanking,
                            openAllRankings = intents.openAllPreviousRankings,
                        )
                    } else {
                        PreviousRankingStub(
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        )
                    }
                }

                VSpacer(16.dp)
            }
        }
    }

    // Composition locals cannot be read inside the coroutine, so the engine is captured here in
    // composable scope and closed over by the effect.
    val engine = LocalFlowEngine.current
    // Keyed on model, so collection restarts only when a different view model instance is
    // supplied, and it is cancelled when this composable leaves the composition.
    LaunchedEffect(model) {
        // collectLatest cancels a handler still running when a newer event arrives.
        model.screenEvents
            .collectLatest {
                handleChallengeDetailsEvent(engine, it)
            }
    }
    // The screen always returns null here; any outcome is handled through the screen events above.
    return null
}

/**
 * Card with a header row and one row per previous ranking. While the list is empty, a shimmer
 * placeholder takes the place of the rows and the All button is disabled, so openAllRankings
 * cannot fire with nothing to show.
 */
@Composable
private fun PreviousRanking(
    type: ChallengeType,
    list: List<ChallengePreviousRanking>,
    openRanking: (ChallengePreviousRanking.Success) -> Unit,
    openAllRankings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(8.dp)
        Row(
            Modifier.padding(start = 16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(vertical = 10.dp).weight(1f),
                text = stringResource(R.string.contestDetails_previousRating),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.subhead1,
            )
            TextButton(
                onClick = openAllRankings,
                enabled = list.isNotEmpty(),
                size = ButtonSize.Medium,
                contentPadding = PaddingValues(16.dp, 10.dp),
            ) {
                Text(text = stringResource(R.string.all))
            }
        }

        if (list.isNotEmpty()) {
            list.forEachIndexed { index, ranking ->
                val onClick = remember(ranking, openRanking) {
                    {
                        // Only Success entries open a ranking; Failure rows still receive a click
                        // handler but it does nothing. The lambda is remembered per ranking and
                        // callback, so each row keeps the same onClick across recompositions.
                        when (ranking) {
                            is ChallengePreviousRanking.Success -> openRanking(ranking)
                            is ChallengePreviousRanking.Failure -> Unit
                        }
                    }
                }
                // The top divider is switched on for every row except the first, which sits
                // directly under the header.
                PreviousRankingItem(
                    type,
                    ranking,
                    onClick,
                    Modifier.dividerTop(AppTheme.colors.borderRegular, index != 0).fillMaxWidth(),
                )
            }
        } else {
            VSpacer(8.dp)
            // The placeholder has unspecified width, is 192 dp tall and takes its width from the
            // modifier, which fills the card minus 16 dp side padding.
            ShimmerSpacer(
                Dp.Unspecified,
                192.dp,
                Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            )
            VSpacer(8.dp)
        }
    }
}

/**
 * Static card shown when the previous-ratings toggle is off; it reads no state and only shows the
 * section title and two centered lines of text between 70 dp spacers.
 */
@Composable
fun PreviousRankingStub(modifier: Modifier = Modifier) {
    Column(
        modifier.surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp).fillMaxWidth(),
            text = stringResource(R.string.contestDetails_previousRating),
            color = AppTheme.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.subhead1,
        )
        VSpacer(70.dp)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            text = stringResource(R.string.previousRatingStub_title),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5,
        )
        VSpacer(12.dp)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            text = stringResource(R.string.previousRatingStub_description),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )
        VSpacer(70.dp)
    }
}

/**
 * One prize tile: a caption title over a value drawn in the given color on the given rounded
 * background. The value is limited to one ellipsized line, so long amounts do not make one tile
 * taller than its neighbour in the row.
 */
@Composable
private fun PrizeBlock(
    backgroundColor: Color,
    title: String,
    value: String,
    valueColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.background(backgroundColor, RoundedCornerShape(16.dp)).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = title,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
        Text(
            text = value,
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.subhead1,
        )
    }
}
