/*
 * Holds the screen's immutable state: the load progress, the ordered account list and which
 * account is current.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.common.feature.profile.domain.entity.Account

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val accounts: List<Account> = emptyList(),
    val currentAccountId: Account.Id = Account.Id(""),
)
