/*
 * Builds the add-wallet screen. AddWalletScreen gets a WalletViewModel from the composition-local
 * factory, shows WalletFormContent only while the view model's state is a WalletForm, and sends
 * its navigation events to the local navigator. WalletFormContent draws a header with a close
 * action and then one of three form layouts, picked by the form's walletForm subtype. Each layout
 * ends with a BackButton that calls the view model's cancel.
 */
package app.coroutines2

import app.ui2.ModifierExt
import app.form.renderBankCardSbp
import app.deposit.ValueLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SettingsItem
import app.compose.lambdas.renderBankCard
import com.litefinance.cabinet.R
import app.chart.LocalIsPreview
import app.trade.ui2.collectNavigation
import app.flow.LocalNavigator
import app.flow.LocalViewModelScope
import app.flow.scopeKey
import app.ui.theme.LocalThemeColors
import app.registry.LocalViewModelFactory
import app.copier.BackButtonLabel
import app.copier.SimpleLambda
import app.ui.compose5.CloseAction
import app.details.BaseViewModel
import app.details.renderAnimatedForm
import app.details.renderAnimatedSection
import v20.resourceString
import app.util3.ViewModelScreen

@Composable
fun AddWalletScreen(
    methodName: String,
    viewModel: WalletViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = scopeKey(LocalViewModelScope.current)
        // Keyed only on the factory, so recompositions reuse one instance; the scope key and
        // methodName are read only when that instance is first created.
        remember(factory) {
            factory.create(key, WalletViewModel::class, false, methodName) as WalletViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    ViewModelScreen(viewModel, !LocalIsPreview.current) { state ->
        if (state is WalletForm) {
            // Any other state renders nothing inside ViewModelScreen.
            WalletFormContent(state, viewModel, viewModel.resources)
        }
    }

    // Restarts navigation collection whenever the view model instance changes, and stops it when
    // the screen leaves composition.
    LaunchedEffect(viewModel) {
        collectNavigation(viewModel, navigator)
    }
}

@Composable
fun WalletFormContent(
    form: WalletForm,
    viewModel: BaseViewModel,
    resources: AccountKind,
    modifier: Modifier = Modifier
) {
    // Collected here so the editable card form sees each new view model state; the other two
    // branches do not use it.
    val state = viewModel.getStateFlow().collectAsState()

    // Fill size and the theme background are applied first, then wrapped by the insets and the
    // further modifier call; the 16dp spacing separates the header, the form and the trailing
    // spacer.
    Column(
        modifier = i1.c_2.j(
            ModifierExt.applyInsets(
                modifier.fillMaxSize().background(LocalThemeColors.current.background, RectangleShape)
            )
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SettingsItem(
            text = resourceString(R.string.adding_wallet),
            actions = { CloseAction(resources) }
        )

        // All three branches share formState, horizontal padding and the cancel footer; only the
        // editable and fixed variants add a label and card content.
        when (val walletForm = form.walletForm) {
            is EditableWalletForm -> {
                // The label lambda is remembered with no key, so it is built once for as long as
                // this branch stays in composition.
                renderAnimatedForm(
                    formState = form.formState,
                    viewModel = viewModel,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    footer = { BackButton(onClick = viewModel::cancel) },
                    label = remember { SimpleLambda(7) },
                    content = {
                        renderBankCard(
                            walletForm = form,
                            accountKind = resources,
                            viewModel = viewModel,
                            state = state
                        )
                    }
                )
            }

            is FixedWalletForm -> {
                // Used as the remember key below, so a new value rebuilds the label.
                val value = walletForm.value
                renderAnimatedForm(
                    formState = form.formState,
                    viewModel = viewModel,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    footer = { BackButton(onClick = viewModel::cancel) },
                    label = remember(value) { ValueLambda(value, 12) },
                    content = { renderBankCardSbp(viewModel) }
                )
            }

            is ActionEntry -> {
                renderAnimatedSection(
                    formState = form.formState,
                    viewModel = viewModel,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    footer = { BackButton(onClick = viewModel::cancel) }
                )
            }
        }

        FixedSpacer(32)
    }
}

@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    PrimaryButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(16.dp),
        content = { BackButtonLabel() }
    )
}
