/*
 * Resolves keys for one account the same way as AccountDataReader, reading
 * repository.accountManager on each call: "password" gives the stored password and any other key
 * gives the user data under that key, so a null key throws.
 */
package app.auth.remote;

import android.accounts.Account;

import app.config4.KeyResolver;

public final class AccountPasswordReader implements KeyResolver {
    public final Account account;
    public final SessionRepository repository;

    public AccountPasswordReader(SessionRepository sessionRepository, Account account) {
        this.repository = sessionRepository;
        this.account = account;
    }

    @Override // app.config4.KeyResolver
    public final String resolve(String key) {
        if (key.equals("password")) {
            return this.repository.accountManager.getPassword(this.account);
        }
        return this.repository.accountManager.getUserData(this.account, key);
    }
}
