package ru.evlarex.mvi.event

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

/**
 * Sending [ViewEvent] leads to some user interaction.
 * It could be Snackbar, Dialog, BottomSheet, navigation and etc.
 *
 * For plug in [ViewEvent] into the View need to implement interface and method [Content] as shown below:
 *
 * override fun Dialog.Content(hostScope: ViewEventHostScope) {
 *     AlertDialog(
 *         onDismissRequest = { hostScope.dismissEventPresentation() },
 *         confirmButton = {
 *             TextButton(onClick = { hostScope.dismissEventPresentation() }) {
 *                 Text(text = "Dialog")
 *             }
 *         },
 *         text = { Text(text = "Is this Dialog?") },
 *     )
 * }
 *
 * A hostScope provide method for closing current event if needed.
 * */
@Immutable
interface ViewEvent {
    @Immutable
    interface BottomSheet : ViewEvent

    /**
     * Foreground content; the default transitions are picked from this event by
     * ForegroundComponentDefaults, so overriding enter or exit replaces them for this type only.
     */
    @Immutable
    interface Content : ViewEvent {
        /**
         * Transition used when the content appears.
         * */
        val enter: EnterTransition
            get() = ForegroundComponentDefaults.enterTransition(this)

        /**
         * Transition used when the content disappears.
         * */
        val exit: ExitTransition
            get() = ForegroundComponentDefaults.exitTransition(this)
    }

    /**
     * Configuration passed to SnackbarHostState.showSnackbar, which shows such events one at a
     * time.
     */
    @Immutable
    interface Snackbar : ViewEvent {
        val duration: SnackbarDuration
        val isError: Boolean
        val hasAction: Boolean
    }

    /**
     * Called from composition; close the event through hostScope, as in the example above.
     */
    @Composable
    fun Content(hostScope: ViewEventHostScope)
}
