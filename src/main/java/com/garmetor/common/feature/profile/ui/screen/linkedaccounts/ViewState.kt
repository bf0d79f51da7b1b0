/*
 * Immutable state for the linked-accounts screen: load progress, the account list, and the current
 * account's id.
 */
package com.garmetor.common.feature.profile.ui.screen.linkedaccounts

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.Account
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Marking the class immutable lets Compose skip recomposing readers when an equal state arrives.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val accounts: List<Account> = emptyList(),
    val currentAccountId: Account.Id = Account.Id(""),
)
