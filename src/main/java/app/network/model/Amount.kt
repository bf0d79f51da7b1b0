/*
 * Carries a deposit amount, held as text, as one kind of DepositCommand.
 */
package app.network.model

data class Amount(val amount: String) : DepositCommand
