/*
 * Holds the immutable state of the account-creation screen: the current Stage, the chosen mode and
 * category, and a separate ContentLoadState each for availability, form and result. Defaults start
 * at Availability, Real mode, nothing loaded.
 */
package com.garmetor.jaldalia.feature.account.ui.create

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability

@Immutable
data class ViewState(
    val stage: Stage = Stage.Availability,
    val selectedMode: Account.Mode = Account.Mode.Real,
    val selectedCategory: AccountsAvailability.Category? = null,
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val availabilityState: ContentLoadState = ContentLoadState.NotStarted,
    val resultState: ContentLoadState = ContentLoadState.NotStarted,
    val availability: AccountsAvailability = AccountsAvailability(),
    val createdAccountLabel: String? = null,
    val createdAccountId: AccountId? = null,
) {
    enum class Stage { Availability, Category, Form, Result }
}
