/*
 * Carries an Account2 as a ScreenDestination; equality follows the wrapped account, and it prints
 * as Details(account=...).
 */
package app.screens2

import app.account5.Account2

data class DetailsScreen(val account: Account2) : ScreenDestination {
    override fun toString(): String = "Details(account=$account)"
}
