// DialogWrapper is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import com.arkivanov.essenty.statekeeper.SerializableContainer
import java.util.UUID
import kotlinx.serialization.SerializationStrategy

/**
 * Shows [content] in a dialog window that is recreated when the view or density changes.
 */
@Composable
fun SavedStateComposition(
    onDispose: () -> Unit,
    lifecycle: DialogProperties,
    content: @Composable () -> Unit
) {
    val localView = LocalView.current
    val localDensity = LocalDensity.current
    // This holds the current LayoutDirection, which DialogWrapper takes as its layout direction;
    // it is not a key of the remember below and reaches the dialog only through updateParameters.
    val localLifecycleOwner = LocalLayoutDirection.current
    val localCompositionContext = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)

    // rememberSaveable keeps this random UUID across saved-state restore, so a rebuilt wrapper
    // gets the same identifier as before.
    val saveableState = rememberSaveable { UUID.randomUUID() }

    // Only a new view or density builds a new wrapper; content, onDispose, lifecycle and layout
    // direction reach the existing one through currentContent and the SideEffect below.
    val compositionContext = remember(localView, localDensity) {
        DialogWrapper(
            onDispose,
            lifecycle,
            localView,
            localLifecycleOwner,
            localDensity,
            saveableState
        ).apply {
            // The dialog composes as a child of the caller's composition context, so it inherits
            // composition locals, and it reads the newest content lambda through the updated
            // state.
            setContent(localCompositionContext) {
                currentContent.value()
            }
        }
    }

    // Runs after each successful composition, so the wrapper always holds the latest callback and
    // properties.
    SideEffect {
        compositionContext.updateParameters(onDispose, lifecycle, localLifecycleOwner)
    }

    // When the wrapper is replaced or this call leaves composition, the old one is dismissed and
    // its composition disposed; a replacement is then shown.
    DisposableEffect(compositionContext) {
        compositionContext.show()
        onDispose {
            compositionContext.dismiss()
            compositionContext.disposeComposition()
        }
    }
}

/**
 * Wraps this value and its serializer in a [SerializableContainer].
 */
fun <T : Any> T?.toSerializableContainer(serializer: SerializationStrategy<T>): SerializableContainer {
    return SerializableContainer().apply {
        set(this@toSerializableContainer, serializer)
    }
}

/**
 * Stacks all children at the start-top corner, each measured with the incoming constraints, and
 * takes the widest and tallest sizes separately: children of 100x20 and 40x60 give 100x60; with no
 * children it falls back to the minimum constraints.
 */
@Composable
fun BoxWithContent(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
