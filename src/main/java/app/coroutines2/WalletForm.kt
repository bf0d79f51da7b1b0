/*
 * Screen state for the add-wallet flow: the form's marker state, per-field card errors, and the
 * form variant to draw.
 */
package app.coroutines2

import app.menu.MenuMarker

data class WalletForm(
    val formState: MenuMarker,
    val bankCardFieldErrors: Map<*, *>,
    val walletForm: ChangeHandlerDefault,
) : Entry {
    override fun toString(): String =
        "Form(formState=$formState, bankCardFieldErrors=$bankCardFieldErrors, walletForm=$walletForm)"
}
