/*
 * Resolves keys against one Android account through the AccountManager held by the repository: the
 * key "password" returns the account's password, and every other key returns that account's user
 * data stored under the same name.
 */
package app.auth.remote;

import android.accounts.Account;
import android.accounts.AccountManager;

import app.config4.KeyResolver;

public final class AccountDataReader implements KeyResolver {
    public final Account account;
    public final SessionRepository repository;

    public AccountDataReader(SessionRepository sessionRepository, Account account) {
        this.repository = sessionRepository;
        this.account = account;
    }

    @Override // app.config4.KeyResolver
    public final String resolve(String key) {
        SessionRepository sessionRepository = this.repository;
        AccountManager accountManager = sessionRepository.accountManager;
        // A null key throws NullPointerException here.
        if (key.equals("password")) {
            return accountManager.getPassword(this.account);
        }
        return accountManager.getUserData(this.account, key);
    }
}
