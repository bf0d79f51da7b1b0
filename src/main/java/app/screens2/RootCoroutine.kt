/*
 * HomeComponent actions: session logout, trading lease subscription, and clearing the lease before
 * sending a logout exit event.
 */
package app.screens2

import app.session.ExitAction

internal suspend fun HomeComponent.logoutSession() {
    deps.parent.core
        .session()
        .logout()
}

internal suspend fun HomeComponent.subscribeTradingLease() {
    deps.tradingSocketLease.subscribe()
}

internal suspend fun HomeComponent.clearTradingAndLogout() {
    deps.tradingSocketLease.clearAll()
    onEvent(ExitAction.Logout)
}
