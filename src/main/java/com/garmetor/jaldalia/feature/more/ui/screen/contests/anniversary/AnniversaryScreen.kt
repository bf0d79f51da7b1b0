/*
 * Draws an anniversary contest screen: cards for the week, month and year challenges, a
 * loading/error/ready wrapper, a task list with point limits and subscription rows, and a block of
 * terms. AnniversaryScreen finds its view model in the view model store and passes it to
 * MviScreen, which renders state through screenContent. A side effect sends each screen event to
 * the flow engine. The internal composables Challenges, Tasks, Terms and LceTab are the public
 * building blocks, and the private ones are their parts. No mutable state is shared; each
 * composable reads AppTheme itself, and the two fixed USD amounts are formatted on the spot and
 * passed into string resources.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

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
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge.Subscribe.Status.Completed
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge.Subscribe.Status.NotCompleted
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge.Subscribe.Status.Pending
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallengeCurrent
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.SocialNetworkTaskSection
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.PrizeInfo
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.ContestProgressTime
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.theme.AppTheme

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.evlarex.mvi.MviScreen

/**
 * Entry composable. It always returns null, so callers get no result from it. Rendering happens
 * through MviScreen, and navigation or other side effects happen through the collected screen
 * events.
 */
@Composable
fun AnniversaryScreen(
    model: AnniversaryViewModel = run {
        // The default model is looked up only when the caller passes none. The store and flow key
        // come from composition locals, so this must be called inside the providers that set
        // LocalViewModelStore and LocalFlowProvider.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keying remember on the store repeats the lookup only when a different store is provided.
        // The flow key is not part of the key, so a changed flow key under the same store keeps
        // the old model.
        remember(store) {
            // The unchecked cast throws if the store returns an object that is not an
            // AnniversaryViewModel for this flow key.
            store.get(flowKey, AnniversaryViewModel::class, false) as AnniversaryViewModel
        }
    },
): AnniversaryResult? {
    // The engine is read during composition so the LaunchedEffect lambda below can capture it.
    // Composition locals cannot be read inside the coroutine.
    val engine = LocalFlowEngine.current
    // MviScreen hands the current state and an intents sink to screenContent, and that function
    // builds the visible UI.
    MviScreen(model) { state, intents -> screenContent(state, intents) }

    // The effect restarts only when the model instance changes. Collection is then cancelled and
    // started again on the new model's event flow.
    LaunchedEffect(model) {
        // collectLatest cancels the handling of an earlier event if a new one arrives before
        // handleScreenEvent returns, so a slow handler can be cut short.
        model.screenEvents
            .collectLatest {
                handleScreenEvent(engine, it)
            }
    }

    // Returning null unconditionally means this composable never reports an AnniversaryResult
    // directly.
    return null
}

/**
 * Shows the three challenge cards in a fixed order (week, month, year) with 16dp between them. A
 * tap reports the matching ChallengeType, so callers can tell which card was tapped.
 */
@Composable
internal fun Challenges(
    current: AnniversaryChallengeCurrent,
    onClick: (ChallengeType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle pairs the current-period number from the data with
        // ChallengeType.Week.numberLastPeriod. The second value comes from the enum constant, not
        // from the loaded challenge.
        ChallengeItem(
            title = stringResource(R.string.contests_anniversaryChallenge_weeklyChallenge_title),
            subtitle = stringResource(
                R.string.contests_anniversaryChallenge_currentNumberOfContests,
                current.weekChallenge.numberCurrentPeriod,
                ChallengeType.Week.numberLastPeriod,
            ),
            challenge = current.weekChallenge,
            onClick = { onClick.invoke(ChallengeType.Week) },
        )
        // Same structure as the week card. The subtitle's second number is fixed by
        // ChallengeType.Month.
        ChallengeItem(
            title = stringResource(R.string.contests_anniversaryChallenge_monthlyChallenge_title),
            subtitle = stringResource(
                R.string.contests_anniversaryChallenge_currentNumberOfContests,
                current.monthChallenge.numberCurrentPeriod,
                ChallengeType.Month.numberLastPeriod,
            ),
            challenge = current.monthChallenge,
            onClick = { onClick.invoke(ChallengeType.Month) },
        )
        // Same structure again, with the second subtitle number taken from ChallengeType.Year.
        ChallengeItem(
            title = stringResource(R.string.contests_anniversaryChallenge_yearlyChallenge_title),
            subtitle = stringResource(
                R.string.contests_anniversaryChallenge_currentNumberOfContests,
                current.yearChallenge.numberCurrentPeriod,
                ChallengeType.Year.numberLastPeriod,
            ),
            challenge = current.yearChallenge,
            onClick = { onClick.invoke(ChallengeType.Year) },
        )
    }
}

/**
 * One tappable challenge card: a title row, a total-points and ranking pair, and a progress bar
 * for days left. The whole card and the trailing TextButton both call the same onClick.
 */
@Composable
private fun ChallengeItem(
    title: String,
    subtitle: String,
    challenge: AnniversaryChallengeCurrent.Challenge,
    onClick: () -> Unit,
) {
    val theme = AppTheme
    // The surface modifier gets onClick, so the whole rounded card is clickable. Padding comes
    // after it, so the touch area includes the padding.
    Column(
        modifier = Modifier
            .surface(
                theme.colors.surfaceLayer1,
                RoundedCornerShape(16.dp),
                onClick = onClick,
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row gives the text column weight 1, so the trailing button keeps its own size
        // and the texts wrap in the space left over.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = theme.typography.subhead1,
                    color = theme.colors.contentPrimary,
                )
                VSpacer(4.dp)
                Text(
                    text = subtitle,
                    style = theme.typography.caption1,
                    color = theme.colors.contentSecondary,
                )
            }
            // The button has empty content but still calls onClick, so it is a second tap target
            // on top of the card's own click.
            TextButton(onClick = onClick) {}
        }
        VSpacer(16.dp)
        // The two PrizeInfo boxes each take weight 1 with a 16dp spacer between them, so they
        // split the row's width equally.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // points is both the plural quantity and the format argument. For example, 3 points
            // picks the plural form for 3 and inserts "3".
            PrizeInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                label = stringResource(R.string.total),
                value = pluralStringResource(R.plurals.points_score, challenge.points, challenge.points),
                background = theme.colors.surfaceLayer2,
                alignment = Alignment.Start,
                labelStyle = theme.typography.caption1,
                valueStyle = theme.typography.subhead1,
            )
            HSpacer(16.dp)
            // A null meRating shows a dash instead of a place string, so users without a rank
            // still see a filled box.
            PrizeInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                label = stringResource(R.string.contests_anniversaryChallenge_ranking),
                value = challenge.meRating?.let { stringResource(R.string.contests_nth_place, it) } ?: "—",
                background = theme.colors.surfaceLayer2,
                alignment = Alignment.End,
                labelStyle = theme.typography.caption1,
                valueStyle = theme.typography.subhead1,
            )
        }
        VSpacer(16.dp)
        // now() reads the device clock in the system default zone on each recomposition. The day
        // count below updates only when this composable recomposes, not on a timer.
        val nowDate = ZonedDateTime.now()
        // DAYS.between counts whole days and truncates. Now at day 1 10:00 and an end at day 4
        // 09:00 gives 2, not 3. The result is negative once the end has passed.
        val leftDays = ChronoUnit.DAYS.between(nowDate, challenge.endDate.asServerZoned()).toInt()
        // progress receives the days left, not the days elapsed, against a max of the whole
        // challenge length. A 30-day challenge with 12 days left passes progress 12 and max 30.
        ContestProgressTime(
            modifier = Modifier.fillMaxWidth(),
            title = pluralStringResource(R.plurals.ends_in_days, leftDays, leftDays),
            progress = leftDays,
            endText = challenge.endDate.formatWithTimeZone(
                UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT
            ),
            startText = challenge.startDate.formatWithTimeZone(
                UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
            ),
            max = ChronoUnit.DAYS.between(challenge.startDate, challenge.endDate).toInt(),
            highlighted = false,
            showEnd = true,
        )
    }
}

/**
 * Picks what to show from a load state: placeholders while nothing is ready, an error message with
 * a retry-style button, or the caller's content once ready.
 */
@Composable
internal fun LceTab(
    state: ContentLoadState,
    content: @Composable () -> Unit,
) {
    // NotStarted and Loading share the same placeholder branch, so users see no difference between
    // them.
    when (state) {
        is ContentLoadState.NotStarted,
        is ContentLoadState.Loading -> {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Three full-width 124dp shimmer blocks stand in for the cards. The column has no
                // spacing, so they are drawn edge to edge.
                repeat(3) {
                    ShimmerSpacer(
                        width = Dp.Unspecified,
                        modifier = Modifier.fillMaxWidth(),
                        height = 124.dp,
                    )
                }
            }
        }

        is ContentLoadState.Error -> {
            val theme = AppTheme
            // Padding is applied both before and after fillMaxWidth. The outer 16dp insets the
            // column, and the inner 16dp insets its children further.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.error_loadData_message),
                    style = theme.typography.body2,
                    textAlign = TextAlign.Center,
                    color = theme.colors.contentTertiary,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The button's action comes from the error's message through
                // rememberPrimaryAction. The button is given empty content.
                SecondaryButton(
                    onClick = state.error.message.rememberPrimaryAction(),
                    modifier = Modifier.fillMaxWidth(),
                ) {}
            }
        }

        is ContentLoadState.Ready -> content()
    }
}

/**
 * A task limit card with two rows. The upper row is the capped reward with its used/limit counter,
 * and the lower row is the uncapped reward. The two rows swap emphasis once the cap is used up.
 */
@Composable
private fun Point(
    points: Int,
    description: String,
    limit: Int,
    weeklyLimit: Int,
    remaining: Int,
    unlimitedDescription: String,
) {
    val theme = AppTheme
    // weeklyLimit is treated as what is left of the cap. Zero or a negative value counts as
    // completed.
    val completed = weeklyLimit <= 0
    Column(
        modifier = Modifier
            .background(
                color = theme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When completed, the capped row fades to 40% opacity and shows a checkmark instead of an
        // empty radio button.
        Row(
            modifier = Modifier.alpha(if (completed) 0.4f else 1f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (completed) {
                Icon(
                    painter = painterResource(UikitR.drawable.ic_checkmark_24),
                    contentDescription = null,
                    tint = theme.colors.contentPositive,
                )
            } else {
                // The radio button has no onClick and is never selected, so it only marks an open
                // item and cannot be toggled.
                RadioButton(
                    selected = false,
                    onClick = null,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = pluralStringResource(R.plurals.points_score, points, points),
                        style = theme.typography.body1,
                        color = theme.colors.contentPrimary,
                    )
                    // The counter shows limit minus weeklyLimit as used out of limit. With limit
                    // 10 and weeklyLimit 3 it reads 7 of 10, and at weeklyLimit 0 it reads 10 of
                    // 10.
                    Text(
                        text = stringResource(
                            R.string.contests_anniversaryChallenge_limitTimesAvailable,
                            limit - weeklyLimit,
                            limit,
                        ),
                        color = theme.colors.contentPrimary,
                        style = theme.typography.body1,
                    )
                }
                Text(
                    text = description,
                    style = theme.typography.caption1,
                    color = theme.colors.contentSecondary,
                )
            }
        }
        VSpacer(12.dp)
        // The divider with empty content separates the capped row from the uncapped row.
        HorizontalDivider {}
        VSpacer(12.dp)
        // The opacity is the reverse of the upper row. The uncapped row is at full opacity only
        // after the cap is reached and at 40% before.
        Row(
            modifier = Modifier.alpha(if (completed) 1f else .4f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            RadioButton(
                selected = false,
                onClick = null,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // remaining is shown as the per-action points of the uncapped reward, next to
                    // the no-limit label, not as a count.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = pluralStringResource(R.plurals.points_score, remaining, remaining),
                        style = theme.typography.body1,
                        color = theme.colors.contentPrimary,
                    )
                    Text(
                        text = stringResource(R.string.contests_anniversaryChallenge_noLimit),
                        style = theme.typography.body1,
                        color = theme.colors.contentPrimary,
                    )
                }
                Text(
                    text = unlimitedDescription,
                    style = theme.typography.caption1,
                    color = theme.colors.contentSecondary,
                )
            }
        }
    }
}

/**
 * A task header card with a title and description. When points is positive, it adds a nested box
 * with the task total, prefixed with a plus sign.
 */
@Composable
private fun Section(
    title: String,
    description: String,
    points: Int,
    modifier: Modifier = Modifier,
) {
    val theme = AppTheme
    // The caller's modifier goes first, so alpha or other caller modifiers wrap the whole card,
    // background included.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(theme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = theme.typography.subhead1,
            color = theme.colors.contentPrimary,
        )
        VSpacer(4.dp)
        Text(
            text = description,
            style = theme.typography.caption1,
            color = theme.colors.contentSecondary,
        )
        // Zero or negative points hide the total box completely, so tasks without earned points
        // show only their title and description.
        if (points > 0) {
            VSpacer(12.dp)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(theme.colors.surfaceLayer2, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.contests_anniversaryChallenge_totalPointsForTask),
                    style = theme.typography.caption1,
                    color = theme.colors.contentSecondary,
                )
                // limitPointsFormat adds the plus sign. For example, 60 points shows "+" followed
                // by the plural text for 60.
                Text(
                    text = limitPointsFormat(points),
                    style = theme.typography.subhead1,
                    color = theme.colors.contentPrimary,
                )
            }
        }
    }
}

/**
 * Lists every task the challenge offers. Each optional field renders its block only when it is
 * non-null. Taps on subscription rows and social network entries go to the caller's callbacks.
 */
@Composable
internal fun Tasks(
    challenge: AnniversaryChallenge,
    onSubscribe: (AnniversaryChallenge.Subscribe) -> Unit,
    onNetworkClick: (AnniversaryChallenge.SocialNetworkTask.SocialNetwork) -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = AppTheme
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both money strings are formatted once here and reused by several string resources below,
        // so every task shows the same formatting.
        val dollars250 = formatDollars250()
        val dollars500 = formatDollars500()
        // The trading block has no leading spacer, unlike the others. If trading is null, the
        // first block shown starts with a 24dp gap.
        challenge.trading?.let { activity ->
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_tradingActivity),
                description = stringResource(R.string.contests_anniversaryChallenge_tradingActivity_description),
                points = activity.points,
            )
            VSpacer(8.dp)
            // Only weeklyLimit comes from the data. The points, limit and remaining values are
            // fixed here, so changing a reward means editing these literals.
            Point(
                points = 10,
                description = stringResource(R.string.contests_anniversaryChallenge_tradingActivity_limitPointsDescription),
                limit = 10,
                weeklyLimit = activity.weeklyLimit,
                remaining = 1,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_tradingActivity_unlimitedPointsDescription),
            )
        }
        challenge.userDeposit250?.let { userDeposit250 ->
            VSpacer(24.dp)
            // This title and description take both formatted amounts as format arguments, in this
            // order.
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_userDeposit250_title, dollars250, dollars500),
                description = stringResource(R.string.contests_anniversaryChallenge_userDeposit250_description, dollars250, dollars500),
                points = userDeposit250.points,
            )
            VSpacer(8.dp)
            // Fixed reward: 50 points with a cap of 2. Once the cap is used, the uncapped row
            // shows 5 points.
            Point(
                points = 50,
                description = stringResource(R.string.contests_anniversaryChallenge_userDeposit_limitPointsDescription),
                limit = 2,
                weeklyLimit = userDeposit250.weeklyLimit,
                remaining = 5,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_userDeposit_unlimitedPointsDescription),
            )
        }
        challenge.userDeposit500?.let { userDeposit500 ->
            VSpacer(24.dp)
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_userDeposit500_title, dollars500),
                description = stringResource(R.string.contests_anniversaryChallenge_userDeposit500_description, dollars500),
                points = userDeposit500.points,
            )
            VSpacer(8.dp)
            // Fixed reward: 60 points with a cap of 2 and 6 points uncapped. The description
            // strings are shared with the previous deposit block.
            Point(
                points = 60,
                description = stringResource(R.string.contests_anniversaryChallenge_userDeposit_limitPointsDescription),
                limit = 2,
                weeklyLimit = userDeposit500.weeklyLimit,
                remaining = 6,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_userDeposit_unlimitedPointsDescription),
            )
        }
        challenge.referralDeposit250?.let { referral250 ->
            VSpacer(24.dp)
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_referralDeposit250_title, dollars250),
                description = stringResource(R.string.contests_anniversaryChallenge_referralDeposit250_description, dollars250),
                points = referral250.points,
            )
            VSpacer(8.dp)
            // Fixed reward: 20 points with a cap of 3 and 2 points uncapped.
            Point(
                points = 20,
                description = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_limitPointsDescription),
                limit = 3,
                weeklyLimit = referral250.weeklyLimit,
                remaining = 2,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_unlimitedPointsDescription),
            )
        }
        challenge.referralDeposit500?.let { referral500 ->
            VSpacer(24.dp)
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_referralDeposit500_title, dollars500),
                description = stringResource(R.string.contests_anniversaryChallenge_referralDeposit500_description, dollars500),
                points = referral500.points,
            )
            VSpacer(8.dp)
            // Fixed reward: 50 points with a cap of 3 and 5 points uncapped. The description
            // strings are shared with the previous referral block.
            Point(
                points = 50,
                description = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_limitPointsDescription),
                limit = 3,
                weeklyLimit = referral500.weeklyLimit,
                remaining = 5,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_referralDeposit_unlimitedPointsDescription),
            )
        }
        challenge.tradingReferral?.let { activity ->
            VSpacer(24.dp)
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_title),
                description = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_description),
                points = activity.points,
            )
            VSpacer(8.dp)
            // Fixed reward: 10 points with a cap of 5 and 1 point uncapped.
            Point(
                points = 10,
                description = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_limitPointsDescription),
                limit = 5,
                weeklyLimit = activity.weeklyLimit,
                remaining = 1,
                unlimitedDescription = stringResource(R.string.contests_anniversaryChallenge_tradingReferral_unlimitedPointsDescription),
            )
        }
        // The subscription rows below live inside this block. If socialNetworkPoints is null, no
        // subscription row is shown, even when subscribes has entries.
        challenge.socialNetworkPoints?.let { points ->
            VSpacer(24.dp)
            val companyName = stringResource(R.string.company_name)
            // socialNetworkPoints is converted with toInt before going to Section, which compares
            // it with zero and formats it as an Int.
            Section(
                title = stringResource(R.string.contests_anniversaryChallenge_socialNetwork_title, companyName),
                description = stringResource(R.string.contests_anniversaryChallenge_socialNetwork_description, companyName),
                points = points.toInt(),
            )
            VSpacer(8.dp)
            Column(
                modifier = Modifier
                    .background(
                        color = theme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One row per subscription, in list order. An empty list leaves an empty rounded
                // container under the section.
                for (subscribe in challenge.subscribes) {
                    // Only NotCompleted rows are clickable and fully opaque. Completed and Pending
                    // rows are faded to 40% and ignore taps. clickable comes before padding, so
                    // the padding is part of the touch area.
                    Row(
                        modifier = Modifier
                            .clickable(enabled = subscribe.status == NotCompleted) { onSubscribe(subscribe) }
                            .alpha(if (subscribe.status == NotCompleted) 1f else 0.4f)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The icon reflects the status: an empty radio button for open items, a
                        // green checkmark when done, and a warning clock when pending.
                        when (subscribe.status) {
                            NotCompleted -> {
                                RadioButton(
                                    selected = false,
                                    onClick = null,
                                )
                            }

                            Completed -> {
                                Icon(
                                    painter = painterResource(UikitR.drawable.ic_checkmark_24),
                                    contentDescription = null,
                                    tint = theme.colors.contentPositive,
                                )
                            }

                            Pending -> {
                                // Only the pending icon aligns to the top of the row, because a
                                // pending row adds a second text line below the points.
                                Icon(
                                    modifier = Modifier.align(Alignment.Top),
                                    painter = painterResource(UikitR.drawable.ic_clock_circle_24),
                                    contentDescription = null,
                                    tint = theme.colors.contentWarning,
                                )
                            }
                        }
                        // The points column takes weight 1, which pushes the subscription title
                        // and chevron to the row's end.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = pluralStringResource(R.plurals.points_score, subscribe.points, subscribe.points),
                                style = theme.typography.body1,
                                color = theme.colors.contentPrimary,
                            )
                            // The under-review caption appears only for Pending status, which
                            // makes that row taller.
                            if (subscribe.status == Pending) {
                                Text(
                                    text = stringResource(R.string.contests_anniversaryChallenge_underReview),
                                    style = theme.typography.caption1,
                                    color = theme.colors.contentSecondary,
                                )
                            }
                        }
                        Text(
                            text = subscribe.title,
                            style = theme.typography.body1,
                            color = theme.colors.contentSecondary,
                        )
                        Icon(
                            painter = painterResource(UikitR.drawable.ic_chevron_forward_24),
                            contentDescription = null,
                            tint = theme.colors.contentSecondary,
                        )
                    }
                }
            }
        }
        // The installing-application card fades to 20% when completed. It has no limit card and no
        // click handling.
        challenge.installingApplication?.let { installingApplication ->
            VSpacer(24.dp)
            // The company name is resolved inline as the format argument of the title.
            Section(
                modifier = Modifier.alpha(if (installingApplication.completed) 0.2f else 1f),
                title = stringResource(
                    R.string.contests_anniversaryChallenge_installingApplication_title,
                    stringResource(R.string.company_name)
                ),
                description = stringResource(R.string.contests_anniversaryChallenge_installingApplication_description),
                points = installingApplication.points,
            )
        }
        challenge.reelPublication?.let { reelPublication ->
            VSpacer(24.dp)
            // A literal "#" is passed as the format argument of the description. selectedAccount
            // and selectedAccountTitle receive the title and description strings here.
            SocialNetworkTaskSection(
                task = reelPublication,
                selectedAccount = stringResource(R.string.contests_anniversaryChallenge_reelsPublication_title),
                selectedAccountTitle = stringResource(R.string.contests_anniversaryChallenge_reelsPublication_description, "#"),
                onNetworkClick = onNetworkClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        challenge.publishingPost?.let { publishingPost ->
            VSpacer(24.dp)
            // Same pattern as the reel block, with the publishing-post strings and the same "#"
            // argument.
            SocialNetworkTaskSection(
                task = publishingPost,
                selectedAccount = stringResource(R.string.contests_anniversaryChallenge_publishingPost_title),
                selectedAccountTitle = stringResource(R.string.contests_anniversaryChallenge_publishingPost_description, "#"),
                onNetworkClick = onNetworkClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Shows the contest rules in a single card. When accepted is true, it adds a tappable row below
 * that calls onAllTermsClick.
 */
@Composable
internal fun Terms(
    accepted: Boolean,
    onAllTermsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dollars250 = formatDollars250()
    val dollars500 = formatDollars500()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val theme = AppTheme
        // All headings and points sit in one rounded card with 16dp between them, so adding a
        // TermsSubhead only needs another call in this list.
        Column(
            modifier = Modifier
                .background(
                    color = theme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TermsHead(stringResource(R.string.contests_anniversaryChallenge_terms_section1_title))
            // The company name is resolved separately and passed in as each description's format
            // argument.
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point1_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point1_description,
                    stringResource(R.string.company_name)
                ),
            )
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point2_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point2_description,
                    stringResource(R.string.company_name)
                ),
            )
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point3_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point3_description,
                    stringResource(R.string.company_name)
                ),
            )
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section1_point4_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section1_point4_description,
                    stringResource(R.string.company_name)
                ),
            )
            TermsHead(stringResource(R.string.contests_anniversaryChallenge_terms_section2_title))
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section2_point1_title),
                description = stringResource(R.string.contests_anniversaryChallenge_terms_section2_point1_description),
            )
            // This description takes four format arguments: one lower amount followed by the
            // higher amount three times. The resource's placeholders must match this order and
            // count.
            TermsSubhead(
                title = stringResource(R.string.contests_anniversaryChallenge_terms_section2_point2_title),
                description = stringResource(
                    R.string.contests_anniversaryChallenge_terms_section2_point2_description,
                    dollars250,
                    dollars500,
                    dollars500,
                    dollars500
                ),
            )
        }
        // The link row to all terms exists only after acceptance. When accepted is false, nothing
        // follows the card.
        if (accepted) {
            VSpacer(24.dp)
            // The surface modifier carries the click, so the whole rounded row, padding included,
            // calls onAllTermsClick.
            Row(
                modifier = Modifier
                    .surface(
                        theme.colors.surfaceLayer1,
                        RoundedCornerShape(16.dp),
                        onClick = onAllTermsClick,
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = stringResource(R.string.contests_anniversaryChallenge_allTerms_button),
                    modifier = Modifier.weight(1f),
                    color = theme.colors.contentPrimary,
                    style = theme.typography.body1,
                )
                Icon(
                    painter = painterResource(UikitR.drawable.ic_arrow_up_forward_24),
                    contentDescription = null,
                    tint = theme.colors.contentAccent,
                )
            }
        }
    }
}

/**
 * A section heading inside the terms card, in subhead style and primary color.
 */
@Composable
private fun TermsHead(title: String) {
    val theme = AppTheme
    Text(
        text = title,
        style = theme.typography.subhead1,
        color = theme.colors.contentPrimary,
    )
}

/**
 * One terms point: a body-style title over a caption-style description, 4dp apart.
 */
@Composable
private fun TermsSubhead(title: String, description: String) {
    val theme = AppTheme
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = theme.typography.body1,
            color = theme.colors.contentPrimary,
        )
        Text(
            text = description,
            style = theme.typography.caption1,
            color = theme.colors.contentSecondary,
        )
    }
}

/**
 * Builds a fixed USD Money from an unscaled amount and formats it. remember keeps the Money
 * instance across recompositions, but formatMoney still runs on each call.
 */
@Composable
private fun formatDollars250(): String {
    // alwaysShowFractionalPart is false, so a whole value is shown without its fractional part.
    return remember { Money(unscaledAmount = 25000, currency = Currency.USD) }.formatMoney(alwaysShowFractionalPart = false)
}

/**
 * Same as formatDollars250 with a larger fixed unscaled amount. Tasks and Terms use both strings
 * side by side in several resources.
 */
@Composable
private fun formatDollars500(): String {
    return remember { Money(unscaledAmount = 50000, currency = Currency.USD) }.formatMoney(alwaysShowFractionalPart = false)
}

/**
 * Formats a point count as a plural string with a leading plus sign. points picks the plural form
 * and is also the inserted number, so 1 and 5 can use different wordings.
 */
@Composable
fun limitPointsFormat(points: Int): String {
    return "+" + pluralStringResource(R.plurals.points_score, points, points)
}
