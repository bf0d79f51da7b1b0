package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun CopyingListScreen(
    type: CopiersType,
    // Resolves the view model from the store, scoped to the current flow
    model: CopyingListViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed on the store only, so a new type or flow key alone keeps the earlier view model.
        remember(store) {
            store.get(flowKey, CopyingListViewModel::class, false, type) as CopyingListViewModel
        }
    },
): CopyingListResult? {
    val engine = LocalFlowEngine.current

    MviScreen(model) { viewState, viewIntents -> CopyingListScreenContent(viewState, viewIntents) }

    LaunchedEffect(model) {
        // Consecutive equal events are dropped, and a new event cancels handling of the previous
        // one.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> navigateBack(engine)
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // Always null; results reach the flow engine through accept instead.
    return null
}
