/*
 * Refers either to the primary account, which carries no id, or to a specific account by its
 * AccountId.
 */
package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.AccountId

@Immutable
sealed interface QuateVelAccount {
    @Immutable
    data object Primary : QuateVelAccount
    @Immutable
    data class Account(val id: AccountId) : QuateVelAccount
}
