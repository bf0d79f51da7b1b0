/*
 * Credentials of an issued code: what to show the user, how long to wait before resending, and the
 * scheme that issued it.
 */
package com.garmetor.common.feature.otp.domain.entity

import androidx.compose.runtime.Immutable

import kotlin.time.Duration

@Immutable
data class OtpCredentials(
    val info: Info,
    val timer: Duration,
    val scheme: OtpScheme,
) {
    @Immutable
    sealed interface Info {
        @Immutable data class MaskedReceiver(val value: String) : Info

        @Immutable data class Message(val value: String) : Info
    }
}
