/*
 * Immutable state for the login screen: the entered code, the progress flag, and the
 * fingerprint-action and PIN-error flags. toString labels it "ViewState".
 */
package app.login

data class LoginViewState(
    val currentCode: String,
    val loginInProgress: Boolean,
    val showFingerprintAuthAction: Boolean,
    val showPinError: Boolean,
) {
    override fun toString(): String =
        "ViewState(currentCode=" + currentCode + ", loginInProgress=" + loginInProgress +
            ", showFingerprintAuthAction=" + showFingerprintAuthAction + ", showPinError=" + showPinError + ")"
}
