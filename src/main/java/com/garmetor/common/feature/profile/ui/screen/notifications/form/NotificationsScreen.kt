/*
 * Shows the notification settings for one NotificationCategory and turns the view model's events
 * into navigation. NotificationsScreen gets a NotificationsViewModel from the view-model store
 * under the current flow key. It passes the model's state and intents to
 * NotificationsScreenContent through MviScreen, and collects screenEvents to go back or hand a
 * ScreenResult to the flow engine. The content has two layouts: for the Push id, only a master
 * switch and a submit button; for any other id, a FormState list whose header and footer hold the
 * switch and the button. The submit button is enabled only while state.formWasChanged is true.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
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

import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form.ViewIntents
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.ui.screen.notifications.category.mapper.titleRes
import com.garmetor.common.feature.profile.ui.screen.notifications.form.mapper.submitButtonText
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

import com.garmetor.uikit.component.Text

@Composable
fun NotificationsScreen(
    category: NotificationCategory,
    model: NotificationsViewModel = run {
        // The model is looked up under the flow key, so screens sharing the same flow key get the
        // entry the store keeps for that key and class.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // remember is keyed only on store, so the model is fetched again only when the store
        // changes; a different category passed in later with the same store keeps the earlier
        // model.
        remember(store) {
            // The result is cast, so a store entry of another type would throw ClassCastException
            // here.
            store.get(flowKey, NotificationsViewModel::class, true, category) as NotificationsViewModel
        }
    },
) {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model = model) { state, intents ->
        NotificationsScreenContent(category, model, state, intents)
    }

    // Keyed on model, so collection restarts if a different model instance arrives; collectLatest
    // cancels handling of a previous event when a newer one comes in, and events of any other type
    // are dropped.
    LaunchedEffect(model) {
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flowEngine.navigateBack()
                is ScreenResult -> flowEngine.accept(event)
            }
        }
    }
}

@Composable
private fun NotificationsScreenContent(
    category: NotificationCategory,
    model: NotificationsViewModel,
    state: ViewState,
    intents: ViewIntents,
) {
    // System back and the toolbar back arrow both send the same navigateBack intent, so the model
    // decides what happens and emits NavigateBack when it wants to leave.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .imePadding()
            .background(AppTheme.colors.surfaceBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(category.titleRes()).takeIf { category is NotificationCategory.Toggle } ?: "",
            navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) }
        )
        VSpacer(height = 16.dp)

        // Value categories show their title as a headline with helper text below it, then a
        // divider before the form.
        if (category is NotificationCategory.Value) {
            Text(
                text = stringResource(category.titleRes()),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )
            VSpacer(height = 8.dp)
            Text(
                text = stringResource(R.string.notifications_margin_helperText),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
            )
            SurfaceDivider(24.dp)
        }

        // The Push id draws no form fields, only the master switch bound to
        // allNotificationsEnabled and the submit button.
        if (category.id == NotificationCategory.Id.Push) {
            ToggleAllNotificationsSwitch(
                title = stringResource(category.titleRes()),
                checked = state.allNotificationsEnabled,
                onToggle = intents.toggleAllNotifications
            )
            WSpacer()
            PrimaryButton(
                onClick = intents.submitForm,
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                enabled = state.formWasChanged,
                content = {
                    val label = category.submitButtonText
                    Text(label)
                },
            )
        } else {
            // The model is passed as delegate, so edits to the fields are reported straight to the
            // view model and come back as a new state.formState.
            FormState(
                values = PaddingValues(horizontal = 16.dp),
                state = state.formState,
                delegate = model,
                header = { if (category is NotificationCategory.Toggle) {
                    ToggleAllNotificationsSwitch(
                        title = stringResource(category.titleRes()),
                        checked = state.allNotificationsEnabled,
                        onToggle = intents.toggleAllNotifications
                    )
                    VSpacer(height = 24.dp)
                } },
                footer = {
                    PrimaryButton(
                        onClick = intents.submitForm,
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        enabled = state.formWasChanged,
                        content = {
                            val label = category.submitButtonText
                            Text(label)
                        },
                    )
                },
            )
        }
    }
}

@Composable
private fun ToggleAllNotificationsSwitch(
    title: String,
    checked: Boolean,
    onToggle: () -> Unit,
) {
    // The padding before surface insets the rounded card from the screen edges, and the padding
    // after it pads the title and switch inside the card.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(vertical = 8.dp, horizontal = 16.dp),
    ) {
        HtmlText(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body1,
        )
        // The switch shows only the checked value passed in, so a tap changes it on screen only
        // after onToggle leads to new state.
        Switch(
            checked = checked,
            onClick = onToggle,
        )
    }
}
