package form

import account.AccountKind
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.ChartIcons
import components.AppSwitch
import components.AppText
import app.flow.FlowAnimations
import flow.LocalFlowCache
import registry.LocalViewModelRegistry
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.surface
import app.util3.ModalBottomSheet

/**
 * Shows the form inside a [ModalBottomSheet] and observes the view model
 * while it is on screen.
 *
 * @param animationProvider The argument the view model is created with.
 * @param collectAsState The view model; by default taken from the registry.
 */
@Composable
fun ShowContent(
    animationProvider: AccountKind,
    collectAsState: DormantOption = run {
        val registry = LocalViewModelRegistry.current
        val key = FlowAnimations.animationName(FlowAnimations.codec.current)
        // Keyed only on the registry, so a new animationProvider does not create a new view model
        // while the registry stays the same.
        remember(registry) {
            registry.getOrCreate(key, DormantOption::class, true, *arrayOf(animationProvider)) as DormantOption
        }
    },
) {
    val collectAsStateProvider = collectAsState
    val flowCache = LocalFlowCache.current

    ModalBottomSheet(
        collectAsStateProvider = collectAsStateProvider,
        sheetState = !ChartIcons.iconSettings.current,
        content = {
            RenderSection(animationProvider = animationProvider, collectAsStateProvider = collectAsStateProvider)
        }
    )
    // Restarts observing when the view model or the cache changes, and stops when the form leaves
    // composition.
    LaunchedEffect(collectAsStateProvider, flowCache) {
        flowCache.observe(collectAsStateProvider)
    }
}

/**
 * A row with a label that takes the remaining width and a switch after it.
 *
 * @param text The label of the row.
 * @param enabled The checked state of the switch.
 * @param onClick The callback to be invoked when the switch is clicked.
 */
@Composable
fun WeightedButtonRow(text: String, enabled: Boolean, onClick: () -> Unit) {
    // Padding before the surface keeps the card off the screen edges, and padding after it insets
    // the content inside the card.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .surface(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1 gives the label whatever width the switch and the spacing leave.
        AppText(text, Modifier.weight(1f), LocalAppTypography.current.body)
        AppSwitch(enabled, onClick)
    }
}
