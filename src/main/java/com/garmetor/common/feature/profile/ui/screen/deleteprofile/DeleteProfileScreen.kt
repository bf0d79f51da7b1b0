/*
 * Renders the profile-deletion screen and routes its one-off events into the navigation flow. The
 * view model is resolved from the shared store under the current flow key, and its state is drawn
 * by `MviScreen` through `deleteProfileContent`. A separate effect forwards back-navigation and
 * screen results to the flow engine. `DeletionConfirmationSwitch` is a stateless row whose checked
 * state is owned by the caller.
 */
package com.garmetor.common.feature.profile.ui.screen.deleteprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun DeleteProfileScreen(
    viewModel: DeleteProfileViewModel = run {
        // The view model is looked up in the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so a changed flow key with the same store keeps returning the
        // instance resolved first.
        remember(store) {
            // The cast throws if the store hands back anything other than a
            // `DeleteProfileViewModel`.
            store.get(flowKey, DeleteProfileViewModel::class, false, *emptyArray<Any>()) as DeleteProfileViewModel
        }
    },
) {
    // Read here during composition, because composition locals cannot be read inside the
    // `LaunchedEffect` coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model = viewModel, screenContent = { state, intents -> deleteProfileContent(state, intents) })
    // Keyed on the view model, so collection restarts for a new instance and stops when the screen
    // leaves composition.
    LaunchedEffect(viewModel) {
        // collectLatest cancels handling of an event still in progress when the next one arrives.
        viewModel.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}

/**
 * The callback carries no new value, so the caller must flip `checked` itself.
 */
@Composable
internal fun DeletionConfirmationSwitch(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = modifier
            .background(color = AppTheme.colors.surfaceLayer1, shape = shape)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1 gives the title all spare width, so long text wraps instead of squeezing
        // the switch.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = stringResource(id = R.string.deleteAccount_switch_title),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        Switch(checked = checked, onClick = onCheckedChange)
    }
}
