/*
 * Immutable state of the OTP screen. ViewStateReducer's loading mode never builds a new one. It
 * copies an existing state, changing only showLoading, isResendInProgress and errorMessage.
 */
package app.otp

import app.auth.keys.OtpCredentials
import app.menu.UiError
import resource2.UiText

data class ViewState(
    val code: String,
    val maxCodeDigits: Int = MAX_CODE_DIGITS,
    val otpCredentials: OtpCredentials?,
    val resendDisabledMessage: UiText,
    val resendEnabled: Boolean,
    val showLoading: Boolean,
    val showOtpFullscreenError: Boolean,
    val errorMessage: String,
    val errorCode: String,
    val isValidationInProgress: Boolean,
    val isResendInProgress: Boolean,
    val showEditCredentialsButton: Boolean,
    val showCodeError: Boolean,
    val successCode: Boolean = false,
    val blockingError: UiError?,
    val showTimer: Boolean,
    val withdrawalCryptoConfirmMaxStep: Int = WITHDRAWAL_CRYPTO_CONFIRM_MAX_STEP
) {
    companion object {
        /**
         * The withdrawal confirmation maximum of 2 matches the two-step indicator and numbered
         * title drawn in OtpScreens.
         */
        const val MAX_CODE_DIGITS = 6
        const val WITHDRAWAL_CRYPTO_CONFIRM_MAX_STEP = 2
    }
}
