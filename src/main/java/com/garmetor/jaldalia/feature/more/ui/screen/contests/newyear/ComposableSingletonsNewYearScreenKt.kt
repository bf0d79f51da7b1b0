/*
 * Builds the new year contest screen as composable lambdas stored in top-level values. A back
 * handler and top bar sit above a load-state wrapper that, once the contest is available, shows a
 * scrolling list of image, title, description and numbers. When the details carry a promo URL, a
 * gradient panel with a button floats over the bottom of the list. The panel's measured pixel
 * height is kept in local state and fed back into the list's bottom padding, so the last items can
 * scroll clear of it. Clicks are only forwarded to the lambdas on the intents object.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.component.NewYearNumbers
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Shared label content for the promo button, built once rather than as a new lambda on each
 * recomposition.
 */
internal val promoPageButtonLabel: @Composable ButtonScope.() -> Unit = {
    this.Text(stringResource(R.string.contests_newYearChallenge_toPromoPage))
}

/**
 * Screen body taking the current view state and the intents that user actions are forwarded to;
 * system back and the top bar's back action both call navigateBack.
 */
internal val newYearScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(
        onBack = intents.navigateBack,
    )
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        TopAppBar(
            navigationIcon = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            },
        )
        // Picks content by contestLoadState; the contest is read lazily through the lambda, and
        // the content block receives it.
        LceContent(
            state.contestLoadState,
            { state.contest },
        ) { contest ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // Height of the promo panel, so the list can scroll its last items above it
                var promoPanelHeight by remember { mutableIntStateOf(0) }
                val density = LocalDensity.current

                // Bottom padding is the panel height converted to dp plus 24dp: a 168px panel at
                // density 2 gives 84dp + 24dp = 108dp, and with no panel measured yet the padding
                // is 24dp.
                LazyColumn(
                    contentPadding = PaddingValues(
                        bottom = with(density) { promoPanelHeight.toDp() } + 24.dp,
                    ),
                    modifier = Modifier.matchParentSize(),
                ) {
                    contestItems(
                        contest = contest!!,
                        state = state,
                        intents = intents,
                    )
                }
                // The panel and its button appear only when details are loaded and have a
                // promoUrl.
                if (state.details?.promoUrl != null) {
                    Box(
                        modifier = Modifier
                            .onPlaced { coordinates ->
                                if (promoPanelHeight != coordinates.size.height) {
                                    promoPanelHeight = coordinates.size.height
                                }
                            }
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .background(
                                brush = Brush.verticalGradient(
                                    *AppTheme.colors
                                        .gradientFloatPanelBottom
                                        .toTypedArray(),
                                ),
                            ),
                    ) {
                        // Padding covers the sides and bottom only, so the gradient shows above
                        // the button.
                        PrimaryButton(
                            onClick = intents.openPromoUrl,
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    bottom = 16.dp,
                                )
                                .fillMaxWidth(),
                            content = promoPageButtonLabel,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds the contest's list items in order, each under a fixed string key so the list can keep item
 * identity across recompositions.
 */
private fun LazyListScope.contestItems(
    contest: Contest.NewYear,
    state: ViewState,
    intents: ViewIntents,
) {
    item(
        key = "contest image",
    ) {
        AsyncImage(
            model = contest.image,
            contentDescription = "new year contest image",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
    }
    item(
        key = "contest title",
    ) {
        VSpacer(24.dp)

        Text(
            text = contest.title,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
    }
    item(
        key = "contest description",
    ) {
        VSpacer(8.dp)

        Text(
            text = contest.description,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )

        VSpacer(24.dp)
    }
    // Numbers block fed from details, which may still be loading or null while the contest itself
    // is shown.
    item(
        key = "contest numbers",
    ) {
        val numbers: List<NewYearDetails.Number> = state.details?.numbers.orEmpty()
        // At most the first five numbers are passed on; the full list is reached through
        // openAllNumbers.
        val firstFive: List<NewYearDetails.Number> by rememberUpdatedState(numbers.take(5))

        // The flags come from the pagination total, not the list size: a total of 12 gives hasMore
        // true and isEmpty false, a total of 0 gives hasMore false and isEmpty true, and null
        // details make both false.
        val hasMore: Boolean by rememberUpdatedState((state.details?.pagination?.totalCount ?: 0) > 5)
        val isEmpty: Boolean by rememberUpdatedState(state.details?.pagination?.totalCount == 0)

        // isEmpty is passed as isFinished, so a total of zero is what sets that flag.
        NewYearNumbers(
            state = state.detailsLoadState,
            numbers = firstFive,
            count = state.details?.pagination?.totalCount,
            hasMore = hasMore,
            isFinished = isEmpty,
            onMoreClick = intents.openAllNumbers,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
    }
}
