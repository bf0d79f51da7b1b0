/*
 * Defines the transfer screen. TransferScreen gets a TransferViewModel from the current factory,
 * hands it to FormScreen with remembered form content, and starts a side effect that is tied to
 * the view model and the navigator. TransferContent takes a ViewState and passes its form state,
 * padding, callbacks and the file-level lambdaSecond to renderAnimatedSection.
 * SelectReferralPrompt is a standalone panel with a drag handle and a centred prompt text.
 */
package app.state7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks.CallbackLambda
import app.content.ViewModelContentLambda
import app.details.BaseViewModel
import app.details.renderAnimatedSection
import app.di.LocalViewModelFactory
import app.effects.EffectLambda
import app.form.FormContentLambda
import app.layout.fillRemainingHeight
import app.navigation.LocalNavigator
import app.navigation.LocalScreenEntry
import app.navigation.screenKey
import app.scaffold.FormScreen
import app.chart.ui.ContentLambda
import app.ui.components.DragHandleBar
import app.ui.locals.LocalEmbeddedMode
import app.ui.screens.ScreenLambda
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.litefinance.cabinet.R

@Composable
fun TransferScreen(
    // Resolved from the current factory, keyed by the current screen entry.
    viewModel: TransferViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = screenKey(LocalScreenEntry.current)
        // The instance is remembered only against the factory. A change of screen entry alone
        // keeps the view model created earlier.
        remember(factory) {
            factory.create(key, TransferViewModel::class, false) as TransferViewModel
        }
    }
) {
    // Remembered composable content built from the view model and passed to FormScreen below.
    val formContent = rememberComposableLambda(-702563034, true, ViewModelContentLambda(26, viewModel))
    val navigator = LocalNavigator.current
    // The embedded flag is inverted, so FormScreen receives true only outside embedded mode.
    FormScreen(viewModel, !LocalEmbeddedMode.current, formContent)
    // The effect is keyed on the view model alone. It is cancelled and relaunched only when a
    // different view model instance arrives.
    LaunchedEffect(
        viewModel,
        remember(viewModel, navigator) {
            EffectLambda(viewModel, navigator, null, 4)
        }
    )
}

/**
 * Padding is 16dp on the start, top and end, with none at the bottom. The form content is rebuilt
 * from both the view state and the view model.
 */
@Composable
fun TransferContent(
    viewState: ViewState,
    viewModel: BaseViewModel,
    modifier: Modifier = Modifier
) {
    val formState = viewState.formState
    val formDataScreen = rememberComposableLambda(
        -99123289,
        true,
        FormContentLambda(13, viewState, viewModel)
    )
    // This callback is remembered without keys, so it is created once and kept for as long as this
    // call stays in the composition.
    val itemCallback = remember { CallbackLambda(13) }
    renderAnimatedSection(
        formState = formState,
        baseViewModel = viewModel,
        contentModifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
        ),
        formDataScreen = formDataScreen,
        itemCallback = itemCallback,
        selectValuesScreen = lambdaSecond,
    )
}


/**
 * The box fills the height left below the drag handle and centres the prompt inside it.
 */
@Composable
fun SelectReferralPrompt(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        DragHandleBar()
        Box(
            modifier = fillRemainingHeight(Modifier),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.partnerTransfer_selectReferralForTransfer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.bodyRegular,
            )
        }
    }
}

/**
 * Top-level lambda instances are created once when the file is initialized and are shared by every
 * caller, unlike the remembered lambdas above.
 */
val lambdaFirst = composableLambdaInstance(-21105398, false, ContentLambda(25))

/**
 * TransferContent uses this as its select-values screen.
 */
val lambdaSecond = composableLambdaInstance(-201988858, false, ScreenLambda(11))
