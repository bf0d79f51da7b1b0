/*
 * Derives the user's trading mode and account state from session entries. The mode entry may hold
 * an integer code or boolean text, and userModeMapper turns several flags into either an
 * Onboarding or a Registered mode.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.data.storage.SessionStore

/**
 * A missing entry gives false. An integer counts as real only when it is 1, so "1" is true and "0"
 * is false. Non-numeric text goes through toBoolean, so "true" in any letter case is true.
 */
fun SessionStore.Data.isRealTradingMode(): Boolean =
    when (val data = read("mode")) {
        !is String -> data.toBoolean()
        else -> data.toIntOrNull()?.let { it == 1 } ?: data.toBoolean()
    }

internal val userModeMapper: (SessionStore.Data) -> UserMode
    get() = { data ->
        val isRealMode = data.isRealTradingMode()
        val isEUAccount = data.read("is_eu").toBoolean()
        val isTrader = data.read("is_trader").toBoolean()
        val isVerified = data.read("is_verified").toBoolean()
        if (data.read("is_onboarding").toBoolean()) {
            UserMode.Onboarding(isEu = isEUAccount)
        } else {
            UserMode.Registered(
                isEu = isEUAccount,
                isTrader = isTrader,
                isVerified = isVerified,
                isInRealTradingMode = isRealMode,
            )
        }
    }
