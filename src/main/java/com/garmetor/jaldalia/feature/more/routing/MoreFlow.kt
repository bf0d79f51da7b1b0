/*
 * Runs the More section as a sequence of suspending screen pushes. MoreFlow builds the flow from
 * its component and starting state, and moreScreenFlow is the root routine that branches on the
 * More screen's result. Each helper pushes screens in order and uses the value a screen returns to
 * choose or fill in the next screen. Profile and friends open as whole child flows, whose
 * components are created inside the pushed content. All helpers run in the same
 * CombinedScreenFlowScope, so push, replaceTop, navigateToRoot and rememberComponent all act on
 * one back stack.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.routing.flow.replaceTop
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlow
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsScreen
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import com.garmetor.jaldalia.feature.more.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryResult
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeResult
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details.AnniversaryPreviousRankingDetailsScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list.AnniversaryPreviousRankingListScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.BestOfTheBestResult
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.BestOfTheBestScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation.BestOfTheBestApplicationResult
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation.BestOfTheBestApplicationScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.NewYearScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers.NewYearNumbersScreen
import com.garmetor.jaldalia.feature.more.ui.screen.contests.update.UpdateScreen
import com.garmetor.jaldalia.feature.more.ui.screen.about.AboutScreen
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreResult
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreScreen
import com.garmetor.jaldalia.feature.more.ui.screen.partners.PartnersScreen
import com.garmetor.jaldalia.feature.more.ui.screen.socials.SocialsScreen
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewScreen
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlow
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState

@Composable
public fun MoreFlow(
    component: MoreFlowComponent,
    state: MoreFlowState = MoreFlowState.Main,
): MoreFlowResult? = Flow(component, state) { _, _ ->
    BottomBarStateRestoreEffect(false)
    // screen history is restored from the initial state, not the collected one
    ScreenFlow(state.toScreenFlowState()) {
        // moreScreenFlow is the only routine started here, so every path in this section begins at
        // the More screen.
        moreScreenFlow()
    }
}

// Shows the More screen and routes to the section picked there; the restored screen results of
// the initial state are the More screen's results.
private suspend fun CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>.moreScreenFlow() {
    when (push { MoreScreen() }) {
        // The profile flow opens at ProfileFlowState.Main, the same state that the Best of the
        // Best Verification result uses.
        MoreResult.Profile -> profileFlow(ProfileFlowState.Main)
        MoreResult.Contests -> contestsFlow()
        MoreResult.Socials -> push { SocialsScreen() }
        MoreResult.Partners -> push { PartnersScreen() }
        MoreResult.About -> {
            // The about screen's result is the url that the web view pushed next opens.
            val url = push<UrlPath> { AboutScreen(); null }
            push { WebViewScreen(url = url.value) }
        }
        // The friends flow gets its component from rememberComponent inside the pushed content, so
        // the component is tied to that pushed entry.
        MoreResult.MyFriends -> push { MyFriendsFlow(rememberComponent { myFriendsFlowComponent() }) }
        MoreResult.Anniversary -> anniversaryFlow()
        MoreResult.NewYear -> newYearFlow()
    }
}

private suspend fun CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>.contestsFlow() {
    // Only the subtype of the chosen contest matters here, because no branch reads its fields.
    when (val contest = push { ContestsScreen() }) {
        is Contest.NewYear -> {
            newYearFlow()
        }

        is Contest.Anniversary -> {
            anniversaryFlow()
        }

        is Contest.BestOfTheBest -> {
            bestOfTheBestFlow()
        }

        is Contest.Unknown -> {
            // Any contest type that this flow does not handle leads to UpdateScreen.
            push { UpdateScreen() }
        }
    }
}

/**
 * The two screens run in a fixed order: the numbers screen is pushed only once NewYearScreen has
 * returned, and its own result is dropped.
 */
private suspend fun CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>.newYearFlow() {
    push { NewYearScreen() }
    push { NewYearNumbersScreen() }
}

private suspend fun CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>.anniversaryFlow() {
    // All three results end on AnniversaryPreviousRankingDetailsScreen. They differ only in where
    // the challenge and the ranking come from and in how many screens come before it.
    when (val anniversary = push { AnniversaryScreen() }) {
        is AnniversaryResult.Challenge -> {
            // A Previous result already carries the ranking, so the details screen opens directly
            // with the challenge from the anniversary result.
            when (val result = push { AnniversaryChallengeScreen(anniversary.challenge) }) {
                is AnniversaryChallengeResult.Previous -> {
                    push {
                        AnniversaryPreviousRankingDetailsScreen(
                            anniversary.challenge,
                            result.ranking,
                        )
                    }
                }

                is AnniversaryChallengeResult.AllPrevious -> {
                    // For AllPrevious the list screen must first return the ranking to show. The
                    // details screen then uses the challenge carried by the challenge screen's
                    // result, not the one from the anniversary result.
                    val ranking = push<ChallengePreviousRanking.Success.HasRatingInfo> {
                        AnniversaryPreviousRankingListScreen(result.challenge)
                    }
                    push {
                        AnniversaryPreviousRankingDetailsScreen(
                            result.challenge,
                            ranking,
                        )
                    }
                }
            }
        }

        is AnniversaryResult.CompletedChallenge -> {
            // This follows the same list-then-details path as AllPrevious, but it uses the
            // challenge from the anniversary result itself.
            val ranking = push<ChallengePreviousRanking.Success.HasRatingInfo> {
                AnniversaryPreviousRankingListScreen(anniversary.challenge)
            }
            push {
                AnniversaryPreviousRankingDetailsScreen(
                    anniversary.challenge,
                    ranking,
                )
            }
        }

        is AnniversaryResult.CompletedChallengeRanking -> {
            // This result holds both the challenge and the ranking, so no list screen is needed.
            push {
                AnniversaryPreviousRankingDetailsScreen(
                    anniversary.challenge,
                    anniversary.ranking,
                )
            }
        }
    }
}

private suspend fun CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>.bestOfTheBestFlow() {
    val best = push { BestOfTheBestScreen() }
    when (best) {
        is BestOfTheBestResult.Application -> {
            // The contest info and the account type from the Best of the Best result are passed
            // unchanged to the application screen.
            when (val result = push { BestOfTheBestApplicationScreen(best.contestInfo, best.accountType) }) {
                BestOfTheBestApplicationResult.More -> {
                    // The More result leaves this contest path and returns to the root of the
                    // flow.
                    navigateToRoot()
                }

                BestOfTheBestApplicationResult.SetUsername -> {
                    // SetUsername opens the profile flow at its Username state instead of Main.
                    profileFlow(ProfileFlowState.Username)
                }

                BestOfTheBestApplicationResult.Verification -> {
                    profileFlow(ProfileFlowState.Main)
                }

                is BestOfTheBestApplicationResult.AccountDetails -> {
                    // replaceTop puts the account details in place of the application screen
                    // instead of stacking them above it.
                    replaceTop { AccountDetailsScreen(result.account) }
                }
            }
        }
    }
}

/**
 * This helper is shared by the More screen and the Best of the Best results. Only the starting
 * ProfileFlowState differs between callers.
 */
private suspend fun CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>.profileFlow(
    state: ProfileFlowState,
) {
    push {
        // The component is remembered inside the pushed content, so each pushed profile entry
        // keeps its own component.
        val flowComponent = rememberComponent { profileFlowComponent() }
        ProfileFlow(flowComponent, state)
    }
}
