package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

/**
 * Результат подтверждения кода восстановления пароля.
 * Содержит:
 *  - scheme: схема OTP восстановления пароля;
 *  - key: ключ восстановления.
 */
data class PasswordRecoveryResult(
    val scheme: OtpScheme.PasswordRecovery,
    val key: RecoveryKey,
) : FormSubmitResult
