/*
 * Holds an account together with a ProfileField value named type.
 */
package app.account5

data class AccountSettings(val account: Account2, val type: ProfileField)
