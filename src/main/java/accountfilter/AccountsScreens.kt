/*
 * Shows the accounts screen through FinanceScreenContent, which is passed a view model taken from
 * the view-model registry and a composable for the no-accounts state. The route also listens to
 * the view model's effects and hands each one to the navigation controller. The no-accounts block
 * is a centred column with a title, a subtitle and a full-width button. Its click handler and
 * modifier come from FinanceScreenContent.
 */
package accountfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.FinanceScreenContent
import app.flow.LocalDestination
import app.flow.LocalNavigationController
import app.flow.destinationKey
import app.registry.LocalViewModelRegistry
import app.ui.compose2.FixedSpacer
import app.ui.compose2.SecondaryButton
import app.ui.layout.LocalCompactLayout
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import com.litefinance.cabinet.R

@Composable
fun AccountsRoute(
    viewModel: TradeStateFactory = run {
        // The view model is looked up in the registry under the current destination's key.
        val registry = LocalViewModelRegistry.current
        val key = destinationKey(LocalDestination.current)
        // The lookup is keyed only on the registry, so it runs again when the registry changes but
        // not when the destination key alone changes.
        remember(registry) {
            registry.get(key, TradeStateFactory::class, false, *emptyArray<Any>()) as TradeStateFactory
        }
    },
) {
    val navigation = LocalNavigationController.current
    // The second argument is true when the layout is not compact.
    FinanceScreenContent(viewModel, !LocalCompactLayout.current) { onClick, modifier ->
        NoAccountsContent(onClick, modifier)
    }
    // Keyed on the view model, so collection restarts for a new view model instance and stops when
    // the route leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            navigation.handle(effect)
        }
    }
}

@Composable
private fun NoAccountsContent(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.noAccounts_title),
            style = ThemeTypography.current.title,
            color = ThemeColors.current.textSecondary,
        )
        // The subtitle fills the width so that centred text alignment applies to wrapped lines;
        // the title relies on the column's horizontal centring instead.
        Text(
            stringResource(R.string.noAccounts_subtitle),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTypography.current.body,
            color = ThemeColors.current.textSecondary,
        )
        // This gap is added on top of the 12 dp spacing that spacedBy puts on each side of the
        // spacer, so the button sits further apart than the two texts.
        FixedSpacer(24)
        SecondaryButton(
            onClick = onClick,
            content = { Text(stringResource(R.string.noAccounts_button)) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
