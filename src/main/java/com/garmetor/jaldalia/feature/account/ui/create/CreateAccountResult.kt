package com.garmetor.jaldalia.feature.account.ui.create

import androidx.compose.runtime.Immutable

/**
 * Outcome of the create account screen: the account was created and the user is done.
 */
@Immutable
sealed interface CreateAccountResult {

    @Immutable
    data object Success : CreateAccountResult
}
