/*
 * Shows the previous rankings of an anniversary challenge as one grouped, rounded list under a top
 * app bar. The view model comes from the view model store, keyed by the current flow key, and
 * MviScreen gives its state and intents to the layout. Tapping a ranking that carries rating info
 * sends intents.openRanking, and the back button and back press both send navigateBack. A
 * LaunchedEffect then collects the model's screen events and passes them to the flow engine, which
 * either navigates back or accepts a screen result.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.CompletedChallengeProgressBar
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.PreviousRankingItem
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun AnniversaryPreviousRankingListScreen(
    challenge: AnniversaryChallenge,
    model: AnniversaryPreviousRankingListViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Only the store is a key here, so the model is looked up once per store; a new flow key
        // or challenge alone does not fetch another model. The challenge is handed to the store
        // with the flow key.
        remember(store) {
            store.get(flowKey, AnniversaryPreviousRankingListViewModel::class, false, challenge)
                as AnniversaryPreviousRankingListViewModel
        }
    },
): ChallengePreviousRanking.Success.HasRatingInfo? {
    // Read during composition because the LaunchedEffect block below is not composable and cannot
    // read a CompositionLocal itself.
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        OnBackPressedHandler(onBack = intents.navigateBack)

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .navigationBarPaddings()
                .fillMaxSize(),
        ) {
            // The branch is chosen by the state's challenge, but the title text comes from the
            // challenge parameter. An active challenge gets the generic previous-rating string as
            // its title and its type title as the subtitle; a completed one gets its type title
            // and no subtitle.
            TopAppBar(
                title = when (state.challenge) {
                    is AnniversaryChallenge.Active -> stringResource(R.string.contestDetails_previousRating)
                    is AnniversaryChallenge.Completed -> challenge.type.title.resolveRef()
                },
                subtitle = when (state.challenge) {
                    is AnniversaryChallenge.Active -> challenge.type.title.resolveRef()
                    is AnniversaryChallenge.Completed -> null
                },
                navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) }
            )

            // The shimmer placeholder is shown while loading, and the ranking list only once the
            // load state allows content.
            LceContent(
                state = state.loadState,
                loading = { shimmerLoadingContent() },
            ) {
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 16.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Only a completed challenge gets a progress bar spanning its start and end
                    // dates, followed by a divider, above the rankings.
                    if ((state.challenge as? AnniversaryChallenge.Completed) != null) {
                        item {
                            CompletedChallengeProgressBar(
                                startTime = (state.challenge as AnniversaryChallenge.Completed).startDate,
                                endTime = (state.challenge as AnniversaryChallenge.Completed).endDate,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                        }
                        item {
                            HorizontalDivider(
                                color = AppTheme.colors.borderRegular,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            )
                        }
                    }

                    val dataSet = state.rankings
                    val regularShape = RoundedCornerShape(16.dp)

                    itemsIndexed(items = dataSet) { index, entity ->
                        // Only the outer corners of the grouped list are rounded
                        val itemShape = remember(index, dataSet.size) {
                            if (dataSet.size == 1) {
                                regularShape
                            } else {
                                when (index) {
                                    0 -> regularShape.copy(
                                        bottomStart = CornerSize(0),
                                        bottomEnd = CornerSize(0),
                                    )
                                    dataSet.lastIndex -> regularShape.copy(
                                        topStart = CornerSize(0),
                                        topEnd = CornerSize(0),
                                    )
                                    else -> RectangleShape
                                }
                            }
                        }

                        val challengeType = state.challenge.type

                        // Remembered per intents and entity so each row keeps a stable lambda
                        // across recompositions. Empty and Failure rankings ignore the tap, so
                        // only rows with rating info open a ranking.
                        val onRankingClick: () -> Unit = remember(intents, entity) {
                            {
                                when (entity) {
                                    is ChallengePreviousRanking.Success.HasRatingInfo -> intents.openRanking(entity)
                                    is ChallengePreviousRanking.Success.Empty -> Unit
                                    is ChallengePreviousRanking.Failure -> Unit
                                }
                            }
                        }

                        // The top divider is drawn on every row except the first, separating rows
                        // inside the shared rounded group. The padding comes before the surface,
                        // so each row's background is inset 16dp from the list edges, matching the
                        // progress bar and the divider above.
                        val rankingItemModifier = Modifier
                            .padding(horizontal = 16.dp)
                            .dividerTop(AppTheme.colors.borderRegular, index != 0)
                            .fillMaxWidth()
                            .surface(AppTheme.colors.surfaceLayer1, itemShape)

                        PreviousRankingItem(
                            type = challengeType,
                            ranking = entity,
                            onClick = onRankingClick,
                            modifier = rankingItemModifier,
                        )
                    }
                }
            }
        }
    }

    // Keyed on the model, so collection restarts only when a different model instance is supplied
    // and stops when the screen leaves composition.
    LaunchedEffect(model) {
        // Every event is handled, including one equal to the one just before it. collectLatest
        // cancels handling of an earlier event when a newer one arrives.
        model.screenEvents
            .collectLatest { action ->
                when (action) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(action)
                }
            }
    }
    // The picked ranking reaches the flow through flowEngine.accept, so this return is always null.
    return null
}
