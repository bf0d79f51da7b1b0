/*
 * Renders the notification settings form for one notification category by wiring state and intents
 * from a view model into a column layout. The model comes from flowModel keyed by the category,
 * and AppScreen hands its state and intents to the content. The category subtype decides the
 * layout. Value categories show a headline, helper text and divider above the form. Toggle
 * categories put their title in the app bar and a switch for all notifications in the form header.
 * The submit button sits in the form body and is enabled only when state reports that the form
 * changed.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.app.routing.flowModel
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.screen.AppScreen
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.category.mapper.titleRes
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form.mapper.submitButtonText
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun NotificationsScreen(
    category: NotificationCategory,
    model: NotificationsViewModel = flowModel(category)
) {
    // The back handler and the app bar back action both call navigateBack, so system back and the
    // on-screen arrow behave the same.
    AppScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        // Inset padding comes before background, so the surface colour fills only the area inside
        // the cutout, system bar and keyboard insets.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .cutoutPadding()
                .systemBarsPadding()
                .imePadding()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize()
        ) {
            // Only toggle categories show their title in the app bar
            TopAppBar(
                title = stringResource(category.titleRes())
                    .takeIf { category is NotificationCategory.Toggle }
                    .orEmpty(),
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
            )
            VSpacer(16.dp)
            // The app bar title is empty for this subtype, so the title appears only once, here as
            // a headline.
            if (category is NotificationCategory.Value) {
                Text(
                    text = stringResource(category.titleRes()),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.headline5
                )
                VSpacer(8.dp)
                Text(
                    text = stringResource(R.string.notifications_margin_helperText),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.body2
                )
                SurfaceDivider(24.dp)
            }
            // Field rendering is left to FormState with state.formState and the model. The header
            // and body slots add category-specific content around the fields.
            FormState(
                formState = state.formState,
                model = model,
                contentPadding = PaddingValues(horizontal = 16.dp),
                contentsOfHeader = {
                    if (category is NotificationCategory.Toggle) {
                        ToggleAllNotificationsSwitch(
                            stringResource(category.titleRes()),
                            state.allNotificationsEnabled,
                            intents.toggleAllNotifications
                        )

                        // The spacer is inside the Toggle check, so forms for other categories
                        // start without this 24dp gap.
                        VSpacer(24.dp)
                    }
                },
                contentOfBody = {
                    PrimaryButton(
                        onClick = intents.submitForm,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth(),
                        enabled = state.formWasChanged
                    ) {
                        // The label comes from the category, so each category can word its submit
                        // button differently.
                        Text(category.submitButtonText)
                    }
                }
            )
        }
    }
}

/**
 * This row keeps no state of its own. isOn and onClick pass straight to Switch, so the shown value
 * follows state.allNotificationsEnabled.
 */
@Composable
private fun ToggleAllNotificationsSwitch(
    title: String,
    isOn: Boolean,
    onClick: () -> Unit
) {
    // The outer padding insets the card from the screen edges, then surface draws the rounded
    // card, and the inner padding spaces the contents inside it. Reordering these modifiers would
    // move the card's edges.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // weight(1f) gives the title the remaining width, so the switch keeps its size at the end
        // of the row.
        HtmlText(title, Modifier.weight(1f), AppTheme.typography.body1)
        Switch(isOn, onClick)
    }
}
