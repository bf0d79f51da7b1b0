/*
 * Immutable feedback state; the helpers here replace it with copy calls rather than mutating its
 * fields.
 */
package app.feedback

import app.trading.model.CabinetLimits

data class State(
    val feedbackConfiguration: CabinetLimits?,
    val analyticsArticlesViewed: Int,
    val deferredTrigger: AccountRowLambda?,
    val campaignsCommission: Double?,
    val campaignsCount: Int?
)
