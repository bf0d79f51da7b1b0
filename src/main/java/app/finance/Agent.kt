/*
 * Groups an agent's optional information, its contact list and its commission rates.
 */
package app.finance

internal data class Agent(
    val information: Information?,
    val contacts: List<Contact>?,
    val rateCommission: List<Rate>?
)
