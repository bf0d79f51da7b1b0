/*
 * Renders a contest list backed by a ContestsViewModel, which is taken from the view-model store
 * under the current flow key. MviScreen hands the layout its state and intents. A system back
 * press and the top bar's back button both send navigateBack. LceContent is given the contest load
 * state and a ready slot that shows the list, with each click sent to openContestDetails. A
 * separate effect collects the model's screen events and passes them to the flow engine.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.component.ContestList
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun ContestsScreen(
    model: ContestsViewModel = run {
        // remember is keyed on the store alone, so the model is looked up once per store instance;
        // a flow key that changes while the store stays the same does not trigger a new lookup.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        remember(store) {
            // The cast throws ClassCastException if the store returns an object of a different
            // type for this key.
            store.get(flowKey, ContestsViewModel::class, false) as ContestsViewModel
        }
    }
): Contest? {
    // The engine is read here during composition because a CompositionLocal cannot be read from
    // inside the LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->

        OnBackPressedHandler(onBack = intents.navigateBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = stringResource(R.string.contests),
                navigationIcon = {
                    TopAppBar.BackAction(onClick = intents.navigateBack)
                }
            )

            // state.contests is used only inside the ready slot, so the list is built only when
            // LceContent renders that slot.
            LceContent(
                state = state.contestsLoadState,
                ready = {
                    ContestList(
                        list = state.contests,
                        onContestClick = intents.openContestDetails
                    )
                }
            )
        }
    }

    // Forwards the screen's navigation events to the flow engine
    LaunchedEffect(model) {
        // Every event is forwarded, including one equal to the one before it; collectLatest
        // cancels an unfinished handler when a newer event arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }

    // Always returns null; a chosen contest is never passed back through this return value, and
    // ScreenResult events go to the engine's accept instead.
    return null
}
