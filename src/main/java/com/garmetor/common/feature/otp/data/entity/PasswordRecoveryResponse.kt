/*
 * Module-internal alias, so password recovery responses decode with the same type as email
 * verification.
 */
package com.garmetor.common.feature.otp.data.entity

internal typealias PasswordRecoveryResponse = EmailVerificationResponse
