/*
 * Account-manager authenticator in which addAccount is the only operation that returns data: a
 * Bundle whose "intent" entry is an Intent for CabinetActivity. Every other callback returns null.
 * The AuthenticatorService passed in is both the Context handed to the superclass and the Context
 * used to build that intent.
 */
package account.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import com.garmetor.jaldalia.app.CabinetActivity;
import com.garmetor.jaldalia.app.service.AuthenticatorService;

public final class CabinetAccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Kept so addAccount can use it as the Context when building the activity intent.
     */
    public final AuthenticatorService service;

    public CabinetAccountAuthenticator(AuthenticatorService service) {
        super(service);
        this.service = service;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final String getAuthTokenLabel(String authTokenType) {
        // No label is supplied for any token type.
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // The "intent" key is the one AccountManager reads as KEY_INTENT, so the caller gets an
        // activity to start rather than a finished account.
        Bundle reply = new Bundle();
        // The intent carries no extras, so response, accountType, authTokenType, requiredFeatures
        // and options are not forwarded to the activity.
        Intent intent = new Intent(this.service, CabinetActivity.class);
        reply.putParcelable("intent", intent);
        return reply;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // Returns null for every account and token type, so this class issues no token.
        return null;
    }
}
