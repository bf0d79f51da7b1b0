/*
 * Reads the session-only trading activation banner flag from State.
 */
package com.garmetor.jaldalia.feature.account.domain

internal suspend fun AccountsModel.State.tradingActivationBannerHidden(): Boolean {
    return tradingActivationBannerHidden
}
