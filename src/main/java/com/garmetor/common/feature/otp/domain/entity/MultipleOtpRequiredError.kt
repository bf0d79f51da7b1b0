/*
 * Runtime exception that carries the next OtpCredentials in its next field.
 */
package com.garmetor.common.feature.otp.domain.entity


data class MultipleOtpRequiredError(val next: OtpCredentials) : RuntimeException()
