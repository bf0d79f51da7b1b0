/*
 * Turns a password recovery response into a form submit result. Its OTP scheme follows the
 * recovery channel, Email or Sms, and both channels use the response id as the UserId key and the
 * token as the RecoveryToken. The same token also becomes the result's RecoveryKey.
 */
package com.garmetor.common.feature.auth.data.mapper

import com.garmetor.common.feature.auth.data.entity.PasswordRecoveryResponse
import com.garmetor.common.feature.auth.data.entity.PasswordRecoveryType
import com.garmetor.common.feature.auth.domain.entity.PasswordRecoveryResult
import com.garmetor.common.feature.auth.domain.entity.RecoveryKey
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

/**
 * Map [PasswordRecoveryResponse] to [PasswordRecoveryResult].
 *
 * @return Password recovery info.
 */
internal fun PasswordRecoveryResponse.toDomainModel(): FormSubmitResult =
    PasswordRecoveryResult(
        scheme = when (type) {
            // The when has no else branch, so a new PasswordRecoveryType constant needs its own
            // branch here before this compiles.
            PasswordRecoveryType.Email -> OtpScheme.PasswordRecovery.Email(
                key = OtpScheme.SessionKey.UserId(id),
                token = OtpScheme.SessionKey.RecoveryToken(token),
            )

            PasswordRecoveryType.Sms -> OtpScheme.PasswordRecovery.Sms(
                key = OtpScheme.SessionKey.UserId(id),
                token = OtpScheme.SessionKey.RecoveryToken(token)
            )
        },
        key = RecoveryKey(token)
    )
