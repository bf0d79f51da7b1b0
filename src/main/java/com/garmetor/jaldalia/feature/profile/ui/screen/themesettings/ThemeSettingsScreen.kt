/*
 * Draws one selectable night-mode row and hosts the theme settings screen. The screen takes its
 * view model from the current flow's view model store and passes it, with a fresh ViewIntents
 * instance, to MviScreen. A launched effect then routes the model's screen events to the flow
 * engine.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.themesettings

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
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.ui.mapper.displayValue
import com.garmetor.common.feature.profile.ui.mapper.iconContentDescription
import com.garmetor.common.feature.profile.ui.mapper.iconRes
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun NightModeListItem(
    item: NightMode,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // Padding is chained after the caller's modifier, so anything the caller sets (such as a click
    // handler) covers the padded area too.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Иконка
        Icon(
            painter = painterResource(id = item.iconRes),
            contentDescription = item.iconContentDescription,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentTertiary
        )

        // Текст
        Text(
            text = item.displayValue.resolveRef(),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )

        // Галочка - показываем только если выбрано, иначе пустое место
        if (isSelected) {
            // The trailing slot is 24dp whether or not the row is selected. Because the label
            // takes the remaining width with weight(1f), its width stays the same as the checkmark
            // moves between rows.
            Icon(
                painter = painterResource(id = R.drawable.ic_checkmark_24),
                contentDescription = "checkmark icon",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent
            )
        } else {
            // Пустое место того же размера
            Box(
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@Composable
fun ThemeSettingsScreen(
    model: ThemeSettingsViewModel = run {
        // The view model is taken from the store of the current flow
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The lookup is remembered with the store as its only key, so a new flow key with the same
        // store does not fetch another model.
        remember(store) {
            // A store entry of any other type makes this cast throw.
            store.get(flowKey, ThemeSettingsViewModel::class, false) as ThemeSettingsViewModel
        }
    },
) {
    // Reflection needs a public no-argument constructor. Remember creates the instance once for
    // this composition.
    val viewIntents = remember { ViewIntents::class.java.newInstance() }
    // Read here because the LaunchedEffect block below cannot read composition locals.
    val flowEngine = LocalFlowEngine.current
    // The content lambda ignores both of its arguments and draws nothing.
    MviScreen(model, viewIntents) { _, _ -> }
    // Collection restarts when the model changes. Events other than NavigateBack and ScreenResult
    // are ignored.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one if it is still running.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flowEngine.navigateBack()
                is ScreenResult -> flowEngine.accept(event)
            }
        }
    }
}
