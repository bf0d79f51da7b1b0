/*
 * Sign-in form state with one social sign-in flag per provider.
 */
package app.otp2

import app.menu.MenuMarker
import app.menu.SuccessState

internal data class ViewState(
    val formState: MenuMarker,
    val googleSignInEnabled: Boolean,
    val facebookSignInEnabled: Boolean,
) {
    /**
     * Set at construction; true only for SuccessState with either provider enabled.
     */
    val socialSignInVisible: Boolean =
        formState is SuccessState && (googleSignInEnabled || facebookSignInEnabled)
}
