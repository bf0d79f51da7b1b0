/*
 * Shows the add-wallet step of a withdrawal flow: a form backed by AddWalletViewModel and, once
 * the view model's state switches, a full-screen success message. AddWalletScreen takes its view
 * model from the current flow's store and renders whatever ViewState it emits through MviScreen.
 * Alongside that, it forwards the view model's screen events to the flow engine, so back
 * navigation and results leave the screen through that engine. The image and button-text helpers
 * below keep no state of their own.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.wallet.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
internal fun AddWalletScreen(
    method: String,
    // by default the view model is taken from the store of the current flow, keyed by the store only
    model: AddWalletViewModel = LocalViewModelStore.current.let { store ->
        val flowKey = LocalFlowProvider.current.flowKey
        // Because the key is only the store, a new method or flow key under the same store
        // keeps the earlier view model, and the lookup below is not run again.
        remember(store) {
            // The result is cast with as, so if the store returns an object of another type this
            // throws a ClassCastException while composing.
            store.get(flowKey, AddWalletViewModel::class, false, method) as AddWalletViewModel
        }
    },
) {
    val viewModel: AddWalletViewModel = model

    // The engine is read here during composition because the LaunchedEffect body below is not
    // composable and cannot read a CompositionLocal itself.
    val flowEngine = LocalFlowEngine.current

    // MviScreen hands the lambda the current state and the intents that the screen's buttons and
    // back handler call.
    MviScreen(model = viewModel) { data, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BottomBarStateRestoreEffect(false)

        // Each state replaces the other entirely. The view model is passed as the form delegate,
        // so field edits and submit go straight to it.
        when (data) {
            is ViewState.Form -> Form(
                form = data,
                delegate = viewModel,
                intents = intents,
            )

            is ViewState.Success -> Success(
                intents = intents,
            )
        }
    }

    // Keyed on the view model instance, so collection restarts only when a different instance
    // arrives, and it stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // collectLatest cancels the handling of an event still running when the next one arrives.
        viewModel.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()

                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }
}

@Composable
private fun Form(
    form: ViewState.Form,
    delegate: FormDelegate,
    intents: ViewIntents,
    modifier: Modifier = Modifier,
) {
    // Only navigation-bar insets and the keyboard inset are applied here, unlike Success.
    // imePadding keeps the submit footer above the keyboard.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground)
            .navigationBarPaddings()
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(R.string.adding_wallet),
            navigationIcon = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            },
        )

        // The 16dp horizontal padding applies to the form body. The footer button adds its own
        // 16dp on every side, and the footer ignores the argument it receives.
        FormState(
            state = form.formState,
            delegate = delegate,
            values = PaddingValues(horizontal = 16.dp),
            footer = { _ ->
                PrimaryButton(
                    onClick = delegate::submitForm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    saveButtonText()
                }
            },
        )
    }
}

@Composable
private fun Success(
    intents: ViewIntents,
    modifier: Modifier = Modifier,
) {
    // Reached only after the view model emits ViewState.Success. It pads for cutouts and both
    // system bars itself.
    FullscreenMessage(
        content = { lightningImage() },
        title = stringResource(R.string.addWallet_success_title),
        message = stringResource(R.string.addWallet_success_subtitle),
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground)
            .cutoutPadding()
            .systemBarsPadding()
            .imePadding(),
        buttons = {
            SecondaryButton(
                onClick = intents.navigateBack,
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                closeButtonText()
            }
        },
    )
}

@Composable
internal fun lightningImage() {
    // Because the theme flag is read during composition, a theme change recomposes and swaps
    // between the light and dark images.
    val isLight = AppTheme.colors.isLight
    val painter = if (isLight) {
        painterResource(com.garmetor.uikit.R.drawable.img_lightning_light_1024)
    } else {
        painterResource(com.garmetor.uikit.R.drawable.img_lightning_dark_1024)
    }

    // The content description is a fixed English string rather than a string resource.
    Image(
        painter = painter,
        contentDescription = "lightning image"
    )
}

/**
 * Declared on ButtonScope, so it can only be called inside a button's content lambda.
 */
@Composable
internal fun ButtonScope.closeButtonText() {
    Text(text = stringResource(R.string.close))
}

/**
 * Also restricted to ButtonScope, like closeButtonText.
 */
@Composable
internal fun ButtonScope.saveButtonText() {
    Text(text = stringResource(R.string.save))
}
