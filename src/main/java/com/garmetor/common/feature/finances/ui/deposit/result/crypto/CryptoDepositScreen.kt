package com.garmetor.common.feature.finances.ui.deposit.result.crypto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

/**
 * The address to send the crypto deposit to, with the amount; the result is Unit when done.
 */
@Composable
fun CryptoDepositScreen(
    model: CryptoDepositViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, CryptoDepositViewModel::class, false) as CryptoDepositViewModel
        }
    },
): Unit? {
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> invokeScreenLambda(state, intents) }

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

@Composable
internal fun Content(state: ViewState, intents: ViewIntents) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = state.title,
            navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(state.deposit, style = AppTheme.typography.headline5, color = AppTheme.colors.contentPrimary)
            Text(state.address, style = AppTheme.typography.body1, color = AppTheme.colors.contentSecondary)
            SecondaryButton(onClick = intents.copyAddress, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.copy))
            }
        }
        PrimaryButton(
            onClick = intents.navigateBack,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            invokeButtonLambda()
        }
    }
}
