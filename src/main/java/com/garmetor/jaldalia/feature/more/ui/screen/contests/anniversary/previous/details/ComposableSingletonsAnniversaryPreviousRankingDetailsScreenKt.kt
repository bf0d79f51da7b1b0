/*
 * Builds the previous-ranking details screen as Compose lambdas. screenContent takes a ViewState
 * and ViewIntents and reuses the two smaller item lambdas inside its list. The system back press
 * and the app bar's back action both call intents.navigateBack. The title depends on the challenge
 * type. Below the app bar, a LazyColumn takes its rows from state.challenge and state.ranking:
 * prize groups and the user's neighbourhood when there is rating info, or a stub that fills the
 * list when the ranking is empty.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.CompletedChallengeProgressBar
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.UserRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/* Composable lambdas of the previous ranking details screen that capture nothing from their call site. */
internal object ComposableSingletonsAnniversaryPreviousRankingDetailsScreenKt {

    /**
     * Lazy-list row that holds only a rounded divider; screenContent adds it after the yearly
     * progress bar.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        RoundedHorizontalDivider()
    }

    /**
     * fillParentMaxSize is only available inside LazyItemScope, and it sizes the stub to the
     * LazyColumn's viewport, so the empty state fills the area below the app bar rather than
     * wrapping its content.
     */
    val emptyRankingItem: @Composable LazyItemScope.() -> Unit = {
        PreviousRankingStub(Modifier.fillParentMaxSize())
    }

    /**
     * The back handler and the app bar's navigation icon call the same intents.navigateBack, so
     * both ways of leaving the screen behave the same.
     */
    val screenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier.navigationBarPaddings().fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The when is used as a value, so it must cover every type. Week and Month share one
            // translated "previous rating" title, while Year shows its own title reference
            // resolved to text.
            val title = when (state.challenge.type) {
                ChallengeType.Week, ChallengeType.Month -> stringResource(R.string.contestDetails_previousRating)
                ChallengeType.Year -> state.challenge.type.title.resolveRef()
            }
            // The subtitle comes from the challenge type together with the ranking's periodNumber.
            TopAppBar(
                title = title,
                subtitle = state.challenge.type.rememberTopAppBarSubtitle(state.ranking.periodNumber),
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                }
            )
            // contentPadding adds 16dp inside the scrolling content at its top and bottom, so the
            // first and last rows are not flush with the edges.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                // The progress bar and its divider appear only for a completed yearly challenge;
                // the is check on state.challenge is what lets startDate and endDate be read
                // below.
                if (state.challenge is AnniversaryChallenge.Completed && state.challenge.type == ChallengeType.Year) {
                    item {
                        CompletedChallengeProgressBar(
                            state.challenge.startDate,
                            state.challenge.endDate,
                            Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                        )
                    }
                    // The divider is a separate item, so it scrolls independently of the progress
                    // bar row.
                    item(content = dividerItem)
                }
                when (state.ranking) {
                    is ChallengePreviousRanking.Success.HasRatingInfo -> {
                        // prizePlaces is nullable. When it is null, no prize groups are added and
                        // the list goes straight to the user's cutout.
                        if (state.ranking.prizePlaces != null) {
                            item {
                                // Each of the first three groups gets its own surface and content
                                // color pair and award label, plus myRating. A 16dp spacer sits
                                // inside the item after the first and second groups only.
                                PrizeGroup(
                                    state.ranking.prizePlaces.first,
                                    state.ranking.myRating,
                                    AppTheme.colors.placeSurface1,
                                    AppTheme.colors.placeContent1,
                                    stringResource(R.string.contests_first_place_award),
                                    Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                                )
                                // This spacer belongs to the first group's item, so it scrolls
                                // with that item.
                                VSpacer(16.dp)
                            }
                            item {
                                PrizeGroup(
                                    state.ranking.prizePlaces.second,
                                    state.ranking.myRating,
                                    AppTheme.colors.placeSurface2,
                                    AppTheme.colors.placeContent2,
                                    stringResource(R.string.contests_second_place_award),
                                    Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                                )
                                VSpacer(16.dp)
                            }
                            item {
                                PrizeGroup(
                                    state.ranking.prizePlaces.third,
                                    state.ranking.myRating,
                                    AppTheme.colors.placeSurface3,
                                    AppTheme.colors.placeContent3,
                                    stringResource(R.string.contests_third_place_award),
                                    Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                                )
                            }
                            // The third group has no trailing spacer, so this optional
                            // fourth-to-tenth group puts its 16dp gap before itself. The gap
                            // therefore exists only when the group is shown.
                            if (state.ranking.prizePlaces.fourthToTenth != null) {
                                item {
                                    VSpacer(16.dp)
                                    PrizeGroup(
                                        state.ranking.prizePlaces.fourthToTenth,
                                        state.ranking.myRating,
                                        AppTheme.colors.placeSurface4,
                                        AppTheme.colors.placeContent4,
                                        stringResource(R.string.contests_fourthToTenth_places_award),
                                        Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                                    )
                                }
                            }
                        }
                        // An empty cutout adds no card at all, so no blank rounded surface
                        // appears.
                        if (state.ranking.myPlaceCutout.isNotEmpty()) {
                            item {
                                VSpacer(16.dp)
                                // One rounded card holds every cutout row, so they share a single
                                // background instead of one per row.
                                Column(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth()
                                        .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                                ) {
                                    // index != 0 draws a top divider on every row but the first,
                                    // so three rows get two dividers. A row is highlighted when
                                    // its rating equals myRating, so several users with that same
                                    // rating would all be highlighted.
                                    state.ranking.myPlaceCutout.forEachIndexed { index, user ->
                                        UserRanking(
                                            user,
                                            user.rating == state.ranking.myRating,
                                            Modifier
                                                .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                                .fillMaxWidth()
                                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is ChallengePreviousRanking.Success.Empty -> item(content = emptyRankingItem)
                }
            }
        }
    }
}
