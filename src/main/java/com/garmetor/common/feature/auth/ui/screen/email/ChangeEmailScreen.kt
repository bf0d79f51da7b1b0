/*
 * Shows the change-email screen for a given OTP scheme and sends its navigation and results to the
 * flow engine. The view model is fetched from the view-model store under the current flow key, and
 * its state drives a form with a title-and-subtitle header. A launched effect collects the model's
 * screen events, turning back navigation into engine navigation and passing screen results to the
 * engine.
 */
package com.garmetor.common.feature.auth.ui.screen.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.auth.R
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

@Composable
public fun ChangeEmailScreen(
    scheme: OtpScheme,
    model: ChangeEmailViewModel = run {
        // The model is looked up in the store under the current flow's key, and the scheme is
        // passed along for building it.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so recomposition reuses the same model until the store changes,
        // even if the scheme does.
        remember(store) {
            store.get(flowKey, ChangeEmailViewModel::class, false, scheme) as ChangeEmailViewModel
        }
    },
): EmailChangeResult? {
    // Read here because composition locals cannot be read inside the suspend block of
    // LaunchedEffect below.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        // Both paddings are applied before the background, so the background fills only the area
        // left after the navigation bar and keyboard insets.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .imePadding()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                }
            )

            // The model acts as the form's delegate, so form input goes back to the same model
            // that produces the form state.
            FormState(
                state = state.formState,
                delegate = model,
                values = PaddingValues(horizontal = 16.dp),
                header = {
                    ChangeEmailFormHeader(
                        title = stringResource(R.string.change_email_title),
                        subtitle = stringResource(R.string.change_email_subtitle),
                    )
                },
            )

            // With the column's 16dp spacing, this leaves a 48dp gap below the form.
            VSpacer(32.dp)
        }
    }

    // Forwards screen events to the flow engine
    LaunchedEffect(model) {
        // Every event reaches the engine, including one equal to the one just before it.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Always returns null, so callers get results only through engine.accept.
    return null
}

@Composable
public fun ChangeEmailFormHeader(title: String, subtitle: String) {
    Column {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        // Puts 8dp between the title and the subtitle.
        VSpacer(8.dp)
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        // Left without horizontal padding, so the divider is not inset like the texts above it.
        SurfaceDivider()
    }
}
