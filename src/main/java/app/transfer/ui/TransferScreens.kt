/*
 * Compose entry points for the account transfer screen. TransferScreen gets a TransferViewModel
 * from the screen-scoped factory, hosts it in ViewModelScreen and registers it with the screen
 * tracker. TransferContent renders the form through renderAnimatedSection. SelectAccountPrompt is
 * a sheet body that asks the user to pick an account.
 */
package app.transfer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks.FormCallbacks
import app.details.BaseViewModel
import app.details.renderAnimatedSection
import app.di.LocalViewModelFactory
import app.screen.LocalScreenEntry
import app.screen.LocalScreenTracker
import app.screen.screenKey
import app.ui.components.SheetHandle
import app.ui.layout.fillRemaining
import app.ui.locals.LocalPreviewMode
import app.ui.screen.ViewModelScreen
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.litefinance.cabinet.R

@Composable
fun SelectAccountPrompt(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SheetHandle()
        // fillRemaining gives the box the height left below the handle, so the message is centred
        // in that space rather than in the whole sheet.
        Box(
            modifier = fillRemaining(Modifier),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.internalTransfer_selectAccountForTransfer),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = LocalAppColors.current.primaryText,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.bodyText
            )
        }
    }
}

@Composable
fun TransferContent(
    state: ViewState,
    presenter: BaseViewModel,
    modifier: Modifier = Modifier,
) {
    // Fields go in the content slot and TransferAccountsLoader in the loader slot; padding is 16dp
    // on the start, top and end, with none at the bottom.
    renderAnimatedSection(
        formState = state.formState,
        presenter = presenter,
        maxWidth = modifier,
        padding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        translations = null,
        content = {
            TransferFormFields(state = state, presenter = presenter)
        },
        formStateIsReady = remember { FormCallbacks(2) },
        loader = { TransferAccountsLoader() }
    )
}

@Composable
fun TransferScreen(
    // Resolved from the screen-scoped factory and kept while the factory stays the same.
    viewModel: TransferViewModel = run {
        val factory = LocalViewModelFactory.current
        // The key is read outside remember, so a changed screen entry alone does not create a new
        // view model.
        val key = screenKey(LocalScreenEntry.current)
        remember(factory) {
            factory.create(key, TransferViewModel::class, false) as TransferViewModel
        }
    },
) {
    // The tracker is read here during composition because composition locals cannot be read inside
    // the LaunchedEffect coroutine.
    val tracker = LocalScreenTracker.current
    ViewModelScreen(viewModel, !LocalPreviewMode.current) {
        TransferScreenContent(viewModel = viewModel)
    }
    // Keyed on the view model, so observation restarts only when the instance changes, not on
    // recomposition.
    LaunchedEffect(viewModel) {
        tracker.observe(viewModel)
    }
}
