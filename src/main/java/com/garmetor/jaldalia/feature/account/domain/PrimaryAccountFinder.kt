package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal class PrimaryAccountFinder : suspend (List<Account>?) -> Account? {

    /**
     * First account marked primary, or null when none is, the list is empty or not loaded yet.
     */
    override suspend operator fun invoke(accounts: List<Account>?): Account? =
        accounts?.find { it.isPrimary }
}
