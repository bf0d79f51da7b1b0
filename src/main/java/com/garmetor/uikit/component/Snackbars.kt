/*
 * Wraps Material 3 snackbars in app theme colors and previews them. ErrorSnackbar passes
 * negative-surface colors into the local Snackbar, which forwards every argument to the Material 3
 * Snackbar. The preview builds each SnackbarData by starting showSnackbar on a throwaway host
 * state.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Only the container, content and action colors differ from Snackbar. actionContentColor and
 * dismissActionContentColor are not exposed here, so they keep Snackbar's contentContrast
 * defaults.
 */
@Composable
fun ErrorSnackbar(
    data: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = RoundedCornerShape(12.dp),
    containerColor: Color = AppTheme.colors.surfaceLayerNegative,
    contentColor: Color = AppTheme.colors.contentOnNegative,
    actionColor: Color = AppTheme.colors.contentOnNegative,
) {
    Snackbar(
        data = data,
        modifier = modifier,
        actionOnNewLine = actionOnNewLine,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        actionColor = actionColor,
    )
}

@Composable
fun Snackbar(
    data: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = RoundedCornerShape(12.dp),
    containerColor: Color = AppTheme.colors.surfaceLayerContrast,
    contentColor: Color = AppTheme.colors.contentContrast,
    actionColor: Color = AppTheme.colors.contentContrast,
    actionContentColor: Color = AppTheme.colors.contentContrast,
    dismissActionContentColor: Color = AppTheme.colors.contentContrast,
) {
    // The named argument snackbarData selects the Material 3 overload; passing data instead would
    // resolve back to this same function.
    Snackbar(
        snackbarData = data,
        modifier = modifier,
        actionOnNewLine = actionOnNewLine,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        actionColor = actionColor,
        actionContentColor = actionContentColor,
        dismissActionContentColor = dismissActionContentColor,
    )
}

@ThemePreviews
@Composable
private fun SnackbarsPreview() {
    PreviewColumn {
        // Remembered across recompositions and handed to the SnackbarHost at the bottom of the
        // column.
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()

        // Each SnackbarHostState in these calls is created inline rather than remembered, so every
        // recomposition makes a new one and launches a new showSnackbar coroutine for it.
        Snackbar(
            data = SnackbarHostState()
                .let { state ->
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        state.showSnackbar(
                            message = "Contrast snackbar",
                            actionLabel = "Close",
                        )
                    }
                    // Non-null because of the undispatched launch above, while the coroutine stays
                    // suspended waiting for the snackbar to be dismissed.
                    state.currentSnackbarData!!
                },
        )

        ErrorSnackbar(
            data = SnackbarHostState()
                .let { state ->
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        state.showSnackbar(
                            message = "Negative snackbar",
                            actionLabel = "Close",
                        )
                    }
                    state.currentSnackbarData!!
                },
        )

        // Overrides the shape and every color to show the customized look, with 6 dp corners
        // instead of the 12 dp default.
        Snackbar(
            data = SnackbarHostState()
                .let { state ->
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        state.showSnackbar(
                            message = "Customized snackbar",
                            actionLabel = "Close",
                        )
                    }
                    state.currentSnackbarData!!
                },
            shape = RoundedCornerShape(6.dp),
            containerColor = AppTheme.colors.surfaceLayerPositive,
            contentColor = AppTheme.colors.contentPrimary,
            actionContentColor = AppTheme.colors.statusPositive,
            actionColor = AppTheme.colors.statusPositive,
            dismissActionContentColor = AppTheme.colors.statusPositive,
        )

        // The 80 dp box bounds the host, so whatever snackbarHostState shows is laid out within
        // that square.
        Box(modifier = Modifier.size(80.dp)) {
            SnackbarHost(hostState = snackbarHostState)
        }
    }
}
