/*
 * Packs a money amount, a balance and an InstrumentUi into one Triple, in the same order that
 * updateTradedInstrument destructures them.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi

internal suspend fun moneyBalanceInstrumentTriple(
    money: Money,
    balance: Balance,
    instrument: InstrumentUi,
): Triple<Money, Balance, InstrumentUi> = Triple(money, balance, instrument)
