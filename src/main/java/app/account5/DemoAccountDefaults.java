/*
 * Abstract holder of one shared Account2 used as demo account defaults. It uses the demo account
 * name text for both name arguments, MetaTrader limit order properties, Demo trading mode, USD
 * currency and a single TopUp action.
 */
package app.account5;

import com.litefinance.cabinet.R;

import currency2.CurrencyUSD;

import java.math.BigDecimal;
import java.util.Collections;

import cache.model.AccountId;

import debug.tokens.TextResources;

public abstract class DemoAccountDefaults {
    /**
     * Built once when the class loads. Collections.singleton gives an immutable one-element set,
     * so the actions of this shared instance cannot be extended in place.
     */
    public static final Account2 defaults = new Account2(
            new AccountId("", ""),
            TextResources.text(R.string.demoAccess_accountName),
            TextResources.text(R.string.demoAccess_accountName),
            OrderProperties.Trade,
            LimitOrderProperties.MetaTrader,
            TradingMode.Demo,
            Collections.singleton(AccountActions.TopUp),
            CurrencyUSD.INSTANCE,
            null,
            BigDecimal.TEN,
            null,
            null,
            null,
            true,
            true,
            null,
            null,
            false);
}
