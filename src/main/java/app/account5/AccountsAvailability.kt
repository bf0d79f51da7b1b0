/*
 * Groups separate availability figures for demo accounts and real accounts.
 */
package app.account5

data class AccountsAvailability(val demo: Availability, val real: Availability)
