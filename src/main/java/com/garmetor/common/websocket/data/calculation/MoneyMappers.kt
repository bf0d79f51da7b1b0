/*
 * Converts a Money amount into another currency through the quote table and tags the result with
 * the target currency.
 */
package com.garmetor.common.websocket.data.calculation

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel

fun Money.convert(
    to: Currency,
    quotes: Map<String, QuoteNetworkModel>,
): Money =
    Money(
        amount = quotes.convert(currency.code, to.code, value.toBigDecimal()),
        currency = to
    )
