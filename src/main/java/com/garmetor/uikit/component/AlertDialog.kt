/*
 * Builds a themed alert dialog in Compose. The two string-based overloads turn their texts and
 * callbacks into composable slots and pass them to the slot-based overload. That overload draws a
 * rounded surface inside BasicAlertDialog, with an optional title and description block on top and
 * a right-aligned row of buttons below. Every slot lambda runs with AlertDialog as its receiver.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * Single-button form: the confirm slot always holds a regular Button. Title and text become slots
 * only when they are non-null, so a null string leaves that section out of the layout.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    text: String? = null,
    title: String? = null,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
        Button(
            text = confirmText,
            onClick = onConfirm,
        )
    },
    title = title?.let { { Title(text = it) } },
    text = text?.let { { Description(text = it) } },
)

/**
 * Two-button form. When a button's text is null or empty, its slot draws nothing, but the slot
 * lambda is still passed, so its padded Box stays in the row. onDismiss defaults to
 * onDismissRequest, so the dismiss button and an outside dismissal run the same callback unless
 * the caller supplies a separate one.
 */
@Composable
fun AlertDialog(
    confirmText: String?,
    dismissText: String?,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    onDismiss: (() -> Unit)? = onDismissRequest,
    confirmNegative: Boolean = false,
    dismissNegative: Boolean = false,
    text: String? = null,
    title: String? = null,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
        if (!confirmText.isNullOrEmpty()) {
            // confirmNegative only changes the button style; the click still goes to onConfirm.
            if (confirmNegative) {
                NegativeButton(
                    text = confirmText,
                    onClick = onConfirm,
                )
            } else {
                Button(
                    text = confirmText,
                    onClick = onConfirm,
                )
            }
        }
    },
    dismissButton = {
        if (!dismissText.isNullOrEmpty()) {
            // dismissNegative likewise only swaps the style; the click goes to onDismiss.
            if (dismissNegative) {
                NegativeButton(
                    text = dismissText,
                    onClick = onDismiss,
                )
            } else {
                Button(
                    text = dismissText,
                    onClick = onDismiss,
                )
            }
        }
    },
    title = title?.let { { Title(text = it) } },
    text = text?.let { { Description(text = it) } },
)

/**
 * Slot-based form that all others delegate to. The opt-in is required because BasicAlertDialog is
 * experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable AlertDialog.() -> Unit,
    dismissButton: (@Composable AlertDialog.() -> Unit)? = null,
    title: (@Composable AlertDialog.() -> Unit)? = null,
    text: (@Composable AlertDialog.() -> Unit)? = null,
) = BasicAlertDialog(
    onDismissRequest = onDismissRequest,
) {
    // The outer column only paints the surfaceLayer1 background with 28dp corners; the children
    // set all spacing.
    Column(
        modifier = Modifier.surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(28.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When both title and text are null, the header column is skipped entirely, so its 24dp
        // top padding goes too and the button row's 20dp top padding is the only top inset.
        if (title != null || text != null) {
            Column(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title sits above the text with a 16dp gap from spacedBy; if only one is
                // present there is no gap.
                if (title != null) {
                    title(AlertDialog)
                }
                if (text != null) {
                    text(AlertDialog)
                }
            }
        }

        // Each button Box adds 4dp, so the end inset totals 20 + 4 = 24dp, which lines up with the
        // header's 24dp. FlowRow wraps buttons that do not fit, and the End arrangement keeps them
        // right-aligned.
        FlowRow(
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    start = 4.dp,
                    top = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                ),
            horizontalArrangement = Arrangement.End,
        ) {
            // Dismiss is emitted before confirm, so the confirm button ends up rightmost.
            if (dismissButton != null) {
                Box(modifier = Modifier.padding(4.dp), contentAlignment = Alignment.TopStart) {
                    dismissButton(AlertDialog)
                }
            }

            Box(modifier = Modifier.padding(4.dp), contentAlignment = Alignment.TopStart) {
                confirmButton(AlertDialog)
            }
        }
    }
}

/**
 * Previews three cases: a full two-button dialog, a confirm-only dialog with a null dismissText,
 * and a slot-based dialog with two negative buttons.
 */
@ThemePreviews
@Composable
private fun ButtonsPreview() = PreviewColumn {
    AlertDialog(
        confirmText = "Confirm",
        dismissText = "Dismiss",
        onConfirm = { },
        onDismissRequest = { },
        onDismiss = { },
        confirmNegative = false,
        dismissNegative = false,
        title = "Title",
        text = "Text",
    )
    AlertDialog(
        confirmText = "Confirm",
        dismissText = null,
        onConfirm = {},
        onDismissRequest = {},
        title = "Title",
        text = "Text",
    )
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            NegativeButton(text = "Negative", onClick = {})
        },
        dismissButton = {
            NegativeButton(text = "Negative", onClick = {})
        },
        title = { Title(text = "Title") },
        text = { Description(text = "Text") },
    )
}
