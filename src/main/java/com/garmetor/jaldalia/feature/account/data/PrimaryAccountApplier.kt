/*
 * Clears an account's primary flag when there is no connection.
 */
package com.garmetor.jaldalia.feature.account.data

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal class PrimaryAccountApplier {

    suspend operator fun invoke(account: Account, isConnected: Boolean): Account {
        // Primary only if already primary and connected; otherwise false.
        return account.copy(isPrimary = account.isPrimary && isConnected)
    }
}
