package com.garmetor.uikit.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.AlertDialog
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import ru.evlarex.resources.TextRef

/**
 * Dialogs sent as view events. Each closes itself before it runs the action of its button.
 */
@Immutable
sealed interface Dialog : ViewEvent.Content {

    /** Asks to confirm: [onConfirm] runs on the confirm button, the cancel button just closes. */
    data class Confirm(
        val title: TextRef,
        val message: TextRef? = null,
        val confirmText: TextRef,
        val cancelText: TextRef,
        val onConfirm: () -> Unit,
    ) : Dialog {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            AlertDialog(
                confirmText = confirmText.resolveRef(),
                dismissText = cancelText.resolveRef(),
                onConfirm = {
                    hostScope.dismissEventPresentation()
                    onConfirm()
                },
                onDismissRequest = hostScope::dismissEventPresentation,
                title = title.resolveRef(),
                text = message?.resolveRef(),
            )
        }
    }

    /** Tells something; its one button closes it. */
    data class Info(
        val title: TextRef,
        val message: TextRef,
        val buttonText: TextRef,
    ) : Dialog {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            AlertDialog(
                onDismissRequest = hostScope::dismissEventPresentation,
                confirmText = buttonText.resolveRef(),
                onConfirm = hostScope::dismissEventPresentation,
                text = message.resolveRef(),
                title = title.resolveRef(),
            )
        }
    }

    /** Offers one action, which runs [onAction]. */
    data class Action(
        val title: TextRef,
        val message: TextRef,
        val action: TextRef,
        val onAction: () -> Unit,
    ) : Dialog {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            AlertDialog(
                onDismissRequest = hostScope::dismissEventPresentation,
                confirmText = action.resolveRef(),
                onConfirm = {
                    hostScope.dismissEventPresentation()
                    onAction()
                },
                text = message.resolveRef(),
                title = title.resolveRef(),
            )
        }
    }
}
