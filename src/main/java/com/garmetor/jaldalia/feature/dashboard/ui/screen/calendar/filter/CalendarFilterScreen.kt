package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun CalendarFilterScreen(
    // Resolves the view model from the store, scoped to the current flow
    model: CalendarFilterViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so a changed flow key alone does not re-resolve the model.
        remember(store) {
            store.get(flowKey, CalendarFilterViewModel::class, false, *emptyArray<Any>()) as CalendarFilterViewModel
        }
    }
) {
    val nav = LocalFlowEngine.current

    MviScreen(model) { state, intents -> CalendarFilterScreenSingletons.calendarFilterContent(state, intents) }

    // Keyed on the model, so collection restarts for a new model. A newer event cancels an
    // unfinished handler.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> nav.navigateBack()
                    is ScreenResult -> nav.accept(screenEvent)
                }
            }
    }
}
