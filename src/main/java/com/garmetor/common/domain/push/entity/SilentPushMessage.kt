/*
 * Messages handled without display; the only kind is an OTP code.
 */
package com.garmetor.common.domain.push.entity

sealed interface SilentPushMessage {
    data class Otp(val code: String) : SilentPushMessage
}
