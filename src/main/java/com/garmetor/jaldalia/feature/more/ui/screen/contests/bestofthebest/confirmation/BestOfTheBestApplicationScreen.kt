package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun BestOfTheBestApplicationScreen(
    info: ContestInfo,
    password: String,
    // By default the view model is taken from the store of the current flow
    model: BestOfTheBestApplicationViewModel = run {
        val arguments = arrayOf<Any>(info, password)
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so a later change to info or password keeps the model built
        // with the first values.
        remember(store) {
            store.get(
                flowKey,
                BestOfTheBestApplicationViewModel::class,
                false,
                *arguments.copyOf(2)
            ) as BestOfTheBestApplicationViewModel
        }
    }
): BestOfTheBestApplicationResult? {
    val engine = LocalFlowEngine.current
    MviScreen(model) { _, _ -> }

    LaunchedEffect(model) {
        // Consecutive equal events are dropped, so two equal NavigateBack events in a row navigate
        // back once. A newer event cancels handling of the previous one.
        model.screenEvents.distinctUntilChanged().collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Always null: results go out through engine.accept, not through the return value.
    return null
}
