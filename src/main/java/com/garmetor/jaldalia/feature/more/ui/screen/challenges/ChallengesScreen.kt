/*
 * Renders the challenges screen: three period cards, a per-task list of point rules, and the terms
 * text. ChallengeScreen looks up the view model, hands its state and intents to MviScreen for
 * ChallengesContent, and forwards one-off screen events to the flow engine. The private
 * composables are building blocks that take plain values and callbacks and hold no state. The task
 * and terms blocks share two fixed USD amounts. Those amounts are built by formatDollars250 and
 * formatDollars500 and formatted without a fractional part.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.mapper.asServerZoned
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.Challenge
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengeCurrent
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.component.SocialNetworkTaskSection
import com.garmetor.uikit.component.ContestProgressTime
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.PrizeInfo
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen

/**
 * Entry composable. It wires the view model to the MVI renderer and to the event handler, and
 * always returns null.
 */
@Composable
fun ChallengeScreen(
    viewModel: ChallengeViewModel = run {
        // The default view model is looked up in the composition-local store under the current
        // flow's key. remember(store) keeps the same instance across recompositions and repeats
        // the lookup only when the store itself changes.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            // The cast fails at runtime if the store holds a different type under this key.
            store.get(flowKey, ChallengeViewModel::class, false) as ChallengeViewModel
        }
    }
): ChallengesResult? {
    // ViewIntents is created once by reflection and remembered, so MviScreen gets the same intents
    // object on every recomposition.
    val viewIntents = remember { ViewIntents::class.java.newInstance() }
    // The flow engine is read here, in composable scope, because CompositionLocals can't be read
    // inside the LaunchedEffect coroutine below.
    val flowEngine = LocalFlowEngine.current
    // MviScreen drives rendering: each state it passes in is drawn by ChallengesContent together
    // with the intents.
    MviScreen(viewModel, viewIntents) { state, intents ->
        ChallengesContent(state, intents)
    }

    // Keyed on the view model, so event collection restarts only when a different view model is
    // supplied. It stops when the composable leaves the composition.
    LaunchedEffect(viewModel) {
        // collectLatest cancels a handler still running when the next event arrives.
        viewModel.screenEvents
            .collectLatest { event -> handleChallengeScreenEvent(flowEngine, event) }
    }
    // Nothing is returned to the caller. The ChallengesResult? return type is always satisfied
    // with null.
    return null
}

/**
 * Lays out one card per challenge period, in the order week, month, year, spaced 16 dp apart.
 * Tapping a card reports the matching ChallengeType to onChallengeSelect.
 */
@Composable
private fun Challenges(
    challenge: ChallengeCurrent,
    onChallengeSelect: (ChallengeType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle combines the period number taken from the challenge data with the count
        // fixed on the ChallengeType, so both sides of the "current of total" text come from
        // different sources.
        ChallengesItem(
            title = stringResource(R.string.contests_anniversaryChallenge_weeklyChallenge_title),
            subtitle = stringResource(
                R.string.contests_anniversaryChallenge_currentNumberOfContests,
                challenge.weekChallenge.numberCurrentPeriod,
                ChallengeType.Week.numberLastPeriod
            ),
            challenge = challenge.weekChallenge,
            onClick = { onChallengeSelect(ChallengeType.Week) }
        )
        // The monthly card follows the same pattern as the weekly one, using the month data and
        // ChallengeType.Month.
        ChallengesItem(
            title = stringResource(R.string.contests_anniversaryChallenge_monthlyChallenge_title),
            subtitle = stringResource(
                R.string.contests_anniversaryChallenge_currentNumberOfContests,
                challenge.monthChallenge.numberCurrentPeriod,
                ChallengeType.Month.numberLastPeriod
            ),
            challenge = challenge.monthChallenge,
            onClick = { onChallengeSelect(ChallengeType.Month) }
        )
        // The yearly card follows the same pattern, using the year data and ChallengeType.Year.
        ChallengesItem(
            title = stringResource(R.string.contests_anniversaryChallenge_yearlyChallenge_title),
            subtitle = stringResource(
                R.string.contests_anniversaryChallenge_currentNumberOfContests,
                challenge.yearChallenge.numberCurrentPeriod,
                ChallengeType.Year.numberLastPeriod
            ),
            challenge = challenge.yearChallenge,
            onClick = { onChallengeSelect(ChallengeType.Year) }
        )
    }
}

/**
 * One tappable challenge card, drawn top to bottom: title with a chevron, then the points and
 * ranking tiles, then the time-progress bar.
 */
@Composable
private fun ChallengesItem(
    title: String,
    subtitle: String,
    challenge: ChallengeCurrent.Challenge,
    onClick: () -> Unit
) {
    val theme = AppTheme
    // The surface modifier makes the whole card tappable with onClick. The chevron below calls the
    // same callback, so both targets act the same.
    Column(
        modifier = Modifier
            .surface(color = theme.colors.surfaceLayer1, shape = RoundedCornerShape(size = 16.dp), onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) gives the text column all the width left over after the chevron button.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = theme.colors.contentPrimary,
                    style = theme.typography.subhead1
                )
                VSpacer(4.dp)
                Text(
                    text = subtitle,
                    color = theme.colors.contentSecondary,
                    style = theme.typography.caption1
                )
            }
            TextButton(onClick = onClick) {
                Icon(
                    painter = painterResource(UiKitResources.drawable.ic_chevron_forward_24),
                    contentDescription = null
                )
            }
        }
        VSpacer(16.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The points tile takes half the row through weight(1F), with the plural form picked
            // by the points count. The ranking tile on the right mirrors it.
            PrizeInfo(
                stringResource(R.string.total),
                pluralStringResource(R.plurals.points_score, challenge.points, challenge.points),
                theme.colors.surfaceLayer2,
                Alignment.Start,
                theme.typography.caption1,
                theme.typography.subhead1,
                Modifier.fillMaxWidth().weight(1F)
            )
            HSpacer(16.dp)
            // The ranking tile is right-aligned (Alignment.End) so the two tiles read as left and
            // right halves of the row.
            PrizeInfo(
                stringResource(R.string.contests_anniversaryChallenge_ranking),
                // Without a rating a dash is shown instead of the place
                challenge.meRating?.let { stringResource(R.string.contests_nth_place, it) } ?: "\u2014",
                theme.colors.surfaceLayer2,
                Alignment.End,
                theme.typography.caption1,
                theme.typography.subhead1,
                Modifier.fillMaxWidth().weight(1F)
            )
        }
        VSpacer(16.dp)
        // Counts whole days from now to the end date converted to server-zoned time.
        // ChronoUnit.DAYS.between truncates, so 1 day 23 hours left yields 1. After the end date
        // the value is zero or negative. The result is used both for the plural text and as a
        // number.
        val daysLeft = ChronoUnit.DAYS.between(ZonedDateTime.now(), challenge.endDate.asServerZoned()).toInt()
        // Arguments are positional. They are the "ends in" text, the remaining days, the short end
        // date, the full start date with time, and the total length of the challenge in whole
        // days, followed by two fixed flags and the modifier.
        ContestProgressTime(
            pluralStringResource(R.plurals.ends_in_days, daysLeft, daysLeft),
            daysLeft,
            challenge.endDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT),
            challenge.startDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
            ChronoUnit.DAYS.between(challenge.startDate, challenge.endDate).toInt(),
            false,
            true,
            Modifier.fillMaxWidth()
        )
    }
}

/**
 * Chooses what a tab shows from its load state: placeholders while nothing has loaded yet, an
 * error message with a retry button, or the supplied content once ready. The when covers exactly
 * these four states.
 */
@Composable
private fun LceTab(
    state: ContentLoadState,
    content: @Composable () -> Unit
) {
    when (state) {
        is ContentLoadState.NotStarted,
        is ContentLoadState.Loading,
        -> {
            // NotStarted and Loading look the same. Both show a padded column of placeholder
            // blocks.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Three 124 dp shimmer blocks stand in for the three challenge cards before any
                // data arrives.
                repeat(3) {
                    ShimmerSpacer(Dp.Unspecified, 124.dp, modifier = Modifier.fillMaxWidth())
                }
            }
        }
        is ContentLoadState.Error -> {
            // The error view stacks a centered message and a full-width retry button, 16 dp apart.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.error_loadData_message),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
                SecondaryButton(
                    onClick = state.error.message.rememberPrimaryAction(),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.retry))
                }
            }
        }
        is ContentLoadState.Ready -> {
            // Content is composed only in the Ready state, so it never runs against missing data.
            content()
        }
    }
}

/**
 * Shows a task's two ways to earn points: a capped reward per use, and below an "or" divider an
 * uncapped fallback reward. weeklyLimit is read as the number of capped uses left this period. At
 * zero or below, the capped row fades and shows a checkmark, and the uncapped row becomes fully
 * visible.
 */
@Composable
private fun Point(
    points: Int,
    description: String,
    limit: Int,
    weeklyLimit: Int,
    unlimitedPoints: Int,
    unlimitedDescription: String
) {
    val theme = AppTheme
    // Negative values count as reached too, so an overshoot from the data still switches the rows.
    val limitReached = weeklyLimit <= 0
    Column(
        modifier = Modifier
            .background(theme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The capped row drops to 40% opacity once the limit is reached. The uncapped row below
        // uses the opposite rule, so exactly one row is emphasised at a time.
        Row(
            modifier = Modifier.alpha(if (limitReached) 0.4F else 1F),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (limitReached) {
                Icon(
                    painter = painterResource(UiKitResources.drawable.ic_checkmark_24),
                    contentDescription = null,
                    tint = theme.colors.contentPositive
                )
            } else {
                // The radio buttons have onClick = null, so they are display-only markers and the
                // rows take no input.
                RadioButton(selected = false, onClick = null)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = pluralStringResource(R.plurals.points_score, points, points),
                        modifier = Modifier.weight(1F),
                        color = theme.colors.contentPrimary,
                        style = theme.typography.body1
                    )
                    // Shows uses made against the cap as limit - weeklyLimit of limit. For
                    // example, limit 10 with weeklyLimit 3 passes 7 and 10, and weeklyLimit 0
                    // passes 10 and 10. A weeklyLimit above limit would give a negative first
                    // number.
                    Text(
                        text = stringResource(
                            R.string.contests_anniversaryChallenge_limitTimesAvailable,
                            limit - weeklyLimit,
                            limit
                        ),
                        color = theme.colors.contentPrimary,
                        style = theme.typography.body1
                    )
                }
                Text(
                    text = description,
                    color = theme.colors.contentSecondary,
                    style = theme.typography.caption1
                )
            }
        }
        VSpacer(12.dp)
        // The divider carries the "or" label that separates the two earning options.
        HorizontalDivider {
            Text(text = stringResource(R.string.or))
        }
        VSpacer(12.dp)
        // The uncapped row is dimmed while capped uses remain and fully opaque once they run out.
        Row(
            modifier = Modifier.alpha(if (limitReached) 1F else 0.4F),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            RadioButton(selected = false, onClick = null)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The uncapped reward uses the same plural points string as the capped one,
                    // with its text paired to a "no limit" label instead of a counter.
                    Text(
                        text = pluralStringResource(R.plurals.points_score, unlimitedPoints, unlimitedPoints),
                        modifier = Modifier.weight(1F),
                        color = theme.colors.contentPrimary,
                        style = theme.typography.body1
                    )
                    Text(
                        text = stringResource(R.string.contests_anniversaryChallenge_noLimit),
                        color = theme.colors.contentPrimary,
                        style = theme.typography.body1
                    )
                }
                Text(
                    text = unlimitedDescription,
                    color = theme.colors.contentSecondary,
                    style = theme.typography.caption1
                )
            }
        }
    }
}

/**
 * A task header card holding a title and description. When points is positive it adds a nested
 * tile with the task's total points. Callers pass a modifier to dim a section.
 */
@Composable
private fun Section(title: String, description: String, points: Int, modifier: Modifier = Modifier) {
    val theme = AppTheme
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(theme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = theme.colors.contentPrimary,
            style = theme.typography.subhead1
        )
        VSpacer(4.dp)
        Text(
            text = description,
            color = theme.colors.contentSecondary,
            style = theme.typography.caption1
        )
        // Zero or negative points hide the whole totals tile and the spacer above it.
        if (points > 0) {
            VSpacer(12.dp)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(theme.colors.surfaceLayer2, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.contests_anniversaryChallenge_totalPointsForTask),
                    color = theme.colors.contentSecondary,
                    style = theme.typography.caption1
                )
                // Shown with a leading plus sign, for example 50 points becomes "+" followed by
                // the plural text for 50.
                Text(
                    text = limitPointsFormat(points),
                    color = theme.colors.contentPrimary,
                    style = theme.typography.subhead1
                )
            }
        }
    }
}

/**
 * Lists the task sections of a challenge in a fixed order. Each section appears only when its
 * field in Challenge is non-null. Most tasks pair a Section with a Point whose capped and uncapped
 * rewards are constants written here, while the remaining count comes from the data.
 * Social-network subscriptions and the two publication tasks report clicks through the callbacks.
 */
@Composable
private fun Tasks(
    challenge: Challenge,
    onSubscribeClick: (Challenge.Subscribe) -> Unit,
    onSocialNetworkClick: (Challenge.SocialNetworkTask.SocialNetwork) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both amounts are formatted once per composition of Tasks and shared by every section
        // that mentions them.
        val dollar250 = formatDollars250()
        val dollar500 = formatDollars500()
        // Trading is the first possible section and has no leading spacer. Every later section
        // adds 24 dp before itself, so if trading is absent the list starts with a gap.
        challenge.trading?.let { task ->
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_tradingActivity),
                description = stringResource(R.string.contests_anniversaryChallenge_tradingActivity_description),
                points = task.points
            )
            VSpacer(8.dp)
            // Trading rule: 10 points per use capped at 10 uses, then 1 point per use. Only
            // task.weeklyLimit comes from the data.
            Point(
                points = 10,
                description = stringResource(R.string.contests_anniversaryChallenge_tradingActivity_limitPointsDescription),
                limit = 10,
                weeklyLimit = task.weeklyLimit,
                unlimitedPoints = 1,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_tradingActivity_unlimitedPointsDescription)
            )
        }
        // The 250 deposit title and description both receive the 250 and 500 amounts, in that
        // order, as format arguments.
        challenge.userDeposit250?.let { task ->
            VSpacer(24.dp)
            Section(
                title = stringResource(
                    R.string.contests_anniversaryChallenge_userDeposit250_title,
                    dollar250,
                    dollar500
                ),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_userDeposit250_description,
                    dollar250,
                    dollar500
                ),
                points = task.points
            )
            VSpacer(8.dp)
            // The 250 deposit rule gives 50 points for each of 2 capped uses, then 5 points.
            Point(
                points = 50,
                description = stringResource(R.string.contests_anniversaryChallenge_userDeposit_limitPointsDescription),
                limit = 2,
                weeklyLimit = task.weeklyLimit,
                unlimitedPoints = 5,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_userDeposit_unlimitedPointsDescription)
            )
        }
        // The 500 deposit texts take only the 500 amount.
        challenge.userDeposit500?.let { task ->
            VSpacer(24.dp)
            Section(
                title = stringResource(
                    R.string.contests_anniversaryChallenge_userDeposit500_title,
                    dollar500
                ),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_userDeposit500_description,
                    dollar500
                ),
                points = task.points
            )
            VSpacer(8.dp)
            // The 500 deposit rule gives 60 points for each of 2 capped uses, then 6 points. It
            // reuses the generic deposit description strings.
            Point(
                points = 60,
                description = stringResource(R.string.contests_anniversaryChallenge_userDeposit_limitPointsDescription),
                limit = 2,
                weeklyLimit = task.weeklyLimit,
                unlimitedPoints = 6,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_userDeposit_unlimitedPointsDescription)
            )
        }
        challenge.referralDeposit250?.let { task ->
            VSpacer(24.dp)
            Section(
                title = stringResource(
                    R.string.contests_anniversaryChallenge_referralDeposit250_title,
                    dollar250
                ),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_referralDeposit250_description,
                    dollar250
                ),
                points = task.points
            )
            VSpacer(8.dp)
            // The 250 referral deposit rule gives 20 points for each of 3 capped uses, then 2
            // points.
            Point(
                points = 20,
                description = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_limitPointsDescription),
                limit = 3,
                weeklyLimit = task.weeklyLimit,
                unlimitedPoints = 2,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_unlimitedPointsDescription)
            )
        }
        challenge.referralDeposit500?.let { task ->
            VSpacer(24.dp)
            // Both format arguments here are the 500 amount.
            Section(
                title = stringResource(
                    R.string.contests_anniversaryChallenge_referralDeposit500_title,
                    dollar500
                ),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_referralDeposit500_description,
                    dollar500
                ),
                points = task.points
            )
            VSpacer(8.dp)
            // The 500 referral deposit rule gives 50 points for each of 3 capped uses, then 5
            // points, with the shared referral description strings.
            Point(
                points = 50,
                description = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_limitPointsDescription),
                limit = 3,
                weeklyLimit = task.weeklyLimit,
                unlimitedPoints = 5,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_unlimitedPointsDescription)
            )
        }
        challenge.tradingReferral?.let { task ->
            VSpacer(24.dp)
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_title),
                description = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_description),
                points = task.points
            )
            VSpacer(8.dp)
            // The trading referral rule gives 10 points for each of 5 capped uses, then 5 points.
            Point(
                points = 10,
                description = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_limitPointsDescription),
                limit = 5,
                weeklyLimit = task.weeklyLimit,
                unlimitedPoints = 5,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_unlimitedPointsDescription)
            )
        }
        // The subscriptions block is gated on socialNetworkPoints, not on the subscribes list. The
        // list is drawn only when points are present, and an empty list draws an empty card.
        challenge.socialNetworkPoints?.let { points ->
            VSpacer(24.dp)
            Section(
                title = stringResource(
                    R.string.contests_anniversaryChallenge_socialNetwork_title,
                    stringResource(R.string.company_name)
                ),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_socialNetwork_description,
                    stringResource(R.string.company_name)
                ),
                points = points
            )
            VSpacer(8.dp)
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row per subscription, in list order. The status decides the leading marker,
                // the opacity and whether the row responds to taps.
                challenge.subscribes.forEach { subscribe ->
                    val notCompleted = subscribe.status == Challenge.Subscribe.Status.NotCompleted
                    // Only NotCompleted rows are clickable and fully opaque. Completed and Pending
                    // rows are dimmed to 40% and ignore taps, so onSubscribeClick only ever
                    // receives not-completed subscriptions.
                    Row(
                        modifier = Modifier
                            .clickable(enabled = notCompleted, onClick = { onSubscribeClick(subscribe) })
                            .alpha(if (subscribe.status == Challenge.Subscribe.Status.NotCompleted) 1F else 0.4F)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Exhaustive over the three statuses. NotCompleted shows an inert radio
                        // button, Completed a positive checkmark, and Pending a warning clock.
                        when (subscribe.status) {
                            Challenge.Subscribe.Status.NotCompleted -> {
                                RadioButton(selected = false, onClick = null)
                            }

                            Challenge.Subscribe.Status.Completed -> {
                                Icon(
                                    painter = painterResource(UiKitResources.drawable.ic_checkmark_24),
                                    contentDescription = null,
                                    tint = AppTheme.colors.contentPositive
                                )
                            }

                            Challenge.Subscribe.Status.Pending -> {
                                // The clock is pinned to the top because Pending rows are taller,
                                // with an extra "under review" line below the points.
                                Icon(
                                    painter = painterResource(UiKitResources.drawable.ic_clock_circle_24),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Top),
                                    tint = AppTheme.colors.contentWarning
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.weight(1F),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            val theme = AppTheme
                            Text(
                                text = pluralStringResource(
                                    R.plurals.points_score,
                                    subscribe.points,
                                    subscribe.points
                                ),
                                color = theme.colors.contentPrimary,
                                style = theme.typography.body1
                            )
                            if (subscribe.status == Challenge.Subscribe.Status.Pending) {
                                Text(
                                    text = stringResource(R.string.contests_anniversaryChallenge_underReview),
                                    color = theme.colors.contentSecondary,
                                    style = theme.typography.caption1
                                )
                            }
                        }
                        // The subscription's own title sits between the points column, which takes
                        // the spare width, and the trailing chevron.
                        Text(
                            text = subscribe.title,
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.body1
                        )
                        Icon(
                            painter = painterResource(UiKitResources.drawable.ic_chevron_forward_24),
                            contentDescription = null,
                            tint = AppTheme.colors.contentSecondary
                        )
                    }
                }
            }
        }
        // Application install has a header only, with no Point rules. Once completed, the whole
        // section fades to 20% opacity.
        challenge.installingApplication?.let { task ->
            VSpacer(24.dp)
            Section(
                title = stringResource(
                    R.string.contests_anniversaryChallenge_installingApplication_title,
                    stringResource(R.string.company_name)
                ),
                description = stringResource(R.string.contests_anniversaryChallenge_installingApplication_description),
                points = task.points,
                modifier = Modifier.alpha(if (task.completed) 0.2f else 1f)
            )
        }
        challenge.reelPublication?.let { task ->
            VSpacer(24.dp)
            // Both publication tasks delegate to SocialNetworkTaskSection and pass "#" as the
            // description's format argument. onSocialNetworkClick receives whichever network is
            // chosen there.
            SocialNetworkTaskSection(
                socialNetworkTask = task,
                title = stringResource(R.string.contests_anniversaryChallenge_reelsPublication_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_reelsPublication_description,
                    "#"
                ),
                onClick = onSocialNetworkClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
        challenge.publishingPost?.let { task ->
            VSpacer(24.dp)
            SocialNetworkTaskSection(
                socialNetworkTask = task,
                title = stringResource(R.string.contests_anniversaryChallenge_publishingPost_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_publishingPost_description,
                    "#"
                ),
                onClick = onSocialNetworkClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Static terms card built from two headed groups of title and description pairs. It is followed by
 * an optional tappable "all terms" row when showAllTerms is true.
 */
@Composable
private fun Terms(showAllTerms: Boolean, onAllTermsClick: () -> Unit, modifier: Modifier = Modifier) {
    val dollar250 = formatDollars250()
    val dollar500 = formatDollars500()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val theme = AppTheme
        Column(
            modifier = Modifier
                .background(color = theme.colors.surfaceLayer1, shape = RoundedCornerShape(size = 16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The four points of section one each insert the company name into their description.
            TermsHead(title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_title))
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point1_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point1_description,
                    stringResource(R.string.company_name)
                )
            )
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point2_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point2_description,
                    stringResource(R.string.company_name)
                )
            )
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point3_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point3_description,
                    stringResource(R.string.company_name)
                )
            )
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point4_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point4_description,
                    stringResource(R.string.company_name)
                )
            )
            TermsHead(title = stringResource(R.string.contests_anniversaryChallenge_terms_section2_title))
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section2_point1_title),
                description = stringResource(R.string.contests_anniversaryChallenge_terms_section2_point1_description)
            )
            // The format arguments are positional: the 250 amount first, then the 500 amount three
            // times. Their order must match the placeholders in the string resource.
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section2_point2_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section2_point2_description,
                    dollar250,
                    dollar500,
                    dollar500,
                    dollar500
                )
            )
        }
        // When showAllTerms is false, the row and its spacer are left out entirely, and
        // onAllTermsClick can't be triggered.
        if (showAllTerms) {
            VSpacer(24.dp)
            Row(
                modifier = Modifier
                    .surface(
                        color = theme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                        onClick = onAllTermsClick
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1F),
                    text = stringResource(R.string.contests_anniversaryChallenge_allTerms_button),
                    color = theme.colors.contentPrimary,
                    style = theme.typography.body1
                )
                Icon(
                    painter = painterResource(UiKitResources.drawable.ic_arrow_up_forward_24),
                    contentDescription = null,
                    tint = theme.colors.contentAccent
                )
            }
        }
    }
}

/**
 * Heading style for a terms group. It is a single primary-colour subhead line.
 */
@Composable
private fun TermsHead(title: String) {
    val theme = AppTheme
    Text(text = title, color = theme.colors.contentPrimary, style = theme.typography.subhead1)
}

/**
 * Title and description pair inside a terms group, 4 dp apart, with the description in the
 * secondary colour.
 */
@Composable
private fun TermsSubhead(title: String, description: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val theme = AppTheme
        Text(text = title, color = theme.colors.contentPrimary, style = theme.typography.body1)
        Text(text = description, color = theme.colors.contentSecondary, style = theme.typography.caption1)
    }
}

/**
 * Public helper that prefixes the plural points text with "+". Section uses it for the task totals
 * tile.
 */
@Composable
fun limitPointsFormat(points: Int): String =
    "+" + pluralStringResource(R.plurals.points_score, points, points)

/**
 * Remembers one fixed USD Money value and formats it without a fractional part. remember keeps the
 * same instance across recompositions, but formatting still runs on each call.
 */
@Composable
private fun formatDollars250(): String {
    val money = remember { Money(25_000L, Currency.USD) }
    return formatMoney(money, showFraction = false)
}

/**
 * Same as formatDollars250, but with the larger fixed amount used by the 500-level tasks and
 * terms.
 */
@Composable
private fun formatDollars500(): String {
    val money = remember { Money(50_000L, Currency.USD) }
    return formatMoney(money, showFraction = false)
}
