/*
 * Pairs an account with an interaction kind as an Action value.
 */
package app.account.ui2

import accountdata.Account
import accountdata.InteractionKind

data class Interaction(
    val account: Account,
    val interaction: InteractionKind
) : Action
