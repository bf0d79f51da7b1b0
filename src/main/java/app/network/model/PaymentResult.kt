/*
 * Outcome of a payment: a decision status plus an optional name and message.
 */
package app.network.model

data class PaymentResult(val status: DecisionResult, val statusName: String?, val statusMessage: String?)
