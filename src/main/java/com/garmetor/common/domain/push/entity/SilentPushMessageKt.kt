/*
 * Maps data fields to an OTP silent message, or null when otp is missing or blank.
 */
@file:JvmName("SilentPushMessageKt")

package com.garmetor.common.domain.push.entity

fun createSilentMessage(fields: Map<String, String>): SilentPushMessage? {
    val otp = fields["otp"]?.takeIf { it.isNotBlank() }
    return if (otp != null) {
        SilentPushMessage.Otp(otp)
    } else {
        null
    }
}
