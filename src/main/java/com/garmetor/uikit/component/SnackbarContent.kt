/*
 * Renders one fixed sample message through both Snackbar and ErrorSnackbar, using a hand-built
 * SnackbarData in place of one supplied by a snackbar host.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.snackbarContent() {
    val data = object : SnackbarData {
        // The getter builds a new SnackbarVisuals on every read, so each access returns a distinct
        // object with identical values.
        override val visuals: SnackbarVisuals
            get() = object : SnackbarVisuals {
                override val actionLabel: String? = null
                override val duration: SnackbarDuration = SnackbarDuration.Short
                override val message: String = "Snackbar message"
                override val withDismissAction: Boolean = false
            }
        // Nothing owns this data, so dismiss and performAction do nothing.
        override fun dismiss() = Unit
        override fun performAction() = Unit
    }

    Snackbar(data = data)
    ErrorSnackbar(data = data)
}
