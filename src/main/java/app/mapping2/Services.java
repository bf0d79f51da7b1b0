/*
 * Extends TradeScreen with getters for the OtpModule, DispatcherProvider and ScopedProvider
 * dependencies.
 */
package app.mapping2;

import app.di4.OtpModule;

import app.dispatch.DispatcherProvider;

import app.interop.ScopedProvider;

import app.trade.ui.TradeScreen;

public interface Services extends TradeScreen {
    OtpModule getStore();

    DispatcherProvider getNetwork();

    ScopedProvider getAnalytics();
}
