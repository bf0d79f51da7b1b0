/*
 * Holds stored composable lambdas for the remove-wallet alert: a title and a message built on
 * AlertDialog receivers, plus a delete button label on ButtonScope.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.AlertDialog
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

object ComposableSingletonsViewEvent {
    internal val removeWalletTitle: @Composable AlertDialog.() -> Unit = {
        Title(stringResource(R.string.walletAdditionalInfo_alert_removeWallet_title))
    }

    internal val removeWalletMessage: @Composable AlertDialog.() -> Unit = {
        Description(stringResource(R.string.walletAdditionalInfo_alert_removeWallet_message))
    }

    /**
     * Each lambda resolves its string resource during composition, so the text follows the current
     * locale.
     */
    internal val deleteWalletButtonText: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.deleteWallet))
    }
}
