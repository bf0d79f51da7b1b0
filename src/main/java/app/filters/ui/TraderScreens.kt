/*
 * Composables for a traders screen. They cover an empty-list message that depends on the tab, two
 * rows of two small buttons built from caller callbacks, and an entry composable that links a
 * registry-held TraderFeatureModel to TradersScreen and starts a side effect keyed on that model.
 * The buttons get their content from lambda objects built from the values passed in. The sheet and
 * dialog contents at the end are single shared instances, so every composition passes the same
 * objects.
 */
package app.filters.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.actions.ScreenLambdas
import app.ralvovo.model.AccountItem
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.DisplayMode
import app.environment.LocalCompactMode
import app.flow.LocalNavigator
import app.flow.LocalScreenEntry
import app.flow.viewModelKey
import app.registry.LocalViewModelRegistry
import app.screens.ScreenLambda
import app.traders.TradersScreen
import app.ui.compose2.AppButton
import app.ui.compose2.ButtonSize
import app.ui.compose2.VerticalSpacer
import app.ui.content.ScreenContentLambda
import app.ui.compose.ExpandableTextLambda
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import com.litefinance.cabinet.R

object TraderScreens {
    @Composable
    fun EmptyTradersState(tab: AccountItem, modifier: Modifier) {
        // Both texts are centered vertically and horizontally within whatever space the caller's
        // modifier gives the column, and both use the theme's secondary text color.
        Column(
            modifier,
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.empty),
                color = LocalThemeColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalThemeTypography.current.title
            )
            VerticalSpacer(12, null)
            // The Favorite tab gets its own empty message; every other AccountItem value falls
            // back to the general traders message.
            Text(
                text = stringResource(
                    if (tab == AccountItem.Favorite) {
                        R.string.traders_list_favoritesEmptyMessage
                    } else {
                        R.string.traders_list_tradersEmptyMessage
                    }
                ),
                color = LocalThemeColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalThemeTypography.current.body
            )
        }
    }

    @Composable
    fun WeightedButtonRow(
        active: CategoryKind,
        inactive: DisplayMode,
        onInactiveClick: () -> Unit,
        byTrades: () -> Unit,
        modifier: Modifier
    ) {
        // The caller's modifier is applied first, then 16 dp of vertical padding is added. The two
        // buttons are 12 dp apart and top-aligned.
        Row(
            modifier.padding(vertical = 16.dp),
            Arrangement.spacedBy(12.dp),
            Alignment.Top
        ) {
            // With weight(1f), this button takes all the width left after the second button is
            // measured at its natural size. It fires onInactiveClick, while its content is built
            // from active.
            AppButton(
                onClick = onInactiveClick,
                modifier = Modifier.weight(1f),
                size = ButtonSize.Small,
                content = ScreenContentLambda(18, active)
            )
            AppButton(onClick = byTrades, size = ButtonSize.Small, content = AccountRowLambda(inactive, 1))
        }
    }

    /**
     * The default argument looks up the view model in the registry. Only the registry is a
     * remember key, so the same instance is kept across recompositions until the registry object
     * changes.
     */
    @Composable
    fun ViewModelScreen(
        viewModel: TraderFeatureModel = run {
            // Looks the view model up in the registry under the current screen's key
            val registry = LocalViewModelRegistry.current
            val key = viewModelKey(LocalScreenEntry.current)
            remember(registry) { registry.getOrCreate(key, TraderFeatureModel::class, false) }
        }
    ) {
        // The navigator is read here during composition because the LaunchedEffect block runs
        // outside composition and cannot read composition locals.
        val navigator = LocalNavigator.current
        // The screen receives the negation of compact mode together with the shared error dialog
        // content.
        TradersScreen(viewModel, !LocalCompactMode.current, ErrorDialogContent)
        // The effect is keyed on viewModel. It restarts only when a different view model instance
        // is passed and is cancelled when this composable leaves composition.
        LaunchedEffect(viewModel, block = FinanceScreenContent(viewModel, navigator, null, 27))
    }

    @Composable
    fun ToggleButtonRow(
        active: DisplayMode,
        inactive: Boolean,
        onInactiveClick: () -> Unit,
        byDate: () -> Unit,
        modifier: Modifier
    ) {
        Row(
            modifier.padding(vertical = 16.dp),
            Arrangement.spacedBy(12.dp),
            Alignment.Top
        ) {
            // Like the weighted row, the first button fills the remaining width and its content
            // comes from the inactive flag. The second button, sized to its content, shows active
            // and fires byDate.
            AppButton(
                onClick = onInactiveClick,
                modifier = Modifier.weight(1f),
                size = ButtonSize.Small,
                content = ExpandableTextLambda(1, inactive)
            )
            AppButton(onClick = byDate, size = ButtonSize.Small, content = AccountRowLambda(active, 0))
        }
    }

    /**
     * These objects are created once together with the TraderScreens object and are then shared by
     * every caller.
     */
    val SortSheetContent = ScreenLambda(26)

    val PeriodSheetContent = ScreenLambda(27)

    val ErrorDialogContent = ScreenLambdas(20)
}
