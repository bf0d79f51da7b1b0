/*
 * Models a user as either onboarding or registered; both variants expose isEu, so callers can read
 * it without matching on the variant.
 */
package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface UserMode {

    val isEu: Boolean

    @Immutable
    data class Onboarding(override val isEu: Boolean = false) : UserMode

    @Immutable
    data class Registered(
        override val isEu: Boolean,
        val isTrader: Boolean,
        val isVerified: Boolean,
        val isInRealTradingMode: Boolean,
    ) : UserMode
}
