/*
 * Bound service that exposes an account authenticator to the system account manager. onCreate
 * builds the authenticator, onBind hands out its binder, and onDestroy releases it. Adding an
 * account returns an intent for the login screen. Removing an account, when allowed, tears down
 * the session and the stored user data. The remaining operations are not supported and return
 * null.
 */
package com.garmetor.jaldalia.services;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.garmetor.jaldalia.MainApp;
import com.garmetor.jaldalia.activity.AuthActivity;

import core.HitTestCalculator;

import session.SessionManager;

import storage.UserDataStore;

public class AuthenticatorService extends Service {
    /**
     * Lives from onCreate to onDestroy; onBind relies on onCreate having run first.
     */
    private AccountAuthenticator accountAuthenticator = null;

    /*
     * (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        IBinder ret = null;
        // A binder is returned only for the authenticator action; any other action gets null, so
        // unrelated binds do not reach the authenticator.
        if (intent.getAction().equals(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT)) {
            ret = accountAuthenticator.getIBinder();
        }
        return ret;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        accountAuthenticator = new AccountAuthenticator(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        accountAuthenticator = null;
    }

    private static class AccountAuthenticator extends AbstractAccountAuthenticator {

        /**
         * No account is created here. The returned bundle carries KEY_INTENT, which makes the
         * account manager open AuthActivity, where the login happens.
         */
        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String arg1, String arg2,
                                 String[] arg3, Bundle arg4) {
            Bundle reply = new Bundle();
            Intent i = new Intent(MainApp.appContext, AuthActivity.class);
            reply.putParcelable(AccountManager.KEY_INTENT, i);
            return reply;
        }

        /**
         * Each remaining operation returns null, so it supplies no result to the account manager.
         */
        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse arg0, Account arg1,
                Bundle arg2) {
            return null;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse arg0, String arg1) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse arg0, Account arg1, String arg2,
                Bundle arg3) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String arg0) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse arg0, Account arg1, String[] arg2) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse arg0, Account arg1,
                String arg2, Bundle arg3) {
            return null;
        }

        /**
         * The base implementation allows removal. The cleanup below runs only when the result says
         * removal is allowed, and the unchanged result is passed back to the account manager.
         */
        @Override
        public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response,
                                               Account account) throws NetworkErrorException {
            Bundle result = super.getAccountRemovalAllowed(response, account);
            if (result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                SessionManager.getInstance().clearSession();
                // The logout is started on a scheduler thread rather than the calling thread. The
                // calls after it do not wait for it to finish.
                SessionManager.getInstance().logout()
                        .runOn(threads.ThreadScheduler.get())
                        .start();
                UserDataStore.getInstance().clearAccountData();
                UserDataStore.getInstance().resetState();
                // Last step of the cleanup: account-specific state in the core module is reset for
                // the removed account.
                HitTestCalculator.onAccountRemoved(account);
            }
            return result;
        }

        public AccountAuthenticator(Context context) {
            super(context);
        }
    }
}
