package com.garmetor.common.feature.otp.ui

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.core.ui.content.UiError
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef

/**
 * State of the OTP screen. The defaults are the state before the first code request: loading,
 * no credentials, resending not yet allowed.
 */
@Immutable
data class ViewState(
    val code: String = "",
    val maxCodeDigits: Int = MAX_CODE_DIGITS,
    val otpCredentials: OtpCredentials? = null,
    val resendDisabledMessage: TextRef = emptyTextRef(),
    val resendEnabled: Boolean = false,
    val showLoading: Boolean = true,
    val showOtpFullscreenError: Boolean = false,
    val errorMessage: String = "",
    val errorCode: String = "",
    val isValidationInProgress: Boolean = false,
    val isResendInProgress: Boolean = false,
    val showEditCredentialsButton: Boolean,
    val showCodeError: Boolean = false,
    val successCode: Boolean = false,
    val blockingError: UiError? = null,
    val showTimer: Boolean,
    val withdrawalCryptoConfirmMaxStep: Int = WITHDRAWAL_CRYPTO_CONFIRM_MAX_STEP,
) {
    companion object {
        /**
         * Codes are six digits unless maxCodeDigits is overridden.
         */
        const val MAX_CODE_DIGITS = 6

        /**
         * The total that the OTP screen's crypto step indicator and title count to.
         */
        const val WITHDRAWAL_CRYPTO_CONFIRM_MAX_STEP = 2
    }
}
