/*
 * Renders the details screen for a previous anniversary challenge ranking, along with helper
 * composables for its content. The entry composable gets its view model from the current flow's
 * view model store, using the flow key and the challenge and success values as arguments. It draws
 * the screen through MviScreen and passes the model's screen events to the flow engine, either as
 * back navigation or as results. The helpers draw an empty-state stub, a prize card listing its
 * winners, and the top app bar subtitle for a challenge period.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.PrizePlace
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.UserRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun AnniversaryPreviousRankingDetailsScreen(
    challenge: AnniversaryChallenge,
    success: ChallengePreviousRanking.Success,
    // Taken from the view model store of the current flow, created with the screen arguments
    model: AnniversaryPreviousRankingDetailsViewModel = run {
        // Both composition locals are read here, outside remember, because the remember lambda is
        // not a composable context.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Only the store keys remember, so a new model is requested only when the store instance
        // changes. A change to flowKey, challenge or success alone keeps the cached model.
        remember(store) {
            // The result is cast with as, so if the store returns any other type, this throws
            // ClassCastException during composition.
            store.get(
                flowKey,
                AnniversaryPreviousRankingDetailsViewModel::class,
                false,
                challenge,
                success,
            ) as AnniversaryPreviousRankingDetailsViewModel
        }
    },
) {
    // The engine is captured during composition because CompositionLocal.current can't be read
    // inside the LaunchedEffect coroutine.
    val engine = LocalFlowEngine.current

    MviScreen(model, ComposableSingletonsAnniversaryPreviousRankingDetailsScreenKt.screenContent)

    // Keyed on model, so collection restarts if a different model arrives and is cancelled when
    // the screen leaves composition.
    LaunchedEffect(model) {
        // collectLatest cancels handling of an event still running when the next one arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}

/**
 * Shows an empty-state title and description when there is no previous ranking to display.
 */
@Composable
internal fun PreviousRankingStub(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center,
    ) {
        // Each text fills the width and uses TextAlign.Center, so the lines appear centred even
        // though the column aligns children to Start.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.previousRatingStub_title),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.headline5,
        )

        VSpacer(12.dp)

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.previousRatingStub_description),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
    }
}

/**
 * Draws one prize place as a rounded card: a tinted header with the prize amount and place title,
 * followed by one row per winner.
 */
@Composable
internal fun PrizeGroup(
    place: PrizePlace,
    selectedRating: Int?,
    backgroundColor: Color,
    accentColor: Color,
    placeTitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(size = 16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The prize amount keeps its natural width while the title takes the remaining space via
        // weight(1f). A long title therefore wraps inside its own slot instead of pushing the
        // amount aside.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(
                    start = 16.dp,
                    top = 18.dp,
                    end = 16.dp,
                    bottom = 10.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier,
                text = place.prize.formatMoney(false, false),
                color = accentColor,
                style = AppTheme.typography.subhead1,
            )

            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                text = placeTitle,
                textAlign = TextAlign.End,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.body1,
            )
        }

        // A top divider is drawn on every row except the first, so three winners give two
        // dividers. A row is marked as the user's when its rating equals selectedRating, so
        // repeated ratings would mark more than one row.
        place.winners.forEachIndexed { index, user ->
            UserRanking(
                user = user,
                isMe = user.rating == selectedRating,
                modifier = Modifier
                    .dividerTop(
                        color = AppTheme.colors.borderRegular,
                        enabled = index != 0,
                    )
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                backgroundColor = accentColor,
            )
        }
    }
}

/**
 * Builds the subtitle as the resolved title followed by the formatted period count in parentheses.
 * For Week or Month, count 3 and numberLastPeriod 10 give the title, a space, and the formatted
 * string with 3 and 10 wrapped in parentheses. Year has no count string, so the whole function
 * returns null.
 */
@Composable
internal fun ChallengeType.rememberTopAppBarSubtitle(count: Int): String? {
    val text = title.resolveRef()

    val number = when (this) {
        ChallengeType.Week -> {
            stringResource(
                R.string.count_of_total_weeks,
                count,
                numberLastPeriod,
            )
        }

        ChallengeType.Month -> {
            stringResource(
                R.string.count_of_total_months,
                count,
                numberLastPeriod,
            )
        }

        ChallengeType.Year -> {
            null
        }
    }

    // The concatenation is remembered on the title and the count text, so it is rebuilt only when
    // either changes. The stringResource lookups above still run on every recomposition.
    return remember(text, number) {
        number?.let { text + " ($it)" }
    }
}
