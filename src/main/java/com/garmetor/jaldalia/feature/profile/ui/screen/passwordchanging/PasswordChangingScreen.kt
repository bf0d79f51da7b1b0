/*
 * Shows the password-changing screen as a top app bar with a back action, placed above a form
 * drawn from the view model's form state. The view model comes from the view-model store and is
 * looked up by the current flow key. Screen events are forwarded to the flow engine, which
 * performs back navigation and accepts results. The function itself always returns null.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.passwordchanging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PasswordChangingScreen(
    model: PasswordChangingViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Remembered only on the store, so a changed flow key alone does not fetch another model;
        // the cast throws if the stored instance has a different type.
        remember(store) {
            store.get(flowKey, PasswordChangingViewModel::class, false) as PasswordChangingViewModel
        }
    },
): OtpScheme.PasswordChanging? {
    // Built reflectively through the no-argument constructor and kept across recompositions; this
    // throws at runtime if ViewIntents has no accessible constructor of that kind.
    val intents = remember { ViewIntents::class.java.newInstance() }
    val flow = LocalFlowEngine.current

    // The system back press and the app bar back action both send the same navigateBack intent.
    MviScreen(model, intents) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        Column(
            Modifier
                .fillMaxSize()
                .cutoutPadding()
                .systemBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = stringResource(R.string.changePassword),
                actions = { TopAppBar.BackAction(intents.navigateBack) },
            )
            VSpacer(16.dp)
            FormState(
                state = state.formState,
                model = model,
                padding = PaddingValues(horizontal = 16.dp),
            )
        }
    }

    // Forward screen events to the flow engine
    LaunchedEffect(model) {
        // A newer event cancels handling of the previous one. Collection restarts when the model
        // changes.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flow.navigateBack()
                is ScreenResult -> flow.accept(event)
            }
        }
    }
    // The result is always null; this screen hands off its outcome only as ScreenResult events
    // accepted by the flow engine.
    return null
}
