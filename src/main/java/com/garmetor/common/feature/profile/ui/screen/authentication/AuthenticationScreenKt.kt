/*
 * Composables for an authentication settings screen. AuthenticationScreen gets its view model from
 * a store keyed by the current flow, draws the state through MviScreen and
 * renderAuthenticationScreen, and passes the model's screen events to the flow engine as back
 * navigation or results. Two row helpers draw a clickable line that ends in a radio button or a
 * switch, and each helper sends taps on the row and on the control to one shared callback.
 */
package com.garmetor.common.feature.profile.ui.screen.authentication

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun AuthenticationScreen(
    // Resolves the view model from the store scoped to the current flow.
    model: AuthenticationViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup runs again only when the store instance changes, so recomposition reuses the
        // same model. The cast throws if the store returns another type.
        remember(store) {
            store.get(flowKey, AuthenticationViewModel::class, false) as AuthenticationViewModel
        }
    },
): AuthenticationResult? {
    // The engine is read here, during composition, because the coroutine in LaunchedEffect cannot
    // read CompositionLocals itself.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        renderAuthenticationScreen(state, intents)
    }

    // Keyed on model, so collection restarts for a new model and stops when the screen leaves
    // composition.
    LaunchedEffect(model) {
        // Every event is handled, equal back-to-back ones included. collectLatest cancels a
        // handler still running when the next event arrives.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // Results never come back through this return value; they reach the flow only through
    // engine.accept.
    return null
}

@Composable
internal fun RadioAuthenticationItem(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(start = 16.dp, end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left over, which pushes the radio button to the
        // row's end.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            text = text,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )

        // The button and the row share onClick, so a tap on either gives the same toggle.
        RadioButton(checked, onClick)
    }
}

@Composable
internal fun SwitchAuthenticationItem(
    @DrawableRes icon: Int,
    contentDescription: String,
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 4.dp,
                bottom = 4.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            tint = AppTheme.colors.contentTertiary,
        )

        // Horizontal padding keeps a gap from both the icon and the switch.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            text = title,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )

        Switch(checked, onClick)
    }
}
