/*
 * Defines the view events the wallet details screen can present: a removal confirmation dialog, a
 * success snackbar, an error snackbar and a bottom sheet of wallet details. The sheet turns a
 * Wallet into an ordered label-to-text map and drops blank values. It renders each remaining entry
 * as a caption over a value, with dividers between rows. Its remove button dismisses the sheet and
 * calls removeWallet, while confirmRemoveWalletDialog wraps ConfirmRemoveWalletDialogContent,
 * whose confirm button calls confirmRemoveWallet instead.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.event.ModalBottomSheet
import com.garmetor.uikit.event.Snackbar
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * The intents supplied by the event host are passed into the dialog content so its confirm button
 * can call confirmRemoveWallet.
 */
val confirmRemoveWalletDialog =
    ScreenViewEvent<ViewIntents> { intents ->
        ConfirmRemoveWalletDialogContent(intents)
    }

val walletRemoved =
    Snackbar(
        message = resRef(R.string.walletAdditionalInfo_snack_removedWallet_message),
    )

/**
 * Uses error styling with the generic unknown-error message, not a removal-specific one.
 */
val walletRemovalError =
    Snackbar(
        message = resRef(R.string.unknown_error),
        isError = true,
    )

@Composable
private fun rememberWalletDetails(
    wallet: Wallet,
): Map<Int, String> {
    // Recomputed only when the wallet argument changes. The entries keep the order written here,
    // which fixes the on-screen row order. filterValues removes blank values, so a null card
    // number or purse becomes an empty string and its row is hidden.
    return remember(wallet) {
        mapOf(
            R.string.paymentSystem to wallet.name,
            when (wallet.method) {
                is Wallet.Method.Card -> {
                    // Groups the number in fours, so 1234567812345678 becomes "1234 5678 1234
                    // 5678". A shorter last group is kept, so 10 digits give "1234 5678 90".
                    val cardNumber = wallet.number?.chunked(4)?.joinToString(" ") ?: ""
                    R.string.cardNumber to cardNumber
                }

                else -> {
                    // Every method other than Card shows the purse row in place of the card number
                    // row.
                    val purse = wallet.purse ?: ""
                    R.string.walletAdditionalInfo_item_purse_title to purse
                }
            },
            R.string.additionally to wallet.description,
            R.string.walletDetails_minPayment to wallet.minPayment,
            R.string.commission to wallet.commission,
        ).filterValues { it.isNotBlank() }
    }
}

fun walletDetailsDialog(
    wallet: Wallet,
): ScreenViewEvent<ViewIntents> {
    return ScreenViewEvent { intents ->
        ModalBottomSheet { val scope = this
            val details = rememberWalletDetails(wallet = wallet)
            val horizontalPadding = 16.dp
            TopAppBar(
                title = stringResource(R.string.walletAdditionalInfo_title),
                navigationIcon = { TopAppBar.BackAction(scope::dismissEventPresentation) },
            )
            Column(
                modifier = Modifier
                    .padding(horizontalPadding)
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(20.dp)),
            ) {
                // Converted to a list so each row has an index. Index 0 gets no top divider, so
                // dividers appear only between rows.
                val items = remember(details) { details.toList() }
                items.forEachIndexed { index, (label, value) ->
                    val showDivider = index != 0

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .dividerTop(AppTheme.colors.borderRegular, showDivider)
                            .padding(horizontal = horizontalPadding, vertical = 12.dp),
                    ) {
                        Text(
                            text = stringResource(label),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )

                        VSpacer(4.dp)

                        Text(
                            text = value,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
            }
            // Dismisses the sheet before calling removeWallet, the same order as the dialog's
            // confirm path.
            SecondaryButton(
                onClick = {
                    scope.dismissEventPresentation()
                    intents.removeWallet()
                },
                modifier = Modifier.fillMaxWidth().padding(horizontalPadding),
                colors = { colors ->
                    colors.copy(
                        containerColor = AppTheme.colors.surfaceLayerTranslucent,
                        contentColor = AppTheme.colors.contentNegative,
                    )
                },
            ) {
                Text(text = stringResource(R.string.walletAdditionalInfo_button_removeWallet))
            }
        }
    }
}
