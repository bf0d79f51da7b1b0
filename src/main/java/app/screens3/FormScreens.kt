/*
 * Wires two composables. showAccountContent resolves an AppContainer, shows its form stage inside
 * a modal bottom sheet that is dismissible only when not embedded, and hands it the navigator.
 * showProgressContent stacks a top bar, with the step title and an optional skip action, above a
 * step indicator.
 */
package app.screens3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.LocalNavEntry
import app.navigation.LocalNavigator
import app.navigation.entryKey
import progress.DeterminateProgress
import app.registry.LocalViewModelRegistry
import app.ui.compose2.StepIndicator
import app.ui.compose2.TopBar
import app.ui.locals.LocalIsEmbedded
import app.util3.ModalBottomSheet

@Composable
fun showAccountContent(
    // Resolved from the registry under the key of the current entry unless passed in
    viewModel: AppContainer = run {
        val registry = LocalViewModelRegistry.current
        val key = entryKey(LocalNavEntry.current)
        // The lambda is keyed on the registry only, so the resolved instance survives
        // recomposition until the registry object changes.
        remember(registry) {
            registry.resolve(key, AppContainer::class, false, *emptyArray<Any>()) as AppContainer
        }
    },
) {
    val navigator = LocalNavigator.current
    ModalBottomSheet(viewModel, !LocalIsEmbedded.current) {
        FormStageContent(viewModel)
    }
    // Runs once per viewModel instance and binds the navigator captured at that first launch.
    LaunchedEffect(viewModel) {
        viewModel.bindNavigator(navigator)
    }
}

@Composable
fun showProgressContent(
    progress: DeterminateProgress,
    skipable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        TopBar(
            title = { StepTitle(progress) },
            actions = { SkipAction(skipable, onClick) },
        )
        StepIndicator(
            total = progress.total,
            current = progress.current,
        )
    }
}
