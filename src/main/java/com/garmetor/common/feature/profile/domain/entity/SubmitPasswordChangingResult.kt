/*
 * Closed set of password-change submission outcomes, so callers can match every case exhaustively
 * with when.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

sealed interface SubmitPasswordChangingResult : FormSubmitResult {
    data object NeedOtp : SubmitPasswordChangingResult

    /**
     * Carries the AuthCredentials returned once the change completes.
     */
    data class Success(val credentials: AuthCredentials) : SubmitPasswordChangingResult
}
