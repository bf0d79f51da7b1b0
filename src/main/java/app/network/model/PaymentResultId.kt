/*
 * Wraps a payment result identifier string in its own type.
 */
package app.network.model

data class PaymentResultId(val value:String)
