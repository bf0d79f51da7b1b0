/*
 * Returns a copy of the view state whose bankCardField is replaced by the argument, even when it
 * is null.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.ui.deposit.entity.BankCardField

private val UpdateBankCardField: suspend ViewState.(BankCardField?) -> ViewState = { copy(bankCardField = it) }
