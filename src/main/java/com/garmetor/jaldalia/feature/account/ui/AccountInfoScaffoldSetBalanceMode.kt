/*
 * Wraps AccountsModel.setBalanceMode as a plain (BalanceMode) -> Unit function value, so UI code
 * can take a callback without knowing about the model.
 */
package com.garmetor.jaldalia.feature.account.ui

import com.garmetor.common.domain.entity.BalanceMode
import com.garmetor.jaldalia.feature.account.domain.AccountsModel

class AccountInfoScaffoldSetBalanceMode(private val receiver: AccountsModel)
    : (BalanceMode) -> Unit {
    override fun invoke(mode: BalanceMode) {
        receiver.setBalanceMode(mode)
    }
}
