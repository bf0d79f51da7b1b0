/*
 * Composable that lays out the time picker container showing the time text, and adds the submit
 * and cancel tab buttons only when the selector is hidden.
 */
package app.screen3

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable

@Composable
fun TimePickerContent(
    clockSelector: () -> Unit,
    showSelector: Boolean,
    timeDisplay: String,
    onSubmit: () -> Unit,
    submitEnabled: Boolean,
    onCancel: () -> Unit,
    cancelEnabled: Boolean
) {
    TimePickerContainer(clockSelector, showSelector, null) { Text(timeDisplay) }
    // The buttons are left out while the clock selector is shown.
    if (!showSelector) {
        Row {
            TabButton(onSubmit, enabled = submitEnabled, content = TimePickerButtonLabels.submit)

            TabButton(onCancel, enabled = cancelEnabled, content = TimePickerButtonLabels.cancel)
        }
    }
}
