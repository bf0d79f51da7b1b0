/*
 * Holds two shared constants. One is a UiMessage for unavailable trading, built once in the static
 * initializer from two string resources, SupportMenuItem.INSTANCE and AuthResult.AccessDenied. The
 * other is a single DismissEventComposable instance.
 */
package app.trading.ui;

import app.menu.AuthResult;
import app.menu.SupportMenuItem;
import app.menu.UiMessage;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

public abstract class TradingErrors {
    public static final UiMessage unavailableState;
    public static final DismissEventComposable placeholder = new DismissEventComposable();

    static {
        unavailableState = new UiMessage(StatusFilters.singleFilter(R.string.tradingUnavailable), StatusFilters.singleFilter(R.string.market_tradingUnavailable_message), SupportMenuItem.INSTANCE, AuthResult.AccessDenied, 8);
    }
}
