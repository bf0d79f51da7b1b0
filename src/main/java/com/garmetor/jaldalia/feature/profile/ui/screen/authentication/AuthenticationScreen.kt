/*
 * Shows two toggle rows, one for biometrics and one for two-step verification, driven by an
 * AuthenticationViewModel taken from the view model store under the current flow's key. MviScreen
 * hands the content its state and actions. Each row takes its checked value from state, and its
 * click calls the matching action. A LaunchedEffect collects the model's screen events and passes
 * navigation and results to the flow engine, so the function itself returns null.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authentication

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.ui.R as DsStringsR
import com.garmetor.uikit.R as DrawableStoreR
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun AuthenticationScreen(
    // By default the view model is taken from the store of the current flow
    model: AuthenticationViewModel = LocalViewModelStore.current.let { store ->
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The lookup is keyed only on store, so it runs again only when the store instance
        // changes. A new flowKey with the same store keeps the earlier model.
        remember(store) {
            store.get(flowKey, AuthenticationViewModel::class, false) as AuthenticationViewModel
        }
    },
): AuthenticationResult? {
    // The intents object is built by reflection, which needs a no-argument constructor. remember
    // keeps that one instance across recompositions.
    val intents = remember { ViewIntents::class.java.newInstance() }
    val engine = LocalFlowEngine.current
    MviScreen(model, intents) { state, actions ->
        Column(
            modifier = Modifier.padding(
                horizontal = 6.dp,
                vertical = 8.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The action takes no value, so the view model, not the switch, decides the new
            // biometrics setting.
            AuthenticationItem(
                iconRes = DrawableStoreR.drawable.ic_fingerprint,
                title = stringResource(DsStringsR.string.authentication_item_biometrics_title_text),
                subtitle = stringResource(DsStringsR.string.authentication_item_biometrics_subtitle_text),
                checked = state.biometricsEnabled,
                onClick = { actions.changeBiometricsEnabled() },
            )

            // Like the row above, the row's checked value changes only when the model's state
            // does, not on the click itself.
            AuthenticationItem(
                iconRes = DrawableStoreR.drawable.ic_lock,
                title = stringResource(DsStringsR.string.authentication_item_2fa_title_text),
                subtitle = stringResource(DsStringsR.string.authentication_item_2fa_subtitle_text),
                checked = state.twoStepVerificationEnabled,
                onClick = { actions.changeTwoStepVerificationEnabled() },
            )
        }
    }
    // Forwards screen events of the view model to the flow engine
    LaunchedEffect(model) {
        // Every event is forwarded, and collectLatest cancels handling of an event
        // still running when a new one arrives.
        model.screenEvents.collectLatest { event: ScreenEvent ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Results reach the caller through engine.accept in the effect above, not through this return
    // value.
    return null
}

@Composable
private fun AuthenticationItem(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is clickable and the Switch gets the same onClick, so either one runs the same
    // action.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                all = 16.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription reuses title, so accessibility services read the row title for the
        // icon.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = title,
            tint = AppTheme.colors.contentTertiary,
        )
        // weight(1f) gives the text column all width left over after the icon and spacing, which
        // keeps the Switch at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
            Text(
                text = subtitle,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        Switch(
            checked = checked,
            onClick = onClick,
        )
    }
}
