package com.garmetor.jaldalia.feature.account.ui.accounts

import com.garmetor.jaldalia.feature.account.domain.entity.Account

private fun ViewState.Tab.matches(kind: Account.Kind): Boolean = when (this) {
    ViewState.Tab.All -> true
    ViewState.Tab.Trading -> kind == Account.Kind.Trade
    ViewState.Tab.Copying -> kind == Account.Kind.Copyright
    ViewState.Tab.CQF -> kind == Account.Kind.CQF
    // Other takes every kind no named tab covers, so new Kind entries fall here.
    ViewState.Tab.Other -> kind in Account.Kind.entries - listOf(Account.Kind.Trade, Account.Kind.Copyright, Account.Kind.CQF)
}
