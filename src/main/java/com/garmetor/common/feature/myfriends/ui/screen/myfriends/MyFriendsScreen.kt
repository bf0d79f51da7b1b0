package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

internal val minDep = BigDecimal(100)

@Composable
fun MyFriendsScreen(
    model: MyFriendsViewModel = run {
        // Resolve the view model from the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store only, so a new flow key alone does not re-resolve the view model.
        remember(store) {
            store.get(flowKey, MyFriendsViewModel::class, false, *emptyArray()) as MyFriendsViewModel
        }
    }
) {
    val flowEngine = LocalFlowEngine.current
    MviScreen(model = model, render = ::TopBarAndContent)

    // Collection restarts when the model instance changes.
    LaunchedEffect(model) {
        // Equal consecutive events collapse to one, so a repeated NavigateBack pops only once;
        // other event types are ignored.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest {
                when (it) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(it)
                }
            }
    }
}
