/*
 * Abstract base that keeps the ApplicationModule reference. Its static findService builds the
 * AccountApi Retrofit service, which ServiceProvider.createAccountsRepository calls with the
 * authorized Retrofit.
 */
package app.di7;

import account.repository.AccountApi;

import app.trade.ui.TradeScreen;

import retrofit2.Retrofit;

public abstract class BaseModule implements TradeScreen {
    public final ApplicationModule module;

    public BaseModule(ApplicationModule module) {
        this.module = module;
    }

    public static AccountApi findService(Retrofit retrofit) {
        return (AccountApi) retrofit.create(AccountApi.class);
    }
}
