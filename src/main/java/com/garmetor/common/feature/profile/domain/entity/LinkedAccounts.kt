/*
 * Keeps the current user's Account apart from the list of linked Accounts.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class LinkedAccounts(
    val currentUserAccount: Account,
    val linkedUserAccounts: List<Account>,
)
