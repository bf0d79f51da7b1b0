/*
 * Lists the six values that TradingActivationScreen declares as its nullable return type.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

enum class TradingActivationResult {
    Accounts,
    Profile,
    Username,
    TopUp,
    TraderQuestionnaire,
    QuateVel,
}
