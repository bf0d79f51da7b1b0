/*
 * Draws the PIN-code and biometry settings page from a view state and turns taps into view
 * intents. PinSettingsScreen gets its view model from the current flow's view model store. It
 * passes that model and the content to MviScreen, then forwards the model's screen events to the
 * flow engine. The change-PIN card is always shown. The biometry card appears only when biometry
 * is available.
 */
package com.garmetor.common.feature.profile.ui.screen.pinsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.domain.entity.Biometry
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun pinSettingsContent(
        state: ViewState,
        intents: ViewIntents
) {
    // The system back handler and the top bar back action share the navigateBack intent, so both
    // exits take the same path.
    OnBackPressedHandler(intents.navigateBack)
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = stringResource(id = R.string.pinCodeAndBiometry),
            navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
        )
        VSpacer(16.dp)
        // Padding before surface gives the card a 16dp outer margin. The padding after it is inner
        // spacing, so the whole rounded card receives the changePinCode click, not just the text.
        Row(
                modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = RoundedCornerShape(16.dp),
                                onClick = intents.changePinCode
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label fill the width left after the fixed 24dp chevron, which
            // pushes the icon to the row's end.
            Text(
                    text = stringResource(id = R.string.quickAccessSettings_changePin),
                    modifier = Modifier
                            .weight(1f)
                            .padding(end = 12.dp),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
            )
            Icon(
                    painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_chevron_forward_24),
                    contentDescription = "chevron icon",
                    modifier = Modifier.size(24.dp)
            )
        }
        // For example, NotAvailable hides both the spacer and the card, Active shows the switch
        // checked, and any other Biometry value shows it unchecked.
        if (state.biometry != Biometry.NotAvailable) {
            VSpacer(24.dp)
            // Tapping the card or the switch sends the same toggleBiometry intent. The checked
            // value is derived from state.biometry, not held locally.
            Row(
                    modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    shape = RoundedCornerShape(16.dp),
                                    onClick = intents.toggleBiometry
                            )
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        text = stringResource(id = R.string.biometry),
                        modifier = Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.body1
                )
                Switch(
                        checked = state.biometry == Biometry.Active,
                        onClick = intents.toggleBiometry
                )
            }
        }
    }
}

@Composable
public fun PinSettingsScreen(
    // By default the view model is taken from the store of the current flow
    model: PinSettingsViewModel = run {
        // Composition locals are read at call time. remember, keyed on the store, reuses the cast
        // view model across recompositions and repeats the lookup only when the store instance
        // changes.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, PinSettingsViewModel::class, false) as PinSettingsViewModel
        }
    },
): PinSettingsResult? {
    // The engine is captured during composition so the coroutine below can use it, since
    // composition locals cannot be read inside the effect.
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        pinSettingsContent(state, intents)
    }

    // Restarts collection when the model instance changes; collectLatest cancels unfinished
    // handling when a newer event arrives.
    LaunchedEffect(model) {
        // Back events pop the current flow step. ScreenResult events are handed to
        // flowEngine.accept, which is how outcomes leave this screen.
        model.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(screenEvent)
                }
            }
    }

    // The caller always receives null, because results travel through the flow engine instead.
    return null
}
