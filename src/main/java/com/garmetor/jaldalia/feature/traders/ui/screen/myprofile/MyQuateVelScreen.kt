package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun MyQuateVelScreen(
    account: QuateVelAccount = QuateVelAccount.Primary,
    model: MyQuateVelViewModel = run {
        // The view model is taken from the store of the current flow, keyed by the account
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed by store, flowKey and account, so a change of any of them yields the matching model.
        remember(store, flowKey, account) {
            store.get(flowKey, MyQuateVelViewModel::class, false, account) as MyQuateVelViewModel
        }
    },
): ProfileResult? {
    val flowEngine = LocalFlowEngine.current
    MviScreen(model) { state, intents -> ComposableSingletonsMyQuateVelScreenKt.myQuateVelContent(state, intents) }

    // Collection restarts whenever the model instance changes.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }
    // Always null; results reach the flow through flowEngine.accept instead.
    return null
}
