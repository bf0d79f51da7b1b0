/*
 * Binds one interaction to the click callback so it can be passed as a no-argument click handler.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import com.garmetor.jaldalia.feature.account.domain.entity.Account

private class AccountActionClick(
    private val onActionClick: (Account.Interaction) -> Unit,
    private val action: Account.Interaction,
) : () -> Unit {
    override fun invoke() = onActionClick(action)
}
