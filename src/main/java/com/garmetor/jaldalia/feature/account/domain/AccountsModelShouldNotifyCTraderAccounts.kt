/*
 * Returns true while the cTrader banner is not hidden in this State.
 */
package com.garmetor.jaldalia.feature.account.domain

internal suspend fun AccountsModel.State.shouldNotifyCTraderAccounts(): Boolean {
    return !cTraderBannerHidden
}
