/*
 * Shared, statically created event payloads for the screen. removeWalletAction is the dialog that
 * suspend lambda index 5 presents. unknownErrorSnack is the snackbar that ErrorHandlerLambda index
 * 0 shows for any removal failure.
 */
package app.wallet.intents;

import com.litefinance.cabinet.R;

import dialogcontent.DialogContentLambda;

import snackbars.SnackbarMessage;

import support.TextResources;

public abstract class RemoveWalletMessages {
    public static final DialogContentLambda removeWalletAction = new DialogContentLambda(1);
    public static final SnackbarMessage removedWalletSnack = new SnackbarMessage(
            TextResources.fromRes(R.string.walletAdditionalInfo_snack_removedWallet_message), null, null, 62);
    public static final SnackbarMessage unknownErrorSnack = new SnackbarMessage(
            TextResources.fromRes(R.string.unknown_error), null, null, 54);
}
