/*
 * Builds the account-deletion screen: the route gets a DeleteAccountViewModel from the registry in
 * the composition, shows DeleteAccountSheet with a switch row in its slot, and attaches the local
 * flow to the view model once the sheet is in composition. The switch row is stateless, so its
 * checked value and toggle callback come from the sheet.
 */
package app.accountdeletion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import app.chart.ChartIcons
import app.flow.FlowAnimations
import app.flow.FlowCache
import app.registry.LocalViewModelRegistry
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import app.ui.compose2.ThemedSwitch
import app.util3.DeleteAccountSheet
import com.litefinance.cabinet.R

@Composable
fun DeleteAccountRoute(
    viewModel: DeleteAccountViewModel = run {
        val registry = LocalViewModelRegistry.current
        // This is read here and not inside remember, because remember's block is not composable
        // and cannot read composition locals. It is evaluated on every recomposition but only used
        // when the registry changes.
        val cache = FlowAnimations.animationName(codec = FlowAnimations.codec.current)
        // The view model is resolved once per registry instance
        remember(registry) {
            // The as-cast throws ClassCastException if the registry returns an object of another
            // type for this key.
            registry.dehydrate(
                cache = cache,
                key = DeleteAccountViewModel::class,
                autoDispose = false,
            ) as DeleteAccountViewModel
        }
    },
) {
    val flow = FlowCache.localFlow.current

    // The slot lambda receives the sheet's current checked state and toggle callback. The second
    // argument is the negation of the iconSettings composition local.
    DeleteAccountSheet(viewModel, !ChartIcons.iconSettings.current) { checked, onCheckedChange ->
        deleteAccountSwitchRow(checked, onCheckedChange, Modifier)
    }
    // Keyed on the view model, attach runs once per instance. A change of flow alone does not
    // re-run it.
    LaunchedEffect(viewModel) {
        viewModel.attach(flow)
    }
}

@Composable
fun deleteAccountSwitchRow(checked: Boolean, onCheckedChange: () -> Unit, modifier: Modifier) {
    val theme = ThemeTextStyles.localTextStyle.current
    val typography = FontFamilies.typography.current

    Row(
        modifier = modifier
            .background(theme.surface, shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 4.dp),

        verticalAlignment = Alignment.CenterVertically,

        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            stringResource(R.string.deleteAccount_switch_title),
            color = theme.textPrimary,
            style = typography.body,

            modifier = Modifier.weight(1f)
        )

        ThemedSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
