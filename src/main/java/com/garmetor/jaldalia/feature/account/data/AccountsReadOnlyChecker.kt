/*
 * Reports whether the trading-init account is read-only, reading its numeric readOnly flag.
 */
package com.garmetor.jaldalia.feature.account.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

internal class AccountsReadOnlyChecker {

    /**
     * Any nonzero value, including a negative one, gives true; only zero gives false.
     */
    suspend operator fun invoke(tradingInit: TradingInitNetworkModel): Boolean =
        tradingInit.account.readOnly != 0
}
