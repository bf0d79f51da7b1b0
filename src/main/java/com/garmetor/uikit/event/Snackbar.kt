package com.garmetor.uikit.event

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.ErrorSnackbar
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import ru.evlarex.resources.TextRef

/**
 * A snackbar with [message], in the error colours when [isError]; with an [actionLabel] it shows
 * that action, which runs [action].
 */
@Immutable
data class Snackbar(
    val message: TextRef,
    override val isError: Boolean = false,
    val actionLabel: TextRef? = null,
    val action: () -> Unit = {},
    override val duration: SnackbarDuration = SnackbarDuration.Short,
) : ViewEvent.Snackbar {

    override val hasAction: Boolean get() = actionLabel != null

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        val data = SnackbarDataImpl(
            actionText = actionLabel?.resolveRef(),
            snackbar = this,
            messageText = message.resolveRef(),
            scope = hostScope,
        )
        if (isError) {
            ErrorSnackbar(data = data)
        } else {
            com.garmetor.uikit.component.Snackbar(data = data)
        }
    }
}
