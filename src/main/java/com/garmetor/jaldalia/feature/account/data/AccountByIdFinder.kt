/*
 * Returns the first account whose id matches the constructor's id, or null if none matches.
 */
package com.garmetor.jaldalia.feature.account.data

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal class AccountByIdFinder(
    private val id: AccountId
) {

    suspend operator fun invoke(accounts: List<Account>): Account? = accounts.find { it.id == id }
}
