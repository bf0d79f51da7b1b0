/*
 * Shows composable content in a separate fullscreen dialog window held by a DialogWrapper,
 * composed as a child of the caller's composition. The wrapper is created once per host view and
 * shown when it enters composition. It is dismissed and its composition disposed when it leaves.
 * After each recomposition it receives the latest dismiss callback and layout direction.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import java.util.UUID
import kotlinx.coroutines.flow.filterIsInstance
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventsHost

@Composable
fun FullscreenWindow(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest) { content() }
}

@Composable
private fun Dialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    val view = LocalView.current
    val layoutDirection = LocalLayoutDirection.current
    // Linking the dialog's composition to this one lets composition locals provided here reach the
    // dialog content.
    val compositionContext = rememberCompositionContext()
    // The wrapper is built only once, so content is read through updated state to render the
    // latest lambda.
    val currentContent by rememberUpdatedState(content)
    // Saved state keeps the same id when the host is recreated, so the new wrapper gets the
    // earlier dialogId.
    val dialogId = rememberSaveable { UUID.randomUUID() }

    val viewEventsHostMediator = LocalViewEventsHostMediator.current
    // Keyed only on view; later changes to onDismissRequest or layoutDirection reach the wrapper
    // through the SideEffect below.
    val dialogWrapper =
        remember(view) {
            DialogWrapper(
                onDismissRequest = onDismissRequest,
                composeView = view,
                layoutDirection = layoutDirection,
                dialogId = dialogId,
            ).apply {
                setContent(compositionContext) {
                    DialogLayout(Modifier.semantics { dialog() }) {
                        currentContent()

                        // Only snackbar events are shown on top of the dialog window
                        val snackbarEventsFlow =
                            viewEventsHostMediator.events.filterIsInstance<ViewEvent.Snackbar>()
                        // Placed after the content at the same origin and filling the dialog, so
                        // snackbars draw over the dialog content.
                        ViewEventsHost(
                            events = snackbarEventsFlow,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }

    DisposableEffect(dialogWrapper) {
        dialogWrapper.show()

        onDispose {
            dialogWrapper.dismiss()
            dialogWrapper.disposeComposition()
        }
    }

    // Runs after every successful recomposition, keeping the long-lived wrapper's callback and
    // direction current.
    SideEffect {
        dialogWrapper.updateParameters(onDismissRequest, layoutDirection)
    }
}

@Composable
private fun DialogLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = DialogLayoutMeasurePolicy,
    )
}
