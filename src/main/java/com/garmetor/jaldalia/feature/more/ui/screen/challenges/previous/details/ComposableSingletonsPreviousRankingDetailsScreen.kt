/*
 * Renders the details screen for a past challenge ranking through two composable lambdas. The
 * second takes a ViewState and ViewIntents and routes both the system back gesture and the app bar
 * back action to intents.navigateBack. It builds the title and subtitle from the challenge type
 * and the ranking's periodNumber. It then fills a LazyColumn with, in order: a progress bar and
 * divider for completed yearly challenges, the first to third place prize groups, an optional
 * fourth-to-tenth group, and a card listing myPlaceCutout. The first lambda is the divider item
 * that the second reuses.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.details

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
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.component.UserRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.component.CompletedChallengeProgressBar
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Both lambdas are vals on an object, so each is created once and shared by every use.
 */
internal object ComposableSingletonsPreviousRankingDetailsScreen {
    // Start of `lambda-1`:
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        RoundedHorizontalDivider()
    }
    // End of `lambda-1`.
    // Start of `lambda-2`:
    internal val lambda2: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weekly and monthly challenges share one fixed translated title, while a yearly
            // challenge shows its own type title through resolveRef. This when has no else branch,
            // so a new ChallengeType value needs a branch here.
            val title = when (state.challenge.type) {
                ChallengeType.Week -> stringResource(R.string.contestDetails_previousRating)
                ChallengeType.Month -> stringResource(R.string.contestDetails_previousRating)
                ChallengeType.Year -> state.challenge.type.title.resolveRef()
            }
            TopAppBar(
                title = title,
                subtitle = rememberTopAppBarSubtitle(state.challenge.type, state.ranking.periodNumber),
                actions = {
                    TopAppBar.BackAction(intents.navigateBack)
                }
            )

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                // The progress bar and its divider appear only for a challenge that is both
                // Completed and yearly. A completed weekly or monthly challenge, or any unfinished
                // one, starts straight with the prize groups.
                if (state.challenge is Challenge.Completed) {
                    if (state.challenge.type == ChallengeType.Year) {
                        item {
                            CompletedChallengeProgressBar(
                                challengeStartDate = state.challenge.startDate,
                                challengeEndDate = state.challenge.endDate,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                        }
                        // Passes the shared divider lambda as the item content, separating the
                        // progress bar from the first prize group.
                        item(content = lambda1)
                    }
                }
                // Each prize group gets the same myRating next to its own prize, with colour pairs
                // stepping from placeSurface1/placeContent1 to 3 by place. The 16dp spacer sits
                // inside the item after the group, so it scrolls with it.
                item {
                    PrizeGroup(
                        prize = state.ranking.prizePlaces.first,
                        myRank = state.ranking.myRating,
                        backgroundColor = AppTheme.colors.placeSurface1,
                        contentColor = AppTheme.colors.placeContent1,
                        title = stringResource(R.string.contests_first_place_award),
                        Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    )
                    VSpacer(16.dp)
                }
                item {
                    PrizeGroup(
                        prize = state.ranking.prizePlaces.second,
                        myRank = state.ranking.myRating,
                        backgroundColor = AppTheme.colors.placeSurface2,
                        contentColor = AppTheme.colors.placeContent2,
                        title = stringResource(R.string.contests_second_place_award),
                        Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    )
                    VSpacer(16.dp)
                }
                // The third group has no trailing spacer, because each optional item below starts
                // with its own 16dp spacer and the list never ends in an empty gap.
                item {
                    PrizeGroup(
                        prize = state.ranking.prizePlaces.third,
                        myRank = state.ranking.myRating,
                        backgroundColor = AppTheme.colors.placeSurface3,
                        contentColor = AppTheme.colors.placeContent3,
                        title = stringResource(R.string.contests_third_place_award),
                        Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    )
                }
                // When fourthToTenth is null, the whole item and its leading spacer are left out.
                if (state.ranking.prizePlaces.fourthToTenth != null) {
                    item {
                        VSpacer(16.dp)
                        PrizeGroup(
                            prize = state.ranking.prizePlaces.fourthToTenth,
                            myRank = state.ranking.myRating,
                            backgroundColor = AppTheme.colors.placeSurface4,
                            contentColor = AppTheme.colors.placeContent4,
                            title = stringResource(R.string.contests_fourthToTenth_places_award),
                            Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                        )
                    }
                }
                // An empty myPlaceCutout emits no item, so no empty rounded card is drawn.
                if (state.ranking.myPlaceCutout.isNotEmpty()) {
                    item {
                        VSpacer(16.dp)
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    shape = RoundedCornerShape(16.dp)
                                )
                        ) {
                            // The rows sit in one plain Column inside a single lazy item, so the
                            // whole cutout is composed together. Every row but the first gets a
                            // top divider; for example, three users give dividers above rows 1 and
                            // 2 only.
                            state.ranking.myPlaceCutout.forEachIndexed { index, user ->
                                val modifier = Modifier
                                    .dividerTop(AppTheme.colors.borderRegular, enabled = index != 0)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                                // The null check keeps a missing myRating from matching any row.
                                // Otherwise every row whose rating equals myRating is flagged as
                                // the current user, so equal ratings would flag several rows.
                                val isCurrentUser = state.ranking.myRating != null
                                        && user.rating == state.ranking.myRating
                                UserRanking(user, isCurrentUser, modifier)
                            }
                        }
                    }
                }
            }
        }
    }
    // End of `lambda-2`.
}
