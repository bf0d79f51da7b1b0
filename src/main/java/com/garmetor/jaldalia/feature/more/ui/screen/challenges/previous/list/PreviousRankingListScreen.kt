/*
 * Shows the previous rankings of a challenge as a screen built on the MVI helpers. A view model
 * scoped to the current flow is handed with a remembered ViewIntents to MviScreen, which supplies
 * the current state and the intents to the layout. The state picks the top bar text, an optional
 * progress bar for completed challenges and a list of ranking rows drawn as one joined card. Taps
 * on successful rankings go to the openRanking intent, while one-off screen events from the model
 * are collected apart from the layout and passed to the flow engine for going back or delivering a
 * result.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.component.PreviousRankingItem
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.component.CompletedChallengeProgressBar
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PreviousRankingListScreen(
    challenge: Challenge,
    model: PreviousRankingListViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The view model is scoped to the current flow and created with the challenge as its argument
        remember(store) {
            // The remember is keyed on the store only, so a new challenge or flow key alone does
            // not fetch another instance while the store stays the same.
            store.get(flowKey, PreviousRankingListViewModel::class, false, challenge) as PreviousRankingListViewModel
        }
    },
) {
    // Remembered without keys, so the same intents object survives every recomposition and is the
    // one MviScreen wires to the model.
    val intents = remember { ViewIntents() }
    val engine = LocalFlowEngine.current
    MviScreen(model, intents) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopAppBar(
                title = when (state.challenge) {
                    is Challenge.Active -> stringResource(R.string.contestDetails_previousRating)
                    is Challenge.Completed -> challenge.type.title.resolveRef()
                },
                subtitle = when (state.challenge) {
                    is Challenge.Active -> challenge.type.title.resolveRef()
                    is Challenge.Completed -> null
                },
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
            )

            LceContent(state.loadState, { }) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    // A completed challenge adds two leading items, the date progress bar and a 16
                    // dp gap; they sit outside itemsIndexed, so the ranking indexes below still
                    // start at 0.
                    if (state.challenge is Challenge.Completed) {
                        item {
                            CompletedChallengeProgressBar(
                                state.challenge.startDate,
                                state.challenge.endDate,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                        }
                        item { Spacer(Modifier.height(16.dp)) }
                    }

                    val rankings = state.rankings
                    // The shared base shape from which each row copies only the corners it keeps.
                    val cardShape = RoundedCornerShape(16.dp)
                    itemsIndexed(rankings) { index, ranking ->
                        val size = rankings.size
                        // Only the outer corners of the list are rounded
                        val shape: Shape = remember(index, size) {
                            // With three rankings, index 0 keeps its top corners, index 1 is a
                            // plain rectangle and index 2 keeps its bottom corners; a single
                            // ranking keeps all four.
                            when {
                                rankings.size == 1 -> cardShape
                                index == 0 -> cardShape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                                index == rankings.lastIndex -> cardShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                                else -> RectangleShape
                            }
                        }
                        PreviousRankingItem(
                            challengeType = state.challenge.type,
                            ranking = ranking,
                            onClick = {
                                if (ranking is ChallengePreviousRanking.Success) {
                                    intents.openRanking(ranking)
                                }
                            },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                .fillMaxWidth()
                                .surface(AppTheme.colors.surfaceLayer1, shape)
                        )
                    }
                }
            }
        }
    }
    // Keyed on the model, so collection restarts only if a different model instance arrives.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one if it is still running.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
