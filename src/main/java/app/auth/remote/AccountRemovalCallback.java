package app.auth.remote;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

/**
 * Passed to removeAccount so that completion is reported on the repository's handler.
 */
public final class AccountRemovalCallback implements AccountManagerCallback {
    @Override // android.accounts.AccountManagerCallback
    public final void run(AccountManagerFuture accountManagerFuture) {
        // The removal result is not used.
    }
}
