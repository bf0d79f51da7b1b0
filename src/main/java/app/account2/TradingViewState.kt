/*
 * Holds one immutable snapshot of view state: the stage, the chosen mode and category, three
 * marker states, availability, and a created account's label and id.
 */
package app.account2

import app.account5.AccountsAvailability
import app.account5.Category
import app.account5.TradingMode
import app.menu.MenuMarker
import cache.model.AccountId

/**
 * Being a data class, it compares by value and offers copy() to change single fields; only the
 * category, label and id may be null.
 */
data class ViewState(
    val stage: FilterCategory,

    val selectedMode: TradingMode,

    val selectedCategory: Category?,

    val formState: MenuMarker,

    val availabilityState: MenuMarker,

    val resultState: MenuMarker,

    val availability: AccountsAvailability,

    val createdAccountLabel: String?,

    val createdAccountId: AccountId?,
)
