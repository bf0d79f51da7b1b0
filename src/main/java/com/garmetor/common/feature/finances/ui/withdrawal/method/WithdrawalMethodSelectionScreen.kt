package com.garmetor.common.feature.finances.ui.withdrawal.method

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

/**
 * Picks the withdrawal method; the chosen [Withdrawal] reaches the flow as the screen result.
 */
@Composable
fun WithdrawalMethodSelectionScreen(
    model: WithdrawalMethodSelectionViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, WithdrawalMethodSelectionViewModel::class, false) as WithdrawalMethodSelectionViewModel
        }
    },
): Withdrawal? {
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> screenContent(state, intents) }

    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest {
                when (it) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(it)
                }
            }
    }
    return null
}
