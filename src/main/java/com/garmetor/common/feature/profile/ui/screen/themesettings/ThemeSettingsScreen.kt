/*
 * Renders a settings screen for choosing a night mode. Each option is drawn as a row with the
 * mode's icon, its label and a trailing checkmark slot. The screen composable looks up its view
 * model in the current view-model store, keyed by the current flow's key. It renders state through
 * MviScreen and collects the model's screen events, which either navigate back or hand a result to
 * the flow engine.
 */
package com.garmetor.common.feature.profile.ui.screen.themesettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.mapper.displayValue
import com.garmetor.common.feature.profile.ui.mapper.iconContentDescription
import com.garmetor.common.feature.profile.ui.mapper.iconRes
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * The label sits between two fixed 24dp slots, so rows line up whether or not they are selected.
 */
@Composable
internal fun NightModeListItem(mode: NightMode, isSelected: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            painter = painterResource(mode.iconRes),
            modifier = Modifier.size(24.dp),
            contentDescription = mode.iconContentDescription,
            tint = AppTheme.colors.contentTertiary,
        )
        // Weight 1f gives the label all the width left after both icons and the 12dp gaps, which
        // pushes the checkmark slot to the row's end.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = mode.displayValue.resolveRef(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_checkmark_24),
                contentDescription = "checkmark icon",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent,
            )
        } else {
            // Keeps the row aligned when the item is not selected
            Box(Modifier.size(24.dp))
        }
    }
}

@Composable
fun ThemeSettingsScreen(
    model: ThemeSettingsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Only a change of store repeats the lookup, so the flow key read on the line above is not
        // a key of this remember.
        remember(store) {
            // The cast throws if the store returns an object of another type for this key and
            // class.
            store.get(flowKey, ThemeSettingsViewModel::class, false) as ThemeSettingsViewModel
        }
    },
): Unit? {
    val navigator = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        ScreenContent(state, intents)
    }
    // Keying on model restarts event collection when a different model instance is passed, and the
    // effect is cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        // collectLatest cancels a handler still running when a newer event arrives.
        model.screenEvents
            .collectLatest {
                // An event matching neither branch is ignored.
                when (it) {
                    is NavigateBack -> navigator.navigateBack()
                    is ScreenResult -> {
                        navigator.accept(it)
                    }
                }
            }
    }
    // Always null, so the nullable Unit return carries no information to callers.
    return null
}
