/*
 * Shows the About screen with the app version, the legal document links once their URLs are in
 * state, and a share button. AboutScreen fetches its AboutViewModel from the view-model store
 * under the current flow key. It hands rendering to MviScreen with the stateless aboutScreen and
 * relays the model's screen events to the flow engine. aboutScreen only reads ViewState and wires
 * ViewIntents callbacks, so it holds no state of its own.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.ui.screen.about.component.AppInfo
import com.garmetor.jaldalia.feature.more.ui.screen.about.component.Documents
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TextWithIcon
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun AboutScreen(
    model: AboutViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        remember(store) {
            store.get(flowKey, AboutViewModel::class, false) as AboutViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current

    MviScreen(
        model = model,
        screenContent = { state, intents -> aboutScreen(state, intents) },
    )

    // Keyed on model, the collector restarts only when a different model is supplied, and
    // collectLatest cancels an unfinished handler when the next event arrives. NavigateBack pops
    // the flow through the engine, and a ScreenResult is passed on to engine.accept.
    LaunchedEffect(model) {
        model
            .screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}

@Suppress("FunctionNaming")
@Composable
fun aboutScreen(
    state: ViewState,
    intents: ViewIntents
) {
    // System back uses the same navigateBack intent as the toolbar arrow, so both leave the screen
    // the same way.
    OnBackPressedHandler(
        intents.navigateBack
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            navigationIcon = {
                TopAppBar.BackAction(intents.navigateBack)
            }
        )

        AppInfo(state.appVersion)

        VSpacer(40.dp)

        // Documents are shown only once the links are known
        state.urls?.let {
            Documents(
                onPolicyClick = intents.openAmlPolicy,
                onRiskWarningClick = intents.openRiskDisclosure,
                onPrivacyPolicyClick = intents.openPrivacyPolicy,
                onTermsOfUseClick = intents.openTermsOfUse,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
        }

        WSpacer()

        PrimaryButton(
            onClick = intents.shareApp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                )
        ) {
            aboutAppButton()
        }
        VSpacer(16.dp)
    }
}

@Composable
private fun ButtonScope.aboutAppButton() {
    TextWithIcon(
        text = stringResource(id = R.string.more_aboutApp_button),
        icon = com.garmetor.uikit.R.drawable.ic_link_24
    )
}
