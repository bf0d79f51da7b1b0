/*
 * Renders a confirmation alert for removing a wallet as view-event content. Tapping outside the
 * alert or pressing cancel only dismisses the presentation. The destructive confirm button
 * dismisses the alert and then calls confirmRemoveWallet on the intents given at construction.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.AlertDialog
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

internal class ConfirmRemoveWalletDialogContent(
    private val intents: ViewIntents,
) : ViewEvent.Content {

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        AlertDialog(
            onDismissRequest = hostScope::dismissEventPresentation,
            title = { Text(text = stringResource(R.string.walletAdditionalInfo_removeDialog_title)) },
            text = { Text(text = stringResource(R.string.walletAdditionalInfo_removeDialog_message)) },
            confirmButton = { confirmButtonContent(scope = hostScope, intents = intents) },
            dismissButton = { cancelButtonContent(scope = hostScope) },
        )
    }

    companion object {
        /**
         * Dismissal runs before the intent, so the alert is already closing when
         * confirmRemoveWallet is called. Only the confirm button reaches this path.
         */
        private fun dismissAndConfirmRemove(
            scope: ViewEventHostScope,
            intents: ViewIntents,
        ) {
            scope.dismissEventPresentation()
            intents.confirmRemoveWallet()
        }

        @Composable
        private fun AlertDialog.cancelButtonContent(scope: ViewEventHostScope) {
            Button(
                text = stringResource(R.string.cancel_verb),
                onClick = scope::dismissEventPresentation,
            )
        }

        @Composable
        private fun AlertDialog.confirmButtonContent(
            scope: ViewEventHostScope,
            intents: ViewIntents,
        ) {
            // Styled as the negative button because confirming is destructive. The lambda captures
            // the host scope and intents from the enclosing call.
            NegativeButton(
                text = stringResource(R.string.delete_confirmation),
                onClick = { dismissAndConfirmRemove(scope = scope, intents = intents) },
            )
        }
    }
}
